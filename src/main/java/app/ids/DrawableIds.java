/*
 * Gathers drawable resource identifiers as mutable static ints in an abstract holder class. The
 * first part is fixed literal numbers listed in interleaved pairs. The second part is copied from
 * R.drawable when the class is first used, grouped by the screens the comments name. Several of
 * those fields start from the same resource, but each is still a separate field.
 */
package app.ids;

import org.welvitra.recentappswitcher.R;

public abstract class DrawableIds {

    /**
     * Literals are paired from two ranges rather than sorted. Order has no effect, because each
     * field is an independent initializer looked up by name.
     */
    public static int drawable7f080144 = 2131231044;
    public static int drawable7f08020e = 2131231246;
    public static int drawable7f08014a = 2131231050;
    public static int drawable7f08020f = 2131231247;
    public static int drawable7f08014c = 2131231052;
    public static int drawable7f080210 = 2131231248;
    public static int drawable7f08014d = 2131231053;
    public static int drawable7f080211 = 2131231249;
    public static int drawable7f08014e = 2131231054;
    public static int drawable7f08025d = 2131231325;
    public static int drawable7f08014f = 2131231055;
    public static int drawable7f080264 = 2131231332;
    public static int drawable7f080150 = 2131231056;
    public static int drawable7f08026b = 2131231339;
    public static int drawable7f080151 = 2131231057;
    public static int drawable7f08026c = 2131231340;
    public static int drawable7f080153 = 2131231059;
    public static int drawable7f080273 = 2131231347;
    public static int drawable7f080155 = 2131231061;
    public static int drawable7f080275 = 2131231349;
    public static int drawable7f08015d = 2131231069;
    public static int drawable7f080276 = 2131231350;
    public static int drawable7f08015e = 2131231070;
    public static int drawable7f080277 = 2131231351;
    public static int drawable7f080174 = 2131231092;
    public static int drawable7f080278 = 2131231352;
    public static int drawable7f080177 = 2131231095;
    public static int drawable7f080279 = 2131231353;
    public static int drawable7f080178 = 2131231096;
    public static int drawable7f08027b = 2131231355;
    public static int drawable7f080179 = 2131231097;
    public static int drawable7f08027c = 2131231356;
    public static int drawable7f08017b = 2131231099;
    public static int drawable7f08027d = 2131231357;
    public static int drawable7f08017e = 2131231102;
    public static int drawable7f08027e = 2131231358;
    public static int drawable7f08017f = 2131231103;
    public static int drawable7f080280 = 2131231360;
    public static int drawable7f080180 = 2131231104;
    public static int drawable7f080281 = 2131231361;
    public static int drawable7f080185 = 2131231109;
    public static int drawable7f080282 = 2131231362;
    public static int drawable7f080186 = 2131231110;
    public static int drawable7f080285 = 2131231365;
    public static int drawable7f080187 = 2131231111;
    public static int drawable7f080286 = 2131231366;
    public static int drawable7f080188 = 2131231112;
    public static int drawable7f080287 = 2131231367;
    public static int drawable7f080189 = 2131231113;
    public static int drawable7f080295 = 2131231381;
    public static int drawable7f08018b = 2131231115;

    /**
     * This second run uses the same pairing. Every literal stays as written even if the R class
     * later gives the drawable another number.
     */
    public static int drawable7f08007c = 2131230844;
    public static int drawable7f08018e = 2131231118;
    public static int drawable7f08008b = 2131230859;
    public static int drawable7f080191 = 2131231121;
    public static int drawable7f080099 = 2131230873;
    public static int drawable7f080192 = 2131231122;
    public static int drawable7f0800bf = 2131230911;
    public static int drawable7f080197 = 2131231127;
    public static int drawable7f0800c5 = 2131230917;
    public static int drawable7f080198 = 2131231128;
    public static int drawable7f0800c6 = 2131230918;
    public static int drawable7f080199 = 2131231129;
    public static int drawable7f0800d6 = 2131230934;
    public static int drawable7f08019a = 2131231130;
    public static int drawable7f0800db = 2131230939;
    public static int drawable7f08019b = 2131231131;
    public static int drawable7f0800e9 = 2131230953;
    public static int drawable7f08019c = 2131231132;
    public static int drawable7f080100 = 2131230976;
    public static int drawable7f0801a7 = 2131231143;
    public static int drawable7f080101 = 2131230977;
    public static int drawable7f0801a9 = 2131231145;
    public static int drawable7f080115 = 2131230997;
    public static int drawable7f0801aa = 2131231146;
    public static int drawable7f080119 = 2131231001;
    public static int drawable7f0801ad = 2131231149;
    public static int drawable7f08011a = 2131231002;
    public static int drawable7f0801b8 = 2131231160;
    public static int drawable7f08011d = 2131231005;
    public static int drawable7f0801ba = 2131231162;
    public static int drawable7f08011e = 2131231006;
    public static int drawable7f0801bf = 2131231167;
    public static int drawable7f080126 = 2131231014;
    public static int drawable7f0801c0 = 2131231168;
    public static int drawable7f08012a = 2131231018;
    public static int drawable7f0801c1 = 2131231169;
    public static int drawable7f080132 = 2131231026;
    public static int drawable7f0801c3 = 2131231171;
    public static int drawable7f080133 = 2131231027;
    public static int drawable7f0801c4 = 2131231172;
    public static int drawable7f080136 = 2131231030;
    public static int drawable7f0801c5 = 2131231173;
    public static int drawable7f080137 = 2131231031;
    public static int drawable7f0801c6 = 2131231174;
    public static int drawable7f08013b = 2131231035;
    public static int drawable7f0801c7 = 2131231175;
    public static int drawable7f08013d = 2131231037;
    public static int drawable7f0801c9 = 2131231177;
    public static int drawable7f08013f = 2131231039;
    public static int drawable7f08020c = 2131231244;
    public static int drawable7f080143 = 2131231043;
    public static int drawable7f08020d = 2131231245;

