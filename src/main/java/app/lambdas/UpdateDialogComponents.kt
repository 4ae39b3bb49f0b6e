/*
 * Renders one selectable card for an APK variant, showing a bold label picked from its variant
 * type above its file name. The whole card surface takes the tap and calls onClick, while the
 * radio button and the card's tint and border only reflect the selected flag passed in by the
 * caller.
 */
package app.lambdas

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.update.ApkVariant
import app.update.VariantType
import brian.home.R

/**
 * Card representing a single [ApkVariant] choice, labeled as the
 * standard or the hidden variant.
 */
@Composable
fun VariantSelectionCard(
    variant: ApkVariant,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // With no else branch, this when compiles only if STANDARD and THOR cover every VariantType,
    // so a new type forces a label here.
    val label = when (variant.variantType) {
        VariantType.STANDARD -> stringResource(R.string.update_variant_standard)
        VariantType.THOR -> stringResource(R.string.update_variant_hidden)
    }

    // The selectable modifier sits on the Surface, so the whole card is the tap target and is
    // announced as a radio button. Selection shows as a tinted primaryContainer fill with a 2dp
    // primary border, otherwise a muted fill with a 1dp half-transparent outline.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = onClick,
            ),
        shape = MaterialTheme.shapes.medium,
        color = if (selected) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
        else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
        else BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no handler of its own, the button is only an indicator, so a tap on it still
            // fires onClick just once, through the card.
            RadioButton(
                selected = selected,
                onClick = null, // handled by selectable
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // The variant's file name sits under the label in a smaller, muted style.
                Text(
                    text = variant.fileName,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
