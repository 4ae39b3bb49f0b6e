package esde.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Rows of the settings screens. */
object SettingsComponents {

    /**
     * A settings row with an optional [icon], [title], [description] and a switch showing [checked].
     * While [isEnabled] a click flips the switch through [onCheckedChange]; otherwise the switch is
     * shown disabled and a click runs [onClick]. [isFocused], when given, drives the focus highlight
     * in place of the row's own focus.
     */
    @Composable
    @JvmStatic
    fun iconToggleSetting(
        title: String,
        description: String,
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)? = null,
        isEnabled: Boolean = true,
        onClick: (() -> Unit)? = null,
        icon: ImageVector? = null,
        isFocused: Boolean? = null,
    ) {
        val ownFocus = remember { mutableStateOf(false) }
        val highlighted = isFocused ?: ownFocus.value
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { ownFocus.value = it.isFocused }
                .focusableSettingCard(highlighted)
                .clickable {
                    if (isEnabled && onCheckedChange != null) onCheckedChange(!checked) else onClick?.invoke()
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White)
            }
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Text(text = description, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
            }
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = isEnabled)
        }
    }
}
