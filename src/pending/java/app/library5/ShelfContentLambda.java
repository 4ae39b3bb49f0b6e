/*
 * Composable content for a library shelf drawn inside a BoxWithConstraints scope. From the scope's
 * maximum size, the theme gap and the shelf geometry, it fits one card size and centre, asks
 * CardLayoutUtils how many neighbours fit before and after the focused card, and stores these
 * measures in a ShelfLayout. It then writes the neighbour pitch in pixels to spacingState, emits
 * one keyed slot per visible index around selectedIndex, and ends with an optional caption and a
 * badge. All inputs come from the fields, which the creator fills before invoke.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import actions.ActionLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;
import app.ui.settings2.ComposeLambda;
import app.refresh.indicator.BorderStyle;
import app.refresh.indicator.FocusDefaults;
import app.refresh.indicator.FocusReach;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty1;

public final class ShelfContentLambda implements Function3 {
    public LibraryListConfig config;
    public LibraryShelfGeometry layout;
    /**
     * Must hold an item at selectedIndex; invoke reads that element without a check, so an empty
     * list throws.
     */
    public List items;
    public MutableFloatState spacingState;
    public int selectedIndex;
    public String selectedKey;
    public MutableState highlight;
    /**
     * Maps item keys to focus requesters, which getOrCreateFocusRequester creates on demand.
     */
    public HashMap focusRequesters;
    public MutableIntState pageIndex;
    public Function1 titleOf;
    public MutableState isEnabled;

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        LibraryShelfGeometry geometry;
        LibraryShelfGeometry geom;
        LibraryListConfig listConfig = this.config;
        geom = this.layout;
        float widthFraction = geom.getWidthFraction();
        boolean vertical = geom.getVertical();
        List list = this.items;
        int selectedIndex = this.selectedIndex;
        Function1 titleOf = this.titleOf;
        MutableFloatState spacingState = this.spacingState;
        String key = this.selectedKey;
        HashMap focusRequesters = this.focusRequesters;
        MutableState selectedState = this.highlight;
        IntState intState = this.pageIndex;
        State enabledState = this.isEnabled;
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope)o1;
        Composer composer = (Composer)o2;
        int flags = ((Number)o3).intValue();
        // getClass throws at once if the scope is null.
        scope.getClass();
        // When the caller gave no change state for the scope, the composer decides: 4 marks it
        // changed and 2 unchanged.
        if ((flags & 6) == 0) {
            flags |= (composer.changed(scope)) ? 4 : 2;
        }
        // The body runs when the scope may have changed or bit 0 forces it; otherwise the whole
        // group is skipped.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(327376076, flags, -1, "com.example.calvivio.library.LibraryShelf.<anonymous> (LibraryShelf.kt:188)");
            }
            BoxWithConstraintsScope scopeImpl = (BoxWithConstraintsScope) scope;
            // Compact when the available width is below the shelf maximum. The flag is passed to
            // widthToHeightRatio and widens the card share in the horizontal branch.
            boolean compact = Dp.compareTo_0680j_4(scopeImpl.getMaxWidth_D9Ej5fM(), LibraryShelf.shelfMaxWidth) < 0;
            KProperty1 secondaryKeyProperty = listConfig.getSecondaryKeyProperty();
            int captionFlag = (listConfig.collapsible && geom.getShowsCaption()) ? 1 : 0;
            float maxWidth = scopeImpl.getMaxWidth_D9Ej5fM();
            float maxHeight = scopeImpl.getMaxHeight_D9Ej5fM();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing)((Composer)composer).consume(JarnTheme.LocalDimens);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            float gap = spacing.getGap_D9Ej5fM();
            // Space kept below the card: 20 by default, or the geometry's caption reserve when a
            // caption is shown.
            float shelfReserve = 20.0f;
            if (captionFlag != 0) {
                shelfReserve = geom.getCaptionReserve();
            }
            ShelfFit fit;
            // Vertical shelves bound the card height by the width share divided by the aspect
            // ratio and by the height minus two gaps, floored at zero, and centre the card in the
            // box. Example: width 400, fraction 0.5, aspect 0.75, height 600 and gap 16 give
            // min(266.7, 568) = 266.7 high and 200 wide, with centres at half the height and
            // width, 300 and 200.
            if (vertical) {
                float aspectRatio = geom.widthToHeightRatio(maxWidth, maxHeight, false);
                int k = 2;
                float availableHeight = maxHeight - gap * (float)k;
                float cardH = Math.min(maxWidth * widthFraction / aspectRatio, (availableHeight < 0.0f) ? 0.0f : availableHeight);
                fit = new ShelfFit(cardH * aspectRatio, cardH, maxHeight / (float)k, aspectRatio, maxWidth / (float)k);
            } else {
                float availableBelowFar = maxHeight - gap - shelfReserve;
                float containerH = (availableBelowFar < 0.0f) ? 0.0f : availableBelowFar;
                float aspectRatio = geom.widthToHeightRatio(maxWidth, maxHeight, compact);
                // In this branch vertical is false, so compact screens scale the card share by
                // 1.8.
                float compactScale = (compact && !vertical) ? 1.8f * widthFraction : widthFraction;
                float cardH = Math.min(maxWidth * compactScale / aspectRatio, containerH);
                float half = cardH / 2.0f;
                float farUpper = gap + containerH - half;
                // Centre Y is the geometry's fraction of the height, clamped so the card stays
                // between the top gap and the reserved strip; if that range inverts, the max pins
                // it to the lower bound. Example: height 400, gap 16 and reserve 20 give a
                // container of 364; width 800, fraction 0.3 and aspect 1.5 give a card 160 high,
                // so centre 0.5 maps to 200, inside [96, 300].
                float adjustedY = RangesKt.coerceIn(maxHeight * geom.getCenterY(), gap + half, Math.max(gap + half, farUpper));
                float cardW = cardH * aspectRatio;
                float adjustedX = CardLayoutUtils.clampToBorder(maxWidth, cardW, cardH, geom.getFocusX());
                fit = new ShelfFit(cardW, cardH, adjustedY, aspectRatio, adjustedX);
            }
            float ringWidth = FocusDefaults.INSTANCE.getRingStrokeWidth_D9Ej5fM();
            BorderStyle borderStyle = BorderStyle.FloatBorder;
            float cardWidth = fit.cardWidth;
            float cardHeight2 = fit.cardHeight;
            FocusReach reach = FocusDefaults.INSTANCE.computeRingGeometry(cardWidth, cardHeight2, borderStyle);
            float innerOffset = fit.centerX;
            // Inset is the focus ring's reach along the scroll axis plus 2: the larger of top and
            // bottom when vertical, the side reach otherwise.
            float inset = (vertical ? Math.max(reach.top, reach.bottom) : reach.sides) + 2.0f;
            // Neighbour counts come from the axis length, card size, inset and centre; vertical
            // shelves use half the height as the centre.
            if (vertical) {
                geometry = CardLayoutUtils.applyCardCounts(scopeImpl.getMaxHeight_D9Ej5fM(), cardHeight2, inset, scopeImpl.getMaxHeight_D9Ej5fM() / 2.0f, geom);
            } else {
                geometry = CardLayoutUtils.applyCardCounts(scopeImpl.getMaxWidth_D9Ej5fM(), cardWidth, inset, innerOffset, geom);
            }
            int neighborsAfter = geometry.getNeighborsAfter();
            int neighborsBefore = geometry.getNeighborsBefore();
            boolean geometryVertical = geometry.getVertical();

            float containerWidth = scopeImpl.getMaxWidth_D9Ej5fM();
            float containerHeight = scopeImpl.getMaxHeight_D9Ej5fM();
            ShelfLayout measuredShelf = new ShelfLayout();
            measuredShelf.geometry = geometry;
            measuredShelf.containerWidth = containerWidth;
            measuredShelf.containerHeight = containerHeight;
            measuredShelf.cardWidth_backing = Dp.constructor_impl(cardWidth);
            measuredShelf.cardHeight_backing = Dp.constructor_impl(cardHeight2);
            measuredShelf.centerY_backing = Dp.constructor_impl(fit.centerY);
            measuredShelf.centerX_backing = Dp.constructor_impl(innerOffset);
            measuredShelf.aspectRatio = fit.aspectRatio;
            FocusReach slotReach = FocusDefaults.INSTANCE.computeRingGeometry(cardWidth, cardHeight2, borderStyle);
            // The stored inset is recomputed with the axis that the returned geometry reports,
            // which can differ from the vertical flag used above.
            measuredShelf.inset_backing = Dp.constructor_impl((geometryVertical ? Math.max(slotReach.top, slotReach.bottom) : slotReach.sides) + 2.0f);
            // Orders the field writes before the layout object is passed on.
            VarHandle.storeStoreFence();
            // Pitch between neighbours is maxWidth times peekRatio when the geometry is horizontal
            // and has a ratio; otherwise it is the card size along the axis times the neighbour
            // scale. It is converted to pixels with the current density. Example: width 800 dp and
            // ratio 0.25 give 200 dp, or 400 px at density 2.
            float cardSize = geometryVertical ? measuredShelf.cardHeight_backing : measuredShelf.cardWidth_backing;
            Number peekRatio = geometry.peekRatio;
            Number ratioToUse = peekRatio != null ? (geometryVertical ? null : peekRatio) : null;
            Dp pitchDp = ratioToUse != null ? Dp.box_impl(Dp.constructor_impl(scopeImpl.getMaxWidth_D9Ej5fM() * ratioToUse.floatValue())) : null;
            spacingState.setFloatValue(((Composer)composer).consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(pitchDp != null ? pitchDp.unbox_impl() : Dp.constructor_impl(cardSize * geometry.getNeighborScale())));
            // Throws if selectedIndex is outside the list.
            Object focusedItemObj = list.get(selectedIndex);
            LibraryShelfGlowKt.shelfWash(focusedItemObj, listConfig, (Composer)composer, 0);
            ((Composer)composer).startReplaceGroup(1075839061);
            int total = list.size();
            // Indices of the focused item and its neighbours, wrapped around when there are at least four items
            Iterable slots;
            // Offsets run one past the neighbour counts on each side. Indices outside the list are
            // dropped, and the set removes repeats where wrapping meets while keeping first-seen
            // order. Example: 5 items, selected 0 and two neighbours each side give offsets -3 to
            // 3, targets 2,3,4,0,1,2,3 and slots 2,3,4,0,1; with 3 items and one neighbour each
            // side, -2 and -1 are dropped.
            if (total <= 0) {
                slots = EmptyList.INSTANCE;
            } else {
                Object emptyRange = IntRange.Companion.getEMPTY();
                IntProgression offsets = new IntRange(-(neighborsBefore + 1), neighborsAfter + 1);
                int capacity = CollectionsKt.collectionSizeOrDefault(offsets, 10);
                ArrayList allOffsets = new ArrayList(capacity);
                Iterator it = offsets.iterator();
                while (it.hasNext()) {
                    int offset = ((IntIterator)it).nextInt();
                    int target = selectedIndex + offset;
                    if (total >= 4) {
                        target = Math.floorMod(target, total);
                    }
                    allOffsets.add(target);
                }
                ArrayList filtered = new ArrayList();
                for (Object element : allOffsets) {
                    int idx = ((Number)element).intValue();
                    if (idx >= 0 && idx < total) {
                        filtered.add(element);
                    }
                }
                slots = CollectionsKt.toList(CollectionsKt.toMutableSet(filtered));
            }
            for (int slotIdx : (Iterable<Integer>)slots) {
                int collectionIdx = slotIdx;
                Object capturedItem = list.get(collectionIdx);
                // The item key names the movable group below, so each slot's composition state
                // follows its item when the order changes.
                String itemKey = (String)listConfig.getKeyProperty().get(capturedItem);
                ((Composer)composer).startMovableGroup(1370386480, itemKey);
                int effectiveTotal = list.size();
                // Signed position relative to the focused card. It is wrapIndex when the geometry
                // has a selection, the plain difference for fewer than four items, and otherwise
                // the wrapped difference made negative when it passes half the list. Example: 10
                // items, selected 1 and index 9 give 8, which is above 5, so -2; index 6 gives 5,
                // kept as 5.
                int finalOffset = CardLayoutUtils.hasSelection(geometry) ? CardLayoutUtils.wrapIndex(collectionIdx, selectedIndex, effectiveTotal, neighborsBefore, neighborsAfter) : ((effectiveTotal < 4) ? (collectionIdx - selectedIndex) : (Math.floorMod(collectionIdx - selectedIndex, effectiveTotal) > effectiveTotal / 2 ? (Math.floorMod(collectionIdx - selectedIndex, effectiveTotal) - effectiveTotal) : (Math.floorMod(collectionIdx - selectedIndex, effectiveTotal))));
                Modifier focusModifier = FocusRequesterModifierKt.focusRequester((Modifier)listConfig.getContentOf().invoke(capturedItem), LibraryShelf.getOrCreateFocusRequester(focusRequesters, itemKey));
                // The click action is rebuilt only when the item key, selected key, config or item
                // instance changed, or when nothing is remembered yet; it also captures the
                // highlight state.
                boolean changed = ((Composer)composer).changed(itemKey);
                changed = changed | ((Composer)composer).changed(key);
                changed = changed | ((Composer)composer).changed(listConfig);
                changed = changed | ((Composer)composer).changedInstance(capturedItem);
                Object cached = ((Composer)composer).rememberedValue();
                if (changed || cached == Composer.Companion.getEmpty()) {
                    ActionLambda act = new ActionLambda(15);
                    act.first = itemKey;
                    act.second = key;
                    act.third = listConfig;
                    act.fourth = capturedItem;
                    act.state = selectedState;
                    cached = act;
                    VarHandle.storeStoreFence();
                    ((Composer)composer).updateRememberedValue(cached);
                }
                Function0 action = (Function0)cached;
                String caption = (String)secondaryKeyProperty.get(capturedItem);
                ComposeLambda composeLambda = new ComposeLambda(17);
                composeLambda.captured = listConfig;
                composeLambda.extra = capturedItem;
                ComposeLambda lambdaWrapper = composeLambda;
                VarHandle.storeStoreFence();
                // Only the scope's change bits (0xE) are forwarded to the slot, together with
                // constant bits.
                LibraryShelf.shelfSlot(scope, finalOffset, measuredShelf, focusModifier, action, caption, ComposableLambdaKt.rememberComposableLambda(-1009029598, true, lambdaWrapper, (Composer)composer, 54), (Composer)composer, (flags & 0xE) | 0x180000);
                ((Composer)composer).endMovableGroup();
            }
            ((Composer)composer).endReplaceGroup();
            // Each branch opens its own replace group, so the caption path and the empty path keep
            // separate group identities.
            if (captionFlag != 0) {
                ((Composer)composer).startReplaceGroup(1075859104);
                LibraryShelfPartsKt.LibraryShelfCaption(scope, list.get(selectedIndex), listConfig, measuredShelf, (Composer)composer, flags & 0xE);
            } else {
                ((Composer)composer).startReplaceGroup(-1008056170);
            }
            ((Composer)composer).endReplaceGroup();
            // The badge title is titleOf applied to the focused item's secondary key; the enabled
            // state's value is cast to Boolean.
            LibraryShelfPartsKt.LibraryShelfBadge(scope, (String)titleOf.invoke(secondaryKeyProperty.get(list.get(selectedIndex))), intState.getIntValue(), (Boolean)enabledState.getValue(), (Composer)composer, flags & 0xE);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((Composer)composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
