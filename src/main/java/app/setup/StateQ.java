/*
 * Field-less DialogContent singleton; code refers to the shared INSTANCE.
 */
package app.setup;

public final class StateQ extends DialogContent {
    public static final StateQ INSTANCE = new StateQ();
}
