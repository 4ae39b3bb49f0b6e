/*
 * Emits one full-width row of quick-access icon buttons for a drawer options dialog, as a
 * three-argument composable block. It builds the row's layout node directly, then adds buttons in
 * a fixed order: settings, folder options, tabs, wallpaper toggle, power and menu. Folder options
 * and power depend on boolean State values, and the wallpaper button depends on a plain flag. Each
 * click handler is remembered in the composition and rebuilt only when what it captures changes,
 * and every handler also receives onDismiss. The order of remember calls matters because Compose
 * matches remembered values by position.
 */
package app.ui.dialog;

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

import app.actions.ChainedAction;
import app.handlers.ViewModelAction;
import app.providers.AppViewModel;
import brian.home.R;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material.icons.filled.PowerSettingsNewKt;
import androidx.compose.material.icons.filled.RuleFolderKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.material.icons.filled.SwapHorizKt;

public final class DrawerOptionsContent implements Function3 {
    public boolean showWallpaperOption;
    public Function0 onSettingsClick;
    public Function0 onMenuClick;
    public Function0 onPowerClick;
    public Function0 onDismiss;
    public Function0 onFolderOptionsClick;
    public Function0 onTabsOptionsClick;
    /**
     * Read with getValue during composition, so a change to it invalidates this block. It must
     * hold a Boolean or the cast fails.
     */
    public State folderOptionsState;
    public State powerButtonState;
    /**
     * Captured into the wallpaper handler together with wallpaperState, and compared by identity
     * when deciding whether to rebuild that handler.
     */
    public AppViewModel wallpaperSetting;
    public State wallpaperState;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        State wallpaperState2 = this.wallpaperState;
        Composer composer = (Composer) obj2;
        // The third argument carries Compose change flags, used here only for tracing. The first
        // argument is not used at all.
        int intValue = (Integer) obj3;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-144983510, intValue, -1, "com.example.home.ui.components.dialog.DrawerOptionsDialog.<anonymous>.<anonymous>.<anonymous> (DrawerOptionsDialog.kt:303)");
        }
        // Fills the available width with 8 dp of vertical padding. The row spaces its children
        // evenly and centres them vertically.
        Modifier rowModifier = PaddingKt.padding_VpY3zN4$default(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, Dp.constructor_impl(8), 1, null);
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getCenterVertically(), composer, 54);
        int helpersHashingForCompositionGroup = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currenCompositionLocals = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0 constructor = companion.getConstructor();
        // invalidApplier throws, so composition cannot go on without an applier to attach the node
        // to.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // Opens the row node. It must be closed by the endNode call after the last button, or the
        // composition tree is left unbalanced.
        composer.startReusableNode();
        // On first composition a new layout node is created; on later passes the existing node is
        // reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // Pushes the measure policy, composition locals, key hash and modifier onto the node. Each
        // set writes only when inserting or when the value differs from the one already stored.
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl(updater, rowMeasurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl(updater, currenCompositionLocals, companion.getSetResolvedCompositionLocals());
        Updater.set_impl(updater, helpersHashingForCompositionGroup, companion.getSetCompositeKeyHash());
        Updater.set_impl(updater, materializedModifier, companion.getSetModifier());

        ImageVector settingsIcon = SettingsKt.getSettings(Icons.Filled.INSTANCE);
        String settingsLabel = StringResources_androidKt.stringResource(R.string.keyboard_label_settings, composer, 0);
        // The non-short-circuit OR evaluates both changed calls, so each one consumes its slot.
        // Skipping one would shift every later comparison.
        boolean settingsChanged = composer.changed(this.onSettingsClick) | composer.changed(this.onDismiss);
        Object settingsAction = composer.rememberedValue();
        // The handler is rebuilt when either captured lambda changed, or when nothing has been
        // remembered yet on first composition.
        if (settingsChanged || settingsAction == Composer.Companion.getEmpty()) {
            // Each button builds a handler of its own kind: ChainedAction kinds 22 to 26, and
            // ViewModelAction kind 18 for the wallpaper button.
            ChainedAction action = new ChainedAction(22);
            settingsAction = action;
            action.action = this.onSettingsClick;
            action.onDismiss = this.onDismiss;
            // Orders the field writes before the handler is stored in the slot table, so no reader
            // sees it with unset fields.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(settingsAction);
        }
        DrawerOptionsComponents.QuickAccessIconButton(0, composer, settingsIcon, settingsLabel, (Function0) settingsAction);

        // Folder options appear only while this state holds true.
        if (((Boolean) this.folderOptionsState.getValue()).booleanValue()) {
            // Each branch opens a replace group with its own key. Toggling the button then swaps
            // the group as a unit, and the remembered handlers of later buttons stay aligned with
            // their slots.
            composer.startReplaceGroup(-843632916);
            ImageVector folderOptionsIcon = RuleFolderKt.getRuleFolder(Icons.Filled.INSTANCE);
            String folderOptionsLabel = StringResources_androidKt.stringResource(R.string.header_folder_options, composer, 0);
            boolean folderOptionsChanged = composer.changed(this.onFolderOptionsClick) | composer.changed(this.onDismiss);
            Object folderOptionsAction = composer.rememberedValue();
            if (folderOptionsChanged || folderOptionsAction == Composer.Companion.getEmpty()) {
                ChainedAction action = new ChainedAction(23);
                folderOptionsAction = action;
                action.action = this.onFolderOptionsClick;
                action.onDismiss = this.onDismiss;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(folderOptionsAction);
            }
            DrawerOptionsComponents.QuickAccessIconButton(0, composer, folderOptionsIcon, folderOptionsLabel, (Function0) folderOptionsAction);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-843194700);
            composer.endReplaceGroup();
        }

        ImageVector tabsIcon = HomeKt.getHome(Icons.Filled.INSTANCE);
        String tabsLabel = StringResources_androidKt.stringResource(R.string.drawer_options_tabs, composer, 0);
        boolean tabsChanged = composer.changed(this.onTabsOptionsClick) | composer.changed(this.onDismiss);
        Object tabsOptionsAction = composer.rememberedValue();
        if (tabsChanged || tabsOptionsAction == Composer.Companion.getEmpty()) {
            ChainedAction action = new ChainedAction(24);
            tabsOptionsAction = action;
            action.action = this.onTabsOptionsClick;
            action.onDismiss = this.onDismiss;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(tabsOptionsAction);
        }
        DrawerOptionsComponents.QuickAccessIconButton(0, composer, tabsIcon, tabsLabel, (Function0) tabsOptionsAction);

        // This is a plain field, not State, so a change only takes effect when this block runs
        // again with a new value.
        if (this.showWallpaperOption) {
            composer.startReplaceGroup(-842673249);
            ImageVector wallpaperIcon = SwapHorizKt.getSwapHoriz(Icons.Filled.INSTANCE);
            String wallpaperLabel = StringResources_androidKt.stringResource(R.string.header_wallpaper_toggle, composer, 0);
            // changedInstance compares the view model by identity, while the State and onDismiss
            // use changed.
            boolean wallpaperChanged = composer.changedInstance(this.wallpaperSetting) | composer.changed(wallpaperState2) | composer.changed(this.onDismiss);
            Object wallpaperAction = composer.rememberedValue();
            if (wallpaperChanged || wallpaperAction == Composer.Companion.getEmpty()) {
                // Unlike the other buttons, this handler captures the view model and the wallpaper
                // State as well as onDismiss.
                ViewModelAction action = new ViewModelAction(18);
                wallpaperAction = action;
                action.viewModel = this.wallpaperSetting;
                action.onDismiss = this.onDismiss;
                action.state = wallpaperState2;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(wallpaperAction);
            }
            DrawerOptionsComponents.QuickAccessIconButton(0, composer, wallpaperIcon, wallpaperLabel, (Function0) wallpaperAction);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-839885388);
            composer.endReplaceGroup();
        }

        // The power button follows the same show-or-empty-group pattern, driven by
        // powerButtonState.
        if (((Boolean) this.powerButtonState.getValue()).booleanValue()) {
            composer.startReplaceGroup(-839819699);
            ImageVector powerIcon = PowerSettingsNewKt.getPowerSettingsNew(Icons.Filled.INSTANCE);
            String powerLabel = StringResources_androidKt.stringResource(R.string.header_power_button, composer, 0);
            boolean powerChanged = composer.changed(this.onPowerClick) | composer.changed(this.onDismiss);
            Object powerAction = composer.rememberedValue();
            if (powerChanged || powerAction == Composer.Companion.getEmpty()) {
                ChainedAction action = new ChainedAction(25);
                powerAction = action;
                action.action = this.onPowerClick;
                action.onDismiss = this.onDismiss;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(powerAction);
            }
            DrawerOptionsComponents.QuickAccessIconButton(0, composer, powerIcon, powerLabel, (Function0) powerAction);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-839382444);
            composer.endReplaceGroup();
        }

        // The menu button is always present and is the last child of the row.
        ImageVector menuIcon = MenuKt.getMenu(Icons.Filled.INSTANCE);
        String menuLabel = StringResources_androidKt.stringResource(R.string.drawer_options_menu, composer, 0);
        boolean menuChanged = composer.changed(this.onMenuClick) | composer.changed(this.onDismiss);
        Object menuAction = composer.rememberedValue();
        if (menuChanged || menuAction == Composer.Companion.getEmpty()) {
            ChainedAction action = new ChainedAction(26);
            menuAction = action;
            action.action = this.onMenuClick;
            action.onDismiss = this.onDismiss;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(menuAction);
        }
        DrawerOptionsComponents.QuickAccessIconButton(0, composer, menuIcon, menuLabel, (Function0) menuAction);
        // Closes the node opened by startReusableNode.
        composer.endNode();
        // Ends the trace event opened at the top when tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
