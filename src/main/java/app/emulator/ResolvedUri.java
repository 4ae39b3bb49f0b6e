/*
 * Holder for a resolved android.net.Uri. Equality and hash come only from uri, which must be
 * non-null for them to work. toString labels the value "Resolved(uri=...)" and appends the Uri's
 * own string form.
 */
package app.emulator;

import android.net.Uri;

public final class ResolvedUri {

    public Uri uri;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ResolvedUri && this.uri.equals(((ResolvedUri)other).uri);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        Uri uri = this.uri;
        StringBuilder sb2 = new StringBuilder("Resolved(uri=");
        sb2.append(uri);
        sb2.append(")");
        return sb2.toString();
    }
}
