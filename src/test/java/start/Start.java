/*
 * start() splits the arguments, picks the target from the first one, prepares a blank device and
 * applies host data at once. The first step launches the target, and each step goes through
 * serviceStep() or step() and is then followed by settle(). settle() turns the main looper and
 * follows the activities and services that the app starts or stops, keeping the stack of screens
 * top first, with screens outside the app held without a controller. finishOutside() and back()
 * hand results to the screen below, and printEnd() reports from the shared fields: stack, service
 * and the preference snapshot.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: runs the app under Robolectric as a user would. -Dargs names an
 * activity, service or receiver (without it the manifest's launcher activity starts), then extras
 * (key=value, key:int=5, key:long=5, key:bool=true), host data (@app, @contact, @shortcut, @grant,
 * @file, @used) and steps (@click, @tap, @item, @drag, @seek, @touch, @open, @folder, @type, @back,
 * @result; on services and broadcasts @service, @broadcast, @intent, @swipe, @hold, @lift;
 * @accessibility), run in order. An argument with spaces goes in single quotes. At the end it
 * prints the screen, the windows over it, the toasts, and what the run stored in Realm and in the
 * shared preferences.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Start.MediaImages.class, ScreenCapture.class})
public class Start {
    /** The device's gallery reads the picture behind a uri, as a phone does (Robolectric's makes a blank one). */
    @Implements(android.provider.MediaStore.Images.Media.class)
    public static class MediaImages {
        @Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver resolver, Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    /** The screens, the top one first; an outside screen has no controller. */
    private final Deque<Screen> stack = new ArrayDeque<>();
    // The package of each @shortcut host app, mapped to the label its shortcut carries; follow()
    // answers a create-shortcut request to one of these packages at once.
    private final Map<String, String> shortcutApps = new HashMap<>();
    // Each shared preferences file and its values as they were when the app was launched;
    // printEnd() prints only what differs from this. The TreeMap keeps the files in name order.
    private final Map<String, Map<String, ?>> prefsBefore = new TreeMap<>();
    // Each activity and service started during the run, in order, one line each for the end
    // report.
    private final List<String> started = new ArrayList<>();
    // The target's intent: extras go into it before launch, and @open swaps it briefly so extra()
    // writes into the new screen's intent.
    private Intent intent;
    // Set once the target activity or a service has started or a broadcast was sent; it keeps the
    // target from being launched a second time, at a later step or at the end.
    private boolean launched;
    /** A service of the app that the run started, with its windows and the finger on one of them. */
    private org.robolectric.android.controller.ServiceController<? extends Service> serviceController;
    private Service service;
    /** The other services of the app that run beside it, by class name. */
    private final Map<String, org.robolectric.android.controller.ServiceController<? extends Service>> others = new TreeMap<>();
    // The window the finger went down on, from ACTION_DOWN to ACTION_UP; while it is set a gesture
    // is in progress and settle() does not move the clock itself.
    private View finger;
    /** The app's accessibility service while the user has it on, and the global actions it performed so far. */
    private org.robolectric.android.controller.ServiceController<? extends Service> accessibility;
    // How many of the accessibility service's global actions have already been printed; reset when
    // the service is turned on again.
    private int globalActions;
    // Counts the @used arguments so that each one gets a timestamp strictly later than the one
    // before it.
    private int usedApps;
    // Down time of the current gesture, shared by each of its events.
    private long fingerDown;

    // One entry of the stack: controller is null for a screen outside the app, intent is what
    // opened it, and forResult says whether the screen below waits for its result.
    private record Screen(ActivityController<? extends Activity> controller, Intent intent, boolean forResult) {
        /**
         * Null for an outside screen, so callers check the controller before using the activity.
         */
        Activity activity() { return controller == null ? null : controller.get(); }
    }

    @Test
    public void start() throws Exception {
        System.out.println("application: " + app.getClass().getName());
        List<String> args = new ArrayList<>();
        // A single-quoted argument is taken whole without its quotes, and anything else splits at
        // whitespace; a quote only groups when it opens the argument, so '@type=:a b' is one
        // argument but @type=':a b' becomes two.
        Matcher m = Pattern.compile("'([^']*)'|(\\S+)").matcher(System.getProperty("args", ""));
        while (m.find()) args.add(m.group(1) != null ? m.group(1) : m.group(2));
        // Lists the dynamic shortcuts the launcher holds, with their ids, so that a run can name
        // one as shortcut:<id>.
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            System.out.println("launcher shortcut " + shortcut.getId() + " \"" + shortcut.getShortLabel() + "\": " + describe(shortcut.getIntent()));
        }
        if (!args.isEmpty() && args.get(0).startsWith("shortcut:")) {
            // Taps a launcher shortcut that the app published.
            String id = args.remove(0).substring("shortcut:".length());
            // The first shortcut with that id supplies the intent; an unknown id ends the test
            // with NoSuchElementException.
            intent = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().stream()
                    .filter(s -> s.getId().equals(id)).findFirst().orElseThrow().getIntent();
        } else if (args.isEmpty() || args.get(0).startsWith("@") || args.get(0).contains("=")) {
            // With no target named, because the first argument is a step, host data or an extra,
            // the manifest's launcher activity is the target.
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                System.out.println("the manifest has no launcher activity yet");
                return;
            }
        } else {
            // Otherwise the first argument is a class name of the app, taken out so the loop sees
            // only the rest.
            intent = new Intent().setClassName(app, args.remove(0));
        }
        if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            // A named screen or a shortcut starts as it does once the intro has run: the base
            // activities open the intro instead on the very first start.
            app.getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE)
                    .edit().putBoolean("firstStart", false).commit();
        }
        // The class behind the intent decides how the target runs: as an activity, as a service or
        // as a receiver.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        boolean receiver = BroadcastReceiver.class.isAssignableFrom(type);
        // A new device: its storage is mounted, with the public folders (Pictures, ...) in it; the
        // special permissions are not granted until @grant.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowSettings.setCanDrawOverlays(false);
        // Its media player plays any sound it is given, for a second; its microphone records nothing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Usage access and settings writing start at MODE_DEFAULT for the app's uid; grant()
        // raises them to MODE_ALLOWED.
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        for (String op : new String[] {AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.OPSTR_WRITE_SETTINGS}) {
            shadowOf(appOps).setMode(op, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        }
        // Labelled so that a step that cannot be done, or a launch that leaves nothing to act on,
        // can leave the whole loop from inside the switch.
        run:
        for (String arg : args) {
            // Splits at the first = only: @file=a.png=/tmp/b.png gives key @file and value
            // a.png=/tmp/b.png, and an argument without = gets an empty value, as @back does.
            String[] kv = arg.split("=", 2);
            String key = kv[0], value = kv.length > 1 ? kv[1] : "";
            switch (key) {
                // Host data takes effect at once, before any launch, given as package:label.
                case "@app" -> hostActivity(value, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
                // hostActivity() returns the package; the part after the colon becomes the name of
                // the shortcut that the app hands back.
                case "@shortcut" -> shortcutApps.put(hostActivity(value, Intent.ACTION_CREATE_SHORTCUT, Intent.CATEGORY_DEFAULT), value.split(":", 2)[1]);
                // Given as name:number.
                case "@contact" -> contact(value.split(":", 2));
                case "@grant" -> grant(value);
                case "@used" -> {
                    // An installed app used now (after the ones named before it), as usage access tells it.
                    long now = System.currentTimeMillis() + usedApps++;
                    // Each app shows one second of use ending at that time, in the best interval.
                    shadowOf(app.getSystemService(android.app.usage.UsageStatsManager.class)).addUsageStats(android.app.usage.UsageStatsManager.INTERVAL_BEST,
                            org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(value)
                                    .setFirstTimeStamp(now - 1000).setLastTimeStamp(now).setLastTimeUsed(now).build());
                }
                case "@file" -> {
                    // Given as destination=source: a destination without a leading / lies in the
                    // device's storage, missing parent folders are made, and an existing file is
                    // replaced.
                    String[] paths = value.split("=", 2);
                    File to = paths[0].startsWith("/") ? new File(paths[0]) : new File(Environment.getExternalStorageDirectory(), paths[0]);
                    to.getParentFile().mkdirs();
                    Files.copy(new File(paths[1]).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                default -> {
                    // Anything not starting with @ is an extra of the target's intent; @ steps run
                    // only for a target that is an activity, service or receiver, and are skipped
                    // for any other class.
                    if (!key.startsWith("@")) {
                        extra(key, value);
                    } else if (Activity.class.isAssignableFrom(type) || Service.class.isAssignableFrom(type) || receiver) {
                        // The first step launches the target if nothing has yet; a receiver target
                        // is not launched here, and its steps act on what earlier steps set up.
                        if (!launched && Activity.class.isAssignableFrom(type)) launch(type);
                        else if (!launched && !receiver) startService(type, intent);
                        // If the launch left no screen and no service, because the target finished
                        // at once, the remaining arguments are dropped.
                        if (stack.isEmpty() && service == null && !receiver) break run;
                        System.out.println("step: " + arg);
                        // Only IllegalStateException counts as a step that cannot be done: it ends
                        // the steps, but the end is still printed. Any other exception, such as
                        // the IllegalArgumentException for an unknown step or the
                        // NullPointerException for a missing view, fails the test.
                        try {
                            step(key, value);
                        } catch (IllegalStateException e) {
                            System.out.println("the step cannot be done: " + e.getMessage());
                            break run;
                        }
                        // Each step is followed by settle(), so the app reacts and the screens it
                        // opened or closed are followed before the next step.
                        settle();
                    }
                }
            }
        }
        // With no step given, the target launches here; the end is printed for each of the three
        // kinds.
        if (Activity.class.isAssignableFrom(type)) {
            if (!launched) launch(type);
            printEnd();
        } else if (Service.class.isAssignableFrom(type)) {
            if (!launched) startService(type, intent);
            printEnd();
        } else if (receiver) {
            // A receiver target gets the intent straight through a new instance's onReceive,
            // unless a @service or @broadcast step already set launched.
            if (!launched) ((BroadcastReceiver) type.getDeclaredConstructor().newInstance()).onReceive(app, intent);
            settle();
            printEnd();
        }
    }

    /** The system lists the services of the app that run, as the activity manager's running services. */
    private void running() {
        // Rebuilt in full each time, with the main service first and the others in class-name
        // order; setServices() replaces what the activity manager reported before.
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        List<String> names = new ArrayList<>(others.keySet());
        if (service != null) names.add(0, service.getClass().getName());
        for (String name : names) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app.getPackageName(), name);
            info.started = true;
            list.add(info);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(list);
    }

    /** Starts a service of the app as the system does, and prints its foreground notification. */
    private void startService(Class<?> type, Intent with) throws Exception {
        // The preference snapshot is taken only if none exists, so a service started by a running
        // screen keeps the snapshot made at launch.
        launched = true;
        if (prefsBefore.isEmpty()) prefsBefore.putAll(prefs());
        System.out.println("started: " + type.getName());
        serviceController = Robolectric.buildService(type.asSubclass(Service.class), with);
        // create() and then one start command with flags 0 and start id 1; later intents to the
        // same service use start id 2.
        service = serviceController.create().startCommand(0, 1).get();
        // Listed as running before its notification is printed; the settle() at the end lets its
        // start-up work run.
        running();
        printForeground(service);
        settle();
    }

    private void printForeground(Service started) {
        // The shadow keeps the last notification passed to startForeground; null means the service
        // never went foreground.
        Notification n = shadowOf(started).getLastForegroundNotification();
        if (n == null) {
            System.out.println("the service did not go foreground");
            return;
        }
        // The channel is looked up only to print its name; a notification on a channel that was
        // never created prints without one.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId());
        System.out.println("foreground notification " + shadowOf(started).getLastForegroundNotificationId()
                + ": channel " + n.getChannelId() + (channel == null ? "" : " (" + channel.getName() + ")")
                + ", title \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                + "\", text \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
    }

    /**
     * Turns the app's accessibility service on or off as the user does in the accessibility
     * settings: they list the service that the manifest enters for the accessibility interface,
     * guarded by BIND_ACCESSIBILITY_SERVICE; on, the system creates and connects it; off, it
     * unbinds and destroys it.
     */
    private void accessibility(boolean on) throws Exception {
        // Off: a service that is on is unbound and destroyed, and the secure setting is emptied,
        // so no service stays enabled.
        if (!on) {
            if (accessibility != null) accessibility.unbind().destroy();
            accessibility = null;
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
            System.out.println("accessibility service off");
            return;
        }
        // The accessibility interface's action, limited to the app's package; GET_META_DATA brings
        // each match's service info.
        Intent bind = new Intent(android.accessibilityservice.AccessibilityService.SERVICE_INTERFACE).setPackage(app.getPackageName());
        // The first match guarded by the bind permission is used; none throws
        // IllegalStateException, so the run ends as a step that cannot be done.
        android.content.pm.ServiceInfo info = app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA).stream()
                .map(r -> r.serviceInfo).filter(i -> "android.permission.BIND_ACCESSIBILITY_SERVICE".equals(i.permission)).findFirst()
                .orElseThrow(() -> new IllegalStateException("the accessibility settings list no service of the app"));
        bind.setClassName(app, info.name);
        // The secure setting names only this component, flattened as package/class.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, bind.getComponent().flattenToString());
        // A newly built service has performed no global actions yet, so counting starts again at
        // zero.
        globalActions = 0;
        accessibility = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), bind).create();
        // onServiceConnected is protected, so it is reached by reflection and called after
        // create(), as a connecting system would call it.
        java.lang.reflect.Method connect = android.accessibilityservice.AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connect.setAccessible(true);
        connect.invoke(accessibility.get());
        System.out.println("accessibility service on: " + info.name);
    }

    /** Prints each global action that the app's accessibility service performed since the last look. */
    private void printGlobalActions() throws IllegalAccessException {
        if (accessibility == null) return;
        // The shadow's list holds every action performed, oldest first; the loop picks up at the
        // count already printed.
        List<Integer> done = ((org.robolectric.shadows.ShadowAccessibilityService) Shadow.extract(accessibility.get())).getGlobalActionsPerformed();
        for (; globalActions < done.size(); globalActions++) {
            String name = String.valueOf(done.get(globalActions));
            // The number becomes the name of the matching public GLOBAL_ACTION_ constant, so the
            // back action prints GLOBAL_ACTION_BACK; a number with no matching constant prints as
            // it is.
            for (Field f : android.accessibilityservice.AccessibilityService.class.getFields()) {
                if (f.getName().startsWith("GLOBAL_ACTION_") && f.getInt(null) == done.get(globalActions)) name = f.getName();
            }
            System.out.println("accessibility service performed: " + name);
        }
    }

    private void extra(String key, String value) {
        // A type after a colon in the key chooses the extra's type: count:int=5 stores the int 5
        // under count, and an unknown type such as :float stores the text under the bare name.
        String[] typed = key.split(":", 2);
        // A bad number throws NumberFormatException; bool is true only for the text true, in any
        // case.
        switch (typed.length > 1 ? typed[1] : "") {
            case "int" -> intent.putExtra(typed[0], Integer.parseInt(value));
            case "long" -> intent.putExtra(typed[0], Long.parseLong(value));
            case "bool" -> intent.putExtra(typed[0], Boolean.parseBoolean(value));
            default -> intent.putExtra(typed[0], value);
        }
    }

    private void launch(Class<?> type) throws Exception {
        // Unlike startService(), launch always takes the snapshot, so it holds the preferences
        // just before the target starts.
        launched = true;
        prefsBefore.putAll(prefs());
        System.out.println("started: " + type.getName());
        // setup() runs create, start and resume and makes the window visible; the target never
        // waits for a result.
        stack.push(new Screen(Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup(), intent, false));
        settle();
    }

    /** Host data: an installed app's activity that answers the action; returns the package. */
    private String hostActivity(String value, String action, String category) throws Exception {
        // Given as package:label; the package is installed only if the package manager does not
        // know it, so @app and @shortcut for the same package share it.
        String[] pl = value.split(":", 2);
        PackageManager pm = app.getPackageManager();
        try {
            pm.getPackageInfo(pl[0], 0);
        } catch (PackageManager.NameNotFoundException e) {
            PackageInfo info = new PackageInfo();
            info.packageName = pl[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pl[0];
            info.applicationInfo.nonLocalizedLabel = pl[1];
            shadowOf(pm).installPackage(info);
        }
        // Each app's icon is a square of its own colour.
        ColorDrawable icon = new ColorDrawable(Color.HSVToColor(new float[] {Math.abs(pl[0].hashCode()) % 360, 0.7f, 0.8f}));
        shadowOf(pm).setApplicationIcon(pl[0], icon);
        // A launcher app gets an activity named package.MainActivity and a shortcut app gets
        // package.CreateShortcut, each exported and labelled.
        ComponentName name = new ComponentName(pl[0], pl[0] + (category.equals(Intent.CATEGORY_LAUNCHER) ? ".MainActivity" : ".CreateShortcut"));
        shadowOf(pm).addActivityIcon(name, icon);
        ActivityInfo activity = shadowOf(pm).addActivityIfNotPresent(name);
        activity.nonLocalizedLabel = pl[1];
        activity.exported = true;
        // The filter makes the activity answer queries for MAIN with LAUNCHER, or for
        // CREATE_SHORTCUT with DEFAULT.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        shadowOf(pm).addIntentFilterForActivity(name, filter);
        return pl[0];
    }

    private void grant(String permission) {
        // Runtime permissions are granted on the application; the three special ones also need
        // their setting or app-op turned on, because the platform reports those through Settings
        // or AppOpsManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        switch (permission) {
            case "android.permission.SYSTEM_ALERT_WINDOW" -> ShadowSettings.setCanDrawOverlays(true);
            case "android.permission.PACKAGE_USAGE_STATS" ->
                    shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            case "android.permission.WRITE_SETTINGS" ->
                    shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
            default -> { }
        }
    }

    private void contact(String[] nameNumber) {
        // The provider is registered under the contacts authority on first use; its onCreate()
        // makes the static database.
        if (ContactsProvider.db == null) Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ContentValues row = new ContentValues();
        // The name goes into three columns and the number into two, so queries on either set of
        // column names find them.
        row.put("display_name", nameNumber[0]);
        row.put("display_name_primary", nameNumber[0]);
        row.put("sort_key", nameNumber[0]);
        row.put("data1", nameNumber[1]);
        row.put("number", nameNumber[1]);
        // insert returns the new row's id, which is known only from this point.
        long id = ContactsProvider.db.insert("contacts", null, row);
        row.clear();
        // A second write makes contact_id, raw_contact_id and lookup follow the row's own id: the
        // first contact gets _id 1, contact_id 1 and lookup lookup1.
        row.put("contact_id", id);
        row.put("raw_contact_id", id);
        row.put("lookup", "lookup" + id);
        ContactsProvider.db.update("contacts", row, "_id = ?", new String[] {String.valueOf(id)});
    }

    // Runs one step against the service's windows or the top screen.
    private void step(String key, String value) throws Exception {
        // Service steps go first; serviceStep() returns false for anything else, including @touch
        // on a view rather than an edge.
        if (serviceStep(key, value)) return;
        Screen top = stack.peek();
        // With no screen at all, an empty entry lets steps that only search service windows still
        // run; an outside screen on top allows only @back and @result.
        if (top == null) top = new Screen(null, null, false);
        else if (top.controller == null && !key.equals("@back") && !key.equals("@result")) {
            throw new IllegalStateException("the screen on top is outside the app (" + describe(top.intent) + "): @back or @result first");
        }
        switch (key) {
            case "@click" -> {
                // "id:n" taps the view of that id at position n (0 is the first) when several show.
                String[] idAt = value.split(":");
                int id = app.getResources().getIdentifier(idAt[0], "id", app.getPackageName());
                // id:n counts only views with that id: @click=ok:1 passes over the first match and
                // takes the second. The counter sits in an array so the lambda can change it.
                int[] skip = {idAt.length > 1 ? Integer.parseInt(idAt[1]) : 0};
                View view = find(v -> v.getId() == id && id != 0 && skip[0]-- == 0);
                // When no shown view has the id, a toolbar or options menu item with that id is
                // tried.
                if (view != null) view.performClick();
                else if (!menu(item -> item.getItemId() == id)) throw new IllegalStateException("no view or menu item with id " + value);
            }
            case "@tap" -> {
                // The text must match whole and exactly; the first such view wins, searching
                // service windows first and then the screen's windows from the top one down.
                View view = find(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(value));
                if (view == null) {
                    if (!menu(item -> value.equals(String.valueOf(item.getTitle())))) throw new IllegalStateException("nothing shown reads \"" + value + "\"");
                    return;
                }
                // Climbs to the nearest view that reacts to a tap: one with a click listener, a
                // compound button, or a row of an AdapterView, stopping at the root.
                while (!view.hasOnClickListeners() && !(view instanceof CompoundButton)
                        && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                // A row of an AdapterView goes through performItemClick, so its
                // OnItemClickListener gets the position and an id.
                if (view.getParent() instanceof AdapterView<?> list) {
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
            }
            case "@item", "@drag" -> {
                // The row at a position of a list (0 is the first): tapped, or long-pressed and
                // dragged onto the row at another position.
                String[] parts = value.split(":");
                // Given as list:2 for @item, and list:0:3 or list:0:trash for @drag.
                int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
                // With no id name ("@item=:n"), the first list shown, in the dialog on top first.
                ViewGroup list = (ViewGroup) Objects.requireNonNull(find(v -> parts[0].isEmpty() ? v instanceof AdapterView : v.getId() == id && id != 0), "no list with id " + parts[0]);
                if (list instanceof android.widget.Spinner spinner) {
                    // A drop-down list: the entry at that position is picked.
                    spinner.setSelection(Integer.parseInt(parts[1]));
                    return;
                }
                // A missing list or row throws NullPointerException, which fails the test rather
                // than ending the steps. The position is a child index, so it counts the rows laid
                // out now: in a scrolled list 0 is the first row on screen.
                View row = Objects.requireNonNull(list.getChildAt(Integer.parseInt(parts[1])), "no row " + parts[1]);
                if (key.equals("@item")) {
                    // An AdapterView gets the row's adapter position; any other list, such as a
                    // RecyclerView, gets a click on the row.
                    if (list instanceof AdapterView<?> adapterView) adapterView.performItemClick(row, adapterView.getPositionForView(row), row.getId());
                    else row.performClick();
                    return;
                }
                // The drop goes onto a row, or onto the screen's view of that id name.
                int targetId = app.getResources().getIdentifier(parts[2], "id", app.getPackageName());
                // A target of digits is another row of the same list, and anything else is a view
                // of the top screen found by id name.
                View target = parts[2].matches("\\d+") ? list.getChildAt(Integer.parseInt(parts[2])) : stack.peek().activity().findViewById(targetId);
                Objects.requireNonNull(target, "no row or view " + parts[2]);
                int[] at = new int[2], origin = new int[2];
                target.getLocationOnScreen(at);
                list.getLocationOnScreen(origin);
                // The drop point lies 5 pixels inside the target's top-left corner, in the list's
                // coordinates: a target at 100,400 on screen over a list at 0,300 gives 105,105.
                float x = at[0] - origin[0] + 5, y = at[1] - origin[1] + 5;
                long time = android.os.SystemClock.uptimeMillis();
                // The press starts 5 pixels inside the dragged row; getX and getY are already
                // relative to the list.
                list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
                // Moves the main looper past the long-press timeout, so the long press fires and
                // the drag starts before the finger moves.
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
                // One move straight to the drop point, then the lift there.
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_MOVE, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, x, y, 0));
            }
            case "@seek", "@touch" -> {
                // A seek bar moved to a value; or a finger put down on a view at x,y (pixels in the
                // view), moved through the next points and lifted at the last.
                String[] parts = value.split(":");
                // Given as bar:40 for @seek, or view:10,10:60,10:110,10 for @touch.
                int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
                View view = Objects.requireNonNull(find(v -> v.getId() == id && id != 0), "no view with id " + parts[0]);
                // x lies between the paddings in proportion to the value: a width of 300, paddings
                // of 10, a range of 0..100 and a value of 40 give 10 + 280*40/100 = 122.
                if (view instanceof android.widget.SeekBar bar) {
                    // Dragged to that value and let go there.
                    float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                            * (Float.parseFloat(parts[1]) - bar.getMin()) / (bar.getMax() - bar.getMin());
                    long time = android.os.SystemClock.uptimeMillis();
                    // Pressed and lifted at that x, halfway down the bar, 100 ms apart.
                    bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
                    bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
                    return;
                }
                long time = android.os.SystemClock.uptimeMillis();
                for (int i = 1; i < parts.length; i++) {
                    String[] xy = parts[i].split(",");
                    // The first point goes down, the last goes up and those between move, each
                    // event 50 ms after the one before; a single point only goes down and the
                    // finger stays there.
                    int action = i == 1 ? MotionEvent.ACTION_DOWN : i == parts.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50L * i, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
                }
            }
            case "@open" -> {
                // A screen of the app opened from the one on top as the app would open it, e.g. to
                // try a screen behind a pro check: class?key=value&key:int=2 (extras as above).
                String[] classExtras = value.split("\\?", 2);
                // The target's intent is put aside so extra() fills the new one, and it is
                // restored after the start.
                Intent launched = intent;
                intent = new Intent().setClassName(app, classExtras[0]);
                for (String kv : classExtras.length > 1 ? classExtras[1].split("&") : new String[0]) {
                    extra(kv.split("=", 2)[0], kv.split("=", 2)[1]);
                }
                // Started from the top screen; the settle() after the step follows it like any
                // screen the app opens.
                top.activity().startActivity(intent);
                intent = launched;
            }
            case "@type" -> {
                // Split at the first colon only, so the text may hold colons.
                String[] idText = value.split(":", 2);
                int id = app.getResources().getIdentifier(idText[0], "id", app.getPackageName());
                // With no id name ("@type=:text"), the first field shown, in the dialog on top first.
                View view = find(v -> idText[0].isEmpty() ? v instanceof android.widget.EditText : v.getId() == id && id != 0);
                // A SearchView gets the query without submitting it; any other view gets it as its
                // text.
                if (view instanceof SearchView search) search.setQuery(idText[1], false);
                else ((TextView) Objects.requireNonNull(view, "no field with id " + idText[0])).setText(idText[1]);
            }
            case "@folder" -> {
                // No screen of the first commit makes a folder: this turns the slot at that position
                // of the grid being edited into a folder that holds the slot's item.
                io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
                // The default Realm on this thread; the index counts from 0 among the slots of the
                // first grid of type gridFavorite_.
                app.model.Record slot = realm.where(app.model.Node.class).equalTo("type", "gridFavorite_").findFirst()
                        .getSlots().get(Integer.parseInt(value));
                realm.executeTransaction(r -> {
                    // The slot's item moves into its items list before it is cleared, so nothing
                    // the slot held is lost.
                    if (slot.getStage1Item() != null) slot.getItems().add(slot.getStage1Item());
                    slot.setStage1Item(null);
                    slot.setType("folder_");
                });
                // Closed after the write, since the instance was opened only for this step.
                realm.close();
            }
            case "@back" -> {
                // windows() is read only for a screen of the app, since it needs the top activity.
                List<View> windows = top.controller == null ? List.of() : windows();
                if (top.controller == null) {
                    // Leaving an outside screen hands the screen below a cancelled result with no
                    // data.
                    finishOutside(Activity.RESULT_CANCELED, null);
                } else if (windows.size() > 1) {
                    // With a dialog or popup over the screen, the back key goes to the topmost of
                    // them as a down and an up event.
                    windows.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                    windows.get(0).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                } else {
                    top.activity().onBackPressed();
                }
            }
            case "@result" -> {
                // Only an outside screen can answer; a screen of the app on top throws
                // IllegalStateException.
                if (top.controller != null) throw new IllegalStateException("no screen outside the app waits for a result");
                if (ScreenCapture.asks(top.intent)) {
                    // The system's screen capture consent: allow hands over the projection, deny refuses it.
                    boolean allow = value.equals("allow");
                    finishOutside(allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, allow ? ScreenCapture.allowed() : null);
                    return;
                }
                // A path that is no file here and has no leading / is looked up in the device's
                // storage, so @result=Pictures/a.png reads it from there.
                File file = new File(value);
                // A path without a leading / that is no file here is one in the device's storage.
                if (!file.isFile() && !value.startsWith("/")) file = new File(Environment.getExternalStorageDirectory(), value);
                Intent data = new Intent().setData(file.isFile() ? Uri.fromFile(file.getAbsoluteFile()) : Uri.parse(value));
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(top.intent.getAction())) {
                    // The system's permission dialog: allow grants all that it asks, deny none.
                    String[] names = top.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    int[] results = new int[names.length];
                    // Every requested permission is granted through grant(), so the special ones
                    // also turn on their setting; the results array gives the same answer for each
                    // name.
                    for (int i = 0; i < names.length; i++) {
                        if (value.equals("allow")) grant(names[i]);
                        results[i] = value.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    }
                    data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
                }
                // The result code is RESULT_OK even after a denial; for permissions the denial
                // travels in the results array.
                finishOutside(Activity.RESULT_OK, data);
            }
            // An unknown step throws IllegalArgumentException, which is not counted as a step that
            // cannot be done, so the test fails.
            default -> throw new IllegalArgumentException("unknown argument " + key);
        }
    }

    /**
     * The steps on a service's overlay windows: @service=<class> starts one (as the app's switch
     * does); @swipe=<edge>:<left|right|up|down> puts a finger on that edge's strip (edge1, edge2,
     * edge3) and swipes, keeping it down; @touch=<edge>:x,y... puts it down there or moves it
     * through the points (screen pixels); @hold=ms keeps it still that long; @lift=x,y lifts it
     * there; @broadcast=<action> sends that broadcast to the app's receivers; @intent=<action>
     * hands the service an intent; @swipe=<id name>:<left|right> swipes
     * across the bottom of a view of its windows.
     */
    private boolean serviceStep(String key, String value) throws Exception {
        // Returns true when it handled the key, and false when step() must handle it.
        switch (key) {
            // Starts the named service of the app with an intent of its own class, as
            // startService() starts the target.
            case "@service" -> startService(Class.forName(value), new Intent().setClassName(app, value));
            case "@broadcast" -> {
                // The system sends that broadcast: the receivers that the manifest enters for it get it.
                launched = true;
                app.sendBroadcast(new Intent(value));
            }
            case "@accessibility" -> accessibility(value.equals("on"));
            // The running service gets a new start command carrying an intent with that action,
            // with start id 2 each time.
            case "@intent" -> service = serviceController.withIntent(new Intent(value).setClassName(app, service.getClass().getName())).startCommand(0, 2).get();
            case "@swipe" -> {
                String[] parts = value.split(":");
                // A value other than edge1, edge2 or edge3 names a view in the service's windows.
                if (!parts[0].matches("edge[123]")) {
                    // A quick swipe across the bottom of a view of the service's windows, found by its id name.
                    int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
                    View view = Objects.requireNonNull(find(v -> v.getId() == id && id != 0), "no view with id " + parts[0]);
                    // The finger goes down 5 pixels above the view's bottom, in its middle, and
                    // travels 150 pixels in 40 ms, to the left for left and to the right for any
                    // other direction, then lifts.
                    float cx = view.getWidth() / 2f, cy = view.getHeight() - 5, d = parts[1].equals("left") ? -150 : 150;
                    long now = android.os.SystemClock.uptimeMillis();
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx, cy, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, cx + d / 2, cy, 0));
                    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, cx + d, cy, 0));
                    return true;
                }
                // In screen coordinates the finger starts at the strip's centre and moves 30
                // pixels four times, 120 in all: a 40x200 strip at 0,800 swiped right goes down at
                // 20,900 and ends at 140,900.
                View strip = strip(parts[0]);
                int[] at = place(strip);
                float x = at[0] + at[2] / 2f, y = at[1] + at[3] / 2f;
                int dx = parts[1].equals("left") ? -1 : parts[1].equals("right") ? 1 : 0, dy = parts[1].equals("up") ? -1 : parts[1].equals("down") ? 1 : 0;
                touch(strip, MotionEvent.ACTION_DOWN, x, y);
                // No ACTION_UP here: the finger stays down for @hold, @touch or @lift.
                for (int i = 1; i <= 4; i++) touch(strip, MotionEvent.ACTION_MOVE, x + dx * 30 * i, y + dy * 30 * i);
            }
            case "@touch" -> {
                // Only edge values are service touches; any other goes to step()'s @touch on a
                // view.
                if (!value.matches("edge[123]:.*")) return false;
                String[] parts = value.split(":");
                for (int i = 1; i < parts.length; i++) {
                    String[] xy = parts[i].split(",");
                    // Only the first point of a new gesture goes down on the named strip; while a
                    // finger is down, every point moves it on the window it went down on.
                    if (finger == null) touch(strip(parts[0]), MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    else touch(finger, MotionEvent.ACTION_MOVE, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                }
            }
            case "@hold" -> {
                // The finger stays still that long (ms): the app's timers run meanwhile.
                for (long end = System.currentTimeMillis() + Long.parseLong(value); System.currentTimeMillis() < end; ) {
                    // Real time passes in 50 ms turns, each also moving the main looper 50 ms, so
                    // @hold=500 gives about ten turns, and background threads run during the
                    // sleeps.
                    ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                }
            }
            case "@lift" -> {
                // IllegalStateException ends the steps as one that cannot be done.
                if (finger == null) throw new IllegalStateException("no finger is down");
                String[] xy = value.split(",");
                // A move to the lift point first, so the window sees the finger arrive there
                // before it goes up.
                touch(finger, MotionEvent.ACTION_MOVE, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                touch(finger, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /** The strip of an edge (its view's id is 11, 22 or 33). */
    private View strip(String edge) {
        // The digit after edge, times 11, gives the id: edge2 looks for a shown service window
        // with id 22.
        int id = 11 * Integer.parseInt(edge.substring(4));
        for (View window : serviceWindows(false)) if (window.getId() == id) return window;
        throw new IllegalStateException("no strip on " + edge);
    }

    /** A finger on a window at a point of the screen; the window gets it at its own place. */
    private void touch(View window, int action, float x, float y) {
        // The clock is read once, so on ACTION_DOWN the event time and the down time agree.
        long now = android.os.SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            finger = window;
            fingerDown = now;
        }
        int[] at = place(window);
        MotionEvent event = MotionEvent.obtain(fingerDown, now, action, x, y, 0);
        // Screen coordinates become window coordinates: for a window placed at 0,800, the point
        // 20,900 arrives as 20,100.
        event.offsetLocation(-at[0], -at[1]);
        window.dispatchTouchEvent(event);
        // After ACTION_UP no finger is down, so settle() moves time again.
        if (action == MotionEvent.ACTION_UP) finger = null;
        // Each event moves the main looper 20 ms, so the app's gesture timers see time pass even
        // while settle() holds still.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20));
    }

    /** Where the window manager puts a window: its left, top, width and height on the screen. */
    private int[] place(View window) {
        android.view.WindowManager.LayoutParams p = (android.view.WindowManager.LayoutParams) window.getLayoutParams();
        android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // A negative size, MATCH_PARENT or WRAP_CONTENT, counts as the full screen on that axis.
        int w = p.width < 0 ? screen.widthPixels : p.width, h = p.height < 0 ? screen.heightPixels : p.height;
        // START and END become LEFT and RIGHT for a left-to-right layout.
        int g = android.view.Gravity.getAbsoluteGravity(p.gravity, View.LAYOUT_DIRECTION_LTR);
        int across = g & android.view.Gravity.HORIZONTAL_GRAVITY_MASK, down = g & android.view.Gravity.VERTICAL_GRAVITY_MASK;
        // RIGHT measures x inward from the right edge, CENTER_HORIZONTAL centres and then adds x,
        // and anything else is x from the left: a 40-pixel window with gravity RIGHT and x 0 on a
        // 1080-pixel screen sits at 1040. y works the same way with BOTTOM and CENTER_VERTICAL.
        int x = across == android.view.Gravity.RIGHT ? screen.widthPixels - w - p.x : across == android.view.Gravity.CENTER_HORIZONTAL ? (screen.widthPixels - w) / 2 + p.x : p.x;
        int y = down == android.view.Gravity.BOTTOM ? screen.heightPixels - h - p.y : down == android.view.Gravity.CENTER_VERTICAL ? (screen.heightPixels - h) / 2 + p.y : p.y;
        return new int[] {x, y, w, h};
    }

    /** The service's windows, the one on top first; shown ones only, or all. */
    private List<View> serviceWindows(boolean all) {
        List<View> windows = new ArrayList<>();
        // Without a running service there are no overlay windows.
        if (service == null) return windows;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Only windows whose context is the service object itself count; putting each at the
            // front puts the last one added on top.
            if (window.getContext() == service && (all || window.isShown())) windows.add(0, window);
        }
        return windows;
    }

    /** The first shown view that matches, in the window on top first. */
    private View find(java.util.function.Predicate<View> match) {
        // Service windows come first, then the app screen's windows from the top one down; a
        // screen outside the app adds none.
        List<View> all = serviceWindows(false);
        if (!stack.isEmpty() && stack.peek().controller != null) all.addAll(windows());
        for (View window : all) {
            View found = find(window, match);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        // Depth first, a parent before its children; a hidden view and everything under it are
        // skipped.
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a menu item of a toolbar on the screen, or of the screen's options menu. */
    private boolean menu(java.util.function.Predicate<MenuItem> match) {
        Activity activity = stack.peek().activity();
        List<Menu> menus = new ArrayList<>();
        // The predicate adds each android.widget.Toolbar's menu and always answers false, so the
        // search goes through the whole tree without stopping.
        find(activity.getWindow().getDecorView(), v -> v instanceof Toolbar && menus.add(((Toolbar) v).getMenu()) && false);
        // The options menu is built fresh into a popup's empty menu by the activity's own
        // callbacks; prepare runs only when create returns true.
        Menu options = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        if (activity.onCreateOptionsMenu(options)) activity.onPrepareOptionsMenu(options);
        menus.add(options);
        // Only top-level items are matched; items inside submenus are not searched.
        for (Menu menu : menus) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (!match.test(item)) continue;
                // A toolbar item runs through its own menu, and an options item through
                // onOptionsItemSelected.
                if (menu != options) menu.performIdentifierAction(item.getItemId(), 0);
                else activity.onOptionsItemSelected(item);
                return true;
            }
        }
        return false;
    }

    /** The shown windows of the top screen, the one on top first: its dialogs and popups, then the screen. */
    private List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        View screen = stack.peek().activity().getWindow().getDecorView();
        // Starts with the screen's decor view, so after the reverse it comes last.
        List<View> windows = new ArrayList<>(List.of(screen));
        // The windows put over the screen, and the dialogs that it showed before its own window came
        // up (from onCreate).
        for (int i = 0; i < all.size(); i++) {
            // Windows of the service are left out, as are those of other app screens added before
            // this one.
            if (all.get(i) != screen && all.get(i).isShown() && all.get(i).getContext() != service && (i > all.indexOf(screen) || activityOf(all.get(i).getContext()) == stack.peek().activity())) windows.add(all.get(i));
        }
        // Reversed so the last window added comes first: windows added in the order dialog, decor,
        // popup give popup, dialog, decor.
        Collections.reverse(windows);
        return windows;
    }

    // Unwraps context wrappers until it reaches an Activity or a context that wraps nothing, so
    // the result is not always an Activity.
    private static Context activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) context = ((android.content.ContextWrapper) context).getBaseContext();
        return context;
    }

    /** Lets the app run: the main looper, its timers and background threads; then follows the screens it opened or closed. */
    private void settle() throws Exception {
        // Repeats until a pass opens no screen and, if it closes one, leaves none on the stack.
        for (boolean changed = true; changed; ) {
            if (finger != null) {
                // While a finger is down no time passes but what @hold lets pass; what the app
                // opened meanwhile shows all the same.
                ShadowLooper.shadowMainLooper().idle();
            }
            // At least ten turns, and more (up to five seconds) while a background thread of the
            // app (RxJava's, an AsyncTask's, an executor's) is still at work.
            for (int i = 0; finger == null && (i < 10 || (i < 250 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getState() == Thread.State.RUNNABLE
                    && t.getName().matches("Rx.*|AsyncTask.*|pool-.*|.*[Rr]ealm.*")))); i++) {
                // Each turn moves the main looper's clock 50 ms and sleeps 20 ms of real time, so
                // ten turns let 500 ms of app timers run; only RUNNABLE threads with those names
                // extend it, so a waiting or blocked thread counts as done.
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            // Services the app started: those of other packages are only logged, the main service
            // gets a new start command, the first of the app becomes the main service, and any
            // other runs beside it.
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                started.add("service " + describe(s));
                System.out.println("started service: " + describe(s));
                // A service of the app runs, as the system runs it; started again, it gets the intent.
                if (s.getComponent() == null || !app.getPackageName().equals(s.getComponent().getPackageName())) continue;
                String name = s.getComponent().getClassName();
                if (service != null && service.getClass().getName().equals(name)) {
                    // A repeated start reaches the same instance with the new intent and start id
                    // 2.
                    service = serviceController.withIntent(s).startCommand(0, 2).get();
                } else if (service == null) {
                    // startService() settles again from inside this pass before the queue is read
                    // further.
                    startService(Class.forName(name), s);
                } else if (others.containsKey(name)) {
                    others.get(name).withIntent(s).startCommand(0, 2);
                } else {
                    // Another service of the app runs beside the first one.
                    System.out.println("started: " + name);
                    others.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), s).create().startCommand(0, 1));
                    running();
                    printForeground(others.get(name).get());
                }
            }
            // A stopped service is destroyed and dropped, and the running list is updated; stops
            // of services not tracked here are only logged.
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
                System.out.println("stopped service: " + describe(s));
                if (service != null && s.getComponent() != null && service.getClass().getName().equals(s.getComponent().getClassName())) {
                    serviceController.destroy();
                    service = null;
                    running();
                } else if (s.getComponent() != null && others.containsKey(s.getComponent().getClassName())) {
                    others.remove(s.getComponent().getClassName()).destroy();
                    running();
                }
            }
            printGlobalActions();
            changed = false;
            List<Intent> activities = new ArrayList<>();
            // Each intent is put at the front, so the list is the queue's order reversed.
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) activities.add(0, s);
            List<Intent> forResult = new ArrayList<>();
            // Requests for a result are read from the topmost screen of the app; a plain
            // startActivity is recorded with request code -1, so only codes from 0 up count.
            Activity any = stack.stream().map(Screen::activity).filter(Objects::nonNull).findFirst().orElse(null);
            for (ShadowActivity.IntentForResult r; any != null && (r = shadowOf(any).getNextStartedActivityForResult()) != null; ) {
                if (r.requestCode >= 0) forResult.add(r.intent);
            }
            for (Intent s : activities) {
                // An activity counts as asked for a result when a request matches it by
                // filterEquals, which compares action, data, type, component and categories but
                // not extras.
                boolean asked = forResult.stream().anyMatch(s::filterEquals);
                started.add("activity " + describe(s) + (asked ? " (for a result)" : ""));
                System.out.println("started activity: " + describe(s) + (asked ? " (for a result)" : ""));
                // Each new screen opens on top of the one followed before it.
                follow(s, asked);
                changed = true;
            }
            Screen top = stack.peek();
            // Only the top screen is checked for finishing, with one pop per pass; the loop runs
            // again while screens remain, so a chain of finishing screens closes in turn.
            if (top != null && top.controller != null && top.activity().isFinishing()) {
                stack.pop();
                ShadowActivity result = shadowOf(top.activity());
                System.out.println("finished: " + top.activity().getClass().getName()
                        + (top.forResult ? " with result " + result.getResultCode() + " " + describe(result.getResultIntent()) : ""));
                // Torn down in lifecycle order before the screen below comes back.
                top.controller.pause().stop().destroy();
                back(top, result.getResultCode(), result.getResultIntent());
                changed = !stack.isEmpty();
            }
        }
    }

    // Puts a started activity on the stack, running it if it belongs to the app.
    private void follow(Intent opened, boolean forResult) throws Exception {
        Screen parent = stack.peek();
        // Resolved through the package manager, so an intent without a class finds the app's
        // activity or a host app's.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(opened, 0);
        if (parent != null && parent.controller != null) {
            // The screen that opened it is paused and stopped; if it has also finished, it is
            // destroyed and taken off the stack here.
            parent.controller.pause().stop();
            if (parent.activity().isFinishing()) {
                stack.pop();
                parent.controller.destroy();
            }
        }
        // Only activities of the app run; anything else, including an intent that nothing
        // resolves, becomes an outside screen that waits for @back or @result.
        if (resolved != null && app.getPackageName().equals(resolved.activityInfo.packageName)) {
            Class<? extends Activity> type = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
            stack.push(new Screen(Robolectric.buildActivity(type, opened).setup(), opened, forResult));
        } else {
            stack.push(new Screen(null, opened, forResult));
            String pkg = resolved == null ? null : resolved.activityInfo.packageName;
            // A create-shortcut request to a @shortcut host is answered at once with its name, an
            // intent viewing package.ShortcutTarget and a blank 48x48 icon.
            if (Intent.ACTION_CREATE_SHORTCUT.equals(opened.getAction()) && shortcutApps.containsKey(pkg)) {
                // A shortcut app of the host answers at once with its shortcut.
                Intent shortcut = new Intent()
                        .putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutApps.get(pkg))
                        .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW).setClassName(pkg, pkg + ".ShortcutTarget"))
                        .putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
                finishOutside(Activity.RESULT_OK, shortcut);
            }
        }
    }

    private void finishOutside(int code, Intent data) {
        // Takes the top screen, which is the outside one, and returns to the screen under it.
        Screen top = stack.pop();
        System.out.println("back from outside the app: " + describe(top.intent) + (top.forResult ? " with result " + code + " " + describe(data) : ""));
        back(top, code, data);
    }

    /** Returns to the screen under the closed one, handing it the result it asked for. */
    private void back(Screen closed, int code, Intent data) {
        Screen parent = stack.peek();
        // An empty stack leaves nothing to return to.
        if (parent == null) {
            System.out.println("the app has no screen left");
            return;
        }
        // An outside screen below gets nothing; it waits for its own @back or @result.
        if (parent.controller == null) return;
        // restart() runs onRestart and onStart; the result is handed over before resume, the order
        // in which the platform calls onActivityResult.
        parent.controller.restart();
        if (closed.forResult) shadowOf(parent.activity()).receiveResult(closed.intent, code, data);
        parent.controller.resume();
    }

    private void printEnd() throws Exception {
        Screen top = stack.peek();
        // Notes an outside screen on top, or no screen at all when no service runs either.
        if (top == null || top.controller == null) {
            if (top != null || service == null) System.out.println(top == null ? "no screen is open" : "on top, outside the app: " + describe(top.intent));
        }
        Activity activity = null;
        // The topmost screen of the app, even if outside screens lie over it.
        for (Screen s : stack) if (activity == null) activity = s.activity();
        if (activity != null) {
            System.out.println("screen: " + activity.getClass().getName());
            while (stack.peek().controller == null) stack.pop();
            // Outside screens above it were popped first, since windows() reads the top of the
            // stack; the run is over, so the stack is not used again.
            List<View> windows = windows();
            // The last entry is the screen itself, and the rest are windows over it, top first.
            View root = windows.remove(windows.size() - 1);
            print(root, "");
            for (View window : windows) {
                System.out.println("window over it:");
                print(window, "  ");
            }
            // Drawn at the decor view's laid-out size and written to target/<class>.png under the
            // working directory.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen image: " + png.getAbsolutePath());
        }
        int n = 0;
        // Every overlay window is printed with its place, hidden ones included, but only shown
        // ones are drawn.
        for (View window : serviceWindows(true)) {
            int[] at = place(window);
            System.out.println("overlay window " + at[2] + "x" + at[3] + " at " + at[0] + "," + at[1] + (window.getVisibility() != View.VISIBLE ? " hidden" : "") + ":");
            print(window, "  ");
            if (!window.isShown()) continue;
            // Measured and laid out exactly at the placed size first, so the drawing has the
            // window's size.
            window.measure(View.MeasureSpec.makeMeasureSpec(at[2], View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(at[3], View.MeasureSpec.EXACTLY));
            window.layout(0, 0, at[2], at[3]);
            Bitmap bitmap = Bitmap.createBitmap(at[2], at[3], Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // Files are numbered from 1 in list order, top window first.
            File png = new File("target/" + service.getClass().getSimpleName() + "-" + (++n) + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("overlay image: " + png.getAbsolutePath());
        }
        for (String s : started) System.out.println("started during the run: " + s);
        // The files in the device's storage (the app's own folders lie in it or beside it), a picture with its size.
        java.util.Set<java.nio.file.Path> files = new java.util.TreeSet<>();
        // Both roots are walked; the set keeps the paths sorted and drops a file that is found
        // under both.
        for (File root : new File[] {Environment.getExternalStorageDirectory(), app.getExternalFilesDir(null)}) {
            if (!root.isDirectory()) continue;
            try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(root.toPath())) {
                walk.filter(Files::isRegularFile).forEach(files::add);
            }
        }
        for (java.nio.file.Path file : files) {
            android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
            // Only the bounds are decoded; a positive width marks a picture, printed e.g. as 2048
            // bytes, image/png 48x48.
            bounds.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(file.toString(), bounds);
            System.out.println("file on the device: " + file + " (" + Files.size(file) + " bytes"
                    + (bounds.outWidth > 0 ? ", " + bounds.outMimeType + " " + bounds.outWidth + "x" + bounds.outHeight : "") + ")");
        }
        // ShadowToast keeps the message in a private field named text, which is read by
        // reflection.
        Field text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            System.out.println("toast: \"" + text.get(Shadow.extract(toast)) + "\"");
        }
        // Realm's static STORES map is read by reflection; each store's tables map holds lists of
        // objects, printed one per line.
        Field stores = io.realm.Realm.class.getDeclaredField("STORES");
        stores.setAccessible(true);
        for (Map.Entry<?, ?> store : ((Map<?, ?>) stores.get(null)).entrySet()) {
            Field tables = store.getValue().getClass().getDeclaredField("tables");
            tables.setAccessible(true);
            for (Map.Entry<?, ?> table : ((Map<?, ?>) tables.get(store.getValue())).entrySet()) {
                for (Object o : (List<?>) table.getValue()) System.out.println("realm " + store.getKey() + ": " + describeObject(o));
            }
        }
        prefs().forEach((file, values) -> values.forEach((key, value) -> {
            // Only keys that are new or whose value changed since the snapshot print, with the old
            // value when there was one; removed keys do not print.
            Map<String, ?> before = prefsBefore.getOrDefault(file, Map.of());
            if (!Objects.equals(before.get(key), value) || !before.containsKey(key)) {
                System.out.println("preference " + file + ": " + key + " = " + value + (before.containsKey(key) ? " (was " + before.get(key) + ")" : ""));
            }
        }));
    }

    /** Every shared preferences file the app opened, with its values. */
    private static Map<String, Map<String, ?>> prefs() throws Exception {
        // ContextImpl's static cache maps each package to the files opened through a context and
        // their SharedPreferences, so a file the app never opened is absent.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        Map<String, Map<String, ?>> all = new TreeMap<>();
        Map<?, ?> packages = (Map<?, ?>) cache.get(null);
        // Null until any preferences file is opened, in which case the result is empty.
        if (packages == null) return all;
        for (Object files : packages.values()) {
            for (Map.Entry<?, ?> file : ((Map<?, ?>) files).entrySet()) {
                // Keyed by file name without .xml; the values are copied into a TreeMap so they
                // print in key order.
                all.put(((File) file.getKey()).getName().replace(".xml", ""), new TreeMap<>(((SharedPreferences) file.getValue()).getAll()));
            }
        }
        return all;
    }

    private static String describe(Intent intent) {
        // A missing result or data prints as no data.
        if (intent == null) return "no data";
        // Starts with the class if there is one, else the action, else the word intent: an intent
        // for a.B with action x.Y and extra n=2 prints a.B x.Y n=2.
        StringBuilder s = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getAction() != null ? intent.getAction() : "intent");
        if (intent.getComponent() != null && intent.getAction() != null) s.append(" ").append(intent.getAction());
        if (intent.getCategories() != null) s.append(" ").append(new java.util.TreeSet<>(intent.getCategories()));
        if (intent.getData() != null) s.append(" ").append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Extras in key order; arrays print their elements, and a nested intent is described
            // in brackets.
            for (String key : new java.util.TreeSet<>(extras.keySet())) {
                Object v = extras.get(key);
                s.append(" ").append(key).append('=').append(v instanceof Object[] a ? java.util.Arrays.toString(a) : v instanceof int[] a ? java.util.Arrays.toString(a)
                        : v instanceof Intent i ? "[" + describe(i) + "]" : v);
            }
        }
        return s.toString();
    }

    private static String describeObject(Object o) throws IllegalAccessException {
        StringBuilder s = new StringBuilder(o.getClass().getSimpleName()).append(" {");
        // Fields of the object's class and of each superclass below RealmObject, with static ones
        // skipped.
        for (Class<?> c = o.getClass(); c != io.realm.RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                s.append(' ').append(f.getName()).append('=').append(value(f.get(o)));
            }
        }
        return s.append(" }").toString();
    }

    private static String value(Object v) throws IllegalAccessException {
        // A byte array prints only its length, e.g. 3 bytes.
        if (v instanceof byte[] bytes) return bytes.length + " bytes";
        if (v instanceof io.realm.RealmList<?> list) {
            List<String> items = new ArrayList<>();
            for (Object e : list) items.add(value(e));
            return items.toString();
        }
        // A linked object prints its class and the non-null String fields its own class declares,
        // without following its links, so cycles end here; one holding the texts a and b prints as
        // its class name followed by [a, b].
        if (v instanceof io.realm.RealmObject) {
            // A linked object: its class and the texts it holds.
            List<String> texts = new ArrayList<>();
            for (Field f : v.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getType() == String.class && f.get(v) != null) texts.add((String) f.get(v));
            }
            return v.getClass().getSimpleName() + texts;
        }
        return String.valueOf(v);
    }

    // Prints a view and its subtree, one line each with its class, id name, text, solid background
    // colour and states.
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids made in code have no resource name and print as numbers.
        if (view.getId() != View.NO_ID) {
            String name;
            try {
                name = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name = String.valueOf(view.getId());
            }
            line.append(" #").append(name);
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        Drawable background = view.getBackground();
        // A solid background prints its colour as six hex digits without alpha: 0xFF336699 prints
        // as #336699.
        if (background instanceof ColorDrawable color) line.append(String.format(" background #%06X", color.getColor() & 0xFFFFFF));
        if (background instanceof GradientDrawable shape && shape.getColor() != null) {
            line.append(String.format(" background #%06X", shape.getColor().getDefaultColor() & 0xFFFFFF));
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(" hidden");
        }
        System.out.println(line);
        // Children print two spaces deeper, and unlike find() hidden ones are included.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The host's contacts provider: one table that answers the contacts, phone and data queries. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Shared by the provider and contact(); null until setupContentProvider() runs onCreate().
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database that lasts for the run.
            db = SQLiteDatabase.create(null);
            // One table with the columns of the contacts, phone and data queries; the defaults
            // give each inserted row the phone mimetype and has_phone_number 1.
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, raw_contact_id INTEGER, lookup TEXT,"
                    + " display_name TEXT, display_name_primary TEXT, display_name_alt TEXT, sort_key TEXT, data1 TEXT, number TEXT,"
                    + " data2 INTEGER DEFAULT 2, data3 TEXT, type INTEGER DEFAULT 2, label TEXT, has_phone_number INTEGER DEFAULT 1,"
                    + " mimetype TEXT DEFAULT 'vnd.android.cursor.item/phone_v2', photo_id INTEGER, photo_uri TEXT, photo_thumb_uri TEXT,"
                    + " starred INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0, in_visible_group INTEGER DEFAULT 1)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<String> segments = uri.getPathSegments();
            String where = selection;
            List<String> whereArgs = new ArrayList<>(args == null ? List.of() : List.of(args));
            // A path ending in filter/<text> adds display_name LIKE %text%, so contacts/filter/an
            // matches names containing an; a path ending in digits adds _id = those digits. The
            // caller's own selection stays in brackets, ANDed in front.
            if (segments.size() > 1 && segments.get(segments.size() - 2).equals("filter")) {
                where = (where == null ? "" : "(" + where + ") AND ") + "display_name LIKE ?";
                whereArgs.add("%" + uri.getLastPathSegment() + "%");
            } else if (!segments.isEmpty() && segments.get(segments.size() - 1).matches("\\d+")) {
                where = (where == null ? "" : "(" + where + ") AND ") + "_id = ?";
                whereArgs.add(uri.getLastPathSegment());
            }
            // The columns asked for must be in the table; groupBy and having are unused.
            return db.query("contacts", projection, where, whereArgs.toArray(new String[0]), null, null, sortOrder);
        }

        /**
         * Writes through the resolver do nothing: insert gives null, and delete and update give 0,
         * so contacts only come in through contact().
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
