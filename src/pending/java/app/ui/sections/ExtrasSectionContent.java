/*
 * Lays out one settings column with four parts: a toggle bound to hideUi, an action row that calls
 * onAddFolder, a header plus one QuickDeleteItem per selected folder, and a final action row that
 * calls onDeleteEmptyFoldersChanged. The change state of each argument is folded into a dirty
 * bitmask, so the body can be skipped when nothing changed. Those bits are shifted into the slots
 * the child rows expect. Per-folder removal actions are remembered and rebuilt only when the
 * folder or the removal callback changes, and on exit a restart lambda holding every argument is
 * registered.
 */
package app.ui.sections;

import app.ui.StringCallbackAction;
import app.ui.ComposeSwitchLambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.ui2.o5_2;
import androidx.compose.material3.TextKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import brian.home.R;

import esde.ui.components.SettingsComponents;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.quickdelete.QuickDeleteItem;

public abstract class ExtrasSectionContent {
    public static final void content(boolean hideUi, Function1 onHideUiChanged, List selectedFolders, Function0 onAddFolder, Function1 onRemoveFolder, Function0 onDeleteEmptyFoldersChanged, Composer composer, int changed) {
        int i;
        // Throws NullPointerException for a null callback before any composition group is opened.
        onHideUiChanged.getClass();
        onAddFolder.getClass();
        onRemoveFolder.getClass();
        onDeleteEmptyFoldersChanged.getClass();
        Composer startRestartGroup = composer.startRestartGroup(-440086988);
        int i2;
        // Each parameter owns a three-bit slot, shifted by three per parameter. When the caller
        // left a slot empty, it is filled with 4 if the value changed since the last composition
        // or 2 if it did not. For the second parameter the equivalents are 32 and 16, and so on.
        if ((changed & 6) == 0) {
            i2 = changed | (startRestartGroup.changed(hideUi) ? 4 : 2);
        } else {
            i2 = changed;
        }
        if ((changed & 48) == 0) {
            if (startRestartGroup.changedInstance(onHideUiChanged)) {
                i = 32;
            } else {
                i = 16;
            }
            i2 |= i;
        }
        if ((changed & 384) == 0) {
            if (startRestartGroup.changedInstance(selectedFolders)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        if ((3072 & changed) == 0) {
            if (startRestartGroup.changedInstance(onAddFolder)) {
                i2 |= 2048;
            } else {
                i2 |= 1024;
            }
        }
        if ((24576 & changed) == 0) {
            if (startRestartGroup.changedInstance(onRemoveFolder)) {
                i2 |= 16384;
            } else {
                i2 |= 8192;
            }
        }
        if ((196608 & changed) == 0) {
            if (startRestartGroup.changedInstance(onDeleteEmptyFoldersChanged)) {
                i2 |= 131072;
            } else {
                i2 |= 65536;
            }
        }
        // The body is skipped only when every slot reads unchanged and bit 0 is clear. For
        // example, a new hideUi sets 4 instead of 2 in the first slot, so the masked value lacks
        // bit 1, differs from 74898, and the body runs.
        boolean z = startRestartGroup.shouldExecute((i2 & 74899) != 74898, i2 & 1);
        int i3 = i2;
        if (z) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-440086988, i2, -1, "com.example.home.esde.ui.sections.ExtrasSectionContent (ExtrasSectionContent.kt:25)");
            }
            Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
            Arrangement.HorizontalOrVertical spacedBy = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12));
            Modifier.Companion companion = Modifier.Companion;
            // Column with 12dp vertical spacing between children, aligned to the start edge.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Companion.getStart(), startRestartGroup, 6);
            int hashCodeCoerceIn = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Fails through invalidApplier when no applier is present, because the layout node
            // could not be attached.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // Creates the layout node on first insertion and reuses the existing node on later
            // recompositions.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            // After createNode or useNode, the node receives its measure policy and composition
            // locals, then the materialized modifier together with the composite key hash.
            LayoutModifiers.initNode(companion2, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materializeModifier, ComposeHelpers.initNodeUpdater(companion2, nodeComposer, hashCodeCoerceIn, nodeComposer));
            String strStringResource = StringResources_androidKt.stringResource(R.string.esde_settings_hide_ui_for_game_browsing, startRestartGroup, 0);
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.esde_settings_hide_ui_for_game_browsing_description, startRestartGroup, 0);
            // Shifting by six moves slots 0 and 1 (hideUi and onHideUiChanged) into slots 2 and 3,
            // the positions of the checked value and the callback in iconToggleSetting. Mask 8064
            // keeps exactly those two slots.
            int shifted = i2 << 6;
            SettingsComponents.iconToggleSetting(strStringResource, strStringResource2, hideUi, onHideUiChanged, false, null, null, null, startRestartGroup, shifted & 8064, 240);
            String strStringResource3 = StringResources_androidKt.stringResource(R.string.esde_settings_add_cleanup_folder, startRestartGroup, 0);
            String strStringResource4 = StringResources_androidKt.stringResource(R.string.esde_settings_add_cleanup_folder_description, startRestartGroup, 0);
            // Mask 458752 picks callee slot 5, which after the shift holds onAddFolder's slot 3,
            // so the action's change state passes through. The row receives false for its checked
            // value and null for its toggle callback.
            SettingsComponents.iconToggleSetting(strStringResource3, strStringResource4, false, null, false, onAddFolder, null, null, startRestartGroup, (shifted & 458752) | 24960, 200);
            // Separate replace-group keys for the empty and non-empty branches keep their slot
            // contents apart, so switching between the branches replaces the remembered values
            // instead of reusing them.
            if (selectedFolders.isEmpty()) {
                startRestartGroup.startReplaceGroup(873768100);
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(873246277);
                // Header shown only when folders exist: white, 14sp, semibold, with 8dp of top
                // padding. Padding mask 13 leaves the other three sides at their defaults.
                TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.esde_settings_selected_folders, startRestartGroup, 0), PaddingKt.padding_qDBjuR0$default(companion, 0.0f, Dp.constructor_impl(8), 0.0f, 0.0f, 13, null), Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(14), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 200112, 0, 131024);
                // Elements are cast to String, so a non-string entry throws ClassCastException
                // here.
                for (String str : (List<String>) selectedFolders) {
                    // The removal action is rebuilt when onRemoveFolder's slot (mask 57344) holds
                    // the changed value 16384, or when this folder's string differs from the one
                    // remembered at this position.
                    boolean z2 = (i3 & 57344) == 16384 | startRestartGroup.changed(str);
                    Object objRememberedValue = startRestartGroup.rememberedValue();
                    if (z2 || objRememberedValue == Composer.Companion.getEmpty()) {
                        // The action captures both the removal callback and this folder's string.
                        StringCallbackAction removeAction = new StringCallbackAction(15);
                        objRememberedValue = removeAction;
                        removeAction.callback = onRemoveFolder;
                        removeAction.text = str;
                        VarHandle.storeStoreFence();
                        startRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    Object objRememberedValue2 = startRestartGroup.rememberedValue();
                    // Remembered on first composition at this position and not invalidated by any
                    // input afterwards.
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new o5_2(8);
                        startRestartGroup.updateRememberedValue(objRememberedValue2);
                    }
                    QuickDeleteItem.show(str, function0, null, (Function0) objRememberedValue2, startRestartGroup, 3072);
                }
                startRestartGroup.endReplaceGroup();
            }
            // No shift is needed here: onDeleteEmptyFoldersChanged already sits in slot 5, the
            // callee's action slot, so mask 458752 copies its change state directly.
            SettingsComponents.iconToggleSetting(StringResources_androidKt.stringResource(R.string.esde_settings_delete_empty_folders, startRestartGroup, 0), StringResources_androidKt.stringResource(R.string.esde_settings_delete_empty_folders_description, startRestartGroup, 0), false, null, false, onDeleteEmptyFoldersChanged, null, null, startRestartGroup, (i3 & 458752) | 24960, 200);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no recomposition was forced, so the previous output is kept.
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda stores every argument plus the caller's original changed flags,
            // so the runtime can call this section again by itself. The folder list goes into the
            // field named modifier, onRemoveFolder into fourthArg and onDeleteEmptyFoldersChanged
            // into thirdArg.
            ComposeSwitchLambda composeSwitchLambda = new ComposeSwitchLambda(14);
            composeSwitchLambda.flag = hideUi;
            composeSwitchLambda.firstArg = onHideUiChanged;
            composeSwitchLambda.modifier = selectedFolders;
            composeSwitchLambda.secondArg = onAddFolder;
            composeSwitchLambda.fourthArg = onRemoveFolder;
            composeSwitchLambda.thirdArg = onDeleteEmptyFoldersChanged;
            composeSwitchLambda.changedFlags = changed;
            // Orders the captured-field writes before the lambda is handed to updateScope.
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeSwitchLambda);
        }
    }
}
