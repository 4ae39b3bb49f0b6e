/*
 * Matches one char, as an is-matcher when mode is 0 or as an isNot-matcher for any other mode. The
 * creator sets character after construction, and and, negate2 and toString branch on mode in the
 * same way.
 */
package app.splitter;

import java.lang.invoke.VarHandle;

public final class SingleCharMatcher extends BaseCharMatcher {
    public char character;
    public final int mode;

    @Override
    public final CharMatcher and(CharMatcher charMatcher) {
        CharMatcher result;
        switch (this.mode) {
            // For is(c), the conjunction can only ever match c, so it reduces to this matcher or
            // to none, depending on whether the other matcher accepts c.
            case 0:
                if (charMatcher.matches(this.character)) {
                    result = this;
                } else {
                    result = NoneMatcher.NONE;
                }
                return result;
            default:
                // For isNot(c): if the other matcher rejects c, it already excludes c and is the
                // whole answer; otherwise a general AndMatcher is built.
                if (charMatcher.matches(this.character)) {
                    return super.and(charMatcher);
                }
                return charMatcher;
        }
    }

    @Override // app.splitter.CharMatcher
    public final boolean matches(char c) {
        switch (this.mode) {
            case 0:
                return c == this.character;
            default:
                if (c != this.character) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final CharMatcher negate2() {
        // Negation flips the mode on a new instance that keeps the same char, so is('x') becomes
        // isNot('x') and the reverse.
        char c = this.character;
        switch (this.mode) {
            case 0:
                SingleCharMatcher notMatcher = new SingleCharMatcher(1);
                notMatcher.character = c;
                VarHandle.storeStoreFence();
                return notMatcher;
            default:
                SingleCharMatcher isMatcher = new SingleCharMatcher(0);
                isMatcher.character = c;
                VarHandle.storeStoreFence();
                return isMatcher;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        switch (this.mode) {
            case 0:
                sb = new StringBuilder("CharMatcher.is('");
                sb.append(CharMatcher.escape(this.character));
                sb.append("')");
                break;
            default:
                sb = new StringBuilder("CharMatcher.isNot('");
                sb.append(CharMatcher.escape(this.character));
                sb.append("')");
                break;
        }
        return sb.toString();
    }

    public SingleCharMatcher(int mode) {
        this.mode = mode;
    }
}
