/*
 * Generic one-argument function interface that also redeclares equals.
 */
package app.splitter;

public interface Predicate {
    Object apply(Object obj);

    @Override
    boolean equals(Object obj);
}
