/*
 * Builds the body of a box that knows its constraints as a horizontal lazy list. It reads the
 * box's maximum width, derives a side gap that centres one item of itemWidth, maps
 * verticalAlignment to a Compose vertical alignment, and attaches the focus requester and a key
 * listener. The key listener and the item builder are remembered in composition and rebuilt only
 * when one of their inputs changes. The builder carries the items, counts, focus states and
 * callbacks that each lazy item later uses.
 */
package ui.frontend;

import kotlin.ranges.RangesKt;
import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.unit.Dp;

import app.theme5.Alignment2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;
import androidx.compose.foundation.FocusableKt;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;

/**
 * Content of RowLayout: a focusable lazy row whose items are centred in the available width.
 */
public final class FocusableRowContent implements Function3 {
    public List items;
    public int selectedIndex;
    public float itemWidth;
    public PaddingValues contentPadding;
    public Function7 onItemFocused;
    public LazyListState listState;
    public boolean useFixedOffset;
    public Function1 onKeyHandler;
    public int focusIndex;
    public MutableState focusState;
    public float fixedOffset;
    public Alignment2 verticalAlignment;
    public Map keyMap;
    public FocusRequester focusRequester;
    public Function2 itemContent;
    public int itemCount;
    public MutableIntState focusedIndex;

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) arg1;
        Composer composer = (Composer) arg2;
        int flags = (Integer) arg3;
        scope.getClass();
        // Bits under mask 6 carry the scope's change state. When they are unset, this code fills
        // them with 4 if the scope changed or 2 if it did not.
        if ((flags & 6) == 0) {
            flags |= composer.changed(scope) ? 4 : 2;
        }
        // Flags 18 give (18 & 19) == 18, so the first argument is false and bit 1 is clear, and
        // the whole body is skipped. skipToGroupEnd keeps the group structure intact.
        if (!composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-441560022, flags, -1, "jr.brian.home.esde.ui.frontend.RowLayout.<anonymous> (FocusableTileLayout.kt:406)");
        }

        float fillWidth = ((BoxWithConstraintsScope) scope).getMaxWidth_D9Ej5fM();
        float idealItemWidth = itemWidth;
        // Half of the width left beside one item, never below zero
        float sideGap = ((Dp) RangesKt.coerceAtLeast(Dp.box_impl(Dp.constructor_impl(Dp.constructor_impl(fillWidth - idealItemWidth) / 2)), Dp.box_impl(Dp.constructor_impl(0)))).unbox_impl();
        // With fillWidth 960dp and itemWidth 200dp, sideGap is 380dp. useFixedOffset swaps in
        // fixedOffset only for the value passed to Arrangement.spacedBy. The padding at both ends keeps
        // sideGap.
        float centeringOffset = useFixedOffset ? fixedOffset : sideGap;
        Alignment.Vertical vAlignment;
        // Ordinals map 0 to top, 1 to centre and 2 to bottom. A new Alignment2 constant needs a
        // branch here, or it ends in the call below and a null return.
        int value = verticalAlignment.ordinal();
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    throw new NoWhenBranchMatchedException();
                } else  {
                    vAlignment = Alignment.Companion.getBottom();
                }
            } else {
                vAlignment = Alignment.Companion.getCenterVertically();
            }
        } else {
            vAlignment = Alignment.Companion.getTop();
        }

        Modifier modifier1 = Modifier.Companion;
        Modifier rowModifier = SizeKt.fillMaxSize(modifier1, 1f);
        // The default mask 3 makes both the false and the null arguments fall back to focusable's
        // defaults.
        Modifier modifier = FocusableKt.focusable$default(FocusRequesterModifierKt.focusRequester(rowModifier, focusRequester), false, null, 3, null);
        Object rowItemKeyListener;
        // The key listener is rebuilt when focusIndex, focusedIndex or itemCount changes, or when
        // the slot still holds Empty on first composition. Otherwise the remembered instance is
        // reused.
        boolean rowContentKey = composer.changed(focusIndex) | composer.changed(focusedIndex) | composer.changed(itemCount);
        rowItemKeyListener = composer.rememberedValue();
        if (rowContentKey || rowItemKeyListener == Composer.Companion.getEmpty())  {
            rowItemKeyListener = new ComposeItemHolder(focusIndex, itemCount, focusedIndex);
            composer.updateRememberedValue(rowItemKeyListener);
        }
        Function1 onKey = (Function1) rowItemKeyListener;
        // A new LetterTab wraps the remembered listener on every composition. The fence orders the
        // store to onKey before the wrapper is passed to onKeyEvent.
        LetterTab letterTab = new LetterTab();
        letterTab.onKey = onKey;
        VarHandle.storeStoreFence();
        Modifier propagateKey = KeyInputModifierKt.onKeyEvent(modifier, letterTab);

        // Start and end padding both use sideGap, so the first item starts centred: with 960dp
        // width and 200dp items, 380 + 200 + 380 fills the row exactly. The horizontal values of
        // contentPadding are not used.
        PaddingValues rowContentPadding = PaddingKt.PaddingValues_a9UjIt4(sideGap, contentPadding.calculateTopPadding_D9Ej5fM(), sideGap, contentPadding.calculateBottomPadding_D9Ej5fM());

        Arrangement.HorizontalOrVertical spacingArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(centeringOffset);
        // The builder is rebuilt when any value it captures changes. changedInstance compares
        // items and keyMap by identity, so changing the same list in place does not trigger a
        // rebuild.
        rowContentKey = composer.changed(itemContent) | composer.changed(itemCount) | composer.changed(selectedIndex) | composer.changedInstance(items) | composer.changed(focusIndex) | composer.changed(focusedIndex) | composer.changed(itemWidth)|
                composer.changedInstance(keyMap) | composer.changed(onKeyHandler) | composer.changed(onItemFocused) | composer.changed(focusState);
        Object rowContent = composer.rememberedValue();
        if (rowContentKey || rowContent == Composer.Companion.getEmpty()) {
            // Each captured value is stored under the builder's own field name, for example
            // itemCount in columns, itemWidth in padding and onItemFocused in footer. Anyone
            // tracing a value must follow this mapping.
            ScopedGridBuilder rowContentGrid = new ScopedGridBuilder();
            rowContent = rowContentGrid;
            rowContentGrid.header = itemContent;
            rowContentGrid.columns = itemCount;
            rowContentGrid.minSize = selectedIndex;
            rowContentGrid.items = items;
            rowContentGrid.selected = focusIndex;
            rowContentGrid.padding = itemWidth;
            rowContentGrid.selectedIndex = focusedIndex;
            rowContentGrid.focusState = focusState;
            rowContentGrid.itemKeys = keyMap;
            rowContentGrid.onItemClick = onKeyHandler;
            rowContentGrid.footer = onItemFocused;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(rowContent);
        }
        // The builder is passed as LazyRow's content lambda. The final two ints are the changed
        // and default masks that go with the composer argument.
        LazyDslKt.LazyRow(propagateKey, listState, rowContentPadding, false, spacingArrangement, vAlignment, null, false, null, (Function1) rowContent, composer, 0, 456);

        // traceEventEnd is guarded by the same check as traceEventStart, so trace sections stay
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
