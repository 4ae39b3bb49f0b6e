package app.systems2

/** The folder [treeUri] chosen for [systemId] holds no games; back returns to the chooser. */
data class AddNoGamesPage(
    val treeUri: String,
    val systemId: String,
) : ChoiceState
