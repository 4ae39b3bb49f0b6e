/*
 * Turns a byte array back into a PingProfile using the default ByteFormat and
 * PingProfileSerializer. decode wraps the bytes in a ByteReader and links that reader to a
 * ProfileBridge. It then builds a StreamDecoder from the format's config, module and extras
 * together with the reader and bridge, and asks it to decode a value with the profile serializer.
 */
package ping;

import kotlinx.serialization.modules.SerializersModule;

import app.core.ProfileBridge;
import app.io.ByteReader;
import kotlinx.serialization.KSerializer;
import app.serial.codec.StreamDecoder;
import app.serial.format.ByteFormat;
import app.serial.format.ByteFormatConfig;

import java.lang.invoke.VarHandle;
import java.util.Map;

public final class PingDecoder {
   public final PingProfile decode(byte[] data) {
      KSerializer deserializer = (KSerializer)this.serializer();
      ByteFormat format = ByteFormat.DEFAULT;
      ByteFormatConfig config = format.config;
      SerializersModule module = format.module;
      ByteReader reader = new ByteReader(1, (byte) 0);
      reader.bytes = data;
      // Publishes the reader's filled-in bytes before the reader is shared with the bridge and the
      // decoder.
      VarHandle.storeStoreFence();
      Map extras = format.extras;
      ProfileBridge bridge = new ProfileBridge();
      bridge.target = reader;
      VarHandle.storeStoreFence();
      // A new decoder is built on every call, so decode keeps no state between calls.
      StreamDecoder streamDecoder = new StreamDecoder();
      streamDecoder.config = config;
      streamDecoder.module = module;
      streamDecoder.input = reader;
      streamDecoder.bridge = bridge;
      streamDecoder.extras = extras;
      // All decoder fields are written before decoding starts.
      VarHandle.storeStoreFence();
      return (PingProfile)streamDecoder.decodeValue(deserializer);
   }

   public final KSerializer serializer() {
      return PingProfileSerializer.INSTANCE;
   }
}
