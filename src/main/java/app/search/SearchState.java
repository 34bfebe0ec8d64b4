/*
 * View state class for the search screen; it holds only what ContentHolder provides.
 */
package app.search;

import base.ContentHolder;

public final class SearchState extends ContentHolder {
}
