package config;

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
      // sameOnBoth is index 0 and bottomUri is index 1. The writer, the reader and the serializer
      // array below all rely on this order.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.home.data.config.JarnWallpaperScreensConfig", instance, 2);
      pluginGeneratedSerialDescriptor.k("sameOnBoth", true);
      pluginGeneratedSerialDescriptor.k("bottomUri", true);
      descriptor = pluginGeneratedSerialDescriptor;
   }

   @Override
   public final KSerializer[] d() {
      KSerializer[] serializers = new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      return serializers;
   }

   @Override
   public final SerialDescriptor e() {
      return descriptor;
   }

   @Override
   public final void a(hd.f_2 encoder, Object value) {
      WallpaperScreensConfig config = (WallpaperScreensConfig)value;
      config.getClass();
      String bottomUri = config.bottomUri;
      Boolean sameOnBoth = config.sameOnBoth;
      SerialDescriptor serialDescriptor = descriptor;
      hd.d_2 writer = encoder.d(serialDescriptor);

      // A null field is skipped unless defaults are requested. A skipped field decodes back to
      // null, so output round-trips.
      if (writer.G(serialDescriptor) || sameOnBoth != null) {
         writer.e(serialDescriptor, 0, BooleanSerializer.INSTANCE, sameOnBoth);
      }

      if (writer.G(serialDescriptor) || bottomUri != null) {
         writer.e(serialDescriptor, 1, StringSerializer.INSTANCE, bottomUri);
      }

      writer.a(serialDescriptor);
   }

   @Override
   public final Object c(hd.e_2 decoder) {
      SerialDescriptor serialDescriptor = descriptor;
      hd.c_2 element = decoder.d(serialDescriptor);

      // Despite their names, these locals hold sameOnBoth and bottomUri.
      Boolean topPath = null;
      String bottomPath = null;
      int propertiesMask = 0;

      if (element.w()) {
         topPath = (Boolean) element.A(serialDescriptor, 0, BooleanSerializer.INSTANCE, null);
         bottomPath = (String) element.A(serialDescriptor, 1, StringSerializer.INSTANCE, null);
         // Mask 3 marks both elements as read in the sequential path.
         propertiesMask = 3;
      } else {
         boolean continueLoop = true;
         while (continueLoop) {
            int index = element.j(serialDescriptor);
            if (index == -1) {
               continueLoop = false;
            } else if (index == 0) {
               topPath = (Boolean) element.A(serialDescriptor, 0, BooleanSerializer.INSTANCE, topPath);
               // Bit 1 records index 0 and bit 2 records index 1.
               propertiesMask |= 1;
            } else if (index == 1) {
               bottomPath = (String) element.A(serialDescriptor, 1, StringSerializer.INSTANCE, bottomPath);
               propertiesMask |= 2;
            } else {
               // Unknown element index.
               throw new UnknownFieldException(index);
            }
         }
      }
      element.a(serialDescriptor);

      // Missing fields are set to null explicitly, so an empty input gives both fields null.
      WallpaperScreensConfig instance = new WallpaperScreensConfig();
      if ((propertiesMask & 1) == 0) {
         instance.sameOnBoth=null;
      } else {
         instance.sameOnBoth= topPath;
      }
      if ((propertiesMask & 2) == 0) {
         instance.bottomUri=null;
      } else {
         instance.bottomUri= bottomPath;
      }

      // Makes the field writes visible before the instance is handed out.
      VarHandle.storeStoreFence();
      return instance;
   }
}
