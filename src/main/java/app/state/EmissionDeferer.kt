package app.state

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class EmissionDeferer {

  /**
   * One list per deferer, shared by every stream that composer() builds, so those streams add to
   * and clear the same items.
   */
  private val items: ArrayList<Any?>

  private val toggle = BehaviorRelay.create<Boolean>()

  init {
    items = ArrayList()
  }


  fun composer(): ObservableTransformer<Any, ArrayList<Any?>> {
    return ObservableTransformer<Any, ArrayList<Any?>> {
      // Merge value emissions with toggle emissions
      Observable.merge(
          it
              // Wrap each incoming value as an emission
              .map(EmitValue),
          toggle
              .map(BoolToState))

          // Collect values into the shared list, or pass an empty list when toggled off
          .map(ListAccumulator(this))

          // Pair the list with the latest toggle state
          .withLatestFrom(
              toggle,
              { list: ArrayList<Any?>, togged: Boolean ->
                Pair(list, togged)
              }
          )

          // Only emit while the toggle is on
          .filter(ToggleSelector)
          .map(ItemsSelector)

          // Emit the collected items, then clear the shared list for reuse
          .flatMap(ListClearer(this)::invoke)

    }

  }

  object EmitValue : Function1<Any, Emission> {
    override fun invoke(p1: Any): Emission {
      return ValueEmission(p1)
    }
  }

  object BoolToState : Function1<Boolean, Emission> {
    override fun invoke(it: Boolean): Emission {
      return when (it) {
        true -> TrueEmission
        else -> CleanEmission
      }

    }

  }

  /**
   * Values are added to items whether the toggle is on or off. A switch to off hands on a fresh
   * empty list and leaves items intact, while a switch to on hands on items with everything
   * gathered so far.
   */
  class ListAccumulator(private val deferer: EmissionDeferer) : Function1<Emission, ArrayList<Any?>> {
    override fun invoke(it: Emission): ArrayList<Any?> {
      return when (it) {

        // Toggle switched on: keep the collected items
        is TrueEmission -> deferer.items

        // Toggle switched off: pass an empty list
        is CleanEmission -> ArrayList<Any?>()

        is ValueEmission -> {
          // Collect the value
          deferer.items.add(it.value)
          deferer.items
        }
      }
    }
  }

  object ToggleSelector : Function1<Pair<ArrayList<Any?>, Boolean>, Boolean> {
    override fun invoke(it: Pair<ArrayList<Any?>, Boolean>): Boolean {
      return it.second
    }
  }

  object ItemsSelector : Function1<Pair<ArrayList<Any?>, Boolean>, ArrayList<Any?>> {
    override fun invoke(it: Pair<ArrayList<Any?>, Boolean>): ArrayList<Any?> {
      return it.first
    }
  }

  class ListClearer(private val deferer: EmissionDeferer) : Function1<ArrayList<Any?>, ObservableSource<ArrayList<Any?>>> {
    override fun invoke(it: ArrayList<Any?>): ObservableSource<ArrayList<Any?>> {
      return Observable.fromArray(ArrayList(it))
          .doOnComplete {
            // The emitted list is a copy, so a holder that keeps it does not see it emptied
            // here.
            deferer.items.clear()
          }
    }

  }


  fun enable() {
    toggle.accept(true)
  }

  fun disable() {
    toggle.accept(false)
  }
}
