/*
 * One class with two behaviours chosen by kind. Kind 0 matches any char in a sorted char[] held in
 * target, and kind 1 matches the chars that the CharMatcher in target rejects. target's type must
 * agree with kind, because every method casts it on that basis. Kind 1 instances are what negation
 * produces, and they answer the set queries by asking the wrapped matcher the opposite question.
 */
package app.splitter;

import java.util.Arrays;

public class CharSetMatcher extends CharMatcher {
    public final int kind;
    public Object target;

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return matches(((Character) obj).charValue());
            default:
                return matches(((Character) obj).charValue());
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        switch (this.kind) {
            case 0:
                sb = new StringBuilder("CharMatcher.anyOf(\"");
                for (char ch : (char[]) this.target) {
                    sb.append(CharMatcher.escape(ch));
                }
                sb.append("\")");
                break;
            default:
                sb = new StringBuilder();
                sb.append(this.target);
                sb.append(".negate()");
                break;
        }
        return sb.toString();
    }

    /**
     * Builds a kind 1 negation of the given matcher; NegationMatcher is constructed through this.
     */
    public CharSetMatcher(BaseCharMatcher baseCharMatcher) {
        this.kind = 1;
        this.target = baseCharMatcher;
    }

    public CharSetMatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean matchesNoneOf(CharSequence charSequence) {
        // A negation matches none of a sequence exactly when the wrapped matcher matches all of
        // it; matchesAllOf below mirrors this.
        switch (this.kind) {
            case 1:
                return ((CharMatcher) this.target).matchesAllOf(charSequence);
            default:
                return super.matchesNoneOf(charSequence);
        }
    }

    @Override
    public boolean matchesAllOf(CharSequence charSequence) {
        switch (this.kind) {
            case 1:
                return ((CharMatcher) this.target).matchesNoneOf(charSequence);
            default:
                return super.matchesAllOf(charSequence);
        }
    }

    @Override
    public CharMatcher negate2() {
        // Negating a negation unwraps to the original matcher instead of stacking another layer.
        switch (this.kind) {
            case 1:
                return (CharMatcher) this.target;
            default:
                return super.negate2();
        }
    }

    @Override // app.splitter.CharMatcher
    public final boolean matches(char c) {
        switch (this.kind) {
            case 0:
                if (Arrays.binarySearch((char[]) this.target, c) >= 0) {
                    return true;
                }
                return false;
            default:
                CharMatcher charMatcher = (CharMatcher) this.target;
                return !charMatcher.matches(c);
        }
    }
}
