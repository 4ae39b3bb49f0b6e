package app.calvivio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.library5.Marker4

/** Hosts a layout companion's content for the focused item; a new item starts it afresh. */
@Composable
fun CompanionPanelHost(item: Marker4, content: @Composable () -> Unit) {
    key(item) {
        Box(Modifier.fillMaxWidth()) { content() }
    }
}

/** Names the layout companion now shown under its panel; nothing while none is offered. */
@Composable
fun CompanionFooter() {
    val companion = LayoutCompanionRegistry.current.value ?: return
    Text(companion.label, Modifier.padding(top = 8.dp))
}
