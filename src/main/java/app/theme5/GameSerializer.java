/*
 * Writes and reads a Game text as a structure named game with the single required element field.
 * serialize sends the GameMode through the element serializer kept in Game.childSerializers.
 * deserialize takes either the sequential path or an index loop, and it uses a bit mask to check
 * that field arrived. It then builds a Game with the no-argument constructor and assigns field
 * afterwards, so the object is filled only once the input has checked out.
 */
package app.theme5;

import java.lang.invoke.VarHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for {@link Game}, a text showing one field of the focused game; the field is required.
 * Its serial name is the type discriminator of this SystemBase, as "static" is StaticText's.
 */
public final class GameSerializer implements GeneratedSerializer<Game> {
    public static final GameSerializer INSTANCE = new GameSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 1 is the element count and must equal the one addElement call. The false makes field
        // required.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("game", INSTANCE, 1);
        serialDescriptor.addElement("field", false);
        descriptor = serialDescriptor;
    }

    /**
     * Slot 0 of Game's child serializers serves the field element, the only element at index 0.
     */
    private static KSerializer childSerializer() {
        return (KSerializer) Game.childSerializers[0].getValue();
    }

    @Override
    public final void serialize(final Encoder target, final Game value) {
        final CompositeEncoder output = target.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, childSerializer(), value.field);
        output.endStructure(descriptor);
    }

    @Override
    public final Game deserialize(final Decoder source) {
        final CompositeDecoder input = source.beginStructure(descriptor);
        GameMode field = null;
        int seen = 0;
        // On the sequential path, the single element arrives first without an index, so it is
        // decoded once and counted.
        if (input.decodeSequentially()) {
            field = (GameMode) input.decodeSerializableElement(descriptor, 0, childSerializer(), null);
            seen = 1;
        } else {
            boolean readAll = true;
            while (readAll) {
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        readAll = false;
                        break;
                    case 0:
                        // A repeated field key replaces the earlier value, which is passed in as
                        // the previous one. Bit 0 marks it seen.
                        field = input.decodeSerializableElement(descriptor, 0, childSerializer(), field);
                        seen |= 1;
                        break;
                    // Any index other than 0 or -1 names an element the descriptor does not
                    // declare.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(descriptor);
        // For example, with input {} the mask stays 0, and the missing-field exception names
        // field.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
        }
        // Game is created empty and field is set next, so no Game with a null field leaves this
        // method.
        final Game result = new Game();
        result.field = field;
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {childSerializer()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
