/*
 * Robolectric tests that host each picker page, wait for its list to fill, tap a row, and check
 * what reaches the host and what is stored. Every test gets an empty Realm of its own. install
 * registers apps and shortcut makers with the shadow package manager, and await drives the main
 * looper while it polls a condition. Picks emitted on the page's setItem processor collect in
 * picked.
 */
package app.shareitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.appsearch.AppSearchFragment;
import app.chooseitem.ShortcutFragment;
import app.contacts.picker.ContactPickerFragment;
import app.model.StageItem;
import app.permission.RequestCode;
import app.search.SearchFragment;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import start.Start;

/**
 * The four pages of the set-items host, each hosted as the host's pager hosts it: the two
 * subjects bound, the page added to an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * Every StageItem the hosted pages emit on setItem, in order.
     */
    private final List<StageItem> picked = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void openRealm() {
        // A name made from System.nanoTime gives each test a fresh default Realm, so stored()
        // counts start at zero.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("pickers" + System.nanoTime()).build());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * The first processor is a fresh one the tests never read; commitNow adds the page at once, so
     * it is attached when host returns.
     */
    private <F extends ContactSearchFragment<?, ?, ?>> F host(F page) {
        PublishProcessor<StageItem> setItem = PublishProcessor.create();
        setItem.subscribe(picked::add);
        page.bindSubjects(BehaviorProcessor.create(), setItem);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * The condition is checked before each of at most 500 rounds, each a 10 ms sleep and a
     * main-looper idle, about five seconds in all; a condition still false at the end fails the
     * test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the label of each child the RecyclerView has laid out, in screen order.
     */
    private static List<String> rows(ContactSearchFragment<?, ?, ?> page) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < page.getBinding().recyclerView.getChildCount(); i++) {
            labels.add(((TextView) page.getBinding().recyclerView.getChildAt(i).findViewById(app.ids.ResourceIds.label)).getText().toString());
        }
        return labels;
    }

    /**
     * Registers a package with the label and one activity answering the action and category, so
     * the pages' intent queries find it under that label.
     */
    private void install(String pkg, String label, String action, String category, String activityName) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        ComponentName name = new ComponentName(pkg, activityName);
        ActivityInfo component = shadowOf(pm).addActivityIfNotPresent(name);
        component.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        shadowOf(pm).addIntentFilterForActivity(name, filter);
    }

    /**
     * Counts the stored items of one type in the default Realm.
     */
    private static long stored(String type) {
        return Realm.getDefaultInstance().where(StageItem.class).equalTo("type", type).count();
    }

    @Test
    public void appsListsTheLauncherAppsAndAPickGoesToTheHost() throws Exception {
        install("com.example.mail", "Mail", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, "com.example.mail.Main");
        install("com.example.clock", "Clock", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, "com.example.clock.Main");
        AppSearchFragment page = host(new AppSearchFragment());
        await(() -> rows(page).equals(List.of("Clock", "Edge Switcher", "Mail")));
        page.getBinding().recyclerView.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        assertEquals("app_", picked.get(0).getType());
        assertEquals("com.example.mail", picked.get(0).getSource());
    }

    @Test
    public void aSearchThatMatchesNothingShowsTheListEmptyAndStoresNothing() throws Exception {
        install("com.example.mail", "Mail", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, "com.example.mail.Main");
        AppSearchFragment page = host(new AppSearchFragment());
        await(() -> rows(page).size() == 2);
        // A query with no match empties the list, and MA matching Mail shows that the search
        // ignores case.
        page.getBinding().searchView.setQuery("zzz", false);
        await(() -> rows(page).isEmpty());
        page.getBinding().searchView.setQuery("MA", false);
        await(() -> rows(page).equals(List.of("Mail")));
        // Searching only filters: both app items stay stored and nothing is picked.
        assertEquals(2, stored("app_"));
        assertTrue(picked.isEmpty());
        // A change to the stored apps shows the latest search's results only: still none.
        page.getBinding().searchView.setQuery("zzz", false);
        await(() -> rows(page).isEmpty());
        Realm realm = Realm.getDefaultInstance();
        // The transaction runs on the test thread, and the idle lets the page handle the change.
        realm.executeTransaction(r -> r.where(StageItem.class).equalTo("label", "Mail").findFirst().setLabel("Mailbox"));
        realm.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(page).isEmpty());
    }

    @Test
    public void actionsListsEveryActionOnceWithItsIcons() throws Exception {
        AppSearchFragment apps = host(new AppSearchFragment());
        SearchFragment page = host(new SearchFragment());
        await(() -> page.getBinding().recyclerView.getAdapter().getItemCount() == 20);
        await(() -> rows(apps).equals(List.of("Edge Switcher")));
        // Action rows are sorted by label; every stored action has a preview, and it has an icon
        // exactly when its priority is 0, 1, 3, 15 or 16.
        assertEquals(List.of("Airplane mode", "Auto-rotate", "Back"), rows(page).subList(0, 3));
        for (StageItem action : Realm.getDefaultInstance().where(StageItem.class).equalTo("type", "action_").findAll()) {
            assertTrue(action.getPreview() != null && (action.getIcon() != null) == List.of(0, 1, 3, 15, 16).contains(action.getPriority()));
        }
        // Row 0 is Airplane mode, and its pick is an action_ item whose priority is 21.
        page.getBinding().recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("action_", picked.get(0).getType());
        assertEquals(21, picked.get(0).getPriority());
        // Hosting a second actions page stores no duplicates, so the count stays 20.
        host(new SearchFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, stored("action_"));
    }

    @Test
    public void contactsAsksForThePermissionFirst() throws Exception {
        // Without READ_CONTACTS, the title text serves as the request button and the list is
        // hidden.
        ContactPickerFragment page = host(new ContactPickerFragment());
        shadowOf(Looper.getMainLooper()).idle();
        View button = page.getBinding().titleText;
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, page.getBinding().recyclerView.getVisibility());
        button.performClick();
        // The click starts the system permission request with READ_CONTACTS as the first name and
        // stores no contact.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Manifest.permission.READ_CONTACTS, asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        assertEquals(0, stored("contact_"));
        // With request code 121 and CALL_PHONE denied, the button stays up; only when both
        // permissions are granted does the page swap the button for the list.
        page.onRequestPermissionsResult(121, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, button.getVisibility());
        page.onRequestPermissionsResult(121, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, page.getBinding().recyclerView.getVisibility());
    }

    @Test
    public void contactsListsTheContactsOnceGrantedAndAPickGoesToTheHost() throws Exception {
        // With the permission granted before hosting, the list loads without any click and the
        // button stays gone.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Start.ContactsProvider.class, ContactsContract.AUTHORITY);
        // The provider's static db field is opened by reflection so rows go straight into its
        // contacts table.
        java.lang.reflect.Field table = Start.ContactsProvider.class.getDeclaredField("db");
        table.setAccessible(true);
        android.database.sqlite.SQLiteDatabase db = (android.database.sqlite.SQLiteDatabase) table.get(null);
        for (String name : new String[]{"Zoe", "Adam"}) {
            ContentValues row = new ContentValues();
            row.put("display_name", name);
            row.put("data1", "555" + name.length());
            // Each row's contact_id becomes its own new row id through the update; data1 is 555
            // followed by the name's length, so Zoe gets 5553 and Adam 5554.
            row.put("contact_id", db.insert("contacts", null, row));
            db.update("contacts", row, "display_name = ?", new String[]{name});
        }
        ContactPickerFragment page = host(new ContactPickerFragment());
        await(() -> rows(page).equals(List.of("Adam", "Zoe")));
        assertEquals(View.GONE, page.getBinding().titleText.getVisibility());
        // Rows sort by name, so row 0 is Adam and the pick's reference is his number, 5554.
        page.getBinding().recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("contact_", picked.get(0).getType());
        assertEquals("5554", picked.get(0).getReference());
    }

    @Test
    public void shortcutsStartsTheChosenAppAndStoresItsAnswer() throws Exception {
        // Only an activity answering ACTION_CREATE_SHORTCUT is installed, so the page lists one
        // row.
        install("com.example.notes", "Notes", Intent.ACTION_CREATE_SHORTCUT, Intent.CATEGORY_DEFAULT, "com.example.notes.Create");
        ShortcutFragment page = host(new ShortcutFragment());
        await(() -> page.getBinding().recyclerView.getChildCount() == 1);
        page.getBinding().recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, started.getAction());
        assertEquals("com.example.notes.Create", started.getComponent().getClassName());
        // The answer stands for the chosen app's result: a name, the shortcut's intent and an 8 by
        // 8 icon.
        Intent answer = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Shopping list")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW).setClassName("com.example.notes", "com.example.notes.Note"))
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Passing it back under SHORTCUT_CLICK's ordinal stores one shortcut_ item and emits it,
        // labelled with the answer's name.
        page.onActivityResult(RequestCode.SHORTCUT_CLICK.ordinal(), Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stored("shortcut_"));
        assertEquals("shortcut_", picked.get(0).getType());
        assertEquals("Shopping list", picked.get(0).getLabel());
    }
}
