/*
 * Hosts the main screen, built by injectDependencies and setupLayout and then driven by
 * MainPresenter through the MainScreen callbacks. loadSettings and setServiceEnabled keep the
 * switch, the serviceOn field and the running services in step. showSetup seeds the database
 * through MainModel, and onScreenReady fills the pager. A tap on the service switch does two
 * things: it emits the new checked state on toggles, which observeToggle exposes, and it asks the
 * presenter to toggle the setting. Tab icons and pager pages share indexes 0 to 3.
 */
package org.welvitra.recentappswitcher.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import io.reactivex.processors.PublishProcessor;

import app.binding.MainDrawerBinding;
import app.di.ActivityModule;
import app.edge.EdgeSettingsFragment;
import app.edge.EdgeSettingsStore;
import app.ids.ColorIds;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.ids.StringResIds;
import app.injection.MainComponentFactory;
import app.injection.MainModule;
import app.mvp.BaseActivity;
import app.search.BluetoothFragment;
import app.search.CacheClearFragment;
import app.session.MainController;
import app.settings.SettingsFragment;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.Utility;
import org.welvitra.recentappswitcher.main.about.AboutViewController;
import org.welvitra.recentappswitcher.main.moreSetting.MoreSettingViewController;

/**
 * The main screen: a drawer, a toolbar with the switch of the edge service and a menu (more
 * settings, About), four tabs (the three edges and General) and an ad banner for the free version. MainPresenter decides what the
 * screen shows as it starts; the switch goes through the presenter.
 */
public class MainView extends BaseActivity implements MainPresenter.MainScreen, ColorPickerDialogListener {
    /**
     * Item ids counted from Menu.FIRST, so onOptionsItemSelected can tell the two added items
     * apart.
     */
    private static final int MENU_MORE_SETTINGS = Menu.FIRST;
    private static final int MENU_ABOUT = Menu.FIRST + 1;

    /**
     * Filled by the component in injectDependencies. controller places the overlay fragments, and
     * preferences backs the guide colour stores.
     */
    MainController controller;
    SharedPreferences preferences;

    MainDrawerBinding binding;
    SwitchCompat serviceSwitch;
    ImageView[] tabs;
    /**
     * The service state this screen last read or set. isEnabled reports this field, while
     * isRunning asks RealmHelper for the live state.
     */
    boolean serviceOn;
    final PublishProcessor<Boolean> toggles = PublishProcessor.create();

