package app.esde;

/**
 * Result of an ES-DE collection import.
 * 
 * @property collectionsFound Number of collections found
 * @property collectionsCreated Number of collections created
 * @property gamesMatched Number of games matched
 * @property gamesAdded Number of games added to collections
 * @property gamesNotFound Number of games not found
 */
public final class EsdeCollectionImportResult {
    public final int collectionsFound;
    public final int collectionsCreated;
    public final int gamesMatched;
    public final int gamesAdded;
    public final int gamesNotFound;

    public EsdeCollectionImportResult(int collectionsFound, int collectionsCreated, int gamesMatched, int gamesAdded, int gamesNotFound) {
        this.collectionsFound = collectionsFound;
        this.collectionsCreated = collectionsCreated;
        this.gamesMatched = gamesMatched;
        this.gamesAdded = gamesAdded;
        this.gamesNotFound = gamesNotFound;
    }

    /** An import that found nothing. */
    public EsdeCollectionImportResult() {
        this(0, 0, 0, 0, 0);
    }

    // Each set bit of defaultsMask zeroes the matching count; collectionsFound is otherwise 1, gamesNotFound always 0.
    public EsdeCollectionImportResult(int collectionsCreated, int gamesMatched, int gamesAdded, int defaultsMask) {
        // Example: (2, 5, 3, 6) sets bits 2 and 4, so created and matched become 0, giving found
        // 1, created 0, matched 0, added 3, notFound 0.
        this((defaultsMask & 1) != 0 ? 0 : 1, (defaultsMask & 2) != 0 ? 0 : collectionsCreated, (defaultsMask & 4) != 0 ? 0 : gamesMatched, (defaultsMask & 8) != 0 ? 0 : gamesAdded, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EsdeCollectionImportResult)) {
            return false;
        }
        EsdeCollectionImportResult that = (EsdeCollectionImportResult) other;
        // All five counts take part, so two results are equal only when every count matches.
        if (collectionsFound != that.collectionsFound) {
            return false;
        }
        if (collectionsCreated != that.collectionsCreated) {
            return false;
        }
        if (gamesMatched != that.gamesMatched) {
            return false;
        }
        if (gamesAdded != that.gamesAdded) {
            return false;
        }
        return gamesNotFound == that.gamesNotFound;
    }

    @Override
    public final int hashCode() {
        // Each count is folded in with factor 31 in the same order equals checks them, so equal
        // results share a hash. For example, (1,0,0,0,0) hashes to 31^4 = 923521.
        int result = Integer.hashCode(collectionsFound);
        result = result * 31 + Integer.hashCode(collectionsCreated);
        result = result * 31 + Integer.hashCode(gamesMatched);
        result = result * 31 + Integer.hashCode(gamesAdded);
        return result * 31 + Integer.hashCode(gamesNotFound);
    }

    @Override
    public final String toString() {
        return "EsdeCollectionImportResult(collectionsFound=" + collectionsFound + ", collectionsCreated=" + collectionsCreated + ", gamesMatched=" + gamesMatched + ", gamesAdded=" + gamesAdded + ", gamesNotFound=" + gamesNotFound + ")";
    }
}
