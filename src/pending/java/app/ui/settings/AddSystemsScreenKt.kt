/*
 * Builds a settings screen for mapping system names to folders chosen with the document-tree
 * picker. AddSystemsScreen collects the loader's state and hands the mappings and a shared
 * validation map to addSystemsContent. A folder returned by the picker is stored in pendingUri,
 * and while it is non-null PickSystemDialog is shown; submitting passes the chosen name, the Uri
 * and that shared state to submitSystemMapping. The row composables are focusable cards that
 * respond to clicks and to Enter, D-pad center or gamepad A. countMatchingEntries recursively
 * counts entries whose extension is in a given set, down to a depth limit.
 */
@file:JvmName("AddSystemsScreenKt")

package app.ui.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.gradient.CardGradients
import haptics.hapticClickable
import brian.home.R
import java.util.Locale
import app.launcher.SettingsLoader
import app.prefs.SystemFolderMapping
import app.feed.ThemeColors
import ui.focusHighlight

@Composable
fun AddMappingRow(onClickMapping: () -> Unit) {
  val haptic = LocalHapticFeedback.current
  // Focus state drives the gradient, the border and focusHighlight, so the card restyles on every
  // focus change.
  var isFocused by remember { mutableStateOf(false) }
  // Unfocused borders have zero width and a transparent color, so focusing changes only the
  // styling and not the card's layout.
  var baseModifier = Modifier.fillMaxWidth()
    .focusHighlight(isFocused)
    .background(
      CardGradients.subtleCardGradient(isFocused),
      RoundedCornerShape(16.dp))
    .border(
      (if (isFocused) 2 else 0).dp,
      if (isFocused) ThemeColors.accent().copy(alpha = 0.5f) else Color.Transparent,
      RoundedCornerShape(16.dp))
    .clip(RoundedCornerShape(16.dp))
  // onFocusChanged sits before focusable so that it observes the focus of this row's own focus
  // target.
  Row(modifier = baseModifier.onFocusChanged { isFocused = it.isFocused }.hapticClickable(haptic) { onClickMapping() }
    .focusable()
    .onPreviewKeyEvent {
      // Only KeyDown is handled, so a press fires once rather than again on KeyUp; returning true
      // consumes the event so no other handler acts on it.
      if (it.type == KeyEventType.KeyDown && (it.key == Key.Enter || it.key == Key.DirectionCenter || it.key == Key.ButtonA)) {
        onClickMapping()
        true
      } else {
        false
      }
    }
    .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically) {
    // The icon is decorative, so it has no content description; the texts carry the meaning.
    Icon(imageVector = Icons.Default.Add, contentDescription = null, tint = ThemeColors.accent())
    Spacer(modifier = Modifier.width(12.dp))
    Column(modifier = Modifier.weight(1f)) {
      Text(text = stringResource(R.string.add_systems_add_action_title), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
      Spacer(modifier = Modifier.height(4.dp))
      Text(text = stringResource(R.string.add_systems_add_action_description), color = Color.Gray, fontSize = 13.sp)
    }
  }
}

@Composable
fun AddSystemsScreen(viewModel: SettingsLoader, availableSystems: List<String>, onBack: () -> Unit) {
  val state = viewModel.scope
  // Collection is lifecycle-aware, so the state is not collected while the screen is stopped;
  // mappings are re-read on each recomposition.
  var collectAsStateWithLifecycle = state.collectAsStateWithLifecycle()
  var value = collectAsStateWithLifecycle.value
  var mappings = value.systemFolderMappings
  // A non-null Uri is what makes the pick dialog appear; clearing it closes the dialog.
  var pendingUri = remember { mutableStateOf<Uri?>(null) }
  // Validation results are held in a map keyed by string and are shared by the content and the
  // submit path.
  var validation = remember { mutableStateOf(emptyMap<String, ValidationState>()) }
  var coroutineScope = rememberCoroutineScope()
  var context = LocalContext.current
  var rootFocusRequester = remember { FocusRequester() }

  // The picker returns null on cancel, and that null is stored as-is, so cancelling never opens
  // the dialog.
  var launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { pendingUri.value = it }

  // Focus is requested once, on first composition, so that key events reach the Surface's Back
  // handler without the user focusing anything.
  LaunchedEffect(Unit) {
    rootFocusRequester.requestFocus()
  }

  // focusRequester must precede focusable for the request above to land on this Surface; Back or
  // gamepad B on KeyDown is consumed and calls onBack.
  Surface(modifier = Modifier.fillMaxSize().focusRequester(rootFocusRequester).focusable().onPreviewKeyEvent {
    if (it.type == KeyEventType.KeyDown && (it.key == Key.Back || it.key == Key.ButtonB)) {
      onBack()
      true
    } else {
      false
    }
  }, color = ThemeColors.surface()) {
    addSystemsContent(viewModel, launcher, mappings, onBack, validation)
  }

  val uri = pendingUri.value
  if (uri != null) {
    // The dialog is composed after the Surface, outside it, and its only way to close here is for
    // pendingUri to be set back to null.
    PickSystemDialog(
      uri = uri,
      availableSystems = availableSystems,
      onSubmit = { systemName ->
        submitSystemMapping(systemName, uri, context, viewModel, coroutineScope, pendingUri, validation)
      },
      onDismiss = { pendingUri.value = null }
    )
  }
}

@Composable
fun CloseButton(onClose: () -> Unit) {
  IconButton(onClick = onClose) {
    Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = Color.White)
  }
}

