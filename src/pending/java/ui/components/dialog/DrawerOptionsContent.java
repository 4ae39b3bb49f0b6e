/*
 * Emits a full-width row of quick-access buttons inside an animated visibility scope. invoke
 * builds the row node by hand, then adds buttons in a fixed order: settings, folder options when
 * folderVisible is true, tabs, the wallpaper toggle when showWallpaperToggle is set, power when
 * powerVisible is true, and menu. Each button's click handler pairs its callback with onDismiss
 * and is remembered in the composer, so it is rebuilt only when one of its inputs changes. The
 * fields must be set before invoke and are copied to locals at its start.
 */
package ui.components.dialog;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import jr.brian.home.R;

import app.core.SwitchAction;
import app.locals.BackgroundMediaPicker;
import app.ui.compose.ChainedAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material.icons.filled.PowerSettingsNewKt;
import androidx.compose.material.icons.filled.RuleFolderKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.material.icons.filled.SwapHorizKt;

public final class DrawerOptionsContent implements Function3 {
	public Function0 onSettings;

	public Function0 onDismiss;

	public Function0 onFolderOptions;

	public Function0 onTabs;

	public boolean showWallpaperToggle;

	public BackgroundMediaPicker backgroundPicker;

	/**
	 * Handed to the wallpaper handler with the picker, and compared by changed() to decide when to
	 * rebuild that handler.
	 */
	public State wallpaperState;

	public Function0 onPowerButton;

	public Function0 onMenu;

	/**
	 * Read during composition, so the row recomposes when its value changes.
	 */
	public State folderVisible;

	/**
	 * Same as folderVisible, for the power button.
	 */
	public State powerVisible;

	@Override
    public final Object invoke(Object input1, Object input2, Object input3) {
		final Function0 onSettings = this.onSettings;
		final Function0 onDismiss = this.onDismiss;
		final Function0 onFolderOptions = this.onFolderOptions;
		final Function0 onTabs = this.onTabs;
		final boolean showWallpaperToggle = this.showWallpaperToggle;
		final BackgroundMediaPicker backgroundPicker = this.backgroundPicker;
		final State wallpaperState = this.wallpaperState;
		final Function0 onPowerButton = this.onPowerButton;
		final Function0 onMenu = this.onMenu;
		final State folderVisible = this.folderVisible;
		final State powerVisible = this.powerVisible;

		final AnimatedVisibilityScope $this$item = (AnimatedVisibilityScope) input1;

		final Composer composer = (Composer) input2;

		final int $changed = (Integer) input3;

		// Throws if the scope is null; the scope is not used otherwise.
		$this$item.getClass();

		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(500801080, $changed, -1,
					"com.example.home.ui.components.dialog.DrawerOptionsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DrawerOptionsDialog.kt:301)");
		}

