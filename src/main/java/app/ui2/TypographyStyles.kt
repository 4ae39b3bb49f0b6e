/*
 * Holds a full set of thirty text styles: fifteen base roles (display, headline, title, body and
 * label, each in large, medium and small) plus an emphasized counterpart for each role. Being a
 * data class, it gets equals, hashCode, copy and componentN over all thirty constructor fields.
 * The fields are public, mutable JVM fields, so any holder can swap a single style in place
 * without copying. Only toString is written out by hand.
 */
package app.ui2

import androidx.compose.ui.text.TextStyle

/**
 * Equality and hashing cover every field, so two instances are equal only when all thirty styles
 * match, including the emphasized ones.
 */
data class TypographyStyles(
    @JvmField var displayLarge: TextStyle,
    @JvmField var displayMedium: TextStyle,
    @JvmField var displaySmall: TextStyle,
    @JvmField var headlineLarge: TextStyle,
    @JvmField var headlineMedium: TextStyle,
    @JvmField var headlineSmall: TextStyle,
    @JvmField var titleLarge: TextStyle,
    @JvmField var titleMedium: TextStyle,
    @JvmField var titleSmall: TextStyle,
    @JvmField var bodyLarge: TextStyle,
    @JvmField var bodyMedium: TextStyle,
    @JvmField var bodySmall: TextStyle,
    @JvmField var labelLarge: TextStyle,
    @JvmField var labelMedium: TextStyle,
    @JvmField var labelSmall: TextStyle,
    // Emphasized
    @JvmField var displayLargeEmphasized: TextStyle,
    @JvmField var displayMediumEmphasized: TextStyle,
    @JvmField var displaySmallEmphasized: TextStyle,
    @JvmField var headlineLargeEmphasized: TextStyle,
    @JvmField var headlineMediumEmphasized: TextStyle,
    @JvmField var headlineSmallEmphasized: TextStyle,
    @JvmField var titleLargeEmphasized: TextStyle,
    @JvmField var titleMediumEmphasized: TextStyle,
    @JvmField var titleSmallEmphasized: TextStyle,
    @JvmField var bodyLargeEmphasized: TextStyle,
    @JvmField var bodyMediumEmphasized: TextStyle,
    @JvmField var bodySmallEmphasized: TextStyle,
    @JvmField var labelLargeEmphasized: TextStyle,
    @JvmField var labelMediumEmphasized: TextStyle,
    @JvmField var labelSmallEmphasized: TextStyle
) {
    /**
     * Prints each style by name under the prefix "Typography(" rather than the class name, listing
     * the base roles first and then the emphasized ones in the same order as the constructor.
     */
    override fun toString(): String =
        "Typography(displayLarge=$displayLarge, displayMedium=$displayMedium,displaySmall=$displaySmall" +
            ", headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, headlineSmall=$headlineSmall" +
            ", titleLarge=$titleLarge, titleMedium=$titleMedium, titleSmall=$titleSmall" +
            ", bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall" +
            ", labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall" +
            ", displayLargeEmphasized=$displayLargeEmphasized, displayMediumEmphasized=$displayMediumEmphasized" +
            ", displaySmallEmphasized=$displaySmallEmphasized, headlineLargeEmphasized=$headlineLargeEmphasized" +
            ", headlineMediumEmphasized=$headlineMediumEmphasized, headlineSmallEmphasized=$headlineSmallEmphasized" +
            ", titleLargeEmphasized=$titleLargeEmphasized, titleMediumEmphasized=$titleMediumEmphasized" +
            ", titleSmallEmphasized=$titleSmallEmphasized, bodyLargeEmphasized=$bodyLargeEmphasized" +
            ", bodyMediumEmphasized=$bodyMediumEmphasized, bodySmallEmphasized=$bodySmallEmphasized" +
            ", labelLargeEmphasized=$labelLargeEmphasized, labelMediumEmphasized=$labelMediumEmphasized" +
            ", labelSmallEmphasized=$labelSmallEmphasized)"
}
