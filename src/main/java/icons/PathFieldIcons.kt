package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The plus sign of the add-ROM-folder button. */
object AddIcons {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Add
}

/** The info mark beside the ROM search settings' back button and the image folder layouts. */
object BackIcons {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Info
}

/** The pencil of the change-ROM-folder button. */
object ChangeIcons {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Edit
}

/** The cross that clears a path field. */
object ClearIcons {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Clear
}

/** The open folder of the select-folder button. */
object FolderIcons {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.FolderOpen
}

/** The close mark of the setup dialog and of the remove-ROM-folder button. */
object RemoveIcons {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Close
}

/** The copy mark of the crash log detail view. */
object CopyIcons {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.ContentCopy
}

/** The delete mark of a crash log list item (the bin that the parallel crash log row draws). */
object ClearAllIcons {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Delete
}
