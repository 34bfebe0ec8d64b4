package component;

import base.ContentHolder;

/**
 * Keeps the About screen's injector across recreation.
 */
public final class AboutComponentType extends ContentHolder {
}
