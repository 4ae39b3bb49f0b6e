/*
 * Bundles two MutableState fields, visibleState and titleState, so they can be shared.
 */
package app.library5;

import androidx.compose.runtime.MutableState;

public final class StatePair {
    public MutableState visibleState;
    public MutableState titleState;
}
