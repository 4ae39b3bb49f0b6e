/*
 * Builds a dialog for choosing which apps count as selected under a given filter mode, with a
 * label search and rows and buttons that restyle when focused. AppVisibilityDialog takes the
 * selection from the settings repository's hidden-app map, or derives it from hiddenPackages in
 * exclude mode. It then filters and sorts the apps by label, counts the selections and passes all
 * of it to AppVisibilityContent inside a DimmedDialog. ActionButton and AppVisibilityItem each
 * keep their own focus flag in remembered state and use it to drive scale, background, border and
 * font weight.
 */
@file:JvmName("AppVisibilityComponents")

package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.brush.BrushFactory
import app.brush.GradientBrushes
import app.icons.CheckedIcon
import app.icons.UncheckedIcon
import app.launcher.ImageLoader2
import app.launcher.clipRounded
import app.launcher.scaleWhenActive
import app.launcher.withBackgroundBrush
import app.launcher.withBorderBrush
import app.launcher.withBorderColor
import app.locals.LocalAppList
import app.locals.SettingsRepositoryKey
import app.model2.AppInfo
import app.feed.ThemeColors
import jr.brian.home.R
import ui.components.dialog.DimmedDialog

/**
 * Selection has two sources. When excludeHidden is true and hiddenPackages is non-null, it is
 * computed from apps. Otherwise it is the set stored under filterMode in the collected map.
 * Callbacks left null are forwarded unchanged.
 */
@Composable
fun AppVisibilityDialog(
    apps: List<AppInfo>,
    onDismiss: () -> Unit,
    filterMode: Int,
    excludeHidden: Boolean = false,
    hiddenPackages: Set<String>? = null,
    onSelectionChange: ((Set<String>) -> Unit)? = null,
    onShowAll: (() -> Unit)? = null,
    onHideAll: (() -> Unit)? = null
) {
    val preferenceManager = SettingsRepositoryKey.current
    val appsState = LocalAppList.current
    // collectAsState recomposes the dialog whenever the flow emits, so the stored selection
    // follows saved changes.
    val hiddenAppsMap by preferenceManager.hiddenAppsFlow.collectAsState()
    // In exclude mode every app that is not in hiddenPackages counts as selected
    val selectedApps = if (excludeHidden && hiddenPackages != null) {
        // For example, apps a, b and c with hiddenPackages {b} give {a, c}. Entries in
        // hiddenPackages that match no app have no effect.
        apps.map { it.packageName }.filterNot { hiddenPackages.contains(it) }.toSet()
    } else {
        // A filterMode with no entry in the map gives an empty set, so no app shows as checked.
        hiddenAppsMap[filterMode] ?: emptySet()
    }
    // Held with remember only, so the query is kept across recompositions but not across
    // configuration changes.
    var searchQuery by remember { mutableStateOf("") }
    // Recomputed only when apps or searchQuery changes. A blank query, including one made only of
    // spaces, keeps every app. Otherwise labels are matched case-insensitively as substrings, so
    // "cam" matches "Camera". Both branches sort by natural String order, which is case-sensitive.
    val filteredApps = remember(apps, searchQuery) {
        if (searchQuery.isBlank()) {
            apps.sortedBy { it.label }
        } else {
            apps.filter { it.label.contains(searchQuery, ignoreCase = true) }
                .sortedBy { it.label }
        }
    }
    // Counts apps whose package is in selectedApps, over the full apps list rather than the
    // search result. For example, 10 apps with 3 in selectedApps gives 3, whatever the query is.
    val selectedCount = remember(apps, selectedApps) {
        apps.count { selectedApps.contains(it.packageName) }
    }
    // usePlatformDefaultWidth = false lets the content choose its own width instead of the
    // platform's default dialog width.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = true,
        usePlatformDefaultWidth = false
    )
    DimmedDialog(onDismiss, dialogProperties) {
        // The call's result is itself invoked with no arguments. It receives the filtered list,
        // while selectedCount is taken over all apps.
        AppVisibilityContent(
            apps = filteredApps,
            selectedApps = selectedApps,
            imageLoader = appsState,
            onSelectionChange = onSelectionChange,
            prefs = preferenceManager,
            filterMode = filterMode,
            onDismiss = onDismiss,
            selectedCount = selectedCount,
            onShowAll = onShowAll,
            hiddenPackages = apps,
            onHideAll = onHideAll
        )()
    }
}
/**
 * A remembered MutableState holds focus, and onFocusChanged updates it. Because the modifiers read
 * that state, a focus change recomposes the button with a new scale, brush, border width of 1 or 2
 * dp, border color and font weight.
 */
