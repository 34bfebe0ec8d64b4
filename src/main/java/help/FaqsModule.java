package help;

import mvi.FaqsNavigator;
import mvi.FaqsPresenter;

/**
 * The FAQ screen's providers: its view state, and the coordinator that holds it.
 */
public final class FaqsModule {
    public FaqsNavigator navigator() {
        return new FaqsNavigator();
    }

    public FaqsPresenter presenter(FaqsNavigator navigator) {
        return new FaqsPresenter(navigator);
    }
}
