/*
 * Holds three app lists (pinned, all and hidden). Equality, hashing and the text form are all
 * built from the three lists, so two instances match only when each pair of lists holds the same
 * elements in the same order.
 */
package app.options;

import java.util.ArrayList;
import java.util.List;

import app.library.ComposeHelpers;

public final class AppSections {
    public ArrayList pinned;
    public List all;
    public List hidden;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSections)) {
            return false;
        }
        // All three fields must be non-null here, or equals throws; a null or non-AppSections
        // argument has already returned false.
        AppSections appSections = (AppSections) obj;
        return this.pinned.equals(appSections.pinned) && this.all.equals(appSections.all) && this.hidden.equals(appSections.hidden);
    }

    @Override
    public final int hashCode() {
        return this.hidden.hashCode() + ComposeHelpers.hashWithList(this.pinned.hashCode() * 31, 31, this.all);
    }

    @Override
    public final String toString() {
        ArrayList arrayList = this.pinned;
        List list = this.all;
        return "JarnAppSections(pinned=" + arrayList + ", all=" + list + ", hidden=" + this.hidden + ")";
    }
}
