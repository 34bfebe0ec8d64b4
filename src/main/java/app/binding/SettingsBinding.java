/*
 * Binds the General settings layout. inflate builds the view tree without attaching it and adds it
 * to the parent only on request. The private constructor then looks up each view by id through
 * EdgeSettingsBinding.find, which throws and names any missing id. All fields are final and set
 * once, so a binding belongs to the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import org.welvitra.recentappswitcher.R;

/**
 * Binding for settings, the General tab: a list of rows that open the app's screens, the two
 * switches, and six lines of information that can be hidden. Every view is required.
 */
public final class SettingsBinding {
    /**
     * inflate casts the layout's root, so that root must be a ScrollView or inflate throws a
     * ClassCastException.
     */
    private final ScrollView rootView;
    public final LinearLayout settingsList;
    public final View recentSettingsItem;
    public final View quickActionItem;
    public final View gridFavoriteItem;
    public final View circleFavoriteItem;
    /**
     * Some field names differ from their ids: this one is found by panel_manager_item, eraserItem
     * by stickers_item and mainAffixItem by merge_images_item.
     */
    public final View recyclerBannerItem;
    public final View linkWebItem;
    public final View eraserItem;
    public final View recordingsItem;
    public final View mainAffixItem;
    public final View qrCodeItem;
    public final View blacklistItem;
    public final View darkThemeItem;
    /**
     * find is generic, so the cast to SwitchCompat happens at this assignment, and a different
     * view type under this id fails there with a ClassCastException.
     */
    public final SwitchCompat darkThemeSwitch;
    public final View hideInformationItem;
    public final SwitchCompat hideInformationSwitch;
    public final View introItem;
    public final View faqsItem;
    public final View rateAppItem;
    /**
     * The information header, summary and four lines are typed only as View, so setting any text
     * on them needs a cast.
     */
    public final View informationHeader;
    public final View informationSummary;
    public final View informationTop;
    public final View informationMiddle;
    public final View informationBottom;
    public final View informationFooter;

    private SettingsBinding(ScrollView rootView) {
        this.rootView = rootView;
        settingsList = EdgeSettingsBinding.find(rootView, R.id.settings_list);
        recentSettingsItem = EdgeSettingsBinding.find(rootView, R.id.recent_settings_item);
        quickActionItem = EdgeSettingsBinding.find(rootView, R.id.quick_action_item);
        gridFavoriteItem = EdgeSettingsBinding.find(rootView, R.id.grid_favorite_item);
        circleFavoriteItem = EdgeSettingsBinding.find(rootView, R.id.circle_favorite_item);
        recyclerBannerItem = EdgeSettingsBinding.find(rootView, R.id.panel_manager_item);
        linkWebItem = EdgeSettingsBinding.find(rootView, R.id.link_web_item);
        eraserItem = EdgeSettingsBinding.find(rootView, R.id.stickers_item);
        recordingsItem = EdgeSettingsBinding.find(rootView, R.id.recordings_item);
        mainAffixItem = EdgeSettingsBinding.find(rootView, R.id.merge_images_item);
        qrCodeItem = EdgeSettingsBinding.find(rootView, R.id.qr_code_item);
        blacklistItem = EdgeSettingsBinding.find(rootView, R.id.blacklist_item);
        darkThemeItem = EdgeSettingsBinding.find(rootView, R.id.dark_theme_item);
        darkThemeSwitch = EdgeSettingsBinding.find(rootView, R.id.dark_theme_switch);
        hideInformationItem = EdgeSettingsBinding.find(rootView, R.id.hide_information_item);
        hideInformationSwitch = EdgeSettingsBinding.find(rootView, R.id.hide_information_switch);
        introItem = EdgeSettingsBinding.find(rootView, R.id.intro_item);
        faqsItem = EdgeSettingsBinding.find(rootView, R.id.faqs_item);
        rateAppItem = EdgeSettingsBinding.find(rootView, R.id.rate_app_item);
        informationHeader = EdgeSettingsBinding.find(rootView, R.id.information_header);
        informationSummary = EdgeSettingsBinding.find(rootView, R.id.information_summary);
        informationTop = EdgeSettingsBinding.find(rootView, R.id.information_top);
        informationMiddle = EdgeSettingsBinding.find(rootView, R.id.information_middle);
        informationBottom = EdgeSettingsBinding.find(rootView, R.id.information_bottom);
        informationFooter = EdgeSettingsBinding.find(rootView, R.id.information_footer);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the layout's parameters can come from it without
        // adding the view yet; with attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The constructor runs every lookup at once, so a missing view fails here rather than at
        // first use.
        return new SettingsBinding((ScrollView) root);
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
