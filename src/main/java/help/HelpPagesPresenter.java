package help;

import base.ContentHolder;

/**
 * Keeps the FAQ screen's injector across recreation.
 */
public final class HelpPagesPresenter extends ContentHolder {
}
