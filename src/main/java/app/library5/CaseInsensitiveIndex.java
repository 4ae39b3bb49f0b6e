package app.library5;

import java.lang.invoke.VarHandle;
import java.util.Comparator;
import app.settings2.SortComparator;

public abstract class CaseInsensitiveIndex {
    public static final SortComparator caseInsensitiveSet;

    static {
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        comparator.getClass();
        SortComparator sortComparator = new SortComparator(2);
        sortComparator.comparator = comparator;
        // Orders the comparator store before the comparator is published through the static field.
        VarHandle.storeStoreFence();
        caseInsensitiveSet = sortComparator;
    }
}
