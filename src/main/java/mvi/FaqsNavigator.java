package mvi;

import app.state.Navigator;

/**
 * The FAQ screen's view state; the screen renders nothing from it.
 */
public final class FaqsNavigator extends Navigator {
}
