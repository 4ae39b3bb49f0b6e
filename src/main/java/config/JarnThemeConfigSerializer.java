/*
 * Converts JarnThemeConfig objects to and from kotlinx.serialization formats as a two-element
 * structure: a nullable string id at index 0 and a nullable nested esde object at index 1. The
 * nested object is written and read by JarnThemeEsdeSourceConfigSerializer, so its required
 * sourceFolder rule applies inside esde. Both elements are optional, and any element that is
 * absent or null ends up null on the rebuilt config.
 */
package config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.invoke.VarHandle;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class JarnThemeConfigSerializer implements GeneratedSerializer {
    public static final JarnThemeConfigSerializer INSTANCE = new JarnThemeConfigSerializer();
    private static final SerialDescriptor descriptor;
    
    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor: element 0 is a string and element 1 the nested source
        // config, both nullable.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JarnThemeEsdeSourceConfigSerializer.INSTANCE) };
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return JarnThemeConfigSerializer.descriptor;
    }
    
    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.JarnThemeConfig", INSTANCE, 2);
        pluginDescriptor.addElement("id", true);
        pluginDescriptor.addElement("esde", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JarnThemeConfig config = (JarnThemeConfig) value;
        // Throws NullPointerException for a null value.
        config.getClass();
        JarnThemeEsdeSourceConfig esde = config.getEsde();
        String themeId = config.getId();
        SerialDescriptor descriptor = JarnThemeConfigSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Null elements are left out unless the format asks for defaults; with default Json
        // settings, a config with id set and esde null writes only id.
        if (output.shouldEncodeElementDefault(descriptor, 0) || themeId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, themeId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || esde != null) {
            // Hands the whole nested object to the source-config serializer, which begins and ends
            // its own inner structure.
            output.encodeNullableSerializableElement(descriptor, 1, JarnThemeEsdeSourceConfigSerializer.INSTANCE, esde);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = JarnThemeConfigSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String themeId;
        JarnThemeEsdeSourceConfig esde;
        int mask;
        if (input.decodeSequentially()) {
            themeId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
            esde = (JarnThemeEsdeSourceConfig) input.decodeNullableSerializableElement(descriptor, 1, JarnThemeEsdeSourceConfigSerializer.INSTANCE, null);
            // 3 is binary 11: both elements read.
            mask = 3;
        }
        else {
            boolean reading = true;
            mask = 0;
            themeId = null;
            esde = null;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                // -1 means no more elements; any other index is matched below.
                if (index != -1) {
                    if (index == 0) {
                        themeId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, themeId);
                        mask |= 1;
                    }
                    else if (index == 1) {
                        // A nested object lacking sourceFolder makes this call throw, which aborts
                        // the whole decode.
                        esde = (JarnThemeEsdeSourceConfig) input.decodeNullableSerializableElement(descriptor, 1, JarnThemeEsdeSourceConfigSerializer.INSTANCE, esde);
                        mask |= 2;
                    }
                    else {
                        // Indices other than 0 and 1 are reported as unknown fields.
                        throw new UnknownFieldException(index);
                    }
                }
                else {
                    reading = false;
                }
            }
        }
        input.endStructure(descriptor);
        // Absent elements have a 0 bit in mask and become null, so an empty structure such as {}
        // decodes to a config with id and esde both null.
        JarnThemeConfig config = new JarnThemeConfig();
        if ((mask & 1) == 0) {
            config.setId(null);
        }
        else {
            config.setId(themeId);
        }
        if ((mask & 2) == 0) {
            config.setEsde(null);
        }
        else {
            config.setEsde(esde);
        }
        // Keeps the setter stores ordered before any later store that publishes the returned
        // object.
        VarHandle.storeStoreFence();
        return config;
    }
}
