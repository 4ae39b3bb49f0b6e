/*
 * Pairs an ItemHolder lane with its mutable visibleState.
 */
package app.library5;

import androidx.compose.runtime.MutableState;
import app.options.ItemHolder;

public final class StateHolder5 {
    public ItemHolder lane;
    public MutableState visibleState;
}
