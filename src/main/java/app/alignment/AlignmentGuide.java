/*
 * Value type pairing an alignment type with a float position; equals and hashCode both use the two
 * fields, so equal guides match each other in hash-based sets and maps.
 */
package app.alignment;

import app.jingle.model.AlignmentType;

public final class AlignmentGuide {
    public AlignmentType type;
    public float position;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlignmentGuide)) return false;
        AlignmentGuide that = (AlignmentGuide) o;
        // Float.compare treats NaN as equal to itself, which keeps equals consistent with
        // Float.hashCode.
        return type == that.type && Float.compare(position, that.position) == 0;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 31 * result + Float.hashCode(position);
        return result;
    }

    @Override
    public final String toString() {
        return "AlignmentGuide(type=" + type + ", position=" + position + ")";
    }
}
