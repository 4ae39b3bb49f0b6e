/*
 * Singleton matcher that rejects every char and answers the CharMatcher scans with constants;
 * AnyMatcher is its negation.
 */
package app.splitter;

import app.library.EsdeImporter;

public final class NoneMatcher extends DescribedMatcher {
    public static final NoneMatcher NONE;

    static {
        NoneMatcher noneMatcher = new NoneMatcher();
        noneMatcher.description = "CharMatcher.none()";
        NONE = noneMatcher;
    }

    @Override // app.splitter.CharMatcher
    public final CharMatcher and(CharMatcher charMatcher) {
        // none AND m still matches nothing, so this matcher is returned after a null check on m.
        charMatcher.getClass();
        return this;
    }

    @Override // app.splitter.CharMatcher
    public final int indexIn(CharSequence charSequence) {
        charSequence.getClass();
        return -1;
    }

    @Override // app.splitter.CharMatcher
    public final int indexFrom(CharSequence charSequence, int i) {
        // The position is still checked before the constant -1 is returned.
        EsdeImporter.checkPositionIndex(i, charSequence.length());
        return -1;
    }

    @Override // app.splitter.CharMatcher
    public final boolean matches(char c) {
        return false;
    }

    @Override // app.splitter.CharMatcher
    public final boolean matchesAllOf(CharSequence charSequence) {
        // A matcher that accepts nothing can match all chars of a sequence only when the sequence
        // is empty.
        if (charSequence.length() == 0) {
            return true;
        }
        return false;
    }

    @Override // app.splitter.CharMatcher
    public final boolean matchesNoneOf(CharSequence charSequence) {
        charSequence.getClass();
        return true;
    }

    @Override // app.splitter.CharMatcher
    public final CharMatcher negate2() {
        return AnyMatcher.ANY;
    }
}
