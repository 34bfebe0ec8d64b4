/*
 * Abstract coordinator with no members of its own; it only forwards the view state, event composer
 * and result composer to BaseCoordinator, typed for choose-item events.
 */
package org.welvitra.recentappswitcher.base.baseChooseItem

import com.example.architecture.BaseCoordinator

abstract class BaseChooseItemCoordinator(
    viewState: BaseChooseItemViewState,
    eventComposer: BaseChooseItemEventComposer,
    resultComposer: BaseChooseItemResultComposer
)
    : BaseCoordinator<
        BaseChooseItemViewState,
        BaseChooseItemEvent,
        BaseChooseItemEventComposer>(
    viewState,
    eventComposer,
    resultComposer
) {
}
