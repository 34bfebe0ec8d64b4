// Stand-in for Material Dialogs' com.afollestad.materialdialogs.DialogAction (served only as an AAR): which button of a MaterialDialog was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
