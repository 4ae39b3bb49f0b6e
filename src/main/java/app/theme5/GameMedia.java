/*
 * Wraps a single ArtKind as a serializable ArtSpec value, and equality, hashing and the text form
 * all rest on that one kind field.
 */
package app.theme5;

import androidx.compose.runtime.internal.StabilityInferred;
import app.launcher2.ArtKind;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class GameMedia implements ArtSpec {
   public static final GameMediaCompanion Companion = new GameMediaCompanion();
   /**
    * PUBLICATION mode lets several threads run the SerializerProvider initializer at once, yet
    * each of them gets the first value that was stored.
    */
   public static final Lazy[] $cachedSerializers$delegate = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(11))};
   public ArtKind kind;

   public GameMedia(ArtKind kind) {
      this.kind = kind;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof GameMedia)) {
         return false;
      }
      GameMedia media = (GameMedia) other;
      // Kinds are compared by reference with ==.
      return this.kind == media.kind;
   }

   @Override
   public final int hashCode() {
      // Calls kind.hashCode() directly, so kind has to be set before the object is hashed.
      return this.kind.hashCode();
   }

   @Override
   public final String toString() {
      return "GameMedia(kind=" + this.kind + ")";
   }

   public GameMedia() {}
}
