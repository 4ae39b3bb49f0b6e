/*
 * kotlinx.serialization serializer that maps GitHubRepoResult to the wire names full_name,
 * description and stargazers_count. Only full_name is required; description is a nullable string
 * defaulting to null, and stars is an int defaulting to 0. The static block builds INSTANCE and
 * the descriptor, whose element order 0, 1, 2 both serialize and deserialize depend on.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.lang.invoke.VarHandle;

public final class GitHubRepoResultSerializer implements GeneratedSerializer {
   public static final GitHubRepoResultSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public GitHubRepoResultSerializer() {
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // Entries line up with the element indexes; description's serializer is wrapped with
      // getNullable so a null value can be encoded and decoded.
      return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE};
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      GitHubRepoResult result = (GitHubRepoResult)value;
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDescriptor);
      String fullName = result.fullName;

      int stars = result.stars;
      String description = result.description;

      output.encodeStringElement(serialDescriptor, 0, fullName);
      // description is written when shouldEncodeElementDefault reports true for the descriptor or when it is non-null;
      // otherwise a null description is left out and comes back as null on decode.
      if (output.shouldEncodeElementDefault(serialDescriptor, 1) || description != null) {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, description);
      }

      // stars follows the same rule, with 0 as the value that gets skipped.
      if (output.shouldEncodeElementDefault(serialDescriptor, 2) || stars != 0) {
         output.encodeIntElement(serialDescriptor, 2, stars);
      }

      output.endStructure(serialDescriptor);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder reader = decoder.beginStructure(serialDescriptor);
      String fullName;
      String description;
      int stars;
      // bit n is set once element n has been read
      int bitMask;
      // Sequential mode reads the three elements in index order and sets mask 7; description is
      // decoded with null as its previous value.
      if (reader.decodeSequentially()) {
         fullName = reader.decodeStringElement(serialDescriptor, 0);
         description = (String)reader.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
         stars = reader.decodeIntElement(serialDescriptor, 2);
         bitMask = 7;
      } else {
         boolean reading = true;
         stars = 0;
         bitMask = 0;
         fullName = null;
         description = null;
         while (reading) {
            int index = reader.decodeElementIndex(serialDescriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index == 2) {
                        stars = reader.decodeIntElement(serialDescriptor, 2);
                        bitMask |= 4;
                        continue;
                     }
                     // Indexes other than 0, 1, 2 or -1 raise UnknownFieldException instead of
                     // being ignored.
                     throw new UnknownFieldException(index);
                  }
                  description = (String)reader.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, description);
                  // Bit 2 marks description as present even when the decoded value itself is null.
                  bitMask |= 2;
                  continue;
               }
               fullName = reader.decodeStringElement(serialDescriptor, 0);
               bitMask |= 1;
               continue;
            }
            reading = false;
         }
      }

      reader.endStructure(serialDescriptor);
      // Only full_name (bit 1) is mandatory; for example, mask 6 (description and stars only)
      // gives 6 & 1 = 0, so a missing-field exception follows.
      if (1 != (bitMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(bitMask, 1, GitHubRepoResultSerializer.descriptor);
         throw null;
      } else {
         GitHubRepoResult result = new GitHubRepoResult();
         result.fullName = fullName;
         // Absent optional elements get their defaults, null for description and 0 for stars,
         // whatever the placeholder locals hold.
         if ((bitMask & 2) == 0) {
            result.description = null;
         } else {
            result.description = description;
         }

         if ((bitMask & 4) == 0) {
            result.stars = 0;
         } else {
            result.stars = stars;
         }

         // The fence orders the field stores before the result is returned to the caller.
         VarHandle.storeStoreFence();
         return result;
      }
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      GitHubRepoResultSerializer instance = new GitHubRepoResultSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.home.model.GitHubRepoResult", instance, 3);
      // These names are the wire keys; the true flag marks description and stargazers_count as
      // optional.
      serialDescriptor.addElement("full_name", false);
      serialDescriptor.addElement("description", true);
      serialDescriptor.addElement("stargazers_count", true);
      descriptor = serialDescriptor;
   }
}
