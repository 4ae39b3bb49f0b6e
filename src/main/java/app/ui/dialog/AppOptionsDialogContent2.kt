/*
 * Builds the scrollable options body for two dialogs from one object: a caller fills its mutable
 * fields, then Compose invokes it as ColumnScope content. invoke picks the layout from variant; 0
 * goes to renderAppsAndWidgetsOptions, and any other value builds the apps-tab layout inline. The
 * two branches read the same fields in different roles. Each branch first copies the fields into
 * locals, then lays out a header row and rows of weighted option buttons. Most buttons close the
 * dialog before calling their callback, and both lateinit callbacks must be set before the first
 * composition whatever the variant.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.GridOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.OpenWith
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.material.icons.filled.Visibility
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
import app.launcher4.DisplayTarget
import brian.home.R
import ui.components.dialog.GridOptionButton as AppsTabOptionButton
import app.ui.dialog.GridOptionButton as AppsAndWidgetsOptionButton

/**
 * Scrollable body of the apps-and-widgets options dialog ([variant] 0) and of the
 * apps-tab options dialog (any other [variant]). The two dialogs share the fields
 * below, each giving them its own role.
 */
class AppOptionsDialogContent2(val variant: Int) : @Composable (ColumnScope) -> Unit {
    /**
     * For variant 0, true hides the edit-mode and swap-sections row; for other variants, it
     * selects the grid layout label and icon and shows the drag-lock and reset row.
     */
    var isGridLayout: Boolean = false
    /**
     * Has the same role in both variants; when null, the add-ROM button is left out.
     */
    var onAddRom: (() -> Unit)? = null
    /**
     * Is the custom-icon callback for variant 0 and the marquee-position toggle for other
     * variants; when null, that button is left out.
     */
    var onCustomIcon: (() -> Unit)? = null
    /**
     * Receives the DisplayTarget of the pressed launch button; the launch row appears only when
     * launchDisplay is also non-null.
     */
    var onLaunchAction: ((Any?) -> Unit)? = null
    /**
     * Decides which of the two launch buttons gets true as its fourth argument.
     */
    var launchDisplay: DisplayTarget? = null
    /**
     * Is the optional marquee-lock callback for variant 0; for other variants it becomes the
     * required close callback.
     */
    var onMarqueeLockToggle: (() -> Unit)? = null
    /**
     * Is the close callback for variant 0 and the app-visibility action for other variants; as a
     * lateinit, reading it before assignment throws UninitializedPropertyAccessException in either
     * variant.
     */
    lateinit var onDismiss: () -> Unit
    /**
     * Is the add-widget callback for variant 0 and the layout toggle for other variants; in both,
     * a null value means the button does nothing or is left out.
     */
    var onLayoutToggle: (() -> Unit)? = null
    /**
     * Picks the marquee lock/unlock label for variant 0 and holds the drag-lock state for other
     * variants.
     */
    var isMarqueeLocked: Boolean = false
    /**
     * Is the app-visibility action for variant 0 and the reset-positions action for other
     * variants; both branches read it unconditionally, so it must be set.
     */
    lateinit var onResetPositions: () -> Unit
    /**
     * Picks the edit-mode enter/exit label for variant 0 and holds the marquee-position lock state
     * for other variants.
     */
    var isEditModeSelected: Boolean = false

    /** The edit-mode callback for variant 0, the dialog title for the other variant. */
    var titleOrEditMode: Any? = null

    /** The swap-sections callback for variant 0, the drag-mode callback for the other variant. */
    var onSwap: Function<Unit>? = null

