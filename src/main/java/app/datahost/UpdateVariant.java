/*
 * Mutable record of one downloadable update file: its name, URL, size and two flags. Equality
 * covers all five fields, and hashCode folds in the same five, so equal variants hash alike.
 */
package app.datahost;

/** Update file choice. */
public final class UpdateVariant {

    /** File name. */
    public String fileName;
    /** Download URL. */
    public String downloadUrl;
    /** File size. */
    public long sizeBytes;
    /** Whether this is the hidden variant. */
    public boolean isHidden;
    /** Whether this variant matches the install. */
    public boolean matchesInstall;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateVariant)) return false;

        final UpdateVariant that = (UpdateVariant) other;
        // fileName and downloadUrl must be non-null here and in hashCode, because both are
        // dereferenced.
        if (!this.fileName.equals(that.fileName)) return false;
        if (!this.downloadUrl.equals(that.downloadUrl)) return false;
        if (this.sizeBytes != that.sizeBytes) return false;
        if (this.isHidden != that.isHidden) return false;
        return this.matchesInstall == that.matchesInstall;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. Boolean.hashCode gives 1231
        // for true and 1237 for false, so the two flags still change the result in the last two
        // steps.
        int value = this.fileName.hashCode();
        value = value * 31 + this.downloadUrl.hashCode();
        value = value * 31 + Long.hashCode(this.sizeBytes);
        value = value * 31 + Boolean.hashCode(this.isHidden);
        value = value * 31 + Boolean.hashCode(this.matchesInstall);
        return value;
    }

    @Override
    public final String toString() {
        return "JarnUpdateVariant(fileName=" + this.fileName
            + ", downloadUrl=" + this.downloadUrl
            + ", sizeBytes=" + this.sizeBytes
            + ", isHidden=" + this.isHidden
            + ", matchesInstall=" + this.matchesInstall + ")";
    }
}
