/*
 * Resolves the sort order for one game from two string tables. A per-game table keyed by the
 * game's full path wins, and a per-system table keyed by system name is the fallback. Stored
 * strings are parsed with AppSortOrder.valueOf, and a string that names no constant is treated as
 * absent instead of thrown. Both modes run the same lookup and differ only in their local names.
 */
package app.ui.search;

import java.util.Map;

import brirevan.helpers.HomeUtils;
import app.library.CommonKt;
import app.prefs.AppSortOrder;
import app.prefs.GameInfo;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class PathToEnumMapper implements Function1 {

    /**
     * Keyed by CommonKt.getFullPath of a game, with AppSortOrder constant names as values. It must
     * be assigned before invoke.
     */
    public Map nameMap;
    /**
     * Keyed by GameInfo.getSystemName, with the same kind of values. It is consulted only when the
     * path entry is missing or does not parse.
     */
    public Map valueMap;
    public final int mode;

    public PathToEnumMapper(int mode) {
        this.mode = mode;
    }

    @Override public Object invoke(Object input) {
        switch (mode) {
            case 0:
                Object pathOrder;
                Object systemOrderResult;
                GameInfo game = (GameInfo) input;
                // Throws NullPointerException right away if the input is null.
                game.getClass();
                String pathSortOrder = (String) this.nameMap.get(CommonKt.getFullPath(game));
                if (pathSortOrder != null) {
                    try {
                        pathOrder = AppSortOrder.valueOf(pathSortOrder);
                    } catch (Throwable th) {
                        // Any throwable from valueOf, such as one for an unknown name, is wrapped
                        // here and turned into null below, so the system table gets its turn.
                        pathOrder = HomeUtils.wrapFailure(th);
                    }
                    if ((pathOrder instanceof Result.Failure)) {
                        pathOrder = null;
                    }
                    if (pathOrder != null) {
                        return pathOrder;
                    }
                }
                // Example: if the path entry holds a name that is no constant and the system entry
                // holds a valid one, the system's order is returned. If the system has no entry,
                // the result is null.
                String systemSortOrderStr = (String) this.valueMap.get(game.getSystemName());
                if (systemSortOrderStr == null) {
                    return null;
                }
                try {
                    systemOrderResult = AppSortOrder.valueOf(systemSortOrderStr);
                } catch (Throwable th) {
                    systemOrderResult = HomeUtils.wrapFailure(th);
                }
                if ((systemOrderResult instanceof Result.Failure)) {
                    systemOrderResult = null;
                }
                return systemOrderResult;

            default:
                Object appSortOrderValueOfExceptionOrNull;
                Object appSortOrderValueOfExceptionOrNull2;
                GameInfo game2 = (GameInfo) input;
                java.util.Map specificSortOrders = this.nameMap;
                java.util.Map systemSortOrders = this.valueMap;
                game2.getClass();
                String enumName = (String) specificSortOrders.get(CommonKt.getFullPath(game2));
                if (enumName != null) {
                    try {
                        appSortOrderValueOfExceptionOrNull = AppSortOrder.valueOf(enumName);
                    } catch (Throwable th) {
                        appSortOrderValueOfExceptionOrNull = HomeUtils.wrapFailure(th);
                    }
                    if ((appSortOrderValueOfExceptionOrNull instanceof Result.Failure)) {
                        appSortOrderValueOfExceptionOrNull = null;
                    }
                    if (appSortOrderValueOfExceptionOrNull != null) {
                        return appSortOrderValueOfExceptionOrNull;
                    }
                }
                // Same fallback as the first branch: null when the system has no entry or its name
                // does not parse.
                String systemOrder = (String) systemSortOrders.get(game2.getSystemName());
                if (systemOrder == null) {
                    return null;
                }
                try {
                    appSortOrderValueOfExceptionOrNull2 = AppSortOrder.valueOf(systemOrder);
                } catch (Throwable th2) {
                    appSortOrderValueOfExceptionOrNull2 = HomeUtils.wrapFailure(th2);
                }
                if ((appSortOrderValueOfExceptionOrNull2 instanceof Result.Failure)) {
                    appSortOrderValueOfExceptionOrNull2 = null;
                }
                return  appSortOrderValueOfExceptionOrNull2;

        }
    }
}
