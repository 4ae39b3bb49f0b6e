/*
 * Shared base for char matchers: apply unboxes a Character, and negation wraps the matcher in a
 * NegationMatcher.
 */
package app.splitter;

public abstract class BaseCharMatcher extends CharMatcher {
    @Override
    public final boolean apply(Object obj) {
        return matches(((Character) obj).charValue());
    }

    @Override
    public CharMatcher negate2() {
        return new NegationMatcher(this);
    }
}
