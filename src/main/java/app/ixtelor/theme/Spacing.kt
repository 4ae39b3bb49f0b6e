package app.ixtelor.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing scale, on a 4 dp grid, and the names the screens read its steps by.
 */
data class Spacing(
    val xxs: Dp = 2.dp,
    val xs: Dp = 4.dp,
    val sm: Dp = 8.dp,
    val md: Dp = 12.dp,
    val lg: Dp = 16.dp,
    val xl: Dp = 24.dp,
    val xxl: Dp = 32.dp,
    val xxxl: Dp = 48.dp,
) {
    val tiny: Dp get() = xs
    val extraSmall: Dp get() = xs
    val xsmall: Dp get() = xs
    val small: Dp get() = sm
    val compact: Dp get() = sm
    val tight: Dp get() = sm
    val medium: Dp get() = md
    val standard: Dp get() = md
    val gap: Dp get() = md
    val itemGap: Dp get() = md
    val itemSpacing: Dp get() = md
    val rowGap: Dp get() = md
    val item: Dp get() = md
    val large: Dp get() = lg
    val gutter: Dp get() = lg
    val edge: Dp get() = lg
    val padding: Dp get() = lg
    val cardPadding: Dp get() = lg
    val screen: Dp get() = lg
    val screenPadding: Dp get() = lg
    val startInset: Dp get() = lg
    val sheetVerticalPadding: Dp get() = lg
    val group: Dp get() = xl
    val sectionSpacing: Dp get() = xl
    val extraLarge: Dp get() = xl
    val bottomInset: Dp get() = xl
    val hintBarHeight: Dp get() = xxxl
    val base: Dp get() = sm
    val regular: Dp get() = md
    val vertical: Dp get() = md
    val verticalPadding: Dp get() = md
    val rowSpacing: Dp get() = md
    val columnSpacing: Dp get() = md
    val columnGap: Dp get() = md
    val eyebrowGap: Dp get() = xs
    val captionSpacing: Dp get() = xs
    val captionPadding: Dp get() = sm
    val horizontal: Dp get() = lg
    val horizontalPadding: Dp get() = lg
    val safeH: Dp get() = lg
    val contentPadding: Dp get() = lg
    val panelPadding: Dp get() = lg
    val pagePadding: Dp get() = lg
    val inset: Dp get() = lg
    val hintPadding: Dp get() = lg
    val ruleGap: Dp get() = lg
    val revealGap: Dp get() = xl
    val sectionGap: Dp get() = xl
    val titleGap: Dp get() = sm
}
