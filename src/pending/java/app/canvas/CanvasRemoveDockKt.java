/*
 * Draws a full-width removal dock. RemoveDockBar animates a float between 0 and 1 as enabled
 * flips, and remembers a side-effect action and a global-position callback built from enabled and
 * the ActionModeBridge. It then lays out a Box holding RemoveDockFace, which paints a danger or
 * surface background and a release or drop label chosen by item.isActive(), and hands the animated
 * value to a graphics layer. Once the bar is disabled and the animation has reached 0, no node is
 * emitted. Each function registers a restart lambda so Compose can call it again with the same
 * arguments.
 */
package app.canvas;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;

import app.editor.JarnBasics;
import app.bridge.ActionModeBridge;
import brian.home.R;
import app.nodes.ComposeHelpers;
import app.settings2.ActionLambda;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.MotionToken;
import app.ixtelor.theme.TypeScale;
import app.ui2.DispatchLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.animation.core.AnimateAsStateKt;

public abstract class CanvasRemoveDockKt {
    /**
     * Fixed height of the dock bar, 56 dp; its width comes from fillMaxWidth.
     */
    public static final float DockBarSize = Dp.constructor_impl(56.0f);

    /**
     * changedFlags carries the caller's three-bit change slots for item (bits 1–3), enabled (bits
     * 4–6) and modifier (bits 7–9), plus a force bit at bit 0.
     */
    public static final void RemoveDockBar(ActionModeBridge item, boolean enabled, Modifier modifier, Composer composer, int changedFlags) {
        Composer $composer2 = composer.startRestartGroup(1082404343);
        int i;
        // A slot whose check bits (6, 48 or 384) are all zero had no verdict from the caller, so
        // the composer compares the argument with the last composition. Changed sets 4, 32 or 256;
        // unchanged sets 2, 16 or 128.
        if ((changedFlags & 6) == 0) {
            i = ($composer2.changed(item) ? 4 : 2) | changedFlags;
        } else {
            i = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            i |= $composer2.changed(enabled) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            i |= $composer2.changed(modifier) ? 256 : 128;
        }
        int $dirty$iv = i;
        ScopeUpdateScope endRestartGroup;
        CanvasToggleLambda restart;
        restartScope:
        {
            // The body is skipped only when the masked bits equal 146: item, enabled and modifier
            // are all unchanged (2+16+128) and the force bit is clear. A skip still closes the
            // restart group below.
            if ($composer2.shouldExecute(($dirty$iv & 147) != 146, $dirty$iv & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1082404343, $dirty$iv, -1, "com.example.calvivio.canvas.CanvasRemoveDockBar (CanvasRemoveDock.kt:52)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-102479118, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
                }
                // The theme's motion tokens come from the LocalMotion composition local, and their
                // hover spring drives the collapse animation.
                JarnMotion motion = (JarnMotion) $composer2.consume(JarnTheme.LocalMotion);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The target is 1 when enabled and 0 when not, with a visibility threshold of
                // 0.01, so toggling enabled animates between the two values instead of jumping.
                State collapsePx$delegate = AnimateAsStateKt.animateFloatAsState(enabled ? 1.0f : 0.0f, MotionToken.toAnimationSpec(motion.getHoverSpring()), 0.01f, "FloatAnimation", null, $composer2, 0, 28);
                int enabledBits = $dirty$iv & 112;
                int itemBits = $dirty$iv & 14;
                // The action is rebuilt only on first composition or when enabled's slot reads 32
                // or item's slot reads 4, meaning changed. Otherwise the stored instance keeps the
                // enabled and item it captured earlier.
                boolean invalid$iv = (enabledBits == 32) | (itemBits == 4);
                Object it$iv = $composer2.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    ActionLambda actionLambda = new ActionLambda(5);
                    it$iv = actionLambda;
                    actionLambda.flag = enabled;
                    actionLambda.target = item;
                    // The fence orders the field writes before the object is stored in the slot
                    // table, so the remembered lambda is published with its fields already set.
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(it$iv);
                }
                // SideEffect runs the remembered action after each composition that completes,
                // with the enabled and item it captured.
                EffectsKt.SideEffect((Function0) it$iv, $composer2, 0);
                // Nothing to draw once the dock is disabled and fully collapsed.
                if (!enabled && ((Number) collapsePx$delegate.getValue()).floatValue() == 0.0f) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Leaving early must still end the trace section and the restart group opened
                    // at the top. The restart lambda is built with 0 here and with 1 on the normal
                    // path, and both paths reach the shared field setup after the labelled block.
                    endRestartGroup = $composer2.endRestartGroup();
                    if (endRestartGroup != null) {
                        restart = new CanvasToggleLambda(0);
                        break restartScope;
                    }
                    return;
                }
                // The caller's modifier is extended, not replaced: first full width, then the
                // fixed dock height.
                Modifier geometry = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(modifier, 1.0f), DockBarSize);
                // Same rebuild rule as the side-effect action: first use, or enabled or item
                // reported changed.
                boolean invalid$iv$iv2 = (enabledBits == 32) | (itemBits == 4);
                Object it$iv$iv2 = $composer2.rememberedValue();
                if (invalid$iv$iv2 || it$iv$iv2 == Composer.Companion.getEmpty()) {
                    DispatchLambda dispatchLambda = new DispatchLambda(9);
                    it$iv$iv2 = dispatchLambda;
                    dispatchLambda.enabled = enabled;
                    dispatchLambda.target = item;
                    VarHandle.storeStoreFence();
                    $composer2.updateRememberedValue(it$iv$iv2);
                }
                // The callback gets the bar's layout coordinates whenever its global position may
                // have changed, and uses the enabled and item captured above.
                Modifier geometry2 = OnGloballyPositionedModifierKt.onGloballyPositioned(geometry, (Function1) it$iv$iv2);
                // This and the node steps below expand a Box layout inline, with top-start
                // alignment and min constraints not passed on to children.
                MeasurePolicy measurePolicy$iv = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int hash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer2, 0));
                CompositionLocalMap compositionLocalMap$iv = $composer2.getCurrentCompositionLocalMap();
                Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer2, geometry2);
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0 factory$iv$iv = companion.getConstructor();
                // A node is created only while new content is being inserted; on recomposition the
                // existing node is reused and only its measure policy, locals, key hash and
                // modifier are set again.
                if ($composer2.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer2.startReusableNode();
                if ($composer2.getInserting()) {
                    $composer2.createNode(factory$iv$iv);
                } else {
                    $composer2.useNode();
                }
                Composer composer$iv = Updater.constructor_impl($composer2);
                ComposeHelpers.setNodeMeasureAndLocals(companion, composer$iv, measurePolicy$iv, composer$iv, compositionLocalMap$iv);
                Function2 p = ComposeHelpers.initNodeUpdater(companion, composer$iv, hash$iv, composer$iv);
                Updater.set_impl(composer$iv, modifier$iv, p);
                // Reading the animated value here subscribes this scope, so each animation frame
                // recomposes the bar and passes the new value down. Flags of 0 make RemoveDockFace
                // check both arguments itself.
                RemoveDockFace(item.isActive(), ((Number) collapsePx$delegate.getValue()).floatValue(), $composer2, 0);
                $composer2.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer2.skipToGroupEnd();
            }
            endRestartGroup = $composer2.endRestartGroup();
            if (endRestartGroup == null) {
                return;
            }
            restart = new CanvasToggleLambda(1);
        }
        // Both paths store the original changedFlags, not the locally computed ones, so the
        // restarted call repeats its own change checks.
        restart.item = item;
        restart.enabled = enabled;
        restart.modifier = modifier;
        restart.changed = changedFlags;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(restart);
    }

    /**
     * active picks the colours and the label, and collapse feeds the graphics layer block; the
     * changedFlags slots are active in bits 1–3 and collapse in bits 4–6.
     */
    public static final void RemoveDockFace(boolean active, float collapse, Composer composer, int changedFlags) {
        int i;
        Composer $composer2 = composer.startRestartGroup(1351391091);
        if ((changedFlags & 6) == 0) {
            i = ($composer2.changed(active) ? 4 : 2) | changedFlags;
        } else {
            i = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            i |= $composer2.changed(collapse) ? 32 : 16;
        }
        int $dirty = i;
        // Masked with 19, the value 18 means both arguments reported unchanged (2+16) with no
        // force bit; that is the only case that skips.
        if (!$composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1351391091, $dirty, -1, "com.example.calvivio.canvas.CanvasRemoveDockFace (CanvasRemoveDock.kt:68)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colours = (ColorScheme) $composer2.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifierC = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The layer block depends only on collapse, so only a first composition or collapse's
            // changed bit (32) rebuilds it. A change of active alone keeps the stored block.
            boolean invalid$iv = ($dirty & 112) == 32;
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                c0.i2_2 floatSetter = new c0.i2_2(7);
                it$iv = floatSetter;
                floatSetter.c = collapse;
                VarHandle.storeStoreFence();
                $composer2.updateRememberedValue(it$iv);
            }
            // The background comes after graphicsLayer in the chain, so it is drawn inside that
            // layer: the danger colour while active, the surface colour otherwise, filling the
            // whole bar.
            Modifier modifierF = BackgroundKt.background_bw27NRU$default(GraphicsLayerModifierKt.graphicsLayer(modifierC, (Function1) it$iv), active ? colours.getDanger_0d7_KjU() : colours.getSurface_0d7_KjU(), null, 2, null);
            MeasurePolicy measurePolicy$iv = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hash$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer2, 0));
            CompositionLocalMap compositionLocalMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer2, modifierF);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory$iv$iv = companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory$iv$iv);
            } else {
                $composer2.useNode();
            }
            Composer composer$iv = Updater.constructor_impl($composer2);
            ComposeHelpers.setNodeMeasureAndLocals(companion, composer$iv, measurePolicy$iv, composer$iv, compositionLocalMap$iv);
            Function2 p = ComposeHelpers.initNodeUpdater(companion, composer$iv, hash$iv, composer$iv);
            Updater.set_impl(composer$iv, modifier$iv, p);
            // The label follows the same active flag: the release string while active, the drop
            // string otherwise.
            String label = StringResources_androidKt.stringResource(active ? R.string.calvivio_canvas_dock_release : R.string.calvivio_canvas_dock_drop, $composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            TypeScale type = (TypeScale) $composer2.consume(JarnTheme.LocalType);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The text colour pairs with the background chosen above: onDanger over danger,
            // onSurface over surface.
            long color = active ? colours.getOnDanger_0d7_KjU() : colours.getOnSurface_0d7_KjU();
            JarnBasics.JarnText_W72HBGU(label, type.getLabelStrong(), color, null, 1, 0, $composer2, 24576, 40);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda stores active, collapse and the original flags so Compose can invoke
        // this function again on its own when only this scope is invalid.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            CanvasFlagLambda restart = new CanvasFlagLambda();
            restart.active = active;
            restart.collapse = collapse;
            restart.changed = changedFlags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }
}
