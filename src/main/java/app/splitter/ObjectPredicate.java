package app.splitter;

/**
 * A test on one value; CharMatcher and AndPredicate answer it with a boolean.
 */
public interface ObjectPredicate {
    boolean apply(Object obj);
}
