/*
 * Mutable DialogContent that pairs a PathErrorType with a path string, and compares, hashes and
 * prints by both fields.
 */
package app.setup;

public final class Warning extends DialogContent {
    public PathErrorType type;
    public String path;

    public Warning(PathErrorType type, String path) {
        this.type = type;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Warning) {
                Warning warning = (Warning) obj;
                // type is compared by identity, while path is compared by content and must be
                // non-null.
                return this.type == warning.type && this.path.equals(warning.path);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.type.hashCode() * 31;
        return this.path.hashCode() + hash;
    }

    @Override
    public final String toString() {
        PathErrorType type = this.type;
        String path = this.path;
        return "Warning(type=" + type + ", path=" + path + ")";
    }

    /**
     * Leaves type and path null, so set both before calling equals or hashCode, which dereference
     * them.
     */
    public Warning() {}
}
