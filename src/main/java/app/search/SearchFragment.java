package app.search;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

import app.di.ActivityModule;
import app.ids.RealmHelper;
import app.shareitems.ContactSearchFragment;

import io.realm.Realm;

public final class SearchFragment extends ContactSearchFragment<SearchPresenter, SearchComponent, SearchState> {
   public static final SearchFragment.Companion Companion = new SearchFragment.Companion((w9.g_2)null);
   private final Class stateClass;

   @Override
   public SearchComponent createInjector(Bundle bundle) {
      w9.k_2.f(bundle, "bundle");
      // Builds a new component for each call from the current activity; the bundle only has to be
      // non-null.
      SearchComponent component = ViewComponent.builder().setModule(new ActivityModule((Context)this.requireActivity())).setViewModule(new PresenterModule(this)).build();
      w9.k_2.e(component, "builder()\n              …\n                .build()");
      return component;
   }

   @Override
   public void inject(SearchComponent injector) {
      w9.k_2.f(injector, "injector");
      injector.inject(this);
   }

   @Override
   public void onError(Throwable error) {
      w9.k_2.f(error, "error");
   }

   @Override
   public Class getStateClass() {
      return this.stateClass;
   }

   private static final void noop() {
   }

   @Override
   public void onReady() {
      // The null listener means nobody is notified when the clear finishes.
      Companion.LoadTask loadTask = new Companion.LoadTask(new WeakReference(this.getActivity()), null);

      // The completion callback does nothing; the chain runs only for the cache clear's side
      // effect.
      j8.b_2 disposable = loadTask.toCompletable().f(d9.a_2.a()).c(i8.a_2.a()).d(() -> noop());

      addSubscriptions(new j8.b_2[]{disposable});
      // BLUETOOTH_CONNECT needs a runtime grant only from API 31. The result arrives with request
      // code 2.
      if (android.os.Build.VERSION.SDK_INT >= 31) {
         if (ContextCompat.checkSelfPermission(requireActivity(),android.Manifest.permission.BLUETOOTH_CONNECT)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(requireActivity(),new String[]{android.Manifest.permission.BLUETOOTH_CONNECT},2);

         }
      }
   }

   public SearchFragment() {
      super();
      this.stateClass = SearchState.class;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The argument is ignored; this constructor just calls the private one.
       */
      public Companion(w9.g_2 marker) {
         this();
      }

      public static final class LoadTask {
         private final WeakReference contextRef;
         private final c9.c_2 listener;

         /**
          * Opens and closes its own Realm instance inside the action, so the instance never leaves
          * the thread it was opened on.
          */
         private static final void clearCache(SearchFragment.Companion.LoadTask task) {
            Realm realm = Realm.getDefaultInstance();
            RealmHelper.clearCache(realm, task.contextRef);
            realm.close();
         }

         public final g8.b_2 toCompletable() {
            Companion.LoadTask task = this;
            g8.b_2 completable = g8.b_2.b(() -> clearCache(task));
            w9.k_2.e(completable, "fromAction {\n\n          …lose()\n\n                }");
            return completable;
         }

         public LoadTask(WeakReference contextWeakReference, c9.c_2 listener) {
            w9.k_2.f(contextWeakReference, "contextWeakReference");
            this.contextRef = contextWeakReference;
            this.listener = listener;
         }
      }
   }
}
