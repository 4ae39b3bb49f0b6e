/*
 * Builds the bodies of two dialogs: an options panel whose one entry asks for a new folder, and a
 * delete confirmation panel with cancel and delete buttons. Neither function keeps any state. The
 * caller decides when each panel is shown and receives every choice through the callbacks passed
 * in. Both panels are drawn on the same themed card: the OLED card color fill, a half-transparent
 * border color, and a rounded shape shared by the background and the border.
 */
package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.feed.ThemeColors
import beltelio.ActionButton
import jr.brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Warning

@Composable
fun OptionsModalContent(onCreateFolder: () -> Unit, onDismiss: () -> Unit) {
    // Modifier order sets the spacing. The 16dp vertical padding comes before the background, so
    // it is a margin outside the card. The final 24dp padding sits inside the border and insets
    // the content. fillMaxWidth(0.85f) takes 85% of the available width, so a 400dp slot gives a
    // 340dp card.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .padding(vertical = 16.dp)
            .background(ThemeColors.getOledCardColor(), RoundedCornerShape(24.dp))
            .border(2.dp, ThemeColors.getBorderColor().copy(alpha = 0.5f), RoundedCornerShape(24.dp))
            .padding(24.dp)
    ) {
        // verticalScroll lets the content scroll when the dialog is shorter than the panel,
        // instead of clipping the option list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween pushes the title to the start and the close button to the end of the
            // full-width row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.drawer_options_title),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                IconButton(onClick = onDismiss, modifier = Modifier.size(48.dp)) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // The click runs onCreateFolder before onDismiss. The caller therefore gets the create
            // request while the dialog is still open, and the close request after it.
            DrawerOptionItem(
                text = stringResource(R.string.dialog_create_folder_title),
                icon = Icons.Filled.FolderOpen,
                onClick = { onCreateFolder(); onDismiss() },
                modifier = Modifier.fillMaxWidth(0.5f)
            )
        }
    }
}

/**
 * Neither button closes anything here. Cancel maps directly to onCancel and delete to onConfirm,
 * so the caller must hide the dialog itself in both cases.
 */
@Composable
fun DeleteConfirmationContent(onCancel: () -> Unit, onConfirm: () -> Unit) {
    // spacedBy(16.dp) adds 16dp between every child, including the Spacer. The gap above the
    // button row is therefore 16 + 8 + 16 = 40dp, not 8dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.getOledCardColor(), RoundedCornerShape(20.dp))
            .border(2.dp, ThemeColors.getBorderColor().copy(alpha = 0.5f), RoundedCornerShape(20.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier.padding(8.dp),
            tint = ThemeColors.getAccentColor()
        )
        Text(
            stringResource(R.string.esde_settings_delete_empty_folders_confirm_title),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            stringResource(R.string.esde_settings_delete_empty_folders_confirm_message),
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        // Both buttons take weight 1f, so they split whatever width is left after the 12dp gap
        // equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ActionButton(
                stringResource(R.string.esde_settings_cancel_button),
                Icons.Filled.Close,
                onCancel,
                modifier = Modifier.weight(1f)
            )
            // isDestructive = true is passed only to the delete button, so only this button is
            // drawn in ActionButton's destructive style.
            ActionButton(
                stringResource(R.string.esde_settings_delete_button),
                Icons.Filled.Delete,
                onConfirm,
                modifier = Modifier.weight(1f),
                isDestructive = true
            )
        }
    }
}
