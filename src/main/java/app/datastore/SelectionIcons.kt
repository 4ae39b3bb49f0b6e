package app.datastore

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of a picked row in a selection list (the folder dialog's apps). */
object SelectedIcons {
    val icon: ImageVector get() = Icons.Filled.CheckCircle
}

/** The mark of a row that is not picked. */
object UnselectedIcons {
    val icon: ImageVector get() = Icons.Outlined.Circle
}
