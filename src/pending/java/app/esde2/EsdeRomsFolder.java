/*
 * Mutable value pairing a roms folder path with a flag saying whether the path came from settings.
 * Both fields drive equality, hashing and the text form.
 */
package app.esde2;

public final class EsdeRomsFolder {
    public String path;
    public boolean fromSettings;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EsdeRomsFolder)) {
            return false;
        }
        EsdeRomsFolder esdeRomsFolder = (EsdeRomsFolder) obj;
        // path must be non-null here and in hashCode, or both throw NullPointerException.
        return path.equals(esdeRomsFolder.path) && fromSettings == esdeRomsFolder.fromSettings;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(fromSettings) + (path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EsdeRomsFolder(path=" + path + ", fromSettings=" + fromSettings + ")";
    }
}
