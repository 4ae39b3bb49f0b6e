/*
 * Plain holder pairing a CoroutineScope with a ShelfViewState, with no behaviour of its own.
 */
package app.library5;

import kotlinx.coroutines.CoroutineScope;

public final class ItemSource2 {
    public CoroutineScope observer;
    public ShelfViewState source;
}
