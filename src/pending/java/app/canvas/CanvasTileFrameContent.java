/*
 * Content lambda for a canvas tile frame. When not skipped, it builds one modifier chain: full
 * size, an optional drop-target scale and border driven by the folder drop state, a focus
 * requester and focus callback, a clickable area clipped to the tile shape, an optional highlight
 * background, and a caller modifier. It then emits a Box with that chain and runs the captured
 * content inside it. All inputs come from fields set before the lambda is invoked.
 */
package app.canvas;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.lang.invoke.VarHandle;

import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.MotionToken;
import app.launcher.JarnHelpers;
import app.refresh.indicator.ClickableModifier;
import app.ui.StateLambda;
import app.ui.settings.Gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.animation.core.AnimateAsStateKt;

public final class CanvasTileFrameContent implements Function2 {
    public FolderDropState dragState;
    public boolean dragging;
    public FocusRequester focusRequester;
    public Function0 onFocusGained;
    public Shape shape;
    public MutableInteractionSource border;
    public Function0 onDrop;
    public boolean highlighted;
    public ColorScheme colors;
    public Modifier extraModifier;
    public Function3 content;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        FolderDropState dropState = this.dragState;
        boolean dragging = this.dragging;
        FocusRequester focusRequester = this.focusRequester;
        Function0 onFocusGained = this.onFocusGained;
        Shape shape = this.shape;
        MutableInteractionSource border = this.border;
        Function0 onDrop = this.onDrop;
        boolean highlighted = this.highlighted;
        ColorScheme colors = this.colors;
        Modifier extraModifier = this.extraModifier;
        Function3 content = this.content;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // Bit 1 set with bit 0 clear means no input changed. In that case the body is skipped and
        // the previous Box stays as it was.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1367268459, intValue, -1, "com.example.calvivio.canvas.CanvasTileFrame.<anonymous> (CanvasGridView.kt:309)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Full size is the base. When the drop modifiers are used, they are layered onto this
            // same variable.
            Modifier fillSizeFraction = SizeKt.fillMaxSize(companion, 1.0F);
            float spacingSmall = CanvasFolderDrop2.SpacingSmall;
            // This replace group and its trace must close in both branches below, or the
            // composer's groups fall out of balance.
            composer.startReplaceGroup(-1048289397);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1048289397, 6, -1, "com.example.calvivio.canvas.canvasFolderDropTarget (CanvasFolderDrop.kt:133)");
            }
            // Motion, colours and tile shape come from the theme. Reduced motion pins the target
            // scale at 1.
            JarnMotion motion = JarnHelpers.getMotion(composer, 0);
            ColorScheme themeColors = JarnHelpers.getColors(composer, 0);
            Shape tileShape = JarnHelpers.getTileShape(composer, 0);
            // Armed drop targets scale up unless reduced motion is on.
            State hoverScale = AnimateAsStateKt.animateFloatAsState(dragging && dropState == FolderDropState.Armed && !motion.getReduced() ? 1.08F : 1.0F, MotionToken.toAnimationSpec(motion.getHoverSpring()), 0.01f, "FloatAnimation", null, composer, 0, 28);
            // The drop-target modifiers are left out only when there is no drop state and the
            // scale has settled at exactly 1. If the state clears mid-animation, say at 1.04, the
            // layer stays on without a border until the scale reaches 1.
            if (dropState == null && ((Number) hoverScale.getValue()).floatValue() == 1.0F) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
            } else {
                int dropCase;
                if (dropState == null) {
                    dropCase = -1;
                } else {
                    // FolderDropMappings turns the state into a case number. Case 1 gives a
                    // SpacingSmall-wide border in the border colour, and case 2 a
                    // SpacingLarge-wide border in the accent colour. A state mapped to any other
                    // value throws NoWhenBranchMatchedException.
                    dropCase = FolderDropMappings.$SwitchMap$app$canvas$FolderDropState[dropState.ordinal()];
                }
                Modifier stroke;
                if (dropCase != -1) {
                    if (dropCase != 1) {
                        if (dropCase != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        stroke = BorderKt.border_xT4_qwU(companion, CanvasFolderDrop2.SpacingLarge, themeColors.accentColor, tileShape);
                    } else {
                        stroke = BorderKt.border_xT4_qwU(companion, CanvasFolderDrop2.SpacingSmall, themeColors.borderColor, tileShape);
                    }
                } else {
                    // With no drop state there is no border, only the scaling layer.
                    stroke = companion;
                }
                // The layer block is remembered per State object. Value changes on the same State
                // reuse it; only a different State object rebuilds it.
                boolean changed = composer.changed(hoverScale);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    StateLambda stateLambda = new StateLambda(16);
                    rememberedValue = stateLambda;
                    stateLambda.state = hoverScale;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedValue);
                }
                // The layer comes before the border, so the border is drawn on the scaled tile.
                fillSizeFraction = GraphicsLayerModifierKt.graphicsLayer(fillSizeFraction, (Function1) rememberedValue).then(stroke);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
            }
            Modifier focusModifier = FocusRequesterModifierKt.focusRequester(fillSizeFraction, focusRequester);
            // The focus callback wraps onFocusGained and is rebuilt only when that function
            // instance changes.
            boolean focusCallbackChanged = composer.changed(onFocusGained);
            Object focusCallback = composer.rememberedValue();
            if (focusCallbackChanged || focusCallback == Composer.Companion.getEmpty()) {
                Gift gift = new Gift(8);
                focusCallback = gift;
                gift.action = onFocusGained;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(focusCallback);
            }
            // The clip comes after clickable, so the highlight background and the caller's extra
            // modifier, which are chained later, are drawn inside the tile shape.
            Modifier clip = ClipKt.clip(ClickableModifier.clickable(FocusChangedModifierKt.onFocusChanged(focusModifier, (Function1) focusCallback), shape,
                    border, false, false, 0, CanvasDefaults.defaultBorder, null, onDrop, 92), shape).then(highlighted ? BackgroundKt.background_bw27NRU$default(companion, colors.highlightColor, null, 2, null) : companion)
                    .then(extraModifier);
            // A top-start Box that does not pass minimum constraints on to its children.
            MeasurePolicy alignWithTransition = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clip);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Emitting a UI node needs an applier; without one, invalidApplier reports the error
            // before any node is made.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a node is created. Later passes reuse the existing node and
            // only update its properties.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl(updater, alignWithTransition, nodeCompanion.getSetMeasurePolicy());
            Updater.set_impl(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set_impl(updater, compoundKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.set_impl(updater, materialized, nodeCompanion.getSetModifier());
            // Content is composed inside the node with BoxScopeInstance as its receiver and flags
            // 6, before endNode closes the node.
            content.invoke(BoxScopeInstance.INSTANCE, composer, 6);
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
