/*
 * Composes the visibility settings list as a column of five toggle rows: app names, home screen
 * app names, folder names, a row titled by settings_header_visibility_title, and the back button.
 * Each row gets an icon, a title and a description from string resources, a click action cached in
 * a remembered slot, and a checked value. Four rows use ToggleSettingAction types 0 to 3 built on
 * HiddenAppsPrefs and show checked values taken from this object's fields. The header row uses an
 * ActionDispatcher2 built with settingsPrefs and visibleState, and it reads its checked value from
 * visibleState. The whole body may be skipped when the flags mark nothing as changed.
 */
package ui.components.settings;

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

import app.launcher.HiddenAppsPrefs;
import app.launcher.SettingsPrefs;
import app.ui.compose3.ActionDispatcher2;

import java.lang.invoke.VarHandle;

import jr.brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FolderKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.AppsKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class VisibilitySettingsItemContent implements Function2 {
    /**
     * Checked value for the app names row, read once each time the body runs; the row shows this
     * value rather than reading the preference itself.
     */
    public boolean showAppNames;
    public HiddenAppsPrefs visibilityPrefs;
    public boolean showHomeScreenAppNames;
    public boolean showFolderNames;
    public SettingsPrefs settingsPrefs;
    public State visibleState;
    /**
     * Checked value for the back button row; like the other captured booleans, it is read only
     * when the body runs.
     */
    public boolean showBackButton;

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean showAppNames = this.showAppNames;
        HiddenAppsPrefs visibilityPrefs = this.visibilityPrefs;
        boolean showHomeScreenAppNames = this.showHomeScreenAppNames;
        boolean showFolderNames = this.showFolderNames;
        SettingsPrefs settingsPrefs = this.settingsPrefs;
        State visibleState = this.visibleState;
        boolean showBackButton = this.showBackButton;
        Composer composer = (Composer) o;
        // The second argument holds the changed flags.
        int intValue = (Integer) o1;
        // With flags of 2 (2 & 3 is 2 and 2 & 1 is 0), nothing marks a change, so the composer may
        // skip to the group end below; any other low bits run the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1689001705, intValue, -1,
                        "com.example.home.ui.components.settings.VisibilitySettingsItem.<anonymous> (VisibilitySettingsItem.kt:62)");
            }
            Arrangement.Horizontal defaults = Arrangement.INSTANCE.getStart();
            // Rows are stacked from the start edge 12dp apart, with no modifier beyond the empty
            // one.
            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12));
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
            int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion1 = ComposeUiNode.Companion;
            Function0 constructor = companion1.getConstructor();
            // A missing applier is reported before the node is built.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The node is created on first composition and reused afterwards, and the endNode
            // after the last row must close it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            // These setters push values to the node only when inserting or when a value differs
            // from the last one.
            Updater.set_impl(composer1, measurePolicy, companion1.getSetMeasurePolicy());
            Updater.set_impl(composer1, currentCompositionLocalMap, companion1.getSetResolvedCompositionLocals());
            Updater.set_impl(composer1, hashCode, companion1.getSetCompositeKeyHash());
            Updater.set_impl(composer1, modifier, companion1.getSetModifier());
            ImageVector vector = AppsKt.getApps(Icons.Filled.INSTANCE);
            String s = StringResources_androidKt.stringResource(R.string.settings_show_app_names_title, composer, 0);
            String s1 = StringResources_androidKt.stringResource(R.string.settings_show_app_names_description, composer,
                    0);
            // Each toggle action is rebuilt only when visibilityPrefs changes instance or the slot
            // is empty. Because slots are read by position, the order of these remember blocks
            // must stay fixed.
            boolean changedInstance = composer.changedInstance(visibilityPrefs);
            Object o2 = composer.rememberedValue();
            if (changedInstance || o2 == Composer.Companion.getEmpty()) {
                ToggleSettingAction action = new ToggleSettingAction(0);
                o2 = action;
                action.prefs = visibilityPrefs;
                // The fence orders the prefs write before the action is stored as the remembered
                // value.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o2);
            }
            VisibilitySettingsItemKt.SettingsToggleRow(0, composer, vector, s, s1, (Function0) o2, showAppNames);
            // The home screen row uses the same Apps icon as the first row.
            ImageVector vector1 = AppsKt.getApps(Icons.Filled.INSTANCE);
            String s2 = StringResources_androidKt.stringResource(R.string.settings_show_home_screen_app_names_title,
                    composer, 0);
            String s3 = StringResources_androidKt.stringResource(R.string.settings_show_home_screen_app_names_description,
                    composer, 0);
            boolean changedInstance1 = composer.changedInstance(visibilityPrefs);
            Object o3 = composer.rememberedValue();
            if (changedInstance1 || o3 == Composer.Companion.getEmpty()) {
                // Type 1 toggles the home screen app names preference.
                ToggleSettingAction action = new ToggleSettingAction(1);
                o3 = action;
                action.prefs = visibilityPrefs;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o3);
            }
            VisibilitySettingsItemKt.SettingsToggleRow(0, composer, vector1, s2, s3, (Function0) o3, showHomeScreenAppNames);
            ImageVector vector2 = FolderKt.getFolder(Icons.Filled.INSTANCE);
            String s4 = StringResources_androidKt.stringResource(R.string.settings_show_folder_names_title, composer, 0);
            String s5 = StringResources_androidKt.stringResource(R.string.settings_show_folder_names_description,
                    composer, 0);
            boolean changedInstance2 = composer.changedInstance(visibilityPrefs);
            Object o4 = composer.rememberedValue();
            if (changedInstance2 || o4 == Composer.Companion.getEmpty()) {
                // Type 2 toggles the folder names preference.
                ToggleSettingAction action = new ToggleSettingAction(2);
                o4 = action;
                action.prefs = visibilityPrefs;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o4);
            }
            VisibilitySettingsItemKt.SettingsToggleRow(0, composer, vector2, s4, s5, (Function0) o4, showFolderNames);
            ImageVector vector3 = VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
            String s6 = StringResources_androidKt.stringResource(R.string.settings_header_visibility_title, composer, 0);
            String s7 = StringResources_androidKt.stringResource(R.string.settings_header_visibility_description,
                    composer, 0);
            // Reading the state during composition ties this scope to it, so a change to
            // visibleState recomposes the list.
            boolean booleanValue = (Boolean) visibleState.getValue();
            // Keyed on both captured values: changed compares visibleState by equality, while
            // changedInstance compares settingsPrefs by identity.
            boolean z = composer.changedInstance(settingsPrefs) | composer.changed(visibleState);
            Object o5 = composer.rememberedValue();
            if (z || o5 == Composer.Companion.getEmpty()) {
                ActionDispatcher2 dispatcher = new ActionDispatcher2(13);
                o5 = dispatcher;
                dispatcher.settingsPrefs = settingsPrefs;
                dispatcher.visibleState = visibleState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o5);
            }
            // The checked value comes from the visibleState read above rather than from a captured
            // field.
            VisibilitySettingsItemKt.SettingsToggleRow(0, composer, vector3, s6, s7, (Function0) o5, booleanValue);
            ImageVector vector4 = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String s8 = StringResources_androidKt.stringResource(R.string.settings_show_back_button_title, composer, 0);
            String s9 = StringResources_androidKt.stringResource(R.string.settings_show_back_button_description,
                    composer, 0);
            boolean changedInstance3 = composer.changedInstance(visibilityPrefs);
            Object o6 = composer.rememberedValue();
            if (changedInstance3 || o6 == Composer.Companion.getEmpty()) {
                // Type 3 falls into the default branch of ToggleSettingAction, which toggles the
                // back button preference.
                ToggleSettingAction action = new ToggleSettingAction(3);
                o6 = action;
                action.prefs = visibilityPrefs;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o6);
            }
            VisibilitySettingsItemKt.SettingsToggleRow(0, composer, vector4, s8, s9, (Function0) o6, showBackButton);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output and reads none of the fields.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
