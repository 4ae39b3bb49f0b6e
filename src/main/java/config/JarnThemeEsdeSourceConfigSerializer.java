/*
 * Converts JarnThemeEsdeSourceConfig objects to and from kotlinx.serialization structures of four
 * string elements. sourceFolder at index 0 is required and non-null, while variant, colorScheme
 * and aspectRatio are optional and nullable. Writing always emits sourceFolder and skips null
 * optional elements unless the format asks for defaults. Reading records each element seen in a
 * bit mask and refuses to build a result when the sourceFolder bit is unset, raising the library's
 * missing-field exception. JarnThemeConfigSerializer uses this serializer for its esde element.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class JarnThemeEsdeSourceConfigSerializer implements GeneratedSerializer {
    public static final JarnThemeEsdeSourceConfigSerializer INSTANCE = new JarnThemeEsdeSourceConfigSerializer();
    private static final SerialDescriptor descriptor;
    
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only the first entry is non-nullable, matching sourceFolder being the required element.
        return new KSerializer[] { stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        JarnThemeEsdeSourceConfig config = (JarnThemeEsdeSourceConfig) value;
        // Throws NullPointerException for a null value before the structure is begun.
        config.getClass();
        SerialDescriptor descriptor = JarnThemeEsdeSourceConfigSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        String sourceFolder = config.getSourceFolder();
        String aspectRatio = config.getAspectRatio();
        String colorScheme = config.getColorScheme();
        String variant = config.getVariant();
        // sourceFolder is written unconditionally as a plain string element, so every encoded
        // object carries it.
        output.encodeStringElement(descriptor, 0, sourceFolder);
        // Each optional element is written only when non-null or when the format asks for
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 1) || variant != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, variant);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || colorScheme != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, colorScheme);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || aspectRatio != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, aspectRatio);
        }
        output.endStructure(descriptor);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return JarnThemeEsdeSourceConfigSerializer.descriptor;
    }
    
    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.JarnThemeEsdeSourceConfig", INSTANCE, 4);
        // false marks sourceFolder required; the three true flags make the other elements
        // optional.
        pluginDescriptor.addElement("sourceFolder", false);
        pluginDescriptor.addElement("variant", true);
        pluginDescriptor.addElement("colorScheme", true);
        pluginDescriptor.addElement("aspectRatio", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = JarnThemeEsdeSourceConfigSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String sourceFolder;
        String variant;
        String colorScheme;
        String aspectRatio;
        int mask;
        if (input.decodeSequentially()) {
            sourceFolder = input.decodeStringElement(descriptor, 0);
            variant = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
            colorScheme = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
            aspectRatio = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
            // 15 is binary 1111: all four elements read.
            mask = 15;
        }
        else {
            boolean reading = true;
            mask = 0;
            // In this path sourceFolder stays null only if its element never appears, and the
            // check after the loop rejects that case.
            sourceFolder = null;
            aspectRatio = null;
            colorScheme = null;
            variant = null;
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                // The nested tests send indices 3, 2, 1 and 0 to their elements, -1 to the end of
                // the loop, and anything else to an unknown-field error.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    aspectRatio = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, aspectRatio);
                                    mask |= 8;
                                }
                                else {
                                    throw new UnknownFieldException(index);
                                }
                            }
                            else {
                                colorScheme = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, colorScheme);
                                mask |= 4;
                            }
                        }
                        else {
                            variant = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, variant);
                            mask |= 2;
                        }
                    }
                    else {
                        sourceFolder = input.decodeStringElement(descriptor, 0);
                        mask |= 1;
                    }
                }
                else {
                    reading = false;
                }
            }
        }

        input.endStructure(descriptor);
        // Only bit 1, for sourceFolder, is required: mask 14 (variant, colorScheme and aspectRatio
        // without sourceFolder) fails this test, while mask 1 passes and leaves the other three
        // null.
        if (1 == (mask & 1)) {
            JarnThemeEsdeSourceConfig config = new JarnThemeEsdeSourceConfig();
            config.setSourceFolder(sourceFolder);
            if ((mask & 2) == 0) {
                config.setVariant(null);
            }
            else {
                config.setVariant(variant);
            }
            if ((mask & 4) == 0) {
                config.setColorScheme(null);
            }
            else {
                config.setColorScheme(colorScheme);
            }
            if ((mask & 8) == 0) {
                config.setAspectRatio(null);
            }
            else {
                config.setAspectRatio(aspectRatio);
            }

            return config;
        }

        // Passes the seen mask and the required mask 1, so the library's exception can name
        // sourceFolder from the descriptor as missing.
        PluginExceptionsKt.throwMissingFieldException(mask, 1, JarnThemeEsdeSourceConfigSerializer.descriptor);
        throw null;
    }
}
