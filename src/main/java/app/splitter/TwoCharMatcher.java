package app.splitter;

/**
 * Matches either of two chars. fromString builds it for two-character strings.
 */
public final class TwoCharMatcher extends BaseCharMatcher {
    public char first;
    public char second;

    @Override // app.splitter.CharMatcher
    public final boolean matches(char c) {
        if (c != this.first && c != this.second) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.anyOf(\"");
        sb.append(CharMatcher.escape(this.first));
        sb.append(CharMatcher.escape(this.second));
        sb.append("\")");
        return sb.toString();
    }
}
