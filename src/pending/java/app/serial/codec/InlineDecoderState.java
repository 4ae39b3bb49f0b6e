/*
 * Value holder pairing a SerializersModule with an InputBuffer; it compares and hashes by both
 * fields.
 */
package app.serial.codec;

import kotlinx.serialization.modules.SerializersModule;

import buffer.InputBuffer;

public final class InlineDecoderState {
    public SerializersModule serializersModule;
    public InputBuffer inputBuffer;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof InlineDecoderState)) return false;
        InlineDecoderState helper = (InlineDecoderState) object;
        // Both fields must be non-null on this instance, or the comparison throws a
        // NullPointerException.
        return serializersModule.equals(helper.serializersModule) && inputBuffer.equals(helper.inputBuffer);
    }

    @Override
    public int hashCode() {
        int result;
        result = serializersModule.hashCode();
        // Module hash times 31 plus buffer hash, so two states with their values swapped usually
        // hash differently.
        result = 31 * result + inputBuffer.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "InlineDecoderHelper(serializersModule=" + serializersModule +
                ", inputBuffer=" + inputBuffer +
                ")";
    }
}
