/*
 * Computes the delegate's value on the first get and caches it, using the volatile delegate field
 * itself as the flag: once the value is stored, delegate is replaced by the UNINITIALIZED
 * sentinel.
 */
package app.splitter;

public final class DoubleCheckedSupplier implements Supplier {
    public static final androidx.media3.exoplayer.analytics.y_2 UNINITIALIZED = new androidx.media3.exoplayer.analytics.y_2(1);
    public Object lock = new Object();
    public volatile Supplier delegate;
    public Object value;

    @Override
    public final Object get() {
        Supplier supplier = this.delegate;
        androidx.media3.exoplayer.analytics.y_2 uninitialized = UNINITIALIZED;
        if (supplier != uninitialized) {
            synchronized (this.lock) {
                // Rechecked under the lock so only one caller runs the delegate. value is stored
                // before the volatile write of the sentinel, so a reader that sees the sentinel
                // also sees value.
                if (this.delegate != uninitialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = uninitialized;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        Object supplier = this.delegate;
        // Once the value has been computed, the text shows the cached value in place of the
        // delegate.
        if (supplier == UNINITIALIZED) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb2 = new StringBuilder("<supplier that returned ");
            sb2.append(valueOf);
            sb2.append(">");
            supplier = sb2.toString();
        }
        sb.append(supplier);
        sb.append(")");
        return sb.toString();
    }
}