@Composable
fun MappingRow(mapping: SystemFolderMapping, validation: ValidationState?, onRemove: () -> Unit) {
  val haptic = LocalHapticFeedback.current
  var isFocused by remember { mutableStateOf(false) }
  var baseModifier = Modifier.fillMaxWidth()
    .focusHighlight(isFocused)
    .background(
      CardGradients.subtleCardGradient(isFocused),
      RoundedCornerShape(16.dp))
    .border(
      if (isFocused) 2.dp else 0.dp,
      if (isFocused) ThemeColors.accent().copy(alpha = 0.5f) else Color.Transparent,
      RoundedCornerShape(16.dp))
    .clip(RoundedCornerShape(16.dp))
  // Activating a mapping row, by click or key, calls onRemove; the close icon is only a visual cue
  // and has no handler of its own.
  Row(modifier = baseModifier.onFocusChanged { isFocused = it.isFocused }.hapticClickable(haptic) { onRemove() }
    .focusable()
    .onPreviewKeyEvent {
      if (it.type == KeyEventType.KeyDown && (it.key == Key.Enter || it.key == Key.DirectionCenter || it.key == Key.ButtonA)) {
        onRemove()
        true
      } else {
        false
      }
    }
    .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically) {
    Column(modifier = Modifier.weight(1f)) {
      Text(text = mapping.systemName, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
      Spacer(modifier = Modifier.height(4.dp))
      Text(text = mapping.displayPath, color = Color.White.copy(alpha = 0.75f), fontSize = 13.sp)
      // When there is no validation entry for this row, the call renders nothing.
      ValidationText(validation)
    }
    Spacer(modifier = Modifier.width(12.dp))
    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.add_systems_remove), tint = ThemeColors.danger())
  }
}

@Composable
fun PickSystemDialog(uri: Uri, availableSystems: List<String>, onSubmit: (String) -> Unit, onDismiss: () -> Unit) {
  var customName = remember { mutableStateOf("") }
  var selected = remember { mutableStateOf<String?>(null) }
  // A selected chip takes precedence over the typed name. For example, with "snes" selected and "
  // gb " typed, the result is "snes"; with no selection it is "gb".
  var trimmed = (selected.value ?: customName.value).trim()
  // A blank or whitespace-only name disables the OK button.
  var submittable = trimmed.isNotEmpty()
  var background = ThemeColors.surface()
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(onClick = { onSubmit(trimmed) }, enabled = submittable) {
        Text(text = stringResource(android.R.string.ok))
      }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) {
        Text(text = stringResource(android.R.string.cancel))
      }
    },
    title = {
      Text(text = stringResource(R.string.add_systems_pick_title), color = Color.White)
    },
    text = {
      Column {
        // Falls back to the full Uri string when there is no last path segment.
        Text(text = uri.lastPathSegment ?: uri.toString(), color = Color.White.copy(alpha = 0.75f), fontSize = 13.sp)
        availableSystems.forEach { system ->
          Spacer(modifier = Modifier.height(8.dp))
          // Picking a chip does not clear the typed text, but that text is ignored while a chip is
          // selected.
          SuggestionChip(label = system, selected = selected.value == system, onClick = { selected.value = system })
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Typing clears any chip selection, so the typed name becomes the one submitted.
        OutlinedTextField(
          value = customName.value,
          onValueChange = {
            customName.value = it
            selected.value = null
          },
          singleLine = true
        )
      }
    },
    containerColor = background
  )
}

