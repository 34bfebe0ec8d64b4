/*
 * The search-screen fragment. createInjector builds a ViewComponent from the activity and this
 * fragment, inject lets that component fill in the presenter, view state and adapter, and
 * getStateClass names SearchState. loadItems runs the Companion's LoadTask off the main thread,
 * records its subscription, and on API 31 and later asks for the Bluetooth connect permission when
 * it is missing. LoadTask wraps Utility.generateActionItems on the default Realm in a Completable,
 * and ActionFragment reuses it.
 */
package app.search;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import app.di.ActivityModule;
import org.welvitra.recentappswitcher.Utility;
import app.shareitems.ContactSearchFragment;

import io.realm.Realm;

public final class SearchFragment extends ContactSearchFragment<SearchPresenter, SearchComponent, SearchState> {
   /**
    * Static holder for the nested LoadTask, constructed with a null marker.
    */
   public static final SearchFragment.Companion Companion = new SearchFragment.Companion((DefaultConstructorMarker)null);
   private final Class stateClass;

   @Override
   public SearchComponent createInjector(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Needs an attached activity; requireActivity throws IllegalStateException otherwise.
      SearchComponent component = ViewComponent.builder().setModule(new ActivityModule((Context)this.requireActivity())).setViewModule(new PresenterModule(this)).build();
      Intrinsics.checkNotNullExpressionValue(component, "builder()\n              …\n                .build()");
      return component;
   }

   @Override
   public void inject(SearchComponent injector) {
      Intrinsics.checkNotNullParameter(injector, "injector");
      injector.inject(this);
   }

   @Override
   public void onError(Throwable error) {
      Intrinsics.checkNotNullParameter(error, "error");
   }

   @Override
   public Class getStateClass() {
      return this.stateClass;
   }

   /**
    * Success callback for the load; nothing needs doing on completion.
    */
   private static final void noop() {
   }

   @Override
   public void loadItems() {
      Companion.LoadTask loadTask = new Companion.LoadTask(new WeakReference(this.getActivity()), null);

      // The work runs on the io scheduler and the callbacks on the main thread. The error lambda
      // routes failures to onError, so they never reach RxJava's global handler.
      Disposable disposable = loadTask.toCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> noop(), error -> onError(error));

      // Registers the disposable with the base fragment's subscriptions instead of keeping it in a
      // field.
      addSubscriptions(new Disposable[]{disposable});
      // Runs right after subscribing, without waiting for the load to finish; request code 2 is
      // the same one BluetoothFragment uses.
      if (android.os.Build.VERSION.SDK_INT >= 31) {
         if (ContextCompat.checkSelfPermission(requireActivity(),android.Manifest.permission.BLUETOOTH_CONNECT)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(requireActivity(),new String[]{android.Manifest.permission.BLUETOOTH_CONNECT},2);

         }
      }
   }

   public SearchFragment() {
      super();
      // Set once here and returned by getStateClass.
      this.stateClass = SearchState.class;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public static final class LoadTask {
         /**
          * The reference object must be non-null, which the constructor checks; its referent may
          * already be cleared.
          */
         private final WeakReference contextRef;
         private final PublishProcessor listener;

         /**
          * Opens the default Realm on the calling thread, which is the io thread when subscribed
          * as in loadItems, and closes it in finally. An exception from generateActionItems
          * reaches the Completable as an error.
          */
         private static final void clearCache(SearchFragment.Companion.LoadTask task) {
            Realm realm = Realm.getDefaultInstance();
            try {
               Utility.generateActionItems(realm, task.contextRef);
            } finally {
               realm.close();
            }
         }

         public final Completable toCompletable() {
            Companion.LoadTask task = this;
            // fromAction defers the work: nothing runs until a subscription is made, and each
            // subscription runs it again.
            Completable completable = Completable.fromAction(() -> clearCache(task));
            Intrinsics.checkNotNullExpressionValue(completable, "fromAction {\n\n          …lose()\n\n                }");
            return completable;
         }

         public LoadTask(WeakReference contextWeakReference, PublishProcessor listener) {
            Intrinsics.checkNotNullParameter(contextWeakReference, "contextWeakReference");
            this.contextRef = contextWeakReference;
            this.listener = listener;
         }
      }
   }
}
