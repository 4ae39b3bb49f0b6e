/*
 * Result of resolving an action when a non-passive layer on the screen holds it back, carrying
 * that layer's dialog mode; two results are equal exactly when their modes are the same reference.
 */
package app.input;

public final class JarnInputBlocked implements BannerKind {
    public DialogType mode;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof JarnInputBlocked) {
                JarnInputBlocked blocked = (JarnInputBlocked) other;
                if (this.mode == blocked.mode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "Blocked(mode=" + this.mode + ")";
    }
}
