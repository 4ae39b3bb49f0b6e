/*
 * Plain holder grouping three Compose MutableState references, with no logic of its own.
 */
package app.theme3;

import androidx.compose.runtime.MutableState;

public final class ThemeStateHolder {
    public MutableState first;
    public MutableState second;
    public MutableState third;
}
