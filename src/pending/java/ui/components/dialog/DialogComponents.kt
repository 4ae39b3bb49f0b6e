/*
 * Shows a dialog for picking apps for a folder, plus two focus-reactive rows used inside such
 * dialogs. CreateFolderDialog reads composition locals, keeps a remembered set of selected ids,
 * turns a flow from the folder settings into state, sorts the visible apps by label and works out
 * whether every app is selected. It then passes all of this to CreateFolderDialogContent inside
 * DimmedDialog. ActionButton and AppSelectionItem work the same way: a remembered focus flag, set
 * by onFocusChanged, drives scale, background brush, border and font weight. AppSelectionItem only
 * reports clicks and leaves the selection to its caller.
 */
@file:JvmName("DialogComponents")

package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.launcher.ImageLoader2
import app.ui.compose.appIconImage
import app.feed.ThemeColors
import app.locals.LocalAppList
import app.locals.LocalEmulatorState
import app.locals.LocalFolderSettings
import app.icons.CheckedIcon
import app.icons.UncheckedIcon
import app.animation3.BrushFactory
import app.ui.brush.GradientBrushes
import app.uwb.TraceHelper
import app.model2.AppInfo
import app.instance.StateCollector
import jr.brian.home.R

@Composable
fun CreateFolderDialog(
    folderApps: List<AppInfo>,
    onDismiss: () -> Unit,
    folderId: Int,
    visibleApps: List<AppInfo>,
    folderTitle: String = "apps",
    onAddRom: (() -> Unit)? = null,
) {
    val appContext = LocalContext.current
    // The scope belongs to this composition and is cancelled when the dialog leaves it, so work
    // launched from the content should not outlive the dialog.
    val folderStore = rememberCoroutineScope()
    val presets = LocalFolderSettings.current
    val appListConfig = LocalAppList.current
    val navigator = LocalEmulatorState.current
    val folderName = stringResource(R.string.folder_default_name)
    // Selection starts empty each time the dialog enters composition; remember keeps it through
    // recompositions but not after the dialog is dismissed.
    val selectedIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    // The flow chosen by folderId and folderTitle becomes state, with emptyList() passed as its
    // starting value.
    val folderNameState = StateCollector.collectState(
        presets.appsFlow(folderId, folderTitle),
        emptyList(),
    )

    // Sorting runs again only when visibleApps changes; the String order is case sensitive, so
    // "Zoom" sorts before "apple".
    val sortedApps = remember(visibleApps) {
        visibleApps.sortedWith(compareBy { it.label })
    }

    // Only counts are compared, not the ids themselves: 3 visible apps and 3 selected ids give
    // true. The isNotEmpty guard keeps an empty list from reading as all selected through 0 == 0.
    val allSelected = remember(selectedIds.value, visibleApps) {
        selectedIds.value.size == visibleApps.size && visibleApps.isNotEmpty()
    }

    // Turning off the platform default width lets the dialog content set its own width.
    val properties = DialogProperties(
        usePlatformDefaultWidth = false,
    )

    DimmedDialog(
        onDismissRequest = onDismiss,
        properties = properties,
    ) {
        // Both the sorted list and the unsorted visibleApps are passed on, and selectedIds goes as
        // the mutable state itself so the content can change the selection.
        CreateFolderDialogContent(
            onAddRom = onAddRom,
            onDismiss = onDismiss,
            apps = sortedApps,
            appListConfig = appListConfig,
            selectedIds = selectedIds,
            allSelected = allSelected,
            visibleApps = visibleApps,
            folderNameState = folderNameState,
            context = appContext,
            folderStore = folderStore,
            navigator = navigator,
            folderId = folderId,
            folderName = folderName,
            folderPreset = presets,
            folderTitle = folderTitle
        )
    }
}

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: ImageVector? = null,
) {
    val isFocused = remember { mutableStateOf(false) }

    // The local var shadows the parameter, so callers' modifiers come first. When focus changes,
    // the flag flips and the row recomposes with the new scale and styling.
    var modifier = modifier.withAnimatedScale(isFocused.value)
        .onFocusChanged { isFocused.value = it.isFocused }

    val backgroundBrush = BrushFactory.focusBrush(isFocused = isFocused.value)

    // Focus is shown by a 2dp border in the theme primary colour; without focus the border is 1dp
    // white at 30% alpha.
    val borderWidth: Dp = if (isFocused.value) {
        2.dp
    } else {
        1.dp
    }

    val borderColor = if (isFocused.value) {
        ThemeColors.getThemePrimaryColor()
    } else {
        Color.White.copy(alpha = 0.3f)
    }

    // Background and border share the 10dp shape. onFocusChanged sits earlier in the chain than
    // clickable and focusable, so it sees their focus state.
    modifier = modifier
        .background(backgroundBrush, RoundedCornerShape(10.dp))
        .border(borderWidth, borderColor, RoundedCornerShape(10.dp))
        .clip(RoundedCornerShape(10.dp))
        .clickable { onClick() }
        .focusable()

    // Padding comes after clip, so the 12dp is inside the rounded border.
    Box(
        modifier = modifier.padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer is added only with an icon, so text without an icon stays centered.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.White,
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            Text(
                text = text,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = if (isFocused.value) {
                    FontWeight.Bold
                } else {
                    FontWeight.Medium
                },
            )
        }
    }
}

