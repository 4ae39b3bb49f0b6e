/*
 * Shows a dialog that lists installed widget providers and turns a tap on one into a bound widget
 * id for the caller. Discovery runs once when the dialog opens; until it ends, a spinner shows,
 * then either an empty message or one row per provider. A tap allocates an id from the given host
 * and tries to bind it directly. If direct binding is refused, the id and provider are kept in
 * remembered state while the system bind screen runs, and the launcher's result handler completes
 * or abandons the pick. WidgetPickerRow draws one focusable, clickable provider row.
 */
@file:JvmName("CanvasWidgetPickerDialogKt")

package canvas.ui

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.cardBorderColor
import ui.gradient.cardGradient
import app.animation3.focusScale
import coil.compose.rememberAsyncImagePainter
import colors.iconContainerColor
import colors.iconTint
import app.launcher4.WidgetProviderRepo
import dialog.HomeDialog
import icons.WidgetIcon
import brian.home.R
import widget.model.WidgetProviderInfo

/**
 * Picker that lets the user choose which installed widget to place on the canvas.
 *
 * On pick:
 * 1. Allocate an `appWidgetId` via [AppWidgetHost.allocateAppWidgetId].
 * 2. Bind via [AppWidgetManager.bindAppWidgetIdIfAllowed]; if that is not
 *    allowed, ask the user through the system bind screen.
 * 3. Hand back to the caller with the placement.
 *
 * Cancel releases the half-bound id so the OS doesn't keep dangling state.
 */
@Composable
fun CanvasWidgetPickerDialog(
    appWidgetHost: AppWidgetHost,
    onPick: (appWidgetId: Int, info: WidgetProviderInfo) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // Resolved here during composition because stringResource is composable and cannot be called
    // inside the click lambda that shows the toast.
    val bindErrorMessage = androidx.compose.ui.res.stringResource(R.string.canvas_widget_host_unavailable)
    // Remembered so the repository and manager are created once per time the dialog enters
    // composition, not on every recomposition.
    val repo = remember { WidgetProviderRepo(context) }
    val appWidgetManager = remember { AppWidgetManager.getInstance(context) }
    val state = remember { mutableStateOf<List<WidgetProviderInfo>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val pendingProvider = remember { mutableStateOf<WidgetProviderInfo?>(null) }
    // -1 means no bind is waiting for the system screen; any other value is an allocated id that
    // the result handler must either deliver or delete.
    val pickedId = remember { mutableStateOf(-1) }

    // Keyed on Unit, so discovery runs once while the dialog stays composed; loading is cleared
    // only after the list is stored, so an empty result shows the empty message rather than the
    // spinner.
    LaunchedEffect(Unit) {
        state.value = repo.discoverWidgets()
        loading.value = false
    }

    // Reads the id and provider stored just before launch; both are reset at the end whatever the
    // result, so a later pick starts from the -1 sentinel.
    val bindLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            val id = pickedId.value
            val provider = pendingProvider.value
            if (result.resultCode == Activity.RESULT_OK && id != -1 && provider != null) {
                // The caller gets the pick before the dialog is dismissed, matching the
                // direct-bind path.
                onPick(id, provider)
                onDismiss()
            } else {
                if (id != -1) {
                    // Any non-OK result, or a missing provider, frees the allocated id;
                    // runCatching keeps a failing delete from escaping the result callback.
                    runCatching { appWidgetHost.deleteAppWidgetId(id) }
                }
            }
            pendingProvider.value = null
            pickedId.value = -1
        }
    )

    HomeDialog(onDismiss, null, false) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.canvas_widget_picker_title),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Branch order matters: loading is checked first, so the still-empty list during
            // discovery shows the spinner, not the empty message.
            when {
                loading.value -> {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = androidx.compose.ui.res.stringResource(R.string.canvas_widget_picker_loading),
                            color = Color.White,
                            fontSize = 13.sp
                        )
                    }
                }
                state.value.isEmpty() -> {
                    Text(
                        text = androidx.compose.ui.res.stringResource(R.string.canvas_widget_picker_empty),
                        color = Color.White,
                        fontSize = 13.sp,
                        modifier = Modifier.padding(vertical = 12.dp)
                    )
                }
                else -> {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Rows are keyed by the provider's flattened component name, which keeps
                        // row identity across recompositions; LazyColumn requires these keys to be
                        // distinct.
                        items(state.value, key = { it.component.flattenToShortString() }) { info ->
                            WidgetPickerRow(info = info) {
                                // A failed allocation becomes null and only shows the toast, so
                                // nothing is bound and the dialog stays open.
                                val newId = runCatching { appWidgetHost.allocateAppWidgetId() }.getOrNull()
                                if (newId == null) {
                                    Toast.makeText(context, bindErrorMessage, Toast.LENGTH_SHORT).show()
                                } else if (appWidgetManager.bindAppWidgetIdIfAllowed(newId, info.component)) {
                                    // bindAppWidgetIdIfAllowed returned true, so the id is bound
                                    // already and no consent screen is needed.
                                    onPick(newId, info)
                                    onDismiss()
                                } else {
                                    // Binding needs the user's consent; the result handler finishes the pick.
                                    pickedId.value = newId
                                    pendingProvider.value = info
                                    // The intent carries both the new id and the provider's
                                    // component so the system screen binds that exact pair; its
                                    // outcome arrives in bindLauncher's onResult.
                                    bindLauncher.launch(
                                        Intent(AppWidgetManager.ACTION_APPWIDGET_BIND).apply {
                                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, newId)
                                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.component)
                                        }
                                    )
                                }
                            }
                            // Placed inside the item lambda, so each row is followed by its own
                            // gap.
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    }
                }
            }
            // Trailing gap after whichever branch rendered, so the dialog's bottom edge has space
            // in all three states.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Draws one provider as a card whose background, border width and scale follow keyboard or remote
 * focus, with a preview image or fallback icon beside the label and app name.
 */
