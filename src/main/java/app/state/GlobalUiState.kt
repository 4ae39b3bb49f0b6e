package app.state

/** Told the new expanded value when the spotlight details are toggled. */
fun interface GlobalUiState {
    fun invoke(expanded: Boolean)
}
