/*
 * Writes ThemeRadius as a structure of four float elements and reads it back, with 8, 12, 16 and
 * 24 as the defaults for sm, md, lg and xl on both sides. On write, a value equal to its default
 * is left out unless the format asks for defaults; on read, an element missing from the input gets
 * that default, so omitted and default values round-trip alike. These defaults must stay equal to
 * those in the ThemeRadius no-argument constructor.
 */
package app.theme5;

import app.errors.ErrorReporter;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ThemeRadiusSerializer2 implements GeneratedSerializer<ThemeRadius> {

   public static final ThemeRadiusSerializer2 INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ThemeRadiusSerializer2 instance = new ThemeRadiusSerializer2();
      INSTANCE = instance;
      // The count 4 matches the four optional elements added below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.core.model.theme.ThemeRadius", instance, 4);
      serialDescriptor.addElement("sm", true);
      serialDescriptor.addElement("md", true);
      serialDescriptor.addElement("lg", true);
      serialDescriptor.addElement("xl", true);
      descriptor = serialDescriptor;
   }

   @Override
   public final void serialize(Encoder encoder, ThemeRadius value) {
      ThemeRadius radius = value;

      float xl = radius.xl;
      float lg = radius.lg;
      float md = radius.md;
      float sm = radius.sm;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder writer = encoder.beginStructure(descriptor);
      // Float.compare is exact, so 8.0 is skipped while 8.0001 or NaN is written.
      if (writer.shouldEncodeElementDefault(descriptor, 0) || Float.compare(sm, 8.0F) != 0) {
         writer.encodeFloatElement(descriptor, 0, sm);
      }
      if (writer.shouldEncodeElementDefault(descriptor, 1) || Float.compare(md, 12.0F) != 0) {
         writer.encodeFloatElement(descriptor, 1, md);
      }
      if (writer.shouldEncodeElementDefault(descriptor, 2) || Float.compare(lg, 16.0F) != 0) {
         writer.encodeFloatElement(descriptor, 2, lg);
      }
      if (writer.shouldEncodeElementDefault(descriptor, 3) || Float.compare(xl, 24.0F) != 0) {
         writer.encodeFloatElement(descriptor, 3, xl);
      }
      writer.endStructure(descriptor);
   }

   @Override
   public final ThemeRadius deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ThemeRadiusSerializer2.descriptor;
      CompositeDecoder reader = decoder.beginStructure(descriptor);
      float sm;
      float md;
      float lg;
      float xl;
      // bit n set means element n was present in the input
      int mask;
      // In sequential mode all four elements are read in order and all four bits are set, so no
      // default is applied.
      if (reader.decodeSequentially()) {
         sm = reader.decodeFloatElement(descriptor, 0);
         md = reader.decodeFloatElement(descriptor, 1);
         lg = reader.decodeFloatElement(descriptor, 2);
         xl = reader.decodeFloatElement(descriptor, 3);
         mask = 0xf;
      } else {
         // Placeholders only; the mask below decides whether these or the defaults are used.
         sm = 0.0F;
         xl = 0.0F;
         lg = 0.0F;
         md = 0.0F;
         int reading = 1;
         mask = 0;
         // Keys may come in any order, and a repeated key keeps its last value.
         while (reading != 0) {
            int index = reader.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = 0;
                  continue;
               case 0:
                  sm = reader.decodeFloatElement(descriptor, 0);
                  mask |= 1;
                  continue;
               case 1:
                  md = reader.decodeFloatElement(descriptor, 1);
                  mask |= 2;
                  continue;
               case 2:
                  lg = reader.decodeFloatElement(descriptor, 2);
                  mask |= 4;
                  continue;
               case 3:
                  xl = reader.decodeFloatElement(descriptor, 3);
                  mask |= 8;
                  continue;
               default:
                  // An unknown index is reported and null is returned instead of a radius, without
                  // reaching endStructure.
                  ErrorReporter.unknownField(index);
                  return null;
            }
         }
      }
      reader.endStructure(descriptor);
      // Starts with every field at 0, then each is filled below.
      ThemeRadius radius = new ThemeRadius(0);
      // For input holding only md = 10 the mask is 2, so the result is sm 8, md 10, lg 16, xl 24.
      if ((mask & 0x1) == 0) {
         radius.sm = 8.0F;
      } else {
         radius.sm = sm;
      }
      if ((mask & 0x2) == 0) {
         radius.md = 12.0F;
      } else {
         radius.md = md;
      }
      if ((mask & 0x4) == 0) {
         radius.lg = 16.0F;
      } else {
         radius.lg = lg;
      }
      if ((mask & 0x8) == 0) {
         radius.xl = 24.0F;
      } else {
         radius.xl = xl;
      }
      // The fence orders the four field writes before the radius is returned.
      VarHandle.storeStoreFence();
      return radius;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer sm = FloatSerializer.INSTANCE;
      KSerializer md = FloatSerializer.INSTANCE;
      KSerializer lg = FloatSerializer.INSTANCE;
      KSerializer xl = FloatSerializer.INSTANCE;
      // Order matches element indices 0 to 3; unlike the other serializers these entries are not
      // wrapped.
      return new KSerializer[]{sm, md, lg, xl};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
