package mvp;

import app.state.Navigator;

/**
 * The About screen's view state; the screen renders nothing from it.
 */
public final class AboutState extends Navigator {
}
