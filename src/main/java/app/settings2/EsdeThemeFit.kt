package app.settings2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.JarnText
import app.filecache.EsdeThemeFit
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.PaletteFactory

private val iconSize = 18.dp

/**
 * Icon + label pair describing match quality; icon tint and label colour both derive from [kind].
 */
@Composable
internal fun EsdeThemeFitBadge(kind: BannerKind, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EsdeThemeFitIcon(kind = kind)
        JarnText(
            text = stringResource(kind.label),
            style = JarnTheme.type.label,
            color = color(kind),
            maxLines = 1,
        )
    }
}

@Composable
private fun EsdeThemeFitIcon(kind: BannerKind) {
    Image(
        painter = painterResource(kind.icon),
        contentDescription = stringResource(kind.iconDescription),
        modifier = Modifier.size(iconSize),
        colorFilter = ColorFilter.tint(color(kind)),
    )
}

/**
 * Settings row trailing slot — badge stacked above a muted matched-count line.
 *
 * Shows nothing when there's no coverage level to report.
 */
@Composable
fun EsdeThemeFitSummary(coverage: EsdeThemeFit, modifier: Modifier = Modifier) {
    // Returning early emits no composable at all, so the trailing slot stays empty.
    val kind = levelOf(coverage) ?: return
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.Top,
    ) {
        EsdeThemeFitBadge(kind = kind)
        supportingText(coverage)?.let {
            JarnText(
                text = it,
                style = JarnTheme.type.caption,
                color = JarnTheme.colors.textMuted,
                maxLines = 1,
            )
        }
    }
}

/** null when the total is zero, so there's nothing to measure coverage against. */
private fun levelOf(coverage: EsdeThemeFit): BannerKind? {
    // A negative total is also treated as nothing to measure.
    if (coverage.total <= 0) return null
    // Cross-multiplied in Long so no fraction is truncated and large counts cannot overflow Int.
    // For example, 17 of 20 gives 1700 >= 1700, which is Good.
    if (coverage.cameOver * 100L >= 85L * coverage.total) return BannerKind.Good
    // 12 of 20 gives 1200 >= 1200, which is Partial. Anything under 60% falls through to Poor.
    if (coverage.cameOver * 100L >= 60L * coverage.total) return BannerKind.Partial
    return BannerKind.Poor
}

@Composable
private fun color(kind: BannerKind) = when (kind) {
    BannerKind.Good -> JarnTheme.colors.success
    BannerKind.Partial -> PaletteFactory.highlightColor
    BannerKind.Poor -> JarnTheme.colors.warning
}

/** Null when there's no coverage level to report. */
@Composable
private fun supportingText(coverage: EsdeThemeFit): String? {
    // Recomputes the level so this can be called on its own. It is null exactly when the summary
    // shows nothing.
    val kind = levelOf(coverage) ?: return null
    // cameOver picks the plural form and is also the first format argument. total is the second.
    return pluralStringResource(kind.desc, coverage.cameOver, coverage.cameOver, coverage.total)
}
