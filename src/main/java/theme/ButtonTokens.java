/*
 * Holds a fixed set of Material 3 token values, resolved once in the static block. These are
 * colour-scheme keys for disabled content, surface variants and icons, a shared disabled opacity,
 * and an icon size in dp. The block assigns the fields in a fixed order because several of them
 * copy a field set earlier.
 */
package theme;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ElevationTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.ui.unit.Dp;

public abstract class ButtonTokens {
    public static final ColorSchemeKeyTokens disabledContainerColor;
    /**
     * Disabled container, content and icon all use the same 0.38 opacity.
     */
    public static final float disabledContainerOpacity;
    public static final ColorSchemeKeyTokens disabledContentColor;
    public static final float disabledContentOpacity;
    public static final ColorSchemeKeyTokens disabledIconColor;
    public static final float disabledIconOpacity;
    public static final ColorSchemeKeyTokens onSurfaceColor;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor;
    public static final float iconSize;
    public static final ColorSchemeKeyTokens iconColor;

    static {
        float f = (float) 16.0;
        Dp.constructor_impl(f);
        Dp.constructor_impl(f);
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.Error;
        float level0 = ElevationTokens.INSTANCE.getLevel0_D9Ej5fM();
        ShapeKeyTokens shapeKeyTokens = ShapeKeyTokens.CornerExtraLarge;
        // Each disabled colour field copies the one set just before it, so disabledContentColor,
        // disabledIconColor and onSurfaceColor all end up as OnSurface. A static final field must
        // be assigned before it is read, so this order cannot be rearranged.
        disabledContainerColor = ColorSchemeKeyTokens.OnSurface;
        disabledContainerOpacity = 0.38f;
        disabledContentColor = disabledContainerColor;
        disabledContentOpacity = 0.38f;
        disabledIconColor = disabledContentColor;
        disabledIconOpacity = 0.38f;
        onSurfaceColor = disabledIconColor;
        TypographyKeyTokens typographyKeyTokens = TypographyKeyTokens.BodyMedium;
        Dp.constructor_impl((float) 69.0);
        Dp.constructor_impl((float) 40.0);
        onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        float f25 = (float) 24.0;
        // Dp.constructor_impl returns a raw float, so iconSize holds 24.0f as a plain float rather
        // than as a Dp object.
        iconSize = Dp.constructor_impl(f25);
        float f7 = (float) 56.0;
        Dp.constructor_impl(f7);
        Dp.constructor_impl(f7);
        Dp.constructor_impl(f);
        Dp.constructor_impl((float) 100.0);
        Dp.constructor_impl(f7);
        Dp.constructor_impl(f7);
        Dp.constructor_impl((float) 88.0);
        // Copies onSurfaceVariantColor, so icons use OnSurfaceVariant.
        iconColor = onSurfaceVariantColor;
        Dp.constructor_impl(f25);
        Dp.constructor_impl(f);
        Dp.constructor_impl((float) 72.0);
    }
}
