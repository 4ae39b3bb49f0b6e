/*
 * Acts as a one-function callback whose work is picked by the id given at construction, and
 * `context` must be set first because every branch reads it. Ids 0 to 2 take a GameInfo and open
 * the system app details screen for a package name derived from its path. Id 3 opens an input
 * stream for a Uri. Any other id builds a navigation controller and, when a Bundle is passed,
 * fills its back stack holder from the saved keys: navigator state, pending back stack, id map,
 * saved entry lists and the deep link flag.
 */
package app.ui.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.launcher.FrontendUtils
import app.prefs.GameInfo
import app.nav.NavBackStack
import collections.Accumulator
import config.AppHelpers
import calvivio.ui.util.throwMissingSavedState
import androidx.navigation.NavHostController
import navigation.NavBackStackEntry2
import text.StringUtils

/**
 * The id is fixed per instance, so each instance always runs the same branch.
 */
class GameFoldersSectionUpdate(private val id: Int) : (Any?) -> Any? {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun invoke(p: Any?): Any? {
        when (id) {
            0 -> {
                val gameInfo = p as GameInfo
                val path = gameInfo.path
                // Opens the system app details screen for the package named by the last path segment
                this.context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + StringUtils.removeSuffix(StringUtils.substringAfterLast(path, '/'), ".app"))).addFlags(268435456))
                return Unit
            }
            1 -> {
                val gameInfo = p as GameInfo
                val path = gameInfo.path
                // Example: path "/games/com.example.game.app" gives "com.example.game.app" after
                // the last '/', then "com.example.game" once ".app" is removed, so the data is
                // "package:com.example.game".
                this.context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + StringUtils.removeSuffix(StringUtils.substringAfterLast(path, '/'), ".app"))).addFlags(268435456))
                return Unit
            }
            2 -> {
                val gameInfo = p as GameInfo
                val path = gameInfo.path
                this.context.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + StringUtils.removeSuffix(StringUtils.substringAfterLast(path, '/'), ".app"))).addFlags(268435456))
                return Unit
            }
            3 -> {
                // The caller gets the stream and must close it; the resolver may also throw if the
                // Uri cannot be opened.
                return this.context.getContentResolver().openInputStream(p as Uri)
            }
            else -> {
                // Restores saved navigation state from the bundle
                val bundle = p as Bundle?
                val dialogController: NavHostController = FrontendUtils.createNavigationState(this.context)
                if (bundle != null) {
                    // The class loader is set before any value is read, so that nested Bundles can
                    // be unparcelled with the app's classes.
                    bundle.setClassLoader(dialogController.context.classLoader)
                }
                val navBackStack: NavBackStack = dialogController.backStack
                val entries = navBackStack.entries
                if (bundle != null) {
                    // When the key is absent, any earlier navigator state is replaced with null.
                    navBackStack.navigatorState = if (bundle.containsKey("android-support-nav:controller:navigatorState")) AppHelpers.getRequiredBundle(bundle, "android-support-nav:controller:navigatorState") else null
                    val pendingBackStack: Array<Bundle>?
                    if (bundle.containsKey("android-support-nav:controller:backStack")) {
                        // On API 34 and above the typed overload is used, and below that the
                        // untyped one.
                        val backStack = if (Build.VERSION.SDK_INT >= 34) bundle.getParcelableArrayList("android-support-nav:controller:backStack", Bundle::class.java) else bundle.getParcelableArrayList<Bundle>("android-support-nav:controller:backStack")
                        if (backStack == null) {
                            // A key that is present but holds null counts as an error; the code
                            // after this relies on that call not returning.
                            throwMissingSavedState("android-support-nav:controller:backStack")
                        }
                        pendingBackStack = backStack.toTypedArray()
                    } else {
                        pendingBackStack = null
                    }
                    navBackStack.pendingBackStack = pendingBackStack
                    // Saved lists are cleared before they are refilled, so only the restored ones
                    // remain.
                    entries.clear()

                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        val requiredIntArray: IntArray = AppHelpers.getRequiredIntArray(bundle, "android-support-nav:controller:backStackDestIds")
                        val requiredStringList: List<String> = AppHelpers.getRequiredStringList(bundle, "android-support-nav:controller:backStackIds")
                        var i = 0

                        for (element in requiredIntArray) {
                            val i2 = i + 1
                            // The two arrays are paired by position. For example, ids [5, 9] with
                            // ["a", ""] give 5→"a" and 9→null. A string list shorter than the int
                            // array throws IndexOutOfBoundsException.
                            navBackStack.backStackIdMap.put(element, if (requiredStringList.get(i) != "") requiredStringList.get(i) else null)
                            i = i2
                        }
                    }

                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {

                        for (stateId in AppHelpers.getRequiredStringList(bundle, "android-support-nav:controller:backStackStates")) {
                            // State ids whose own prefixed key is missing are skipped.
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                val key = "android-support-nav:controller:backStackStates:" + stateId
                                val backStackStates = if (Build.VERSION.SDK_INT >= 34) bundle.getParcelableArrayList(key, Bundle::class.java) else bundle.getParcelableArrayList<Bundle>(key)
                                if (backStackStates == null) {
                                    throwMissingSavedState(key)
                                }

                                val entryList = Accumulator<NavBackStackEntry2>(backStackStates.size)
                                for (bundle2 in backStackStates) {
                                    // addLast keeps the entries in their saved order.
                                    entryList.addLast(NavBackStackEntry2(bundle2))
                                }

                                entries.put(stateId, entryList)
                            }
                        }
                    }
                }

                if (bundle != null) {
                    // Reading the key with both defaults tells a missing key apart from a stored
                    // false. Either way, the flag ends up false.
                    var boolValueOf: Boolean? = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    if (boolValueOf == false && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        boolValueOf = null
                    }

                    dialogController.deepLinkHandled = if (boolValueOf != null) boolValueOf else false
                }
                // Without a bundle, the controller is returned with its fresh state.
                return dialogController
            }
        }
    }
}
