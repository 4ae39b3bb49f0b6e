/*
 * kotlinx.serialization serializer for JingleEntry with four elements: the required strings game
 * and file, and the optional nullable strings regex and platform, which default to null. The
 * static block creates INSTANCE and a descriptor with indexes 0 to 3. serialize writes the
 * elements in that order, and deserialize accepts them either sequentially or in any order,
 * tracking which ones it has seen in a bitmask before building the entry. JingleEntryCompanion
 * exposes INSTANCE.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.invoke.VarHandle;

public final class JingleEntrySerializer implements GeneratedSerializer {
   public static final JingleEntrySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public JingleEntrySerializer() {
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One serializer per element index: String for game and file, nullable String for regex and
      // platform.
      return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      JingleEntry entry = (JingleEntry)value;
      SerialDescriptor serialDescriptor = INSTANCE.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      String game = entry.game;

      String platform = entry.platform;
      String regex = entry.regex;

      // game and file are written unconditionally because decoding requires both.
      output.encodeStringElement(serialDescriptor, 0, game);
      output.encodeStringElement(serialDescriptor, 1, entry.file);
      // regex and platform are each skipped when null unless shouldEncodeElementDefault reports true for the descriptor;
      // decoding turns an absent one back into null.
      if (output.shouldEncodeElementDefault(serialDescriptor, 2) || regex != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, regex);
      }

      if (output.shouldEncodeElementDefault(serialDescriptor, 3) || platform != null) {
         output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, platform);
      }

      output.endStructure(serialDescriptor);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = JingleEntrySerializer.descriptor;
      CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
      String game;
      String file;
      String regex;
      String platform;
      // bit n is set once element n has been read
      int bitMask;
      // In sequential mode all four elements are read in index order, and mask 15 (0b1111) marks
      // every one present.
      if (reader.decodeSequentially()) {
         game = reader.decodeStringElement(serialDescriptor, 0);
         file = reader.decodeStringElement(serialDescriptor, 1);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         regex = (String)reader.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
         platform = (String)reader.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
         bitMask = 15;
      } else {
         boolean reading = true;
         bitMask = 0;
         game = null;
         regex = null;
         file = null;
         platform = null;
         // The loop dispatches on each reported index until -1; bits 1, 2, 4 and 8 record game,
         // file, regex and platform.
         while (reading) {
            int index = reader.decodeElementIndex(serialDescriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index == 3) {
                           platform = (String)reader.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, platform);
                           bitMask |= 8;
                           continue;
                        }
                        // Indexes beyond 3 raise UnknownFieldException instead of being ignored.
                        throw new UnknownFieldException(index);
                     }
                     regex = (String)reader.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, regex);
                     bitMask |= 4;
                     continue;
                  }
                  file = reader.decodeStringElement(serialDescriptor, 1);
                  bitMask |= 2;
                  continue;
               }
               game = reader.decodeStringElement(serialDescriptor, 0);
               bitMask |= 1;
               continue;
            }
            reading = false;
         }
      }

      reader.endStructure(serialDescriptor);
      // Requires bits 1 and 2; for example, mask 13 (game, regex, platform) gives 13 & 3 = 1, so
      // decoding fails because file is absent.
      if (3 != (bitMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(bitMask, 3, JingleEntrySerializer.descriptor);
         throw null;
      }

      JingleEntry entry = new JingleEntry();
      entry.game = game;
      entry.file = file;
      // Optional elements that were never seen fall back to null; a present element keeps its
      // decoded value, which may itself be null.
      if ((bitMask & 4) == 0) {
         entry.regex = null;
      } else {
         entry.regex = regex;
      }

      if ((bitMask & 8) == 0) {
         entry.platform = null;
      } else {
         entry.platform = platform;
      }

      // The fence keeps the field writes ordered before the entry reaches the caller.
      VarHandle.storeStoreFence();
      return entry;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      JingleEntrySerializer instance = new JingleEntrySerializer();
      INSTANCE = instance;
      // Element order and the optional flags here define the indexes and the required set used
      // above, so changing them means changing both methods.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.home.model.JingleEntry", instance, 4);
      serialDescriptor.addElement("game", false);
      serialDescriptor.addElement("file", false);
      serialDescriptor.addElement("regex", true);
      serialDescriptor.addElement("platform", true);
      descriptor = serialDescriptor;
   }
}
