/*
 * Client for the theme provider's palette content URI, built in parallel with FontsProvider.
 * resolvePaletteState returns a marker if the user is locked or the trust ordinal is not 0.
 * Otherwise it queries the palette columns and wraps a parsed palette in FreshPalette, falling
 * back to marker objects if there is no client, no cursor or no palette. Configuration changes and
 * content changes on the URI both call refreshCallback when it is set.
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
import app.launcher2.CommandPanelPalette;
import app.library.CommonKt;
import app.ui.CallbackInvoker;

import java.lang.invoke.VarHandle;

import brirevan.helpers.HomeUtils;

public final class PaletteProvider {
    public volatile CallbackInvoker refreshCallback;
    public boolean registered;
    public final Context context;
    public final Uri uri;
    public final ContentChangeObserver observer;
    public final ConfigChangeListener configListener;
    public final CommandPanelReceiver reloadObserver;

    public PaletteProvider(Context context) {
        this.context = context;
        this.uri = new Uri.Builder().scheme("content").authority("com.example.commandpannel.theme").path("palette").build();
        Handler handler = new Handler(Looper.getMainLooper());
        this.observer = new ContentChangeObserver(this, handler, 1);
        ConfigChangeListener configChangeListener = new ConfigChangeListener();
        configChangeListener.owner = this;
        // The fence makes the listener's owner visible before the listener is stored in its field.
        VarHandle.storeStoreFence();
        this.configListener = configChangeListener;
        this.reloadObserver = new CommandPanelReceiver(this, 1);
    }

    /**
     * Before unlock this returns ComposeItemData. Trust ordinal 1 gives FetchTask and 2 gives
     * BoundsUtils. Other nonzero ordinals throw NoWhenBranchMatchedException. Only ordinal 0
     * queries the provider.
     */
    public final EditorLabelCache resolvePaletteState() {
        try {
            Context context = this.context;
            UserManager userManager = context.getSystemService(UserManager.class);
            if (userManager == null || !userManager.isUserUnlocked()) {
                return ComposeItemData.INSTANCE;
            }
            int ordinal = app.util3.AppUtils.getTrustLevel(AppUtils.queryThemeProvider(context)).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return FetchTask.INSTANCE;
                }
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return BoundsUtils.INSTANCE;
            }
            // Reached only when trust ordinal 0 was seen just above.
            ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(this.uri);
            // ArtService remains the result when there is no client, or when the client returns no
            // cursor.
            EditorLabelCache labelCache = ArtService.INSTANCE;
            if (client != null) {
                Throwable failure = null;
                try {
                    Cursor query = client.query(this.uri, (String[]) PaletteKeys.paletteColumns.toArray(new String[0]), null, null, null);
                    // A null cursor leaves the default result in place and leaves nothing to
                    // close.
                    if (query != null) {
                        try {
                            CommandPanelPalette readSettingsFromCursor = app.esde.AppUtils.readSettingsFromCursor(query);
                            if (readSettingsFromCursor != null) {
                                FreshPalette freshPalette = new FreshPalette();
                                freshPalette.palette = readSettingsFromCursor;
                                VarHandle.storeStoreFence();
                                labelCache = freshPalette;
                            } else {
                                labelCache = AddContinuation.INSTANCE;
                            }
                        } catch (Throwable th) {
                            // If parsing fails, the cursor is closed, any close error is attached
                            // as suppressed, and the parse error is rethrown.
                            CommonKt.closeSuppressed(query, th);
                            throw th;
                        }
                        query.close();
                    }
                } catch (Throwable th) {
                    failure = th;
                    throw th;
                } finally {
                    // The client is released on every path, and a close failure is attached to the
                    // primary failure when there is one.
                    AutoCloseableKt.closeFinally(client, failure);
                }
            }
            // Trust is looked up a second time after the read. For example, if the ordinal was 0
            // before the query but the provider is Untrusted now, BoundsUtils is returned and the
            // palette just read is discarded.
            return app.util3.AppUtils.getTrustLevel(AppUtils.queryThemeProvider(context)) != TrustLevel.Untrusted ? labelCache : BoundsUtils.INSTANCE;
        } catch (Throwable undeclared) {
            // Checked exceptions pass through unchanged, without being wrapped or declared.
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
            // This is set only on success, so a failed register or unregister can be retried by a
            // later call.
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
