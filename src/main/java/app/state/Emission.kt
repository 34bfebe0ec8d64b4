package app.state

/**
 * What EmissionDeferer passes along: a value, or the toggle switched on or off.
 */
sealed class Emission

object TrueEmission : Emission()

object CleanEmission : Emission()

class ValueEmission(val value: Any?) : Emission()
