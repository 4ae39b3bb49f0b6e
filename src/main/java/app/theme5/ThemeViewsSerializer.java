/*
 * Writes ThemeViews as two optional, nullable ViewSpec elements, systems at index 0 and games at
 * index 1, and reads them back. Null values are left out on write unless the format asks for
 * defaults, and elements missing from the input come back as null. The index order is shared by
 * the static block, serialize, deserialize, childSerializers and the ThemeViews constructor.
 */
package app.theme5;

import app.errors.ErrorReporter;
import app.util2.CommonUtils;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ThemeViewsSerializer implements GeneratedSerializer {

   public static final ThemeViewsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ThemeViewsSerializer instance = new ThemeViewsSerializer();
      INSTANCE = instance;
      // The count 2 must match the two addElement calls below, both marked optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.core.model.theme.ThemeViews", instance, 2);
      serialDescriptor.addElement("systems", true);
      serialDescriptor.addElement("games", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The interface is used raw, so this cast is what restricts the value to ThemeViews.
      ThemeViews views = (ThemeViews) value;

      ViewSpec games = views.games;
      ViewSpec systems = views.systems;

      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder writer = encoder.beginStructure(descriptor);
      // Skipped when null unless shouldEncodeElementDefault asks for it, in which case null is
      // written.
      if (writer.shouldEncodeElementDefault(descriptor, 0) || systems != null) {
         writer.encodeNullableSerializableElement(descriptor, 0, ViewSpec.Companion.serializer(), systems);
      }
      if (writer.shouldEncodeElementDefault(descriptor, 1) || games != null) {
         writer.encodeNullableSerializableElement(descriptor, 1, ViewSpec.Companion.serializer(), games);
      }

      writer.endStructure(descriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ThemeViewsSerializer.descriptor;
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      ViewSpec systems;
      ViewSpec games;
      // bit n set means element n was present in the input
      int mask;
      // Sequential mode reads both elements in index order and marks both present with mask 3.
      if (reader.decodeSequentially()) {
         KSerializer serializer = ViewSpec.Companion.serializer();
         systems = (ViewSpec) reader.decodeNullableSerializableElement(descriptor, 0, serializer, null);
         games = (ViewSpec) reader.decodeNullableSerializableElement(descriptor, 1, serializer, null);
         mask = 3;
      } else {
         int reading = 1;
         mask = 0;
         games = null;
         systems = null;
         // Loops until decodeElementIndex returns -1; a repeated key gets the prior value passed
         // in.
         while (reading != 0) {
            int index = reader.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = 0;
                  continue;
               case 0:
                  systems = reader.decodeNullableSerializableElement(descriptor, 0, ViewSpec.Companion.serializer(), systems);
                  mask |= 1;
                  continue;
               case 1:
                  games = reader.decodeNullableSerializableElement(descriptor, 1, ViewSpec.Companion.serializer(), games);
                  mask |= 2;
                  continue;
               default:
                  // Any other index is reported and the method returns null instead of a
                  // ThemeViews.
                  ErrorReporter.unknownField(index);
                  return null;
            }
         }
      }
      reader.endStructure(descriptor);
      // For input holding only games the mask is 2, so systems is null and games holds the decoded
      // spec.
      ThemeViews views = new ThemeViews((mask & 1) == 0 ? null : systems, (mask & 2) == 0 ? null : games);
      // The fence orders the object's field writes before it is returned.
      VarHandle.storeStoreFence();
      return views;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer systems = ViewSpec.Companion.serializer();
      KSerializer games = ViewSpec.Companion.serializer();
      // Each entry goes through CommonUtils.wrapWithCache, in the same 0, 1 order as the elements.
      return new KSerializer[]{CommonUtils.wrapWithCache(systems), CommonUtils.wrapWithCache(games)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
