/*
 * Base of the char-matching predicates: subclasses supply matches(char), and the scans here
 * (indexIn, indexFrom, matchesAllOf, matchesNoneOf) are built on it, though subclasses may
 * override them with shortcuts. fromString picks a matcher class to fit the number of chars, and
 * and and negate2 compose matchers into AndMatcher or negating CharSetMatcher wrappers. Each
 * matcher built here gets its fields set after construction and then a store-store fence before it
 * is returned.
 */
package app.splitter;

import app.library.EsdeImporter;

import java.lang.invoke.VarHandle;
import java.util.Arrays;

public abstract class CharMatcher implements ObjectPredicate {
    // Formats a char as a \\uXXXX escape.
    public static String escape(char c) {
        char[] chars = {'\\', 'u', 0, 0, 0, 0};
        for (int i = 0; i < 4; i++) {
            chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(chars);
    }

    public static CharMatcher fromString(String string) {
        int length = string.length();
        // Chooses by length: none for empty, an is-matcher (mode 0) for one char, TwoCharMatcher
        // for two, and otherwise a sorted-array set matcher.
        if (length == 0) {
            return NoneMatcher.NONE;
        }
        if (length == 1) {
            char charAt = string.charAt(0);
            SingleCharMatcher singleCharMatcher = new SingleCharMatcher(0);
            singleCharMatcher.character = charAt;
            // The fence keeps the store to the character field ordered before any later store that
            // publishes the returned reference.
            VarHandle.storeStoreFence();
            return singleCharMatcher;
        } else if (length != 2) {
            CharSetMatcher charSetMatcher = new CharSetMatcher(0);
            char[] charArray = string.toString().toCharArray();
            charSetMatcher.target = charArray;
            // Sorting is required because CharSetMatcher kind 0 looks chars up with binary search;
            // the sort works on the same array already stored in target.
            Arrays.sort(charArray);
            VarHandle.storeStoreFence();
            return charSetMatcher;
        } else {
            char firstChar = string.charAt(0);
            char secondChar = string.charAt(1);
            TwoCharMatcher twoCharMatcher = new TwoCharMatcher();
            twoCharMatcher.first = firstChar;
            twoCharMatcher.second = secondChar;
            VarHandle.storeStoreFence();
            return twoCharMatcher;
        }
    }

    public CharMatcher and(CharMatcher charMatcher) {
        AndMatcher andMatcher = new AndMatcher();
        andMatcher.first = this;
        charMatcher.getClass();
        andMatcher.second = charMatcher;
        VarHandle.storeStoreFence();
        return andMatcher;
    }

    public int indexIn(CharSequence charSequence) {
        return indexFrom(charSequence, 0);
    }

    public int indexFrom(CharSequence charSequence, int i) {
        int length = charSequence.length();
        // A linear scan from i that returns the first matching index or -1; for example, a matcher
        // for ',' over "a,b" from 0 gives 1.
        EsdeImporter.checkPositionIndex(i, length);
        while (i < length) {
            if (matches(charSequence.charAt(i))) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public abstract boolean matches(char c);

    public boolean matchesAllOf(CharSequence charSequence) {
        // Scans from the end and stops at the first rejected char; an empty sequence counts as
        // fully matched.
        for (int i = charSequence.length() - 1; i >= 0; i--) {
            if (!matches(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean matchesNoneOf(CharSequence charSequence) {
        if (indexIn(charSequence) == -1) {
            return true;
        }
        return false;
    }

    /**
     * Default negation is a CharSetMatcher of kind 1 that wraps this matcher.
     */
    public CharMatcher negate2() {
        CharSetMatcher charSetMatcher = new CharSetMatcher(1);
        charSetMatcher.target = this;
        VarHandle.storeStoreFence();
        return charSetMatcher;
    }
}
