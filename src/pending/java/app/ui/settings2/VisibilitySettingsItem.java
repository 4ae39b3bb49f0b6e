/*
 * Builds the content of the visibility settings section: a column of five toggle rows, for app
 * names, home screen app names, folder names, one row driven by drawerFilterState, and the
 * settings back button. The boolean fields are snapshots that only set where each switch is drawn.
 * Flipping happens in the click actions: four VisibilityToggleAction kinds bound to the
 * HiddenAppsStore, and one CanvasTask bound to PowerSettingsState and drawerFilterState. The owner
 * fills every field before invoking the block as composable content.
 */
package app.ui.settings2;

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

import brian.home.R;

import app.canvas.CanvasTask;

import app.launcher4.HiddenAppsStore;
import app.launcher4.PowerSettingsState;

import app.animation3.LayoutModifiers;

import app.nodes.ComposeHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FolderKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.AppsKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class VisibilitySettingsItem implements Function2 {
    /**
     * These switch positions go straight to the options; changing a field has no effect until the
     * block is invoked again.
     */
    public boolean showAppNames;
    public HiddenAppsStore settings;
    public boolean showHomeScreenAppNames;
    public boolean showFolderNames;
    public PowerSettingsState layoutState;
    /**
     * Unlike the boolean fields, this state is read during composition, so a change to it
     * recomposes this block.
     */
    public State drawerFilterState;
    public boolean showBackButton;

    public VisibilitySettingsItem() {
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        boolean showAppNames = this.showAppNames;
        HiddenAppsStore hiddenAppsStore = this.settings;
        boolean showHomeScreenAppNames = this.showHomeScreenAppNames;
        boolean showFolderNames = this.showFolderNames;
        PowerSettingsState powerSettingsState = this.layoutState;
        State state = this.drawerFilterState;
        boolean showBackButton = this.showBackButton;
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // The 2 and 1 bits of changed read 2 when nothing changed; the column is then skipped
        // unless the 1 bit forces it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1689001705, changed, -1, "jr.brian.home.ui.components.settings.VisibilitySettingsItem.<anonymous> (VisibilitySettingsItem.kt:62)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Horizontal compatUtils = Arrangement.INSTANCE.getStart();
            Arrangement.HorizontalOrVertical spacingArrangementF = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12));
            // Rows are 12 dp apart and aligned to the start edge.
            MeasurePolicy columnMeasurePolicy2A = ColumnKt.columnMeasurePolicy(spacingArrangementF, Alignment.Companion.getStart(), composer, 6);
            int iHashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            // A missing applier means the call is outside a UI composition.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // The column node must start before the options so they become its children; the
            // endNode near the end closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            LayoutModifiers.applyColumnPolicy(companion3, composerConstructor_impl, columnMeasurePolicy2A, composerConstructor_impl, currentCompositionLocalMap);
            // The modifier is applied after the measure policy and locals, to the same node.
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.initNodeUpdater(companion3, composerConstructor_impl, iHashCode, composerConstructor_impl));
            int appNamesTitleRes = R.string.settings_show_app_names_title;
            ImageVector imageVectorA = AppsKt.getApps(Icons.Filled.INSTANCE);
            String strStringResource = StringResources_androidKt.stringResource(appNamesTitleRes, composer, 0);
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.settings_show_app_names_description, composer, 0);
            // The action is rebuilt only for a different HiddenAppsStore instance or an empty
            // slot; otherwise the same Function0 is reused, so the option does not get a new
            // callback on every pass.
            boolean zChangedInstance = composer.changedInstance(hiddenAppsStore);
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new VisibilityToggleAction(0);
                VisibilityToggleAction visibilityToggleAction = (VisibilityToggleAction) objRememberedValue;
                visibilityToggleAction.settings = hiddenAppsStore;
                // The fence orders the settings assignment before the action is stored in the
                // slot.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(visibilityToggleAction);
            }
            // The leading 0 passes no change bits, so the option compares each argument itself.
            VisibilitySettingsItem2.VisibilityToggleOption(0, composer, imageVectorA, strStringResource, strStringResource2, (Function0) objRememberedValue, showAppNames);
            int homeAppNamesTitleRes = R.string.settings_show_home_screen_app_names_title;
            ImageVector imageVectorA2 = AppsKt.getApps(Icons.Filled.INSTANCE);
            String strStringResource3 = StringResources_androidKt.stringResource(homeAppNamesTitleRes, composer, 0);
            String strStringResource4 = StringResources_androidKt.stringResource(R.string.settings_show_home_screen_app_names_description, composer, 0);
            // Every row repeats the same remember sequence, and slots are matched by call order,
            // so adding, removing or reordering rows must keep each changedInstance and
            // rememberedValue pair together.
            boolean zChangedInstance2 = composer.changedInstance(hiddenAppsStore);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChangedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new VisibilityToggleAction(1);
                VisibilityToggleAction visibilityToggleAction2 = (VisibilityToggleAction) objRememberedValue2;
                visibilityToggleAction2.settings = hiddenAppsStore;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(visibilityToggleAction2);
            }
            VisibilitySettingsItem2.VisibilityToggleOption(0, composer, imageVectorA2, strStringResource3, strStringResource4, (Function0) objRememberedValue2, showHomeScreenAppNames);
            int folderNamesTitleRes = R.string.settings_show_folder_names_title;
            ImageVector imageVectorA3 = FolderKt.getFolder(Icons.Filled.INSTANCE);
            String strStringResource5 = StringResources_androidKt.stringResource(folderNamesTitleRes, composer, 0);
            String strStringResource6 = StringResources_androidKt.stringResource(R.string.settings_show_folder_names_description, composer, 0);
            boolean zChangedInstance3 = composer.changedInstance(hiddenAppsStore);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChangedInstance3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new VisibilityToggleAction(2);
                VisibilityToggleAction visibilityToggleAction3 = (VisibilityToggleAction) objRememberedValue3;
                visibilityToggleAction3.settings = hiddenAppsStore;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(visibilityToggleAction3);
            }
            VisibilitySettingsItem2.VisibilityToggleOption(0, composer, imageVectorA3, strStringResource5, strStringResource6, (Function0) objRememberedValue3, showFolderNames);
            int visibilityTitleRes = R.string.settings_header_visibility_title;
            ImageVector imageVectorA4 = VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
            String strStringResource7 = StringResources_androidKt.stringResource(visibilityTitleRes, composer, 0);
            String strStringResource8 = StringResources_androidKt.stringResource(R.string.settings_header_visibility_description, composer, 0);
            // Reading the state here subscribes this block to it, so toggling the filter redraws
            // the switch.
            boolean zBooleanValue = ((Boolean) state.getValue()).booleanValue();
            // The single bar runs both comparisons every time; skipping the second would shift the
            // sequence of slots that later rows read.
            boolean zChanged = composer.changedInstance(powerSettingsState) | composer.changed(state);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged || objRememberedValue4 == Composer.Companion.getEmpty()) {
                // This action holds both the settings object and the state, and it is rebuilt when
                // either of them changes.
                objRememberedValue4 = new CanvasTask(21);
                CanvasTask canvasTask = (CanvasTask) objRememberedValue4;
                canvasTask.target = powerSettingsState;
                canvasTask.argument = state;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(canvasTask);
            }
            // Its checked value comes from the state read above, not from a field.
            VisibilitySettingsItem2.VisibilityToggleOption(0, composer, imageVectorA4, strStringResource7, strStringResource8, (Function0) objRememberedValue4, zBooleanValue);
            int backButtonTitleRes = R.string.settings_show_back_button_title;
            ImageVector imageVectorA5 = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String strStringResource9 = StringResources_androidKt.stringResource(backButtonTitleRes, composer, 0);
            String strStringResource10 = StringResources_androidKt.stringResource(R.string.settings_show_back_button_description, composer, 0);
            boolean zChangedInstance4 = composer.changedInstance(hiddenAppsStore);
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChangedInstance4 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                // Kind 3 falls to the back button branch of VisibilityToggleAction.
                objRememberedValue5 = new VisibilityToggleAction(3);
                VisibilityToggleAction visibilityToggleAction4 = (VisibilityToggleAction) objRememberedValue5;
                visibilityToggleAction4.settings = hiddenAppsStore;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(visibilityToggleAction4);
            }
            VisibilitySettingsItem2.VisibilityToggleOption(0, composer, imageVectorA5, strStringResource9, strStringResource10, (Function0) objRememberedValue5, showBackButton);
            // Closes the column started above; the options emitted in between are its children.
            composer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // With nothing changed and no force bit, the previous column is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
