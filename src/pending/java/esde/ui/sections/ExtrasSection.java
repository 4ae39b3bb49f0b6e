/*
 * Draws the extras settings section as a column with 12 dp between items. It holds a toggle for
 * hiding the UI while browsing games, an add-cleanup-folder row, the selected folders each with a
 * delete action, and a delete-empty-folders row. Values come in through parameters and every
 * change goes out through the callbacks. The only state kept here is remembered click actions. The
 * function follows Compose's restart-group protocol: it compares arguments to skip work when
 * nothing changed, and it registers a ComposableDispatcher so it can run again.
 */
package esde.ui.sections;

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

import esde.ui.components.SettingsComponentsKt;

import app.ui.compose.ComposableDispatcher;

import app.theme5.SerializerFactory;

import ui.components.dialog.ClickAction;

import java.lang.invoke.VarHandle;
import java.util.List;

import jr.brian.home.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;



import beltelio.QuickDeleteItem;
import androidx.compose.material3.TextKt;

public abstract class ExtrasSection {
    public static final void ExtrasSectionContent(boolean hideUiForGameBrowsingEnabled, Function1 onHideUiForGameBrowsingChanged, List<String> selectedFolders, Function0 onAddFolderClick, Function1 onRemoveFolderClick, Function0 onDeleteEmptyFoldersClick, Composer composer, int $changed) {
        Composer startRestartGroup = composer.startRestartGroup(-440086988);
        int iChanged;
        // Each parameter owns a 3-bit slot starting at bit 1 (masks 6, 48, 384, and so on). A zero
        // slot means the caller did not know, so the composer is asked, and the slot is set to 4
        // when the value changed or 2 when it is the same.
        if (($changed & 6) == 0) {
            iChanged = (startRestartGroup.changed(hideUiForGameBrowsingEnabled) ? 4 : 2) | $changed;
        } else {
            iChanged = $changed;
        }
        if (($changed & 48) == 0) {
            iChanged |= startRestartGroup.changedInstance(onHideUiForGameBrowsingChanged) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            iChanged |= startRestartGroup.changedInstance(selectedFolders) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            iChanged |= startRestartGroup.changedInstance(onAddFolderClick) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            iChanged |= startRestartGroup.changedInstance(onRemoveFolderClick) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            iChanged |= startRestartGroup.changedInstance(onDeleteEmptyFoldersClick) ? 131072 : 65536;
        }
        int i = iChanged;
        // 74899 keeps bit 0 and the lowest bit of each of the six slots. The result equals 74898
        // only when every slot has that bit set and bit 0 is clear. A parameter found changed
        // (slot value 4) therefore makes the body run.
        if (startRestartGroup.shouldExecute((74899 & i) != 74898, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-440086988, i, -1, "com.example.home.esde.ui.sections.ExtrasSectionContent (ExtrasSectionContent.kt:25)");
            }
            Arrangement.Horizontal arrangementHelper = Arrangement.INSTANCE.getStart();
            // Children are stacked with 12 dp between each pair and aligned to the start edge.
            Arrangement.HorizontalOrVertical spacingArrangementF = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(12));
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy columnMeasurePolicyA = ColumnKt.columnMeasurePolicy(spacingArrangementF, Alignment.Companion.getStart(), startRestartGroup, 6);
            int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Creates the layout node on the first composition and reuses it on later passes.
            // startReusableNode must be matched by the endNode after the last child.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // Pushes the measure policy, composition locals, key hash and modifier into the node.
            // Updater writes a value only when inserting or when it differs from the stored one.
            Composer composerConstructor_impl = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl(composerConstructor_impl, columnMeasurePolicyA, companion2.getSetMeasurePolicy());
            Updater.set_impl(composerConstructor_impl, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(composerConstructor_impl, iHashCode, companion2.getSetCompositeKeyHash());
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, companion2.getSetModifier());
            // (i << 6) & 8064 moves the enabled and callback slots (bits 1–6) up to bits 7–12, the
            // callee's third and fourth parameters. The default mask 112 lets the callee fill in
            // its last three parameters.
            SettingsComponentsKt.toggleSettingWithIcon(StringResources_androidKt.stringResource(R.string.esde_settings_hide_ui_for_game_browsing, startRestartGroup, 0), StringResources_androidKt.stringResource(R.string.esde_settings_hide_ui_for_game_browsing_description, startRestartGroup, 0), hideUiForGameBrowsingEnabled, onHideUiForGameBrowsingChanged, false, null, null, startRestartGroup, (i << 6) & 8064, 112);
            // Only onAddFolderClick's slot (bits 10–12) is shifted, to bits 16–18, the callee's
            // sixth parameter. 24960 marks the two literal false arguments as static. 72 sets
            // default bits for parameters 3 and 6, the two nulls.
            SettingsComponentsKt.toggleSettingWithIcon(StringResources_androidKt.stringResource(R.string.esde_settings_add_cleanup_folder, startRestartGroup, 0), StringResources_androidKt.stringResource(R.string.esde_settings_add_cleanup_folder_description, startRestartGroup, 0), false, null, false, onAddFolderClick, null, startRestartGroup, ((i << 6) & 458752) | 24960, 72);
            // The folder rows sit in a keyed replace group, and the empty case opens a different,
            // empty group. Switching between the two replaces the group instead of reading slots
            // that belong to the other branch.
            if (!selectedFolders.isEmpty()) {
                startRestartGroup.startReplaceGroup(873246277);
                // The mask 13 leaves start, end and bottom padding at their defaults, so only the
                // 8 dp top padding applies.
                TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.esde_settings_selected_folders, startRestartGroup, 0), PaddingKt.padding_qDBjuR0$default(companion, 0.0f, Dp.constructor_impl(8), 0.0f, 0.0f, 13, null), Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(14), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startRestartGroup, 1597872, 0, 262056);
                // Rows are not keyed, so remembered values are matched by position. After a
                // removal, the row at each position compares its new string and rebuilds its
                // action.
                for (final String str : selectedFolders) {
                    // (i & 57344) == 16384 is true when the caller reported onRemoveFolderClick as
                    // changed. The action is rebuilt in that case or when this folder string
                    // differs from the last pass.
                    boolean zChanged = (i & 57344) == 16384 | startRestartGroup.changed(str);
                    Object objRememberedValue = startRestartGroup.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // Binds onRemoveFolderClick and this folder into one no-argument action.
                        // The fence publishes both fields before the action is remembered.
                        ClickAction clickAction = new ClickAction(3);
                        objRememberedValue = clickAction;
                        clickAction.callback = onRemoveFolderClick;
                        clickAction.argument = str;
                        VarHandle.storeStoreFence();
                        startRestartGroup.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    Object objRememberedValue2 = startRestartGroup.rememberedValue();
                    // Created only when the slot is empty, so each row keeps the same instance
                    // across recompositions.
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new SerializerFactory(15);
                        startRestartGroup.updateRememberedValue(objRememberedValue2);
                    }
                    QuickDeleteItem.render(str, function0, null, (Function0) objRememberedValue2, startRestartGroup, 3072);
                }
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(873768100);
                startRestartGroup.endReplaceGroup();
            }
            // onDeleteEmptyFoldersClick already sits in bits 16–18, the callee's sixth parameter,
            // so no shift is needed.
            SettingsComponentsKt.toggleSettingWithIcon(StringResources_androidKt.stringResource(R.string.esde_settings_delete_empty_folders, startRestartGroup, 0), StringResources_androidKt.stringResource(R.string.esde_settings_delete_empty_folders_description, startRestartGroup, 0), false, null, false, onDeleteEmptyFoldersClick, null, startRestartGroup, (i & 458752) | 24960, 72);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the composer keeps the previous children as they are.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can trigger recomposition;
        // then no restart action is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // re-runs this composable with the same arguments on recomposition
            ComposableDispatcher dispatcher = new ComposableDispatcher(9);
            dispatcher.enabled = hideUiForGameBrowsingEnabled;
            dispatcher.onEnabledChanged = onHideUiForGameBrowsingChanged;
            dispatcher.items = selectedFolders;
            dispatcher.onAdd = onAddFolderClick;
            dispatcher.onRemove = onRemoveFolderClick;
            dispatcher.onDelete = onDeleteEmptyFoldersClick;
            // The incoming $changed is stored rather than the computed i, so a re-run asks the
            // composer again about every slot the caller left as unknown.
            dispatcher.changed = $changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(dispatcher);
        }
    }
}
