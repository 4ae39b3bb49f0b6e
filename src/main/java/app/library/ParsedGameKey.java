/*
 * Value key naming a game by source id, system id and relative path. Two keys are equal only when
 * all three fields match, and hashCode mixes the same three fields so the class works as a key in
 * hash maps and sets.
 */
package app.library;

import app.animation3.LayoutModifiers;

public final class ParsedGameKey {
    public long sourceId;
    public String systemId;
    public String relativePath;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedGameKey)) {
            return false;
        }
        ParsedGameKey parsedGameKey = (ParsedGameKey) obj;
        if (this.sourceId != parsedGameKey.sourceId) {
            return false;
        }
        // systemId and relativePath must be non-null here and in hashCode, or these calls throw
        // NullPointerException.
        if (!this.systemId.equals(parsedGameKey.systemId)) {
            return false;
        }
        return this.relativePath.equals(parsedGameKey.relativePath);
    }

    public final int hashCode() {
        return this.relativePath.hashCode() + LayoutModifiers.hashCombine(Long.hashCode(this.sourceId) * 31, 31, this.systemId);
    }

    public final String toString() {
        long j = this.sourceId;
        String str = this.systemId;
        String str2 = this.relativePath;
        StringBuilder sb = new StringBuilder("ParsedGameKey(sourceId=");
        sb.append(j);
        sb.append(", systemId=");
        sb.append(str);
        sb.append(", relativePath=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }
}
