/*
 * Draws a fixed 24 dp icon, tinted white at 60% alpha, inside an IconBox built with enabled set to
 * false. The caller supplies the content description, which labels the icon for accessibility
 * services; null leaves it unlabeled. The click handler comes from SerializerFactory(15) and is
 * cast to a no-argument function.
 */
package app.ui.action

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme5.SerializerFactory
import app.keyboard.IconBox

class HeaderIconSlot(
    private val icon: ImageVector,
    private val contentDescription: String?
) {
    @Composable
    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val onClick = remember { SerializerFactory(15) as () -> Unit }
        IconBox(
            enabled = false,
            onClick = onClick
        ) {
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(24.dp),
                tint = Color.White.copy(alpha = 0.6f)
            )
        }
    }
}
