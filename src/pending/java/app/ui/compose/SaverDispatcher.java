package app.ui.compose;

/**
 * One-argument conversions chosen by kind. Each case casts the argument to the type it expects, so
 * a mismatch throws ClassCastException.
 */
public final class SaverDispatcher implements kotlin.jvm.functions.Function1 {
    // Selects which conversion is applied to the argument.
    public final int kind;

    public SaverDispatcher(int kind) { super(); this.kind = kind; }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                // Returns the package name. A null AppInfo throws on the field read.
                app.model2.AppInfo info = (app.model2.AppInfo) p1;
                String packageName = info.getPackageName();
                return packageName;
            }
            case 1: {
                // Negates the value. Integer.MIN_VALUE overflows and comes back unchanged, since
                // -(-2147483648) is -2147483648. Null throws on unboxing.
                int value = ((Integer) p1).intValue();
                return Integer.valueOf(-value);
            }
            case 2: {
                int value = ((Integer) p1).intValue();
                return Integer.valueOf(-value);
            }
            case 3: {
                // Kinds 3 to 5 only cast the argument and return Unit.
                app.model2.AppInfo info = (app.model2.AppInfo) p1;
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                app.jalvotec.PinnedRomInfo info = (app.jalvotec.PinnedRomInfo) p1;
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                app.jalvotec.PinnedRomInfo info = (app.jalvotec.PinnedRomInfo) p1;
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                // Serializes the spec as "name|detail|#AARRGGBB|#AARRGGBB|tone".
                app.theme.ColorStyleSpec spec = (app.theme.ColorStyleSpec) p1;
                // %08X prints the ARGB int as unsigned, zero-padded hex, so opaque black is
                // #FF000000 and 0x000000FF is #000000FF. A null detail becomes an empty field, as
                // in Dark||#FF000000|#FFFFFFFF|tone.
                long argb = spec.color;
                String s1 = String.format("#%08X", java.util.Arrays.copyOf(new Object[]{Integer.valueOf(androidx.compose.ui.graphics.ColorKt.toArgb_8_81llA(argb))}, 1));
                long surfArgb = spec.surfaceColor;
                String s2 = String.format("#%08X", java.util.Arrays.copyOf(new Object[]{Integer.valueOf(androidx.compose.ui.graphics.ColorKt.toArgb_8_81llA(surfArgb))}, 1));
                String styleStr = spec.styleName;
                String si = spec.detail;
                if (si == null) {
                    si = "";
                }
                return styleStr + "|" + si + "|" + s1 + "|" + s2 + "|" + spec.tone;
            }
            case 7: {
                // Reports true only for null; any non-null value, false included, gives false.
                boolean isNull = p1 == null;
                return Boolean.valueOf(isNull);
            }
            case 8: {
                // From kind 8 on, the argument is handed to library functions and their result is
                // returned unchanged.
                return androidx.compose.runtime.retain.RetainedValuesStoreRegistry.a(p1);
            }
            case 9: {
                return androidx.compose.runtime.snapshots.GlobalSnapshot.a(p1);
            }
            case 10: {
                androidx.compose.runtime.snapshots.SnapshotIdSet idSet = (androidx.compose.runtime.snapshots.SnapshotIdSet) p1;
                return androidx.compose.runtime.snapshots.SnapshotKt.a(idSet);
            }
            case 11: {
                androidx.compose.ui.text.AnnotatedString.Annotation ann = (androidx.compose.ui.text.AnnotatedString.Annotation) p1;
                return androidx.compose.ui.text.AnnotatedStringKt.e(ann);
            }
            case 12: {
                androidx.compose.ui.text.ParagraphInfo info = (androidx.compose.ui.text.ParagraphInfo) p1;
                return androidx.compose.ui.text.MultiParagraphKt.a(info);
            }
            case 13: {
                return androidx.compose.ui.text.SaversKt.x(p1);
            }
            case 14: {
                return androidx.compose.ui.text.SaversKt.k(p1);
            }
            case 15: {
                return androidx.compose.ui.text.SaversKt.G(p1);
            }
            case 16: {
                return androidx.compose.ui.text.SaversKt.j0(p1);
            }
            case 17: {
                return androidx.compose.ui.text.SaversKt.D(p1);
            }
            case 18: {
                return androidx.compose.ui.text.SaversKt.B(p1);
            }
            case 19: {
                return androidx.compose.ui.text.SaversKt.c0(p1);
            }
            case 20: {
                return androidx.compose.ui.text.SaversKt.w(p1);
            }
            case 21: {
                return androidx.compose.ui.text.SaversKt.L(p1);
            }
            case 22: {
                return androidx.compose.ui.text.SaversKt.h(p1);
            }
            case 23: {
                return androidx.compose.ui.text.SaversKt.J(p1);
            }
            case 24: {
                return androidx.compose.ui.text.SaversKt.b0(p1);
            }
            case 25: {
                return androidx.compose.ui.text.SaversKt.I(p1);
            }
            case 26: {
                return androidx.compose.ui.text.SaversKt.f0(p1);
            }
            case 27: {
                return androidx.compose.ui.text.SaversKt.b(p1);
            }
            case 28: {
                return androidx.compose.ui.text.SaversKt.d(p1);
            }
            default: {
                return androidx.compose.ui.text.SaversKt.S(p1);
            }
        }
    }
}
