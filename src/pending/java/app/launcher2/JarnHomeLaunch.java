/*
 * Mutable pair of a window value and a display id, equal when both match.
 */
package app.launcher2;

public final class JarnHomeLaunch {
    public ArtChooserWidgets window;
    public int displayId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean isLaunch = obj instanceof JarnHomeLaunch;
        if (!isLaunch) {
            return false;
        } else {
            JarnHomeLaunch other = (JarnHomeLaunch) obj;
            // The window is compared by identity rather than equals, while hashCode calls its
            // hashCode; a null window makes hashCode throw NullPointerException.
            return this.window == other.window && this.displayId == other.displayId;
        }
    }

    @Override
    public final int hashCode() {
        return 31 * this.window.hashCode() + Integer.hashCode(this.displayId);
    }

    @Override
    public final String toString() {
        ArtChooserWidgets window = this.window;
        int displayId = this.displayId;
        return "JarnHomeLaunch(window=" + window + ", displayId=" + displayId + ")";
    }
}
