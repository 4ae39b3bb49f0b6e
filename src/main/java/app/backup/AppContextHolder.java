/*
 * Wraps an Android Context in a final field and rejects a null context at construction.
 */
package app.backup;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        context.getClass();
        this.context = context;
    }
}
