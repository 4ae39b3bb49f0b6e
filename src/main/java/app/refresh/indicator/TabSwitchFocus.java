/*
 * An immutable pair of flags compared by value; DEFAULT has both flags on.
 */
package app.refresh.indicator;

/**
 * Whether switching tabs moves focus for the shoulder buttons and for the D-pad.
 */
public final class TabSwitchFocus {

    public static final TabSwitchFocus DEFAULT = new TabSwitchFocus(true, true);

    public final boolean onShoulder;

    public final boolean onDpad;

    public TabSwitchFocus(final boolean shoulder, final boolean dpad) {
        this.onShoulder = shoulder;
        this.onDpad = dpad;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another TabSwitchFocus with the same two flags; any other type, or null,
        // gives false.
        return (other instanceof TabSwitchFocus) ? onShoulder == ((TabSwitchFocus) other).onShoulder && onDpad == ((TabSwitchFocus) other).onDpad : false;
    }

    public final int hashCode() {
        int result = Boolean.hashCode(onShoulder) * 31;
        // Uses the standard 31-based combination, so (true, false) and (false, true) hash
        // differently.
        return result += Boolean.hashCode(onDpad);
    }

    public final String toString() {
        return "JarnTabSwitchFocus(onShoulder=" + onShoulder + ", onDpad=" + onDpad + ")";
    }

}
