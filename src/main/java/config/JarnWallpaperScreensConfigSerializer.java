/*
 * Converts WallpaperScreensConfig to and from kotlinx.serialization form as two optional, nullable
 * elements: a Boolean at index 0 (sameOnBoth) and a String at index 1 (bottomUri). One shared
 * INSTANCE, built in the static block together with the descriptor, serves every call. serialize
 * and deserialize both address elements by index, so those indices must stay in the order the
 * descriptor adds them. A null value is left out on write unless the format asks for defaults. A
 * missing element comes back as null on read.
 */
package config;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class JarnWallpaperScreensConfigSerializer implements GeneratedSerializer {

   public static final JarnWallpaperScreensConfigSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      JarnWallpaperScreensConfigSerializer instance = new JarnWallpaperScreensConfigSerializer();
      INSTANCE = instance;
      // The last argument declares 2 elements, and the true passed to each addElement marks it
      // optional, so an input without that key still decodes.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.home.data.config.JarnWallpaperScreensConfig", instance, 2);
      pluginGeneratedSerialDescriptor.addElement("sameOnBoth", true);
      pluginGeneratedSerialDescriptor.addElement("bottomUri", true);
      descriptor = pluginGeneratedSerialDescriptor;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Array positions match element indices 0 and 1, and both serializers are wrapped nullable
      // because either value may be null.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      WallpaperScreensConfig config = (WallpaperScreensConfig)value;
      // This throws NullPointerException for a null value before the structure is opened.
      config.getClass();
      String bottomUri = config.getBottomUri();
      Boolean sameOnBoth = config.getSameOnBoth();
      SerialDescriptor serialDescriptor = descriptor;
      CompositeEncoder writer = encoder.beginStructure(serialDescriptor);

      // The element is written only when it is non-null or the format requests defaults; with
      // default settings and sameOnBoth null, the key is omitted entirely.
      if (writer.shouldEncodeElementDefault(serialDescriptor, 0) || sameOnBoth != null) {
         writer.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, sameOnBoth);
      }

      if (writer.shouldEncodeElementDefault(serialDescriptor, 1) || bottomUri != null) {
         writer.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, bottomUri);
      }

      writer.endStructure(serialDescriptor);
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      CompositeDecoder element = decoder.beginStructure(serialDescriptor);

      Boolean topPath = null;
      String bottomPath = null;
      int propertiesMask = 0;

      // In sequential mode the decoder supplies every element in index order, so both are read
      // directly and the mask is set to 3 (bits 0 and 1).
      if (element.decodeSequentially()) {
         topPath = element.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, null);
         bottomPath = element.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
         propertiesMask = 3;
      } else {
         boolean continueLoop = true;
         while (continueLoop) {
            int index = element.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that no elements remain in this structure.
            if (index == -1) {
               continueLoop = false;
            } else if (index == 0) {
               topPath = element.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, topPath);
               // Bit 0 records that index 0 arrived and bit 1 records index 1; a repeated key just
               // overwrites the earlier value.
               propertiesMask |= 1;
            } else if (index == 1) {
               bottomPath = element.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, bottomPath);
               propertiesMask |= 2;
            } else {
               // Unknown element index.
               throw new UnknownFieldException(index);
            }
         }
      }
      element.endStructure(serialDescriptor);

      // An element whose bit is clear becomes null; for example, input with only bottomUri gives
      // mask 2, so the first argument is null.
      WallpaperScreensConfig instance = new WallpaperScreensConfig((propertiesMask & 1) == 0 ? null : topPath, (propertiesMask & 2) == 0 ? null : bottomPath);
      // Orders the constructor's field writes before the reference is handed back to the caller.
      VarHandle.storeStoreFence();
      return instance;
   }
}
