package app.animation;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;

import app.decode.IndexedFlow;
import app.launcher4.RecentlyPlayedStore;

import coil.EventListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;


import java.lang.invoke.VarHandle;


import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlinx.coroutines.flow.StateFlow;

/**
 * One adapter serves many callback interfaces. Each method casts target to the type its interface
 * needs, so a target of the wrong type throws ClassCastException.
 */
public final class DispatchAdapter implements ListenerSet.IterationFinishedEvent, AsyncFunction,
        ByteArrayDataSource.UriResolver,
        Consumer, EventListener.Factory,
        SupportSQLiteOpenHelper.Factory {

    public final int kind;
    public Object target;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /** Kind 10, the recently played list's source: target is the store the component hands in. */
    public DispatchAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        // The cues are added to the list builder in target.
        ImmutableList.Builder cuesBuilder = (ImmutableList.Builder) target;
        cuesBuilder.add((CuesWithTiming) o);
    }

    @Override
    public ListenableFuture apply(Object o) {
        // The result of the replaced items is ignored: the future in target is returned as it is.
        return (ListenableFuture) target;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration connectionConfig) {
        final Context context = (Context) target;
        final String name = connectionConfig.name;
        final SupportSQLiteOpenHelper.Callback conn = connectionConfig.callback;
        // Throws a NullPointerException when options is null.
        conn.getClass();
        // The helper always uses the no-backup directory, which requires a non-empty database
        // name; an empty one throws below. It may drop a corrupt database to recover.
        if (name != null && name.length() != 0) {
            return new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name).callback(conn).noBackupDirectory(true).allowDataLossOnRecovery(true).build());
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }

    @Override
    public EventListener create(ImageRequest request) {
        // Every request gets the same listener.
        return (EventListener) target;
    }

    /**
     * Wraps itemsFlow as the upstream of a new IndexedFlow, created with kind 0.
     */
    public IndexedFlow createConfig() {
        StateFlow nonEmptyFlow = ((RecentlyPlayedStore) target).getItemsFlow();

        IndexedFlow flow = new IndexedFlow(0);
        flow.upstream = nonEmptyFlow;

        VarHandle.storeStoreFence();

        return flow;
    }

    @Override
    public void invoke(Object o, FlagSet flagSet) {
        ((Player.Listener) o).onEvents((SimpleBasePlayer) target, new Player.Events(flagSet));
    }

    @Override
    public byte[] resolve(Uri uri) {
        // Every URI resolves to the same bytes.
        return (byte[]) target;
    }

    public long timeUsToTargetTime(long j) {
        // Seeking works in FLAC sample numbers, converted from microseconds.
        return ((FlacStreamMetadata) target).getSampleNumber(j);
    }
}
