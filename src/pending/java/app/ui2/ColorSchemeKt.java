/*
 * Looks up Material color-scheme colors during composition. LocalColorScheme holds the current
 * ColorScheme, which contentColorFor and getColor consume from the Composer. contentColorFor maps
 * a background color to its paired content color through pairedColor and falls back to
 * LocalContentColor when nothing pairs. getColor maps a ColorRole to a scheme slot through
 * colorByRole. Each traceEventStart runs only while tracing is active and is matched by a
 * traceEventEnd in reverse order.
 */
package app.ui2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

import app.library.ValueFactory;
import app.tokens.ColorRole;

public abstract class ColorSchemeKt {
    /**
     * Static locals: changing the provided value recomposes all content under the provider rather
     * than tracking individual readers; their defaults come from the ValueFactory instances.
     */
    public static final ProvidableCompositionLocal LocalColorScheme = CompositionLocalKt.staticCompositionLocalOf(new ValueFactory(22));
    public static final ProvidableCompositionLocal LocalStaticValue = CompositionLocalKt.staticCompositionLocalOf(new ValueFactory(23));

    // Returns the content color that pairs with the given scheme color, or Color.Unspecified
    public static final long pairedColor(ColorScheme pair, long color) {
        // The chain checks slots in a fixed order and the first equal one wins, so if a scheme
        // reuses one color in two slots, e.g. primary equal to surface, the result is onPrimary
        // and not onSurface. surface, surfaceBright, surfaceDim and every surfaceContainer slot
        // pair with onSurface, each Fixed and FixedDim slot pairs with its onFixed color, and no
        // match gives Color.Unspecified.
        long primary = pair.primary;
        long onTertiaryFixed = pair.onTertiaryFixed;
        long onSecondaryFixed = pair.onSecondaryFixed;
        long onPrimaryFixed = pair.onPrimaryFixed;
        long onSurface = pair.onSurface;
        return Color.equals_impl0(color, primary) ? pair.onPrimary : Color.equals_impl0(color, pair.secondary) ? pair.onSecondary : Color.equals_impl0(color, pair.tertiary) ? pair.onTertiary : Color.equals_impl0(color, pair.background) ? pair.onBackground : Color.equals_impl0(color, pair.error) ? pair.onError : Color.equals_impl0(color, pair.primaryContainer) ? pair.onPrimaryContainer : Color.equals_impl0(color, pair.secondaryContainer) ? pair.onSecondaryContainer : Color.equals_impl0(color, pair.tertiaryContainer) ? pair.onTertiaryContainer : Color.equals_impl0(color, pair.errorContainer) ? pair.onErrorContainer : Color.equals_impl0(color, pair.inverseSurface) ? pair.inverseOnSurface : Color.equals_impl0(color, pair.surface) ? onSurface : Color.equals_impl0(color, pair.surfaceVariant) ? pair.onSurfaceVariant : Color.equals_impl0(color, pair.surfaceBright) ? onSurface : Color.equals_impl0(color, pair.surfaceContainer) ? onSurface : Color.equals_impl0(color, pair.surfaceContainerHigh) ? onSurface : Color.equals_impl0(color, pair.surfaceContainerHighest) ? onSurface : Color.equals_impl0(color, pair.surfaceContainerLow) ? onSurface : Color.equals_impl0(color, pair.surfaceContainerLowest) ? onSurface : Color.equals_impl0(color, pair.surfaceDim) ? onSurface : Color.equals_impl0(color, pair.primaryFixed) ? onPrimaryFixed : Color.equals_impl0(color, pair.primaryFixedDim) ? onPrimaryFixed : Color.equals_impl0(color, pair.secondaryFixed) ? onSecondaryFixed : Color.equals_impl0(color, pair.secondaryFixedDim) ? onSecondaryFixed : Color.equals_impl0(color, pair.tertiaryFixed) ? onTertiaryFixed : Color.equals_impl0(color, pair.tertiaryFixedDim) ? onTertiaryFixed : Color.Companion.getUnspecified_0d7_KjU();
    }

