package app.bridge;

import android.app.Service;
import android.database.Cursor;
import android.database.SQLException;

import androidx.compose.runtime.MutableState;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.nearby.connection.Payload;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import com.google.android.gms.nearby.connection.NearbyClient;
import com.google.android.gms.nearby.connection.SendResultListener;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import nl.dionsegijn.konfetti.core.PartySystem;
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener;
import brian.home.ApplicationComponentImpl2;
import brian.home.ServiceComponentImpl;
import dagger.internal.Preconditions;

/**
 * A type-tagged object with several unrelated roles. data and owner change meaning with the role,
 * and each method casts them to what it needs.
 */
public final class DependencyDao implements ServiceComponentBuilder, com.google.android.gms.common.api.internal.RemoteCall,
        OnParticleSystemUpdateListener {
    public final int type;
    public Object data;
    public Object owner;

    public DependencyDao() {
        // Type 3 starts both fields as the same shared empty list.
        type = 3;
        owner = data = Collections.EMPTY_LIST;
    }

    public DependencyDao(int type) {
        this.type = type;
    }

    /** Type 7, the service-component builder: data is the singleton component it builds under. */
    public DependencyDao(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Swallows unique-constraint violations and rethrows everything else.
     */
    public static void checkForViolation(SQLException e) {
        String msg = e.getMessage();
        // A null message cannot be matched, so the exception is rethrown.
        if (msg == null) {
            throw e;
        }

        // The exception is swallowed only when one of the three checks on the message passes.
        if (!StringsKt.contains(msg, "unique", true)
            && !StringsKt.contains(msg, "2067", false)
            && !StringsKt.contains(msg, "1555", false)) {
            throw e;
        }
    }

    @Override
    public void onParticleSystemEnded(PartySystem event, int state) {
        if (state == 0) {
            ((MutableState) owner).setValue(app.glyph.AnimationStyle.DONE);
            ((Function0) data).invoke();
        }
    }

    @Override
    public void accept(Object o, Object o1) {
        NearbyClient client = (NearbyClient) o;
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) o1;
        client.sendPayload(new SendResultListener(source), new String[]{(String) data}, (Payload) owner);
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement((Service) owner, Service.class);
        ApplicationComponentImpl2 singleton = (ApplicationComponentImpl2) data;
        ServiceComponentImpl component = new ServiceComponentImpl();
        component.singletonComponent = singleton;
        // The store-store fence keeps the write of component.singletonComponent ordered before the write that
        // publishes the component.
        VarHandle.storeStoreFence();
        return component;
    }

    public void clear() {
        // Every slot is reset to -1, the empty marker, and the holder list in owner is dropped.
        int[] lookup = (int[]) data;
        if (lookup != null) {
            Arrays.fill(lookup, -1);
        }
        owner = null;
    }

    /**
     * Grows data so that index size is valid. The first allocation has at least 11 slots. Later
     * ones double until longer than size, so length 11 and size 30 gives 44. New slots hold -1.
     */
    public void ensureRandomReadBufferSize(int size) {
        int currentLength;
        if ((int[])this.data == null) {
            this.data = new int[Math.max(size, 10) + 1];
            Arrays.fill((int[]) this.data, -1);
        } else if (size >= ((int[])this.data).length) {
            currentLength = ((int[])this.data).length;
            while (currentLength <= size) {
                currentLength *= 2;
            }

            int[] oldData = (int[]) this.data;
            this.data = new int[currentLength];
            System.arraycopy(oldData, 0, (int[]) this.data, 0, oldData.length);
            Arrays.fill((int[]) this.data, oldData.length, ((int[])this.data).length, -1);
        }
    }

    public app.launcher2.JarnGameCover buildRequirements() {
        // owner must hold a LinkedHashSet of modes for this role.
        Set modes = (LinkedHashSet) this.owner;
        return new app.launcher2.JarnGameCover(
                modes.contains(app.input.CompanionMode.Stage),
                modes.contains(app.input.CompanionMode.Deck)
        );
    }

    public ArrayList getDependentWorkIds(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        query.bindString(1, id);
        RoomDatabase database = (WorkDatabase_Impl) data;
        // The cursor and query are released even if reading fails.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        Objects.requireNonNull(service);
        this.owner = service;
        return this;
    }
}
