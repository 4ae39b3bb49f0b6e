/*
 * Adapts saved looks to system palettes or accent seeds, and builds palettes whose colors meet
 * contrast thresholds. findReadableColor and readableOnColor pick colors by WCAG contrast ratio.
 * applyAccent uses them to set a palette's accent fields, and buildPalette checks raw colors
 * before filling a ColorScheme and passing it through applyAccent. Each builder returns a readable
 * color, falls back to a fixed color, or returns null.
 */
package app.ixtelor.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Adapts a saved look to a full palette or to an accent color.
 */
internal fun createLook(
    look: JarnLook,
    dynamicPalette: ColorScheme?,
    seed: Color?,
): JarnAdaptedLook {
    val id = look.lookId

    return when {
        // A dynamic palette wins over a seed. The adapted look keeps the saved look's id, tile
        // shape, card style and name but takes the new palette.
        dynamicPalette != null ->
            JarnAdaptedLook(
                JarnLook(
                    lookId = id,
                    palette = dynamicPalette,
                    tileShape = look.tileShape,
                    cardStyle = look.cardStyle,
                    null,
                    nameRes = look.nameRes,
                ),
                ColorTier.FullPalette,
            )

        seed != null -> {
            val basePalette = PaletteFactory.lookPalette(look)
            // The seed replaces only the accent fields of the saved look's own palette.
            val accentPalette = applyAccent(basePalette, seed.value)

            JarnAdaptedLook(
                JarnLook(
                    lookId = id,
                    palette = accentPalette,
                    tileShape = look.tileShape,
                    cardStyle = look.cardStyle,
                    null,
                    nameRes = look.nameRes,
                ),
                ColorTier.AccentOnSavedLook,
            )
        }

        else -> JarnAdaptedLook(look, ColorTier.SavedLook)
    }
}

/**
 * Finds the first step of the base color that reaches the threshold against every candidate.
 */
internal fun findReadableColor(
        background: ULong,
        threshold: Double,
        candidates: List<Color>,
    ): ULong =
        (0..100)
            .asSequence()
            .map(
                // @formatter:off
                BaseColorStep().apply {
                    baseColor = background
                },
                // @formatter:on
            ).firstOrNull { candidate ->
                candidates.isEmpty() ||
                    candidates.all {
                        // The lowest level whose color reaches the threshold against every
                        // candidate wins. An empty list accepts level 0, and if no level passes,
                        // the result is white.
                        contrastRatio(candidate.value, it.value) >= threshold
                    }
            }?.value ?: Color.White.value

/**
 * Builds readable color.
 */
internal fun readableOnColor(
        background: ULong,
    ): ULong {
        val candidate = Color(contrastingColor(background))

        // contrastingColor picks the dark or the white candidate, with ties going to dark. If even
        // that color falls below 4.5:1 against the background, pure black is returned instead.
        return candidate.takeIf {
            contrastRatio(it.value, background) >= 4.5
        }?.value ?: Color.Black.value
    }

/**
 * Builds a palette from the given colors, or returns null when the accents lack contrast against the surfaces.
 */
internal fun buildPalette(
        background: ULong,
        tertiary: ULong,
        surface: ULong,
        onLevel: ULong,
        container: ULong,
        onContainer: ULong,
        onSurface: ULong,
        onSurfaceVariant: ULong,
        selectionBase: ULong,
        outlineVariant: ULong,
    ): ColorScheme? {
        val s1 = Color(background)
        val s2 = Color(tertiary)
        val s3 = Color(surface)
        val surfaces = listOf(s1, s2, s3)
        val accents = listOf(Color(container), Color(onContainer), Color(onSurface))

        // Each of container, onContainer and onSurface must be brighter than all three surfaces
        // and reach 4.5:1 against each one, so only light accents on darker surfaces pass.
        val accentsAreValid =
            accents.all { accent ->
                val dominant =
                    surfaces.all { surface ->
                        relativeLuminance(accent.value) > relativeLuminance(surface.value) &&
                            contrastRatio(accent.value, surface.value) >= 4.5
                    }

                dominant
            }

        if (!accentsAreValid) return null

        // Container at 14% alpha, blended over tertiary, gives a tinted surface. Container must
        // still reach 4.5:1 on that surface, or no palette is built.
        val accentStrongTintSurface = blend(accents[0].copy(alpha = 0.14f).value, tertiary)

        if (contrastRatio(container, accentStrongTintSurface) < 4.5) return null

        // Primary and secondary are searched from selectionBase and outlineVariant against the
        // same three surfaces.
        val resolvedPrimary = findReadableColor(selectionBase, 4.5, surfaces)

        val resolvedOnPrimary = readableOnColor(resolvedPrimary)

        val resolvedSecondary = findReadableColor(outlineVariant, 4.5, surfaces)

        // Tries alphas from 0.78 up to 1 (level 50 gives 0.78 + 0.5 * 0.22 = 0.89), judging each
        // as blended over white against container and onContainer. The returned color keeps its
        // alpha, and background is the fallback.
        val resolvedSecondaryContainer =
            (0..100)
                .asSequence()
                .map(
                    // @formatter:off
                    BaseColorLightener().apply {
                        baseColor = background
                    },
                    // @formatter:on
                ).firstOrNull { candidate ->
                    val tintedCandidate = blend(candidate.value, Color.White.value)

                    contrastRatio(container, tintedCandidate) >= 4.5 &&
                        contrastRatio(onContainer, tintedCandidate) >= 4.5
                }?.value ?: background

        // applyAccent then overwrites onTertiary, onTertiaryContainer and selectedOpaque, deriving
        // them from onSurfaceVariant.
        return applyAccent(
            ColorScheme(
                surface = background,
                background = tertiary,
                surfaceContainer = surface,
                surfaceContainerHigh = onLevel,
                surfaceContainerHighest = container,
                surfaceDim = onContainer,
                onSurface = onSurface,
                onTertiary = background,
                onTertiaryContainer = background,
                selectedOpaque = background,
                tertiary = PaletteFactory.baseColor,
                primary = resolvedPrimary,
                onPrimary = resolvedOnPrimary,
                secondary = resolvedSecondary,
                secondaryContainer = resolvedSecondaryContainer,
            ),
            onSurfaceVariant,
        )
    }

/**
 * Applies accent.
 */
internal fun applyAccent(
    palette: ColorScheme,
    accent: ULong,
): ColorScheme {
    val surfaces =
        listOf(
            Color(palette.surface),
            Color(palette.background),
            Color(palette.surfaceContainer),
        )

    // The accent becomes the first level that reaches 4.5:1 against surface, background and
    // surfaceContainer.
    val resolvedPrimary = findReadableColor(accent, 4.5, surfaces)

    // selectedOpaque starts 40% of the way from the primary toward white and needs only 3:1, but
    // it is also checked against tertiary.
    return palette.copy(
        onTertiary = resolvedPrimary,
        onTertiaryContainer = readableOnColor(resolvedPrimary),
        selectedOpaque =
            findReadableColor(
                lerp(Color(resolvedPrimary), Color.White, 0.4f).value,
                3.0,
                surfaces + Color(palette.tertiary),
            ),
    )
}
