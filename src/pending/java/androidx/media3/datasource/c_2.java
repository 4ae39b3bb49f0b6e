package androidx.media3.datasource;

import java.util.Map;

import com.google.common.base.Predicate;

/**
 * Predicate whose mode b selects among three static tests. Modes 0 and 1 use
 * NullFilteringHeadersMap on a map entry or a string, and any other mode uses HttpDataSource.
 */
public final class c_2 implements Predicate {
    public final int b;

    public c_2(int i) {
        this.b = i;
    }

    @Override // Predicate
    public final boolean apply(Object obj) {
        switch (this.b) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) obj);
            // Every mode above 1 reaches this branch, so the input must then be a String.
            default:
                return HttpDataSource.a((String) obj);
        }
    }
}
