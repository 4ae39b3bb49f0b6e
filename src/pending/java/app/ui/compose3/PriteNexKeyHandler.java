/*
 * Returns TRUE when it consumes a key-down and FALSE to let the key pass on. With no suggestions
 * showing, any of the four listed key codes passes "@" to the view model's queryState. With
 * suggestions showing, two of those codes move the highlight back and two move it forward, and key
 * code 96 passes the highlighted suggestion instead.
 */
package app.ui.compose3;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import animation.AndroidUtils;
import kotlin.jvm.functions.Function1;

import java.util.List;

import jr.brian.home.esde.ui.PriteNexResultsActivity;

/** Handles controller keys in the ROM search: moves through the suggestions and inserts the chosen one. */
public final class PriteNexKeyHandler implements Function1 {
    public PriteNexResultsActivity activity;
    public boolean showingSuggestions;
    public List suggestions;
    public MutableIntState highlightedIndex;

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.input.key.KeyEvent keyEvent = (androidx.compose.ui.input.key.KeyEvent) obj;
        KeyEvent event = keyEvent.unbox_impl();
        PriteNexResultsActivity activity = this.activity;
        boolean showingSuggestions = this.showingSuggestions;
        List suggestions = this.suggestions;
        MutableIntState highlightedIndex = this.highlightedIndex;
        int type = KeyEvent_androidKt.getType_ZmokQxo(event);
        KeyEventType.Companion companion = KeyEventType.Companion;
        // Key-up and other event types are never consumed.
        if (!KeyEventType.equals_impl0(type, companion.getKeyDown_CS__XNY())) {
            return Boolean.FALSE;
        }
        Boolean handled = Boolean.TRUE;
        // Checked before the suggestions branch, so these four keys reach the navigation switch
        // only while suggestions are showing.
        if (AndroidUtils.listOfAll(new Integer[]{102, 104, 103, 105}).contains(event.getKeyCode()) && !showingSuggestions) {
            int stable = PriteNexResultsActivity.$stable;
            String s = "@";
            activity.getViewModel().repository.queryState.i(null, s);
            return handled;
        }
        if (!showingSuggestions) {
            return Boolean.FALSE;
        }
        int lastIndex = AndroidUtils.getLastIndex(suggestions);
        int keyCode = event.getKeyCode();
        if (keyCode == 96) {
            int stable = PriteNexResultsActivity.$stable;
            int current = highlightedIndex.getIntValue();
            // An index of -1 or past the end of the list yields FALSE, letting the key through;
            // for example, with three suggestions only 0 to 2 are accepted.
            if(current < 0 || current >= suggestions.size()) {
                handled = Boolean.FALSE;
            } else {
                // A suggestion "abc" gives "@abc ", and the highlight is then cleared to -1.
                activity.getViewModel().repository.queryState.i(null, "@" + suggestions.get(current) + " ");
                highlightedIndex.setIntValue(-1);
            }
            return handled;
        }
        switch(keyCode) {
            // 102 has no body and falls through to 104, just as 103 falls through to 105.
            case 102: {
            }
            case 104: {
                int stable = PriteNexResultsActivity.$stable;
                // Moving back from -1 jumps to 0. Otherwise it steps down and stops at 0, so 3
                // becomes 2 and 0 stays 0.
                if(highlightedIndex.getIntValue() >= 0) {
                    int previous = highlightedIndex.getIntValue() - 1;
                    if(previous < 0) {
                        previous = 0;
                    }
                    highlightedIndex.setIntValue(previous);
                    return handled;
                }
                highlightedIndex.setIntValue(0);
                return handled;
            }
            case 103: {
            }
            case 105: {
                int stable = PriteNexResultsActivity.$stable;
                if(highlightedIndex.getIntValue() >= 0) {
                    int next = highlightedIndex.getIntValue() + 1;
                    // Stepping forward stops at the last index, so 4 stays 4 when the list has
                    // five items. From -1 it jumps to 0.
                    if(next > lastIndex) {
                        next = lastIndex;
                    }
                    highlightedIndex.setIntValue(next);
                    return handled;
                }
                highlightedIndex.setIntValue(0);
                return handled;
            }
        }
        // Any other key code is left for other handlers.
        return Boolean.FALSE;
    }
}
