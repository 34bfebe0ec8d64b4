package app.state

object ClearedResult : ViewResult()

object RefreshResult : ViewResult()

object DismissResult : ViewResult()

/**
 * A result that carries a value for the view state to hold.
 */
open class ResultWithState(val value: Any?) : ViewResult()
