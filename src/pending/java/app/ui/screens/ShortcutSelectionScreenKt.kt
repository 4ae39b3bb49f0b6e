/*
 * Renders a screen for choosing a shortcut target, along with the focusable rows used inside such
 * a screen. Each row keeps its own focus flag, which drives its scale, background brush and
 * border. ShortcutSelectionScreen fills a ShortcutSelectionContent with its arguments and renders
 * it. It shares one dialog handle with that content, and while the handle reports open, an
 * app-picking dialog is layered over the scaffold. The system back gesture and the content's back
 * action both go to onBack.
 */
@file:JvmName("ShortcutSelectionScreenKt")

package app.ui.screens

import androidx.activity.compose.BackHandler
import app.esde.rememberDialogState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.AppOrigin
import ui.components.dialog.AppSelectionDialog
import app.launcher.scaleWhenActive

@Composable
fun ShortcutAppSelectionItem(
    label: String,
    onClick: () -> Unit
) {

    // Starts false, so the row looks unfocused until focus arrives; remember keeps the flag across
    // recompositions.
    val isActive = remember { mutableStateOf(false) }

    val designerUi = Modifier
        .fillMaxWidth()
        .scaleWhenActive(isActive.value)
        .onFocusChanged {
            // This modifier sits ahead of the focusable() added to the Box, which it must do to
            // observe that node's focus.
            isActive.value = it.isFocused
        }
        .background(
            brush = BrushFactory.brushFor(isActive.value),
            shape = RoundedCornerShape(12.dp)
        )
        .border(
            width = if (isActive.value) 2.dp else 0.dp,
            shape = RoundedCornerShape(12.dp),
            color = if (isActive.value) Color.LightGray.copy(alpha = 0.8f) else Color.Transparent
        ).clip(RoundedCornerShape(12.dp))

    Box(
        modifier = designerUi
            .clickable(onClick = onClick)
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = getThemeSecondaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ShortcutOptionItem(label: String, checked: Boolean, onClick: () -> Unit) {
    val isActive = remember { mutableStateOf(false) }

    // Checked wins over focus: a checked row always gets a white border, a focused unchecked row a
    // translucent light-gray one, and any other row a transparent one.
    val alpha = when {
        checked -> Color.White
        isActive.value -> Color.LightGray.copy(alpha = 0.8f)
        else -> Color.Transparent
    }
    // The border is 2.dp in either highlighted case; an unchecked, unfocused row gets 0.dp and
    // shows no border.
    val strokePx = if (checked || isActive.value) 2.dp else 0.dp

    // Same layout as ShortcutAppSelectionItem; a checked item gets a white border and bold text
    val designerUi = Modifier
        .fillMaxWidth()
        .scaleWhenActive(isActive.value)
        .onFocusChanged { isActive.value = it.isFocused }
        .background(
            brush = BrushFactory.brushFor(isActive.value),

            shape = RoundedCornerShape(12.dp)
        )
        .border(
            color = alpha,
            width = strokePx,
            shape = RoundedCornerShape(12.dp)
            ).clip(RoundedCornerShape(12.dp))

    // Focus styling comes from designerUi, while the added focusable() is what makes the row
    // reachable by focus at all.
    Box(
        modifier = designerUi
            .clickable(onClick = onClick)
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Bold weight is the only text change that marks a checked row.
        Text(
            text = label,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = if (checked) FontWeight.Bold else FontWeight.Medium
        )
    }
}

@Composable
fun ShortcutSelectionScreen(
    title: String,
    subtitle: String,
    origin: AppOrigin,
    searchQuery: String?,
    apps: List<AppModel>,
    options: List<BlockType>?,
    onOptionSelected: (BlockType) -> Unit,
    onAppSelected: (AppModel) -> Unit,
    onBack: () -> Unit
) {

    val dialogState = rememberDialogState()
    // The system back gesture calls the same onBack that the content receives.
    BackHandler(onBack = onBack)
    // The content object is built anew whenever this lambda recomposes, and every property is set
    // before Content() runs.
    Scaffold( containerColor = getOledBackgroundColor,content = {
        ShortcutSelectionContent().apply {
        this.title = title
        this.subtitle = subtitle
        this.query = searchQuery
        this.apps = apps
        this.options = options
        this.origin = origin
        // This is the same handle checked below, so opening it from the content is what brings up
        // the dialog.
        this.handle = dialogState
        // The selected value is cast to BlockType before it is forwarded; a value of any other
        // type throws ClassCastException.
        this.onSelect = { onOptionSelected(it as BlockType) }
        this.onBack = onBack
    }.Content() })

    if (dialogState.isOpen()) {
        // Picking an app reports it first and then closes the dialog, while dismissing only closes
        // it.
        AppSelectionDialog(
            apps = apps,
            onClick = {
                onAppSelected(it)
                dialogState.close()
            },
            onDismiss = { dialogState.close() }
        )
    }
}
