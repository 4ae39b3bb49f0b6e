/*
 * Converts RecentlyPlayedEntry to and from kotlinx.serialization's structured form using three
 * elements: rom at index 0, launchedAt at 1 and launchCount at 2. a writes the elements in index
 * order and c rebuilds an entry from them. d lists the element serializers in that same order, and
 * e exposes the shared descriptor. Reading requires rom and launchedAt, while a missing
 * launchCount falls back to 1.
 */
package app.launcher4;

import java.lang.invoke.VarHandle;

import app.pinned.PinnedRomInfo;
import pinned.PinnedRomInfoSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

public final class RecentlyPlayedEntrySerializer implements GeneratedSerializer {

    /**
     * Single shared instance; the descriptor below refers back to it.
     */
    public static final RecentlyPlayedEntrySerializer INSTANCE = new RecentlyPlayedEntrySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.RecentlyPlayedEntry", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.k("rom", false);
        pluginGeneratedSerialDescriptor.k("launchedAt", false);
        // launchCount is the only element registered with true, which matches the default of 1
        // used when reading.
        pluginGeneratedSerialDescriptor.k("launchCount", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void a(hd.f_2 encoder, Object obj) {
        RecentlyPlayedEntry recentlyPlayedEntry = (RecentlyPlayedEntry) obj;
        SerialDescriptor desc = descriptor;
        hd.d_2 compositeEncoder = encoder.d(desc);
        PinnedRomInfoSerializer romSerializer = PinnedRomInfoSerializer.INSTANCE;
        PinnedRomInfo rom = recentlyPlayedEntry.getRom();
        int launchCount = recentlyPlayedEntry.getLaunchCount();
        compositeEncoder.r(desc, 0, romSerializer, rom);
        compositeEncoder.D(desc, 1, recentlyPlayedEntry.getLaunchedAt());
        // launchCount defaults to 1 and is only written when it differs or defaults are encoded
        if (compositeEncoder.G(desc) || launchCount != 1) {
            compositeEncoder.y(2, launchCount, desc);
        }
        compositeEncoder.a(desc);
    }

    @Override
    public final Object c(hd.e_2 decoder) {
        SerialDescriptor desc = descriptor;
        hd.c_2 compositeDecoder = decoder.d(desc);
        PinnedRomInfo rom;
        long launchedAt;
        int launchCount;
        int seenMask;
        // When w() returns true, the three elements are read directly in index order and all are
        // counted as seen, giving mask 7.
        if (compositeDecoder.w()) {

            PinnedRomInfoSerializer romSerializer = PinnedRomInfoSerializer.INSTANCE;
            PinnedRomInfo decodedRom = (PinnedRomInfo) compositeDecoder.y(desc, 0, romSerializer, null);
            long decodedLaunchedAt = compositeDecoder.g(desc, 1);
            int decodedLaunchCount = compositeDecoder.G(desc, 2);
            rom = decodedRom;
            launchedAt = decodedLaunchedAt;
            seenMask = 7;
            launchCount = decodedLaunchCount;
        } else {
            // Otherwise indexes come from j until it returns -1. Each known index sets its bit in
            // the mask (1, 2 or 4), and any other index throws UnknownFieldException.
            boolean reading = true;
            launchCount = 0;
            launchedAt = 0;
            rom = null;
            int mask = 0;
            while (reading) {
                int index = compositeDecoder.j(desc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    PinnedRomInfoSerializer romSerializer = PinnedRomInfoSerializer.INSTANCE;
                    rom = (PinnedRomInfo) compositeDecoder.y(desc, 0, romSerializer, rom);
                    mask |= 1;
                } else if (index == 1) {
                    launchedAt = compositeDecoder.g(desc, 1);
                    mask |= 2;
                } else if (index == 2) {
                    launchCount = compositeDecoder.G(desc, 2);
                    mask |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            seenMask = mask;
        }
        compositeDecoder.a(desc);
        // "rom" and "launchedAt" are required
        if (3 != (seenMask & 3)) {
            // For example, a mask of 5 (rom and launchCount) gives 5 & 3 = 1, so the missing
            // launchedAt is reported.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, descriptor);
            throw null;
        }
        RecentlyPlayedEntry recentlyPlayedEntry = new RecentlyPlayedEntry();
        recentlyPlayedEntry.rom = rom;
        recentlyPlayedEntry.launchedAt = launchedAt;
        // A clear bit 4 means launchCount never appeared, so the default of 1 applies; a stored 0
        // is kept as 0.
        int launchCountSeen = seenMask & 4;

        if (launchCountSeen == 0) {
            recentlyPlayedEntry.launchCount = 1;
        } else {
            recentlyPlayedEntry.launchCount = launchCount;
        }
        // The store-store fence orders the field writes before the entry is handed out.
        VarHandle.storeStoreFence();
        return recentlyPlayedEntry;
    }

    @Override
    public final KSerializer[] d() {
        // The order must match the descriptor's indexes: rom, launchedAt, launchCount.
        return new KSerializer[]{PinnedRomInfoSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor e() {
        return descriptor;
    }
}
