package app.bridge;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.j1;
import androidx.recyclerview.widget.k0_2;
import androidx.recyclerview.widget.m0_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.uwb.RangingSessionCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import brirevan.helpers.d5_2;
import brirevan.helpers.h5_2;
import brirevan.helpers.i0_2;
import brirevan.helpers.l3_2;
import brirevan.helpers.n4_2;
import brirevan.helpers.r4_2;
import brirevan.helpers.t_2;

import kotlin.Unit;

import androidx.compose.foundation.MutatePriority;

import app.obsanix.s0_2;
import app.obsanix.x0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

/**
 * database and cache are cast to whatever each method needs, and the constructor used decides
 * which methods can run.
 */
public final class PreferenceDao implements NotificationBuilderWithBuilderAccessor, com.google.android.gms.tasks.OnCompleteListener, x0_2, com.google.android.gms.tasks.OnSuccessListener, com.google.android.gms.common.api.internal.RemoteCall {
    public Object database;
    public Object cache;

    public PreferenceDao() {
        this.database = null;
        this.cache = null;
    }

    public PreferenceDao(int unused) {
    }

    public void addAction(NotificationCompat.Action action) {
        final IconCompat iconCompat = action.getIconCompat();
        final boolean allowGeneratedReplies = action.getAllowGeneratedReplies();
        final Bundle actionExtras = action.getExtras();
        // The icon stays null when the action has none.
        final Icon icon = (iconCompat != null) ? iconCompat.g() : null;
        final CharSequence title = action.getTitle();
        final PendingIntent actionIntent = action.getActionIntent();
        final Notification.Action.Builder builder = new Notification.Action.Builder(icon, title, actionIntent);
        final androidx.core.app.RemoteInput[] remoteInputs = action.getRemoteInputs();
        if (remoteInputs != null) {
            final RemoteInput[] inputs = new RemoteInput[remoteInputs.length];
            if (remoteInputs.length > 0) {
                throw null;
            }
            for (RemoteInput input : inputs) {
                builder.addRemoteInput(input);
            }
        }
        // The extras are copied, so the action's own bundle is not changed by the puts below.
        final Bundle bundle = (actionExtras != null) ? new Bundle(actionExtras) : new Bundle();
        // Each setting goes both to the builder and to the extras under the support keys.
        bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
        builder.setAllowGeneratedReplies(allowGeneratedReplies);
        bundle.putInt("android.support.action.semanticAction", 0);
        builder.setSemanticAction(0);
        builder.setContextual(false);
        builder.setAuthenticationRequired(false);
        bundle.putBoolean("android.support.action.showsUserInterface", action.e);
        builder.addExtras(bundle);
        ((Notification.Builder) this.database).addAction(builder.build());
    }

    /**
     * Walks children from start towards end and returns the first view matching the preferred
     * flags, or else the last one matching the acceptable flags.
     */
    public View findView(final int start, final int end, final int preferredFlags, final int acceptableFlags) {
        final j1 boundsCheck = (j1) this.cache;
        final k0_2 callback = (k0_2) this.database;
        final int parentStart = callback.d();
        final int parentEnd = callback.c();
        // Walks in either direction with end exclusive, so start equal to end returns null at
        // once.
        final int step = (end > start) ? 1 : -1;
        View acceptable = null;
        for (int i = start; i != end; i += step) {
            View view;
            if (callback.a == 0) {
                view = ((m0_2) callback.b).t(i);
            } else {
                view = ((m0_2) callback.b).t(i);
            }
            final int childStart = callback.b(view);
            final int childEnd = callback.a(view);
            // One bounds object is reused for every child, so all four bounds are reset before
            // each test.
            boundsCheck.b = parentStart;
            boundsCheck.c = parentEnd;
            boundsCheck.d = childStart;
            boundsCheck.e = childEnd;
            // A flag value of 0 skips that test.
            if (preferredFlags != 0) {
                boundsCheck.a = preferredFlags;
                if (boundsCheck.a()) {
                    return view;
                }
            }
            if (acceptableFlags != 0) {
                boundsCheck.a = acceptableFlags;
                if (boundsCheck.a()) {
                    // This keeps being overwritten, so the last acceptable view in walk order
                    // wins.
                    acceptable = view;
                }
            }
        }
        return acceptable;
    }

