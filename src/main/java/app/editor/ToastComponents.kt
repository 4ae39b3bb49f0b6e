/*
 * Builds the toast card: a shadowed themed card holding a tinted icon beside one or two
 * single-line texts. JarnHelpers is only an alias of JarnTheme, so both names read the same theme
 * values.
 */
@file:JvmName("ToastComponents")

package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.JarnTheme as JarnHelpers

val IconSize = 28.dp
val Elevation = 8.dp

@Composable
fun JarnCornerToastCard(
    painter: Painter,
    title: String,
    modifier: Modifier,
    subtitle: String?,
    tone: ToastTone,
) {
    val shape = JarnTheme.radius.lgShape
    Card(
        modifier = modifier
            .shadow(elevation = Elevation, shape = shape)
            .semantics(mergeDescendants = true) { },
        shape = shape,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(JarnHelpers.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(IconSize),
                tint = tone.tint(JarnHelpers.colors),
            )
            Spacer(Modifier.width(JarnHelpers.spacing.xs))
            ToastText(title = title, subtitle = subtitle)
        }
    }
}

@Composable
fun ToastText(title: String, subtitle: String?) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = title, style = JarnHelpers.type.title, color = JarnHelpers.colors.textPrimary, maxLines = 1)
        if (subtitle != null) {
            Text(text = subtitle, style = JarnHelpers.type.caption, color = JarnHelpers.colors.textSecondary, maxLines = 1)
        }
    }
}
