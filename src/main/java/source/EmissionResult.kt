package source

/**
 * What a permission source emits for each check or request.
 */
sealed class EmissionResult {
    object Granted : EmissionResult()

    object Denied : EmissionResult()
}
