package app.choice;

import org.welvitra.recentappswitcher.R;

/**
 * The ids that a choice row layout gives its button and its label.
 */
final class ChoiceIds {
    static int button = R.id.button;
    static int label = R.id.label;
}
