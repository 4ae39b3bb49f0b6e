/*
 * Loading-state composables written directly against the Compose runtime. JarnLoadingState lays
 * out a width-capped, padded column with a spinner and a centred description, and
 * JarnCentredLoadingState wraps it in a full-size box that centres it. JarnLoadingGate chooses
 * between Waiting, Loading and Loaded using a delay-driven boolean from produceState and
 * crossfades between them with the theme's motion spec. Each function compares its inputs to fill
 * changed bits, skips when nothing changed, otherwise emits its nodes, and finally registers a
 * restart block holding its arguments.
 */
package app.editor;

import app.ui.IconComposableLambda;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.keyboard.StringModifierContent;

import java.lang.invoke.VarHandle;

import ui.frontend.ComposableThunk;

import androidx.compose.animation.core.TweenSpec;

import app.nodes.ComposeHelpers;

import app.launcher.JarnHelpers;

import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.MotionToken;

import grid2.SemanticsSwitchFunction;

import deck.ClockTickCoroutine;

import app.ui.compose2.RssSheetRenderer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.CrossfadeKt;

public abstract class JarnLoadingKt {

    /**
     * Stroke width and diameter, in dp, that JarnLoadingState passes to the spinner.
     */
    public static final float loadingStrokeWidth = Dp.constructor_impl(3);
    public static final float loadingSize = Dp.constructor_impl(40);

