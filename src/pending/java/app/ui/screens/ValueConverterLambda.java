/*
 * Implements many small single-argument callbacks for Compose and kotlinx.serialization. Most
 * cases are the two directions of animation converters, turning Float, Int, Dp, DpOffset, Size,
 * Offset, IntOffset, IntSize and Rect into AnimationVector1D, 2D or 4D and back. Other cases build
 * the JSON element descriptor, print one JSON object entry, run an effect, react to a
 * SeekableTransitionState change, invoke or draw content, or assemble a holder from composition
 * locals. Several ids only check their argument and return Unit.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.SeekableTransitionState;
import kotlinx.serialization.json.internal.StringOpsKt;
import androidx.compose.animation.core.AnimationScope;

// Several single-argument lambdas in one class; lambdaId picks the body.
public final class ValueConverterLambda implements Function1 {
    /**
     * Chosen at construction and never changed; ids 29 and above, and negative ids, all reach the
     * default branch.
     */
    public final int lambdaId;

    public ValueConverterLambda(int i) {
        this.lambdaId = i;
    }

    @Override
    public Object invoke(Object obj) {
        final int i = this.lambdaId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                // getClass only null-checks the scope; persist is called on every invocation and a
                // new DisposableHandle(1) is returned to the caller.
                effectScope.getClass();
                Object persistedState = DefaultDataPersistor.current;
                DefaultDataPersistor.persist();
                return new DisposableHandle(1);
            case 1:
                final ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                descriptorBuilder.getClass();
                // Each element$default call passes mask 12 so annotations and isOptional take
                // their defaults, giving five required elements in the order shown.
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonPrimitive", r4.a_2.c(new ComposeDefaultsSupplier(26)), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonNull", r4.a_2.c(new ComposeDefaultsSupplier(27)), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonLiteral", r4.a_2.c(new ComposeDefaultsSupplier(28)), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonObject", r4.a_2.c(new ComposeDefaultsSupplier(29)), null, false, 12, null);
                ClassSerialDescriptorBuilder.element$default(descriptorBuilder, "JsonArray", r4.a_2.c(new t9.o_2(0)), null, false, 12, null);
                return unit;
            case 2:
                // The entry must have a String key and a JsonElement value, or a ClassCastException is
                // thrown. The key goes through printQuoted, and the value is appended with its
                // toString().
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                StringOpsKt.printQuoted(sb, str);
                sb.append(':');
                // For example, a key id with a value that prints as 7 yields "id":7.
                String json = sb.append(value).toString();
                return json;
            case 3:
                // Cases 3, 24, 25 and 27 only cast their argument, so a wrong type still throws
                // ClassCastException before Unit is returned.
                AnimationScope ignoredScope = (AnimationScope) obj;
                return unit;
            case 4:
                SeekableTransitionState observedState = (SeekableTransitionState) obj;
                // f is sampled before and after observeReads runs with g, and the rest runs only
                // when the two samples differ.
                long previousTime = observedState.f;
                ((SnapshotStateObserver) ((Lazy) u.w1_2.b).getValue()).observeReads(observedState, u.w1_2.a_3, observedState.g);
                long currentTime = observedState.f;
                if (previousTime != currentTime) {
                    u.t0_2 animationState = observedState.n;
                    // With n present, m() runs when n.a is greater than the new f; otherwise n.g
                    // takes the new f and, if n.b is null, n.h gets (1 - n.e.a(0)) * f through
                    // v8.a_2.M, e.g. 0.25 and 400 give 300.0 before that call.
                    if (animationState != null) {
                        if (animationState.a > currentTime) {
                            observedState.m();
                        } else {
                            animationState.g = currentTime;
                            if (animationState.b == null) {
                                animationState.h = v8.a_2.M((1.0 - animationState.e.a(0)) * observedState.f);
                            }
                        }
                    } else if (currentTime != 0L) {
                        observedState.p();
                    }
                }
                return unit;
            case 5:
                ((Function0) obj).invoke();
                return unit;
            case 6:
                return new AnimationVector1D(((Float) obj).floatValue());
            case 7:
                // The Int widens to float, so 3 becomes 3.0f; ints above 2^24 in magnitude can
                // lose precision.
                return new AnimationVector1D(((Integer) obj).intValue());
            case 8:
                // The float is truncated toward zero, so 2.9f gives 2 and -2.9f gives -2.
                return (int) ((AnimationVector1D) obj).getValue();
            case 9:
                // Dp values move as plain floats, so 16.dp animates as 16.0f and case 10 wraps the
                // float back into Dp.
                return new AnimationVector1D(((Dp) obj).unbox_impl());
            case 10:
                return Dp.box_impl(Dp.constructor_impl(((AnimationVector1D) obj).getValue()));
            case 11:
                DpOffset dpOffsetValue = (DpOffset) obj;
                // DpOffset splits into x as v1 and y as v2.
                return new AnimationVector2D(DpOffset.getX_D9Ej5fM(dpOffsetValue.unbox_impl()), DpOffset.getY_D9Ej5fM(dpOffsetValue.unbox_impl()));
            case 12:
                AnimationVector2D dpOffsetVector = (AnimationVector2D) obj;
                float dpX = Dp.constructor_impl(dpOffsetVector.getV1());
                float dpY = Dp.constructor_impl(dpOffsetVector.getV2());
                // The mask keeps y's bits from sign-extending over x; for x 1.0f (bits 0x3F800000)
                // and y 2.0f (0x40000000) the packed value is 0x3F80000040000000.
                long dpXBits = Float.floatToRawIntBits(dpX);
                // x goes into the high 32 bits, y into the low 32 bits
                return DpOffset.box_impl(DpOffset.constructor_impl(Float.floatToRawIntBits(dpY) & 4294967295L | dpXBits << 32));
            case 13:
                Size sizeValue = (Size) obj;
                // Size unpacks the reverse way, with width from the high 32 bits and height from
                // the low ones, matching case 14's packing.
                return new AnimationVector2D(Float.intBitsToFloat((int) (sizeValue.unbox_impl() >> 32)), Float.intBitsToFloat((int) (sizeValue.unbox_impl() & 4294967295L)));
            case 14:
                AnimationVector2D sizeVector = (AnimationVector2D) obj;
                float width = sizeVector.getV1();
                float height = sizeVector.getV2();
                long widthBits = Float.floatToRawIntBits(width);
                return Size.box_impl(Size.constructor_impl(Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32));
            case 15:
                // Offset uses the same high-x, low-y layout as Size, so cases 15 and 16 mirror
                // cases 13 and 14.
                Offset offsetValue = (Offset) obj;
                return new AnimationVector2D(Float.intBitsToFloat((int) (offsetValue.unbox_impl() >> 32)), Float.intBitsToFloat((int) (offsetValue.unbox_impl() & 4294967295L)));
            case 16:
                AnimationVector2D offsetVector = (AnimationVector2D) obj;
                float offsetX = offsetVector.getV1();
                float offsetY = offsetVector.getV2();
                long offsetXBits = Float.floatToRawIntBits(offsetX);
                return Offset.box_impl(Offset.constructor_impl(Float.floatToRawIntBits(offsetY) & 4294967295L | offsetXBits << 32));
            case 17:
                IntOffset intOffsetValue = (IntOffset) obj;
                // IntOffset's int coordinates widen to floats for animation.
                return new AnimationVector2D(IntOffset.getX_impl(intOffsetValue.unbox_impl()), IntOffset.getY_impl(intOffsetValue.unbox_impl()));
            case 18:
                AnimationVector2D intOffsetVector = (AnimationVector2D) obj;
                // Math.round rounds half up, so 2.5f becomes 3 and -2.5f becomes -2, and the y
                // mask keeps a negative y such as -1 inside the low 32 bits.
                int roundedX = Math.round(intOffsetVector.getV1());
                return IntOffset.box_impl(IntOffset.constructor_impl(Math.round(intOffsetVector.getV2()) & 4294967295L | (long) roundedX << 32));
            case 19:
                IntSize intSizeValue = (IntSize) obj;
                // Width and height are unpacked as ints and then widened to floats.
                float intWidth = (int) (intSizeValue.unbox_impl() >> 32);
                float intHeight = (int) (intSizeValue.unbox_impl() & 4294967295L);
                return new AnimationVector2D(intWidth, intHeight);
            case 20:
                AnimationVector2D intSizeVector = (AnimationVector2D) obj;
                // For example, 3.6f rounds to 4, while -3.7f rounds to -4 and is then clamped to
                // 0.
                int roundedWidth = Math.round(intSizeVector.getV1());
                int clampedWidth = roundedWidth < 0 ? 0 : roundedWidth;
                int roundedHeight = Math.round(intSizeVector.getV2());
                // negative sizes are clamped to zero
                return IntSize.box_impl(IntSize.constructor_impl((long) clampedWidth << 32 | (roundedHeight >= 0 ? roundedHeight : 0) & 4294967295L));
            case 21:
                Rect rectValue = (Rect) obj;
                // Rect maps left, top, right and bottom in order onto v1 to v4, and case 22 reads
                // them back in the same order.
                return new AnimationVector4D(rectValue.getLeft(), rectValue.getTop(), rectValue.getRight(), rectValue.getBottom());
            case 22:
                AnimationVector4D rectVector = (AnimationVector4D) obj;
                return new Rect(rectVector.getV1(), rectVector.getV2(), rectVector.getV3(), rectVector.getV4());
            case 23:
                // Returns the float boxed as a Float, unlike case 8, which truncates to an Int.
                return ((AnimationVector1D) obj).getValue();
            case 24:
                List ignoredList = (List) obj;
                return unit;
            case 25:
                ImeAction ignoredAction = (ImeAction) obj;
                return unit;
            case 26:
                ((ContentDrawScope) obj).drawContent();
                return unit;
            case 27:
                Placeable.PlacementScope ignoredPlacementScope = (Placeable.PlacementScope) obj;
                return unit;
            case 28:
                ((Long) obj).getClass();
                return unit;
            default:
                CompositionLocalAccessorScope accessorScope = (CompositionLocalAccessorScope) obj;
                int staticFlag = w.j_2.a;
                // Context and density are read even when the overscroll configuration is absent,
                // but they are used only when it is present.
                Context androidContext = accessorScope.getCurrentValue(AndroidCompositionLocals_androidKt.getLocalContext());
                Density density = accessorScope.getCurrentValue(CompositionLocalsKt.getLocalDensity());
                // When OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration() has no current value, the result is null rather than a holder with
                // empty fields.
                OverscrollConfiguration localConfig = (OverscrollConfiguration) accessorScope.getCurrentValue(OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration());
                w.i_2 configHolder;
                if (localConfig == null) {
                    configHolder = null;
                } else {
                    // The configuration's a and b are copied with the context and density into a
                    // new w.i_2, and the fence makes these writes visible before the holder is
                    // returned.
                    long packedValue = localConfig.a;
                    PaddingValues layoutValue = localConfig.b;
                    configHolder = new w.i_2();
                    configHolder.a = androidContext;
                    configHolder.b = density;
                    configHolder.c = packedValue;
                    configHolder.d = layoutValue;
                    VarHandle.storeStoreFence();
                }
                return configHolder;
        }
    }
}
