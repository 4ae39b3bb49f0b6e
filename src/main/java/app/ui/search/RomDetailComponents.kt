/*
 * Shows a detail screen for one RomEntry, plus a clickable label button for companion entries.
 * RomDetailScreen reads the image loader, context and app settings from composition locals. It
 * gets two view models through Hilt and keeps three dialog flags. It hands all of these to
 * RomDetailBody, which can set the flags to true; the blocks here then show the dialogs and reset
 * the flags on close. Focus is requested once on launch. It lands only when the screen is
 * selected.
 */
package app.ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dialogs.InfoDialog
import app.bralevex.LocalImageLoader
import brian.home.R
import app.launcher.LocalAppSettings
import app.prefs.AppSortOrder
import model.RomEntry
import app.pritenex.EditorViewModel
import app.pritenex.MainViewModel as PriteNexViewModel
import scraper.ScraperRunning
import theme.backgroundColor
import theme.contentColor

/**
 * Builds a single text label from the companion names and gives it a focus- and hover-tinted
 * rounded background that reacts to both tap and long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CompanionRowButton(
    names: List<String>,
    boxArts: List<String?>,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // An entry of boxArts, where present, replaces the name at the same index.
    val formattedNames = names.mapIndexed { index, name ->
        boxArts.getOrNull(index) ?: name
    }
    // For example, names ["A","B"] with boxArts [null,"X"] give ["A","X"], and the plural string
    // is filled with "A, X"; an empty list falls back to the plain companion string with no
    // argument.
    val labelText = when (formattedNames.size) {
        0 -> stringResource(R.string.rom_detail_companion)
        1 -> stringResource(R.string.rom_detail_companion_set, formattedNames[0])
        else -> stringResource(R.string.rom_detail_companions_set, formattedNames.joinToString(", "))
    }
    // The same source is passed to combinedClickable below, so the focus and hover states
    // collected here follow that clickable's interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Focus takes priority over hover, so a focused and hovered button uses the 0.12 tint, not
    // 0.08.
    val backgroundColor = when {
        isFocused -> contentColor().copy(alpha = 0.12f)
        isHovered -> contentColor().copy(alpha = 0.08f)
        else -> Color.Transparent
    }
    // Animates between the tint levels instead of jumping when focus or hover changes.
    val animatedBgColor by animateColorAsState(backgroundColor, label = "companionButtonStateLayer")
    // Padding comes after clip, background and clickable, so the tint and ripple cover the padded
    // area inside the rounded shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(animatedBgColor)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onLongClick = onLongClick,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        Text(
            text = labelText,
            color = contentColor(),
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Hosts the detail body and three dialogs. Most callbacks and the view models are forwarded to
 * RomDetailBody rather than used here.
 */
@Composable
fun RomDetailScreen(
    item: RomEntry,
    isSelected: Boolean = false,
    primaryStyle: AppSortOrder? = null,
    secondaryStyle: AppSortOrder? = AppSortOrder.PhysicalMedia,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onFocus: () -> Unit = {},
    onBack: () -> Unit = {},
    onPlay: () -> Unit = {},
    onDelete: () -> Unit = {},
    onRename: () -> Unit = {},
    labelFormatter: (AppSortOrder) -> Unit = {},
    iconResolver: (AppSortOrder) -> Unit = {},
    options: List<String> = emptyList(),
    tags: List<String> = emptyList(),
    onPageChanged: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onSelectAll: () -> Unit = {},
    onDismiss: () -> Unit = {},
    expanded: Boolean = true
) {
    // A FocusRequester kept across recompositions. It is attached to the Surface only while
    // isSelected is true.
    val detailViewModel = remember { FocusRequester() }

    val imageLoader = LocalImageLoader.current
    val context = LocalContext.current
    val appSettings = LocalAppSettings.current
    // Kept as State so RomDetailBody can read current prefs. The height dialog reads it only when
    // it opens.
    val prefsState = appSettings.appPrefs.collectAsState()

    val editorViewModel: EditorViewModel = hiltViewModel()
    val priteNexViewModel: PriteNexViewModel = hiltViewModel()

    // True only while scraperState holds a ScraperRunning value. It is re-read on each
    // recomposition.
    val isScraping = editorViewModel.scraperState.collectAsState().value is ScraperRunning

    val coroutineScope = rememberCoroutineScope()

    // RomDetailBody receives these flags and can open the dialogs. Each dialog below sets its flag
    // back to false when it closes.
    val showScraperDialog = remember { mutableStateOf(false) }
    val showImageTypeDialog = remember { mutableStateOf(false) }
    val showFilterDialog = remember { mutableStateOf(false) }

    if (showFilterDialog.value) {
        InfoDialog { showFilterDialog.value = false }
    }

    // Both selection callbacks forward the chosen AppSortOrder, one to labelFormatter and one to
    // iconResolver, then close the dialog. The second argument only closes it.
    if (showScraperDialog.value) {
        mediaTypePickerDialog(
            primaryStyle,
            { showScraperDialog.value = false },
            { selected ->
                labelFormatter(selected)
                showScraperDialog.value = false
            },
            item.systemName,
            { selected ->
                iconResolver(selected)
                showScraperDialog.value = false
            }
        )
    }

    if (showImageTypeDialog.value) {
        // Remembered inside the if, so the value is reset from prefs each time the dialog opens.
        // With a stored 240, the slider starts at 240f. Dragging changes only this local value
        // until OK is pressed.
        val imageHeightState = remember {
            mutableFloatStateOf(prefsState.value.priteNexDetailImageHeightDp.toFloat())
        }
        // Only the confirm button saves the slider value. Cancel and an outside dismiss both drop
        // it.
        AlertDialog(
            onDismissRequest = { showImageTypeDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    appSettings.setPriteNexDetailImageHeightDp(imageHeightState.floatValue)
                    showImageTypeDialog.value = false
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showImageTypeDialog.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.rom_detail_image_height)) },
            text = {
                Slider(
                    value = imageHeightState.floatValue,
                    valueRange = 100f..500f,
                    onValueChange = { imageHeightState.floatValue = it }
                )
            },
            containerColor = backgroundColor()
        )
    }

    // Runs once when the screen enters composition and does not run again if isSelected becomes
    // true later. runCatching absorbs the failure when the requester is not attached.
    LaunchedEffect(Unit) {
        // The requester is only attached while the screen is selected.
        runCatching { detailViewModel.requestFocus() }
    }
    // A back press calls onClick; onBack is only passed on to RomDetailBody.
    BackHandler(onBack = onClick)

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .then(if (isSelected) Modifier.focusRequester(detailViewModel) else Modifier),
        color = backgroundColor()
    ) {
        // A null secondaryStyle falls back to PhysicalMedia here. RomDetailBody's result is called
        // right away inside the Surface.
        RomDetailBody(
            expanded,
            onClick,
            item,
            primaryStyle,
            secondaryStyle ?: AppSortOrder.PhysicalMedia,
            context,
            imageLoader,
            prefsState,
            isSelected,
            onDismiss,
            onBack,
            detailViewModel,
            onPlay,
            onDelete,
            onLongClick,
            isScraping,
            editorViewModel,
            coroutineScope,
            priteNexViewModel,
            onFocus,
            options,
            tags,
            onPageChanged,
            onRefresh,
            onSelectAll,
            onRename,
            showFilterDialog,
            showScraperDialog,
            showImageTypeDialog
        )()
    }
}
