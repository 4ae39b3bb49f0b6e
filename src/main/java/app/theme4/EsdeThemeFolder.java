/*
 * Holds a theme folder's file, display name and current flag as an immutable value with
 * field-by-field equality.
 */
package app.theme4;

import java.io.File;

/** A theme folder, its display name, and whether it is the current one. */
public final class EsdeThemeFolder {
    public final File folder;
    public final String name;
    public final boolean isCurrent;

    public EsdeThemeFolder(File file, String str, boolean z) {
        this.folder = file;
        this.name = str;
        this.isCurrent = z;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("EsdeThemeFolder(folder=").append(this.folder).append(", name=").append(this.name).append(", isCurrent=");
        append.append(this.isCurrent);
        append.append(")");
        return append.toString();
    }

    @Override
    public final int hashCode() {
        // Combines folder, name and isCurrent with the usual 31 multiplier over the same fields
        // that equals compares, so equal entries hash alike.
        return Boolean.hashCode(this.isCurrent) + (this.folder.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EsdeThemeFolder)) {
            return false;
        }
        EsdeThemeFolder esdeThemeFolder = (EsdeThemeFolder) obj;
        // All three fields must match, so two entries for the same folder that differ only in
        // isCurrent are not equal.
        return this.folder.equals(esdeThemeFolder.folder) && this.name.equals(esdeThemeFolder.name) && this.isCurrent == esdeThemeFolder.isCurrent;
    }
}
