/*
 * Sorts sources into three lists, scannable, covered and unreadable, which are compared, hashed
 * and printed as one value. None of the lists is set here. equals and hashCode throw
 * NullPointerException until all three are assigned, while toString prints null for an unset list.
 */
package app.esde2;

import java.util.ArrayList;

public final class SourceAccess {
    public ArrayList scannable;
    public ArrayList covered;
    public ArrayList unreadable;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceAccess)) {
            return false;
        }
        SourceAccess sourceAccess = (SourceAccess) obj;
        return scannable.equals(sourceAccess.scannable) && covered.equals(sourceAccess.covered) && unreadable.equals(sourceAccess.unreadable);
    }

    @Override
    public final int hashCode() {
        // Folds in scannable, then covered, then unreadable with multiplier 31. Since list hashes
        // depend on element order, reordering a list changes the result.
        return unreadable.hashCode() + ((covered.hashCode() + (scannable.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        ArrayList arrayList = scannable;
        ArrayList arrayList2 = covered;
        ArrayList arrayList3 = unreadable;
        StringBuilder sb = new StringBuilder("SourceAccess(scannable=");
        sb.append(arrayList);
        sb.append(", covered=");
        sb.append(arrayList2);
        sb.append(", unreadable=");
        sb.append(arrayList3);
        sb.append(")");
        return sb.toString();
    }
}
