/*
 * ContentHolder subclass that declares no members of its own.
 */
package app.settings2;

import base.ContentHolder;

public final class PlaceholderController extends ContentHolder {
}
