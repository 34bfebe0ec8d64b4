/*
 * Empty class with no fields or methods, so it holds no state.
 */
package org.welvitra.recentappswitcher.main.general;

public class GeneralModel {
}
