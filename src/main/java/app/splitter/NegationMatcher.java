/*
 * Kind 1 CharSetMatcher that matches exactly the chars the wrapped matcher rejects.
 */
package app.splitter;

public final class NegationMatcher extends CharSetMatcher {
    public NegationMatcher(BaseCharMatcher baseCharMatcher) {
        super(baseCharMatcher);
    }
}
