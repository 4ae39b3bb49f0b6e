/*
 * Computes the delegate's value once, on the first get, and returns the cached value afterwards,
 * using double-checked locking on the volatile initialized flag.
 */
package app.splitter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public transient Object lock = new Object();
    public Supplier delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                // Rechecked under the lock so that concurrent first callers run the delegate only
                // once. value is written before the volatile flag, so any reader that sees true
                // also sees value.
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Transient fields come back unset after deserialization, so a new lock is made here.
        // initialized is also false at that point, so the next get calls the delegate again.
        this.lock = new Object();
    }

    @Override
    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb2 = new StringBuilder("<supplier that returned ");
            sb2.append(valueOf);
            sb2.append(">");
            obj = sb2.toString();
        } else {
            obj = this.delegate;
        }
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
