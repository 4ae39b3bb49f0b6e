package app.ui.label

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.launcher.model2.AppInfo
import app.providers.LocalNameStore

/** An app tile's name, one line under its icon: the name the user gave the app, else its label. */
@Composable
fun AppNameText(app: AppInfo) {
    val customNames by LocalNameStore.current.customNames.collectAsState()
    Text(
        text = customNames[app.packageName] ?: app.label,
        color = Color.White,
        fontSize = 12.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
    )
}
