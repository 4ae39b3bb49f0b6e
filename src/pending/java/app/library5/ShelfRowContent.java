/*
 * Lays out a row preview of shelf cards inside a BoxWithConstraints. It sizes the card from the
 * available width, an optional height and the geometry, then picks which items fill the slots and
 * each slot's signed distance from the center. Finally it emits one box per slot, offset, layered
 * and given a graphics layer by that distance. Items are chosen along one of three paths: centered
 * with a selection in the geometry, centered without one, or uncentered. Each slot shows
 * slotContent when given, otherwise a LibraryCard wrapping defaultContent.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.focus.FocusPropertiesKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.library2.BlockFunction;
import app.nodes.ComposeHelpers;
import app.ui.ValueProvider;
import search.ComposeLambda;
import app.ui2.DefaultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class ShelfRowContent implements Function3 {
    public LibraryShelfGeometry $geo;
    /**
     * NaN means no height bound; the ratio then comes from geo.getAspectRatio and the card keeps
     * fullWidth.
     */
    public float $heightDp;
    public boolean $centered;
    /**
     * May be empty; each path below then fills slots with null items.
     */
    public List $items;
    /**
     * Called once per slot with that slot's item, which is null for placeholder slots, so it must
     * accept null.
     */
    public Function1 $labelOf;
    public Function4 $slotContent;
    public Function4 $defaultContent;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LibraryShelfGeometry geo = this.$geo;
        float heightDp = this.$heightDp;
        boolean centered = this.$centered;
        List items = this.$items;
        Function1 labelOf = this.$labelOf;
        Function4 slotContent = this.$slotContent;
        Function4 defaultContent = this.$defaultContent;
        BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        // The scope's change state is recorded as 4 (changed) or 2 (unchanged) when the caller
        // supplied none.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(constraintsScope) ? 4 : 2;
        }
        // Skips only when the flags masked by 0x13 equal 18; any other value composes the row.
        if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1366134848, changedFlags, -1,
                        "com.example.app.library.LibraryShelfPreview.<anonymous> (LibraryShelfPreview.kt:46)");
            }
            BoxWithConstraintsScope scopeImpl = (BoxWithConstraintsScope) constraintsScope;
            // fullWidth is the row width scaled by the geometry's width fraction. Example: a 400dp
            // row with fraction 0.5 gives 200dp.
            float fullWidth = Dp.constructor_impl(scopeImpl.getMaxWidth_D9Ej5fM() * geo.getWidthFraction());
            // With a height, the ratio is derived from the row width and that height; without one,
            // the geometry's fixed aspect ratio is used.
            float ratio = !Float.isNaN(heightDp) ? geo.widthToHeightRatio(scopeImpl.getMaxWidth_D9Ej5fM(), heightDp, false) : geo.getAspectRatio();
            // A height caps the card so it fits. Example: fullWidth 200dp, height 120dp and ratio
            // 1.5 give min(200, 180) = 180dp.
            float cardWidth = !Float.isNaN(heightDp)
                    ? ((Dp) kotlin.comparisons.ComparisonsKt.minOf(Dp.box_impl(fullWidth), Dp.box_impl(Dp.constructor_impl(heightDp * ratio))))
                    .unbox_impl() : fullWidth;
            float maxWidthPx = composer.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(scopeImpl.getMaxWidth_D9Ej5fM());
            float cardWidthPx = composer.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(cardWidth);
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            float maxWidth = scopeImpl.getMaxWidth_D9Ej5fM();
            // Continuing the example, 180dp / 1.5 = 120dp. A ratio of 0 would give an infinite
            // height.
            float cardHeight = cardWidth / ratio;
            // The focal point's x in dp, computed by clampToBorder from the row width, card size
            // and the geometry's focal fraction.
            float focalX = Dp.constructor_impl(CardLayoutUtils.clampToBorder(maxWidth, cardWidth, cardHeight, geo.focalFraction));
            float halfSource = scopeImpl.getMaxWidth_D9Ej5fM();
            // Halves the row width, giving the midpoint in dp for the offset below and in px for
            // fitGeometry.
            float divisor = 2;
            // Pixel distance between the focal point and the horizontal center of the row.
            float focalOffsetPx = density.toPx_0680j_4(Dp.constructor_impl(focalX
                    - Dp.constructor_impl(halfSource / divisor)));
            ArrayList slots;
            // With a selection, the geometry is refitted around the focal point, and its neighbor
            // counts decide which distances get slots.
            if (centered && CardLayoutUtils.hasSelection(geo)) {
                // The focal x passed in is measured from the row's left edge. Example: maxWidthPx
                // 800 and focalOffsetPx 50 give 450.
                LibraryShelfGeometry fitted = CardLayoutUtils.fitGeometry(maxWidthPx, cardWidthPx, 0.0F,
                        maxWidthPx / divisor + focalOffsetPx, geo);
                int before = fitted.getNeighborsBefore();
                int after = fitted.getNeighborsAfter();
                if (items.isEmpty()) {
                    // With no items, one null slot is made per distance from -before to after
                    // inclusive. Example: before 2 and after 1 give -2, -1, 0, 1.
                    IntProgression range = new IntRange(-before, after);
                    slots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();
                    while (((IntProgressionIterator) iterator).hasNext()) {
                        int distance = ((IntIterator) iterator).nextInt();
                        slots.add(new PreviewShelfSlot(null, distance));
                    }
                } else {
                    // Every index gets a distance from wrapIndex, relative to index 0 over
                    // items.size(). Only distances within [-before, after] survive the filter
                    // below, kept in index order.
                    IntProgression indices = CollectionsKt.getIndices(items);
                    ArrayList allSlots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    Iterator iterator = indices.iterator();
                    while (((IntProgressionIterator) iterator).hasNext()) {
                        int index = ((IntIterator) iterator).nextInt();
                        allSlots.add(new PreviewShelfSlot(items.get(index),
                                CardLayoutUtils.wrapIndex(index, 0, items.size(), before, after)));
                    }
                    slots = new ArrayList<>();
                    int size = allSlots.size();
                    int i = 0;
                    while (i < size) {
                        Object candidate = allSlots.get(i);
                        i++;
                        int distance = ((PreviewShelfSlot) candidate).getDistance();
                        if (-before <= distance && distance <= after) {
                            slots.add(candidate);
                        }
                    }
                }
            } else {
                List visible;
                ArrayList filled;
                if (centered) {
                    // Centered without a selection: up to five items are rotated so item 0 lands
                    // in the middle slot. Example: 7 items give count 5 and centerIndex 2, taking
                    // items 5, 6, 0, 1, 2. With no items the range is empty, so floorMod never
                    // runs with a zero size.
                    int count = Math.min(items.size(), 5);
                    int centerIndex = (count - 1) / 2;
                    IntProgression range = RangesKt.until(0, count);
                    filled = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                    visible = filled;
                    Iterator iterator = range.iterator();
                    while (((IntProgressionIterator) iterator).hasNext()) {
                        filled.add(items.get(Math.floorMod(((IntIterator) iterator).nextInt() - centerIndex, items.size())));
                    }
                } else {
                    // Uncentered: the first five items, in list order.
                    visible = CollectionsKt.take(items, 5);
                }
                if (visible.isEmpty()) {
                    // Placeholder slots when there is nothing to show.
                    filled = new ArrayList<>(5);
                    visible = filled;
                    for (int i = 0; i < 5; i++) {
                        // These null entries reach labelOf and the card content as null items.
                        filled.add(null);
                    }
                }
                // Distances run outward from the middle entry. Example: 5 entries give -2..2; 4
                // entries give centerIndex 1 and distances -1..2.
                int centerIndex = (visible.size() - 1) / 2;
                slots = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visible, 10));
                Iterator iterator = visible.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    int nextIndex = index + 1;
                    // The index only goes negative after int overflow.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    slots.add(new PreviewShelfSlot(element, index - centerIndex));
                    index = nextIndex;
                }
            }
            // Only the selection path shifts every slot by the focal offset; the other paths stay
            // centered on the row.
            float stackOffset = centered && CardLayoutUtils.hasSelection(geo) ? focalOffsetPx : 0.0F;
            // The row box spans the full width at the card's height, and the slot boxes below are
            // children of this node.
            Modifier rowModifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Dp.constructor_impl(cardHeight));
            MeasurePolicy rowPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rowConstructor = nodeCompanion.getConstructor();
            // Standard node emission: reuse the node when recomposing, create it when inserting,
            // then set the measure policy, locals, key hash and modifier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = Updater.constructor_impl(composer);
            ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocals);
            Updater.set_impl(rowUpdater, rowMaterialized,
                    ComposeHelpers.applyCompositeKeyHash(nodeCompanion, rowUpdater, rowKeyHash, rowUpdater));
            // Groups the slot loop so the number of slots can change between compositions.
            composer.startReplaceGroup(1652092519);
            int size = slots.size();
            int i = 0;
            while (i < size) {
                Object next = slots.get(i);
                i++;
                PreviewShelfSlot slot = (PreviewShelfSlot) next;
                Object item = slot.getItem();
                int distance = slot.getDistance();
                // The horizontal position comes from slotOffset for this distance plus the focal
                // shift, rounded to whole pixels.
                int offsetX = MathKt.roundToInt(CardLayoutUtils.slotOffset(distance, maxWidthPx, geo, cardWidthPx, 0.0F) + stackOffset);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Alignment.Companion alignmentCompanion = Alignment.Companion;
                Alignment center = alignmentCompanion.getCenter();
                Modifier alignedModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, center);
                boolean offsetChanged = composer.changed(offsetX);
                Object offsetBlock = composer.rememberedValue();
                // Rebuilt only when offsetX changes, so the offset lambda keeps its identity
                // otherwise. The fence publishes the field write before the block is stored.
                if (offsetChanged || offsetBlock == Composer.Companion.getEmpty()) {
                    BlockFunction blockFunction = new BlockFunction(22);
                    offsetBlock = blockFunction;
                    blockFunction.value = offsetX;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(offsetBlock);
                }
                // Slots nearer the center are drawn on top.
                Modifier layeredModifier = ZIndexModifierKt.zIndex(OffsetKt.offset(alignedModifier, (Function1) offsetBlock),
                        3 - Math.abs(distance));
                // A plain | runs both changed calls every time; the composer reads its slots in
                // order, so neither check may be skipped.
                boolean layerChanged = composer.changed(distance) | composer.changed(geo);
                Object layerBlock = composer.rememberedValue();
                if (layerChanged || layerBlock == Composer.Companion.getEmpty()) {
                    androidx.compose.runtime.snapshots.d_2 layerFunction = new androidx.compose.runtime.snapshots.d_2(14);
                    layerBlock = layerFunction;
                    layerFunction.c = distance;
                    layerFunction.d = geo;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(layerBlock);
                }
                // Every slot box has the same width, cardWidth.
                Modifier slotModifier = SizeKt.width_3ABfNKs(GraphicsLayerModifierKt.graphicsLayer(layeredModifier, (Function1) layerBlock), cardWidth);
                MeasurePolicy slotPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
                int slotKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap slotLocals = composer.getCurrentCompositionLocalMap();
                Modifier slotMaterialized = ComposedModifierKt.materializeModifier(composer, slotModifier);
                ComposeUiNode.Companion slotNodeCompanion = ComposeUiNode.Companion;
                Function0 slotConstructor = slotNodeCompanion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(slotConstructor);
                } else {
                    composer.useNode();
                }
                Composer slotUpdater = Updater.constructor_impl(composer);
                ComposeHelpers.setMeasurePolicyAndLocals(slotNodeCompanion, slotUpdater, slotPolicy, slotUpdater, slotLocals);
                Updater.set_impl(slotUpdater, slotMaterialized,
                        ComposeHelpers.applyCompositeKeyHash(slotNodeCompanion, slotUpdater, slotKeyHash, slotUpdater));
                Object focusBlock = composer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                // The focus and click blocks are remembered once with no keys, so every
                // recomposition reuses the same objects.
                if (focusBlock == composerCompanion.getEmpty()) {
                    focusBlock = new FocusPropertiesLambda(17);
                    composer.updateRememberedValue(focusBlock);
                }
                Modifier focusModifier = FocusPropertiesKt.focusProperties(modifierCompanion, (Function1) focusBlock);
                Object clickBlock = composer.rememberedValue();
                if (clickBlock == composerCompanion.getEmpty()) {
                    clickBlock = new DefaultCallback(8);
                    composer.updateRememberedValue(clickBlock);
                }
                Function0 onClick = (Function0) clickBlock;
                String label = (String) labelOf.invoke(item);
                boolean distanceChanged = composer.changed(distance);
                Object distanceBlock = composer.rememberedValue();
                // Remembered per distance, so the callback only changes when the slot moves.
                if (distanceChanged || distanceBlock == composerCompanion.getEmpty()) {
                    ValueProvider valueProvider = new ValueProvider(5, (byte) 0);
                    distanceBlock = valueProvider;
                    valueProvider.value = distance;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(distanceBlock);
                }
                Function0 distanceCallback = (Function0) distanceBlock;
                // Every card receives the same ratio, focus modifier and click handler; only the
                // label and distance callback vary by slot.
                LibraryCardConfig cardConfig = new LibraryCardConfig(ratio, focusModifier, onClick, label, distanceCallback);
                // Caller-supplied content gets the item, the config, the composer and flags 0.
                if (slotContent != null) {
                    composer.startReplaceGroup(-720966191);
                    slotContent.invoke(item, cardConfig, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Separate group keys keep the two branches' stored state apart when
                    // slotContent switches between null and non-null.
                    composer.startReplaceGroup(-720965467);
                    ComposeLambda cardLambda = new ComposeLambda(19);
                    cardLambda.first = defaultContent;
                    cardLambda.second = item;
                    VarHandle.storeStoreFence();
                    // The default card wraps defaultContent and the item in a remembered
                    // composable lambda.
                    LibraryCard.content(cardConfig, false,
                            ComposableLambdaKt.rememberComposableLambda(1916919978, true, cardLambda, composer, 54),
                            composer, 384, 2);
                    composer.endReplaceGroup();
                }
                // Closes this slot's node before the next slot is emitted inside the row.
                composer.endNode();
            }
            if (ComposeHelpers.endBoxAndIsTracing(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the whole row is kept as composed last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
