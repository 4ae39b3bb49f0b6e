/*
 * Builds the body of a dialog as a three-argument function object, and kind picks which body it
 * draws. Kind 0 draws a notification-access prompt, and any other value draws the settings actions
 * section. invoke receives the content parameter, the Composer and the change flags, and passes
 * all three to the chosen composable lambda. Both bodies read the four lateinit actions while
 * composing, so callers must assign all of them before the object is invoked.
 */
package ui.components.dialog

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.ui.settings.SettingsActionsSection
import jr.brian.home.R

/**
 * Implementing Function3 lets the instance be called with the same three arguments that invoke
 * casts and forwards.
 */
class DialogLambdas3(val kind: Int) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Reading any of these four actions before it is assigned throws
     * UninitializedPropertyAccessException during composition.
     */
    lateinit var dismissAction: () -> Unit
    lateinit var secondaryAction: () -> Unit
    lateinit var confirmAction: () -> Unit
    lateinit var extraAction: () -> Unit

    /**
     * The lambda is built once per instance and then reused on every invoke.
     */
    private val notificationAccessContent: @Composable (Any?) -> Unit = { NotificationAccessContent() }

    private val settingsContent: @Composable (Any?) -> Unit = { SettingsContent() }

    /**
     * For example, kind 1 or -1 both fall to the else branch and draw the settings content. If p2
     * is not a Composer or p3 is not an Int, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The second and third arguments carry the composer and its change flags
        @Suppress("UNCHECKED_CAST")
        val content = when (kind) {
            0 -> notificationAccessContent
            else -> settingsContent
        } as (Any?, Composer, Int) -> Unit
        content(p1, p2 as Composer, p3 as Int)
    }

    @Composable
    private fun SettingsContent() {
        // This no-op lambda is remembered, so SettingsActionsSection gets the same instance on
        // every recomposition.
        val defaultAction = remember { {} }

        // The order passed is confirm, extra, dismiss, secondary, which differs from the order the
        // fields are declared in, so keep it in step with SettingsActionsSection's parameters.
        SettingsActionsSection(
            defaultAction,
            confirmAction,
            extraAction,
            dismissAction,
            secondaryAction
        )
    }

    @Composable
    private fun NotificationAccessContent() {

        val title = stringResource(R.string.notification_access_title)

        // The vertical scroll keeps the whole prompt reachable when it is taller than the space
        // the dialog gives it.
        Column(
            modifier = Modifier.fillMaxWidth(1.0f)
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = ThemeColors.getThemePrimaryColor()
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = title,
                color = Color.Companion.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(12.dp))
            val description = stringResource(R.string.notification_access_description)
            Text(
                text = description,
                color = Color.Companion.White.copy(alpha = 0.8f),
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The card's body comes from FolderIcons.cardContent, and its container colour is
            // fixed rather than taken from the theme.
            Card(
                modifier = Modifier.fillMaxWidth(1.0f),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFF2D2D2D)),
                border = null,
                content = FolderIcons.cardContent
            )
            Spacer(modifier = Modifier.height(12.dp))

            // The full-width main button runs confirmAction, and its content colour comes from the
            // OLED card colour.
            Button(
                onClick = confirmAction,
                modifier = Modifier.fillMaxWidth(1.0f),
                colors = ButtonDefaults.buttonColors(
                    contentColor = ThemeColors.getOledCardColor()
                ),
                content = FolderIcons.confirmButtonContent
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Each of the two buttons has weight 1, so they split the row's width equally with a
            // 12 dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // This filled button runs dismissAction.
                Button(
                    onClick = dismissAction,
                    modifier = Modifier.weight(1.0f),
                    colors = ButtonDefaults.buttonColors(
                        contentColor = Color.Companion.White
                    ),
                    content = FolderIcons.dismissButtonContent
                )
                // This outlined button runs secondaryAction and fills its container with the
                // theme's primary colour.
                OutlinedButton(
                    onClick = secondaryAction,
                    modifier = Modifier.weight(1.0f),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = ThemeColors.getThemePrimaryColor()
                    ),
                    content = FolderIcons.secondaryButtonContent
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // extraAction is shown last, as a dimmed text button with half-transparent white text.
            TextButton(
                onClick = extraAction,
                modifier = Modifier.fillMaxWidth(1.0f),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.Companion.White.copy(alpha = 0.5f)
                ),
                content = FolderIcons.extraButtonContent
            )
        }
    }
}
