/*
 * Reports whether this app is the home launcher, trusting the RoleManager home-role answer and
 * otherwise checking which package resolves the default HOME intent.
 */
package app.actions

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

class DefaultLauncherChecker(private val context: Context) {

    val isDefaultLauncher: Boolean get() {
        // Null when RoleManager is absent or the home role is unavailable, which sends the check
        // to the resolved-package fallback.
        val viaRole =
            context.getSystemService(RoleManager::class.java)?.takeIf {
                it.isRoleAvailable(RoleManager.ROLE_HOME)
            }?.isRoleHeld(RoleManager.ROLE_HOME)
        val resolved =
            context.packageManager
                .resolveActivity(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                    PackageManager.MATCH_DEFAULT_ONLY,
                )?.activityInfo
                ?.packageName
        // The role answer wins; the resolved home activity is only a fallback
        if (viaRole != null) return viaRole
        return resolved != null && resolved == context.packageName
    }
}
