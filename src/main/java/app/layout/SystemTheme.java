/*
 * Value type tying one system reference to its views keyed by import target, with equality and
 * hashing over both fields.
 */
package app.layout;

import java.util.LinkedHashMap;

public final class SystemTheme {

    public SystemRef system;
    public LinkedHashMap<ImportTarget, EsdeViewModel> views;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SystemTheme) {
                SystemTheme other = (SystemTheme) obj;
                // Both fields must be set before equals or hashCode runs. Views compare as maps,
                // so entry order doesn't affect equality.
                if (!system.equals(other.system) || !views.equals(other.views)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return views.hashCode() + (system.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EsdeSystemTheme(system=" + system + ", views=" + views + ")";
    }
}
