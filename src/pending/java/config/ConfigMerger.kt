package config

import app.providers.IconShape

object ConfigMerger {

    /**
     * Matches '#' plus exactly six hex digits, or eight when the optional pair is present, e.g.
     * "#1A2B3C" or "#1A2B3C80". The anchors reject any leading or trailing text.
     */
    val HEX_COLOR_REGEX = Regex("^#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?$")

    @JvmStatic
    fun merge(patch: AppearanceConfig, base: AppearanceConfig): AppearanceConfig {
        val baseThemes = base.customThemes ?: emptyList()

        // Keep only well-formed custom themes from the patch, the first one per id
        val validatedCustomThemes = patch.customThemes?.filter { theme ->
            val name = theme.name
            val id = theme.id
            
            id.startsWith("custom_") &&
            name.length <= 64 &&
            listOf(id, name).none { 
                it.contains("|||") || it.contains(":::") 
            } &&
            HEX_COLOR_REGEX.matches(theme.primaryHex) &&
            HEX_COLOR_REGEX.matches(theme.secondaryHex)
        }?.distinctBy { it.id }

        // Upper bound for the merged list when appending new themes
        val maxThemes = 100

        // A null patch list keeps the base themes unchanged. An empty list gives the same result.
        val limitedThemes = if (validatedCustomThemes == null) {
            baseThemes
        } else {
            val patchThemesById = validatedCustomThemes.associateBy { it.id }
            // Base themes keep their order; a patch theme with the same id replaces them
            val updatedBaseThemes = baseThemes.map { baseTheme -> patchThemesById[baseTheme.id] ?: baseTheme }
            val updatedIds = updatedBaseThemes.map { it.id }.toSet()
            // Patch themes missing from the base are appended until the limit is reached
            val newThemes = patchThemesById.values.filter { it.id !in updatedIds }
            // Replacements never count against the cap. With 98 base themes and 5 new ones, only
            // the first 2 are appended. A base already over 100 is kept whole.
            updatedBaseThemes + newThemes.take((maxThemes - updatedBaseThemes.size).coerceAtLeast(0))
        }

        // Safe theme ID validation incorporating custom themes
        val safeThemeId = if (patch.themeId == null) {
            base.themeId
        } else {
            val isBuiltIn = ThemeRegistry.all.any { it.id == patch.themeId }
            // The check uses the merged list, so a custom theme added by this same patch can be
            // selected. One dropped by the filter or the cap falls back to base.themeId.
            val isCustom = limitedThemes.any { it.id == patch.themeId }
            if (isBuiltIn || isCustom) patch.themeId else base.themeId
        }

        // Validate iconShape
        val safeIconShape = patch.iconShape?.let { shape ->
            if (IconShape.entries.any { it.name == shape }) shape else base.iconShape
        } ?: base.iconShape

        return AppearanceConfig(
            themeId = safeThemeId,
            customThemes = limitedThemes,
            oledMode = patch.oledMode ?: base.oledMode,
            keyboardOledExempt = patch.keyboardOledExempt ?: base.keyboardOledExempt,
            iconShape = safeIconShape,
            tabAnimation = patch.tabAnimation ?: base.tabAnimation,
        )
    }
}