@Composable
fun WidgetPickerRow(
    info: WidgetProviderInfo,
    onClick: () -> Unit
) {
    // Local focus flag, set by onFocusChanged, that drives the gradient, the scale and the border
    // width (3 dp focused, 2 dp otherwise).
    var focused by remember { mutableStateOf(false) }
    val rowBrush = cardGradient(focused)
    val shape = RoundedCornerShape(14.dp)
    // Background and border are drawn with the shape before clip, clickable comes before
    // focusable, and padding is last, so the inner spacing sits inside the clickable, focusable
    // area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .focusScale(focused)
            .onFocusChanged { focused = it.isFocused }
            .background(brush = rowBrush, shape = shape)
            .border(width = if (focused) 3.dp else 2.dp, color = cardBorderColor(focused), shape = shape)
            .clip(shape)
            .clickable(onClick = onClick)
            .focusable()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(iconContainerColor().copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center
        ) {
            val preview = info.previewImage
            // The async painter is created only when a preview exists; with no preview, painter
            // stays null and the branch below draws the vector icon instead.
            val painter = if (preview != null) rememberAsyncImagePainter(model = preview) else null
            if (painter != null) {
                // ContentScale.Fit keeps the whole preview visible inside the 56 dp box,
                // letterboxing non-square images rather than cropping them.
                androidx.compose.foundation.Image(
                    painter = painter,
                    contentDescription = info.label,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            } else {
                // Fallback when the provider has no preview; it reuses the label as its content
                // description, so screen readers announce the same text in both cases.
                Icon(
                    imageVector = WidgetIcon,
                    contentDescription = info.label,
                    modifier = Modifier.size(28.dp),
                    tint = iconTint()
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = info.label,
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // The second line appears only when the app name has non-whitespace text, so an empty
            // or blank name leaves the label alone in the column.
            if (!info.appName.isBlank()) {
                Text(
                    text = info.appName,
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 12.sp
                )
            }
        }
    }
}
