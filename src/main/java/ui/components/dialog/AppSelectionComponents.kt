/*
 * Shows a list of apps inside a dimmed dialog and reports which app the user picks.
 * AppSelectionDialog puts the apps in a lazy vertical list and turns each one into an
 * AppSelectionItem tile showing its icon and a one-line label. Each tile keeps its own focus flag,
 * and the tile's scale, background brush and border all follow that flag. Picking a tile calls
 * only onAppSelected, so the caller decides whether to close the dialog; back press and taps
 * outside go to onDismiss.
 */
package ui.components.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.model2.AppInfo
import app.ui.animation.animateFocusScale
import app.ui.brush.focusBrush
import coil.compose.rememberAsyncImagePainter
import jr.brian.home.R

object AppSelectionComponents {

    @Composable
    fun AppSelectionDialog(
        apps: List<AppInfo>,
        onAppSelected: (AppInfo) -> Unit,
        onDismiss: () -> Unit
    ) {

        // Setting usePlatformDefaultWidth to false lets the list decide the dialog's width instead
        // of the platform's default dialog width.
        val dialogProperties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )

        DimmedDialog(
            onDismissRequest = onDismiss,
            properties = dialogProperties,
            content = {
                LazyColumn {
                    // No key is given, so items are tracked by position; an empty apps list gives
                    // an empty column.
                    items(apps) { app ->
                        AppSelectionItem(
                            app = app,
                            onClick = { onAppSelected(app) }
                        )
                    }
                }
            }
        )

    }

    @Composable
    fun AppSelectionItem(
        app: AppInfo,
        onClick: () -> Unit
    ) {

        // This flag is remembered across recompositions and set only by onFocusChanged below, and
        // it drives the scale, the brush and the border together.
        val field = remember { mutableStateOf(false) }

        val scale = animateFocusScale(field.value)

        val brush = focusBrush(field.value)
        // Modifier order matters here: onFocusChanged sits before focusable and clickable so it
        // sees their focus changes, and clip comes before clickable so the press ripple keeps the
        // rounded shape. Padding comes last, so it is inner spacing inside the background and
        // border.
        Column(
            modifier = Modifier
                .scale(scale)
                .onFocusChanged {
                    field.value = it.isFocused
                }
                .background(brush, RoundedCornerShape(12.dp))
                .border(
                    width = if (field.value) 2.dp else 0.dp,
                    color = if (field.value) Color.White.copy(alpha = 0.8f) else Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable { onClick() }
                .focusable()
                .padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil loads the icon asynchronously from app.icon, and the label is put into the
            // formatted content description.
            Image(
                painter = rememberAsyncImagePainter(app.icon),
                contentDescription = stringResource(R.string.app_icon_description, app.label),
                modifier = Modifier.size(80.dp).clip(RoundedCornerShape(12.dp))
            )
            // A long label stays on one line and is cut off with an ellipsis.
            Text(
                text = app.label,
                modifier = Modifier.padding(top = 8.dp),
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
