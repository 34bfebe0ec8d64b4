/*
 * Six mutable static int fields, each holding one R.id value: actionOpen, actionSort, actionGoto,
 * actionGroup, actionTabNav and actionViewTree.
 */
package app.resources3;

public abstract class ResIdsTwo {
    public static int resourceIdA = R.id.actionOpen;

    public static int resourceIdB = R.id.actionSort;

    public static int resourceIdC = R.id.actionGoto;

    public static int resourceIdD = R.id.actionGroup;

    public static int resourceIdE = R.id.actionTabNav;

    public static int resourceIdF = R.id.actionViewTree;
}
