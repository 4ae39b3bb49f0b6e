package app.canvas2;

import kotlin.ResultKt;
import android.content.SharedPreferences;

import java.util.List;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.Json;

public final class PendingListStore {
   public SharedPreferences prefs;
   public Json json;

   // Falls back to an empty list when nothing is stored or decoding fails.
   public final List loadPending() {
      // A missing key gives the empty list without calling the decoder.
      String raw = this.prefs.getString("pending", null);
      List empty = EmptyList.INSTANCE;
      if (raw == null) {
         return empty;
      }
      Object decoded;
      try {
         Json format = this.json;
         // The cast is inside the try, so output that is not a list falls back like a decode
         // error.
         decoded = (List) format.decodeFromString(new ArrayListSerializer(PendingTileRemoval.Companion.serializer()), raw);
      } catch (Throwable e) {
         decoded = ResultKt.createFailure(e);
      }
      // A Result.Failure value also gives the empty list.
      return (List) (!(decoded instanceof Result.Failure) ? decoded : empty);
   }

   /** The stored removals, in the order they were recorded. */
   public final List<PendingTileRemoval> read() {
      return (List<PendingTileRemoval>) loadPending();
   }

   /** Replaces the stored removals; called off the main thread, so the write is committed at once. */
   public final void write(List<PendingTileRemoval> pending) {
      String raw = this.json.encodeToString(new ArrayListSerializer(PendingTileRemoval.Companion.serializer()), pending);
      this.prefs.edit().putString("pending", raw).commit();
   }
}
