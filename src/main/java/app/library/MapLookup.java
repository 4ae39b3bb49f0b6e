/*
 * A UnaryFunction over one map, chosen by kind: kind 0 filters the map, kind 1 looks up a game's
 * set by id, and kind 2 gets or creates a FocusRequester per string key. The map constructor
 * selects kind 2. The int constructor leaves map unset, so it must be assigned before invoke.
 */
package app.library;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.collections.EmptySet;
import app.functions.UnaryFunction;
import app.library2.GameEntity;
import app.util2.CommonUtils;

import java.util.Map;
import java.util.Set;

public final class MapLookup implements UnaryFunction {
    public final int kind;
    public Map map;

    public MapLookup(Map map) {
        this.kind = 2;
        this.map = map;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Map map = this.map;
        switch (kind) {
            case 0:
                // This case ignores the argument and works on the whole map.
                return CommonUtils.filterBlankEntries(map);
            case 1:
                GameEntity gameEntity = (GameEntity) obj;
                Set set = (Set) map.get(gameEntity.getId());
                // A game with no entry gets the shared empty set rather than null.
                if (set == null) {
                    return EmptySet.INSTANCE;
                }
                return set;
            case 2:
                String key = (String) obj;
                FocusRequester focusRequester = (FocusRequester) map.get(key);
                // The new requester is stored, so later calls with the same key return the same
                // instance.
                if (focusRequester == null) {
                    FocusRequester focusRequester2 = new FocusRequester();
                    map.put(key, focusRequester2);
                    return focusRequester2;
                }
                return focusRequester;
            default:
                throw new IllegalArgumentException("MapLookup has no kind " + kind);
        }
    }

    public MapLookup(int kind) {
        this.kind = kind;
    }
}
