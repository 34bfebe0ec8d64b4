/*
 * Turns a stream of view results into a stream of Navigator states, starting from the state given
 * to the constructor. Each result goes through StateReducer, which handles clear, refresh and
 * dismiss itself and passes any other result to applyResult, which subclasses can override.
 */
package app.state

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

abstract class ResultComposer(
  private val viewState: Navigator
  ) : Composable {

  companion object {
    private fun composeResults(
      self: ResultComposer,
      resultObservable: Observable<ViewResult>
      ): ObservableSource<Navigator> {
      val reducer = StateReducer(self)
      // Fold every result into the state, starting from the initial view state
      return resultObservable
        .scan(
          self.viewState,
          { state: Navigator, result: ViewResult ->
            return@scan reducer.reduce(state, result)
          })
    }

  }

  /**
   * scan emits the seed first, so results A and B yield viewState, then reduce(viewState, A), then
   * reduce of that state with B.
   */
  override fun composer(): ObservableTransformer<ViewResult, Navigator> {
    val self = this

    return ObservableTransformer<ViewResult, Navigator> { composeResults(self, it) }
  }

  // Handles results the reducer does not know; subclasses may extend this
  open fun applyResult(result: ViewResult, state: Navigator): Navigator {
    // Any other unrecognised result returns the same state object.
    if (result is ResultWithState) {
      return state.withResult(result.value)
    }
    return state
  }


  class StateReducer(private val owner: ResultComposer) {

    fun reduce(state: Navigator, result: ViewResult): Navigator {
      // Runs for every result, even ones that applyResult returns unchanged.
      state.beginUpdate()

      return when (result) {
        ClearedResult -> {
          state.clear()
        }

        RefreshResult -> {
          state.refresh()
        }

        DismissResult -> {
          state.dismiss()
        }

        else -> owner.applyResult(result, state)
      }
    }

  }


}
