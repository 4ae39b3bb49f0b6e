/*
 * Shows a dialog listing availableApps and reports the tapped app through onAppSelected. Back
 * press or a tap outside calls onDismiss, but picking an app does not close the dialog by itself,
 * so the caller must remove it from composition. Each row is a DockAppSelectionItem that tracks
 * its own focus flag, and that flag drives the row's scale, background brush and border together.
 */
package ui.components.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import animation.getAnimatedFocusedScale
import app.launcher.ComposeUtils
import app.locals.LocalAppList
import app.model2.AppInfo
import app.ui.brush.focusBrush
import app.ui.compose.appIconImage
import jr.brian.home.R

//region Dock App Selection Dialog

@Composable
fun DockAppSelectionDialog(
    availableApps: ArrayList<AppInfo>,
    onAppSelected: (AppInfo) -> Unit,
    onDismiss: () -> Unit
) {
    // usePlatformDefaultWidth is false so the 0.8f width fraction is measured against the window
    // rather than the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(24.dp)
            ) {
                // No key is given, so rows are identified by position; an empty list renders an
                // empty column, leaving only the dismiss paths.
                items(availableApps) { app ->
                    DockAppSelectionItem(
                        app = app,
                        onClick = { onAppSelected.invoke(app) }
                    )
                }
            }
        }
    )
}

//endregion

//region Helper Composables

/**
 * App item for the dock configuration UI
 */
@Composable
fun DockAppSelectionItem(app: AppInfo, onClick: () -> Unit) {
    // Per-item focus flag, false until focus arrives; onFocusChanged writes it and the scale,
    // brush and border below read it, so all three switch together.
    val state = remember { mutableStateOf(false) }
    val imageLoader = LocalAppList.current
    val modifier = Modifier.scale(getAnimatedFocusedScale(state.value))
    // onFocusChanged sits before the focusable added further down the chain, which lets it observe
    // this tile's own focus.
    val modifier1 = modifier.onFocusChanged { focusState -> state.value = focusState.isFocused }
    val brush = focusBrush(state.value)
    // When focused, the border is 2.dp white at 80% alpha, otherwise 0.dp transparent; clipping
    // with the same 12f used for background and border keeps the corners consistent.
    val clipRounded = ComposeUtils.clipRounded(
        ComposeUtils.withBorderColor(
            12f,
            ComposeUtils.withBackgroundBrush(12f, modifier1, brush, 4),
            if (state.value) 2.dp else 0.dp,
            if (state.value) Color.White.copy(alpha = 0.8f) else Color.Transparent
        ),
        12f
    )
    val action: () -> Unit = { onClick() }
    // clickable comes before padding, so the 12.dp inset area is part of the tap target.
    val modifier3 = clipRounded.clickable(onClick = action).focusable().padding(12.dp)
    Column(
        modifier = modifier3,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val label = stringResource(R.string.app_icon_description, app.label)
        val shape = RoundedCornerShape(12.dp)
        appIconImage(app.icon, app.packageName, label, Modifier.size(64.dp), imageLoader, ContentScale.Fit, shape)
        // Long labels wrap to two lines and are then ellipsized.
        Text(
            text = app.label,
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

//endregion
