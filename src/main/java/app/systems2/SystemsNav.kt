package app.systems2

/**
 * Where the systems screen is: the [page] shown, the [filter] of its list and the system the list
 * focuses when it is shown again.
 */
data class SystemsNav(
    val page: ChoiceState,
    val filter: SystemFilter,
    val focusedSystemId: String?,
)
