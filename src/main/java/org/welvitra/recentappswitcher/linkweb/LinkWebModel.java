/*
 * Holds a default Realm instance for this model and closes it when clear is called.
 */
package org.welvitra.recentappswitcher.linkweb;

import io.realm.Realm;

import org.welvitra.recentappswitcher.base.BaseModel;

public class LinkWebModel extends BaseModel {
    Realm realm = Realm.getDefaultInstance();

    @Override
    public void clear() {
        realm.close();
    }
}
