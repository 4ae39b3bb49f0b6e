package app.theme5;

import java.lang.invoke.VarHandle;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;

/**
 * Serializer for ThemeTypeScale: eight optional ThemeTextStyle elements, all coded with
 * ThemeTextStyleSerializer.
 */
public final class ThemeTypeScaleSerializer implements GeneratedSerializer {
    public static final ThemeTypeScaleSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ThemeTypeScaleSerializer themeTypeScaleSerializer = new ThemeTypeScaleSerializer();
        INSTANCE = themeTypeScaleSerializer;
        // The count 8 must equal the number of names registered below. Their order fixes the
        // indices 0 to 7 used in c and a.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.core.model.theme.ThemeTypeScale", themeTypeScaleSerializer, 8);
        serialDescriptor.addElement("display", true);
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("heading", true);
        serialDescriptor.addElement("body", true);
        serialDescriptor.addElement("label", true);
        serialDescriptor.addElement("labelStrong", true);
        serialDescriptor.addElement("caption", true);
        serialDescriptor.addElement("captionStrong", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] d() {
        ThemeTextStyleSerializer themeTextStyleSerializer = ThemeTextStyleSerializer.INSTANCE;
        // Eight entries in index order. Add or remove one only together with a descriptor name and
        // the matching cases in c and a.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer), BuiltinSerializersKt.getNullable(themeTextStyleSerializer)};
    }

    @Override
    public Object c(hd.e_2 decoder) {
        ThemeTextStyle captionStrong;
        ThemeTextStyle caption;
        ThemeTextStyle labelStrong;
        ThemeTextStyle label;
        ThemeTextStyle body;
        ThemeTextStyle heading;
        ThemeTextStyle title;
        ThemeTextStyle display;
        // Bit mask of the indices seen, with bit 2^i for index i: display 1, title 2, heading 4,
        // body 8, label 16, labelStrong 32, caption 64, captionStrong 128. Input with only display
        // and caption gives t = 65.
        int t = 0;
        hd.c_2 d = decoder.d(descriptor);
        if (!d.w()) {
            captionStrong = null;
            heading = null;
            caption = null;
            labelStrong = null;
            label = null;
            body = null;
            title = null;
            display = null;
            boolean more = true;
            while (more) {
                int it = d.j(descriptor);
                // -1 ends the loop. A repeated index sets its bit again, so the mask does not
                // change.
                switch (it) {
                    case -1:
                        more = false;
                        break;
                    case 0:
                        display = (ThemeTextStyle) app.belneria.A(descriptor, 0, ThemeTextStyleSerializer.INSTANCE, display);
                        t |= 1;
                        break;
                    case 1:
                        title = (ThemeTextStyle) app.belneria.A(descriptor, 1, ThemeTextStyleSerializer.INSTANCE, title);
                        t |= 2;
                        break;
                    case 2:
                        heading = (ThemeTextStyle) app.belneria.A(descriptor, 2, ThemeTextStyleSerializer.INSTANCE, heading);
                        t |= 4;
                        break;
                    case 3:
                        body = (ThemeTextStyle) app.belneria.A(descriptor, 3, ThemeTextStyleSerializer.INSTANCE, body);
                        t |= 8;
                        break;
                    case 4:
                        label = (ThemeTextStyle) app.belneria.A(descriptor, 4, ThemeTextStyleSerializer.INSTANCE, label);
                        t |= 16;
                        break;
                    case 5:
                        labelStrong = (ThemeTextStyle) app.belneria.A(descriptor, 5, ThemeTextStyleSerializer.INSTANCE, labelStrong);
                        t |= 32;
                        break;
                    case 6:
                        caption = (ThemeTextStyle) app.belneria.A(descriptor, 6, ThemeTextStyleSerializer.INSTANCE, caption);
                        t |= 64;
                        break;
                    case 7:
                        captionStrong = (ThemeTextStyle) app.belneria.A(descriptor, 7, ThemeTextStyleSerializer.INSTANCE, captionStrong);
                        t |= 128;
                        break;
                    default:
                        // Any index outside 0 to 7 makes the method return null after this call.
                        throw new UnknownFieldException(it);
                }
            }
        } else {
            display = (ThemeTextStyle) app.belneria.A(descriptor, 0, ThemeTextStyleSerializer.INSTANCE, null);
            title = (ThemeTextStyle) app.belneria.A(descriptor, 1, ThemeTextStyleSerializer.INSTANCE, null);
            heading = (ThemeTextStyle) app.belneria.A(descriptor, 2, ThemeTextStyleSerializer.INSTANCE, null);
            body = (ThemeTextStyle) app.belneria.A(descriptor, 3, ThemeTextStyleSerializer.INSTANCE, null);
            label = (ThemeTextStyle) app.belneria.A(descriptor, 4, ThemeTextStyleSerializer.INSTANCE, null);
            labelStrong = (ThemeTextStyle) app.belneria.A(descriptor, 5, ThemeTextStyleSerializer.INSTANCE, null);
            caption = (ThemeTextStyle) app.belneria.A(descriptor, 6, ThemeTextStyleSerializer.INSTANCE, null);
            captionStrong = (ThemeTextStyle) app.belneria.A(descriptor, 7, ThemeTextStyleSerializer.INSTANCE, null);
            // This branch reads all eight indices, so every bit is set: 255.
            t = 255;
        }
        d.a(descriptor);
        // Every field is assigned below, so no value the constructor set survives. Elements
        // missing from the input become null.
        ThemeTypeScale result = new ThemeTypeScale(0);
        if ((t & 1) == 0) {
            result.display = null;
        } else {
            result.display = display;
        }
        if ((t & 2) == 0) {
            result.title = null;
        } else {
            result.title = title;
        }
        if ((t & 4) == 0) {
            result.heading = null;
        } else {
            result.heading = heading;
        }
        if ((t & 8) == 0) {
            result.body = null;
        } else {
            result.body = body;
        }
        if ((t & 16) == 0) {
            result.label = null;
        } else {
            result.label = label;
        }
        if ((t & 32) == 0) {
            result.labelStrong = null;
        } else {
            result.labelStrong = labelStrong;
        }
        if ((t & 64) == 0) {
            result.caption = null;
        } else {
            result.caption = caption;
        }
        if ((t & 128) == 0) {
            result.captionStrong = null;
        } else {
            result.captionStrong = captionStrong;
        }
        // Stops the field stores above from being reordered after the store that publishes the
        // result.
        VarHandle.storeStoreFence();
        return result;
    }

