/*
 * Field-less DialogContent singleton; code refers to the shared INSTANCE.
 */
package app.setup;

public final class StateS extends DialogContent {
    public static final StateS INSTANCE = new StateS();
}
