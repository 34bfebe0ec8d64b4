/*
 * An empty final subclass of ContentHolder that adds nothing of its own.
 */
package app.appsearch;

import base.ContentHolder;

public final class AppSearchBase extends ContentHolder {
}
