/*
 * Orders integers by their distance from the mutable anchor field, and passes both distances to
 * HomeUtils.compareNullable. Kind 0 uses the raw values. For example, with anchor 3, the values 1
 * and 7 give distances 2 and 4, so 1 sorts first.
 */
package app.library5;

import brirevan.helpers.HomeUtils;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    public final int kind;

    public DistanceComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Number number = (Number) obj;
                return HomeUtils.compareNullable(Math.abs(number.intValue() - this.anchor), Math.abs(((Number) obj2).intValue() - this.anchor));
            default:
                // Other kinds compare the value modulo 6. For example, 13 gives 1, a distance of 2
                // from anchor 3. Java's % keeps the sign, so -1 stays -1.
                int column = ((Number) obj).intValue() % 6;
                int anchor = this.anchor;
                Number other = (Number) obj2;
                return HomeUtils.compareNullable(Math.abs(column - anchor), Math.abs((other.intValue() % 6) - anchor));
        }
    }

    /**
     * Set anchor before sorting. Changing it during a sort breaks the consistency that Comparator
     * requires.
     */
    public int anchor;
}