    /**
     * Lays out the apps-and-widgets dialog body, mapping each field to its variant-0 role.
     * Optional rows appear only when their callbacks are present.
     */
    @Composable
    private fun renderAppsAndWidgetsOptions() {
        // The click lambdas capture these local copies. A later write to a plain field is not
        // Compose state, so it does not recompose the content, and it is not seen by lambdas that
        // were already built.
        val hideWidgetOptions = this.isGridLayout
        val onAddRom = this.onAddRom
        val onCustomIcon = this.onCustomIcon
        val onLaunchAction = this.onLaunchAction
        val launchDisplay = this.launchDisplay
        val onMarqueeLockToggle = this.onMarqueeLockToggle
        val isMarqueeLocked = this.isMarqueeLocked
        val onDismiss = this.onDismiss
        val onAddWidget = this.onLayoutToggle
        val onAppVisibility = this.onResetPositions
        val isEditModeSelected = this.isEditModeSelected
        // The suppression is needed because function types are erased at runtime; in this variant
        // the field is expected to hold a no-argument callback.
        @Suppress("UNCHECKED_CAST")
        val onEditMode = titleOrEditMode as (() -> Unit)?
        @Suppress("UNCHECKED_CAST")
        val onSwapSections = onSwap as (() -> Unit)?

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // SpaceBetween pushes the title to the start and the close button to the end of the
            // header.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.app_widget_options_title),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The header close button calls onDismiss without running any action.
                IconButton(onClick = onDismiss, modifier = Modifier.size(48.dp)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }
            // This row is always shown. Its two weight(1f) buttons split the width equally after
            // the 8dp gap; for example, a 312dp row gives each button 152dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                AppsAndWidgetsOptionButton(
                    Modifier.weight(1f),
                    stringResource(R.string.widget_page_add_widget),
                    Icons.Filled.Add,
                ) {
                    // Dismissal runs first. If onLayoutToggle is null, the button only closes the
                    // dialog.
                    onDismiss()
                    onAddWidget?.invoke()
                }
                AppsAndWidgetsOptionButton(
                    Modifier.weight(1f),
                    stringResource(R.string.settings_app_visibility_title),
                    Icons.Filled.Visibility,
                ) {
                    onDismiss()
                    // This calls the lateinit onResetPositions field, which holds the visibility
                    // action in this variant.
                    onAppVisibility()
                }
            }
            // The edit-mode and swap-sections row is shown only when isGridLayout is false.
            if (!hideWidgetOptions) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The label switches between enter and exit text according to
                    // isEditModeSelected, but the same callback runs either way.
                    AppsAndWidgetsOptionButton(
                        Modifier.weight(1f),
                        stringResource(
                            if (isEditModeSelected) R.string.widget_page_edit_mode_exit
                            else R.string.widget_page_edit_mode
                        ),
                        Icons.Filled.Edit,
                    ) {
                        onDismiss()
                        onEditMode?.invoke()
                    }
                    AppsAndWidgetsOptionButton(
                        Modifier.weight(1f),
                        stringResource(R.string.widget_page_swap_sections),
                        Icons.Filled.SwapVert,
                    ) {
                        onDismiss()
                        onSwapSections?.invoke()
                    }
                }
            }
            // The row appears when at least one callback is set. If only one button is present, it
            // is the only weighted child and fills the whole row.
            if (onAddRom != null || onCustomIcon != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (onAddRom != null) {
                        AppsAndWidgetsOptionButton(
                            Modifier.weight(1f),
                            stringResource(R.string.add_rom),
                            Icons.Filled.VideogameAsset,
                        ) {
                            onDismiss()
                            onAddRom()
                        }
                    }
                    if (onCustomIcon != null) {
                        AppsAndWidgetsOptionButton(
                            Modifier.weight(1f),
                            stringResource(R.string.app_options_custom_icon),
                            Icons.Filled.Palette,
                        ) {
                            onDismiss()
                            onCustomIcon()
                        }
                    }
                }
            }
            // Both the callback and the current display are required. If either is missing, no
            // launch choice is offered.
            if (onLaunchAction != null && launchDisplay != null) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The fourth argument is true only for the button whose target equals
                    // launchDisplay; for example, PRIMARY_DISPLAY gives true here and false on the
                    // next button.
                    AppsAndWidgetsOptionButton(
                        Modifier.weight(1f),
                        stringResource(R.string.app_options_launch_primary_descr),
                        Icons.Filled.PhoneAndroid,
                        launchDisplay == DisplayTarget.PRIMARY_DISPLAY,
                    ) {
                        // Unlike the other buttons, the launch choices do not call onDismiss, so
                        // closing the dialog after a choice is left to onLaunchAction.
                        onLaunchAction(DisplayTarget.PRIMARY_DISPLAY)
                    }
                    AppsAndWidgetsOptionButton(
                        Modifier.weight(1f),
                        stringResource(R.string.app_options_launch_external_descr),
                        Icons.Filled.Tv,
                        launchDisplay == DisplayTarget.CURRENT_DISPLAY,
                    ) {
                        onLaunchAction(DisplayTarget.CURRENT_DISPLAY)
                    }
                }
            }
            // This button is a direct child of the Column rather than a Row, so it uses
            // fillMaxWidth instead of a weight.
            if (onMarqueeLockToggle != null) {
                // The label and icon offer the opposite action: when isMarqueeLocked is true, the
                // text is the unlock string and the icon is LockOpen.
                AppsAndWidgetsOptionButton(
                    Modifier.fillMaxWidth(),
                    if (isMarqueeLocked) stringResource(R.string.marquee_position_unlock)
                    else stringResource(R.string.marquee_position_lock),
                    if (isMarqueeLocked) Icons.Filled.LockOpen else Icons.Filled.Lock,
                ) {
                    onDismiss()
                    onMarqueeLockToggle()
                }
            }
        }
    }

    /**
     * Compose calls this as the dialog's column content; the ColumnScope receiver is not used by
     * either branch.
     */
    @Composable
    override fun invoke(column: ColumnScope) {
        // Every non-zero variant, including negative values, takes the apps-tab branch.
        when (variant) {
            0 -> renderAppsAndWidgetsOptions()
            else -> {
                val isGridLayout = this.isGridLayout
                val onAddRom = this.onAddRom
                val onMarqueePositionToggle = this.onCustomIcon
                val onLaunchAction = this.onLaunchAction
                val launchDisplay = this.launchDisplay
                // The cast throws when titleOrEditMode is null or is not a String, so this variant
                // needs a title set before composition.
                val title = titleOrEditMode as String
                // Fails at composition if no close callback is set.
                val onClose = this.onMarqueeLockToggle!!
                @Suppress("UNCHECKED_CAST")
                val onDragModeChange = onSwap as ((Boolean) -> Unit)?
                val onVisibility = this.onDismiss
                val onLayoutToggle = this.onLayoutToggle
                val isDragLocked = this.isMarqueeLocked
                val onResetPositions = this.onResetPositions
                val isMarqueePositionLocked = this.isEditModeSelected

                // The modifiers and spacing match variant 0, so both dialogs pad and scroll the
                // same way.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp)
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The header close button calls onClose, taken from onMarqueeLockToggle,
                        // instead of onDismiss.
                        IconButton(onClick = onClose, modifier = Modifier.size(48.dp)) {
                            Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        AppsTabOptionButton(
                            Modifier.weight(1f),
                            stringResource(R.string.settings_app_visibility_title),
                            Icons.Filled.Visibility,
                        ) {
                            // The steps run in order: close the dialog, turn drag mode off by
                            // passing false if a drag callback exists, then open app visibility.
                            onClose()
                            onDragModeChange?.invoke(false)
                            onVisibility()
                        }
                        // When onLayoutToggle is null, the layout button is left out and the
                        // visibility button fills the row alone.
                        if (onLayoutToggle != null) {
                            AppsTabOptionButton(
                                Modifier.weight(1f),
                                if (isGridLayout) stringResource(R.string.app_drawer_layout_grid)
                                else stringResource(R.string.app_drawer_layout_free),
                                if (isGridLayout) Icons.Filled.GridOn else Icons.Filled.OpenWith,
                            ) {
                                onClose()
                                onLayoutToggle()
                            }
                        }
                    }
                    // The drag-lock and reset-positions row exists only in the grid layout.
                    if (isGridLayout) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            AppsTabOptionButton(
                                Modifier.weight(1f),
                                if (isDragLocked) stringResource(R.string.app_drawer_unlock_drag_mode)
                                else stringResource(R.string.app_drawer_lock_drag_mode),
                                if (isDragLocked) Icons.Filled.LockOpen else Icons.Filled.Lock,
                            ) {
                                onClose()
                                // Passes the opposite of isDragLocked, the state the label offers.
                                // The label and icon reflect the lock state.
                                onDragModeChange?.invoke(!isDragLocked)
                            }
                            // Reset closes the dialog first, then calls onResetPositions, which
                            // must be set even when this row is hidden.
                            AppsTabOptionButton(
                                Modifier.weight(1f),
                                stringResource(R.string.app_drawer_reset_positions),
                                Icons.Filled.Refresh,
                            ) {
                                onClose()
                                onResetPositions()
                            }
                        }
                    }
                    // onMarqueePositionToggle comes from onCustomIcon. As in variant 0, a single
                    // present button fills the row.
                    if (onAddRom != null || onMarqueePositionToggle != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            if (onAddRom != null) {
                                AppsTabOptionButton(
                                    Modifier.weight(1f),
                                    stringResource(R.string.add_rom),
                                    Icons.Filled.VideogameAsset,
                                ) {
                                    onClose()
                                    onAddRom()
                                }
                            }
                            if (onMarqueePositionToggle != null) {
                                // The lock state here is read from isEditModeSelected, copied into
                                // isMarqueePositionLocked. When it is true, the unlock text and
                                // LockOpen icon are shown.
                                AppsTabOptionButton(
                                    Modifier.weight(1f),
                                    if (isMarqueePositionLocked) stringResource(R.string.marquee_position_unlock)
                                    else stringResource(R.string.marquee_position_lock),
                                    if (isMarqueePositionLocked) Icons.Filled.LockOpen else Icons.Filled.Lock,
                                ) {
                                    onClose()
                                    onMarqueePositionToggle()
                                }
                            }
                        }
                    }
                    // This launch row mirrors the variant 0 one and has the same non-null
                    // requirements.
                    if (onLaunchAction != null && launchDisplay != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            AppsTabOptionButton(
                                Modifier.weight(1f),
                                stringResource(R.string.app_options_launch_primary_descr),
                                Icons.Filled.PhoneAndroid,
                                launchDisplay == DisplayTarget.PRIMARY_DISPLAY,
                            ) {
                                // As in variant 0, these launch buttons do not call onClose.
                                onLaunchAction(DisplayTarget.PRIMARY_DISPLAY)
                            }
                            AppsTabOptionButton(
                                Modifier.weight(1f),
                                stringResource(R.string.app_options_launch_external_descr),
                                Icons.Filled.Tv,
                                launchDisplay == DisplayTarget.CURRENT_DISPLAY,
                            ) {
                                onLaunchAction(DisplayTarget.CURRENT_DISPLAY)
                            }
                        }
                    }
                }
            }
        }
    }
}
