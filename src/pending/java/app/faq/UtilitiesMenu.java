/*
 * Builds a scrollable utilities panel in Compose from two cooperating lambdas chosen by kind. Kind
 * 0 is the outer content: it wraps a kind 1 instance carrying copies of its five fields into a
 * remembered composable lambda and passes that lambda, with the panel's ScrollState, to
 * BringIntoViewKt.revealScrollTop. Kind 1 lays out a padded, vertically scrolling column holding a
 * title and one row per Status2 entry. The fields must be set before the first invoke.
 */
package app.faq;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.animation3.LayoutModifiers;
import app.canvas.CanvasTask;
import app.editor.JarnRowsKt;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.nodes.ComposeHelpers;
import app.refresh.indicator.BringIntoViewKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.ScrollKt;

public final class UtilitiesMenu implements Function2 {
    public FocusRequester focusRequester;
    public ScrollState panel;
    public Modifier modifier;
    /**
     * This entry is compared by identity in the row loop. A value that matches no entry leaves
     * every row without the focus requester.
     */
    public Status2 focusedItem;
    /**
     * The click handler is stored with the clicked entry in each row's remembered action, so
     * replacing it rebuilds every row's action.
     */
    public Function1 onItemClick;
    public final int kind;
    public UtilitiesMenu(int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        boolean z2 = true;
        switch (kind) {
            case 0:
                ScrollState panelState = this.panel;
                Modifier modifier = this.modifier;
                Status2 status2 = this.focusedItem;
                FocusRequester focusRequester = this.focusRequester;
                Function1 function1 = this.onItemClick;
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // When the low two bits of the change flags equal 2, the caller reports no change,
                // and the composer may skip this group and jump to its end.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-892318518, iIntValue, -1, "jr.brian.calvivio.utilities.UtilitiesMenu.<anonymous> (JarnUtilitiesPanel.kt:103)");
                    }
                    UtilitiesMenu utilitiesMenu = new UtilitiesMenu(1);
                    utilitiesMenu.modifier = modifier;
                    utilitiesMenu.panel = panelState;
                    utilitiesMenu.focusedItem = status2;
                    utilitiesMenu.focusRequester = focusRequester;
                    utilitiesMenu.onItemClick = function1;
                    VarHandle.storeStoreFence();
                    // The inner content is remembered under a fixed key, so recompositions reuse
                    // one lambda object whose body is refreshed from the newly built instance.
                    BringIntoViewKt.revealScrollTop(panelState, 0.0f, ComposableLambdaKt.rememberComposableLambda(-1982152433, true, utilitiesMenu, composer, 54), composer, 384, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Modifier modifier2 = this.modifier;
                ScrollState panelState2 = this.panel;
                Status2 focusedItem = this.focusedItem;
                FocusRequester focusRequester2 = this.focusRequester;
                Function1 onItemClick = this.onItemClick;
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                // This is the same skip test as in the outer lambda; z2 is always true here.
                if (composer2.shouldExecute((iIntValue2 & 3) == 2 ? false : z2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1982152433, iIntValue2, -1, "jr.brian.calvivio.utilities.UtilitiesMenu.<anonymous>.<anonymous> (JarnUtilitiesPanel.kt:104)");
                    }
                    // Modifier order matters here. The column fills the available size and scrolls
                    // with panelState, and because padding comes after the scroll, it sits inside
                    // the scrolled content rather than around the viewport.
                    Modifier modifierScrollable = ScrollKt.verticalScroll$default(SizeKt.fillMaxSize(modifier2, 1.0f), panelState2, false, null, false, 14, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    ProvidableCompositionLocal providableCompositionLocal = JarnTheme.LocalDimens;
                    // Spacing is read from the JarnTheme.LocalDimens composition local, which
                    // supplies the outer padding here and the row gap below.
                    Spacing spacing = (Spacing) composer2.consume(providableCompositionLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    Modifier modifierPadding = PaddingKt.padding_3ABfNKs(modifierScrollable, spacing.getPadding_D9Ej5fM());
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    Spacing spacing2 = (Spacing) composer2.consume(providableCompositionLocal);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Rows are stacked with the theme gap between them and aligned to the start
                    // edge.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(spacing2.getGap_D9Ej5fM()), Alignment.Companion.getStart(), composer2, 0);
                    // The key hash, current locals and materialized modifier are gathered first,
                    // then written into the node by the updater calls below.
                    int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer2, modifierPadding);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // On first composition a new layout node is created from the constructor. On
                    // recomposition the existing node is reused and only its state is updated.
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer2);
                    LayoutModifiers.setNodeState(companion, composerConstructor_impl, columnPolicy, composerConstructor_impl, currentCompositionLocalMap);
                    Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.initNodeUpdater(companion, composerConstructor_impl, iHashCode, composerConstructor_impl));
                    // The title comes first, above all entries, with its text resolved from string
                    // resources.
                    UtilityComponents.UtilityTitle(0, 2, composer2, null, StringResources_androidKt.stringResource(R.string.calvivio_utilities_title, composer2, 0));
                    // The entries sit in their own replace group, which keeps their per-row
                    // remembered slots together.
                    composer2.startReplaceGroup(182525259);
                    // Rows follow Status2.entries order. Each entry's titleRes and supportingRes
                    // supply the row's main and supporting text.
                    for (Status2 status2Var : (Iterable<Status2>) Status2.entries) {
                        String strStringResource = StringResources_androidKt.stringResource(status2Var.titleRes, composer2, 0);
                        String strStringResource2 = StringResources_androidKt.stringResource(status2Var.supportingRes, composer2, 0);
                        Modifier rowModifier = Modifier.Companion;
                        // The initially focused entry receives the focus requester
                        if (status2Var == focusedItem) {
                            rowModifier = FocusRequesterModifierKt.focusRequester(rowModifier, focusRequester2);
                        }
                        // The non-short-circuit | makes both changed checks run on every pass,
                        // which keeps the composer's slot sequence stable. A new handler or a
                        // different entry at this position rebuilds the action.
                        boolean zChanged = composer2.changed(onItemClick) | composer2.changed(status2Var.ordinal());
                        Object objRememberedValue = composer2.rememberedValue();
                        // The action is built on first composition or after a key changed;
                        // otherwise the stored action is reused, so rows do not receive a new
                        // lambda on every recomposition.
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            // The action holds onItemClick as its target and the entry as its
                            // argument. The fence publishes both fields before the action is
                            // stored.
                            CanvasTask canvasTask = new CanvasTask(22);
                            objRememberedValue = canvasTask;
                            canvasTask.target = onItemClick;
                            canvasTask.argument = status2Var;
                            VarHandle.storeStoreFence();
                            composer2.updateRememberedValue(objRememberedValue);
                        }
                        // Each row receives its title, the remembered action, a modifier that may
                        // carry the focus requester, and its supporting text.
                        JarnRowsKt.navigateRow(strStringResource, (Function0) objRememberedValue, rowModifier, strStringResource2, false, false, composer2, 0, 112);
                    }
                    if (ComposeHelpers.endGroupAndCheckTrace(composer2)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
