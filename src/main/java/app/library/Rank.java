/*
 * Sort key with five fields that orders ranks through five property getter functions taken in
 * turn, each breaking the ties left by the one before. equals and hashCode use the five fields
 * directly, and toString prints them.
 */
package app.library;

import app.animation3.LayoutModifiers;
import kotlin.jvm.functions.Function1;
import brirevan.helpers.HomeUtils;

public final class Rank implements Comparable {
    public int ordinal;
    public int root;
    public int tier;
    public String fileName;
    public int layout;

    public final int compareRanks(Rank rank) {
        int compare;
        rank.getClass();
        // Lexicographic order: the first function whose values differ decides the result. Two
        // ranks that tie on the first function but give 1 and 2 on the second compare negative
        // without the rest being consulted. The array is rebuilt on every call.
        Function1[] function1Array = new Function1[]{RootProperty.INSTANCE.getROOT(), LayoutProperty.INSTANCE.getLAYOUT(), TierProperty.INSTANCE.getTIER(), OrdinalPropertyKt.getOrdinalProperty(), FileNamePropertyKt.getFileNameProperty()};
        int i = 0;
        while (true) {
            if (i < 5) {
                Function1 function1 = function1Array[i];
                compare = HomeUtils.compareNullable((Comparable) function1.invoke(this), (Comparable) function1.invoke(rank));
                if (compare != 0) {
                    break;
                }
                i++;
            } else {
                // All five values tied, so the ranks compare equal.
                compare = 0;
                break;
            }
        }
        return compare;
    }

    public final int compareTo(Object obj) {
        return compareRanks((Rank) obj);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rank)) {
            return false;
        }
        Rank rank = (Rank) obj;
        if (this.root != rank.root) {
            return false;
        }
        if (this.layout != rank.layout) {
            return false;
        }
        if (this.tier != rank.tier) {
            return false;
        }
        if (this.ordinal != rank.ordinal) {
            return false;
        }
        return this.fileName.equals(rank.fileName);
    }

    public final int hashCode() {
        // Folds root, layout, tier and ordinal in that order through hashCombineInts, then adds
        // the file name's hash; fileName must be non-null, as in equals.
        int hash = Integer.hashCode(this.root) * 31;
        int hash2 = LayoutModifiers.hashCombineInts(this.layout, hash, 31);
        int hash3 = LayoutModifiers.hashCombineInts(this.tier, hash2, 31);
        int hash4 = LayoutModifiers.hashCombineInts(this.ordinal, hash3, 31);
        return this.fileName.hashCode() + hash4;
    }

    public final String toString() {
        int i = this.root;
        int i2 = this.layout;
        int i3 = this.tier;
        int i4 = this.ordinal;
        String str = this.fileName;
        StringBuilder newBuilderWithInts = app.nodes.ComposeHelpers.newBuilderWithInts("Rank(root=", i, ", layout=", i2, ", tier=");
        // appendFourParts adds the tier value, ", ordinal=", the ordinal and ", fileName=";
        // appendTwoStrings then closes with the name and ")".
        ComposeHelpers.appendFourParts(newBuilderWithInts, i3, ", ordinal=", i4, ", fileName=");
        return ComposeHelpers.appendTwoStrings(newBuilderWithInts, str, ")");
    }
}
