/*
 * Produces a copy of a JarnBoxColors with one key of one of its maps set or removed. The caller
 * fills color and key before invoke, and mode picks the map. A null color removes the key;
 * otherwise the color is first passed through withOpaqueArgb, so only normalized colors are
 * stored.
 */
package app.colors;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

// Map-entry updaters for `JarnBoxColors`. mode 0 = systems, any other mode = games.
public final class ColorEntryUpdate implements kotlin.jvm.functions.Function1 {
    public ColorConfig color;
    public String key;
    public final int mode;

    public ColorEntryUpdate(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object item) {
        int mode = this.mode;
        ColorConfig jarnBoxColor = this.color;
        String key = this.key;
        Map result;
        switch (mode) {
            case 0: {
                JarnBoxColors map = (JarnBoxColors) item;
                Map systems = map.getSystems();
                if (jarnBoxColor == null) {
                    // Removal returns a new map, and a missing key leaves the contents unchanged.
                    result = MapsKt.minus(systems, key);
                } else {
                    jarnBoxColor = jarnBoxColor.withOpaqueArgb();
                    boolean empty = systems.isEmpty();
                    if (empty) {
                        // An empty map needs no copy; the singleton map cannot be changed later.
                        result = Collections.singletonMap(key, jarnBoxColor);
                    } else {
                        // Copying into a LinkedHashMap keeps the existing order, and an existing
                        // key keeps its place when its value is replaced.
                        result = new LinkedHashMap(systems);
                        result.put(key, jarnBoxColor);
                    }
                }
                // Only the systems argument is passed; the others keep their current values.
                return JarnBoxColors.copy$default(map, null, result, null, 5, null);
            }
            default: {
                JarnBoxColors map = (JarnBoxColors) item;
                Map games = map.getGames();
                if (jarnBoxColor == null) {
                    result = MapsKt.minus(games, key);
                } else {
                    jarnBoxColor = jarnBoxColor.withOpaqueArgb();
                    boolean empty = games.isEmpty();
                    if (empty) {
                        result = Collections.singletonMap(key, jarnBoxColor);
                    } else {
                        result = new LinkedHashMap(games);
                        result.put(key, jarnBoxColor);
                    }
                }
                // Only the games argument is passed; the others keep their current values.
                return JarnBoxColors.copy$default(map, result, null, null, 6, null);
            }
        }
    }
}
