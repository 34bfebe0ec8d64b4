/*
 * Robolectric tests for LinkWebView, the list of stored web links, working on Realm's default
 * database. Links are added and edited through dialogs whose fields fillAndConfirm fills in before
 * pressOk confirms them. Search results arrive late, so idle() advances both real time and looper
 * time. Stored links are read back by an item id built from their URL. clearStore empties the
 * store and resets the static label on LinkWebPresenter, so one test's state does not reach the
 * next.
 */
package org.welvitra.recentappswitcher.linkweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.model.Record;
import app.model.StageItem;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.welvitra.recentappswitcher.R;

@RunWith(RobolectricTestRunner.class)
public class LinkWebViewTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own Realm instance,
     * which clearStore closes.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @After
    public void clearStore() {
        realm.executeTransaction(r -> {
            r.delete(StageItem.class);
            r.delete(Record.class);
        });
        realm.close();
        // The static label keeps its value across tests in the same JVM unless it is reset here.
        LinkWebPresenter.label = "";
    }

    private static LinkWebView open(Intent intent) {
        LinkWebView view = Robolectric.buildActivity(LinkWebView.class, intent).setup().get();
        idle();
        return view;
    }

    /** The search waits 50 ms on a background thread before it reaches the main looper. */
    private static void idle() {
        // Four rounds of 60 ms of looper time plus 30 ms of real sleep: the sleep lets the
        // background thread pass its 50 ms wait, and the idle then runs what that thread posted.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Types into the fields of the dialog on top and presses OK. */
    private static void fillAndConfirm(int nameField, String name, String url) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(nameField)).setText(name);
        ((EditText) dialog.findViewById(R.id.link_dialog_url_edittext)).setText(url);
        pressOk(dialog);
    }

    /** The button that acts is the one labelled OK. */
    private static void pressOk(AlertDialog dialog) {
        // Checks the label first, so the test fails if the positive button is not the one labelled
        // OK.
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private StageItem link(String url) {
        return realm.where(StageItem.class).equalTo("itemId", "link_web" + url).findFirst();
    }

    @Test
    public void linksAreAddedSearchedRenamedAndDeletedAndAnEmptyNameIsRefused() {
        org.robolectric.android.controller.ActivityController<LinkWebView> screen = Robolectric.buildActivity(LinkWebView.class).setup();
        LinkWebView view = screen.get();
        idle();
        view.binding.addButton.performClick();
        fillAndConfirm(R.id.edit_dialog_name_edittext, "News", "news.example.com");
        view.binding.addButton.performClick();
        fillAndConfirm(R.id.edit_dialog_name_edittext, "Mail", "https://mail.example.com");
        view.binding.addButton.performClick();
        // A blank name is refused with a toast, and no third link is stored.
        fillAndConfirm(R.id.edit_dialog_name_edittext, "", "");

        assertEquals("The name is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(2, realm.where(StageItem.class).equalTo("type", "link_web").count());
        assertEquals("News", link("https://news.example.com").getLabel());
        assertEquals(2, view.adapter.getItemCount());

        // "mai" matches only the Mail link.
        view.binding.searchView.setQuery("mai", false);
        idle();
        assertEquals(1, view.adapter.getItemCount());
        assertEquals("Mail", ((StageItem) view.adapter.getItem(0)).getLabel());

        view.binding.recyclerView.getChildAt(0).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Option 0 of a row's menu edits the link.
        options.getListView().performItemClick(options.getListView().getChildAt(0), 0, 0);
        idle();
        fillAndConfirm(R.id.link_dialog_name_edittext, "Inbox", "inbox.example.com");
        // The link is still found under its old URL while its url field now holds the new one, so
        // editing keeps the item id.
        StageItem mail = link("https://mail.example.com");
        assertEquals("Inbox", mail.getLabel());
        assertEquals("https://inbox.example.com", mail.getUrl());

        view.binding.recyclerView.getChildAt(0).performClick();
        options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Option 1 deletes the link, after an OK confirmation.
        options.getListView().performItemClick(options.getListView().getChildAt(1), 1, 1);
        idle();
        pressOk((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals(1, realm.where(StageItem.class).equalTo("type", "link_web").count());
        screen.destroy();
    }

    @Test
    public void aLinkPickedForASlotFillsThatSlotAndCloses() {
        realm.executeTransaction(r -> {
            // An empty slot that the picked link will fill.
            Record slot = new Record();
            slot.setType("null_");
            slot.setSlotId("slot_3");
            r.copyToRealm(slot);
        });
        // ItemsActivity.setSlotTitle
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkWebView.class)
                .putExtra("slotID", "slot_3").putExtra("haveSlot", true);
        LinkWebView view = open(intent);
        view.binding.addButton.performClick();
        fillAndConfirm(R.id.edit_dialog_name_edittext, "News", "news.example.com");

        // With a slot given, tapping a link fills that slot instead of opening the link menu.
        view.binding.recyclerView.getChildAt(0).performClick();
        idle();
        Record slot = realm.where(Record.class).equalTo("slotId", "slot_3").findFirst();
        assertEquals("item_", slot.getType());
        // The slot now holds the link under its item id, the activity closes itself, and no toast
        // was shown.
        assertEquals("link_webhttps://news.example.com", slot.getStage1Item().getItemId());
        assertTrue(view.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
