package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Callable that chooses one of two static DataSourceBitmapLoader methods by mode a, passing loader
 * b and c cast to the type that branch needs.
 */
public final class b_2 implements Callable {
    public final int a;
    public DataSourceBitmapLoader b;
    /**
     * Holds a byte array for mode 0 and a Uri for any other mode.
     */
    public Object c;

    public b_2(int i) {
        this.a = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.a) {
            case 0:
                return DataSourceBitmapLoader.a(this.b, (byte[]) this.c);
            default:
                return DataSourceBitmapLoader.c(this.b, (Uri) this.c);
        }
    }
}
