package app.theme;

import app.library3.ArtKind;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads the scraper media kinds that the settings store by name.
 */
public final class ChipResult {
    private ChipResult() {
    }

    /**
     * The kinds named in names, in the kinds' own order; a name that is no kind is dropped.
     */
    public static Set<ArtKind> toSet(Set<String> names) {
        Set<ArtKind> kinds = new LinkedHashSet<>();
        for (ArtKind kind : ArtKind.getEntries()) {
            if (names.contains(kind.name())) {
                kinds.add(kind);
            }
        }
        return kinds;
    }
}
