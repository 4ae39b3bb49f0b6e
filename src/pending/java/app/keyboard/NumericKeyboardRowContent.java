/*
 * Builds one row of a character keypad for a lazy-style item callback that receives a row index, a
 * Composer and changed flags. The key list is split into chunks of four, and the chunk for the
 * given row becomes a full-width Row of equal-weight KeyboardButtons. Each button gets a
 * remembered click action, a FocusRequester registered under a computed focus number, and a
 * remembered focus callback. Spacers pad short rows to four slots.
 */
package app.keyboard;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * All public fields are captured inputs that must be set before invoke. Invoke uses the second,
 * third and fourth arguments (row index, Composer, flags) and ignores the first.
 */
public final class NumericKeyboardRowContent implements Function4 {

    public List rows;
    public Function1 onCharKey;
    public String layoutName;
    public Function1 onKeyIndex;
    public Function0 onSecondaryAction;
    public SnapshotStateMap focusStates;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List rows = this.rows;
        Function1 onCharKey = this.onCharKey;
        String layoutName = this.layoutName;
        Function1 onKeyIndex = this.onKeyIndex;
        Function0 onSecondaryAction = this.onSecondaryAction;
        SnapshotStateMap focusStates = this.focusStates;

        // rowIndex chooses the chunk of rows to draw, and it also offsets every focus number in
        // the row.
        int rowIndex = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int flags = (Integer) obj4;

        // When the caller has not said whether rowIndex changed (bits 16 and 32 both clear), ask
        // the composer and record 32 for changed or 16 for same.
        if ((flags & 48) == 0) {
            flags |= composer.changed(rowIndex) ? 32 : 16;
        }
        // The body runs unless the masked flags equal 144. For example, flags 144 (row reported
        // same, bit 128 set, lowest bit clear) gives (144 & 145) == 144, so shouldExecute gets
        // false and may skip. Flags 16 gives 16, so the row is redrawn.
        if (composer.shouldExecute((flags & 145) != 144, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1017059053, flags, -1, "jr.brian.home.ui.components.numericKeyboard.<anonymous> (VerticalKeyboard.kt:364)");
            }
            // chunked(rows, 4) splits the keys into groups of four, the last group possibly
            // shorter. With 10 keys the groups hold 4, 4 and 2, so rowIndex 2 gets two keys. A
            // rowIndex past the last group makes get throw.
            List rowKeys = (List) CollectionsKt.chunked(rows, 4).get(rowIndex);

            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8)), Alignment.Companion.getTop(), composer, 6);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);

            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            // A Row node needs an applier. invalidApplier is called when there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // On first composition a new layout node is created. On recomposition the existing
            // node is reused, and the updater below then refreshes its measure policy, locals, key
            // hash and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Composer updater = Updater.constructor_impl(composer);
            LayoutModifiers.updateNode(companion, updater, measurePolicy, updater, localMap);
            Updater.set_impl(updater, materializeModifier, ComposeHelpers.updateCompositeKeyHash(companion, updater, hashCode, updater));

            // Wrapping the key loop in its own replace group keeps the slot positions of the
            // spacer group after it stable when the number of keys changes.
            composer.startReplaceGroup(401200352);
            Iterator iterator = rowKeys.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object key = iterator.next();
                int nextIndex = index + 1;
                // index counts up from 0 and only turns negative if the int overflows, which is
                // reported through throwIndexOverflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                // The list must hold Character values here, and the cast fails otherwise. Focus
                // numbers run row by row. For example, rowIndex 1 at position 2 gives 1 * 4 + 20 +
                // 2 = 26.
                char c = (Character) key;
                // Focus keys of these buttons start at 20
                int focusKey = rowIndex * 4 + 20 + index;

                String label = String.valueOf(c);

                // The click action is rebuilt only when the callback, layout name or character
                // changes. Otherwise the remembered instance is reused, so KeyboardButton sees a
                // stable lambda.
                boolean keyChanged = composer.changed(onCharKey) | composer.changed(layoutName) | composer.changed(c);
                Object onClick = composer.rememberedValue();
                if (keyChanged || onClick == Composer.Companion.getEmpty()) {
                    StringCallbackAction callbackAction = new StringCallbackAction(5);
                    onClick = callbackAction;
                    callbackAction.onResult = onCharKey;
                    callbackAction.prefix = layoutName;
                    callbackAction.suffix = c;
                    // The fence orders the writes to the action's fields before the store that
                    // publishes it into the remembered slot.
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(onClick);
                }
                Function0 onClickAction = (Function0) onClick;

                Modifier keyBase = Modifier.Companion;
                // Inlined weight(1f, fill = true) with its argument check
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Every key gets weight 1 with fill, so the keys share the row width equally after
                // the 8 dp gaps, each at a fixed height of 48 dp.
                Modifier keyModifier = SizeKt.height_3ABfNKs(keyBase.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE
                        : 1.0f, true)), Dp.constructor_impl(48));

                // The remember calls in this loop body are read back in the same order on every
                // pass. Reordering or making any of them conditional would hand a value to the
                // wrong slot.
                boolean focusKeyChanged = composer.changed(focusKey);
                Object requesterValue = composer.rememberedValue();
                if (focusKeyChanged || requesterValue == Composer.Companion.getEmpty()) {
                    FocusRequester focusRequester = new FocusRequester();
                    requesterValue = focusRequester;
                    // A new requester is passed to FocusRequesterFactory.register along with
                    // focusStates and the composer. It is not stored here with
                    // updateRememberedValue.
                    FocusRequesterFactory.register(focusKey, focusStates, focusRequester, composer, focusRequester);
                }
                FocusRequester focusRequester = (FocusRequester) requesterValue;

                // The focus callback packs onKeyIndex with this key's focus number and is rebuilt
                // when either of them changes.
                boolean indexChanged = composer.changed(onKeyIndex) | composer.changed(focusKey);
                Object onFocus = composer.rememberedValue();
                if (indexChanged || onFocus == Composer.Companion.getEmpty()) {
                    IndexCallbackAction action = new IndexCallbackAction(13);
                    onFocus = action;
                    action.callback = onKeyIndex;
                    action.index = focusKey;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(onFocus);
                }
                // Key buttons pass no icon. The same onSecondaryAction is shared by every key in
                // the row.
                VerticalKeyboardKt.KeyboardButton(label,
                        onClickAction,
                        keyModifier,
                        null,
                        focusRequester,
                        (Function0) onFocus,
                        onSecondaryAction,
                        composer,
                        0,
                        8);
                index = nextIndex;
            }
            composer.endReplaceGroup();

            composer.startReplaceGroup(401226377);
            // The padding keeps partial rows aligned with full ones. For example, a row of 3 keys
            // gets one spacer. A row can never hold more than four keys, so the count is never
            // negative.
            int spacerCount = 4 - rowKeys.size();
            for (int i = 0; i < spacerCount; i++) {
                Modifier spacerBase = Modifier.Companion;
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill, the same as the keys, so each spacer takes exactly one key's
                // share of the width.
                SpacerKt.Spacer(spacerBase.then(new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true)), composer,
                        0);
            }
            if (ComposeHelpers.endGroupAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping reuses the output of the previous composition for this row.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
