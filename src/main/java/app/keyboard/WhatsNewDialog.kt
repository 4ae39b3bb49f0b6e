@file:JvmName("WhatsNewDialogKt")

package app.keyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import brian.home.R
import ui.components.dialog.DimmedDialog

/**
 * What's New, as MainContent.kt calls it: the title with [versionName] over [changelog], read
 * as the markdown lines its compiled pieces draw (headings 1-3, quotes, bullets, bold lines, code blocks, empty lines,
 * plain text), and "Got it", which calls [onDismiss]. While [focusable], the button takes the focus, for a controller.
 */
@Composable
fun WhatsNewDialog(versionName: String, changelog: String, onDismiss: () -> Unit, focusable: Boolean) {
    val gotIt = remember { FocusRequester() }
    DimmedDialog(onDismiss) {
        Column(
            Modifier.fillMaxWidth(0.9f).clip(RoundedCornerShape(16.dp)).background(ThemeColors.backgroundColor()).padding(24.dp),
        ) {
            Text("${stringResource(R.string.settings_whats_new_title)} $versionName", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                MarkdownLines(changelog)
            }
            TextButton(onDismiss, Modifier.align(Alignment.End).focusRequester(gotIt)) {
                Text(stringResource(R.string.whats_new_got_it), color = ThemeColors.getThemePrimaryColor())
            }
        }
    }
    if (focusable) LaunchedEffect(Unit) { gotIt.requestFocus() }
}

@Composable
private fun MarkdownLines(changelog: String) {
    var code = false
    for (line in changelog.lines()) {
        val text = line.trim()
        when {
            text.startsWith("```") -> code = !code
            code -> Text(line, color = Color.White, fontFamily = FontFamily.Monospace, fontSize = 13.sp)
            text.isEmpty() -> Spacer(Modifier.height(8.dp))
            text.startsWith("### ") -> Text(text.removePrefix("### "), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            text.startsWith("## ") -> Text(text.removePrefix("## "), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            text.startsWith("# ") -> Text(text.removePrefix("# "), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            text.startsWith("> ") -> Text(text.removePrefix("> "), color = Color.LightGray, fontStyle = FontStyle.Italic)
            text.startsWith("- ") || text.startsWith("* ") -> Text("\u2022 " + text.drop(2), color = Color.White)
            text.startsWith("**") && text.endsWith("**") && text.length > 4 ->
                Text(text.removeSurrounding("**"), color = Color.White, fontWeight = FontWeight.Bold)
            text == "---" -> Spacer(Modifier.height(8.dp))
            else -> Text(text, color = Color.White)
        }
    }
}
