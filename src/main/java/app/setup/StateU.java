/*
 * Field-less DialogContent singleton; code refers to the shared INSTANCE.
 */
package app.setup;

public final class StateU extends DialogContent {
    public static final StateU INSTANCE = new StateU();
}
