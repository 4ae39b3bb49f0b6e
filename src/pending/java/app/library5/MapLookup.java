/*
 * A Function1 over one LinkedHashMap that does one of two lookups. Variant 0 takes a KeyedTitle
 * and passes it to mapItemContent together with a bound reference to the map's get. Any other
 * variant takes a JarnLibraryGame and pairs it with the LibrarySystem stored under its system id.
 */
package app.library5;

import kotlin.Unit;
import app.theme3.GameSystemPair;
import reflect.BoundMethodReference;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapLookup implements kotlin.jvm.functions.Function1 {
    public LinkedHashMap map;
    public final int variant;

    public MapLookup(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                LinkedHashMap linkedHashMap = this.map;
                KeyedTitle keyedTitle = (KeyedTitle) obj;
                // A null title throws here, before the reference is built.
                keyedTitle.getClass();
                BoundMethodReference reference = new BoundMethodReference(1, linkedHashMap, Map.class, "get", "get(Ljava/lang/Object;)Ljava/lang/Object;", 0, 5);
                return LibraryCollectionItemsKt.mapItemContent(keyedTitle, reference);
            default:
                LinkedHashMap linkedHashMap2 = this.map;
                JarnLibraryGame libraryGame = (JarnLibraryGame) obj;
                libraryGame.getClass();
                // A system id missing from the map yields a pair with a null system, and a stored
                // value that isn't a LibrarySystem throws ClassCastException.
                return new GameSystemPair(libraryGame, (LibrarySystem) linkedHashMap2.get(libraryGame.getSystemId()));
        }
    }
}
