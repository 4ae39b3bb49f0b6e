/*
 * Moves the selection for a direction value such as +1 or -1. In step mode the key event is
 * classified first; otherwise the action is always Step. Ordinal 0 clamps index plus direction
 * into the list. Ordinal 1 asks LauncherUtils.findRunBoundary for a boundary and selects it when
 * one is found. Ordinal 2 does nothing.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import app.launcher.LauncherUtils;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Applies a directional move to the selection, stepping by one item or
 * jumping by letter.
 */
public final class KeyPressHandler implements Function1 {
    public boolean stepMode;
    public KeyPressClassifier keyMap;
    public KeyEvent event;
    public int index;
    public List items;
    public Function1 onSelect;
    public LibraryListConfig scrollState;
    public MutableState letterState;
    public MutableState focusState;

    @Override
    public final Object invoke(Object directionArg) {
        int direction = (Integer) directionArg;
        // When stepMode is false, event and keyMap are not consulted.
        var action = (stepMode) ? keyMap.classify(event) : ComposeLambdaFactory2.Step;
        switch (action.ordinal()) {
            case 0: {
                var size = items.size();
                // Clamped step. With 5 items, index 4 and +1, coerceIn(5, 0, 4) keeps index 4. An
                // empty list selects 0 without calling coerceIn, whose range 0..-1 would throw.
                LibraryStacksKt.updateSelection(scrollState, items, letterState, focusState, (size > 0) ? RangesKt.coerceIn(index + direction, 0, (size - 1)) : 0, Location.Step);
                break;
            }
            case 1: {
                Number ownerIndex = LauncherUtils.findRunBoundary(items.size(), index, direction > 0, onSelect);
                // A null result means no boundary in that direction, and the selection stays as it
                // is.
                if (ownerIndex != null) {
                    LibraryStacksKt.updateSelection(scrollState, items, letterState, focusState, ownerIndex.intValue(), Location.Letter);
                }
                break;
            }
            case 2:
                break;
            default: {
                // Guards against an action ordinal beyond the three handled above.
                throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
