/*
 * Wraps tile content so that its look follows focus. If dimming is not allowed and no art look is
 * provided, the content gets a plain Modifier. Otherwise a remembered Animatable is driven toward
 * 1 when focused and toward 0 when not. Two lambdas built around it supply the tile's modifier and
 * a source for descendants. The modifier is a cached draw modifier when the art look asks for
 * unfocused desaturation or dimming, and a graphics layer when only dimming is allowed. The
 * restart scope re-enters GridTileFocus through TileFocusUpdateLambda with the same arguments.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import java.lang.invoke.VarHandle;

import app.animation2.AnimateStateCoroutine;
import app.theme3.AlphaInvoke;
import artlook.ArtLookLocals;
import app.theme3.ThemeArtDrawModifier;
import app.theme3.ThemeArtLook;
import app.editor.MetricLambda;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.ThemeLocals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Animatable;

public abstract class GridTileFocusKt {
    public static final void GridTileFocus(
            boolean focused, boolean allowDim, Function3 content, Composer composer, int changed) {
        // Throws NullPointerException if content is null.
        content.getClass();
        Composer c = composer.startRestartGroup(-77815915);
        int t = changed;
        // Each parameter owns a bit slot (focused 6, allowDim 48, content 384); an empty slot is
        // filled with the low bit for unchanged or the high bit for changed, e.g. 4 for a changed
        // focused.
        if ((changed & 6) == 0) {
            t |= c.changed(focused) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            t |= c.changed(allowDim) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            t |= c.changedInstance(content) ? 256 : 128;
        }
        int scopeVariant = 1;
        // 147 covers the force bit and each slot's unchanged bit; t equal to 146 (2 + 16 + 128)
        // means all three are unchanged with no force, so the body may be skipped.
        if (c.shouldExecute((t & 147) != 146, t & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-77815915, t, -1, "org.sample.calvivio.library.LibraryGridTileFocus (LibraryGridTileFocus.kt:29)");
            }
            ProvidableCompositionLocal local = ArtLookLocals.alphaLocal;
            ThemeArtLook alpha = (ThemeArtLook) c.consume(local);
            if (!allowDim && alpha == null) {
                // Nothing to dim or tint: the content is shown as is.
                c.startReplaceGroup(1068606045);
                // 6 fills the slot of the constant Modifier; the content bits 128/256 shift right
                // by three into the 16/32 slot, so a changed content (256) passes 32.
                content.invoke(Modifier.Companion, c, (t >> 3 & 112) | 6);
                c.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                // The variant only picks a branch in TileFocusUpdateLambda, and both branches make
                // the same call.
                scopeVariant = 0;
            } else {
                // An empty group under its own key sets this branch apart from the plain one, so a
                // switch between them is recorded as a replacement.
                c.startReplaceGroup(1068652173);
                c.endReplaceGroup();
                int r = t & 14;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1790283153, r, -1, "org.sample.calvivio.library.rememberGridTileFocus (LibraryGridTileFocus.kt:44)");
                }
                float targetFocus = focused ? 1.0f : 0.0f;
                Object o = c.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // The Animatable is created once, starting at the first target with visibility
                // threshold 0.01; later targets are applied by the effect below, not by recreating
                // it.
                if (o == companion.getEmpty()) {
                    o = AnimatableKt.Animatable(targetFocus, 0.01f);
                    c.updateRememberedValue(o);
                }
                Animatable animFocus = (Animatable) o;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-102479118, 0, -1, "org.sample.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
                }
                JarnMotion jarnMotion = (JarnMotion) c.consume(ThemeLocals.LocalAnimatorScale);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                // Holding the motion in updated state lets a running animation see new motion
                // values without restarting.
                State motionState = SnapshotStateKt.rememberUpdatedState(jarnMotion, c, 0);
                boolean p = c.changed(motionState) | c.changedInstance(animFocus) | c.changed(targetFocus);
                Object q = c.rememberedValue();
                if (p || q == companion.getEmpty()) {
                    AnimateStateCoroutine animateEffect = new AnimateStateCoroutine(animFocus, targetFocus, motionState, null, 7);
                    c.updateRememberedValue(animateEffect);
                    q = animateEffect;
                }
                // Keyed on targetFocus, the effect restarts each time focus flips and cancels the
                // previous animation.
                EffectsKt.LaunchedEffect(Float.valueOf(targetFocus), (Function2) q, c, 0);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
                boolean focusChanged = c.changed(animFocus);
                Object progressValue = c.rememberedValue();
                if (focusChanged || progressValue == companion.getEmpty()) {
                    MetricLambda progressLambda = new MetricLambda(3);
                    progressValue = progressLambda;
                    progressLambda.source = animFocus;
                    // The fence orders the captured-field writes before the lambda is stored and
                    // shared; the same step follows each capture below.
                    VarHandle.storeStoreFence();
                    c.updateRememberedValue(progressValue);
                }
                Function0 progressSource = (Function0) progressValue;
                boolean focusInstanceChanged = c.changedInstance(animFocus);
                Object alphaValue = c.rememberedValue();
                if (focusInstanceChanged || alphaValue == companion.getEmpty()) {
                    MetricLambda alphaLambda = new MetricLambda(4);
                    alphaValue = alphaLambda;
                    alphaLambda.source = animFocus;
                    VarHandle.storeStoreFence();
                    c.updateRememberedValue(alphaValue);
                }
                Function0 alphaSource = (Function0) alphaValue;
                Modifier modifier;
                // Example: a look with unfocused saturation 0.5 takes the draw path even when
                // allowDim is false; a look without dimming plus allowDim true uses the graphics
                // layer.
                if (alpha != null && (alpha.getUnfocusedSaturation() < 1.0f || alpha.getUnfocusedDimming() < 1.0f)) {
                    Modifier.Companion companion4 = Modifier.Companion;
                    AlphaInvoke draw = new AlphaInvoke(1);
                    draw.alphaHolder = alpha;
                    draw.alphaSource = alphaSource;
                    VarHandle.storeStoreFence();
                    companion4.getClass();
                    ThemeArtDrawModifier cache = new ThemeArtDrawModifier(0);
                    cache.progress = 0.25f;
                    cache.sizeSource = draw;
                    VarHandle.storeStoreFence();
                    modifier = DrawModifierKt.drawWithCache(companion4, cache);
                } else if (allowDim) {
                    Modifier.Companion companion4 = Modifier.Companion;
                    y.a0_2 layer = new y.a0_2(4);
                    layer.c = alphaSource;
                    VarHandle.storeStoreFence();
                    modifier = GraphicsLayerModifierKt.graphicsLayer(companion4, layer);
                } else {
                    modifier = Modifier.Companion;
                }
                ProvidedValue key = ArtLookLocals.alphaSourceLocal.provides(progressSource);
                // Descendants get progressSource, plus a copy of the look that keeps both tints
                // and sets the other two values to 1, or null when no look was provided.
                ThemeArtLook gated = alpha != null
                        ? new ThemeArtLook(alpha.getTint(), alpha.getFocusedTint(), 1.0f, 1.0f)
                        : null;
                ProvidedValue[] collect = {key, local.provides(gated)};
                app.ui.search.MultiLambda multiLambda = new app.ui.search.MultiLambda(24);
                multiLambda.captured = content;
                multiLambda.extra = modifier;
                VarHandle.storeStoreFence();
                CompositionLocalKt.CompositionLocalProvider(collect, ComposableLambdaKt.rememberComposableLambda(-2075508011, true, multiLambda, c, 54), c, ProvidedValue.$stable | 48);
                if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = c.endRestartGroup();
        if (endRestartGroup == null) return;
        TileFocusUpdateLambda tileFocusUpdateLambda = new TileFocusUpdateLambda(scopeVariant);
        tileFocusUpdateLambda.focused = focused;
        tileFocusUpdateLambda.enabled = allowDim;
        tileFocusUpdateLambda.content = content;
        // The original changed is stored, not t, because the restart lambda adds its own bit
        // before calling again.
        tileFocusUpdateLambda.changedFlags = changed;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(tileFocusUpdateLambda);
    }
}
