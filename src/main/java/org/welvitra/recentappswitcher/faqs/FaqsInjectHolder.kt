/*
 * Specializes InjectorHolder for the FAQ screen's coordinator and Dagger component types.
 */
package org.welvitra.recentappswitcher.faqs

import com.example.presentation.faqs.FaqsCoordinator
import org.welvitra.recentappswitcher.base.viewControll.InjectorHolder

class FaqsInjectHolder: InjectorHolder<FaqsCoordinator, FaqsInjector>() {
}
