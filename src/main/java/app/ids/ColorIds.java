/*
 * Collects color resource identifiers as mutable static ints. One block is fixed literal numbers
 * and the other is copied from the R color resources, grouped by the screens the comments name.
 */
package app.ids;

import org.welvitra.recentappswitcher.R;

public abstract class ColorIds {

    /**
     * Each literal is fixed as written and does not follow the R class if the color resources are
     * renumbered.
     */
    public static int color7f060030 = 2131099696;
    public static int color7f060031 = 2131099697;
    public static int color7f06003c = 2131099708;
    public static int color7f060046 = 2131099718;
    public static int color7f06004c = 2131099724;
    public static int color7f060051 = 2131099729;
    public static int color7f060056 = 2131099734;
    public static int color7f060061 = 2131099745;
    public static int color7f060062 = 2131099746;
    public static int color7f060063 = 2131099747;
    public static int color7f060067 = 2131099751;
    public static int color7f0600a4 = 2131099812;
    public static int color7f0600c3 = 2131099843;
    public static int color7f0603b2 = 2131100594;
    public static int color7f0603b3 = 2131100595;
    public static int color7f0603bc = 2131100604;
    public static int color7f0603bd = 2131100605;
    public static int color7f0603cc = 2131100620;
    public static int color7f0603cd = 2131100621;

    /**
     * These two fields reach R by its full package name and the rest use the import. Both refer to
     * the same class, so the values are identical either way.
     */
    public static int actionEnabled = org.welvitra.recentappswitcher.R.color.actionEnabled;
    public static int selectedBackground = org.welvitra.recentappswitcher.R.color.selectedBackground;
    public static int dialogBackground = R.color.dialogBackground;
    public static int dialogTitleText = R.color.dialogTitleText;
    public static int dialogItemText = R.color.dialogItemText;

    // The link web dialogs
    public static int colorSix = R.color.colorSix;
    /**
     * Fields are read by name, so the gaps between colorSix, colorFourteen and colorFifteen have
     * no effect on their values.
     */
    public static int colorFourteen = R.color.colorFourteen;
    public static int colorFifteen = R.color.colorFifteen;

    // The grid editor's dialogs
    public static int colorDarkV2FemaleSub = R.color.colorDarkV2FemaleSub;
    /**
     * Field names here repeat the resource names exactly. Renaming a color resource means changing
     * the reference on the right-hand side too, or the class stops compiling.
     */
    public static int colorV2_secondary_female_normal = R.color.colorV2_secondary_female_normal;
    public static int colorV2_warning_focus = R.color.colorV2_warning_focus;

    // The panel manager's collection chooser
    public static int dialogButton = R.color.dialogButton;
    public static int dialogText = R.color.dialogText;

    // The edge tab's choosers
    public static int dialogTitle = R.color.dialogTitle;
    public static int dialogContent = R.color.dialogContent;
    public static int tabSelected = R.color.tabSelected;
    public static int tabBackground = R.color.tabBackground;
}
