package androidx.media3.datasource;

import s5.y_2;

/**
 * Each get calls DataSourceBitmapLoader.b afresh; the result is not cached here.
 */
public final class a_2 implements y_2 {
    @Override // s5.y_2
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
