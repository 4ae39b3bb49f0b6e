package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.launcher.model2.AppInfo
import app.launcher4.DisplayTarget
import app.providers.LocalNameStore
import androidx.compose.runtime.collectAsState
import brian.home.R
import ui.components.apps.SearchAppOptionsMenuContent

/**
 * The app search's options for [app] (SearchAppOptionsDialog, whose compiled form and its content,
 * `ComposeLambda2` kind 0, are not yet in the build): the title and the app's name with a close button over
 * [SearchAppOptionsMenuContent], its system info, a new name, and with a second display the display it opens on or
 * asking each launch ([isPinned]).
 */
@Composable
fun SearchAppOptions(
    app: AppInfo,
    displayPreference: DisplayTarget,
    onDismiss: () -> Unit,
    onAppInfo: () -> Unit,
    onDisplayPreferenceChange: (DisplayTarget) -> Unit,
    onRename: () -> Unit,
    hasExternalDisplay: Boolean,
    isPinned: Boolean,
    onPinnedChange: (Boolean) -> Unit,
) {
    // The app's name: the one the user gave it, else its label.
    val name = LocalNameStore.current.customNames.collectAsState().value[app.packageName] ?: app.label
    AppBottomSheet(onDismiss) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 28.dp).padding(bottom = 28.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(Modifier.fillMaxWidth().padding(bottom = 4.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Column {
                    Text(stringResource(R.string.app_options_menu_title), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(8.dp))
                    Text(name, color = Color.White.copy(alpha = 0.7f), fontSize = 16.sp)
                }
                IconButton(onDismiss, Modifier.size(48.dp)) { Icon(Icons.Filled.Close, null, tint = Color.White) }
            }
            Spacer(Modifier.height(8.dp))
            SearchAppOptionsMenuContent(displayPreference, onAppInfo, onDisplayPreferenceChange, onRename, hasExternalDisplay,
                onDismiss, isPinned, onPinnedChange)
        }
    }
}
