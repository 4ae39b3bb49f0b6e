/*
 * Renders a full-screen chooser for a marquee press shortcut, with a title, a subtitle, one row
 * per offered option, an optional caller slot and a final row that opens an app picker. Option
 * rows report their shortcut through onItemSelected. The app row opens the dialog state held by
 * ShortcutSelectionScreen, and picking an app sends its package name to onIconSelected and then
 * closes the dialog. Each row keeps its own focus flag, which drives its focus effect, brush and
 * border, so rows restyle themselves as focus moves.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dialog.AppSelectionDialog
import app.ui.brush.focusBrush
import app.jingle.model.MarqueePressShortcut
import app.jingle.model.ShortcutOption
import app.launcher.model2.AppInfo
import app.launcher.withBackgroundBrush
import app.ui.modifier.focusEffect
import app.nodes.roundedBorder
import app.nodes.roundedClip
import app.esde.rememberDialogState
import theme.backgroundColor
import theme.textColor

@Composable
fun ShortcutAppSelectionItem(text: String, onClick: () -> Unit) {
    // Focus flag written by onFocusChanged below and read by focusEffect, focusBrush and the
    // border, so each focus change recomposes this row with new styling.
    val isFocused = remember { mutableStateOf(false) }
    val modifier = Modifier.fillMaxWidth(1f)
    val modifier1 = modifier.focusEffect(isFocused.value)
    val modifier2 = modifier1.onFocusChanged { isFocused.value = it.isFocused }

    val brush = focusBrush(isFocused.value)

    // The border is only visible while the item has focus
    val modifier3 = roundedClip(
        roundedBorder(
            12f,
            modifier2.withBackgroundBrush(12f, brush),
            if (isFocused.value) 2f.dp else 0f.dp,
            if (isFocused.value) Color.LightGray.copy(alpha = 0.8f) else Color.Transparent
        ),
        12f
    )

    // Because clickable comes before padding, clicks land anywhere in the clipped rounded area,
    // and the 16.dp padding sits inside that area around the text.
    val modifier4 = modifier3.clickable { onClick() }.focusable().padding(16.dp)
    modifier4.let { it ->
        Box(
            modifier = it,
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                color = textColor(),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun ShortcutOptionItem(
    text: String,
    isCustom: kotlin.Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isFocused = remember { mutableStateOf(false) }
    // This colour is passed to roundedBorder as the border colour, with custom taking precedence
    // over focus. For example, an unfocused custom row still gets a white 2.dp border, while an
    // unfocused plain row gets a transparent 0.dp one.
    val bgColor = when {
        isCustom -> Color.White
        isFocused.value -> Color.LightGray.copy(alpha = 0.8f)
        else -> Color.Transparent
    }

    val borderWidth = if (isCustom || isFocused.value) 2f.dp else 0f.dp
    // The caller's modifier is the base of the chain, so whatever it sets is applied before the
    // width, focus, border and click modifiers added here.
    modifier.let { it ->
        val modifier1 = it.fillMaxWidth(1f)
        val modifier2 = modifier1.focusEffect(isFocused.value)
        val modifier3 = modifier2.onFocusChanged {
            isFocused.value = it.isFocused
        }

        val brush = focusBrush(isFocused.value)

        val modifier4 = roundedClip(
            roundedBorder(
                12f,
                modifier3.withBackgroundBrush(12f, brush),
                borderWidth,
                bgColor
            ),
            12f
        )

        val modifier5 = modifier4.clickable { onClick() }.focusable().padding(16.dp)
        modifier5.let { it ->
            Box(
                modifier = it,
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = text,
                    fontSize = 16.sp,
                    fontWeight = if (isCustom) FontWeight.Bold else FontWeight.Medium,
                    color = Color.White
                )
            }
        }
    }
}

@Composable
fun ShortcutSelectionScreen(
    title: String,
    subtitle: String,
    shortcutType: MarqueePressShortcut,
    searchHint: String?,
    items: List<Any?>,
    selectedItems: List<ShortcutOption>?,
    onItemSelected: (MarqueePressShortcut) -> Unit,
    onIconSelected: (String?) -> Unit,
    onBack: () -> Unit,
    content: @Composable () -> Unit = {}
) {
    // Tracks whether the app picker is open; the app row opens it and the picker's callbacks close
    // it.
    val context = rememberDialogState()
    BackHandler(onBack = onBack)
    Scaffold(
        containerColor = backgroundColor()
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = subtitle,
                color = Color.White,
                fontSize = 14.sp
            )
            // A null list shows no options; the option of shortcutType is drawn as the current
            // one.
            selectedItems?.forEach { option ->
                ShortcutOptionItem(
                    text = option.label,
                    isCustom = option.shortcut == shortcutType,
                    onClick = { onItemSelected(option.shortcut) }
                )
            }
            // The caller's own slot, between the options and the app item.
            content()
            // The label falls back to the subtitle when searchHint is null, and the picker is
            // opened with a null argument.
            ShortcutAppSelectionItem(
                text = searchHint ?: subtitle,
                onClick = { context.open(null) }
            )
        }
    }

    // The picker is composed only while the state reports it open, and outside the Scaffold, so it
    // sits on top of the screen content.
    if ((context.isOpen)) {
        // The lambda is kept as long as context and onIconSelected stay the same, so the dialog
        // gets the same callback across recompositions. It forwards the chosen package name before
        // closing the picker.
        val callback = remember(context, onIconSelected) {
            { app: AppInfo ->
                onIconSelected(app.packageName)
                context.close()
            }
        }
        // items is typed List<Any?>, so it is cast unchecked to the AppInfo list the dialog takes;
        // the suppression only silences the compiler warning for that cast.
        @Suppress("UNCHECKED_CAST")
        AppSelectionDialog(
            items as List<AppInfo>,
            callback,
            context::close,
        )
    }
}