@Composable
fun ScreenHeader() {
  Column {
    Text(text = stringResource(R.string.add_systems_screen_title), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
    Spacer(modifier = Modifier.height(4.dp))
    Text(text = stringResource(R.string.add_systems_screen_summary), color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
  }
}

@Composable
fun SuggestionChip(label: String, selected: Boolean, onClick: () -> Unit) {
  val haptic = LocalHapticFeedback.current
  var background = if (selected) ThemeColors.accent().copy(alpha = 0.2f) else Color.White.copy(alpha = 0.06f)
  var border = if (selected) ThemeColors.accent().copy(alpha = 0.6f) else Color.White.copy(alpha = 0.1f)
  // Clip and click come after background and border, so the ripple is clipped to the rounded
  // shape; padding comes last, so it lies inside the clickable area.
  var modifier = Modifier.fillMaxWidth().background(background, RoundedCornerShape(12.dp)).border(1.dp, border, RoundedCornerShape(12.dp)).clip(RoundedCornerShape(12.dp)).hapticClickable(haptic) { onClick() }.padding(horizontal = 12.dp, vertical = 10.dp)
  Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
    Text(text = label, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
  }
}

@Composable
fun ValidationText(state: ValidationState?) {
  if (state == null) {
    return
  }
  // The when covers Pending, Validated and Zero; only Validated supplies a count to the format
  // string.
  var message: String = when (state) {
    ValidationState.Pending -> stringResource(R.string.add_systems_validating)
    is ValidationState.Validated -> stringResource(R.string.add_systems_validated_ok, state.count)
    ValidationState.Zero -> stringResource(R.string.add_systems_validated_zero)
  }
  Spacer(modifier = Modifier.height(4.dp))
  Text(text = message, color = ThemeColors.accent(), fontSize = 13.sp)
}

fun countMatchingEntries(node: DocumentFile, extensions: Set<String>, depth: Int): Int {
  // A negative depth stops the recursion. At depth 0 the node's children are still listed, but
  // each subdirectory's call gets -1 and returns 0.
  if (depth < 0) {
    return 0
  }
  // Any failure while listing is treated as an empty folder, so an unreadable node contributes 0.
  var children = runCatching { node.listFiles() }.getOrDefault(emptyArray())
  var n = 0
  for (child in children) {
    var name = child.name
    // Entries with no name, and hidden entries starting with a dot, are skipped along with their
    // whole subtree.
    if (name != null && !name.startsWith(".")) {
      // The extension is the text after the last dot, lowercased with Locale.ROOT, so "Game.ZIP"
      // gives "zip"; a name with no dot gives "".
      var lowerCase = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
      if (child.isDirectory) {
        // A directory whose name carries a known extension counts as a single entry
        if (lowerCase.isEmpty() || !extensions.contains(lowerCase)) {
          // For example, at depth 1 with extensions {nes}, a root folder "roms" holding "a.nes"
          // and "b.txt" yields 1, while anything nested a level deeper inside "roms" is not
          // counted.
          n += countMatchingEntries(child, extensions, depth - 1)
        } else {
          n++
        }
      } else if (child.isFile && lowerCase.isNotEmpty() && extensions.contains(lowerCase)) {
        // A file counts only if it has a non-empty extension that is in the set; names are
        // compared in lowercase, so the set must also use lowercase.
        n++
      }
    }
  }
  return n
}
