/*
 * Maps the theme editor's enum choices onto Compose styling values: alignment to bias or text
 * alignment, art fit to content scale, color role to a color from a scheme, an EditorEdgeSwitch to
 * a typography style and a corner choice to a shape. Each mapping switches on the enum's ordinal,
 * so it follows that enum's declaration order and throws NoWhenBranchMatchedException for any
 * ordinal it does not list. The two composable lookups, styleOf and shapeOf, read the typography
 * or radius set from the composition, so they must run inside composition.
 */
package app.theme3;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnRadius;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.TypeScale;
import app.theme5.Alignment2;
import app.theme5.ArtFit;
import app.theme5.Corner;
import app.theme5.EditorColorRole;
import app.theme5.EditorEdgeSwitch;

public abstract class ThemeDecorStyleKt {
    /**
     * Returns a layout bias: ordinal 0 gives -1 (start), 1 gives 0 (center) and 2 gives 1 (end); a
     * null alignment fails on the ordinal call.
     */
    public static final float biasOf(Alignment2 alignment) {
        int ordinal = alignment.ordinal();
        if (ordinal == 0) {
            return -1.0f;
        }
        if (ordinal == 1) {
            return 0.0f;
        }
        if (ordinal == 2) {
            return 1.0f;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Ordinals 0, 1 and 2 map to Fit, Crop and FillBounds in that order.
     */
    public static final ContentScale contentScaleOf(ArtFit artFit) {
        int ordinal = artFit.ordinal();
        if (ordinal == 0) {
            return ContentScale.Companion.getFit();
        }
        if (ordinal == 1) {
            return ContentScale.Companion.getCrop();
        }
        if (ordinal == 2) {
            return ContentScale.Companion.getFillBounds();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Uses the same ordinals as biasOf but returns TextAlign's packed int: Start, Center, End.
     */
    public static final int textAlignOf(Alignment2 alignment) {
        int ordinal = alignment.ordinal();
        if (ordinal == 0) {
            return TextAlign.Companion.getStart_e0LSkKk();
        }
        if (ordinal == 1) {
            return TextAlign.Companion.getCenter_e0LSkKk();
        }
        if (ordinal == 2) {
            return TextAlign.Companion.getEnd_e0LSkKk();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns a packed color long; ordinal 0 gives the background and 9 the danger color, with the
     * eight roles between in the order listed.
     */
    public static final long colorOf(EditorColorRole editorColorRole, ColorScheme colorScheme) {
        // Throws NullPointerException on a null role before the switch.
        editorColorRole.getClass();
        switch (editorColorRole.ordinal()) {
            case 0:
                return colorScheme.getBackground_0d7_KjU();
            case 1:
                return colorScheme.foreground;
            case 2:
                return colorScheme.neutral;
            case 3:
                return colorScheme.deep;
            case 4:
                return colorScheme.getPrimary_0d7_KjU();
            case 5:
                return colorScheme.primaryDeep;
            case 6:
                return colorScheme.getAccent_0d7_KjU();
            case 7:
                return colorScheme.accentDeep;
            case 8:
                return colorScheme.getSuccess_0d7_KjU();
            case 9:
                return colorScheme.getDanger_0d7_KjU();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // The first four roles fall back to the primary color
    public static final long colorOrDefault(EditorColorRole editorColorRole, ColorScheme colorScheme) {
        editorColorRole.getClass();
        int ordinal = editorColorRole.ordinal();
        if (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3) {
            return colorScheme.getPrimary_0d7_KjU();
        }
        // Roles from ordinal 4 on go through colorOf, so ordinal 4 still yields primary and 6
        // yields accent.
        return colorOf(editorColorRole, colorScheme);
    }

    /**
     * Looks up the typography from the composition on each call and picks one of eight styles by
     * ordinal, from display at 0 to captionStrong at 7.
     */
    public static final TextStyle styleOf(EditorEdgeSwitch editorEdgeSwitch, Composer composer) {
        editorEdgeSwitch.getClass();
        // The two trace starts here are closed by the two traceEventEnd calls below, innermost
        // first.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-843859699, 0, -1, "dev.example.calvivio.themekit.style (ThemeDecorStyle.kt:47)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1278874834, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
        }
        TypeScale typography = (TypeScale) composer.consume(JarnTheme.LocalTypography);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        TextStyle textStyle;
        switch (editorEdgeSwitch.ordinal()) {
            case 0:
                textStyle = typography.getDisplay();
                break;
            case 1:
                textStyle = typography.getTitle();
                break;
            case 2:
                textStyle = typography.getHeading();
                break;
            case 3:
                textStyle = typography.getBody();
                break;
            case 4:
                textStyle = typography.getLabel();
                break;
            case 5:
                textStyle = typography.getLabelStrong();
                break;
            case 6:
                textStyle = typography.getCaption();
                break;
            case 7:
                textStyle = typography.getCaptionStrong();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return textStyle;
    }

    /**
     * The int argument only feeds the trace call; ordinal 0 gives a plain rectangle and 1 to 4 the
     * radius set's small through extra-large shapes.
     */
    public static final Shape shapeOf(Corner corner, Composer composer, int i) {
        Shape shape;
        corner.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1001309778, i, -1, "dev.example.calvivio.themekit.shape (ThemeDecorStyle.kt:62)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1631097110, 0, -1, "dev.example.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
        }
        // Read from the composition, so the shapes follow whichever radius set the surrounding
        // theme provides.
        JarnRadius radius = (JarnRadius) composer.consume(JarnTheme.LocalVariant);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        int ordinal = corner.ordinal();
        if (ordinal == 0) {
            shape = RectangleShapeKt.getRectangleShape();
        } else if (ordinal == 1) {
            shape = radius.getSmShape();
        } else if (ordinal == 2) {
            shape = radius.getMdShape();
        } else if (ordinal == 3) {
            shape = radius.getLgShape();
        } else if (ordinal != 4) {
            throw new NoWhenBranchMatchedException();
        } else {
            shape = radius.getXlShape();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return shape;
    }
}
