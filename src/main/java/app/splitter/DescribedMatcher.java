/*
 * Base for singleton matchers whose text form is a fixed description string.
 */
package app.splitter;

public abstract class DescribedMatcher extends BaseCharMatcher {
    public String description;

    @Override
    public final String toString() {
        return this.description;
    }
}
