/*
 * Lays out the custom icon dialog's body while owning no state of its own; the picker launcher,
 * coroutine scope, icon store and both MutableState flags all come from the caller. The PNG and
 * GIF buttons only start the launcher with a MIME type, so the chosen file goes to whatever result
 * callback the launcher was registered with, not to this function. The pack button just sets
 * packState to true and leaves it to the caller to react. Removal is the only work done here, and
 * it runs on the given scope.
 */
package ui.components.dialog

import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.launcher.ImageLoader2

import jr.brian.home.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.feed.ThemeColors
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Gif
import androidx.compose.material.icons.filled.Image

/**
 * Body of the custom icon dialog: title with close button, then the PNG, GIF and
 * icon pack options, plus a remove option when a custom icon is set.
 */
@Composable
fun CustomIconDialogContent(
    dialogController: ActivityResultLauncher<String>,
    scope: CoroutineScope,
    iconRepository: ImageLoader2,
    iconName: String,
    context: Context,
    onDismiss: () -> Unit,
    subtitle: String,
    packState: MutableState<Boolean>,
    hasCustomIcon: MutableState<Boolean>
) {
    // Takes 85% of the width it is offered. Background and border share the same 16 dp corner, so
    // the 2 dp half-transparent outline follows the fill, and the 24 dp padding is applied inside
    // both.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .background(ThemeColors.DialogBackground, RoundedCornerShape(16.dp))
            .border(
                2.dp,
                ThemeColors.OutlineColor.copy(alpha = 0.5f),
                RoundedCornerShape(16.dp)
            )
            .padding(24.dp)
    ) {
        Column {
            // Title row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title and subtitle all the width left after the 40 dp close
                // button, so long text wraps instead of pushing the button out of the row.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.app_options_custom_icon),
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = subtitle,
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 14.sp
                    )
                }
                // Closes the dialog without touching packState or hasCustomIcon.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.size(40.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The string is the input passed to the launcher's contract, here the MIME type to
            // pick; the GIF button uses the same launcher with a different type.
            CustomIconActionButton(
                text = stringResource(R.string.app_options_custom_icon_png),
                icon = Icons.Filled.Image,
                onClick = { dialogController.launch("image/png") },
                modifier = Modifier
            )
            Spacer(modifier = Modifier.height(8.dp))
            CustomIconActionButton(
                text = stringResource(R.string.app_options_custom_icon_gif),
                icon = Icons.Filled.Gif,
                onClick = { dialogController.launch("image/gif") },
                modifier = Modifier
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Does not dismiss the dialog; it only flips the shared flag, which stays true until
            // the caller resets it.
            CustomIconActionButton(
                text = stringResource(R.string.app_options_custom_icon_from_pack),
                icon = Icons.Filled.Apps,
                onClick = { packState.value = true },
                modifier = Modifier
            )
            // Read from the MutableState, so the remove option appears or disappears on
            // recomposition when the flag changes; it is preceded by a 12 dp gap instead of 8 dp.
            if (hasCustomIcon.value) {
                Spacer(modifier = Modifier.height(12.dp))
                CustomIconActionButton(
                    text = stringResource(R.string.app_options_custom_icon_remove),
                    icon = Icons.Filled.Delete,
                    onClick = {
                        scope.launch {
                            // onDismiss runs only after removeCustomIcon returns, so the dialog
                            // stays open during removal; if the call throws, the coroutine ends
                            // before onDismiss and the dialog stays open.
                            iconRepository.removeCustomIcon(
                                iconName,
                                context
                            )
                            onDismiss()
                        }
                    },
                    modifier = Modifier
                )
            }
        }
    }
}
