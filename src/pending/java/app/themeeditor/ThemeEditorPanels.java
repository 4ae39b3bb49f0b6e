/*
 * Draws two theme-editor panels from one issue list, which ThemeEditorGuards builds from the
 * editor state and the session's current loading list. The footer lays out a full-width row with a
 * load estimate at the start and an issue count at the end. Either text takes the warning color
 * when the load is Heavy or when any issue exists. The issues panel emits one action row per
 * issue, labeled by its target or by a fallback title, with a click lambda remembered per target.
 * Each function computes a dirty mask, runs or skips, then registers a ThemeEditorRestartLambda
 * (index 4 for the footer, 5 for the issues) so its scope can re-enter with the same state.
 */
package app.themeeditor;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.editorchecks.ThemeEditorGuards;
import app.theme.PictureLayer;
import app.theme.ThemeLayer;
import app.theme.VideoLayer;
import app.theme5.ViewSpec;
import app.nodes.ComposeHelpers;
import app.nodes.NodeHelpers;
import app.editor.JarnBasics;
import app.ixtelor.theme.JarnTheme;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import brian.home.R;

import kotlin.jvm.functions.Function0;

public abstract class ThemeEditorPanels {

    /**
     * Nothing here is remembered. The issue list and load estimate are rebuilt on every executed
     * pass from the state and loading list read during that pass.
     */
    public static final void themeEditorFooter(ThemeEditorState2 state, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1393816647);
        int dirty;
        // Mask 6 covers the state parameter's status bits. When the caller left both clear, the
        // composer compares state with its last value and records 4 for different or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Worked cases: a different state gives dirty 4, so dirty & 3 is 0 and the body runs. The
        // same state gives 2, which matches and skips, unless the caller set bit 1, making it 3
        // and forcing a run.
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1393816647, dirty, -1, "com.example.calvivio.editor.ThemeEditorFooter (ThemeEditorIssues.kt:15)");
            }
            ThemeEditorState session = ThemeEditorState.INSTANCE;
            // This is the same call themeEditorIssues makes, so the count shown here matches the
            // rows that panel lists.
            ArrayList issues = ThemeEditorGuards.buildIssueList(state, (List) ThemeEditorState.INSTANCE.getLoadingState().getValue());
            ViewSpec view = state.viewSpec();
            IssueLevel loadLevel;
            if (view != null) {
                // Estimated load: pictures weigh 1, videos 3, any other layer 0.25, plus a base of 1
                Iterator iterator = view.layers.iterator();
                double weight = 0.0;
                while (iterator.hasNext()) {
                    ThemeLayer layer = (ThemeLayer) iterator.next();
                    weight += (double) (layer instanceof PictureLayer ? 1.0F : layer instanceof VideoLayer ? 3.0F : 0.25F);
                }
                float load = (float) weight + 1.0F;
                // Worked example: two pictures, one video and two other layers weigh 2 + 3 + 0.5 =
                // 5.5, and the base brings this to 6.5, which is Ok. An empty layer list gives
                // exactly 1 and stays Light.
                if (load >= 8.0F) {
                    loadLevel = IssueLevel.Heavy;
                } else if (load >= 4.0F) {
                    loadLevel = IssueLevel.Ok;
                } else {
                    loadLevel = IssueLevel.Light;
                }
            } else {
                // A missing view spec gives Light, the same level an empty layer list would reach.
                loadLevel = IssueLevel.Light;
            }
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // With two children, SpaceBetween pushes the load text to the start of the full-width
            // row and the issue count to its end.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(), restartComposer, 6);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Emitting a UI node needs an applier, so a composer without one is reported through
            // invalidApplier before any node work starts.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The row node is created only while inserting and is reused on recomposition. The
            // matching endNode comes after the second text, so both texts become its children.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(restartComposer);
            ComposeHelpers.applyPolicyAndLocals(companion, nodeComposer, rowPolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl(nodeComposer, materialized, NodeHelpers.applyKeyHash(companion, nodeComposer, hashCode, nodeComposer));
            // The level's own label string is resolved first and then formatted into the load
            // string's single argument.
            String loadText = StringResources_androidKt.stringResource(R.string.calvivio_editor_load,
                    new Object[]{StringResources_androidKt.stringResource(loadLevel.labelRes, restartComposer, 0)}, restartComposer, 0);
            TextStyle loadStyle = JarnTheme.typography(restartComposer, 0).getCaption();
            long loadColor;
            if (loadLevel == IssueLevel.Heavy) {
                // Each color branch opens a replace group with its own key, so the composer can
                // tell which branch ran. The one endReplaceGroup after the if closes whichever
                // group was opened.
                restartComposer.startReplaceGroup(-1140374839);
                loadColor = JarnTheme.colors(restartComposer, 0).getWarning_0d7_KjU();
            } else {
                restartComposer.startReplaceGroup(-1140373910);
                loadColor = JarnTheme.colors(restartComposer, 0).getSecondaryText_0d7_KjU();
            }
            restartComposer.endReplaceGroup();
            JarnBasics.JarnText_W72HBGU(loadText, loadStyle, loadColor, null, 1, 0, restartComposer, 24576, 40);
            String pluralStringResource;
            // Zero issues show a fixed message. Otherwise issues.size() picks the plural form and
            // also fills the format argument, so 3 issues select the form for 3 and print 3.
            if (issues.isEmpty()) {
                pluralStringResource = ComposeHelpers.groupStringResource(restartComposer, -991747409, R.string.calvivio_editor_no_issues, restartComposer, 0);
            } else {
                restartComposer.startReplaceGroup(-991661012);
                pluralStringResource = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_editor_issue_count, issues.size(),
                        new Object[]{Integer.valueOf(issues.size())}, restartComposer, 0);
                restartComposer.endReplaceGroup();
            }
            TextStyle issueStyle = JarnTheme.typography(restartComposer, 0).getCaption();
            long issueColor;
            // Any issue takes the warning color, just as a Heavy load does above. An empty list
            // uses the secondary text color.
            if (issues.isEmpty()) {
                restartComposer.startReplaceGroup(-1140360790);
                issueColor = JarnTheme.colors(restartComposer, 0).getSecondaryText_0d7_KjU();
            } else {
                restartComposer.startReplaceGroup(-1140359831);
                issueColor = JarnTheme.colors(restartComposer, 0).getWarning_0d7_KjU();
            }
            restartComposer.endReplaceGroup();
            JarnBasics.JarnText_W72HBGU(pluralStringResource, issueStyle, issueColor, null, 1, 0, restartComposer, 24576, 40);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this pass can invalidate the scope,
        // and then no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            ThemeEditorRestartLambda restart = new ThemeEditorRestartLambda(4);
            restart.state = state;
            // The caller's original changed value is stored rather than dirty. The restart lambda
            // ORs in the force bit itself before calling back in.
            restart.changedFlags = changed;
            // The fence stops the field stores from being reordered after the lambda is published
            // to the scope, so whoever invokes it sees state and changedFlags already set.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Rows follow buildIssueList order with no per-item keys, so the remembered slots inside the
     * loop are matched to rows by position on each pass.
     */
    public static final void themeEditorIssues(ThemeEditorState2 state, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-469133880);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-469133880, dirty, -1, "com.example.calvivio.editor.ThemeEditorIssues (ThemeEditorIssues.kt:40)");
            }
            ThemeEditorState session = ThemeEditorState.INSTANCE;
            ArrayList issues = ThemeEditorGuards.buildIssueList(state, (List) ThemeEditorState.INSTANCE.getLoadingState().getValue());
            Iterator iterator = issues.iterator();
            while (iterator.hasNext()) {
                ThemeEditorIssue themeEditorIssue = (ThemeEditorIssue) iterator.next();
                EditorSelection target = themeEditorIssue.getTarget();
                String targetLabel;
                if (target == null) {
                    // Both branches open a replace group, even the empty one, with neighboring
                    // keys, so the slot layout stays consistent when an issue gains or loses a
                    // target.
                    restartComposer.startReplaceGroup(-2019283491);
                    restartComposer.endReplaceGroup();
                    targetLabel = null;
                } else {
                    restartComposer.startReplaceGroup(-2019283490);
                    // dirty & 14 passes the state parameter's status bits on to targetLabel along
                    // with the state itself.
                    targetLabel = ThemeEditorToolsKt.targetLabel(state, target, restartComposer, dirty & 14);
                    restartComposer.endReplaceGroup();
                }
                String targetLabel2;
                // A missing target, or a target for which targetLabel returns null, falls back to
                // the colors title string.
                if (targetLabel == null) {
                    targetLabel2 = ComposeHelpers.groupStringResource(restartComposer, 1181788919, R.string.calvivio_look_colors_title, restartComposer, 0);
                } else {
                    restartComposer.startReplaceGroup(1181787617);
                    restartComposer.endReplaceGroup();
                    targetLabel2 = targetLabel;
                }
                String stringResource = StringResources_androidKt.stringResource(themeEditorIssue.getMessageRes(), restartComposer, 0);
                // changed(target) compares with the target stored in this row's slot on the
                // previous pass. A new target, or a first pass, builds a fresh ThemeSelectLambda
                // holding it in its layer field. Otherwise the cached lambda is reused, so the
                // row's click handler stays the same object across recompositions.
                boolean changedTarget = restartComposer.changed(target);
                Object rememberedValue = restartComposer.rememberedValue();
                if (changedTarget || rememberedValue == Composer.Companion.getEmpty()) {
                    ThemeSelectLambda themeSelectLambda = new ThemeSelectLambda(1);
                    rememberedValue = themeSelectLambda;
                    themeSelectLambda.layer = target;
                    VarHandle.storeStoreFence();
                    restartComposer.updateRememberedValue(rememberedValue);
                }
                InspectRowsKt.inspectActionRow(targetLabel2, stringResource, null, (Function0) rememberedValue, restartComposer, 0, 4);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            ThemeEditorRestartLambda restart = new ThemeEditorRestartLambda(5);
            restart.state = state;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }
}
