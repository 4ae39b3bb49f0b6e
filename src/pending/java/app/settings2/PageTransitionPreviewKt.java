/*
 * Draws a preview of a page transition: a caption above a strip of fixed height in which one
 * numbered page is shown. PreviewPageTransition remembers an int page counter and a SuspendTask
 * that is started by LaunchedEffect keyed on the selected transition. It then lays out a column
 * with the title and a clipped box. Inside the box, PreviewPage draws the current page with the
 * modifier returned by rememberPageEnter for that page and transition. Reading the counter during
 * composition means each change to it recomposes the strip. Both functions register restart
 * lambdas carrying their original arguments.
 */
package app.settings2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import app.editor.JarnText;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.TypeScale;
import app.launcher.JarnHelpers;
import app.nodes.ComposeHelpers;
import app.settings3.PageTransition;
import app.motion.PageEnterKt;
import app.nodes.ComposeHelpers;
import app.ui2.ContentLambda;
import tasks.SuspendTask;
import foundation.BackgroundModifiers;
import layout.Arrangements;
import layout.BoxMeasurePolicies;
import layout.ColumnLayout;
import layout.SizeModifiers;
import foundation.layout.VerticalArrangement;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import brian.home.R;

public abstract class PageTransitionPreviewKt {
    /**
     * 72 dp. In the code shown it is used only as the height of the clipped preview box.
     */
    public static final float ItemWidth = Dp.constructor_impl(72);

