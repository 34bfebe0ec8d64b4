package base

import androidx.lifecycle.ViewModel
import app.state.ItemModel

/**
 * Keeps a screen's injector while its activity is recreated; its coordinator is destroyed only
 * when the screen is gone for good.
 */
abstract class ContentHolder : ViewModel() {
    var injector: ItemModel? = null

    override fun onCleared() {
        injector?.presenter?.destroy()
        injector = null
        super.onCleared()
    }
}
