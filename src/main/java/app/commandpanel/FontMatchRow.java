/*
 * Value pair of a font availability and an enabled flag, compared and hashed on both fields.
 */
package app.commandpanel;

public final class FontMatchRow {
    public FontAvailability availability;
    public boolean enabled;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FontMatchRow) {
            FontMatchRow other = (FontMatchRow) obj;
            // availability must be non-null, or equals throws NullPointerException.
            if (this.availability.equals(other.availability) && this.enabled == other.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: the availability hash times 31, plus the
        // boolean hash.
        int hashCode = this.availability.hashCode() * 31;
        return Boolean.hashCode(this.enabled) + hashCode;
    }

    @Override
    public final String toString() {
        return "JarnFontMatchRow(availability=" + this.availability + ", enabled=" + this.enabled + ")";
    }
}
