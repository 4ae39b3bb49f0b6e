/*
 * Supplies default values through a no-argument factory whose result depends on the case number
 * fixed at construction. The cases return Unit and boolean or float constants, static instances
 * held by other classes, Dp sizes, a random UUID, new color, shape and typography holders, and
 * kotlinx serialization serializers for string lists and string-keyed maps. Factory cases build a
 * new object on each call, while constant cases return the same value. One case throws instead of
 * returning a value.
 */
package app.ui.compose;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.text.SpanStyleKt;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;
import java.util.UUID;

import app.config.AppConfigSerializer;
import config.PagePositionConfigSerializer;
import app.jalvotec.PinnedRomInfoSerializer;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import app.ui.compose2.n5_2;
import androidx.compose.material3.MotionScheme;
import app.ui.compose2.z5_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class CompositionLocalDefaults implements Function0 {
    public final int $case$;

    public CompositionLocalDefaults(int i) {
        this.$case$ = i;
    }

    @Override
    public Object invoke() {
        // Cases 0 through 28 are listed; any other number, negative ones included, falls through
        // to the default list serializer.
        switch ($case$) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 6 return the results of static factory calls, unchanged.
                return LocalRetainedValuesStoreKt.b();
            case 2:
                return ManagedRetainedValuesStoreKt.a();
            case 3:
                return RetainedValuesStoreRegistryKt.a();
            case 4:
                return CompositionErrorContextKt.a();
            case 5:
                return InspectionTablesKt.a();
            case 6:
                return SpanStyleKt.a();
            case 7:
                float value = b1.l_2.a;
                // Cases 7 to 9 return static fields of other classes, so every call shares the
                // same instance.
                return b1.r1.a;
            case 8:
                ProvidableCompositionLocal compositionLocalSelectionContainer = b1.w_2.a;
                return b1.v1_2.a;
            case 9:
                ProvidableCompositionLocal compositionLocalSelectionContainer2 = b1.w_2.a;
                return b1.w1_2.a;
            case 10:
                // The 48 arguments are positional, so their order decides which value lands in
                // which slot; each call creates a new instance.
                return new b1.h1(d1.k.z, d1.k.j, d1.k.A, d1.k.k, d1.k.e, d1.k.E, d1.k.n, d1.k.F, d1.k.o, d1.k.R, d1.k.t, d1.k.S, d1.k.u, d1.k.a, d1.k.g, d1.k.I, d1.k.r, d1.k.Q, d1.k.s, d1.k.z, d1.k.f, d1.k.d, d1.k.b, d1.k.h, d1.k.c, d1.k.i, d1.k.x, d1.k.y, d1.k.D, d1.k.J, d1.k.P, d1.k.K, d1.k.L, d1.k.M, d1.k.N, d1.k.O, d1.k.B, d1.k.C, d1.k.l, d1.k.m, d1.k.G, d1.k.H, d1.k.p, d1.k.q, d1.k.T, d1.k.U, d1.k.v, d1.k.w);
            case 11:
                ProvidableCompositionLocal compositionLocalSelectionContainer3 = b1.i1.a;
                return Boolean.TRUE;
            case 12:
                return Float.valueOf(1.0f);
            case 13:
                HorizontalAlignmentLine alignmentLine = b1.y2.a;
                return Boolean.TRUE;
            case 14:
                // 48 is turned into a Dp, and box_impl wraps it as an object so it fits the
                // generic Object return type.
                return Dp.box_impl(Dp.constructor_impl(48));
            case 15:
                ProvidableCompositionLocal compositionLocalSelectionContainer5 = b1.a3_2.a;
                return Boolean.FALSE;
            case 16:
                return MotionScheme.Companion.standard$material3();
            case 17:
                // Returns a new random UUID on every call, so no two invocations share a key.
                return UUID.randomUUID();
            case 18:
                // The holder starts with Color.Unspecified, not a concrete color.
                long unspecified = Color.Companion.getUnspecified_0d7_KjU();
                n5_2 colorHolder = new n5_2();
                colorHolder.a = unspecified;
                // The fence orders the field write before the reference is published, so a thread
                // that sees the holder also sees its color.
                VarHandle.storeStoreFence();
                return colorHolder;
            case 19:
                // Fills eight fields from static values into a new Shapes on each call, then
                // fences before returning, as in case 18.
                Shapes shapes = new Shapes();
                shapes.a = z5_2.a;
                shapes.b = z5_2.b;
                shapes.c = z5_2.c;
                shapes.d = z5_2.d;
                shapes.e = z5_2.f;
                shapes.f = z5_2.e;
                shapes.g = z5_2.g;
                shapes.h = z5_2.h;
                VarHandle.storeStoreFence();
                return shapes;
            case 20:
                return Dp.box_impl(Dp.constructor_impl(0));
            case 21:
                return d1.x0_2.a;
            case 22:
                // Fills thirty fields: p through D repeat the fifteen values of a through o, in
                // the same order.
                Typography typography = new Typography();
                typography.a = d1.w0_2.d;
                typography.b = d1.w0_2.e;
                typography.c = d1.w0_2.f;
                typography.d = d1.w0_2.g;
                typography.e = d1.w0_2.h;
                typography.f = d1.w0_2.i;
                typography.g = d1.w0_2.m;
                typography.h = d1.w0_2.n;
                typography.i = d1.w0_2.o;
                typography.j = d1.w0_2.a;
                typography.k = d1.w0_2.b;
                typography.l = d1.w0_2.c;
                typography.m_3 = d1.w0_2.j;
                typography.n = d1.w0_2.k;
                typography.o = d1.w0_2.l;
                typography.p = d1.w0_2.d;
                typography.q = d1.w0_2.e;
                typography.r = d1.w0_2.f;
                typography.s = d1.w0_2.g;
                typography.t = d1.w0_2.h;
                typography.u = d1.w0_2.i;
                typography.v = d1.w0_2.m;
                typography.w = d1.w0_2.n;
                typography.x = d1.w0_2.o;
                typography.y = d1.w0_2.a;
                typography.z = d1.w0_2.b;
                typography.A = d1.w0_2.c;
                typography.B = d1.w0_2.j;
                typography.C = d1.w0_2.k;
                typography.D = d1.w0_2.l;
                VarHandle.storeStoreFence();
                return typography;
            case 23:
                ProvidableCompositionLocal compositionLocalSelectionContainer6 = b3.a_2.a;
                // This case's default value is null.
                return null;
            case 24:
                // Each serializer case builds a new instance: case 24 serializes lists of strings,
                // case 26 maps from string to page position config, and cases 27 and 28 maps from
                // string to lists of AppConfig or PinnedRomInfo.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                // Invoking this case always aborts with IllegalStateException instead of producing
                // a value.
                throw new IllegalStateException("LandatroManager not provided");
            case 26:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, PagePositionConfigSerializer.INSTANCE);
            case 27:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(AppConfigSerializer.INSTANCE));
            case 28:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(PinnedRomInfoSerializer.INSTANCE));
            default:
                // The default builds a list serializer around a static element serializer.
                return new ArrayListSerializer(s9.e0_2.a);
        }
    }
}
