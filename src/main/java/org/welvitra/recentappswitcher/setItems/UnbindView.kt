/*
 * Singleton event that the event composer maps to SetItemsUseCase.UnbindView.
 */
package org.welvitra.recentappswitcher.setItems

object UnbindView: SetItemsEvent()
