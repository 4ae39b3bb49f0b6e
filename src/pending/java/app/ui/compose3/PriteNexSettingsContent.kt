/*
 * Lays out a settings screen as a full-size column. At the top is a header row with a back button,
 * a bold title and an info toggle pushed to the far end. Below it, an info panel animates in and
 * out, followed by a padded lazy list of settings items. The info toggle flips alphaState, and
 * that same state drives the panel's visibility. The list content is a PriteNexSettingsItems
 * object that receives the state holders, the store, the launcher and the accent color.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jr.brian.home.R
import androidx.activity.compose.ManagedActivityResultLauncher
import app.core2.SettingsStore

@Composable
fun PriteNexSettingsContent(
    selectedRom: MutableState<*>,
    priteNexState: State<*>,
    settings: SettingsStore,
    queryState: MutableState<*>,
    pendingState: MutableState<*>,
    pickDirectoryLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    accentColor: Color,
    onBack: () -> Unit,
    alphaState: MutableState<Boolean>,
    deviceGifPickerVisibleState: MutableState<*>,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onBack,
                content = PriteNexSettingsSingletons.backButtonContent
            )
            Text(
                text = stringResource(R.string.rom_search_settings_title),
                color = Color.White.copy(alpha = 0.9f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The weighted spacer takes all free width in the row, pushing the info button to the
            // trailing edge.
            Spacer(
                modifier = Modifier.weight(1f),
            )
            // Each click inverts the flag, and the panel below reads it, so a second click hides
            // the panel again.
            IconButton(
                onClick = { alphaState.value = !alphaState.value },
                content = PriteNexSettingsSingletons.infoButtonContent
            )
        }

        AnimatedVisibility(
            visible = alphaState.value,
            content = PriteNexSettingsSingletons.infoContent
        )

        // Placed after the header and the panel in the column, the list fills only the height they
        // leave.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = remember(
                selectedRom,
                priteNexState,
                settings,
                queryState,
                pendingState,
                pickDirectoryLauncher,
                accentColor
            ) {
                // Built inside remember, so the same object is kept until one of the seven keys
                // changes. It receives the state holders themselves rather than their current
                // values.
                val items = PriteNexSettingsItems()
                items.selectedRom = selectedRom
                items.settings = settings
                items.priteNexState = priteNexState
                items.queryState = queryState
                items.pendingState = pendingState
                items.pickDirectoryLauncher = pickDirectoryLauncher
                items.deviceGifPickerVisibleState = deviceGifPickerVisibleState
                items.accentColor = accentColor
                items
            }
        )
    }
}
