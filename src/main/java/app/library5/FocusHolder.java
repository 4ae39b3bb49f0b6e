/*
 * A mutable holder grouping two focus requesters, an item list, a selected index state and a
 * drawer focus state; it has no behavior of its own.
 */
package app.library5;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.ArrayList;

public final class FocusHolder {
    public FocusRequester firstFocus;
    public FocusRequester lastFocus;
    public ArrayList items;
    public MutableIntState selectedIndex;
    public CardFileDrawerSpot focusState;
}
