/*
 * Shows the settings screen for the configured PriteNex folders, with the list taken from the app
 * settings flow. A system document-tree picker adds a folder to the settings, and the header has a
 * back button and a switch for a hint panel. The list body is built by MakeCallback from the
 * screen's state holders, the folder list and the picker launcher. JvmName sets the name of the
 * generated JVM class for these top-level functions.
 */
@file:JvmName("PriteNexSettingsScreenKt")

package app.ui.search

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feed.ThemeColors
import app.launcher.LocalAppSettings
import brian.home.R

/**
 * Settings screen for configuring ROM search folders.
 */
@Composable
fun PriteNexSettingsScreen(
    onBack: () -> Unit
) {
    // The folder list comes from priteNexFoldersFlow and is collected only while the lifecycle is
    // active, so the screen recomposes whenever the flow emits.
    val settings = LocalAppSettings.current
    val romFolders = settings.priteNexFoldersFlow.collectAsStateWithLifecycle()
    // These four use rememberSaveable, so they survive configuration changes and recreation, and
    // they are passed on as holders rather than values.
    val showSearchHint = rememberSaveable { mutableStateOf(false) }
    val isSearching = rememberSaveable { mutableStateOf(false) }
    val searchProgress = rememberSaveable { mutableStateOf(0f) }
    val searchStatus = rememberSaveable { mutableStateOf("") }
    val cardColor = ThemeColors.cardColor()
    
    val context = LocalContext.current
    // This one uses plain remember, so unlike the saveable state above it goes back to null after
    // a configuration change.
    val currentParentPckg = remember { mutableStateOf<String?>(null) }
    
    // OpenDocumentTree returns null when the user cancels, and then no folder is added.
    val romFolderPicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocumentTree(),
        onResult = remember(settings, context) { 
            { uri: Uri? ->
                if (uri != null) {
                    // The label is the tree URI's last path segment, or "Folder" when there is
                    // none, and the full URI is kept as a string so it can be parsed again later.
                    val priteNexFolder = PriteNexFolder(
                        displayPath = uri.lastPathSegment ?: "Folder",
                        uriString = uri.toString(),
                        storageType = PriteNexFolder.STORAGE_ANDROID_DATA
                    )
                    // Persisting the folder is left to the settings object, and the folder list
                    // above shows it once the flow emits.
                    settings.addPriteNexFolder(priteNexFolder)
                }
            }
        }
    )
    
    val bgColor = ThemeColors.backgroundColor()
    // The Surface fills the whole screen with the theme background behind the header, hint and
    // list.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = bgColor
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header with Back Button and Search Hint Toggle
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back button
                IconButton(
                    onClick = onBack,
                    content = SearchScreenComposables.backIcon
                )
                
                // The title text is fixed at 90% white and does not follow the theme colours.
                Text(
                    text = stringResource(R.string.rom_search_settings_title),
                    color = Color.White.copy(alpha = 0.9f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The weighted spacer takes up the free width, which pushes the hint toggle to the
                // far end of the row.
                Spacer(modifier = Modifier.weight(1f))
                
                // Toggle Search Hint Button
                IconButton(
                    onClick = { showSearchHint.value = !showSearchHint.value },
                    content = SearchScreenComposables.header
                )
            }
            
            // Search Hint / Instructions
            AnimatedVisibility(
                visible = showSearchHint.value,
                content = SearchScreenComposables.screen
                )
            
            
            // The content lambda is remembered, so it is rebuilt only when one of the listed keys
            // changes, and currentParentPckg is passed in but is not one of those keys.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = remember(isSearching, romFolders, settings, searchProgress, searchStatus, romFolderPicker, cardColor) {
                    // MakeCallback is handed the picker launcher, and nothing else in this screen
                    // launches it.
                    MakeCallback(isSearching, settings, romFolders, searchProgress, searchStatus, romFolderPicker, currentParentPckg, cardColor)
                }
            )
        }
    }
}