    @Override
    protected void injectDependencies() {
        MainComponentFactory.builder()
                .setAppModule(new ActivityModule(this))
                .setFragmentModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setupLayout() {
        binding = MainDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.mainContent.toolbar);
        binding.mainContent.toolbar.setNavigationOnClickListener(v -> {
            if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) binding.drawerLayout.closeDrawer(binding.navigationView);
            else binding.drawerLayout.openDrawer(binding.navigationView);
        });
        serviceSwitch = findViewById(ResourceIds.serviceSwitch);
        serviceSwitch.setOnClickListener(v -> {
            // The new state is emitted first, so a subscriber that receives it on this thread sees
            // it before toggleSetting runs.
            toggles.onNext(serviceSwitch.isChecked());
            ((MainPresenter) presenter).toggleSetting();
        });
        tabs = new ImageView[]{binding.mainContent.tabIconOne, binding.mainContent.tabIconTwo,
                binding.mainContent.tabIconThree, binding.mainContent.tabIconFour};
        for (int i = 0; i < tabs.length; i++) {
            int tab = i;
            tabs[i].setOnClickListener(v -> selectTab(tab));
        }
        // When Utility.isFree holds, the ad SDK is started and a banner is requested; otherwise
        // the ad view is taken out of the layout.
        if (Utility.isFree(this)) {
            MobileAds.initialize(this, status -> { });
            binding.mainContent.adView.loadAd(new AdRequest.Builder().build());
        } else {
            binding.mainContent.adView.setVisibility(View.GONE);
        }
    }

    /** Edges 2 and 3 are for the pro version: a free user is told so and stays on the tab shown. */
    void selectTab(int tab) {
        // Indexes 1 and 2 hold the edge2 and edge3 pages of onScreenReady's adapter.
        // Utility.isLocked decides, and the early return leaves the pager and the icon colours
        // untouched.
        if ((tab == 1 || tab == 2) && Utility.isLocked(this)) {
            Utility.showProOnlyDialog(this);
            return;
        }
        binding.mainContent.viewPager.setCurrentItem(tab);
        // Every icon is repainted, so the icon selected before loses its highlight.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundColor(getResources().getColor(i == tab ? ColorIds.tabSelected : ColorIds.tabBackground));
        }
    }

    @Override
    public void loadSettings() {
        serviceOn = RealmHelper.isServiceRunning(this);
        serviceSwitch.setChecked(serviceOn);
    }

    @Override
    public void showPermissionPrompt() {
        // The request is made only when RealmHelper reports the permission missing, so on a device
        // that has granted it this does nothing.
        if (!RealmHelper.isPermissionGranted(this)) RealmHelper.showPermissionRequest(this);
    }

    @Override
    public boolean isRunning() {
        return RealmHelper.isServiceRunning(this);
    }

    @Override
    public void showIntro() {
        binding.mainContent.toolbar.setSubtitle(StringResIds.mainIntro);
    }

    @Override
    public void hideIntro() {
        binding.mainContent.toolbar.setSubtitle(null);
    }

    @Override
    public void showSetup() {
        // A new MainModel is made on each call; setUp itself skips the work once the stored status
        // is complete.
        new MainModel().setUp(this);
    }

    /** The tabs, and the helpers that store the action items and clear the search cache. */
    @Override
    public void onScreenReady() {
        binding.mainContent.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 become edge1 to edge3, the same labels MainModel gives the edge
                // records; position 3 is the general settings page.
                return position < 3 ? EdgeSettingsFragment.newInstance("edge" + (position + 1)) : new SettingsFragment();
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
        selectTab(0);
        controller.show(ResourceIds.overlay_frame, new BluetoothFragment(), "bluetooth");
        controller.show(ResourceIds.overlay_frame, new CacheClearFragment(), "cacheClear");
    }

    @Override
    public PublishProcessor observeToggle() {
        return toggles;
    }

    @Override
    public boolean isEnabled() {
        return serviceOn;
    }

    /** While the service is being switched, the switch takes no taps. */
    @Override
    public void setEnabled(boolean enabled) {
        serviceSwitch.setEnabled(enabled);
    }

    @Override
    public void setServiceEnabled(boolean enabled) {
        // The services are started or stopped before the switch is updated. The switch is then
        // enabled again, undoing the setEnabled(false) made while switching.
        serviceOn = enabled;
        if (enabled) RealmHelper.startServices(this);
        else RealmHelper.stopServices(this);
        serviceSwitch.setChecked(enabled);
        serviceSwitch.setEnabled(true);
    }

    /** The screens that no tab opens: the more settings and About, from the toolbar's menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_MORE_SETTINGS, Menu.NONE, R.string.more_setting_title);
        menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.about_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unknown ids go to the superclass, whose result is returned; both items added here report
        // the selection as handled.
        if (item.getItemId() == MENU_MORE_SETTINGS) startActivity(new Intent(this, MoreSettingViewController.class));
        else if (item.getItemId() == MENU_ABOUT) startActivity(new Intent(this, AboutViewController.class));
        else return super.onOptionsItemSelected(item);
        return true;
    }

    /** The guide colour picked on an edge's tab; the dialog's id is the edge's number. */
    @Override
    public void onColorSelected(int dialogId, int color) {
        // A dialog id of 2 writes to the store for edge2; the store is detached straight after the
        // one write.
        EdgeSettingsStore store = new EdgeSettingsStore("edge" + dialogId, preferences);
        store.setGuideColor(color);
        store.onPresenterDetached();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void closeRealm() {
    }

    @Override
    public void onDataCleared() {
    }

    @Override
    public void clear() {
    }
}
