/*
 * Shows a dialog that sets or clears a custom icon for the item named by title. One button opens
 * the system content picker for images. Another opens DrawableSelectionDialog and passes title as
 * the icon pack package. A reset button appears only while brokenIcon is true. brokenIcon is read
 * from allapp.hasCustomIcon when the dialog opens, set true after an image is stored and false
 * after a reset. Every successful change runs onIconChanged, which refreshes and then calls
 * onSave, before onDismiss closes the dialog.
 */
package ui.components.dialog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import effects.animatedBorderBrush
import kotlinx.coroutines.launch
import locals.LocalCustomIconManager
import locals.LocalIconRefresher
import theme.OledCardColor
import theme.ThemePrimaryColor
import theme.ThemeSecondaryColor
import app.ui.modifier.focusEffect

/**
 * Styled row button whose local focus flag drives the focus effect, the background alpha, the
 * border width and the font weight together.
 */
@Composable
fun CustomIconActionButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    var isFocused = remember { mutableStateOf(false) }

    // onFocusChanged sits before focusable, so it observes that focus target. padding comes after
    // clickable, so the padded area is also clickable.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .focusEffect(isFocused.value)
            .onFocusChanged { focusState ->
                isFocused.value = focusState.isFocused
            }
            .background(
                color = if (isFocused.value) {
                    // When focused, the background is the primary color at 30% alpha; otherwise it
                    // is the card color at 50%.
                    ThemePrimaryColor.copy(alpha = 0.3f)
                } else {
                    OledCardColor.copy(alpha = 0.5f)
                },
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = if (isFocused.value) 2.dp else 1.dp,
                brush = animatedBorderBrush(
                    isFocused.value,
                    listOf(
                        ThemePrimaryColor.copy(alpha = 0.8f),
                        ThemeSecondaryColor.copy(alpha = 0.6f)
                    )
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { onClick() }
            .focusable()
            .padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description because the text beside it already labels the
            // button.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )

            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = text,
                fontSize = 16.sp,
                color = Color.White,
                fontWeight = if (isFocused.value) FontWeight.SemiBold else FontWeight.Normal
            )

        }
    }
}

@Composable
fun CustomIconDialog(
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    onSave: () -> Unit = {}
) {
    // readFile holds the Android Context, which setCustomIcon and removeCustomIcon need for file
    // and URI access.
    val readFile = LocalContext.current
    val allapp = LocalCustomIconManager.current
    val mappingStorage = LocalIconRefresher.current
    val coroutineScope = rememberCoroutineScope()

    var brokenIcon = remember { mutableStateOf(false) }

    var showDrawableSelection = remember { mutableStateOf(false) }

    // Keyed on Unit, so the stored icon state is read once per time the dialog enters composition;
    // later changes are tracked only through brokenIcon.
    LaunchedEffect(Unit) {
        brokenIcon.value = allapp.hasCustomIcon(title)
    }

    // Refreshes the shown icons before notifying the caller
    val onIconChanged: () -> Unit = {
        mappingStorage.refresh()
        onSave()
    }

    // A pick in the selection dialog runs onIconChanged, while its dismissal only clears the flag
    // and leaves this dialog open.
    if (showDrawableSelection.value) {
        DrawableSelectionDialog(
            iconPackPackage = title,
            onDismiss = { showDrawableSelection.value = false },
            onDrawableSelected = onIconChanged
        )
    }

    // GetContent returns null when the user cancels, so nothing is stored or refreshed in that
    // case.
    var mediaPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            coroutineScope.launch {
                // The icon is stored before the refresh, so the refreshed views can pick up the
                // new image before this dialog closes.
                allapp.setCustomIcon(readFile, title, uri)
                brokenIcon.value = true
                onIconChanged()
                onDismiss()
            }
        }
    }


    DimmedDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = subtitle,
                fontSize = 20.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            CustomIconActionButton(
                text = "Choose image",
                icon = Icons.Default.Image,
                onClick = { mediaPicker.launch("image/*") }
            )
            CustomIconActionButton(
                text = "Choose from icon pack",
                icon = Icons.Default.Apps,
                onClick = { showDrawableSelection.value = true }
            )
            // The reset option is offered only while an icon is known to exist for this title,
            // seeded at open and updated after each change.
            if (brokenIcon.value) {
                CustomIconActionButton(
                    text = "Reset icon",
                    icon = Icons.Default.Refresh,
                    onClick = {
                        coroutineScope.launch {
                            // The same order as picking applies here: remove the icon, update the
                            // flag, refresh and notify, and only then dismiss.
                            allapp.removeCustomIcon(readFile, title)
                            brokenIcon.value = false
                            onIconChanged()
                            onDismiss()
                        }
                    }
                )
            }
        }

    }
}
