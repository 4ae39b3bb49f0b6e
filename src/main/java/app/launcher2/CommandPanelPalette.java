/*
 * Mutable value holder for a light or dark set of colour roles, one raw int per role, with
 * field-by-field equality, hashing and a readable dump. Every field is public and non-final, so a
 * palette used as a map key or set element must not be changed afterwards, or its hash will stop
 * matching.
 */
package app.launcher2;

public final class CommandPanelPalette {
    /**
     * Colour fields below hold raw int values; nothing here checks their range or format.
     */
    public boolean isDark;
    public int bg;
    public int rail;
    public int surface;
    public int surfaceHigh;
    public int border;
    public int accent;
    public int accentSoft;
    public int accentFocused;
    public int onAccent;
    public int textPrimary;
    public int textSecondary;
    public int textTertiary;
    public int danger;
    public int success;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandPanelPalette)) {
            return false;
        }
        CommandPanelPalette other = (CommandPanelPalette) obj;
        // Two palettes are equal only when the dark flag and all fourteen colour ints match; a
        // null argument fails the instanceof check and returns false.
        return this.isDark == other.isDark &&
            this.bg == other.bg &&
            this.rail == other.rail &&
            this.surface == other.surface &&
            this.surfaceHigh == other.surfaceHigh &&
            this.border == other.border &&
            this.accent == other.accent &&
            this.accentSoft == other.accentSoft &&
            this.accentFocused == other.accentFocused &&
            this.onAccent == other.onAccent &&
            this.textPrimary == other.textPrimary &&
            this.textSecondary == other.textSecondary &&
            this.textTertiary == other.textTertiary &&
            this.danger == other.danger &&
            this.success == other.success;
    }

    @Override
    public final int hashCode() {
        // Folds the flag and then each colour in the same order as equals, multiplying by 31
        // before each addition so equal palettes hash alike; int overflow simply wraps.
        int result = Boolean.hashCode(this.isDark);
        result = 31 * result + Integer.hashCode(this.bg);
        result = 31 * result + Integer.hashCode(this.rail);
        result = 31 * result + Integer.hashCode(this.surface);
        result = 31 * result + Integer.hashCode(this.surfaceHigh);
        result = 31 * result + Integer.hashCode(this.border);
        result = 31 * result + Integer.hashCode(this.accent);
        result = 31 * result + Integer.hashCode(this.accentSoft);
        result = 31 * result + Integer.hashCode(this.accentFocused);
        result = 31 * result + Integer.hashCode(this.onAccent);
        result = 31 * result + Integer.hashCode(this.textPrimary);
        result = 31 * result + Integer.hashCode(this.textSecondary);
        result = 31 * result + Integer.hashCode(this.textTertiary);
        result = 31 * result + Integer.hashCode(this.danger);
        return 31 * result + Integer.hashCode(this.success);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, with colours printed as decimal ints.
        return "CommandPanelPalette(isDark=" + this.isDark +
               ", bg=" + this.bg +
               ", rail=" + this.rail +
               ", surface=" + this.surface +
               ", surfaceHigh=" + this.surfaceHigh +
               ", border=" + this.border +
               ", accent=" + this.accent +
               ", accentSoft=" + this.accentSoft +
               ", accentFocused=" + this.accentFocused +
               ", onAccent=" + this.onAccent +
               ", textPrimary=" + this.textPrimary +
               ", textSecondary=" + this.textSecondary +
               ", textTertiary=" + this.textTertiary +
               ", danger=" + this.danger +
               ", success=" + this.success + ")";
    }
}
