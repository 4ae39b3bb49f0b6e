/*
 * Holds a lazily opened private SharedPreferences handle and a list serializer for
 * BackedUpPlayStat entries, both set up from the given Context.
 */
package app.tallara;

import android.content.Context;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class TallaRaStore {
    public final Lazy dataStore;
    public final ArrayListSerializer sessionCache;

    public TallaRaStore(Context context) {
        // getClass on a null context throws NullPointerException, so a null Context fails here
        // instead of later inside the lazy block.
        context.getClass();
        // The "jarn_play_stats_pending" preferences, as the waiting StartupAction's kind 15 opens them.
        this.dataStore = LazyKt.lazy(() -> context.getSharedPreferences("jarn_play_stats_pending", 0));
        KSerializer serializer = BackedUpPlayStat.Companion.serializer();
        serializer.getClass();
        this.sessionCache = new ArrayListSerializer(serializer);
    }
}
