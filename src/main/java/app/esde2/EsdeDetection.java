/*
 * Immutable value describing the result of looking for an installation. It records whether one was
 * found and whether file access is granted, plus counts of systems, games and favorites. Equality
 * compares all five fields.
 */
package app.esde2;

import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;

public final class EsdeDetection {
    public final boolean found;
    public final boolean hasFileAccess;
    public final int systems;
    public final int games;
    public final int favorites;

    /**
     * Watch the parameter order: systems comes second, before hasFileAccess, unlike the field
     * order.
     */
    public EsdeDetection(boolean found, int systems, boolean hasFileAccess, int games, int favorites) {
        this.found = found;
        this.hasFileAccess = hasFileAccess;
        this.systems = systems;
        this.games = games;
        this.favorites = favorites;
    }

    /**
     * Shorthand for a detection whose three counts are all zero.
     */
    public EsdeDetection(boolean found, boolean hasFileAccess) {
        this(found, 0, hasFileAccess, 0, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EsdeDetection)) {
            return false;
        }
        EsdeDetection esdeDetection = (EsdeDetection) obj;
        return found == esdeDetection.found && hasFileAccess == esdeDetection.hasFileAccess && systems == esdeDetection.systems && games == esdeDetection.games && favorites == esdeDetection.favorites;
    }

    @Override
    public final int hashCode() {
        // Starts from found's hash times 31, then the helpers mix in hasFileAccess, systems and
        // games in turn. Favorites' hash is added last, so objects that are equal by equals get
        // the same hash.
        int hash = ComposeHelpers.combineBooleanHash(Boolean.hashCode(found) * 31, 31, hasFileAccess);
        hash = LayoutModifiers.combineIntHash(systems, hash, 31);
        hash = LayoutModifiers.combineIntHash(games, hash, 31);
        return Integer.hashCode(favorites) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EsdeDetection(found=");
        sb.append(found);
        sb.append(", hasFileAccess=");
        sb.append(hasFileAccess);
        sb.append(", systems=");
        // Appends the systems count, the games label and count, and the favorites label. The
        // favorites value and the closing parenthesis are added on the next line.
        LayoutModifiers.appendFourParts(sb, systems, ", games=", games, ", favorites=");
        return LayoutModifiers.appendIntString(sb, favorites, ")");
    }
}
