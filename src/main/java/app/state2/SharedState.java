/*
 * Static holders shared process-wide: an AppHelpers created with 17 and an insertion-ordered map.
 */
package app.state2;

import app.util.AppHelpers;

import java.util.LinkedHashMap;

public final class SharedState {
    public static final AppHelpers limiter = new AppHelpers(17);

    public static final LinkedHashMap cache = new LinkedHashMap();
}
