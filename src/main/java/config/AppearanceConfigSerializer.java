/*
 * Converts AppearanceConfig objects to and from kotlinx.serialization formats as a structure of
 * six nullable elements: themeId, customThemes (a list of strings), oledMode, keyboardOledExempt,
 * iconShape and tabAnimation. The static descriptor fixes each element's name and index.
 * serialize, deserialize and childSerializers all address elements by those same indices 0 to 5,
 * so a reorder in one place needs the same reorder in all. Writing skips null elements unless the
 * format asks for defaults. Reading records which elements appeared in a bit mask and fills a
 * fresh AppearanceConfig through its setters, leaving absent elements null.
 */
package config;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

public final class AppearanceConfigSerializer implements GeneratedSerializer {
    /**
     * Single shared instance. The static block passes it to the descriptor, and
     * AppearanceConfigCompanion returns it.
     */
    public static final AppearanceConfigSerializer INSTANCE = new AppearanceConfigSerializer();
    /**
     * Assigned once in the static block below; lists the six element names in index order, each
     * marked optional.
     */
    private static final SerialDescriptor descriptor;
    
    @Override
    public final KSerializer[] childSerializers() {
        // Slot 1 wraps the list-of-strings serializer lazily; element 0 uses StringSerializer
        // directly, so slot 0 stays null.
        Lazy[] childSerializers = {null, LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableCustomThemes = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[1].getValue());
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Array order must match the descriptor indices: 0 themeId string, 1 customThemes list, 2
        // and 3 booleans, 4 iconShape string, 5 tabAnimation boolean; every entry is wrapped as
        // nullable.
        return new KSerializer[] { nullableString, nullableCustomThemes, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer) };
    }
    
    @Override
    public final void serialize(Encoder encoder, Object value) {
        AppearanceConfig config = (AppearanceConfig) value;
        // Throws NullPointerException for a null value before any output structure is begun.
        config.getClass();
        Boolean tabAnimation = config.getTabAnimation();
        String iconShape = config.getIconShape();
        Boolean keyboardOledExempt = config.getKeyboardOledExempt();
        Boolean oledMode = config.getOledMode();
        List customThemes = config.getCustomThemes();
        String themeId = config.getThemeId();
        SerialDescriptor descriptor = AppearanceConfigSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = {null, LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
        // An element is written when the format asks for defaults or when it is non-null. With
        // Json's default settings, a config whose only non-null field is oledMode = true becomes
        // {"oledMode":true}, while a Json built with encodeDefaults writes the other five as null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || themeId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, themeId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || customThemes != null) {
            // Uses the same lazily built list serializer that childSerializers reports, so each
            // theme entry is written as a string.
            output.encodeNullableSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), customThemes);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || oledMode != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, oledMode);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || keyboardOledExempt != null) {
            output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, keyboardOledExempt);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || iconShape != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, iconShape);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || tabAnimation != null) {
            output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, tabAnimation);
        }
        // Must follow the last element written; the encoder closes the structure here.
        output.endStructure(descriptor);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return AppearanceConfigSerializer.descriptor;
    }
    
    static {
        // The element count 6 must equal the number of addElement calls below; each true flag
        // marks that element optional, so input may leave any of them out.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("jr.brian.home.data.config.AppearanceConfig", INSTANCE, 6);
        pluginDescriptor.addElement("themeId", true);
        pluginDescriptor.addElement("customThemes", true);
        pluginDescriptor.addElement("oledMode", true);
        pluginDescriptor.addElement("keyboardOledExempt", true);
        pluginDescriptor.addElement("iconShape", true);
        pluginDescriptor.addElement("tabAnimation", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AppearanceConfigSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = {null, LazyKt.lazyOf(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE))};
        String themeId = null;
        List customThemes;
        Boolean oledMode;
        Boolean keyboardOledExempt;
        String iconShape;
        Boolean tabAnimation;
        int mask;
        // The format chooses sequential mode when it supplies every element in index order; each
        // element is then read exactly once with no index lookups.
        if (input.decodeSequentially()) {
            themeId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
            customThemes = (List) input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), null);
            oledMode = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, null);
            keyboardOledExempt = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, null);
            iconShape = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
            tabAnimation = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, null);
            // 63 is binary 111111, marking all six elements as read.
            mask = 63;
        }
        else {
            // Otherwise elements may arrive in any order or be absent; each one read sets its bit,
            // so input holding only oledMode and iconShape ends with mask 4 | 16 = 20.
            boolean reading = true;
            mask = 0;
            customThemes = null;
            iconShape = null;
            tabAnimation = null;
            keyboardOledExempt = null;
            oledMode = null;
            while (reading) {
                // Gives the descriptor index of the next element, or -1 once the structure has no
                // more.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case 0: {
                        themeId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, themeId);
                        mask |= 1;
                        break;
                    }
                    case 1: {
                        customThemes = (List) input.decodeNullableSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), customThemes);
                        mask |= 2;
                        break;
                    }
                    case 2: {
                        oledMode = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer.INSTANCE, oledMode);
                        mask |= 4;
                        break;
                    }
                    case 3: {
                        keyboardOledExempt = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.INSTANCE, keyboardOledExempt);
                        mask |= 8;
                        break;
                    }
                    case 4: {
                        iconShape = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, iconShape);
                        mask |= 16;
                        break;
                    }
                    case 5: {
                        tabAnimation = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer.INSTANCE, tabAnimation);
                        mask |= 32;
                        break;
                    }
                    // -1 ends the loop; the structure is closed after it.
                    case -1: {
                        reading = false;
                        break;
                    }
                    // Any index outside 0 to 5 is reported as an unknown field instead of being
                    // skipped.
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
        }
        input.endStructure(descriptor);
        // The result starts empty and is filled through setters; a 0 bit in mask means the element
        // was absent and the field is set to null, otherwise it gets the decoded value, which may
        // itself be null.
        AppearanceConfig config = new AppearanceConfig();
        if ((mask & 1) == 0) {
            config.setThemeId(null);
        }
        else {
            config.setThemeId(themeId);
        }
        if ((mask & 2) == 0) {
            config.setCustomThemes(null);
        }
        else {
            config.setCustomThemes(customThemes);
        }
        if ((mask & 4) == 0) {
            config.setOledMode(null);
        }
        else {
            config.setOledMode(oledMode);
        }
        if ((mask & 8) == 0) {
            config.setKeyboardOledExempt(null);
        }
        else {
            config.setKeyboardOledExempt(keyboardOledExempt);
        }
        if ((mask & 16) == 0) {
            config.setIconShape(null);
        }
        else {
            config.setIconShape(iconShape);
        }
        if ((mask & 32) == 0) {
            config.setTabAnimation(null);
        }
        else {
            config.setTabAnimation(tabAnimation);
        }
        // Keeps the setter stores ordered before any later store that publishes the returned
        // object.
        VarHandle.storeStoreFence();
        return config;
    }
}
