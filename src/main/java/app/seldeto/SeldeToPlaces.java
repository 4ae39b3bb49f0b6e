/*
 * Shares three preset places, built once in the static initializer. Start and middle are on page 0
 * and differ only in the rect's first constructor argument, while end is on page 1.
 */
package app.seldeto;

import app.launcher.model.EntryMatcher;

public abstract class SeldeToPlaces {
    public static final SeldeToPlace startPlace;
    public static final SeldeToPlace middlePlace;
    public static final SeldeToPlace endPlace;

    static {
        startPlace = new SeldeToPlace(0, new EntryMatcher(1, 1, 1, 1));
        middlePlace = new SeldeToPlace(0, new EntryMatcher(3, 1, 1, 1));
        endPlace = new SeldeToPlace(1, new EntryMatcher(0, 1, 1, 1));
    }
}
