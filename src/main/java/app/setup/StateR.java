/*
 * Field-less DialogContent singleton; code refers to the shared INSTANCE.
 */
package app.setup;

public final class StateR extends DialogContent {
    public static final StateR INSTANCE = new StateR();
}
