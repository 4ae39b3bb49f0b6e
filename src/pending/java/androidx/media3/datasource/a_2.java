package androidx.media3.datasource;

import com.google.common.base.Supplier;

/**
 * Stateless Supplier whose every get returns the result of a static DataSourceBitmapLoader method.
 */
public final class a_2 implements Supplier {
    @Override // Supplier
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
