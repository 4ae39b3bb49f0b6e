/*
 * Defines shared SaverDescriptor constants, each pairing an encoder Function1 with a decoder
 * Function1 selected by an f0_2 or ValueMapper id; all of them are built once, during class
 * initialization, through createConverter.
 */
package app.animation3;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;
import app.themeeditor.f0_2;

public abstract class AnimationConverters {
    /**
     * In each pair the first function becomes the encoder and the second the decoder.
     */
    public static final SaverDescriptor intConverter = createConverter(new f0_2(15), new ValueMapper(2));
    public static final SaverDescriptor longConverter = createConverter(new f0_2(16), new f0_2(17));
    public static final SaverDescriptor dpConverter = createConverter(new f0_2(18), new f0_2(19));
    public static final SaverDescriptor pointConverter = createConverter(new f0_2(20), new f0_2(21));
    public static final SaverDescriptor sizeConverter = createConverter(new f0_2(22), new f0_2(23));
    public static final SaverDescriptor rectConverter = createConverter(new f0_2(24), new f0_2(25));
    public static final SaverDescriptor insetsConverter = createConverter(new f0_2(26), new f0_2(27));
    public static final SaverDescriptor offsetConverter = createConverter(new f0_2(28), new f0_2(29));
    public static final SaverDescriptor rectToFloatsConverter = createConverter(new ValueMapper(0), new ValueMapper(1));

    public static final SaverDescriptor createConverter(Function1 encoder, Function1 decoder) {
        SaverDescriptor descriptor = new SaverDescriptor();
        descriptor.encoder = encoder;
        descriptor.decoder = decoder;
        // Keeps both field stores from being reordered after later stores, such as the one that
        // publishes the returned reference, so a thread that reads the descriptor through that
        // store sees both functions set.
        VarHandle.storeStoreFence();
        return descriptor;
    }
}
