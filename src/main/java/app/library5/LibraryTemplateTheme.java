/*
 * Holds one library template theme as a value object made of a string id, two int resource ids and
 * a JarnThemeSpec, with equality, hash and printed form covering all four fields.
 */
package app.library5;

import app.library.ComposeHelpers;
import app.animation3.LayoutModifiers;
import app.theme5.JarnThemeSpec;

public final class LibraryTemplateTheme {
    public String id;
    public int nameRes;
    public int blurbRes;
    public JarnThemeSpec spec;

    static {
        // Reading the companion forces JarnThemeSpec's class initialization when this class loads.
        JarnThemeSpec.Companion companion = JarnThemeSpec.Companion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LibraryTemplateTheme) {
                LibraryTemplateTheme libraryTemplateTheme = (LibraryTemplateTheme) obj;
                // id and spec are compared with equals, so a null id or spec on this side throws;
                // the two resource ints are compared directly.
                return this.id.equals(libraryTemplateTheme.id) && this.nameRes == libraryTemplateTheme.nameRes && this.blurbRes == libraryTemplateTheme.blurbRes && this.spec.equals(libraryTemplateTheme.spec);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode();
        // Starts from id's hash times 31, passes it through LayoutModifiers.mixHash with nameRes
        // and then with blurbRes (31 each time), and adds spec's hash last, so every field affects
        // the result.
        return this.spec.hashCode() + LayoutModifiers.mixHash(this.blurbRes, LayoutModifiers.mixHash(this.nameRes, hashCode * 31, 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        int i = this.nameRes;
        int i2 = this.blurbRes;
        JarnThemeSpec themeSpec = this.spec;
        // The helper gets the opening label, the id, nameRes and the next labels; blurbRes, spec
        // and the closing parenthesis are appended afterwards.
        StringBuilder w = ComposeHelpers.buildFourParts(i, "LibraryTemplateTheme(id=", str, ", nameRes=", ", blurbRes=");
        w.append(i2);
        w.append(", spec=");
        w.append(themeSpec);
        w.append(")");
        return w.toString();
    }
}
