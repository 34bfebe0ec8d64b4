// PLACEHOLDER (owned by group C): org.welvitra.recentappswitcher.MyApplication; only the default Realm
// that LinkWebView and ListStickersActivity open, so that they can be tried on this branch.
package org.welvitra.recentappswitcher;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("swiftly_switch_ver2.realm").build());
    }
}
