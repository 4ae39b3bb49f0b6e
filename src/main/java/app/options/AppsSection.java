/*
 * Value holder for one keyed section of the apps list. Its equals, hashCode and toString all use
 * its four fields, so two sections with the same key, section type, title flag and equal app lists
 * compare equal.
 */
package app.options;

import app.nodes.ComposeHelpers;

import java.util.List;

public final class AppsSection implements ListKeyed {
    public String key;
    public SectionType section;
    public boolean showsTitle;
    public List apps;
    @Override
    public final String getKey() {
        return this.key;
    }
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // A null key or apps list on this object throws NullPointerException here, so both
            // must be set before the section is compared.
            if (!(other instanceof AppsSection) || !this.key.equals(((AppsSection) other).key) || this.section != ((AppsSection) other).section || this.showsTitle != ((AppsSection) other).showsTitle || !this.apps.equals(((AppsSection) other).apps)) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final int hashCode() {
        int result = this.key.hashCode();
        // key*31 plus the section hash is multiplied by 31 and passed with showsTitle to
        // combineBooleanHash; the apps hash is then added to that result.
        return this.apps.hashCode() + ComposeHelpers.combineBooleanHash((this.section.hashCode() + (result * 31)) * 31, 31, this.showsTitle);
    }
    @Override
    public final String toString() {
        String str = this.key;
        SectionType sectionType = this.section;
        boolean z = this.showsTitle;
        List list = this.apps;
        return "Apps(key=" + str + ", section=" + sectionType + ", showsTitle=" + z + ", apps=" + list + ")";
    }
}