@Composable
fun AppSelectionItem(
    app: AppInfo,
    selected: Boolean,
    loader: ImageLoader2,
    onClick: () -> Unit,
) {
    val isFocused = remember { mutableStateOf(false) }

    // Same focus pattern as ActionButton, but it always fills the width and uses a 12dp corner
    // shape.
    var modifier = Modifier.fillMaxWidth()
        .withAnimatedScale(isFocused.value)
        .onFocusChanged { isFocused.value = it.isFocused }

    val backgroundBrush = BrushFactory.focusBrush(isFocused = isFocused.value)

    val borderWidth: Dp = if (isFocused.value) {
        2.dp
    } else {
        1.dp
    }

    // The border gradient mixes theme primary at 80% and secondary at 60%, chosen by focus through
    // GradientBrushes.
    val borderGradient = GradientBrushes.gradientFor(
        isFocused = isFocused.value,
        gradientColors = listOf(
            ThemeColors.getThemePrimaryColor().copy(alpha = 0.8f),
            ThemeColors.getThemeSecondaryColor().copy(alpha = 0.6f),
        ),
    )

    modifier = modifier
        .background(backgroundBrush, RoundedCornerShape(12.dp))
        .border(
            width = borderWidth,
            brush = borderGradient,
            shape = RoundedCornerShape(12.dp),
        )
        .clip(RoundedCornerShape(12.dp))
        .clickable { onClick() }
        .focusable()

    Box(
        modifier = modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 40dp box with ContentScale.Fit keeps icons of any shape aligned.
            appIconImage(
                drawable = app.icon,
                componentName = app.packageName,
                contentDescription = stringResource(R.string.app_icon_description, app.label),
                modifier = Modifier.size(40.dp),
                iconSource = loader, scale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the label all leftover width, which pushes the check icon to the
            // end of the row.
            Text(
                text = app.label,
                fontSize = 16.sp,
                fontWeight = if (isFocused.value) {
                    FontWeight.SemiBold
                } else {
                    FontWeight.Normal
                },
                color = Color.White,
                modifier = Modifier.weight(1f),
            )

            Spacer(modifier = Modifier.width(12.dp))

            // The checked or unchecked icon follows only the selected argument, so the caller must
            // recompose the row with a new value after onClick.
            val icon = if (selected) {
                CheckedIcon.imageVector()
            } else {
                UncheckedIcon.imageVector()
            }

            // These descriptions are plain English strings, unlike the icon description above,
            // which comes from resources.
            val icDescription = if (selected) "Selected" else "Not Selected"

            val colorFilter = if (selected) {
                ThemeColors.getThemePrimaryColor()
            } else {
                Color.White.copy(alpha = 0.4f)
            }

            // The 24dp size modifier goes through TraceHelper.focusedModifier together with the
            // focus flag.
            Icon(
                imageVector = icon,
                contentDescription = icDescription,
                modifier = TraceHelper.focusedModifier(
                    isFocused = isFocused.value,
                    modifier = Modifier.size(24.dp),
                ),
                tint = colorFilter,
            )
        }
    }
}
