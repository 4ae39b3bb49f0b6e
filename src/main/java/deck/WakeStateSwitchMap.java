/*
 * Builds, once at class load, the lookup array that switches over WakeState read; each label is
 * stored inside its own try block, so a NoSuchFieldError leaves only that slot at 0, which matches
 * no case.
 */
package deck;

// Maps WakeState constants to the case labels used by switches over WakeState.
public abstract class WakeStateSwitchMap {
    public static final int[] $SwitchMap$nowplaying$WakeState;

    static {
        int[] mapping = new int[WakeState.values().length];
        try {
            WakeState constant = WakeState.Awake;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WakeState constant = WakeState.Awake;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WakeState constant = WakeState.Awake;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nowplaying$WakeState = mapping;
    }
}
