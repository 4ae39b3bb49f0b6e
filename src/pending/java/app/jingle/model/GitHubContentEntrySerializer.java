/*
 * kotlinx.serialization serializer for GitHubContentEntry with three elements: name and type are
 * required strings, and size is an optional long defaulting to 0. The static block builds INSTANCE
 * and the descriptor, whose element indexes 0, 1 and 2 both serialize and deserialize rely on.
 * GitHubContentEntryCompanion hands out this INSTANCE.
 */
package app.jingle.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.invoke.VarHandle;

public final class GitHubContentEntrySerializer implements GeneratedSerializer {
   public static final GitHubContentEntrySerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public GitHubContentEntrySerializer() {
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[3];
      // Order must match the descriptor indexes: two String serializers for name and type, then
      // Long for size.
      serializers[1] = serializers[0] = StringSerializer.INSTANCE;
      serializers[2] = LongSerializer.INSTANCE;
      return serializers;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      GitHubContentEntry entry = (GitHubContentEntry)value;
      SerialDescriptor serialDescriptor = INSTANCE.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      String name = entry.name;

      long size = entry.size;
      output.encodeStringElement(serialDescriptor, 0, name);
      output.encodeStringElement(serialDescriptor, 1, entry.type);
      // size is written when shouldEncodeElementDefault reports true for the descriptor or when it is nonzero; otherwise a
      // zero size is left out, and decoding restores 0 when it is absent.
      if (output.shouldEncodeElementDefault(serialDescriptor, 2) || size != 0L) {
         output.encodeLongElement(serialDescriptor, 2, size);
      }

      output.endStructure(serialDescriptor);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = GitHubContentEntrySerializer.descriptor;
      CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
      String name;
      String type;
      long size;
      // bit n is set once element n has been read
      int bitMask;
      // Sequential mode reads all three elements in order and marks all of them present (mask 7 =
      // 0b111); otherwise indexes arrive in any order until -1 ends the structure.
      if (reader.decodeSequentially()) {
         name = reader.decodeStringElement(serialDescriptor, 0);
         type = reader.decodeStringElement(serialDescriptor, 1);
         size = reader.decodeLongElement(serialDescriptor, 2);
         bitMask = 7;
      } else {
         boolean reading = true;
         bitMask = 0;
         name = null;
         type = null;
         size = 0L;
         while (reading) {
            int index = reader.decodeElementIndex(serialDescriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index == 2) {
                        size = reader.decodeLongElement(serialDescriptor, 2);
                        bitMask |= 4;
                        continue;
                     }
                     // Any index other than 0, 1, 2 or -1 aborts decoding instead of being
                     // skipped.
                     throw new UnknownFieldException(index);
                  }
                  type = reader.decodeStringElement(serialDescriptor, 1);
                  bitMask |= 2;
                  continue;
               }
               name = reader.decodeStringElement(serialDescriptor, 0);
               bitMask |= 1;
               continue;
            }
            reading = false;
         }
      }

      reader.endStructure(serialDescriptor);
      // Both name (bit 1) and type (bit 2) are required; for example, mask 5 (name and size only)
      // gives 5 & 3 = 1, not 3, so a missing-field exception is raised.
      if (3 != (bitMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(bitMask, 3, GitHubContentEntrySerializer.descriptor);
         throw null;
      }

      GitHubContentEntry entry = new GitHubContentEntry();
      entry.name = name;
      entry.type = type;
      // size falls back to 0 when bit 4 was never set, which mirrors the omit-when-zero rule in
      // serialize.
      if ((bitMask & 4) == 0) {
         entry.size = 0L;
      } else {
         entry.size = size;
      }

      // The store-store fence orders the field writes before the entry is handed back to the
      // caller.
      VarHandle.storeStoreFence();
      return entry;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      GitHubContentEntrySerializer instance = new GitHubContentEntrySerializer();
      INSTANCE = instance;
      // The true flag in addElement marks an element as optional; only size may be absent from the
      // input.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.home.model.GitHubContentEntry", instance, 3);
      serialDescriptor.addElement("name", false);
      serialDescriptor.addElement("type", false);
      serialDescriptor.addElement("size", true);
      descriptor = serialDescriptor;
   }
}
