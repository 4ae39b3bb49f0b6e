/*
 * Holds Compose state for key navigation and lets onKeyEvent turn one key code into changes of it.
 * While expanded, up and down cycle selectedOption through items, and right or confirm leave that
 * mode. Otherwise up and down move focusedIndex within the entry count, left and right change
 * rowCount, and confirm increments columnCount. Back enters expanded mode, or calls onActivate
 * when already in it. Each handled key returns true, and focus returns to 0 whenever the mode
 * changes.
 */
package app.ui.settings;

import android.view.KeyEvent;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.state.StateHelpers;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * State holder for keyboard navigation in settings.
 */
public final class KeyNavState {
    public MutableState expanded;
    public MutableState selectedOption;
    public MutableIntState focusedIndex;
    public MutableIntState columnCount;
    public MutableIntState rowCount;
    public List<?> items;
    public MutableIntState itemCount;

    public final boolean isExpanded() {
        return (Boolean) this.expanded.getValue();
    }

    public final Enum getSelectedOption() {
        return (Enum) this.selectedOption.getValue();
    }

    /**
     * entryCount bounds focus outside expanded mode and must be above 0 for right or confirm to
     * leave expanded mode. onActivate runs only for back while expanded.
     */
    public final boolean onKeyEvent(int keyCode, int entryCount, Function0 onActivate) {
        MutableState selected = this.selectedOption;
        IntState count = this.itemCount;
        MutableState expandedState = this.expanded;
        IntState focused = this.focusedIndex;
        MutableIntState rows = this.rowCount;
        MutableIntState columns = this.columnCount;
        List<?> list = this.items;
        onActivate.getClass();
        // Back key or gamepad B button
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B) {
            if (isExpanded()) {
                onActivate.invoke();
            } else {
                expandedState.setValue(Boolean.TRUE);
                setFocusedIndex(0);
            }
            return true;
        }
        switch (keyCode) {
            // D-pad up
            case KeyEvent.KEYCODE_DPAD_UP:
                if (isExpanded()) {
                    int previous = list.indexOf(getSelectedOption()) - 1;
                    // Adding size first keeps the index non-negative: with 3 items and the first
                    // selected, previous is -1 and (3 - 1) % 3 = 2, which is the last item.
                    selected.setValue((Enum) list.get((list.size() + previous) % list.size()));
                    setFocusedIndex(0);
                } else {
                    int up = focused.getIntValue() - 1;
                    setFocusedIndex(up >= 0 ? up : 0);
                }
                return true;
            // D-pad down
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (isExpanded()) {
                    // Wraps forward: the last item goes to index 0, and an option not in items
                    // (indexOf -1) also lands on 0.
                    selected.setValue((Enum) list.get((list.indexOf(getSelectedOption()) + 1) % list.size()));
                    setFocusedIndex(0);
                } else {
                    // With no entries the bound is clamped to 0, so focus stays at 0 instead of
                    // -1.
                    int last = entryCount - 1;
                    if (last < 0) {
                        last = 0;
                    }
                    int down = focused.getIntValue() + 1;
                    setFocusedIndex(down <= last ? down : last);
                }
                return true;
            // D-pad left
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (!isExpanded()) {
                    if (!isExpanded() && count.getIntValue() > 0) {
                        // While itemCount is positive, left lowers rowCount with no floor here.
                        // With itemCount 0 it enters expanded mode instead.
                        rows.setIntValue(rows.getIntValue() - 1);
                        return true;
                    }
                    expandedState.setValue(Boolean.TRUE);
                    setFocusedIndex(0);
                }
                return true;
            // D-pad right
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isExpanded()) {
                    // Needs at least one entry to focus; otherwise the key is consumed and nothing
                    // changes.
                    if (entryCount > 0) {
                        expandedState.setValue(Boolean.FALSE);
                        setFocusedIndex(0);
                    }
                    return true;
                }
                if (!isExpanded() && count.getIntValue() > 0) {
                    StateHelpers.add(rows, 1);
                }
                return true;
            // D-pad center, enter or gamepad A button
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
                if (!isExpanded()) {
                    StateHelpers.add(columns, 1);
                    return true;
                }
                if (entryCount > 0) {
                    expandedState.setValue(Boolean.FALSE);
                    setFocusedIndex(0);
                }
                return true;
            default:
                return false;
        }
    }

    public final void setFocusedIndex(int index) {
        this.focusedIndex.setIntValue(index);
    }
}
