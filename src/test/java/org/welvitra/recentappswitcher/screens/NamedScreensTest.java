/*
 * Robolectric tests that open ListStickersActivity and LinkWebView with the extras their callers
 * put in the intent, then check what each screen shows. open() runs the given activity through
 * setup() with that intent. The sticker test writes two PNG files into Pictures/CreateStickers.
 * The link test stores two StageItem rows of type "link_web" in the default Realm.
 */
package org.welvitra.recentappswitcher.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StageItem;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.eraserphoto.ListStickersActivity;
import org.welvitra.recentappswitcher.eraserphoto.MainEraserActivity;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;

/** The screens that the app start names open from the intents their callers build. */
@RunWith(RobolectricTestRunner.class)
public class NamedScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theStickerListShowsTheStickerFilesAndItsEraserButtonOpensTheEraser() throws Exception {
        // Mounted storage is needed for the sticker folder to be written and read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "CreateStickers");
        dir.mkdirs();
        // Two 8 by 8 PNG files, so the sticker grid's adapter must count 2.
        for (String name : new String[] {"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The extras ListStickersActivity is opened with: an item id and a state.
        Intent intent = new Intent(app, ListStickersActivity.class).putExtra("itemId", "app_a").putExtra("state", 2);
        ListStickersActivity list = open(ListStickersActivity.class, intent);
        assertEquals(2, ((GridView) list.findViewById(R.id.pictureGridView)).getAdapter().getCount());

        // The eraser button starts MainEraserActivity and finishes the sticker list.
        list.findViewById(R.id.eraserphotoBTN_stickers).performClick();
        Intent eraser = shadowOf(list).getNextStartedActivity();
        assertEquals(MainEraserActivity.class.getName(), eraser.getComponent().getClassName());
        assertTrue(list.isFinishing());
    }

    @Test
    public void theLinkWebScreenOpenedForASlotListsTheStoredLinks() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Each link is named "link_web" followed by its label, for example "link_webNews".
            for (String label : new String[] {"News", "Mail"}) {
                StageItem link = new StageItem();
                link.setType("link_web");
                link.setName("link_web" + label);
                link.setLabel(label);
                r.copyToRealm(link);
            }
        });
        // ItemsActivity.setSlotTitle
        Intent intent = new Intent(app, LinkWebView.class).putExtra("slotID", "slot_1").putExtra("haveSlot", true);
        LinkWebView view = open(LinkWebView.class, intent);
        // Lets the work posted during setup reach the list's adapter before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = view.findViewById(R.id.link_web_list_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Opened for a slot, the screen shows both its add button and its search box.
        assertTrue(view.findViewById(R.id.add_link_web).isShown());
        assertTrue(view.findViewById(R.id.search_link_web).getVisibility() == View.VISIBLE);
        realm.close();
    }
}
