/*
 * Holds a Dimensions reference in owner for code that takes a LazyStateProvider.
 */
package ui.lazy;

public final class LazyStateHolder implements LazyStateProvider {
    public Dimensions owner;
}
