/*
 * Singleton matcher that accepts every char, with the generic CharMatcher scans replaced by
 * constant-time answers that follow from that. It pairs with NoneMatcher, since negating either
 * one yields the other.
 */
package app.splitter;

import app.library.EsdeImporter;

public final class AnyMatcher extends DescribedMatcher {
    public static final AnyMatcher ANY;

    static {
        AnyMatcher anyMatcher = new AnyMatcher();
        anyMatcher.description = "CharMatcher.any()";
        ANY = anyMatcher;
    }

    @Override // app.splitter.CharMatcher
    public final CharMatcher and(CharMatcher charMatcher) {
        // any AND m matches exactly what m matches, so the argument itself is returned after a
        // null check.
        charMatcher.getClass();
        return charMatcher;
    }

    @Override // app.splitter.CharMatcher
    public final int indexIn(CharSequence charSequence) {
        // The first char always matches, so the answer is 0 unless the sequence has no chars.
        if (charSequence.length() == 0) {
            return -1;
        }
        return 0;
    }

    @Override // app.splitter.CharMatcher
    public final int indexFrom(CharSequence charSequence, int i) {
        int length = charSequence.length();
        EsdeImporter.checkPositionIndex(i, length);
        // Index i itself matches unless it sits at the end; for example, length 3 and i 3 give -1.
        if (i == length) {
            return -1;
        }
        return i;
    }

    @Override // app.splitter.CharMatcher
    public final boolean matches(char c) {
        return true;
    }

    @Override // app.splitter.CharMatcher
    public final boolean matchesAllOf(CharSequence charSequence) {
        // Only the null check remains, because every char, and every empty sequence, passes.
        charSequence.getClass();
        return true;
    }

    @Override // app.splitter.CharMatcher
    public final boolean matchesNoneOf(CharSequence charSequence) {
        if (charSequence.length() == 0) {
            return true;
        }
        return false;
    }

    @Override // app.splitter.CharMatcher
    public final CharMatcher negate2() {
        return NoneMatcher.NONE;
    }
}
