/*
 * Compose UI for the theme editor's tool area. ThemeEditorTools lays out a column: a tab strip,
 * then a weighted box holding a focusable, scrolling inner column, then the panels. The inner
 * column gets ThemeEditorTabBody, which picks one tab's content from state.tab; the layers tab is
 * ThemeEditorLayersTab, which uses targetLabel for its rows. Each composable reads the same
 * ThemeEditorState2 and passes its state bits down, so children can skip when state is unchanged.
 * After each composable ends, it registers a restart object holding its arguments, so Compose can
 * rerun it alone.
 */
package app.themeeditor;

import app.canvas.ComposeInvokeAdapter;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.actions.AddLayerAction;
import helpers.ComposeNodeHelpers;
import app.editor.JarnRowsKt;
import app.editor.JarnNavigationKt;
import app.effects.FocusEffect;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.Spacing;
import app.nodes.ComposeHelpers;
import app.theme5.DateItem;
import app.theme5.Picture2;
import app.theme5.Rating;
import app.theme5.Text;
import app.theme5.ThemeSource;
import app.theme5.ThemePanel;
import app.theme5.Video;
import app.ui2.FocusRequesterFactory;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import brian.home.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public abstract class ThemeEditorToolsKt {
    /**
     * Shows the layers header, one choice row per selection in state, then one add row for each
     * LayerKind. In changed, bits 1 to 3 describe state and bit 0 forces execution.
     */
    public static final void ThemeEditorLayersTab(ThemeEditorState2 state, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-1059872326);
        int dirty;
        // If the caller left state's bits unset, the composer is asked: 4 means changed, 2 means
        // unchanged. For example, changed 0 with a new state gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body is skipped only when dirty & 3 is 2, meaning state is known unchanged and
        // execution is not forced. For example, dirty 2 skips, while dirty 4 or 3 runs.
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1059872326, dirty, -1,
                        "app.calvivio.editor.ThemeEditorLayersTab (ThemeEditorTools.kt:57)");
            }
            // dirty & 0xe keeps only state's bits, so children receive its unchanged or changed
            // status and drop the force bit.
            int stateFlags = dirty & 0xe;
            ThemeEditorPanelsKt.ThemeEditorLayersHeader(state, composer1, stateFlags);
            // The number of rows follows the selection list, so the loop sits in its own replace
            // group.
            composer1.startReplaceGroup(-630052461);
            java.util.List targets = state.selections();
            int size = targets.size();
            int index = 0;
            while (index < size) {
                Object item = targets.get(index);
                index++;
                EditorSelection target = (EditorSelection) item;
                String label = targetLabel(state, target, composer1, stateFlags);
                // Highlighting relies on equals with state.selected, so an equal but distinct
                // selection object still shows as selected.
                boolean selected = target.equals(state.selected);
                boolean targetChanged = composer1.changed(target);
                Object remembered = composer1.rememberedValue();
                // The click action is cached in this row's slot and rebuilt only when the row's
                // target changes or the slot is still empty. Recompositions with the same target
                // therefore reuse one action.
                if (targetChanged || remembered == Composer.Companion.getEmpty()) {
                    SelectTargetAction action = new SelectTargetAction(2);
                    remembered = action;
                    action.target = target;
                    // The fence orders the write of action.target before the action is stored in
                    // the slot.
                    VarHandle.storeStoreFence();
                    composer1.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                String hint = StringResources_androidKt.stringResource(R.string.calvivio_editor_navigator_hint, composer1,
                        0);
                // The hint string is looked up for every row, but only the NoSelection row keeps
                // it; layer rows pass null.
                if (!target.equals(NoSelection.INSTANCE)) {
                    hint = null;
                }
                JarnRowsKt.choiceRow(label, selected, onClick, modifier, hint, composer1, 3072, 0);
            }
            composer1.endReplaceGroup();
            // One add row per LayerKind, in declaration order. Ordinals 0 to 5 name picture, text,
            // rating, date, panel and video, and any other ordinal throws.
            for (LayerKind kind : (Iterable<LayerKind>) LayerKind.entries) {
                int ordinal = kind.ordinal();
                int kindName;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    kindName = R.string.calvivio_rss_badge_video;
                                } else {
                                    kindName = R.string.calvivio_editor_layer_panel;
                                }
                            } else {
                                kindName = R.string.calvivio_editor_layer_date;
                            }
                        } else {
                            kindName = R.string.calvivio_library_meta_rating;
                        }
                    } else {
                        kindName = R.string.calvivio_editor_layer_text;
                    }
                } else {
                    kindName = R.string.calvivio_editor_layer_picture;
                }
                // The add label is the calvivio_editor_add format filled with the kind's own name
                // as its single argument.
                String action = StringResources_androidKt.stringResource(R.string.calvivio_editor_add,
                        new Object[]{StringResources_androidKt.stringResource(kindName, composer1, 0)}, composer1, 0);
                String hint = StringResources_androidKt.stringResource(R.string.calvivio_editor_add_hint, composer1, 0);
                // Keyed on the ordinal, so the AddLayerAction is rebuilt only when a different
                // kind occupies this slot.
                boolean kindChanged = composer1.changed(kind.ordinal());
                Object remembered = composer1.rememberedValue();
                if (kindChanged || remembered == Composer.Companion.getEmpty()) {
                    AddLayerAction addAction = new AddLayerAction(16);
                    remembered = addAction;
                    addAction.layerKind = kind;
                    VarHandle.storeStoreFence();
                    composer1.updateRememberedValue(remembered);
                }
                InspectRowsKt.inspectActionRow(action, hint, null, (Function0) remembered, composer1, 0, 4);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no restart is registered. Otherwise
        // EditorStateRecompose(9) keeps state and the caller's original changed bits, so a rerun
        // gets the same arguments.
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            EditorStateRecompose recompose = new EditorStateRecompose(9);
            recompose.state = state;
            recompose.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(recompose);
        }
    }

    /**
     * Shows the content of the selected tab. It uses the same changed-bit handling as the layers
     * tab and passes only state's bits to the chosen child.
     */
    public static final void ThemeEditorTabBody(ThemeEditorState2 state, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-1043445090);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer1.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1043445090, dirty, -1,
                        "app.calvivio.editor.ThemeEditorTabBody (ThemeEditorTools.kt:47)");
            }
            // Ordinals 0 to 3 map to layers, inspect, colors and preview, and anything else throws
            // through noWhenBranch. Each branch has its own replace group key, so switching tabs
            // replaces the old content's slots instead of reusing them.
            int ordinal = state.tab.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw ComposeHelpers.noWhenBranch(composer1, -2023349485);
                        }
                        composer1.startReplaceGroup(-2023341989);
                        ThemeEditorPreviewKt.themeEditorPreview(state, composer1, dirty & 0xe);
                        composer1.endReplaceGroup();
                    } else {
                        composer1.startReplaceGroup(-2023344006);
                        ThemeEditorColorsTabKt.ThemeEditorColorsTab(state, composer1, dirty & 0xe);
                        composer1.endReplaceGroup();
                    }
                } else {
                    composer1.startReplaceGroup(-2023346021);
                    ThemeEditorInspectKt.ThemeEditorInspectTab(state, composer1, dirty & 0xe);
                    composer1.endReplaceGroup();
                }
            } else {
                composer1.startReplaceGroup(-2023348038);
                ThemeEditorLayersTab(state, composer1, dirty & 0xe);
                composer1.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // Restarts with kind 8, holding the same state and original changed bits.
            EditorStateRecompose recompose = new EditorStateRecompose(8);
            recompose.state = state;
            recompose.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(recompose);
        }
    }

    /**
     * Lays out the tool area. defaults bit 4 marks enabled as omitted, and then it counts as true.
     * changed packs three bits per parameter: bits 1 to 3 for state, 4 to 6 for modifier and 7 to
     * 9 for enabled.
     */
    public static final void ThemeEditorTools(ThemeEditorState2 state, Modifier modifier, boolean enabled, Composer composer,
            int changed, int defaults) {
        // tab is read once and serves both as a LaunchedEffect key and as the selected index of
        // the tab strip.
        EditorTab tab = state.tab;
        Composer composer1 = composer.startRestartGroup(-192806813);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer1.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Modifier's bits sit at 0x30: 32 means changed and 16 means unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(modifier) ? 32 : 16;
        }
        // An omitted enabled gets both of its bits, 0x180. That value never equals 256, so it
        // never counts as changed below.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer1.changed(enabled) ? 256 : 128;
        }
        // Masking with 0x93 keeps the force bit and the unchanged bit of each parameter. The body
        // is skipped only when the result is 146 (2 + 16 + 128), meaning all three are known
        // unchanged and nothing is forced.
        if (composer1.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (enabledDefault != 0) {
                // The default is applied only when the body runs, so the restart object below
                // still carries the caller's original value and defaults.
                enabled = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-192806813, dirty, -1,
                        "app.calvivio.editor.ThemeEditorTools (ThemeEditorTools.kt:27)");
            }
            Object remembered = composer1.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // When the slot is still empty, the requester comes from
            // FocusRequesterFactory.remember; otherwise the stored requester is reused.
            FocusRequester requester = (FocusRequester) (remembered == companion.getEmpty()
                    ? FocusRequesterFactory.remember(composer1) : remembered);
            Boolean enabledKey = enabled;
            // Only the exact pattern 256, enabled changed, rebuilds the effect. An unchanged or
            // omitted enabled keeps the cached FocusEffect.
            int enabledChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object effect = composer1.rememberedValue();
            if (enabledChanged != 0 || effect == companion.getEmpty()) {
                effect = new FocusEffect(enabled, requester, null, 2);
                composer1.updateRememberedValue(effect);
            }
            // LaunchedEffect cancels and relaunches the effect whenever enabled or tab changes.
            // dirty >> 6 & 0xe moves enabled's bits from 7 to 9 down to 1 to 3, the slot of the
            // first key.
            EffectsKt.LaunchedEffect(enabledKey, tab, (Function2) effect, composer1, dirty >> 6 & 0xe);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "app.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) composer1.consume(JarnThemeLocals.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The outer column spaces its children by the theme's small spacing and aligns them to
            // the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getSm_D9Ej5fM()), Alignment.Companion.getStart(), composer1, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap currentCompositionLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer1, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            // A node is created on first insertion and reused on later compositions. The measure
            // policy, locals, key hash and modifier are then written into it.
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Composer columnUpdater = Updater.constructor_impl(composer1);
            ComposeNodeHelpers.applyMeasurePolicy(nodeCompanion, columnUpdater, columnPolicy, columnUpdater,
                    currentCompositionLocalMap);
            Updater.set_impl(columnUpdater, materialized,
                    ComposeHelpers.setCompositeKeyHash(nodeCompanion, columnUpdater, hashCode, columnUpdater));
            // The labels are built in EditorTab declaration order, so a label's index equals its
            // tab's ordinal. That lets the current tab's ordinal serve as the selected index.
            composer1.startReplaceGroup(862552892);
            Iterable tabs = EditorTab.getEntries();
            ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabs, 10));
            for (EditorTab editorTab : (Iterable<EditorTab>) tabs) {
                int ordinal = editorTab.ordinal();
                int tabLabel;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            tabLabel = R.string.calvivio_editor_tab_preview;
                        } else {
                            tabLabel = R.string.calvivio_look_colors_title;
                        }
                    } else {
                        tabLabel = R.string.calvivio_editor_tab_inspect;
                    }
                } else {
                    tabLabel = R.string.calvivio_editor_tab_layers;
                }
                labels.add(StringResources_androidKt.stringResource(tabLabel, composer1, 0));
            }
            composer1.endReplaceGroup();
            int ordinal = tab.ordinal();
            Object onSelect = composer1.rememberedValue();
            // The tab selection action carries no per-call data, so it is created once for this
            // slot and never rebuilt.
            if (onSelect == Composer.Companion.getEmpty()) {
                onSelect = new SelectTabAction(10);
                composer1.updateRememberedValue(onSelect);
            }
            JarnNavigationKt.JarnTabs(labels, ordinal, (Function1) onSelect, null, null, false, null, composer1, 384, 120);
            Modifier base = Modifier.Companion;
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill true makes the box take the column height left after the tab
            // strip and the panels, so only the body inside it scrolls.
            Modifier boxModifier = SizeKt.fillMaxWidth(base.then(new LayoutWeightElement(1.0F, true)), 1.0F);
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            int boxHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap boxLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer1, boxModifier);
            ComposeUiNode.Companion boxCompanion = ComposeUiNode.Companion;
            Function0 boxConstructor = boxCompanion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(boxConstructor);
            } else {
                composer1.useNode();
            }
            Composer boxUpdater = Updater.constructor_impl(composer1);
            ComposeHelpers.applyMeasurePolicy(boxCompanion, boxUpdater, policy, boxUpdater, boxLocalMap);
            Updater.set_impl(boxUpdater, boxMaterialized,
                    ComposeHelpers.setCompositeKeyHash(boxCompanion, boxUpdater, boxHashCode, boxUpdater));
            // Focusable, vertically scrolling body that receives the requester's focus
            Modifier bodyModifier = ScrollKt.verticalScroll$default(FocusableKt.focusGroup(FocusRequesterModifierKt.focusRequester(base, requester)), ScrollKt.rememberScrollState(0, composer1, 0, 1), false, null, false, 14, null);
            Arrangement.Horizontal bodyArrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "app.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing bodySpacing = (Spacing) composer1.consume(JarnThemeLocals.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The inner column uses the medium spacing, wider than the outer column's small
            // spacing, and its scroll position starts at 0 and is remembered across
            // recompositions.
            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(bodySpacing.getMd_D9Ej5fM()), alignments.getStart(), composer1, 0);
            int bodyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap bodyLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier bodyMaterialized = ComposedModifierKt.materializeModifier(composer1, bodyModifier);
            // The inner column is a node of the same ComposeUiNode kind, so the box companion's
            // constructor is reused.
            Function0 bodyConstructor = boxCompanion.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(bodyConstructor);
            } else {
                composer1.useNode();
            }
            Composer bodyUpdater = Updater.constructor_impl(composer1);
            ComposeNodeHelpers.applyMeasurePolicy(boxCompanion, bodyUpdater, bodyPolicy, bodyUpdater, bodyLocalMap);
            Updater.set_impl(bodyUpdater, bodyMaterialized,
                    ComposeHelpers.setCompositeKeyHash(boxCompanion, bodyUpdater, bodyHashCode, bodyUpdater));
            int stateFlags = dirty & 0xe;
            ThemeEditorTabBody(state, composer1, stateFlags);
            // Nodes close in reverse order of opening: first the inner column, then the weighted
            // box. ThemeEditorPanels is therefore emitted into the outer column below the box, and
            // the last endNode closes that column.
            composer1.endNode();
            composer1.endNode();
            ThemeEditorPanelsKt.ThemeEditorPanels(state, composer1, stateFlags);
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // The restart object keeps all five arguments, including the original defaults bits,
            // so a rerun applies the same default for enabled.
            ComposeInvokeAdapter recompose = new ComposeInvokeAdapter(3);
            recompose.first = state;
            recompose.second = modifier;
            recompose.flag = enabled;
            recompose.firstInt = changed;
            recompose.secondInt = defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(recompose);
        }
    }

    /**
     * Builds a row label for a selection. NoSelection gets the navigator string, a Layer gets the
     * named-layer format filled with its kind name and id, and any other selection type throws.
     */
    public static final String targetLabel(ThemeEditorState2 state, EditorSelection target, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1614571074, changed, -1, "app.calvivio.editor.targetLabel (ThemeEditorTools.kt:89)");
        }
        String label;
        if (target.equals(NoSelection.INSTANCE)) {
            label = ComposeHelpers.groupedStringResource(composer, 1119612178, R.string.calvivio_editor_navigator, composer, 0);
        } else {
            if (!(target instanceof Layer)) {
                // A target that is neither NoSelection nor Layer throws.
                throw ComposeHelpers.noWhenBranch(composer, 1119610800);
            }
            // This replace group wraps the whole Layer branch and closes just before the trace
            // ends.
            composer.startReplaceGroup(348325146);
            String layerId = ((Layer) target).getId();
            ThemeSource layer = state.layer(layerId);
            String kindName = null;
            Number kindRes;
            // An id that state.layer cannot resolve leaves the kind name null. It is then
            // formatted as "", so an unknown id "x" gets the label format("", "x").
            if (layer != null) {
                int res;
                // The layer's subtype picks the kind name, in the same mapping as the add rows. A
                // subtype outside the six listed throws.
                if (layer instanceof Picture2) {
                    res = R.string.calvivio_editor_layer_picture;
                } else if (layer instanceof Text) {
                    res = R.string.calvivio_editor_layer_text;
                } else if (layer instanceof Rating) {
                    res = R.string.calvivio_library_meta_rating;
                } else if (layer instanceof DateItem) {
                    res = R.string.calvivio_editor_layer_date;
                } else if (layer instanceof ThemePanel) {
                    res = R.string.calvivio_editor_layer_panel;
                } else {
                    if (!(layer instanceof Video)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    res = R.string.calvivio_rss_badge_video;
                }
                kindRes = res;
            } else {
                kindRes = null;
            }
            // Distinct group keys for the resolved and unresolved cases keep the stringResource
            // call's slots from being shared between them.
            if (kindRes == null) {
                composer.startReplaceGroup(348368421);
            } else {
                composer.startReplaceGroup(348368422);
                kindName = StringResources_androidKt.stringResource(kindRes.intValue(), composer, 0);
            }
            composer.endReplaceGroup();
            // The format's two arguments are the kind name and the id. For example, an id
            // resolving to a Text layer fills in the text kind's name followed by that id.
            label = StringResources_androidKt.stringResource(R.string.calvivio_editor_layer_named,
                    new Object[]{kindName == null ? "" : kindName, layerId}, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return label;
    }
}
