/*
 * Holds the two themes in use, one for systems and one for games, and decides whose colors apply.
 * findActiveSpec scans the pair in that order, stops at the first entry whose getOwnColors is
 * true, and follows that entry's theme, spec and tokens down to the colors. equals, hashCode and
 * toString treat the pair as a value compared field by field.
 */
package app.filecache;

import java.util.Iterator;

import app.library5.LibraryBuiltInTheme;
import app.theme5.JarnThemeSpec;
import app.theme5.ThemeColors;
import app.theme5.ThemeTokens;
import app.util2.CommonUtils;

/**
 * The themes in use: one for [systems], one for [games].
 */
public final class ActiveTheme {
    public JarnThemeEntry systems;
    public JarnThemeEntry games;

    /** The colors of the first theme, systems then games, that has its own
     * colors — null when none does or its spec carries no colors. */
    public final ThemeColors findActiveSpec() {
        final Iterator iterator = CommonUtils.listOfArray(new JarnThemeEntry[]{systems, games}).iterator();

        JarnThemeEntry entry;
        // The loop leaves entry null only when the list runs out; otherwise entry is the first one
        // with its own colors.
        do {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }

            entry = (JarnThemeEntry) iterator.next();
        } while (!entry.getOwnColors());

        // Once an entry is picked, a null theme, spec or tokens gives null and the later entry is
        // not tried. For example, systems with own colors but no spec gives null even when games
        // has colors.
        if (entry != null) {
            final LibraryBuiltInTheme preset = entry.getTheme();
            if (preset != null) {
                final JarnThemeSpec spec = preset.getSpec();
                if (spec != null) {
                    final ThemeTokens tokens = spec.tokens;
                    if (tokens != null) {
                        return tokens.colors;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ActiveTheme)) {
            return false;
        }

        final ActiveTheme other = (ActiveTheme) obj;

        if (!systems.equals(other.systems)) {
            return false;
        }

        return games.equals(other.games);
    }

    @Override
    public final int hashCode() {
        int result = systems.hashCode();
        result = 31 * result + games.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        final JarnThemeEntry systems = this.systems;
        final JarnThemeEntry games = this.games;

        return "JarnActiveTheme(systems=" + systems + ", games=" + games + ")";
    }
}
