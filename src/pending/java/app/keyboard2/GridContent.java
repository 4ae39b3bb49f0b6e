/*
 * Composable body for one keyboard row. For each item it builds a KeyPosition from rowIndex and a
 * running column, gets the label from labelOf, and emits a weighted, focusable key through
 * KeyboardKeys.ActionsContentComp. Click and focus handlers are remembered per key and rebuilt
 * only when their inputs change. FocusRequesters live in the shared focusRequesters map, so the
 * same position keeps the same requester across recompositions.
 */
package app.keyboard2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.text.TextStyle;

import app.actions.LambdaAction;

import androidx.compose.foundation.layout.RowScope;

import canvas.ui.SwitchingLambda;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Content of one keyboard row: one weighted, focusable key per entry of {@code rows}.
 */
public final class GridContent implements Function3 {
    /**
     * Items of one row; each is cast to Letter, so any other type fails with ClassCastException.
     */
    public List rows;
    public int rowIndex;
    public Function1 labelOf;
    public JarnKeyboardSpacing metrics;
    public TextStyle textStyle;
    public Function1 onKeyClick;
    /**
     * Shared across rows and recompositions and keyed by value-equal KeyPosition; entries are
     * added on first sight and never removed here.
     */
    public HashMap focusRequesters;
    public MutableState focusedPosition;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Iterable keys = rows;
        int row = rowIndex;
        Function1 labelOf = this.labelOf;
        JarnKeyboardSpacing metrics = this.metrics;
        TextStyle textStyle = this.textStyle;
        Function1 onKeyClick = this.onKeyClick;
        Map focusRequesters = this.focusRequesters;
        MutableState focusedPosition = this.focusedPosition;
        RowScope scope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bits 2 and 4 of changed hold the scope's change state; when both are clear, the composer
        // is asked and gives 4 if the scope changed and 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        int column = 0;
        // Passes whether changed & 0x13 differs from 18, together with bit 0, to shouldExecute.
        // For example, changed = 18 or 22 both give false, because bit 4 lies outside the mask.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-320866030, changed, -1,
                        "com.example.calvivio.keyboard.JarnKeyboardGrid.<anonymous>.<anonymous>.<anonymous> (JarnKeyboardGrid.kt:83)");
            }
            for (Object item : keys) {
                int nextColumn = column + 1;
                // Guards the column counter, which would wrap negative after Integer.MAX_VALUE
                // items; in that case throwIndexOverflow is called.
                if (column < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Letter key = (Letter) item;
                // column restarts at 0 on each invocation and counts every item, so the third key
                // of row 1 is KeyPosition(1, 2).
                KeyPosition position = new KeyPosition(row, column);
                String label = (String) labelOf.invoke(key.character);
                float keySize = metrics.keySize;
                // Uses | rather than || so that both changed calls always run and the composer
                // reads its slots in the same order on every pass.
                boolean clickChanged = composer.changed(onKeyClick) | composer.changed(key);
                Object onClick = composer.rememberedValue();
                // The click action is rebuilt on first composition, when the slot is empty, or
                // when onKeyClick or the key changed; it pairs onKeyClick with this key.
                if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                    LambdaAction action = new LambdaAction(24);
                    onClick = action;
                    action.first = onKeyClick;
                    action.second = key;
                    composer.updateRememberedValue(onClick);
                }
                Function0 clickAction = (Function0) onClick;
                Modifier weighted = scope.weight(Modifier.Companion, 1.0F, true);
                // Looks up the requester by position, and on a miss creates one and stores it so
                // that later passes reuse it.
                Object requester = focusRequesters.get(position);
                if (requester == null) {
                    requester = new FocusRequester();
                    focusRequesters.put(position, requester);
                }
                Modifier focusModifier = FocusRequesterModifierKt.focusRequester(weighted, (FocusRequester) requester);
                boolean positionChanged = composer.changed(position);
                Object onFocus = composer.rememberedValue();
                // The focus handler is rebuilt only when the position changed or on first
                // composition; it pairs the position with the shared focusedPosition state.
                if (positionChanged || onFocus == Composer.Companion.getEmpty()) {
                    SwitchingLambda focusHandler = new SwitchingLambda(12);
                    onFocus = focusHandler;
                    focusHandler.first = position;
                    focusHandler.second = focusedPosition;
                    composer.updateRememberedValue(onFocus);
                }
                KeyboardKeys.ActionsContentComp(label, keySize, textStyle, clickAction,
                        FocusChangedModifierKt.onFocusChanged(focusModifier, (Function1) onFocus), composer, 0);
                column = nextColumn;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // With no change, the composer keeps this group's earlier output instead of emitting
            // the keys again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
