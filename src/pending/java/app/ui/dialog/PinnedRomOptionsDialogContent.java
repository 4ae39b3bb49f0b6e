/*
 * Builds the content column of the pinned ROM options dialog: a scrollable, padded column node
 * whose children are a header, a spacer and two fading panels. The expanded state decides which
 * panel is visible: the options list when it is false, and the size panel when it is true. Both
 * panels get the same expanded state holder. Each panel's values are copied into a fresh lambda
 * object that is remembered under a fixed key.
 */
package app.ui.dialog;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.model.TargetItem;
import app.nodes.ComposeHelpers;
import app.pinned.PinnedRomInfo;
import app.ui.ComposeContentLambda4;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.ScrollKt;

public final class PinnedRomOptionsDialogContent implements Function3 {
    public PinnedRomInfo $stateHolder;
    public Function0 $onDismiss;
    public Function0 $onCreate;
    public MutableState $expanded$delegate;
    public Function0 $onCancel;
    public Function1 $onEnable;
    public Function1 $onColorSelected;
    public TargetItem $item;
    public Function1 $onConfirm;
    public boolean $strictMode;
    public Function1 $onTextChange;
    public boolean $error;
    public Function0 $onChange;
    public MutableFloatState $size$delegate;
    public Float $alpha;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws NullPointerException on a null scope; the panels below use
        // ColumnScopeInstance.INSTANCE as their scope rather than this argument.
        columnScope.getClass();
        // With changed & 17 equal to 16, the body may be skipped; a value of 17 or 0 gives a
        // different result, so the body runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-561594422, changed, -1, "com.example.home.ui.components.dialog.PinnedRomOptionsDialog.<anonymous> (PinnedRomOptionsDialog.kt:96)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The column fills the parent's width, and vertical scrolling starts at offset 0;
            // padding is added after the scroll modifier, so it sits inside the scrolled content
            // and moves with it.
            Modifier scrollModifier = ScrollKt.verticalScroll$default(SizeKt.fillMaxWidth(companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), false, null, false, 14, null);
            float padding = 24;
            // Gives 24 dp on the left and right with no vertical padding, then 24 dp on the bottom
            // only, so the top edge has none.
            Modifier paddedModifier = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(scrollModifier, Dp.constructor_impl(padding), 0.0F, 2, null), 0.0F, 0.0F, 0.0F,
                    Dp.constructor_impl(padding), 7, null);
            // Children stack from the top and align to the start edge, in the order they are
            // emitted below.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Throws through invalidApplier when no applier is present, before any node is
            // started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created with the constructor; on later
            // passes the existing node is reused, and the updaters below refresh its measure
            // policy, locals and modifier.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            LayoutModifiers.setLayoutNode(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, compositionLocalMap);
            Updater.set_impl(nodeComposer, materializedModifier, ComposeHelpers.initNodeUpdater(nodeCompanion, nodeComposer, compositeKeyHash, nodeComposer));
            // The header is the first child and gets the state holder with the dismiss and create
            // callbacks.
            PinnedRomHeaderKt.renderHeader(this.$stateHolder, this.$onDismiss, this.$onCreate, composer, 0);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(16)), composer, 6);

            // Options list, shown while the size panel is collapsed
            boolean optionsVisible = !(Boolean) this.$expanded$delegate.getValue();
            EnterTransition optionsEnter = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition optionsExit = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            // Holds every callback the options list is given plus the expanded state; the fence
            // keeps these writes ordered before the lambda is handed to the composer.
            PinnedRomOptionsContent optionsContent = new PinnedRomOptionsContent();
            optionsContent.onCancel = this.$onCancel;
            optionsContent.onDismiss = this.$onDismiss;
            optionsContent.rom = this.$stateHolder;
            optionsContent.onEnable = this.$onEnable;
            optionsContent.onColorSelected = this.$onColorSelected;
            optionsContent.item = this.$item;
            optionsContent.onConfirm = this.$onConfirm;
            optionsContent.strictMode = this.$strictMode;
            optionsContent.onTextChange = this.$onTextChange;
            optionsContent.error = this.$error;
            optionsContent.onChange = this.$onChange;
            optionsContent.expandedState = this.$expanded$delegate;
            VarHandle.storeStoreFence();
            // Passed as the content of an AnimatedVisibility that fades in and out with default
            // settings when optionsVisible flips.
            AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, optionsVisible, null, optionsEnter, optionsExit, null, ComposableLambdaKt.rememberComposableLambda(-1067924676, true, optionsContent, composer, 54), composer, 1600518, 18);

            // Size panel, shown while expanded
            boolean sizeVisible = (Boolean) this.$expanded$delegate.getValue();
            EnterTransition sizeEnter = EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null);
            ExitTransition sizeExit = EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null);
            // The size panel gets the size float state and the alpha value alongside the shared
            // state holder, color callback, dismiss callback and expanded state.
            ComposeContentLambda4 sizeContent = new ComposeContentLambda4(6);
            sizeContent.rom = this.$stateHolder;
            sizeContent.sizeState = this.$size$delegate;
            sizeContent.alpha = this.$alpha;
            sizeContent.onColorSelected = this.$onColorSelected;
            sizeContent.onDismiss = this.$onDismiss;
            sizeContent.expandedState = this.$expanded$delegate;
            VarHandle.storeStoreFence();
            // Uses the same default fades as the options panel, so flipping expanded fades one
            // panel out while the other fades in.
            AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, sizeVisible, null, sizeEnter, sizeExit, null, ComposableLambdaKt.rememberComposableLambda(833298149, true, sizeContent, composer, 54), composer, 1600518, 18);
            // Closes the column node opened by startReusableNode; the header, the spacer and both
            // panels, all emitted since then, become its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
