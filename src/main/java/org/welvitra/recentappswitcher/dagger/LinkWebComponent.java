/*
 * Defines an activity-scoped Dagger component that combines LinkWebModule and AppModule and
 * injects their bindings into a LinkWebView.
 */
package org.welvitra.recentappswitcher.dagger;

import dagger.Component;

import org.welvitra.recentappswitcher.dagger.app.AppModule;
import org.welvitra.recentappswitcher.dagger.scope.ActivityScope;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;

@ActivityScope
@Component(
  modules = {
          LinkWebModule.class,
          AppModule.class
  }
)
public interface LinkWebComponent {

    void inject(LinkWebView linkWebView);
}