    /**
     * changed only feeds the trace event and has no effect on the returned color.
     */
    public static final long contentColorFor(long backgroundColor, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            // Each start here must be matched by one of the traceEventEnd calls below whenever
            // tracing is on, or the trace nesting breaks.
            ComposerKt.traceEventStart(509589638, changed, -1, "androidx.compose.material3.contentColorFor (ColorScheme.kt:1112)");
        }
        // This replace group is closed at endReplaceGroup just before the final trace end, which
        // keeps the group stack balanced on the single return path.
        composer.startReplaceGroup(89374938);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-561618718, 6, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
        }
        ColorScheme scheme = (ColorScheme) composer.consume(LocalColorScheme);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        long color = pairedColor(scheme, backgroundColor);
        // 16L is the packed value of Color.Unspecified and means the color matched no scheme slot;
        // e.g. a custom brand color falls back to the current LocalContentColor.
        if (color == 16L) {
            // unbox_impl extracts the packed long from the boxed Color held by the local.
            color = ((Color) composer.consume(ContentColorLocals.LocalContentColor)).unbox_impl();
        }
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }

    /**
     * Maps by the ordinal of ColorRole, so the 48 cases depend on the enum's declaration order:
     * reordering or inserting constants shifts every later mapping, and an ordinal past 47 throws
     * NoWhenBranchMatchedException.
     */
    public static final long colorByRole(ColorScheme to, ColorRole colorRole) {
        switch (colorRole.ordinal()) {
            case 0:
                return to.background;
            case 1:
                return to.error;
            case 2:
                return to.errorContainer;
            case 3:
                return to.inverseOnSurface;
            case 4:
                return to.inversePrimary;
            case 5:
                return to.inverseSurface;
            case 6:
                return to.onBackground;
            case 7:
                return to.onError;
            case 8:
                return to.onErrorContainer;
            case 9:
                return to.onPrimary;
            case 10:
                return to.onPrimaryContainer;
            case 11:
                return to.onPrimaryFixed;
            case 12:
                return to.onPrimaryFixedVariant;
            case 13:
                return to.onSecondary;
            case 14:
                return to.onSecondaryContainer;
            case 15:
                return to.onSecondaryFixed;
            case 16:
                return to.onSecondaryFixedVariant;
            case 17:
                return to.onSurface;
            case 18:
                return to.onSurfaceVariant;
            case 19:
                return to.onTertiary;
            case 20:
                return to.onTertiaryContainer;
            case 21:
                return to.onTertiaryFixed;
            case 22:
                return to.onTertiaryFixedVariant;
            case 23:
                return to.outline;
            case 24:
                return to.outlineVariant;
            case 25:
                return to.primary;
            case 26:
                return to.primaryContainer;
            case 27:
                return to.primaryFixed;
            case 28:
                return to.primaryFixedDim;
            case 29:
                return to.scrim;
            case 30:
                return to.secondary;
            case 31:
                return to.secondaryContainer;
            case 32:
                return to.secondaryFixed;
            case 33:
                return to.secondaryFixedDim;
            case 34:
                return to.surface;
            case 35:
                return to.surfaceBright;
            case 36:
                return to.surfaceContainer;
            case 37:
                return to.surfaceContainerHigh;
            case 38:
                return to.surfaceContainerHighest;
            case 39:
                return to.surfaceContainerLow;
            case 40:
                return to.surfaceContainerLowest;
            case 41:
                return to.surfaceDim;
            case 42:
                return to.surfaceTint;
            case 43:
                return to.surfaceVariant;
            case 44:
                return to.tertiary;
            case 45:
                return to.tertiaryContainer;
            case 46:
                return to.tertiaryFixed;
            case 47:
                return to.tertiaryFixedDim;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reads the current scheme without opening a replace group, unlike contentColorFor; the inner
     * scheme trace nests inside the outer one.
     */
    public static final long getColor(ColorRole colorRole, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-810780884, 6, -1, "androidx.compose.material3.<get-value> (ColorScheme.kt:1524)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-561618718, 6, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)");
        }
        // consume reads the current value of LocalColorScheme, so this call depends on whichever
        // scheme is provided above it.
        ColorScheme scheme = (ColorScheme) composer.consume(LocalColorScheme);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        long l = colorByRole(scheme, colorRole);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return l;
    }
}