		// Fills the width with 8dp vertical padding; the mask 1 leaves horizontal padding at its
		// default.
		final Modifier rowModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, Dp.constructor_impl(8), 1, null);

		// Buttons are spaced evenly and centred vertically.
		final MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getCenterVertically(), composer, 54);

		// The hash, locals and materialized modifier are read before the node starts, then written
		// onto it through the updater.
		final int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);

		final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

		final Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);

		final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;

		final Function0 nodeConstructor = nodeCompanion.getConstructor();

		// A missing applier means the composer cannot emit nodes; invalidApplier reports that.
		if (composer.getApplier() == null) {
			ComposablesKt.invalidApplier();
		}

		// startReusableNode is matched by endNode at the end, and every emission in between lands
		// inside this row.
		composer.startReusableNode();

		// On first composition a new layout node is created; on recomposition the existing node is
		// reused.
		if (composer.getInserting()) {
			composer.createNode(nodeConstructor);
		} else {
			composer.useNode();
		}

		final Composer updater = Updater.constructor_impl(composer);

		// These setters update the node only when inserting or when the value differs from what it
		// holds.
		Updater.set_impl(updater, rowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
		Updater.set_impl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());

		Updater.set_impl(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
		Updater.set_impl(
			updater,
			modifier,
			nodeCompanion.getSetModifier());

		final ImageVector settingsIcon = SettingsKt.getSettings(Icons.Filled.INSTANCE);

		final String settingsLabel = StringResources_androidKt.stringResource(R.string.keyboard_label_settings, composer, 0);

		// The bitwise OR evaluates both changed calls, so the composer records both inputs every
		// time; a short-circuit would skip the second record and shift the slot table.
		final boolean settingsChanged = composer.changed(onSettings) | composer.changed(onDismiss);

		Object settingsClick = composer.rememberedValue();

		// Rebuilt when either callback changed, or when the slot is still empty on first
		// composition; otherwise the remembered handler is reused.
		if (settingsChanged || settingsClick == Composer.Companion.getEmpty()) {
			final ChainedAction quickAccessItem = new ChainedAction(21);
			settingsClick = quickAccessItem;
			quickAccessItem.first = onSettings;
			quickAccessItem.second = onDismiss;
			VarHandle.storeStoreFence();
			composer.updateRememberedValue(settingsClick);
		}

		// The button gets the icon, label and handler; the handler is cast back from the untyped
		// remembered slot.
		DrawerOptionsDialogKt.QuickAccessIconButton(settingsIcon, settingsLabel, (Function0) settingsClick, composer, 0);

		// Each optional button sits in its own replace group, and the else branch opens an empty
		// group with another key, so the remembered slots of later buttons stay aligned when
		// visibility flips.
		if ((Boolean) folderVisible.getValue()) {
			composer.startReplaceGroup(613791774);

			final ImageVector folderIcon = RuleFolderKt.getRuleFolder(Icons.Filled.INSTANCE);

			final String folderLabel = StringResources_androidKt.stringResource(R.string.header_folder_options, composer, 0);

			final boolean folderChanged = composer.changed(onFolderOptions) | composer.changed(onDismiss);

			Object folderClick = composer.rememberedValue();

			if (folderChanged || folderClick == Composer.Companion.getEmpty()) {
				final ChainedAction tab = new ChainedAction(22);
				folderClick = tab;
				tab.first = onFolderOptions;
				tab.second = onDismiss;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(folderClick);
			}

			// Uses a separate remembered slot from the settings handler, because each
			// rememberedValue call reads the next slot in order.
			DrawerOptionsDialogKt.QuickAccessIconButton(folderIcon, folderLabel, (Function0) folderClick, composer, 0);

			composer.endReplaceGroup();
		} else {
			composer.startReplaceGroup(614229990);
			composer.endReplaceGroup();
		}

		final ImageVector tabsIcon = HomeKt.getHome(Icons.Filled.INSTANCE);

		final String tabsLabel = StringResources_androidKt.stringResource(R.string.drawer_options_tabs, composer, 0);

		final boolean tabsChanged = composer.changed(onTabs) | composer.changed(onDismiss);

		Object tabsClick = composer.rememberedValue();

		if (tabsChanged || tabsClick == Composer.Companion.getEmpty()) {
			final ChainedAction quickAccessItem2 = new ChainedAction(23);
			tabsClick = quickAccessItem2;
			quickAccessItem2.first = onTabs;
			quickAccessItem2.second = onDismiss;
			VarHandle.storeStoreFence();
			composer.updateRememberedValue(tabsClick);
		}

		DrawerOptionsDialogKt.QuickAccessIconButton(tabsIcon, tabsLabel, (Function0) tabsClick, composer, 0);

		if (showWallpaperToggle) {
			composer.startReplaceGroup(614751441);

			final ImageVector wallpaperIcon = SwapHorizKt.getSwapHoriz(Icons.Filled.INSTANCE);

			final String wallpaperLabel = StringResources_androidKt.stringResource(R.string.header_wallpaper_toggle, composer, 0);

			// changedInstance compares the picker by identity, while changed compares the state
			// and callback by equality.
			final boolean wallpaperChanged = composer.changedInstance(backgroundPicker) | composer.changed(wallpaperState)
					| composer.changed(onDismiss);

			Object wallpaperClick = composer.rememberedValue();

			if (wallpaperChanged || wallpaperClick == Composer.Companion.getEmpty()) {
				// Unlike the others, this handler takes the picker and the wallpaper state besides
				// onDismiss.
				final SwitchAction tab2 = new SwitchAction(10);
				wallpaperClick = tab2;
				tab2.first = backgroundPicker;
				tab2.second = onDismiss;
				tab2.third = wallpaperState;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(wallpaperClick);
			}

			DrawerOptionsDialogKt.QuickAccessIconButton(wallpaperIcon, wallpaperLabel, (Function0) wallpaperClick, composer, 0);
			composer.endReplaceGroup();
		} else {
			composer.startReplaceGroup(617539302);
			composer.endReplaceGroup();
		}

		// The power button appears only when powerVisible holds true; a null value would fail the
		// unboxing to boolean.
		if ((Boolean) powerVisible.getValue()) {
			composer.startReplaceGroup(617604991);

			final ImageVector powerIcon = PowerSettingsNewKt.getPowerSettingsNew(Icons.Filled.INSTANCE);

			final String powerLabel = StringResources_androidKt.stringResource(R.string.header_power_button, composer, 0);

			final boolean powerChanged = composer.changed(onPowerButton) | composer.changed(onDismiss);

			Object powerClick = composer.rememberedValue();

			if (powerChanged || powerClick == Composer.Companion.getEmpty()) {
				final ChainedAction onClick$2 = new ChainedAction(24);
				powerClick = onClick$2;
				onClick$2.first = onPowerButton;
				onClick$2.second = onDismiss;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(powerClick);
			}

			DrawerOptionsDialogKt.QuickAccessIconButton(powerIcon, powerLabel, (Function0) powerClick, composer, 0);
			composer.endReplaceGroup();
		} else {
			composer.startReplaceGroup(618042246);
			composer.endReplaceGroup();
		}

		final ImageVector menuIcon = MenuKt.getMenu(Icons.Filled.INSTANCE);

		final String menuLabel = StringResources_androidKt.stringResource(R.string.drawer_options_menu, composer, 0);

		final boolean menuChanged = composer.changed(onMenu) | composer.changed(onDismiss);

		Object menuClick = composer.rememberedValue();

		if (menuChanged || menuClick == Composer.Companion.getEmpty()) {
			final ChainedAction quickAccessItem3 = new ChainedAction(25);
			menuClick = quickAccessItem3;
			quickAccessItem3.first = onMenu;
			quickAccessItem3.second = onDismiss;
			VarHandle.storeStoreFence();
			composer.updateRememberedValue(menuClick);
		}

		DrawerOptionsDialogKt.QuickAccessIconButton(menuIcon, menuLabel, (Function0) menuClick, composer, 0);

		composer.endNode();

		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		return Unit.INSTANCE;
	}
}
