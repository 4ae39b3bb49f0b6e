/*
 * Bottom-sheet pickers for a ROM detail screen. Each one reports the user's choice through a
 * callback and then closes itself through onDismiss. The emulator picker lists the emulators
 * resolved for the ROM's system and file extension. It can also open a nested installed-app
 * picker, whose chosen package is passed on with a null extension. The media type picker offers
 * every MediaType, plus an optional scope toggle that decides whether the choice goes to the
 * single-game callback or the per-system callback. A label/value row helper for detail text
 * completes the set.
 */
package app.ui.search

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import app.ui.dialog.AppBottomSheet
import emulators.EmulatorApp
import emulators.RetroArchCores
import brian.home.R
import launch.EmulatorResolver
import app.prefs.AppSortOrder as MediaType
import app.prefs.GameInfo as RomEntry
import java.io.File
import java.util.Locale

@Composable
fun appPickerDialog(onDismiss: () -> Unit, onSelect: (String) -> Unit) {
    val context = LocalContext.current
    // Launcher activities of all installed apps as (label, package name), sorted by label
    val apps = remember {
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        packageManager.queryIntentActivities(intent, 0)
            .map { info -> Pair(info.loadLabel(packageManager).toString(), info.activityInfo.packageName) }
            .sortedBy { it.first.lowercase() }
    }
    AppBottomSheet(onDismiss) {
        LazyColumn(Modifier.fillMaxWidth()) {
            // onSelect receives the package name before onDismiss closes the sheet.
            items(apps) { (label, packageName) ->
                TextButton(onClick = { onSelect(packageName); onDismiss() }, modifier = Modifier.fillMaxWidth()) {
                    Text(label)
                }
            }
        }
    }
}

@Composable
fun emulatorPickerDialog(rom: RomEntry, onDismiss: () -> Unit, onSelect: (String, String?) -> Unit) {
    val context = LocalContext.current
    // When this flag is true, the app picker sheet is composed in addition to this dialog's own
    // sheet, not instead of it.
    var isAppPickerVisible by remember { mutableStateOf(false) }
    val extension = remember(rom.resolvedPath, rom.path) { File(rom.resolvedPath ?: rom.path).extension }
    val emulators = remember(rom.systemName, extension) {
        EmulatorResolver.findEmulators(context, rom.systemName, extension)
    }
    if (isAppPickerVisible) {
        // Choosing another app hides the nested picker and reports the package with a null
        // extension. It then dismisses this dialog as well, so both sheets close.
        appPickerDialog(
            onDismiss = { isAppPickerVisible = false },
            onSelect = { packageName ->
                isAppPickerVisible = false
                onSelect(packageName, null)
                onDismiss()
            }
        )
    }
    AppBottomSheet(onDismiss) {
        Column(Modifier.fillMaxWidth()) {
            // Each emulator row reports that emulator's package and its own extension, which can
            // differ from the ROM's extension.
            emulators.forEach { emulator ->
                emulatorPickerRow(emulator, extension, onClick = { onSelect(emulator.packageName, emulator.extension); onDismiss() })
            }
            TextButton(onClick = { isAppPickerVisible = true }, modifier = Modifier.fillMaxWidth()) {
                Text("Other app")
            }
        }
    }
}

@Composable
fun emulatorPickerRow(emulator: EmulatorApp, romExtension: String, onClick: () -> Unit) {
    val extension = emulator.extension
    // Show the emulator's own extension only when it differs from the ROM's
    val showExtension = extension != null && !extension.equals(romExtension, ignoreCase = true)
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth()) {
            Text(emulator.label)
            if (showExtension) {
                Text(
                    text = emulator.extension.orEmpty(),
                    color = Color.White.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
fun mediaTypePickerDialog(
    currentType: MediaType?,
    onDismiss: () -> Unit,
    onSelect: (MediaType) -> Unit,
    systemName: String?,
    onSelectForSystem: ((MediaType) -> Unit)?,
) {
    // Scope starts as this-game, so a tap goes to onSelect unless the user switches the toggle to
    // the system chip.
    var isSystemScope by remember { mutableStateOf(false) }
    AppBottomSheet(onDismiss) {
        Column(Modifier.fillMaxWidth()) {
            // The toggle appears only when both a system name and a per-system callback are
            // supplied. Otherwise isSystemScope stays false and every tap goes to onSelect.
            if (systemName != null && onSelectForSystem != null) {
                mediaTypeScopeToggle(label = systemName, selected = isSystemScope, onSelect = { isSystemScope = it })
            }
            // Buttons follow the enum's declaration order. Only the entry equal to currentType is
            // drawn in the accent color, and a null currentType highlights none.
            MediaType.entries.forEach { type ->
                TextButton(
                    onClick = {
                        if (isSystemScope && onSelectForSystem != null) onSelectForSystem(type) else onSelect(type)
                        onDismiss()
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = type.name, color = if (type == currentType) ThemeColors.accentColor() else Color.White)
                }
            }
        }
    }
}

@Composable
fun mediaTypeScopeToggle(label: String, selected: Boolean, onSelect: (Boolean) -> Unit) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        mediaTypeScopeChip(label = stringResource(R.string.rom_detail_media_scope_this_game), selected = !selected,
            onClick = { onSelect(false) }, modifier = Modifier.weight(1f))
        // The system label is uppercased with Locale.ROOT, so the text does not change with the
        // device locale. Both chips share the row equally through weight(1f).
        mediaTypeScopeChip(label = stringResource(R.string.rom_detail_media_scope_all_system, label.uppercase(Locale.ROOT)), selected = selected,
            onClick = { onSelect(true) }, modifier = Modifier.weight(1f))
    }
}


@Composable
fun mediaTypeScopeChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {

    TextButton(
        onClick = onClick,
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .then(
                if (selected) Modifier.background(ThemeColors.accentColor().copy(alpha = 0.2f))
                else Modifier.background(ThemeColors.surfaceColor())
            ),
    ) {
        Text(text = label, color = if (selected) ThemeColors.accentColor() else Color.White)
    }
}


@Composable
fun retroArchCorePickerDialog(onDismiss: () -> Unit, onSelect: (String, String) -> Unit) {
    val context = LocalContext.current
    val cores = remember { RetroArchCores.getInstalledCores(context) }
    AppBottomSheet(onDismiss) {
        LazyColumn(Modifier.fillMaxWidth()) {
            items(cores) { (coreName, corePath) ->
                TextButton(onClick = { onSelect(coreName, corePath); onDismiss() }, modifier = Modifier.fillMaxWidth()) {
                    Text(coreName)
                }
            }
        }
    }
}

@Composable
fun DetailRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = label,
            modifier = Modifier.width(72.dp),
            color = ThemeColors.accentColor(),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = Color.White.copy(alpha = 0.9f),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