    @Override
    public void accept(Object o, Object o2) {
        final h5_2 client = (h5_2) this.database;
        final RangingSessionCallback callback = (RangingSessionCallback) this.cache;
        final r4_2 gmsClient = (r4_2) o;
        final com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) o2;
        final l3_2 service = (l3_2) gmsClient.getService();
        final n4_2 params = new n4_2();
        params.b = new d5_2(source);
        final Parcel parcel = service.zza();
        t_2.c(parcel, params);
        service.zzs(1006, parcel);
        client.doUnregisterEventListener(
                android.support.v4.media.session.b_2.w(callback, RangingSessionCallback.class.getName()), 1305);
        client.a = null;
        client.c = null;
    }

    @Override
    public void onSuccess(final Object o) {
        final i0_2 client = (i0_2) this.database;
        final DiscoveryOptions discoveryOptions = (DiscoveryOptions) this.cache;
        // Nothing happens unless NFC was requested. Without a dispatcher, only a log line is
        // written and discovery goes on.
        if (discoveryOptions.zzK()) {
            final k5.j1 dispatcher = client.b;
            if (dispatcher == null) {
                Log.d("NearbyConnections", "Discovery started with NFC requested, but there is no NfcDispatcher available. Discovery will continue over other mediums instead. To use NFC discovery, pass in an Activity when calling Nearby.getConnectionsClient().");
                return;
            }
            dispatcher.e = true;
            Log.d("NearbyConnections", "NFC discovery started.");
            dispatcher.a();
        }
    }

    @Override
    public void onComplete(final com.google.android.gms.tasks.Task task) {
        ((Map) ((l_2) this.cache).c).remove((com.google.android.gms.tasks.TaskCompletionSource) this.database);
    }

    @Override
    public Object a(final y.n_2 scope, final s0_2 continuation) {
        final Object result = ((d1.o_2) this.cache).b(MutatePriority.UserInput, new d1.n_2(this, scope, null), continuation);
        // A suspended result is handed back unchanged. Otherwise Unit.INSTANCE is returned in its place.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public PreferenceDao(k0_2 database) {
        this.database = database;
        final j1 cache = new j1();
        cache.a = 0;
        this.cache = cache;
    }

    public Long getLongValue(final String key) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.e(1, key);
        RoomDatabase workDatabase = (WorkDatabase) this.database;
        workDatabase.b();
        Cursor cursor = be.c_2.E(workDatabase, query);
        try {
            // Returns null both when no row matches and when the stored value is NULL.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return null;
        } finally {
            // The cursor and query are released on every path, including the early return.
            cursor.close();
            query.l();
        }
    }

    public void insertPreference(final Preference preference) {
        RoomDatabase workDatabase = (WorkDatabase) this.database;
        workDatabase.b();
        // v() is reached only when the insert returns normally, while h() runs in every case.
        workDatabase.c();
        try {
            ((b_2) this.cache).e(preference);
            workDatabase.v();
        } finally {
            workDatabase.h();
        }
    }

    public boolean isViewVisible(View view) {
        final j1 boundsCheck = (j1) this.cache;
        final k0_2 callback = (k0_2) this.database;
        final int parentStart = callback.d();
        final int parentEnd = callback.c();
        final int childStart = callback.b(view);
        final int childEnd = callback.a(view);
        boundsCheck.b = parentStart;
        boundsCheck.c = parentEnd;
        boundsCheck.d = childStart;
        boundsCheck.e = childEnd;
        boundsCheck.a = 24579;
        return boundsCheck.a();
    }

    public void release() {
        // cache is cleared before the call, so a second release does nothing.
        if ((IndirectPointerInputChange) cache != null) {
            cache = null;
            ((w.f_2) this.database).h(true);
        }
    }

    /**
     * Looks the name up under the given language first, then under the fallback language.
     */
    public static final String lookupLocalized(final String name, final PreferenceDao dao, final String language, final String fallbackLanguage, final q6.q_2 kind) {
        // The name is lowercased with Locale.ROOT, so lookups ignore case under any device locale.
        // Both maps share this key.
        final g7.c_2 key = new g7.c_2(Objects.requireNonNull(name.toLowerCase(Locale.ROOT)), kind);
        // In this role database and cache are both HashMaps keyed the same way.
        final Map map = (Map) ((HashMap) dao.database).get(key);
        if (map != null) {
            final String value = (String) map.get(language);
            if (value != null) {
                return value;
            }
        }
        // The fallback map is used only when a fallback language is given and the first lookup
        // found nothing.
        if (fallbackLanguage != null) {
            final Map localeMap = (Map) ((HashMap) dao.cache).get(key);
            if (localeMap != null) {
                // This gives null when the fallback map has no entry for fallbackLanguage.
                return (String) localeMap.get(fallbackLanguage);
            }
        }
        return null;
    }
}
