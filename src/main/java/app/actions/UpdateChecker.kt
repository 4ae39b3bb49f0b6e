/*
 * Runs a manual update check and turns the result into an UpdateState. It first clears the
 * remembered skipped and downloaded versions. It then calls fetchInfo on the IO dispatcher with a
 * fixed repository and the installed versionName. If a release is available, the result is an
 * AvailableUpdate whose variants are ordered so that builds matching the installed type come
 * first.
 */
package app.actions

import android.content.Context
import app.datahost.AvailableUpdate
import app.datahost.JarnUpdateOffer
import app.datahost.MissingVersion
import app.datahost.NoUpdate
import app.datahost.UpdateState
import app.datahost.UpdateVariant
import app.launcher4.UpdatePrefs
import app.update.VariantType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateChecker(
    @JvmField val context: Context,
    @JvmField val repository: UpdatePrefs,
) {
    suspend fun checkForUpdate(): UpdateState {
        // A manual check forgets any skipped or already downloaded version
        context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
            .edit()
            .remove("skipped_version")
            .apply()
        context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
            .edit()
            .remove("downloaded_version")
            .apply()
        val currentVersion = getCurrentVersion()
        val notificationsEnabled = repository.isNotificationsEnabled
        val info = withContext(Dispatchers.IO) {
            fetchInfo(
                owner = "example-owner",
                repo = "Brirevan",
                currentVersion = currentVersion,
                notificationsEnabled = notificationsEnabled,
            )
        }
        return when {
            // A blank release page URL gives MissingVersion before availability is even looked at.
            info.releasePageUrl.isBlank() -> MissingVersion
            info.available -> {
                val apkNamePart = "$currentVersion.apk"
                // The install counts as the h build when versionName, minus a trailing -rc, starts
                // with h in any case: "h1.2-rc" gives THOR, "1.2" gives STANDARD.
                val isHVariant =
                    apkNamePart
                        .removeSuffix(".apk")
                        .removeSuffix("-rc")
                        .startsWith("h", ignoreCase = true)
                val installedType =
                    when (isHVariant) {
                        true -> VariantType.THOR
                        else -> VariantType.STANDARD
                    }
                val updateVariants =
                    info.variants
                        .sortedWith(compareBy { it.variantType != installedType })
                        .map { v ->
                            UpdateVariant().apply {
                                fileName = v.fileName
                                downloadUrl = v.downloadUrl
                                sizeBytes = v.size
                                // THOR variants are always marked hidden, whatever build is
                                // installed.
                                isHidden = v.variantType == VariantType.THOR
                                matchesInstall = v.variantType == installedType
                            }
                        }
                AvailableUpdate().apply {
                    offer = JarnUpdateOffer(
                        version = info.version,
                        notes = info.notes,
                        isPrerelease = info.isPrerelease,
                        releasePageUrl = info.releasePageUrl,
                        variants = ArrayList(updateVariants),
                    )
                }
            }
            else -> NoUpdate
        }
    }

    /**
     * Gives an empty string when versionName is null, which the variant test treats as STANDARD.
     */
    fun getCurrentVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