    @Override
    public SerialDescriptor e() {
        return descriptor;
    }

    @Override
    public void a(hd.f_2 encoder, Object o) {
        // All eight fields are read before the structure starts, then written in index order 0 to
        // 7.
        ThemeTypeScale value = (ThemeTypeScale) o;
        value.getClass();
        ThemeTextStyle display = value.display;
        ThemeTextStyle title = value.title;
        ThemeTextStyle heading = value.heading;
        ThemeTextStyle body = value.body;
        ThemeTextStyle label = value.label;
        ThemeTextStyle labelStrong = value.labelStrong;
        ThemeTextStyle caption = value.caption;
        ThemeTextStyle captionStrong = value.captionStrong;
        hd.d_2 w = encoder.d(descriptor);
        // A null style is skipped unless w.G returns true; non-null styles are always written.
        if (w.G(descriptor) || display != null) {
            w.e(descriptor, 0, ThemeTextStyleSerializer.INSTANCE, display);
        }
        if (w.G(descriptor) || title != null) {
            w.e(descriptor, 1, ThemeTextStyleSerializer.INSTANCE, title);
        }
        if (w.G(descriptor) || heading != null) {
            w.e(descriptor, 2, ThemeTextStyleSerializer.INSTANCE, heading);
        }
        if (w.G(descriptor) || body != null) {
            w.e(descriptor, 3, ThemeTextStyleSerializer.INSTANCE, body);
        }
        if (w.G(descriptor) || label != null) {
            w.e(descriptor, 4, ThemeTextStyleSerializer.INSTANCE, label);
        }
        if (w.G(descriptor) || labelStrong != null) {
            w.e(descriptor, 5, ThemeTextStyleSerializer.INSTANCE, labelStrong);
        }
        if (w.G(descriptor) || caption != null) {
            w.e(descriptor, 6, ThemeTextStyleSerializer.INSTANCE, caption);
        }
        if (w.G(descriptor) || captionStrong != null) {
            w.e(descriptor, 7, ThemeTextStyleSerializer.INSTANCE, captionStrong);
        }
        w.a(descriptor);
    }
}