    public static final void JarnCentredLoadingState(Composer composer, int i, String text) {
        int flags;
        int hash;
        Modifier current;
        MeasurePolicy policy;
        CompositionLocalMap localMap;

        Composer comp = composer.startRestartGroup(-716990592);
        flags = i;
        // Bits 2, 4 and 8 form the text parameter's slot; when the caller left it at 0, the text
        // is compared with the previous composition's to set 4 for changed or 2 for same.
        if ((i & 6) == 0) {
            flags |= (comp.changed(text)) ? 4 : 2;
        }

        // The body is skipped only when the text slot says same (2) and the force bit 1 is clear.
        if (!comp.shouldExecute((flags & 3) != 2, flags & 1)) {
            comp.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-716990592, flags, -1,
                        "com.example.core.ui.components.JarnCentredLoadingState (JarnLoading.kt:78)");
            }

            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(comp, 0));
            localMap = comp.getCurrentCompositionLocalMap();
            current = ComposedModifierKt.materializeModifier(comp, modifier);

            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0 ctor = factory.getConstructor();
            if (comp.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // On first composition a new layout node is created from the constructor; later
            // compositions reuse the existing node, and the updater writes only values that
            // differ.
            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(ctor);
            } else {
                comp.useNode();
            }

            Composer updater = Updater.constructor_impl(comp);
            ComposeHelpers.setNodeMeasureAndLocals(factory, updater, policy, updater, localMap);
            Updater.set_impl(updater, current,
                    ComposeHelpers.initNodeUpdater(factory, updater, hash, updater));

            // Only the text slot bits (flags & 14) are forwarded, which JarnLoadingState reads as
            // its description slot; the null modifier is replaced there by the empty Modifier.
            JarnLoadingState(flags & 14, comp, null, text);
            comp.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns a scope only when this group can be recomposed by itself; the
        // thunk then re-runs the function with the text and the caller's original flags i, and the
        // fence orders those field writes before the block is published.
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            ComposableThunk block = new ComposableThunk(14);
            block.tag = text;
            block.flags = i;
            VarHandle.storeStoreFence();
            scope.updateScope(block);
        }
    }

    public static final void JarnLoadingGate(Object icon, String label, Modifier modifier,
                                             long delayMillis, Function3 content, Composer composer, int flags) {
        // getClass() on a null label or content throws a NullPointerException before any group is
        // started.
        label.getClass();
        content.getClass();

        Composer comp = composer.startRestartGroup(1700986604);
        int bits = flags;
        if ((flags & 6) == 0) {
            // For the icon, bit 8 in the caller's flags selects an instance comparison instead of
            // an equality check.
            bits |= (((flags & 8) == 0) ? comp.changed(icon) : comp.changedInstance(icon)) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            bits |= comp.changed(label) ? 32 : 16;
        }
        // 3456 sets the modifier and delay slots (384 and 3072) outright, so those two parameters
        // are not compared here.
        bits |= 3456;
        if ((flags & 24576) == 0) {
            bits |= comp.changedInstance(content) ? 16384 : 8192;
        }

        Modifier mod;
        // 9363 is the force bit plus the "same" bit of each of the five slots (2 + 16 + 128 + 1024
        // + 8192). The body is skipped only when all of them report unchanged and no force is set.
        if (comp.shouldExecute((9363 & bits) != 9362, bits & 1)) {
            mod = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1700986604, bits, -1,
                        "com.example.core.ui.components.JarnLoadingGate (JarnLoading.kt:55)");
            }

            // Moves the delay parameter's slot, bits 1024/2048/4096, down to the first-slot
            // positions 2/4/8 used by the remember step.
            int keyBits = (bits >> 9) & 14;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1471538261, keyBits, -1,
                        "com.example.core.ui.components.rememberJarnDelayElapsed (JarnLoading.kt:85)");
            }

            // The spinner always waits a fixed 200 ms before it shows.
            delayMillis = 200L;
            // The producer is built once and remembered; it is replaced only when keyChanged is
            // true or when nothing has been remembered yet on first composition.
            boolean keyChanged = (keyBits & 14 ^ 6) > 4 && comp.changed(delayMillis);
            Object existing = comp.rememberedValue();
            if (keyChanged || existing == Composer.Companion.getEmpty()) {
                existing = new ClockTickCoroutine(delayMillis, null);
                comp.updateRememberedValue(existing);
            }

            // The delay is produceState's key, so its slot is shifted again by << 3 into the
            // second slot (16/32/64); the state starts at false and then holds whatever the
            // remembered producer sets.
            State stateValue = SnapshotStateKt.produceState(
                    Boolean.FALSE, Long.valueOf(delayMillis), (Function2) existing,
                    comp, (keyBits << 3) & 112);

            boolean showSpinner = ((Boolean) stateValue.getValue()).booleanValue();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // A non-null icon gives Loaded; with no icon the state is Loading once the produced
            // flag is true, and Waiting before that.
            LoadingState loadState = (icon != null) ? LoadingState.Loaded
                    : showSpinner ? LoadingState.Loading : LoadingState.Waiting;

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 6, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }

            JarnMotion motion = (JarnMotion) comp.consume(JarnTheme.LocalAnimatorScale);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            TweenSpec spec = motion.getCrossfade().toAnimationSpec();

            // The crossfade body captures label, icon, content and the dirty bits in the fields
            // named here, and rememberComposableLambda keeps one instance under a fixed key so
            // Crossfade receives a stable lambda.
            RssSheetRenderer lambda = new RssSheetRenderer(2);
            lambda.state = label;
            lambda.callback = icon;
            lambda.focusRequester = content;
            lambda.groupKey = bits;
            VarHandle.storeStoreFence();

            ComposableLambda composed = ComposableLambdaKt.rememberComposableLambda(1675071813, true, lambda,
                    comp, 54);

            // (bits >> 3) & 112 moves the modifier's slot (128/256/512) into Crossfade's second
            // slot (16/32/64), and 27648 sets the label and content slots (3072 and 24576) without
            // a comparison; defaults 0 means every argument is supplied.
            CrossfadeKt.Crossfade(loadState, mod, spec, "jarnLoadingGate", composed, comp,
                    ((bits >> 3) & 112) | 27648, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the caller's modifier is kept so the restart block carries it.
            comp.skipToGroupEnd();
            mod = modifier;
        }

        // The restart block stores the icon, label, modifier, delay, content and the caller's
        // original flags, so a later recomposition of this scope replays the call with the same
        // arguments.
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            IconComposableLambda lambda2 = new IconComposableLambda(2);
            lambda2.icon = icon;
            lambda2.label = label;
            lambda2.modifier = mod;
            lambda2.color = delayMillis;
            lambda2.content = content;
            lambda2.changedFlags = flags;
            VarHandle.storeStoreFence();
            scope.updateScope(lambda2);
        }
    }

    public static final void JarnLoadingState(int i, Composer composer, Modifier modifier,
                                              String description) {
        int flags;
        int hash;
        Modifier current;
        MeasurePolicy columnPolicy;
        CompositionLocalMap localMap;
        Arrangement.Horizontal verticalArrangement;
        // A null description throws here, before the restart group is started.
        description.getClass();

        Composer comp = composer.startRestartGroup(-1436649476);
        flags = i;
        if ((i & 6) == 0) {
            flags |= comp.changed(description) ? 4 : 2;
        }
        // 48 marks the modifier slot (16/32) without comparing it; with that set, (flags & 19) !=
        // 18 is false only when the description slot is same (2) and the force bit 1 is clear.
        flags |= 48;
        boolean shouldRun = (flags & 19) != 18;
        if (comp.shouldExecute(shouldRun, flags & 1)) {
            modifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1436649476, flags, -1,
                        "com.example.core.ui.components.JarnLoadingState (JarnLoading.kt:29)");
            }

            ColorScheme palette = JarnHelpers.getColors(comp, 6);
            // Width is capped at 420 dp with the minimum left at its default (mask 1), and the
            // theme's content padding is applied inside that width.
            Modifier panel = PaddingKt.padding_3ABfNKs(
                    SizeKt.widthIn_VpY3zN4$default(modifier, 0.0f, Dp.constructor_impl(420), 1, null),
                    JarnHelpers.getSpace(comp, 6).contentPadding);

            // The semantics function is created on first composition and remembered, so semantics
            // receives the same instance on every recomposition; true merges the column's
            // descendants into one semantics node.
            Object sem = comp.rememberedValue();
            if (sem == Composer.Companion.getEmpty()) {
                sem = new SemanticsSwitchFunction(28);
                comp.updateRememberedValue(sem);
            }

            Modifier semMod = SemanticsModifierKt.semantics(panel, true, (Function1) sem);
            Alignment.Horizontal align = Alignment.Companion.getCenterHorizontally();
            verticalArrangement = Arrangement.INSTANCE.getStart();

            columnPolicy = ColumnKt.columnMeasurePolicy(
                    Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.getSpace(comp, 6).itemSpacing), align, comp, 48);
            hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(comp, 0));
            localMap = comp.getCurrentCompositionLocalMap();
            current = ComposedModifierKt.materializeModifier(comp, semMod);

            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0 ctor = factory.getConstructor();
            if (comp.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            comp.startReusableNode();
            if (comp.getInserting()) {
                comp.createNode(ctor);
            } else {
                comp.useNode();
            }

            Composer updater = Updater.constructor_impl(comp);
            Updater.set_impl(updater, columnPolicy, factory.getSetMeasurePolicy());
            Updater.set_impl(updater, localMap, factory.getSetResolvedCompositionLocals());
            Updater.set_impl(updater, current,
                    ComposeHelpers.initNodeUpdater(factory, updater, hash, updater));

            // 3456 sets the size and stroke slots (384 and 3072), and defaults 2 lets the second
            // argument, passed as null, take its default.
            JarnBasics.JarnSpinner_KfjZ6_A(palette.getAccent_0d7_KjU(), null, loadingSize, loadingStrokeWidth, comp,
                    3456, 2);
            // The description's slot bits (flags & 14) become JarnText's first slot, 24576 sets
            // the slot of the fifth argument, 2, and defaults 8 leaves the null fourth argument at
            // its default.
            JarnBasics.JarnText_W72HBGU(description, JarnHelpers.getType(comp, 6).body,
                    palette.getTextMuted_0d7_KjU(), null, 2, TextAlign.Companion.getCenter_e0LSkKk(),
                    comp, (flags & 14) | 24576, 8);
            comp.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            comp.skipToGroupEnd();
        }

        // The restart block records the caller's original flags i rather than the computed flags,
        // along with the description and modifier.
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            StringModifierContent block = new StringModifierContent(4);
            block.label = description;
            block.modifier = modifier;
            block.changedFlags = i;
            VarHandle.storeStoreFence();
            scope.updateScope(block);
        }
    }
}
