package app.tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.locals.LocalAppVisibilityManager
import app.locals.hiddenApps
import app.model2.AppInfo
import brian.home.R

/** The apps of the tab on page [tabIndex]: each of [apps] checked while it shows there; unchecking hides it there. */
@Composable
fun TabAppsDialog(apps: List<AppInfo>, onDismiss: () -> Unit, tabIndex: Int) {
    val visibility = LocalAppVisibilityManager.current
    val hidden = visibility.hiddenApps.collectAsState().value[tabIndex].orEmpty()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.drawer_options_tabs)) },
        text = {
            LazyColumn {
                items(apps, key = { it.packageName }) { app ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(app.packageName !in hidden, { shown ->
                            if (shown) visibility.unhideApp(tabIndex, app.packageName) else visibility.hideApp(tabIndex, app.packageName)
                        })
                        Text(app.label)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.drawer_options_close)) } },
    )
}
