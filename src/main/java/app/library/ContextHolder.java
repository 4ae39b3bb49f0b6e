package app.library;

import android.content.Context;

/**
 * Holds one Context for its whole lifetime; the field is never replaced.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
