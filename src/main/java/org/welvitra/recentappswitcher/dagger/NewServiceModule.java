package org.welvitra.recentappswitcher.dagger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmList;

import app.ids.AppConstants;
import app.ids.RealmHelper;
import app.model.Batch;
import app.model.Node;
import app.model.StageItem;

import org.welvitra.recentappswitcher.dagger.scope.ActivityScope;
import org.welvitra.recentappswitcher.edgeService.EdgeInteractor;
import org.welvitra.recentappswitcher.edgeService.EdgePresenter;

/**
 * What the edge overlay service is built from: its edges and their trigger strips (a view and its
 * window for each), the window that panels open in, and the settings it reads.
 */
@Module
public class NewServiceModule {
    private final Context context;

    public NewServiceModule(Context context) {
        this.context = context;
    }

    /** The window that panels open in: the whole screen, over the other apps. */
    @Provides
    @ActivityScope
    WindowManager.LayoutParams gridParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, AppConstants.overlayWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    @Provides
    @ActivityScope
    FrameLayout clockParentsView() {
        return new FrameLayout(context);
    }

    @Provides
    @ActivityScope
    Realm realm() {
        return Realm.getDefaultInstance();
    }

    @Provides
    Batch edge1(Realm realm) {
        return realm.where(Batch.class).equalTo("label", "edge1").findFirst();
    }

    @Provides
    Batch edge2(Realm realm) {
        return realm.where(Batch.class).equalTo("label", "edge2").findFirst();
    }

    @Provides
    Batch edge3(Realm realm) {
        return realm.where(Batch.class).equalTo("label", "edge3").findFirst();
    }

    /** Pixels per dp. */
    @Provides
    float mScale() {
        return context.getResources().getDisplayMetrics().density;
    }

    @Provides
    View edge1View(Batch edge, float mScale) {
        return edgeView(11, edge, edge != null ? edge.getGuideColor() : Color.TRANSPARENT);
    }

    /** The colour of the edges' guide, the border that shows where a strip lies. */
    @Provides
    int guideColor(SharedPreferences shared) {
        return shared.getInt("color_border_edge_key", Color.GREEN);
    }

    @Provides
    View edge2View(Batch edge, float mScale, int guideColor) {
        return edgeView(22, edge, guideColor);
    }

    @Provides
    View edge3View(Batch edge, float mScale, int guideColor) {
        return edgeView(33, edge, guideColor);
    }

    /** A trigger strip: its id says which edge it is; it shows the guide colour when the edge's guide is on. */
    private View edgeView(int id, Batch edge, int guideColor) {
        View view = new View(context);
        view.setId(id);
        if (edge != null && edge.isUseGuide()) view.setBackgroundColor(guideColor);
        return view;
    }

    /** The home screen app, whose own screen is no recent app. */
    @Provides
    String launcherPackageName() {
        ResolveInfo home = context.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        return home != null && home.activityInfo != null ? home.activityInfo.packageName : "";
    }

    /** The blacklist's apps: no panel opens over them. */
    @Provides
    RealmList<StageItem> excludeSet(Realm realm) {
        Node blackList = realm.where(Node.class).equalTo("type", "blackList_").findFirst();
        return blackList != null && blackList.getItems() != null ? (RealmList) blackList.getItems() : new RealmList<StageItem>();
    }

    @Provides
    WindowManager.LayoutParams edge1Para(float mScale, Batch edge) {
        return edgeParams(mScale, edge);
    }

    @Provides
    WindowManager.LayoutParams edge2Para(float mScale, Batch edge) {
        return edgeParams(mScale, edge);
    }

    @Provides
    WindowManager.LayoutParams edge3Para(float mScale, Batch edge) {
        return edgeParams(mScale, edge);
    }

    /**
     * A strip's window: on its edge's side (the position's tens: 1 right, 2 left, 3 bottom) at its
     * place (the units: 0 top, 1 middle, 2 bottom, or left, middle, right along the bottom),
     * moved along the edge by its offset; its sensitivity thick and its length long, in dp.
     */
    private WindowManager.LayoutParams edgeParams(float scale, Batch edge) {
        int position = edge != null ? edge.getPosition() : 11;
        int thickness = Math.round((edge != null && edge.getSensitivity() > 0 ? edge.getSensitivity() : AppConstants.DEFAULT_EDGE_SIZE) * scale);
        int length = Math.round((edge != null && edge.getLength() > 0 ? edge.getLength() : 150) * scale);
        int offset = Math.round((edge != null ? edge.getOffset() : 0) * scale);
        boolean bottom = RealmHelper.getEdgeState(position) == 3;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(bottom ? length : thickness, bottom ? thickness : length,
                AppConstants.overlayWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        int side = RealmHelper.getEdgeState(position) == 2 ? Gravity.LEFT : bottom ? Gravity.BOTTOM : Gravity.RIGHT;
        int[] along = bottom ? new int[]{Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}
                : new int[]{Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
        params.gravity = side | along[Math.min(2, Math.max(0, position % 10))];
        if (bottom) params.x = offset;
        else params.y = offset;
        return params;
    }

    @Provides
    WindowManager windowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** How long the finger stays on an item before it counts as a long press, in ms. */
    @Provides
    int holdTime(SharedPreferences shared) {
        return shared.getInt("hold_time", 800);
    }

    @Provides
    boolean openFolderDelay(SharedPreferences shared) {
        return shared.getBoolean("open_folder_delay", true);
    }

    @Provides
    float iconScale(SharedPreferences shared) {
        return shared.getFloat("icon_scale", 1f);
    }

    @Provides
    int animationTime(SharedPreferences shared) {
        return shared.getInt("animation_time", 250);
    }

    @Provides
    int sizeIndicateText(SharedPreferences shared) {
        return shared.getInt("sizeIndicateText", 14);
    }

    @Provides
    boolean useAnimation(SharedPreferences shared) {
        return !shared.getBoolean("disable_background_animation", true);
    }

    @Provides
    boolean useTransition(SharedPreferences shared) {
        return shared.getBoolean("useTransition", false);
    }

    @Provides
    int backgroundColor(SharedPreferences shared) {
        return shared.getInt("background_color", AppConstants.colorScrim);
    }

    @Provides
    int backgroundClock(SharedPreferences shared) {
        return shared.getInt("background_clock", AppConstants.colorWhite);
    }

    @Provides
    int backgroundColorPanel(SharedPreferences shared) {
        return shared.getInt("background_panel", AppConstants.colorTooltipBackground);
    }

    @Provides
    int backgroundColorSearch(SharedPreferences shared) {
        return shared.getInt("background_search", AppConstants.colorBlueGrey);
    }

    @Provides
    int backgroundColorBarPanel(SharedPreferences shared) {
        return shared.getInt("background_bar_panel", AppConstants.colorTeal);
    }

    @Provides
    int setSizeClock(SharedPreferences shared) {
        return shared.getInt("size_clock", 1);
    }

    @Provides
    @ActivityScope
    EdgeInteractor model(float mScale, float iconScale, String launcherPackageName, Batch edge1, Batch edge2, Batch edge3) {
        return new EdgeInteractor(mScale, iconScale, launcherPackageName, edge1, edge2, edge3);
    }

    /** The presenter waits the hold time before a still finger counts as a long press. */
    @Provides
    @ActivityScope
    EdgePresenter presenter(EdgeInteractor model, SharedPreferences shared) {
        return new EdgePresenter(model, holdTime(shared));
    }
}
