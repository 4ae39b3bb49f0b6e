/*
 * Builds one row of a vertical keyboard for an item callback that receives a row index, a Composer
 * and changed flags. Mode 0 lays out a number pad: integers in chunks of four, and the last row
 * also carries a swap key. Any other mode lays out letters in chunks of three, with a swap key in
 * the last row. In both modes each key becomes an equal-weight KeyboardButton with a remembered
 * click action, a FocusRequester registered in focusStates under a computed focus number, and a
 * remembered focus callback. Weighted spacers keep short rows at full key width.
 */
package app.keyboard;

import app.ui.ConstantCallbackAction;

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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import brian.home.R;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.CollectionsKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SwapHorizKt;

public final class VerticalKeyboardRowsContent implements Function4 {

    /**
     * Fixed at construction and only used to choose between the number and letter branches. The
     * public fields that follow must be set before invoke and are read again on each call.
     */
    public final int mode;

    /**
     * In mode 0 the entries must be Numbers, and in any other mode they must be Characters,
     * because each branch casts them accordingly.
     */
    public List rows;
    public Function1 onKeyIndex;
    public Function0 onSecondaryAction;
    public Function1 onCharKey;
    public String layoutName;
    public SnapshotStateMap focusStates;
    public Function0 onSwapAction;

    public VerticalKeyboardRowsContent(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Both branches use RowScopeInstance.weight for the keys and spacers, so every slot gets
        // an equal share of the row width.
        switch (mode) {
            case 0: {
                List rows = this.rows;
                // onSwapAction must actually be a FlagResetAction, because the cast here fails for
                // any other Function0.
                FlagResetAction onSwapAction = (FlagResetAction) this.onSwapAction;
                Function1 onKeyIndex = this.onKeyIndex;
                Function0 onSecondaryAction = this.onSecondaryAction;
                Function1 onCharKey = this.onCharKey;
                String layoutName = this.layoutName;
                SnapshotStateMap focusStates = this.focusStates;
                int row = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int flags = (Integer) obj4;
                // When neither bit 16 nor bit 32 is set, the composer is asked whether row
                // changed, and 32 (changed) or 16 (same) is recorded.
                if ((flags & 48) == 0) {
                    flags |= composer.changed(row) ? 32 : 16;
                }
                // The row is skipped only when the masked flags equal 144, that is, row reported
                // same, bit 128 set and the lowest bit clear. For example, flags 48 masks to 16,
                // so the row is always drawn.
                if (composer.shouldExecute((flags & 145) != 144, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(422491524, flags, -1, "jr.brian.home.ui.components.numericKeyboard.<anonymous> (VerticalKeyboard.kt:316)");
                    }
                    // With 10 digits the chunks hold 4, 4 and 2, so row 2 is the last row and
                    // draws two digits. A row past the final chunk makes get throw.
                    List rowKeys = (List) CollectionsKt.chunked(rows, 4).get(row);
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
                    // Keys are spaced 8 dp apart and aligned to the top of the row.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8)), Alignment.Companion.getTop(), composer, 6);
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 factory = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new layout node is made on first composition and the existing one is
                    // reused afterwards. The updater then applies the measure policy, composition
                    // locals, key hash and modifier to that node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    LayoutModifiers.updateNode(companion, updater, measurePolicy, updater, localMap);
                    Updater.set_impl(updater, modifier, ComposeHelpers.updateCompositeKeyHash(companion, updater, hashCode, updater));

                    // The key loop sits in its own replace group, so the swap and spacer groups
                    // that follow keep their slot positions when the key count changes.
                    composer.startReplaceGroup(-1138147072);
                    Iterator iterator = rowKeys.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only on int overflow, which is reported via
                        // throwIndexOverflow.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Focus numbers run left to right and row by row from 3. With 10 digits,
                        // row 2 at position 1 gets 2 * 4 + 1 + 3 = 12, so the digits use 3 through
                        // 12.
                        int digit = ((Number) key).intValue();
                        // Focus keys of the key buttons start at 3
                        int focusKey = row * 4 + index + 3;

                        String label = String.valueOf(digit);

                        // The click action is remade only when the callback, layout name or digit
                        // changes, so KeyboardButton keeps the same instance across
                        // recompositions.
                        boolean keyChanged = composer.changed(onCharKey) | composer.changed(layoutName) | composer.changed(digit);
                        Object onClick = composer.rememberedValue();
                        if (keyChanged || onClick == Composer.Companion.getEmpty()) {
                            ForwardingAction action = new ForwardingAction(2);
                            onClick = action;
                            action.callback = onCharKey;
                            action.layoutName = layoutName;
                            action.index = digit;
                            // The fence orders the writes to the action's fields before it is
                            // published into the remembered slot.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;

                        // Number keys are 56 dp tall and take weight 1 with fill.
                        Modifier keyModifier = SizeKt.height_3ABfNKs(rowScope.weight(Modifier.Companion, 1.0f, true), Dp.constructor_impl(56));

                        // The three remembered values per key are read back in a fixed order.
                        // Making any of them conditional or reordering them would shift every
                        // later slot.
                        boolean focusKeyChanged = composer.changed(focusKey);
                        Object requesterValue = composer.rememberedValue();
                        if (focusKeyChanged || requesterValue == Composer.Companion.getEmpty()) {
                            FocusRequester requester = new FocusRequester();
                            requesterValue = requester;
                            // The new requester goes to FocusRequesterFactory.register together
                            // with focusStates and the composer, not to updateRememberedValue
                            // here.
                            FocusRequesterFactory.register(focusKey, focusStates, requester, composer, requester);
                        }
                        FocusRequester requester = (FocusRequester) requesterValue;

                        // The focus callback packs onKeyIndex with this key's focus number and is
                        // rebuilt when either one changes.
                        boolean indexChanged = composer.changed(onKeyIndex) | composer.changed(focusKey);
                        Object onFocus = composer.rememberedValue();
                        if (indexChanged || onFocus == Composer.Companion.getEmpty()) {
                            IndexCallbackAction action = new IndexCallbackAction(12);
                            onFocus = action;
                            action.callback = onKeyIndex;
                            action.index = focusKey;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onFocus);
                        }

                        // Digit keys pass no icon, and all of them share onSecondaryAction.
                        VerticalKeyboardKt.KeyboardButton(label, onClickAction, keyModifier, null, requester, (Function0) onFocus, onSecondaryAction, composer, 0, 8);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();

                    // Only the last row gets the swap button in place of one trailing spacer.
                    if (row == CollectionsKt.chunked(rows, 4).size() - 1) {
                        // The swap key has the fixed focus number 13, one past the last digit when
                        // there are 10 digits. Its label comes from the keyboard_label_swap string
                        // resource.
                        composer.startReplaceGroup(-921945453);
                        String swapLabel = StringResources_androidKt.stringResource(R.string.keyboard_label_swap, composer, 0);
                        Modifier swapModifier = SizeKt.height_3ABfNKs(rowScope.weight(Modifier.Companion, 1.0f, true), Dp.constructor_impl(56));
                        ImageVector swapIcon = SwapHorizKt.getSwapHoriz(Icons.Filled.INSTANCE);
                        // This requester is remembered with no key, so it is created and
                        // registered once and then kept for as long as this slot lives.
                        Object swapRequesterValue = composer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (swapRequesterValue == composerCompanion.getEmpty()) {
                            FocusRequester requester = new FocusRequester();
                            swapRequesterValue = requester;
                            FocusRequesterFactory.register(13, focusStates, requester, composer, requester);
                        }
                        FocusRequester swapRequester = (FocusRequester) swapRequesterValue;

                        // The focus callback for swap depends only on onKeyIndex. The constant it
                        // is built with stays the same for every row.
                        boolean indexChanged = composer.changed(onKeyIndex);
                        Object onSwapFocus = composer.rememberedValue();
                        if (indexChanged || onSwapFocus == composerCompanion.getEmpty()) {
                            ConstantCallbackAction action = new ConstantCallbackAction(20);
                            onSwapFocus = action;
                            action.callback = onKeyIndex;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onSwapFocus);
                        }
                        // Unlike the digit keys, the swap key passes onSwapAction as its click,
                        // the SwapHoriz icon, and the integer arguments 24576 and 0.
                        VerticalKeyboardKt.KeyboardButton(swapLabel, onSwapAction, swapModifier, swapIcon, swapRequester, (Function0) onSwapFocus, onSecondaryAction, composer, 24576, 0);

                        composer.endReplaceGroup();
                    } else {
                        // An empty group in the else branch gives the two branches distinct
                        // groups, so moving a row between last and not-last does not mix up their
                        // remembered slots.
                        composer.startReplaceGroup(-921285246);
                        composer.endReplaceGroup();
                    }

                    composer.startReplaceGroup(-1138096973);
                    // Pads a short row with weighted spacers so keys keep the same width as in
                    // full rows. Example: 2 keys leaves 2 spacers. The last row counts the swap key, and a
                    // row with more than 4 keys yields a negative count, so no spacer is added.
                    int spacerCount = row == CollectionsKt.chunked(rows, 4).size() - 1 ? 3 - rowKeys.size() : 4 - rowKeys.size();
                    // With 10 digits, the last row has 2 digits, the swap key and 3 - 2 = 1
                    // spacer, which makes four slots.
                    for (int i = 0; i < spacerCount; i++) {
                        SpacerKt.Spacer(rowScope.weight(Modifier.Companion, 1.0f, true), composer, 0);
                    }

                    if (ComposeHelpers.endGroupAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the row's previous output unchanged.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            // Letter branch: it follows the same steps as mode 0 but uses chunks of three and
            // different focus numbers. It has no Number cast, so the rows must hold Characters.
            default: {
                List rows = this.rows;
                FlagResetAction onSwapAction = (FlagResetAction) this.onSwapAction;
                Function1 onKeyIndex = this.onKeyIndex;
                Function0 onSecondaryAction = this.onSecondaryAction;
                Function1 onCharKey = this.onCharKey;
                String layoutName = this.layoutName;
                SnapshotStateMap focusStates = this.focusStates;
                int row = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int flags = (Integer) obj4;
                // As in mode 0, the composer is asked about row only when the caller left bits 16
                // and 32 clear.
                if ((flags & 48) == 0) {
                    flags |= composer.changed(row) ? 32 : 16;
                }
                // The same 144 test decides whether the letter row may be skipped.
                if (composer.shouldExecute((flags & 145) != 144, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-537310210, flags, -1, "jr.brian.home.ui.components.alphabetKeyboard.<anonymous> (VerticalKeyboard.kt:256)");
                    }
                    // With 26 letters, chunks of three give eight full rows and a last row of 2
                    // letters, so rows 0 through 8 exist.
                    List rowKeys = (List) CollectionsKt.chunked(rows, 3).get(row);
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8)), Alignment.Companion.getTop(), composer, 6);
                    // The key hash, composition locals and materialized fillMaxWidth modifier are
                    // applied to the row node below.
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillMaxWidth);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 factory = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // The letter row node is created on insert and reused on recomposition, just
                    // as in mode 0.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    LayoutModifiers.updateNode(companion, updater, measurePolicy, updater, localMap);
                    Updater.set_impl(updater, modifier, ComposeHelpers.updateCompositeKeyHash(companion, updater, hashCode, updater));

                    // The replace group keeps the letter loop's slots apart from the swap and
                    // spacer groups that follow.
                    composer.startReplaceGroup(222246978);
                    Iterator iterator = rowKeys.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Focus numbers for letters are row * 3 + index + 3. With 26 letters they
                        // run from 3 up to 8 * 3 + 1 + 3 = 28.
                        char c = (Character) key;
                        // Focus keys of the key buttons start at 3
                        int focusKey = row * 3 + index + 3;

                        String label = String.valueOf(c);

                        // The click action is remade only when onCharKey, layoutName or the letter
                        // changes.
                        boolean keyChanged = composer.changed(onCharKey) | composer.changed(layoutName) | composer.changed(c);
                        Object onClick = composer.rememberedValue();
                        if (keyChanged || onClick == Composer.Companion.getEmpty()) {
                            StringCallbackAction callbackAction = new StringCallbackAction(4);
                            onClick = callbackAction;
                            callbackAction.onResult = onCharKey;
                            callbackAction.prefix = layoutName;
                            callbackAction.suffix = c;
                            // As in mode 0, the fence keeps the field writes ahead of publishing
                            // the action into the slot.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 onClickAction = (Function0) onClick;

                        // Letter keys use the same 56 dp height and weight 1 with fill as the
                        // number keys.
                        Modifier keyModifier = SizeKt.height_3ABfNKs(rowScope.weight(Modifier.Companion, 1.0f, true), Dp.constructor_impl(56));

                        boolean focusKeyChanged = composer.changed(focusKey);
                        Object requesterValue = composer.rememberedValue();
                        // A letter's requester is remade and registered again whenever its focus
                        // number changes, for example when the row index passed in changes.
                        if (focusKeyChanged || requesterValue == Composer.Companion.getEmpty()) {
                            FocusRequester requester = new FocusRequester();
                            requesterValue = requester;
                            FocusRequesterFactory.register(focusKey, focusStates, requester, composer, requester);
                        }
                        FocusRequester requester = (FocusRequester) requesterValue;

                        // The focus callback packs onKeyIndex with the letter's focus number, and
                        // is rebuilt if either changes.
                        boolean indexChanged = composer.changed(onKeyIndex) | composer.changed(focusKey);
                        Object onFocus = composer.rememberedValue();
                        if (indexChanged || onFocus == Composer.Companion.getEmpty()) {
                            IndexCallbackAction action = new IndexCallbackAction(11);
                            onFocus = action;
                            action.callback = onKeyIndex;
                            action.index = focusKey;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onFocus);
                        }

                        VerticalKeyboardKt.KeyboardButton(label, onClickAction, keyModifier, null, requester, (Function0) onFocus, onSecondaryAction, composer, 0, 8);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();

                    // Only the last chunk of three gets the swap key. Every other row goes to the
                    // empty else group.
                    if (row == CollectionsKt.chunked(rows, 3).size() - 1) {
                        composer.startReplaceGroup(-1699402863);
                        String swapLabel = StringResources_androidKt.stringResource(R.string.keyboard_label_swap, composer, 0);
                        Modifier swapModifier = SizeKt.height_3ABfNKs(rowScope.weight(Modifier.Companion, 1.0f, true), Dp.constructor_impl(56));
                        ImageVector swapIcon = SwapHorizKt.getSwapHoriz(Icons.Filled.INSTANCE);
                        Object swapRequesterValue = composer.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        if (swapRequesterValue == composerCompanion.getEmpty()) {
                            FocusRequester requester = new FocusRequester();
                            swapRequesterValue = requester;
                            // The letter swap key uses the fixed focus number 29, one past 28, the
                            // highest letter number when there are 26 letters.
                            FocusRequesterFactory.register(29, focusStates, requester, composer, requester);
                        }
                        FocusRequester swapRequester = (FocusRequester) swapRequesterValue;

                        // This focus callback depends only on onKeyIndex and uses the constant 19,
                        // where mode 0 uses 20.
                        boolean indexChanged = composer.changed(onKeyIndex);
                        Object onSwapFocus = composer.rememberedValue();
                        if (indexChanged || onSwapFocus == composerCompanion.getEmpty()) {
                            ConstantCallbackAction action = new ConstantCallbackAction(19);
                            onSwapFocus = action;
                            action.callback = onKeyIndex;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(onSwapFocus);
                        }
                        // Click goes to onSwapAction, with the same icon and integer arguments as
                        // the number swap key.
                        VerticalKeyboardKt.KeyboardButton(swapLabel, onSwapAction, swapModifier, swapIcon, swapRequester, (Function0) onSwapFocus, onSecondaryAction, composer, 24576, 0);

                        composer.endReplaceGroup();
                    } else {
                        // The empty group mirrors the swap group, so changing branches does not
                        // misalign remembered slots.
                        composer.startReplaceGroup(-1698742656);
                        composer.endReplaceGroup();
                    }

                    composer.startReplaceGroup(222297077);
                    // The last row adds no spacers. With 26 letters it holds 2 letters plus swap,
                    // which is three slots. Any other row with fewer than 3 letters is padded up
                    // to three.
                    int spacerCount = row == CollectionsKt.chunked(rows, 3).size() - 1 ? 0 : 3 - rowKeys.size();
                    for (int i = 0; i < spacerCount; i++) {
                        SpacerKt.Spacer(rowScope.weight(Modifier.Companion, 1.0f, true), composer, 0);
                    }

                    if (ComposeHelpers.endGroupAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the flags allow skipping, the previous output for this letter row is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
