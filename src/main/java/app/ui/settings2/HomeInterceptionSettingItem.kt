/*
 * Renders a Home-interception toggle that is composed only when the device manufacturer and model
 * pass a case-insensitive check. The switch is bound to the manager's interceptionFlow. Switching
 * it off disables interception at once, while switching it on only opens a confirmation dialog
 * whose confirm button does the enabling. A remembered flag tracks whether the accessibility
 * service is enabled, and a lifecycle observer refreshes it on each resume, so the description can
 * show the missing-permission text after the user returns from system settings.
 */
package app.ui.settings2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feed.dialogBackgroundColor
import app.providers.LocalHomeButtonManager
import app.launcher4.setInterceptionMode
import esde.ui.components.SettingsComponents
import brian.home.R
import jr.brian.home.service.HomeInterceptorService

/**
 * Confirmation dialog shown before Home interception is turned on.
 */
@Composable
fun HomeInterceptionConfirmDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.home_interception_title))
        },
        text = {
            Column {
                Text(stringResource(R.string.home_interception_description))
                // This button is enabled only when visible is true. The caller passes in whether a
                // certain package is installed, not whether the dialog is showing.
                TextButton(onClick = onOpenSettings, enabled = visible) {
                    Text(stringResource(R.string.home_interception_permission_required))
                }
            }
        },
        shape = RoundedCornerShape(24.dp),
        containerColor = dialogBackgroundColor(),
    )
}

/**
 * Home Interception setting item, shown only on AYN Thor devices.
 */
@Composable
fun HomeInterceptionSettingItem() {
    // Only show on AYN Thor - case-insensitive
    if ((Build.MANUFACTURER?.trim() ?: "").equals("AYN", ignoreCase = true)
        && (Build.MODEL?.trim() ?: "").contains("Thor", ignoreCase = true)) {

        val l_ctx = LocalContext.current
        val a_pwr2_periodics = LocalHomeButtonManager.current
        val out_flow = a_pwr2_periodics.interceptionFlow
        val act_flow = out_flow.collectAsStateWithLifecycle()

        // Whether the accessibility service is currently enabled
        val acc_enabled = remember { mutableStateOf(HomeInterceptorService.isAccessibilityServiceEnabled(l_ctx)) }
        val lifecycle = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so a new owner gets its own observer. onDispose removes
        // the observer so it stops writing acc_enabled after this item leaves composition.
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Re-check the accessibility service when the screen resumes
                    Lifecycle.Event.ON_RESUME -> {
                        // Resume is when the user comes back from the accessibility settings
                        // screen. Rereading the service state here picks up any change made there,
                        // which the initial remembered value would miss.
                        acc_enabled.value = HomeInterceptorService.isAccessibilityServiceEnabled(l_ctx)
                    }
                    else -> {}
                }
            }
            lifecycle.lifecycle.addObserver(observer)
            onDispose {
                lifecycle.lifecycle.removeObserver(observer)
            }
        }

        // Mjolnir package detection for the dialog
        val mjolnir_installed = remember {
            // Starts as true and becomes false only when getPackageInfo throws
            // NameNotFoundException. Because the check sits inside remember, it runs once while
            // the item stays in composition.
            var installed = true
            try {
                l_ctx.packageManager.getPackageInfo("xyz.blacksheep.mjolnir", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                installed = false
            }
            mutableStateOf(installed)
        }

        // Dialog state for confirmation
        val dialog_visible = remember { mutableStateOf(false) }

        // Interception is on but the accessibility permission is still missing
        val descText = if (act_flow.value && !acc_enabled.value) {
            // Used only when interception is on and the service is off. Every other combination
            // shows the plain description.
            stringResource(R.string.home_interception_permission_required)
        } else {
            stringResource(R.string.home_interception_description)
        }

        SettingsComponents.iconToggleSetting(
            title = stringResource(R.string.home_interception_title),
            description = descText,
            checked = act_flow.value,
            onCheckedChange = { checked ->
                if (checked) {
                    // Show confirmation dialog when enabling
                    dialog_visible.value = true
                } else {
                    // Turning off skips the dialog. The switch follows interceptionFlow, not local
                    // state, so it flips only once the flow emits the new value.
                    a_pwr2_periodics.setInterceptionMode(active = false)
                }
            }
        )

        // Confirmation dialog
        if (dialog_visible.value) {
            // Dismiss and confirm both clear dialog_visible. Opening accessibility settings leaves
            // the dialog open, so the user can still confirm after coming back.
            HomeInterceptionConfirmDialog(
                visible = mjolnir_installed.value,
                onDismiss = { dialog_visible.value = false },
                onOpenSettings = {
                    l_ctx.startActivity(
                        Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                },
                onConfirm = {
                    a_pwr2_periodics.setInterceptionMode(active = true)
                    dialog_visible.value = false
                }
            )
        }
    }
}
