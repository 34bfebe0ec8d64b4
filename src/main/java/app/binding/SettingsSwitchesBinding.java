/*
 * Binds the fourteen views of a settings layout made of numbered sections, some with titles or
 * switches, plus a banner view and a list. inflate builds LayoutIds.settingsSwitches and passes
 * the LinearLayout root to bind, which looks up each id in a fixed order. bind returns only a
 * fully populated instance, and otherwise throws a NullPointerException naming the first missing
 * id. The root is read back through getRoot rather than getRootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.welvitra.recentappswitcher.panelViewManager.recycler.RecyclerBannerView;

import app.ids.LayoutIds;
import app.ids.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class SettingsSwitchesBinding {
    private final LinearLayout rootView;

    public final LinearLayout firstSection;

    public final TextView firstTitle;

    public final LinearLayout secondSection;

    public final LinearLayout thirdSection;

    public final TextView thirdTitle;

    public final TextView fourthTitle;

    public final LinearLayout fourthSection;

    public final SwitchCompat fourthSwitch;

    public final LinearLayout fifthSection;

    public final TextView fifthTitle;

    /**
     * The lookup cast requires the layout to declare a RecyclerBannerView, or a subclass, under
     * this id; any other class throws ClassCastException.
     */
    public final RecyclerBannerView bannerView;

    /**
     * Bound from ResourceIds.settingsRecycler, not an id named after the field.
     */
    public final RecyclerView recyclerView;

    public final LinearLayout sixthSection;

    public final SwitchCompat sixthSwitch;

    /**
     * Receives only views that bind has already found, so each public field is non-null.
     */
    private SettingsSwitchesBinding(
        LinearLayout rootView,
        LinearLayout firstSection,
        TextView firstTitle,
        LinearLayout secondSection,
        LinearLayout thirdSection,
        TextView thirdTitle,
        TextView fourthTitle,
        LinearLayout fourthSection,
        SwitchCompat fourthSwitch,
        LinearLayout fifthSection,
        TextView fifthTitle,
        RecyclerBannerView bannerView,
        RecyclerView recyclerView,
        LinearLayout sixthSection,
        SwitchCompat sixthSwitch
    ) {
        this.rootView = rootView;
        this.firstSection = firstSection;
        this.firstTitle = firstTitle;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.fourthSection = fourthSection;
        this.fourthSwitch = fourthSwitch;
        this.fifthSection = fifthSection;
        this.fifthTitle = fifthTitle;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.sixthSection = sixthSection;
        this.sixthSwitch = sixthSwitch;
    }

    /**
     * Lookups stop at the first null, and id keeps that view's id for the message. fourthTitle is
     * checked before fourthSection, so if both are absent, the message names fourthTitle.
     */
    public static SettingsSwitchesBinding bind(View rootView) {
        int id = ResourceIds.firstSection;
        LinearLayout firstSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstSection != null) {
            id = ResourceIds.firstTitle;
            TextView firstTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstTitle != null) {
                id = ResourceIds.secondSection;
                LinearLayout secondSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (secondSection != null) {
                    id = ResourceIds.thirdSection;
                    LinearLayout thirdSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (thirdSection != null) {
                        id = ResourceIds.thirdTitle;
                        TextView thirdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (thirdTitle != null) {
                            id = ResourceIds.fourthTitle;
                            TextView fourthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (fourthTitle != null) {
                                id = ResourceIds.fourthSection;
                                LinearLayout fourthSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (fourthSection != null) {
                                    id = ResourceIds.fourthSwitch;
                                    SwitchCompat fourthSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                    if (fourthSwitch != null) {
                                        id = ResourceIds.fifthSection;
                                        LinearLayout fifthSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (fifthSection != null) {
                                            id = ResourceIds.fifthTitle;
                                            TextView fifthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (fifthTitle != null) {
                                                id = ResourceIds.bannerView;
                                                RecyclerBannerView bannerView = (RecyclerBannerView) ViewBindings.findChildViewById(rootView, id);
                                                if (bannerView != null) {
                                                    id = ResourceIds.settingsRecycler;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = ResourceIds.sixthSection;
                                                        LinearLayout sixthSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (sixthSection != null) {
                                                            id = ResourceIds.sixthSwitch;
                                                            SwitchCompat sixthSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                            if (sixthSwitch != null) {
                                                                // The root cast throws ClassCastException if the
                                                                // view is not a LinearLayout.
                                                                return new SettingsSwitchesBinding((LinearLayout) rootView, firstSection, firstTitle, secondSection, thirdSection, thirdTitle, fourthTitle, fourthSection, fourthSwitch, fifthSection, fifthTitle, bannerView, recyclerView, sixthSection, sixthSwitch);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the failed id to its "package:type/entry" name; an id unknown to
        // these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SettingsSwitchesBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root's XML layout params are not applied until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    public static SettingsSwitchesBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false so bind receives the layout root itself; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.settingsSwitches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same LinearLayout passed to bind.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
