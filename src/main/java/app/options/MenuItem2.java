/*
 * Pairs a label's string resource id with the action run when that entry is chosen.
 */
package app.options;

import kotlin.jvm.functions.Function0;

public final class MenuItem2 {
    public final int labelRes;
    public final Function0 action;
    public MenuItem2(int i, Function0 action) {
        // A null action throws NullPointerException here instead of failing later on click.
        action.getClass();
        this.labelRes = i;
        this.action = action;
    }
}
