/*
 * Finds one folder Record in the default Realm by its slot id and reorders or removes entries in
 * its item list, with each change in its own write transaction. loadFolder must run first, because
 * getFolder, getItems, moveItem and removeItem all read the folder field it sets. The Realm opened
 * at construction is closed when the presenter detaches.
 */
package app.folder;

import app.model.Record;
import app.mvp.PresenterLifecycle;

import io.realm.Realm;
import io.realm.RealmList;

public class FolderStore extends PresenterLifecycle {
  private String slotId;
  private Realm realm = Realm.getDefaultInstance();
  private Record folder;

  public FolderStore(String slotId) {
    this.slotId = slotId;
  }

  @Override
  public void onPresenterDetached() {
    realm.close();
  }


  public Record getFolder() {
    return folder;
  }


  public RealmList getItems() {
    return folder.getItems();
  }


  public Realm getRealm() {
    return realm;
  }

  public void moveItem(final int fromPosition, final int toPosition) {
    realm.beginTransaction();
    folder.getItems().move(fromPosition, toPosition);
    realm.commitTransaction();
  }

  public void removeItem(int position) {
    realm.beginTransaction();
    folder.getItems().remove(position);
    realm.commitTransaction();

  }

  public void loadFolder() {
    folder = realm.where(Record.class)
        .equalTo("type", "folder_")
        .equalTo("slotId", slotId)
        .findFirst();
    // findFirst gives null when no folder record has this slot id, so loading fails at once
    // instead of leaving folder null.
    if (folder == null) {
      throw new IllegalArgumentException("Can not find folder");
    }
  }
}
