package landatro

import app.jingle.model.JingleEntryUiState
import brian.home.R

/** A text field of the add-jingle form, in the order the form shows them, with its label and placeholder. */
enum class JingleField(val labelRes: Int, val placeholderRes: Int) {
    PACK_NAME(R.string.landatro_add_pack_name_label, R.string.landatro_add_pack_name_placeholder),
    GAME_NAME(R.string.landatro_add_game_label, R.string.landatro_add_game_placeholder),
    PLATFORM(R.string.landatro_add_platform_label, R.string.landatro_add_platform_placeholder),
    FILE_NAME(R.string.landatro_add_jingle_name_label, R.string.landatro_add_jingle_name_placeholder),
}

/** The text the form holds for [field]. */
fun JingleEntryUiState.valueOf(field: JingleField): String = when (field) {
    JingleField.PACK_NAME -> packName
    JingleField.GAME_NAME -> gameName
    JingleField.PLATFORM -> platform
    JingleField.FILE_NAME -> fileName
}

/** True while the jingle is being written into its pack (the state's isProcessing). */
val JingleEntryUiState.isSubmitting: Boolean get() = isProcessing
