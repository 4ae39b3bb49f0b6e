/*
 * Value holder pairing a serializers module with an input buffer, whose equality, hashing and text
 * form are based on both fields.
 */
package codec.ext;

import androidx.lifecycle.w0_2;

import kd.s_2;

public final class InlineDecoderHelper {
    public w0_2 serializersModule;

    public s_2 inputBuffer;

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof codec.ext.InlineDecoderHelper)) {
            return false;
        }
        codec.ext.InlineDecoderHelper inlineDecoderHelper = (codec.ext.InlineDecoderHelper) obj;
        // Both fields must be non-null, because equals is called on them directly; each is
        // compared with its own equals.
        return this.serializersModule.equals(inlineDecoderHelper.serializersModule) && this.inputBuffer.equals(inlineDecoderHelper.inputBuffer);
    }

    @Override
    public int hashCode() {
        // The hash is the module hash times 31 plus the buffer hash, using the same two fields as
        // equals.
        return this.inputBuffer.hashCode() + (this.serializersModule.hashCode() * 31);
    }

    @Override
    public java.lang.String toString() {
        java.lang.StringBuilder sb = new java.lang.StringBuilder("InlineDecoderHelper(serializersModule=");
        sb.append(this.serializersModule);
        sb.append(", inputBuffer=");
        sb.append(this.inputBuffer);
        sb.append(")");
        return sb.toString();
    }
}