    /**
     * From here on each value comes from R.drawable, so these fields follow the resources across
     * rebuilds, unlike the literals above.
     */
    public static int permissionGrantedBackground = R.drawable.permissionGrantedBackground;
    public static int permissionMissingBackground = R.drawable.permissionMissingBackground;

    // Set items: an empty slot's icon
    public static int emptyItemIcon = R.drawable.empty_item_icon;

    // The launcher shortcuts and the grid editor
    public static int gridFavoriteIcon = R.drawable.gridFavoriteIcon;
    public static int settingIcon = R.drawable.settingIcon;
    public static int faqIcon = R.drawable.faqIcon;
    public static int rateIcon = R.drawable.rateIcon;
    /**
     * The icon_ and lower_ fields keep the resource names unchanged, so each field name matches
     * the drawable it is set from.
     */
    public static int icon_play = R.drawable.icon_play;
    public static int icon_change = R.drawable.icon_change;
    public static int icon_refresh = R.drawable.icon_refresh;
    public static int upper_trash = R.drawable.upper_trash;
    public static int lower_check = R.drawable.lower_check;
    public static int lower_widget = R.drawable.lower_widget;
    public static int lower_art = R.drawable.lower_art;
    public static int lower_star = R.drawable.lower_star;
    public static int icon_quick_action = R.drawable.icon_quick_action;
    public static int icon_circle_favorite = R.drawable.icon_circle_favorite;
    public static int icon_grid_favorite = R.drawable.icon_grid_favorite;
    public static int icon_recent = R.drawable.icon_recent;
    public static int icon_add = R.drawable.icon_add;
    /**
     * The active and normal button backgrounds are two distinct resources, so code that switches
     * between them gets different values.
     */
    public static int button_background_active = R.drawable.button_background_active;
    public static int button_background_normal = R.drawable.button_background_normal;

    // QR flash states and result icon, track play states
    public static int flashOn = R.drawable.qr_flash_on;
    public static int flashOff = R.drawable.qr_flash_off;
    public static int qrResultIcon = R.drawable.qr_result_icon;
    /**
     * playingIcon and stoppedIcon likewise hold two different resources, one for each track state.
     */
    public static int playingIcon = R.drawable.track_playing;
    public static int stoppedIcon = R.drawable.track_stopped;

    // The panel manager
    public static int panelQuickActionIcon = R.drawable.icon_quick_action;
    public static int panelCircleFavoriteIcon = R.drawable.icon_circle_favorite;
    public static int panelGridFavoriteIcon = R.drawable.icon_grid_favorite;
    public static int panelMusicIcon = R.drawable.panel_music_icon;
    public static int panelCalculatorIcon = R.drawable.panel_calculator_icon;
    public static int panelCalendarIcon = R.drawable.panel_calendar_icon;
    public static int panelCompassIcon = R.drawable.panel_compass_icon;
    /**
     * quickActionIcon and circleFavoriteIcon are a third copy of the same two resources. Three
     * fields each start with one shared value, and each can be changed on its own.
     */
    public static int quickActionIcon = R.drawable.icon_quick_action;
    public static int circleFavoriteIcon = R.drawable.icon_circle_favorite;

    // The edge tab's recent sets and the review card's stars
    public static int recentIcon = R.drawable.icon_recent;
    public static int starSelected = R.drawable.star_selected;

    // The ringer icon of the volume dialog
    public static int ringerNormalIcon = R.drawable.ic_sound_normal;
    public static int ringerVibrateIcon = R.drawable.ic_sound_vibrate;
    public static int ringerSilentIcon = R.drawable.ic_sound_silent;
}