@Composable
fun ActionButton(
   label: String,
   onClick: () -> Unit,
   modifier: Modifier,
) {

    val isFocused = remember { mutableStateOf(false) }
    val focusBrush = BrushFactory.focusBrush(isFocused.value)
    val finalModifier = modifier
        .scaleWhenActive(isFocused.value)
        .onFocusChanged { state ->
            isFocused.value = state.isFocused
        }.withBackgroundBrush(10f, focusBrush)
        .withBorderColor(
            10f,
            (if (isFocused.value) 2f else 1f).dp,
            if (isFocused.value) ThemeColors.getThemePrimaryColor() else Color.White.copy(alpha = 0.3f)
        ).clipRounded( 10f)
    // onFocusChanged sits earlier in the chain than clickable and focusable, so it observes the
    // focus they take. The padding comes after clickable, so the 12 dp inset is part of the
    // clickable area.
    Box(
        modifier = finalModifier
            .clickable { onClick() }
            .focusable()
            .padding(12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = if (isFocused.value) FontWeight.Bold else FontWeight.Medium
        )
    }
}

/**
 * Tapping anywhere on the row calls onToggle. isSelected only chooses the icon, its tint and its
 * description, so the row keeps no selection state of its own.
 */
@Composable
fun AppVisibilityItem(
    app: AppInfo,
    isSelected: Boolean,
    imageLoader: ImageLoader2,
    onToggle: () -> Unit
) {
    val isFocused = remember { mutableStateOf(false) }

    val itemModifier = Modifier
        .fillMaxWidth()
        .scaleWhenActive(isFocused.value)
        .onFocusChanged { state ->
            isFocused.value = state.isFocused
        }

    val baseModifier = itemModifier
        .withBackgroundBrush(12f, BrushFactory.itemBrush(isFocused.value))

    // On focus the border grows from 1 to 2 dp, using a gradient from the primary color at 0.8
    // alpha to the secondary color at 0.6 alpha.
    val finalModifier = baseModifier.withBorderBrush(
        12f,
        (if (isFocused.value) 2f else 1f).dp,
        GradientBrushes.gradientBrush(
            isFocused.value, listOf(
                ThemeColors.getThemePrimaryColor().copy(alpha = 0.8f), ThemeColors.getThemeSecondaryColor().copy(
                    alpha = 0.6f
                )
            )
        )
    ).clipRounded( 12f)
    Box(
        modifier = finalModifier
            .clickable { onToggle() }
            .focusable()
            .padding(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            AppIcon(
                app.icon,
                app.packageName,
                stringResource(R.string.app_icon_description, app.label),
                modifier = androidx.compose.ui.Modifier.size(40.dp),
                imageLoader = imageLoader
            )
            Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))
            // weight(1f) gives the label all the width left after the icon, spacers and check
            // icon, which keeps the check icon at the end.
            Text(
                text = app.label,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = if (isFocused.value) FontWeight.SemiBold else FontWeight.Normal,
                modifier = androidx.compose.ui.Modifier.weight(1f)
            )

            Spacer(modifier = androidx.compose.ui.Modifier.width(12.dp))

            // When selected, this shows the checked icon in the theme primary color, described as
            // "Visible". Otherwise it shows the unchecked icon in white at 0.4 alpha, described as
            // "Hidden".
            androidx.compose.material3.Icon(
                imageVector = if (isSelected) CheckedIcon.icon() else UncheckedIcon.icon(),
                contentDescription = if (isSelected) "Visible" else "Hidden",
                modifier = androidx.compose.ui.Modifier.size(24.dp).scaleWhenActive(isFocused.value),
                tint = if (isSelected) {
                    ThemeColors.getThemePrimaryColor()
                } else {
                    Color.White.copy(alpha = 0.4f)
                }
            )
        }
    }
}
