/*
 * Field-less DialogContent singleton; code refers to the shared INSTANCE.
 */
package app.setup;

public final class StateY extends DialogContent {
    public static final StateY INSTANCE = new StateY();
}
