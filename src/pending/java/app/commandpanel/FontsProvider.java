/*
 * Client for the theme provider's fonts content URI. resolveState decides from the user's unlock
 * state and the provider's trust level whether fonts can be read at all. queryFonts reads a look
 * using the ThemeFontKeys projection and wraps it in FreshFonts. If the client is missing, the
 * cursor is missing or no look can be read, it returns a separate marker object instead.
 * setObserving registers or unregisters a content observer on the same URI. When that observer
 * fires, it calls refreshCallback, which FontThemeController sets while it is started.
 */
package app.commandpanel;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.NoWhenBranchMatchedException;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;

import app.esde2.AppUtils;
import app.library.CommonKt;
import app.ui.CallbackInvoker;

import java.lang.invoke.VarHandle;

import brirevan.helpers.HomeUtils;

public final class FontsProvider {
    public volatile CallbackInvoker refreshCallback;
    public boolean registered;
    public final Context context;
    public final Uri uri;
    public final ContentChangeObserver observer;
    public final CommandPanelReceiver reloadObserver;

    public FontsProvider(Context context) {
        this.context = context;
        // The same URI is used both for queries and for the content observer.
        Uri build = new Uri.Builder().scheme("content").authority("com.example.commandpannel.theme").path("fonts").build();
        this.uri = build;
        // Using the main looper means content-change callbacks arrive on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        this.observer = new ContentChangeObserver(this, handler, 0);
        this.reloadObserver = new CommandPanelReceiver(this, 0);
    }

    /**
     * Before the user is unlocked, this returns Color2 without reading trust. Otherwise the trust
     * ordinal maps 0 to null, 1 to CompanionPayload and 2 to CanvasGridDefaults. Other ordinals
     * throw NoWhenBranchMatchedException.
     */
    public final ActionCallbackHolder resolveState() {
        Context context = this.context;
        UserManager userManager = context.getSystemService(UserManager.class);
        // A missing UserManager is treated the same as a locked user.
        if (userManager == null || !userManager.isUserUnlocked()) {
            return Color2.INSTANCE;
        }
        // The provider is looked up again and its trust level is re-read on every call.
        int ordinal = app.util3.AppUtils.getTrustLevel(AppUtils.queryThemeProvider(context)).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return CanvasGridDefaults.INSTANCE;
                }
                throw new NoWhenBranchMatchedException();
            }
            return CompanionPayload.INSTANCE;
        }
        return null;
    }

    public final ActionCallbackHolder queryFonts() {
        try {
            // An unstable client means a provider crash surfaces here as an error instead of
            // taking down this process.
            ContentProviderClient client = this.context.getContentResolver().acquireUnstableContentProviderClient(this.uri);
            if (client == null) {
                // A null client means no provider answered for the URI.
                return DecorLayerLookup.INSTANCE;
            }
            Throwable failure = null;
            try {
                Cursor query = client.query(this.uri, (String[]) ThemeFontKeys.fontKeys.toArray(new String[0]), null, null, null);
                if (query == null) {
                    // A null cursor from the provider gets its own marker, so callers can tell it
                    // apart from an empty read.
                    return DateLayerInfo.INSTANCE;
                }
                ActionCallbackHolder result;
                try {
                    CommandPanelFonts fonts = FontLookCodec.readLookFromCursor(query);
                    if (fonts != null) {
                        FreshFonts freshFonts = new FreshFonts();
                        result = freshFonts;
                        freshFonts.fonts = fonts;
                        // The fence makes the fonts field visible before the wrapper is returned.
                        VarHandle.storeStoreFence();
                    } else {
                        result = LetterTab.INSTANCE;
                    }
                } catch (Throwable th) {
                    // If reading fails, the cursor is closed, any close error is added as
                    // suppressed, and the read error is rethrown.
                    CommonKt.closeSuppressed(query, th);
                    throw th;
                }
                query.close();
                return result;
            } catch (Throwable th) {
                // Recording the failure lets closeFinally attach a close error to it, rather than
                // replace it, when the client is released.
                failure = th;
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(client, failure);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the client pass through unchanged, without being wrapped or
            // declared.
            throw sneakyThrow(undeclared);
        }
    }

    public final void setObserving(boolean z) {
        // A call that asks for the current state returns early, so register and unregister are
        // never repeated.
        if (z == this.registered) {
            return;
        }
        ContentChangeObserver contentChangeObserver = this.observer;
        Context context = this.context;
        try {
            if (z) {
                context.getContentResolver().registerContentObserver(this.uri, false, contentChangeObserver);
            } else {
                context.getContentResolver().unregisterContentObserver(contentChangeObserver);
            }
            // registered changes only after the resolver call succeeds. On failure it keeps its
            // old value, so the next call tries again.
            this.registered = z;
        } catch (Throwable th) {
            HomeUtils.wrapFailure(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
