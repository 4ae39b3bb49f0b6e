/*
 * Serializer singleton that forwards decoding and encoding to AppIconImageArgs while reporting its
 * own descriptor, named MsgPackDynamic, of class kind with no type parameters. Decode and encode
 * both reject null values by calling getClass, which throws NullPointerException.
 */
package app.msgpack;

import app.launcher.FrontendUtils;

import descriptors.GeneratedDescriptor;
import descriptors.SerialDescriptor;
import descriptors.SerialKind;

import app.serial.Node;
import app.serial.Sink;

import serialization.Serializer;

import java.lang.invoke.VarHandle;

public final class MsgPackDynamicSerializer implements Serializer {
    public static final MsgPackDynamicSerializer INSTANCE;
    public AppIconImageArgs delegate;
    public GeneratedDescriptor descriptor;

    static {
        AppIconImageArgs delegate = AppIconImageArgs.INSTANCE;
        // Throws at class load if the delegate singleton is null.
        delegate.getClass();
        MsgPackDynamicSerializer serializer = new MsgPackDynamicSerializer();
        serializer.delegate = delegate;
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        serializer.descriptor = FrontendUtils.createStructureDescriptorSimple(
            "MsgPackDynamic",
            SerialKind.CLASS,
            typeParameters
        );
        // The fence makes the fully built serializer visible before INSTANCE is published.
        VarHandle.storeStoreFence();
        INSTANCE = serializer;
    }

    @Override
    public final Object decode(Node decoder) {
        Object result = this.delegate.decode(decoder);
        // A null result from the delegate throws here instead of reaching the caller.
        result.getClass();
        return result;
    }

    @Override
    public final void encode(Sink encoder, Object value) {
        value.getClass();
        this.delegate.encode(encoder, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
