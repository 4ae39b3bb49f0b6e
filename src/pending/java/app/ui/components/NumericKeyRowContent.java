/*
 * Composes one row of a numeric keypad inside a lazy list item. The key list is split into chunks
 * of four, and the chunk at the row index is laid out as a full-width row with 8 dp spacing, with
 * each key becoming a button. For every key it remembers a click action, a focus requester tied to
 * the shared focusRequesters map, and a focus handler, and rebuilds each only when its inputs
 * change. Rows with fewer than four keys are filled out with weighted spacers.
 */
package app.ui.components;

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

import androidx.compose.foundation.layout.Arrangement;

import checks.IndexChecks;

import layout.Arrangements;
import layout.ComposeScope;
import layout.RowMeasurePolicy2;
import layout.RowPolicies;
import layout.SizeModifiers;
import layout.Spacers;

import lazylist.ItemScope;

import collections.ListUtils;

import helpers.ComposeNodeHelpers;

import helpers.LongHashing;

import app.talvivo.settings.StepActionLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class NumericKeyRowContent implements Function4 {
    public List keyRows;
    public Function1 onKeyPress;
    public String keyPrefix;
    public Function1 onFocusChange;
    public Function0 onKeyClick;
    public SnapshotStateMap focusRequesters;

    @Override
    public final Object invoke(Object scopeArg, Object rowArg, Object composerArg, Object changedArg) {
        ItemScope itemScope = (ItemScope) scopeArg;
        int rowIndex = (Integer) rowArg;
        Composer composer = (Composer) composerArg;
        int useKeyParent = (Integer) changedArg;
        itemScope.getClass();
        // If the caller supplied no change bits for the row index (bits 16 and 32 both clear), the
        // composer is asked whether the index differs, and the index is marked changed (32) or
        // unchanged (16).
        if ((useKeyParent & 48) == 0) {
            useKeyParent |= composer.changed(rowIndex) ? 32 : 16;
        }
        // Of the bits in mask 145, the first argument is false only when exactly 16 and 128 are
        // set. So changed bits of 144 give false and let the group be skipped, while 145 or 160
        // give true.
        boolean valid = composer.shouldExecute((useKeyParent & 145) != 144, useKeyParent & 1);
        if (!valid) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1017059053, useKeyParent, -1, "com.example.home.ui.components.numericKeyboard.<anonymous> (VerticalKeyboard.kt:364)");
            }

            // The whole key list is re-chunked on every composition and this row's chunk is taken;
            // get throws if rowIndex has no chunk. With ten keys the chunks hold 4, 4 and 2 keys.
            List chunkedRow = (List) ListUtils.chunked(keyRows, 4).get(rowIndex);
            Modifier modifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
            Arrangement.Horizontal horizontal = Arrangements.start;
            float dpa = Dp.constructor_impl(8);
            Alignment.Vertical vertical = Alignment.Companion.getTop();
            RowMeasurePolicy2 rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(dpa), vertical, composer, 6);
            long compositeKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
            int intHash = Long.hashCode(compositeKey);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            var createNodeFn = factory.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // The row node is created on first insertion and reused afterwards. Its measure
            // policy, composition locals, composite key hash and modifier are written into it
            // before any key is emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(createNodeFn);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposeNodeHelpers.setRowPolicyAndLocals(factory, nodeComposer, rowPolicy, nodeComposer, localMap);
            Updater.set_impl(nodeComposer, materialized, ComposeNodeHelpers.applyCompositeKeyHash(factory, nodeComposer, intHash, nodeComposer));
            composer.startReplaceGroup(401200352);
            int keyIndex = 0;
            Iterator keyIterator = chunkedRow.iterator();
            while (keyIterator.hasNext()) {
                Object item = keyIterator.next();
                int index = keyIndex++;
                // Stops if the key counter has wrapped to a negative value.
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }

                char key = (Character) item;
                // Each key's global index skips the first 20 slots and advances four per row: row
                // 2, key 1 gives 4*2+20+1 = 29. This index keys both the focus requester and the
                // focus handler.
                int globalIndex = 4 * rowIndex + 20 + index;
                String label = String.valueOf(key);
                // The non-short-circuit | makes every changed call run, which keeps the composer's
                // comparison slots in the same order on each composition.
                boolean contextChanged = composer.changed(onKeyPress) | composer.changed(keyPrefix) | composer.changed(key);
                Object prefixedKey = composer.rememberedValue();
                // The click action is rebuilt when any input changed or when nothing is remembered
                // yet. The fence orders the field writes before the object is stored.
                if (contextChanged || prefixedKey == Composer.Companion.getEmpty()) {
                    PrefixedCharAction lambda = new PrefixedCharAction(5);
                    prefixedKey = lambda;
                    lambda.callback = onKeyPress;
                    lambda.prefix = keyPrefix;
                    lambda.value = key;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(prefixedKey);
                }

                Function0 prefixedAction = (Function0) prefixedKey;

                Modifier keyModifier = SizeModifiers.height(ComposeScope.weight(Modifier.Companion, 1.0F), Dp.constructor_impl(48));
                boolean indexChanged = composer.changed(globalIndex);
                Object focusRequester = composer.rememberedValue();
                // A new FocusRequester is made when the global index changes or none is remembered
                // yet. It is handed to storeAndRemember together with that index, the shared map
                // and the composer.
                if (indexChanged || focusRequester == Composer.Companion.getEmpty()) {
                    FocusRequester requester = new FocusRequester();
                    focusRequester = requester;
                    LongHashing.storeAndRemember(globalIndex, focusRequesters, requester, composer, requester);
                }

                FocusRequester focusReq = (FocusRequester) focusRequester;

                // Rebuilt when either onFocusChange or the global index changes, and it captures
                // both.
                boolean focusChanged = composer.changed(onFocusChange) | composer.changed(globalIndex);
                Object focusHandler = composer.rememberedValue();
                if (focusChanged || focusHandler == Composer.Companion.getEmpty()) {
                    StepActionLambda focusLambda = new StepActionLambda(27);
                    focusHandler = focusLambda;
                    focusLambda.callback = onFocusChange;
                    focusLambda.value = globalIndex;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(focusHandler);
                }

                Function0 focusAction = (Function0) focusHandler;

                // Each button receives its label, click action, weighted 48 dp height modifier,
                // focus requester, focus handler and the shared onKeyClick.
                VerticalKeyboardKt.KeyboardButton(
                    label,
                    prefixedAction,
                    keyModifier,
                    null,
                    focusReq,
                    focusAction,
                    onKeyClick,
                    composer,
                    0,
                    8
                );
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(401226377);
            // Short rows are padded with spacers so every row keeps four slots
            int missingKeys = 4 - chunkedRow.size();
            // A row of three keys gets one spacer and a full row gets none. A count at or below
            // zero simply skips the loop.
            for (int spacerIndex = 0; spacerIndex < missingKeys; spacerIndex++) {
                Modifier fillSpacer = ComposeScope.weight(Modifier.Companion, 1.0F);
                Spacers.spacer(fillSpacer, composer, 0);
            }

            // The helper's result decides whether the trace event is closed.
            if (ComposeNodeHelpers.endGroupAndNode(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
