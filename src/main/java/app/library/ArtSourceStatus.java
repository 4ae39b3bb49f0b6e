/*
 * Value object describing one art source: whether it is available and how many files it holds.
 * Equality, hashing and text output all use these three fields.
 */
package app.library;

import app.launcher2.GameRecord;
import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class ArtSourceStatus {
    public GameRecord source;
    public boolean isAvailable;
    public int fileCount;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ArtSourceStatus) {
            ArtSourceStatus artSourceStatus = (ArtSourceStatus) obj;
            return this.source == artSourceStatus.source && this.isAvailable == artSourceStatus.isAvailable && this.fileCount == artSourceStatus.fileCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // source must be non-null here, since its hashCode is called directly. The fileCount hash
        // is added to the combined hash of source and isAvailable.
        return Integer.hashCode(this.fileCount) + ComposeHelpers.combineBooleanHash(this.source.hashCode() * 31, 31, this.isAvailable);
    }

    @Override
    public final String toString() {
        GameRecord source = this.source;
        boolean available = this.isAvailable;
        int count = this.fileCount;
        StringBuilder builder = new StringBuilder("ArtSourceStatus(source=");
        builder.append(source);
        builder.append(", isAvailable=");
        builder.append(available);
        builder.append(", fileCount=");
        // FocusRequesterFactory.appendSuffix adds the count and the closing parenthesis, and its
        // return value is the finished text.
        return FocusRequesterFactory.appendSuffix(builder, count, ")");
    }
}
