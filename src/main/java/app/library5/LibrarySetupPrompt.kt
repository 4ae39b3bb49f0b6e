/*
 * Describes a setup prompt by string resource ids for its title, message and action, plus an
 * optional folder name and picker hint. The action defaults to R.string.calvivio_setup_add_folder.
 */
package app.library5

import brian.home.R

internal class LibrarySetupPrompt(
    val titleRes: Int,
    val messageRes: Int,
    val actionRes: Int = R.string.calvivio_setup_add_folder,
    val folderName: String? = null,
    val pickerHint: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibrarySetupPrompt) return false

        if (titleRes != other.titleRes) return false
        if (messageRes != other.messageRes) return false
        if (actionRes != other.actionRes) return false
        if (folderName != other.folderName) return false
        if (pickerHint != other.pickerHint) return false

        return true
    }

    override fun hashCode(): Int {
        // Resource ids are Ints and feed the hash directly. For example, titleRes 1 and messageRes
        // 2 give 1, then 31*1+2 = 33, before actionRes and the strings (0 when null) are folded
        // in.
        var result = titleRes
        result = 31 * result + messageRes
        result = 31 * result + actionRes
        result = 31 * result + (folderName?.hashCode() ?: 0)
        result = 31 * result + (pickerHint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LibrarySetupPrompt(titleRes=$titleRes, messageRes=$messageRes, actionRes=$actionRes, folderName=$folderName, pickerHint=$pickerHint)"
    }
}
