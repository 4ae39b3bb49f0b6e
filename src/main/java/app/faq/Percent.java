/*
 * A mutable PercentState carrying one float. Equality uses Float.compare, so NaN equals NaN and
 * 0.0f differs from -0.0f, unlike with the == operator.
 */
package app.faq;

public final class Percent implements PercentState {
    public float value;
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Percent)) {
            return false;
        }
        Percent percent = (Percent) obj;
        return Float.compare(this.value, percent.value) == 0;
    }
    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
    @Override
    public final String toString() {
        return "Percent(value=" + this.value + ")";
    }
}
