/*
 * Maps a fixed integer index to one small composable: an icon with its content description, size
 * and tint, a text line, a drag handle, or nothing at all. The index is stored once at
 * construction, so an instance draws the same slot on every recomposition. Calling code holds an
 * instance and calls it like a lambda. invoke() must run inside a composition, because each branch
 * resolves its string through stringResource. Any index outside 0 through 28, negatives included,
 * falls to the last branch and shows the rename hint text.
 */
package esde.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dialog.AppBottomSheetDragHandle
import brian.home.R
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Palette

/**
 * Small icon and text slots shared by several cards and dialogs; [index] selects which one is drawn.
 */
class ComposableLambda2(private val index: Int) {
    /**
     * Because invoke is an operator, callers write slot() and can pass the instance wherever a
     * no-argument composable body is expected.
     */
    @Composable
    operator fun invoke() {
        // Branches are matched by exact value, so renumbering a branch silently changes what every
        // caller bound to that number draws.
        when (index) {
            // This is the only icon in gray at 70% alpha and 20dp, smaller and dimmer than the
            // white icons below.
            0 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.esde_system_apps_remove),
                modifier = Modifier.size(20.dp),
                tint = Color.Gray.copy(alpha = 0.7f)
            )

            // The text has no color or size of its own, so it takes the style supplied by the
            // surrounding composable.
            1 -> Text(stringResource(R.string.esde_system_apps_remove_confirm_message))

            // All drawing is delegated to AppBottomSheetDragHandle; this class adds no size or
            // color here.
            2 -> AppBottomSheetDragHandle()

            // Branch 13 draws the same close icon with the same description, size and tint.
            3 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.drawer_options_close),
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )

            // Draws nothing
            4 -> {
            }

            // Branch 25 is identical, so both must be changed if this settings icon changes.
            5 -> Icon(
                Icons.Default.Settings,
                contentDescription = stringResource(R.string.common_settings),
                modifier = Modifier.size(22.dp),
                tint = Color.White
            )

            // Branches 10, 11, 14, 15, 26, 27 and 28 repeat this 24dp cancel icon exactly, so
            // editing one leaves the others unchanged.
            6 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // Branches 7 and 8 are identical: a 28dp cancel icon, larger than the 24dp cancel
            // variants.
            7 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )

            8 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )

            // Same close glyph, but with a description specific to the folder creation dialog.
            9 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_create_folder_close),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            10 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            11 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // Uses Icons.Filled.Tv, a different image from the Close icons around it.
            12 -> Icon(
                Icons.Filled.Tv,
                contentDescription = stringResource(R.string.frontend_launch_cd),
                modifier = Modifier.size(26.dp),
                tint = Color.White
            )

            13 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.drawer_options_close),
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )

            14 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            15 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // Delete glyph whose description comes from the folder strings.
            16 -> Icon(
                Icons.Default.Delete,
                contentDescription = stringResource(R.string.folder_delete),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // Palette glyph, described by the folder background button string.
            17 -> Icon(
                Icons.Filled.Palette,
                contentDescription = stringResource(R.string.folder_background_button_description),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // The description is a fixed literal rather than a string resource, so it reads the
            // same in every locale.
            18 -> Icon(
                Icons.Default.Edit,
                contentDescription = "Edit folder apps",
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // A close icon with a description specific to the app visibility dialog.
            19 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_app_visibility_close),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // AutoMirrored icons flip in right-to-left layouts, and accessibility services read
            // the cancel string for this back arrow.
            20 -> Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // Draws the same mirrored back arrow as branch 20, but its description is the literal
            // "Back" and is not looked up from resources.
            21 -> Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // At 22dp this is smaller than the 24dp and 28dp close icons used elsewhere.
            22 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.landatro_info_close),
                modifier = Modifier.size(22.dp),
                tint = Color.White
            )

            // A line height of 21sp over a 14sp font gives 1.5 times spacing for the disclaimer
            // paragraph, drawn in light gray.
            23 -> Text(
                text = stringResource(R.string.landatro_info_disclaimer),
                color = Color.LightGray,
                fontSize = 14.sp,
                lineHeight = 21.sp
            )

            // Sized and tinted like branch 22 but described by the search close string.
            24 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.landatro_search_close),
                modifier = Modifier.size(22.dp),
                tint = Color.White
            )

            25 -> Icon(
                Icons.Default.Settings,
                contentDescription = stringResource(R.string.common_settings),
                modifier = Modifier.size(22.dp),
                tint = Color.White
            )

            26 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            27 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            // Last numbered branch; the next value, 29, already reaches the else branch, whose
            // hint text is white at 50% alpha.
            28 -> Icon(
                Icons.Default.Close,
                contentDescription = stringResource(R.string.dialog_cancel),
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            else -> Text(stringResource(R.string.app_options_rename_hint), color = Color.White.copy(alpha = 0.5f))
        }
    }
}
