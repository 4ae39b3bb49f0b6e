/*
 * Builds a dialog that sets or clears a custom icon for one package through the LocalAppIcons
 * service. When it opens, CustomIconDialog loads the package's current custom icon. It then offers
 * two CustomIconActionButton rows: one opens the system content picker for any image and passes
 * the returned uri to setCustomIcon, and the other calls removeCustomIcon. A single isLoadingIcon
 * flag replaces the buttons with a spinner while any of these service calls runs. After a
 * successful set or removal, the notification manager is told that the icon changed, the caller's
 * callback runs, and the dialog closes through onBack.
 */
package app.ui.dialog

import android.content.ActivityNotFoundException
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.providers.LocalAppIcons
import app.providers.LocalNotificationManager
import theme.primaryColor
import app.theme.secondaryColor
import ui.components.dialog.DimmedDialog
import app.theme.surfaceColor
import ui.gradient.focusBorderBrush
import app.animation3.focusScale
import brian.home.R
import kotlinx.coroutines.launch

/**
 * A full-width icon-and-label row that reacts to focus. While focused, the background changes from
 * half-transparent surface to 30 percent primary, the border thickens from 1 to 2 dp, focusScale
 * is applied and the label turns semibold.
 */
@Composable
fun CustomIconActionButton(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var isFocused by remember { mutableStateOf(false) }

    // onFocusChanged comes before clickable and focusable in the chain, so isFocused follows their
    // focus state.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .focusScale(isFocused)
                .onFocusChanged { isFocused = it.isFocused }
                .background(
                    color =
                        if (isFocused) {
                            primaryColor().copy(alpha = 0.3f)
                        } else {
                            surfaceColor.copy(alpha = 0.5f)
                        },
                    shape = RoundedCornerShape(12.dp),
                )
                .border(
                    width = if (isFocused) 2.dp else 1.dp,
                    brush =
                        focusBorderBrush(
                            isFocused,
                            listOf(
                                primaryColor().copy(alpha = 0.8f),
                                secondaryColor().copy(alpha = 0.6f),
                            ),
                        ),
                    shape = RoundedCornerShape(12.dp),
                )
                .clickable { onClick() }
                .focusable()
                .padding(16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the Text beside it already carries the
            // label.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White,
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = label,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (isFocused) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}

/**
 * Custom icon dialog with loading state and drawable selection
 */
@Composable
fun CustomIconDialog(
    packageName: String,
    packageLabel: String,
    onBack: () -> Unit,
    onCustomIconApplied: () -> Unit = {},
) {
    val context = LocalContext.current
    // The strings are resolved here during composition because the picker callback and the
    // coroutines below run outside composition, where stringResource cannot be called.
    val successMessage = stringResource(R.string.app_options_custom_icon_success)
    val errorMessage = stringResource(R.string.app_options_custom_icon_error)
    val removedMessage = stringResource(R.string.app_options_custom_icon_removed)
    val customIconService = LocalAppIcons.current
    val notificationManager = LocalNotificationManager.current
    // This scope is tied to the dialog's composition, so its coroutines are cancelled if the
    // dialog leaves composition before a service call returns.
    val scope = rememberCoroutineScope()

    // The initial load, picking and removal all share this flag, and whichever finishes sets it
    // back to false.
    var isLoadingIcon by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }

    // Load the package's current custom icon when the dialog opens
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs once when the dialog enters composition and does not
        // rerun for a new packageName.
        isLoadingIcon = true
        customIconService.loadCustomIcon(packageName)
        isLoadingIcon = false
    }

    // Both success paths and the error dialog share this callback, so the notification and the
    // caller's callback happen the same way on each path.
    val onIconChanged: () -> Unit = {
        notificationManager.notifyIconChanged()
        onCustomIconApplied()
    }

    // Show error dialog if needed
    if (showErrorDialog) {
        // The dismiss lambda clears the flag that shows this dialog, and onIconChanged lets it
        // report a change made from there.
        CustomIconErrorDialog(packageName, { showErrorDialog = false }, onIconChanged)
    }

    // GetContent returns a null uri when the user backs out without picking. In that case nothing
    // happens and the loading flag is never set.
    val imagePicker =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null) return@rememberLauncherForActivityResult

            // The flag is set before the coroutine starts, so the spinner appears at once rather
            // than after the first suspension.
            isLoadingIcon = true
            scope.launch {
                val applied = customIconService.setCustomIcon(packageName, uri)
                isLoadingIcon = false
                // When setCustomIcon returns false, only an error toast is shown and the dialog
                // stays open, so the user can pick again.
                if (applied) {
                    Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
                    onIconChanged()
                    onBack()
                } else {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }

    DimmedDialog(
        onDismissRequest = onBack,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier =
                Modifier
                    .width(400.dp)
                    .padding(16.dp),
        ) {
            DialogTitle(
                text = stringResource(R.string.app_options_custom_icon_title),
                modifier = Modifier.padding(bottom = 16.dp),
            )

            Text(
                text = packageLabel,
                color = Color.White,
                modifier = Modifier.padding(bottom = 16.dp),
            )

            // While loading, the spinner replaces both buttons, so a second set or remove cannot
            // start until the current one finishes.
            if (isLoadingIcon) {
                CircularProgressIndicator(color = Color.White)
            } else {
                // Open Icon Picker option
                CustomIconActionButton(
                    label = stringResource(R.string.app_options_custom_icon_pick),
                    icon = Icons.Default.Add,
                    onClick = {
                        try {
                            imagePicker.launch("image/*")
                        } catch (e: ActivityNotFoundException) {
                            showErrorDialog = true
                        }
                    },
                )

                Spacer(modifier = Modifier.size(12.dp))

                // Remove Custom Icon - reset to default
                CustomIconActionButton(
                    label = stringResource(R.string.app_options_custom_icon_remove),
                    icon = Icons.Default.Delete,
                    onClick = {
                        isLoadingIcon = true
                        scope.launch {
                            // The result of removeCustomIcon is not checked. Once it returns, the
                            // removed toast, the change notification and the close always follow.
                            customIconService.removeCustomIcon(packageName)
                            isLoadingIcon = false
                            Toast.makeText(context, removedMessage, Toast.LENGTH_SHORT).show()
                            onIconChanged()
                            onBack()
                        }
                    },
                )
            }
        }
    }
}
