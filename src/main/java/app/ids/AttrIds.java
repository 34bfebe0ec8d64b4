/*
 * Holds integer identifiers in public static fields of an abstract class that is never
 * instantiated. Some are fixed literal numbers and the rest are copied from the R array resources
 * when the class is first used.
 */
package app.ids;

import org.welvitra.recentappswitcher.R;

public abstract class AttrIds {

    /**
     * These literals are written out by hand, so they stay the same even if the R class assigns
     * new numbers when the resources are rebuilt.
     */
    public static int attr7f030002 = 2130903042;
    public static int attr7f030003 = 2130903043;
    public static int attr7f030004 = 2130903044;
    public static int attr7f030005 = 2130903045;
    public static int attr7f030006 = 2130903046;
    public static int attr7f030007 = 2130903047;
    public static int attr7f030009 = 2130903049;
    public static int attr7f03000b = 2130903051;
    public static int attr7f03000e = 2130903054;
    public static int attr7f03000f = 2130903055;
    public static int attr7f030010 = 2130903056;
    public static int attr7f030012 = 2130903058;
    public static int attr7f030013 = 2130903059;
    public static int attr7f030014 = 2130903060;

    /**
     * None of the fields is final, so any code may reassign one. Later readers then get the new
     * value instead of the resource's.
     */
    public static int optionItems = R.array.optionItems;
    public static int choiceItems = R.array.choiceItems;
    public static int gestureChoiceItems = R.array.gestureChoiceItems;
    public static int actionChoiceItems = R.array.actionChoiceItems;
    public static int notificationPolicyItems = R.array.notificationPolicyItems;

    // The grid editor's mode list
    public static int modeChoices = R.array.modeChoices;

    // The edge tab's modes and the trigger zone's positions
    public static int modeNames = R.array.mode_names;
    public static int edge_types = R.array.edge_types;
}
