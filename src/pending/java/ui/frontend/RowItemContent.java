/*
 * Draws one slot of the lazy row. It picks the item at itemIndex modulo count and turns a derived
 * state built from itemIndex and scrollIndex into an animated float. That float is applied through
 * a graphics layer on a box of width itemWidth, and FocusableTileItem is hosted inside the box.
 * The animation spec depends on focused: a spring while true, a 180 ms tween while false. Each
 * slot remembers three objects: the derived state, the layer block and the scrollIndex setter.
 * Each is rebuilt only when its own input changes.
 */
package ui.frontend;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.state.IndexOffsetLambda;
import app.ui.IntStateSetter;
import app.ui.StateLambda;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;

/**
 * One item of RowLayout's lazy row, drawn with an animated falloff by distance from the focused item.
 */
public final class RowItemContent implements Function4 {
    public List items;
    public int count;
    public float itemWidth;
    public MutableIntState scrollIndex;
    public MutableState focused;
    public Map keys;
    public Function1 onSelect;
    public Function7 itemContent;

    @Override
    public Object invoke(Object o, Object o2, Object o3, Object o4) {
        LazyItemScope scope = (LazyItemScope) o;
        int itemIndex = (Integer) o2;
        Composer composer = (Composer) o3;
        int flags = (Integer) o4;
        scope.getClass();
        // Bits under mask 48 carry itemIndex's change state. When they are unset, they are filled
        // with 32 if it changed or 16 if it is the same.
        if ((flags &  48) == 0) {
            flags |= composer.changed(itemIndex) ? 32 : 16;
        }
        // The body is skipped when the index bits read same ((flags & 145) == 144) and the force
        // bit is clear.
        if (!composer.shouldExecute((flags & 145) != 144, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1113477078, flags, -1, "jr.brian.home.esde.ui.frontend.RowLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusableTileLayout.kt:445)");
        }

        int idx = itemIndex;
        // count must be non-zero, because idx % 0 throws ArithmeticException. With count 5, index
        // 12 reads item 2.
        int size = count;
        // The index wraps around the item list
        Object item = items.get(idx % size);

        // diff is true only when the index bits say changed (32), so the derived state is rebuilt
        // when this slot is reused for another index.
        boolean diff = (flags & 112) == 32;
        Object falloff = composer.rememberedValue();
        if (diff || falloff == Composer.Companion.getEmpty()) {
            IndexOffsetLambda falloffLambda = new IndexOffsetLambda(2);
            falloffLambda.amount = itemIndex;
            falloffLambda.target = scrollIndex;
            VarHandle.storeStoreFence();
            falloff = SnapshotStateKt.derivedStateOf(falloffLambda);
            composer.updateRememberedValue(falloff);
        }
        // The spring uses damping 1 and stiffness 1500. The tween runs 180 ms with no delay. The
        // 0.01 visibility threshold ends the animation once the value is within that distance of
        // its target.
        State animatedFalloff = AnimateAsStateKt.animateFloatAsState(((Number) ((State) falloff).getValue()).floatValue(),
                ((Boolean) focused.getValue()).booleanValue() ? AnimationSpecKt.spring(1.0f, 1500.0f, null) : AnimationSpecKt.tween(180, 0, TokenDefaults.defaultToken), 0.01f,
                "rowFalloff", null, composer, 3072, 20);

        Modifier modifier1 = Modifier.Companion;
        Modifier itemModifier = SizeKt.width_3ABfNKs(modifier1, itemWidth);

        diff = composer.changed(animatedFalloff);
        Object layerBlock = composer.rememberedValue();
        // The layer block is keyed on the State object rather than its float value, so a new value
        // from that same State does not rebuild the block.
        if (diff || layerBlock == Composer.Companion.getEmpty()) {
            StateLambda stateLambda = new StateLambda(8);
            layerBlock = stateLambda;
            stateLambda.state = animatedFalloff;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(layerBlock);
        }
        itemModifier = GraphicsLayerModifierKt.graphicsLayer(itemModifier, (Function1) layerBlock);

        Alignment alignment = Alignment.Companion.getTopStart();
        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, itemModifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor2 = companion2.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // This is an inlined Box with a top-start measure policy. The node is created while
        // inserting and reused otherwise, and the four Updater calls push the policy, locals, key
        // hash and modifier onto it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor2);
        } else {
            composer.useNode();
        }
        Composer composerConstructor = Updater.constructor_impl(composer);
        Updater.set_impl(composerConstructor, boxMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.set_impl(composerConstructor, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
        Updater.set_impl(composerConstructor, currentCompositeKeyHash, companion2.getSetCompositeKeyHash());
        Updater.set_impl(composerConstructor, modifier, companion2.getSetModifier());
        // Reading the int here in composition means this slot recomposes whenever scrollIndex
        // changes.
        int currentValue = scrollIndex.getIntValue();
        diff = composer.changed(scrollIndex);
        Object indexSetter = composer.rememberedValue();
        if (diff || indexSetter == Composer.Companion.getEmpty()) {
            IntStateSetter action2 = new IntStateSetter(11);
            indexSetter = action2;
            action2.target = scrollIndex;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(indexSetter);
        }
        // flags >> 3 & 14 moves the index change bits into the first parameter's slot: 32 becomes
        // 4 (changed) and 16 becomes 2 (same).
        FocusableTileLayoutKt.FocusableTileItem(itemIndex, item, keys, currentValue, (Function1) indexSetter, onSelect, itemContent, composer, flags >> 3 & 14);

        // Closes the node opened by startReusableNode.
        composer.endNode();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