    public static final void PreviewPage(Modifier modifier, Composer composer, int pageIndex, int $changed) {
        Composer $composer4 = composer.startRestartGroup(-1679765073);
        int $dirty;
        // pageIndex takes the first 3-bit slot (mask 6) and modifier the second (mask 48), even
        // though modifier is listed first.
        if (($changed & 6) == 0) {
            $dirty = ($composer4.changed(pageIndex) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer4.changed(modifier) ? 32 : 16;
        }
        if ($composer4.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1679765073, $dirty, -1, "com.example.calvivio.settings.PreviewPage (JarnPageTransitionPreview.kt:54)");
            }
            // Order matters: the size and the caller's modifier come first, then clipping to the
            // theme's radius shape, then the background. Because the background sits after the
            // clip, it is drawn inside the rounded shape.
            Modifier modifier2 = BackgroundModifiers.background(ClipKt.clip(SizeModifiers.fillMaxSize(Modifier.Companion, 1.0f).then(modifier), JarnHelpers.getRadius($composer4, 0).shape), JarnHelpers.getColors($composer4, 0).background);
            // A box policy that centres its single child, the page label.
            MeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer4, 0));
            CompositionLocalMap localMap$iv2 = $composer4.getCurrentCompositionLocalMap();
            Modifier modifier$iv2 = ComposedModifierKt.materializeModifier($composer4, modifier2);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv2 = companion.getConstructor();
            // Layout nodes need the UI applier, and ComposablesKt.invalidApplier reports any other
            // applier.
            if ($composer4.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer4.startReusableNode();
            // On first composition a new layout node is created. On recomposition the existing
            // node is reused.
            if ($composer4.getInserting()) {
                $composer4.createNode(factory$iv2);
            } else {
                $composer4.useNode();
            }
            Composer $composer$iv = Updater.constructor_impl($composer4);
            ComposeHelpers.setNodeMeasureAndLocals(companion, $composer$iv, boxMeasurePolicy, $composer$iv, localMap$iv2);
            // Sets the composite key hash and the modifier on the node after the measure policy
            // and the composition locals.
            Updater.set_impl($composer$iv, modifier$iv2, ComposeHelpers.initNodeUpdater(companion, $composer$iv, compositeKeyHash$iv, $composer$iv));
            // The label is 1-based: pageIndex 0 is formatted with argument 1, pageIndex 4 with
            // argument 5.
            String label = StringResources_androidKt.stringResource(R.string.calvivio_canvas_page_number, new Object[]{Integer.valueOf(pageIndex + 1)}, $composer4, 0);
            JarnText.text(label, JarnHelpers.getType($composer4, 0).caption, JarnHelpers.getColors($composer4, 0).textColor, null, 1, 0, $composer4, 24576, 40);
            // Closes the box node opened above, so the label is its only child.
            $composer4.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer4.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer4.endRestartGroup();
        if (endRestartGroup != null) {
            // ModifierLambda value 0 re-invokes PreviewPage, with $index holding the page and
            // $changed holding this call's flags.
            ModifierLambda restart = new ModifierLambda(0);
            restart.$index = pageIndex;
            restart.$modifier = modifier;
            restart.$changed = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    public static final void PreviewPageTransition(PageTransition selection, Composer composer, int $changed) {
        int $dirty;
        // Dereferences selection immediately, so a null selection throws NullPointerException
        // before any composition work starts.
        selection.getClass();
        Composer $composer3 = composer.startRestartGroup(1098771677);
        if (($changed & 6) == 0) {
            // Change detection uses the ordinal, so two selections with the same ordinal count as
            // unchanged.
            $dirty = ($composer3.changed(selection.ordinal()) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // There is only one argument, so mask 3 checks just bit 0 and selection's "unchanged" code
        // 2.
        if ($composer3.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1098771677, $dirty, -1, "com.example.calvivio.settings.PreviewPageTransition (JarnPageTransitionPreview.kt:32)");
            }
            // The page counter starts at 0 and survives recompositions because it lives in the
            // remembered slot.
            Object it$iv = $composer3.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = SnapshotIntStateKt.mutableIntStateOf(0);
                $composer3.updateRememberedValue(it$iv);
            }
            MutableIntState pageState = (MutableIntState) it$iv;
            // The task object is created once and captures the same remembered pageState.
            Object it$iv2 = $composer3.rememberedValue();
            if (it$iv2 == Composer.Companion.getEmpty()) {
                it$iv2 = new SuspendTask(9, pageState, null);
                $composer3.updateRememberedValue(it$iv2);
            }
            // Because the effect is keyed on selection, choosing another transition cancels the
            // running task and starts it again. $dirty & 14 forwards selection's change bits.
            EffectsKt.LaunchedEffect(selection, (Function2) it$iv2, $composer3, $dirty & 14);
            // Column holding the title and the clipped preview area
            VerticalArrangement top = Arrangements.top;
            // A column with top arrangement and start alignment, containing the title text and
            // then the preview box.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, Alignment.Companion.getStart(), $composer3, 0);
            int compositeKeyHash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap localMap$iv = $composer3.getCurrentCompositionLocalMap();
            Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer3, Modifier.Companion);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv = companion.getConstructor();
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(factory$iv);
            } else {
                $composer3.useNode();
            }
            Composer $composer$iv = Updater.constructor_impl($composer3);
            ComposeHelpers.setNodeMeasureAndLocals(companion, $composer$iv, columnPolicy, $composer$iv, localMap$iv);
            Updater.set_impl($composer$iv, modifier$iv, ComposeHelpers.initNodeUpdater(companion, $composer$iv, compositeKeyHash$iv, $composer$iv));
            String title = StringResources_androidKt.stringResource(R.string.calvivio_settings_preview_page, $composer3, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            // The theme's type scale is read from the composition local, and its label style is
            // used for the title.
            TypeScale typeScale = (TypeScale) $composer3.consume(JarnTheme.LocalType);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle labelStyle = typeScale.getLabel();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colors = (ColorScheme) $composer3.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            JarnText.text(title, labelStyle, colors.getSecondaryText_0d7_KjU(), null, 1, 0, $composer3, 24576, 40);
            // The box spans the full width and is ItemWidth tall. clipToBounds hides anything the
            // page-enter modifier places outside it.
            Modifier modifierClipToBounds = ClipKt.clipToBounds(SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), ItemWidth));
            // Unlike the centred box in PreviewPage, this box anchors the page at its top start.
            MeasurePolicy boxMeasurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash$iv2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer3, 0));
            CompositionLocalMap localMap$iv2 = $composer3.getCurrentCompositionLocalMap();
            Modifier modifier$iv2 = ComposedModifierKt.materializeModifier($composer3, modifierClipToBounds);
            Function0 factory$iv2 = companion.getConstructor();
            if ($composer3.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            if ($composer3.getInserting()) {
                $composer3.createNode(factory$iv2);
            } else {
                $composer3.useNode();
            }
            Composer $composer$iv2 = Updater.constructor_impl($composer3);
            ComposeHelpers.setNodeMeasureAndLocals(companion, $composer$iv2, boxMeasurePolicy, $composer$iv2, localMap$iv2);
            Updater.set_impl($composer$iv2, modifier$iv2, ComposeHelpers.initNodeUpdater(companion, $composer$iv2, compositeKeyHash$iv2, $composer$iv2));
            // Reading the state here subscribes this scope, so each counter change recomposes with
            // the new page.
            int pageIndex = pageState.getIntValue();
            // ($dirty << 3) & 112 moves selection's bits from slot 0 to slot 1 to match its
            // position in rememberPageEnter. For example, 4 (changed) becomes 32. PreviewPage
            // receives 0, so it compares its own arguments.
            PreviewPage(PageEnterKt.rememberPageEnter(pageState.getIntValue(), selection, $composer3, ($dirty << 3) & 112), $composer3, pageIndex, 0);
            // The first endNode closes the inner box and the second closes the column, the reverse
            // of the order they were opened.
            $composer3.endNode();
            $composer3.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer3.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // ContentLambda value 16 is given selection and the original $changed to restart this
            // function.
            ContentLambda restart = new ContentLambda(16);
            restart.target = selection;
            restart.changedFlags = $changed;
            endRestartGroup.updateScope(restart);
        }
    }
}
