/*
 * Value type for a selectable system, made of an id, a title and a folder-match flag, with
 * equality, hashing and text built over all three.
 */
package app.systems2;

import app.library.ComposeHelpers;
import app.animation3.LayoutModifiers;
import app.ui2.FocusRequesterFactory;

public final class SystemChoice {
    public String systemId;
    public String title;
    public boolean matchesFolder;

    public boolean equals(Object other) {
        if (this != other) {
            // systemId and title are dereferenced directly, so both must be non-null for equals
            // and hashCode to work.
            return (other instanceof SystemChoice) && this.systemId.equals(((SystemChoice) other).systemId) && this.title.equals(((SystemChoice) other).title) && this.matchesFolder == ((SystemChoice) other).matchesFolder;
        }
        return true;
    }

    public int hashCode() {
        // The systemId hash is multiplied by 31 and mixed with title, then the boolean's hash is
        // added.
        return Boolean.hashCode(this.matchesFolder) + LayoutModifiers.mixHash(this.systemId.hashCode() * 31, 31, this.title);
    }

    public String toString() {
        String str = this.systemId;
        String str2 = this.title;
        boolean z = this.matchesFolder;
        StringBuilder buildFiveParts = ComposeHelpers.buildFiveParts("JarnSystemChoice(id=", str, ", title=", str2, ", matchesFolder=");
        return FocusRequesterFactory.appendAndBuild(buildFiveParts, z, ")");
    }
}
