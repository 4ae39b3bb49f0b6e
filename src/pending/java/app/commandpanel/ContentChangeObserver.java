/*
 * Content observer shared by three kinds of owner, chosen by kind. Kind 0 calls a FontsProvider's
 * refresh callback and kind 1 calls a PaletteProvider's. Any other kind sets a ThemeResolver's
 * dirty flag.
 */
package app.commandpanel;

import android.database.ContentObserver;
import android.os.Handler;

import app.theme.ThemeResolver;
import app.ui.CallbackInvoker;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentChangeObserver extends ContentObserver {
    public final int kind;
    public final Object owner;

    /**
     * The owner must match the kind: a FontsProvider for 0 and a PaletteProvider for 1. Otherwise
     * the cast in onChange throws ClassCastException.
     */
    public ContentChangeObserver(Object obj, Handler handler, int i) {
        super(handler);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onChange(boolean z) {
        switch (this.kind) {
            case 0: {
                CallbackInvoker callbackInvoker = ((FontsProvider) this.owner).refreshCallback;
                // A null callback means nothing is listening, and the change is dropped.
                if (callbackInvoker != null) {
                    callbackInvoker.invoke();
                }
                return;
            }
            case 1: {
                CallbackInvoker callbackInvoker2 = ((PaletteProvider) this.owner).refreshCallback;
                if (callbackInvoker2 != null) {
                    callbackInvoker2.invoke();
                }
                return;
            }
            default:
                ((AtomicBoolean) ((ThemeResolver) this.owner).dirty).set(true);
                return;
        }
    }

    /**
     * A null handler means Android delivers onChange on a binder thread rather than through a
     * Handler.
     */
    public ContentChangeObserver(ThemeResolver themeResolver) {
        super(null);
        this.kind = 2;
        this.owner = themeResolver;
    }
}
