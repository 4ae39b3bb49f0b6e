/*
 * Matcher that accepts a char only when both wrapped matchers accept it, and consults the second
 * only after the first accepts. first and second are plain public fields that must be set before
 * matches runs, as CharMatcher.and does before it returns one.
 */
package app.splitter;

public final class AndMatcher extends CharMatcher {
    public CharMatcher first;
    public CharMatcher second;

    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }

    @Override // app.splitter.CharMatcher
    public final boolean matches(char c) {
        if (this.first.matches(c) && this.second.matches(c)) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CharMatcher.and(");
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(")");
        return sb.toString();
    }
}
