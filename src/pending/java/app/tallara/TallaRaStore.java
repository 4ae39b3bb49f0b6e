package app.tallara;

import android.content.Context;

import app.library.StartupAction;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class TallaRaStore {
    public final Lazy dataStore;
    public final ArrayListSerializer sessionCache;

    public TallaRaStore(Context context) {
        // The getClass() calls only force a NullPointerException on a null argument before
        // anything is built.
        context.getClass();
        StartupAction startupAction = new StartupAction(15);
        startupAction.context = context;
        // Orders the context store before startupAction is handed to the constructor below.
        VarHandle.storeStoreFence();
        this.dataStore = LazyKt.lazy(startupAction);
        KSerializer serializer = BackedUpPlayStat.Companion.serializer();
        serializer.getClass();
        this.sessionCache = new ArrayListSerializer(serializer);
    }
}
