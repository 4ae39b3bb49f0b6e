/*
 * Abstract serializable base for the ping value kinds. Its serializer is created lazily from an
 * AppOptionsMenuItemClick with variant 19 and is read through the companion.
 */
package ping;

import app.config.AppOptionsMenuItemClick;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public abstract class PingValue {
   public static final PingValueCompanion Companion;
   public static final Object serializerLazy;

   static {
      Companion = new PingValueCompanion();
      // In PUBLICATION mode, concurrent first reads may each run the initializer, but every caller
      // then sees the first value stored.
      serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new AppOptionsMenuItemClick(19));
   }
}
