/*
 * Runs the About screen as a BaseActivity. It builds its own injector from an AboutComponent,
 * inflates a view binding, fills in the version label and binds click handlers. State updates
 * arrive through onStateChanged, and errors arrive through onError, which rethrows them unchanged.
 */
package org.welvitra.recentappswitcher.main.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import base.BaseActivity;
import base.ViewsProvider;
import app.ids.LayoutIds;
import common.Links;
import component.AboutComponentType;
import component.AboutInjector;
import app.state.ItemModel;
import app.state.Navigator;
import databinding.AboutBinding;
import app.di.ActivityModule;
import kotlin.Unit;
import mvp.AboutState;
import util.ViewClicks;

/**
 * Activity for the About screen. It shows the BuildConfig version and wires three rows to outside
 * links. applyState does nothing, so loaded state never changes the views.
 */
public final class AboutViewController extends BaseActivity {
   private AboutBinding binding;
   private final Class componentType = AboutComponentType.class;
   private final int layoutRes;

   @Override
   public void attachViews(ViewsProvider viewsProvider) {
      super.attachViews(viewsProvider);
   }

   @Override
   public void setupViews() {
      // Reads binding, so initViews must have run first; otherwise binding is null and this throws
      // NullPointerException.
      binding.version.setText(org.welvitra.recentappswitcher.BuildConfig.VERSION_NAME);

      // Opens the privacy policy page in a browser
      LinearLayout privacy = binding.privacy;
      ViewClicks.bind(privacy, () -> {
         Uri uri = Uri.parse("https://policy.example/privacy");
         startActivity(new Intent("android.intent.action.VIEW", uri));
         return Unit.INSTANCE;
      });

      LinearLayout otherApps = binding.otherApps;
      ViewClicks.bind(otherApps, () -> {
         Links.openOtherApps(this);
         return Unit.INSTANCE;
      });

      LinearLayout otherAppsMeme = binding.otherAppsMeme;
      ViewClicks.bind(otherAppsMeme, () -> {
         Links.openOtherMemeApps(this);
         return Unit.INSTANCE;
      });
   }

   @Override
   public void onError(Throwable error) {
      // Any error, checked or not, leaves this method exactly as thrown; nothing here recovers
      // from it.
      throw AboutViewController.<RuntimeException>sneakyThrow(error);
   }

   @Override
   public void onStateChanged(Navigator state) {
      // Throws ClassCastException if the state is not an AboutState.
      this.applyState((AboutState)state);
   }

   @Override
   protected void initViews() {
      this.binding = AboutBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
   }

   @Override
   public Class getPresenterClass() {
      return this.componentType;
   }

   @Override
   public void inject(ItemModel injector) {
      // Casts, then dispatches to the AboutInjector overload, which passes this activity to the
      // component.
      this.inject((AboutInjector)injector);
   }

   @Override
   public AboutInjector createInjector(Bundle bundle) {
      // The bundle is ignored, and each call builds a new component, so presenter and state are
      // not shared with any earlier injector.
      return AboutComponent.builder().setActivityModule(new ActivityModule(this)).build();
   }

   public void inject(AboutInjector injector) {
      injector.inject(this);
   }

   public void applyState(AboutState state) {
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if(item.getItemId() == android.R.id.home) {
         // Home still falls through to super, whose return value decides whether the item counts
         // as handled.
         androidx.core.app.ActivityCompat.finishAfterTransition(this);
      }

      return super.onOptionsItemSelected(item);
   }

   // Rethrows any throwable without declaring it as checked
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so the original
      // throwable propagates without a type check. The method never returns; its return type only
      // lets callers write throw.
      throw (T) thrown;
   }

   public AboutViewController() {
      this.layoutRes = LayoutIds.ABOUT;
   }
}
