/*
 * Shows a bottom sheet that lists apps for the dock and reports the one the user picks. The dialog
 * lays out a title above a lazily built list, and each row is a DockAppSelectionItem whose click
 * hands the app to onSelect and then calls onDismiss, so the sheet closes after every pick. Each
 * item keeps its own focus flag, which drives its scale, gradient and white border, so the list
 * can be browsed by focus as well as by touch.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import ui.components.apps.AppIconImage
import app.launcher.JarnHelpers
import app.providers.SearchLayoutLocals
import app.launcher.model2.AppInfo
import app.launcher4.JingleLoader
import ui.gradient.CardGradients
import brian.home.R

@Composable
fun DockAppSelectionDialog(
    items: ArrayList<AppInfo>,
    onSelect: (AppInfo) -> Unit,
    onDismiss: () -> Unit
) {
    // Dismissing the sheet through its own request calls onDismiss without calling onSelect.
    AppBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 8.dp)
        ) {
            Text(
                stringResource(R.string.dialog_title_select_app),
                style = MaterialTheme.typography.labelSmall,
                fontSize = 18.sp,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
            )

            LazyColumn {
                // Keys join package and activity name, so package "pkg" and activity "Main" give
                // "pkg_Main". LazyColumn rejects duplicate keys, so each pair may appear only once
                // in items. The key also keeps a row's remembered focus state with its app when
                // the list changes.
                items(items, key = { "${it.packageName}_${it.activityName}" }) { app ->
                    DockAppSelectionItem(
                        app = app,
                        onClick = {
                            onSelect(app)
                            onDismiss()
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun DockAppSelectionItem(app: AppInfo, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    val localSearchState = SearchLayoutLocals.searchLayoutManager.current
    // Modifier order matters here. Scale comes first, so the whole card grows on focus, border
    // included. onFocusChanged sits before focusable so that it observes that node's focus. clip
    // comes before clickable so the touch ripple stays inside the rounded corners.
    Column(
        modifier = Modifier
            .scale(JarnHelpers.animatedFocusedScale(isFocused))
            .onFocusChanged { isFocused = it.isFocused }
            .background(
                brush = CardGradients.cardGradient(
                    isFocused = isFocused
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                if (isFocused) 2.dp else 0.dp,
                if (isFocused) Color.White.copy(alpha = 0.8f) else Color.Transparent,
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .focusable()
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The search layout manager is passed as the icon loader through a nullable cast, so a
        // null provider gives a null loader.
        AppIconImage(
            app.icon,
            app.packageName,
            contentDescription = stringResource(R.string.app_icon_description, app.label),
            jingleLoader = localSearchState as JingleLoader?,
            modifier = Modifier.size(64.dp),
            shape = RoundedCornerShape(12.dp)
        )
        // Long labels wrap to at most two centred lines and then end in an ellipsis.
        Text(
            app.label,
            color = Color.White,
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
