/*
 * Either opens the system app-details settings screen for a game entry or builds a nav controller
 * and restores its state from a saved Bundle, depending on action: 0 takes the first path and any
 * other value the second. context is lateinit and must be assigned before invoke, since both paths
 * read it. The restore path reads keys with the "android-support-nav:controller:" prefix into the
 * controller's impl: navigator state, back-stack bundles, a destination-id to back-stack-id map,
 * per-id saved back stacks, and finally the deep-link flag.
 */
package app.ui.compose3

import android.os.Build
import android.os.Bundle

class AppDetailsNavAction(val action: Int) : Function1<Any?, Any?> {
    lateinit var context: android.content.Context
    override fun invoke(p1: Any?): Any {
        when (action) {
            0 -> {
                val e = p1 as GameEntry
                // Takes the last path segment and drops a trailing ".app", e.g.
                // "/roms/foo.bar.app" gives "foo.bar", which becomes the "package:" URI.
                val path = e.path.substringAfterLast('/').removeSuffix(".app")
                val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:$path"))
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag lets any context be used here.
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return Unit
            }
            else -> {
                val savedState = p1 as Bundle?
                val navController = context.createNavController()
                if (savedState != null) {
                    // Uses the controller context's class loader so the parcelled bundles inside
                    // savedState can be unmarshalled.
                    savedState.classLoader = navController.context.classLoader
                }
                val nc = navController.impl
                val stateMap = nc.backStackStates
                if (savedState != null) {
                    nc.navigatorState = if (savedState.containsKey("android-support-nav:controller:navigatorState"))
                        savedState.requireBundle("android-support-nav:controller:navigatorState") else null

                    nc.backStack = if (savedState.containsKey("android-support-nav:controller:backStack")) {
                        // SDK 34 and above use the typed overload; older releases use the
                        // deprecated untyped call, and both give a list of Bundle.
                        val backStackList = if (Build.VERSION.SDK_INT >= 34) {
                            savedState.getParcelableArrayList("android-support-nav:controller:backStack", Bundle::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            savedState.getParcelableArrayList<Bundle>("android-support-nav:controller:backStack")
                        } ?: keyNotFound("android-support-nav:controller:backStack")
                        backStackList.toTypedArray()
                    } else {
                        null
                    }

                    // Cleared first so saved back stacks already in the map do not mix with the
                    // restored ones.
                    stateMap.clear()
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") &&
                        savedState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val backStackDestIds = savedState.requireIntArray("android-support-nav:controller:backStackDestIds")
                        val backStackIds = savedState.requireStringList("android-support-nav:controller:backStackIds")
                        // The two arrays are paired by position, so backStackIds needs at least as
                        // many entries as backStackDestIds; e.g. ids [5, 7] with ["a", ""] map 5
                        // to "a" and 7 to null.
                        var index = 0
                        for (destId in backStackDestIds) {
                            val backStackId = backStackIds[index++]
                            nc.backStackMap[destId] = if (backStackId != "") backStackId else null
                        }
                    }

                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackStates = savedState.requireStringList("android-support-nav:controller:backStackStates")
                        for (id in backStackStates) {
                            // Ids listed without their own key are skipped and get no map entry.
                            if (savedState.containsKey("android-support-nav:controller:backStackStates:$id")) {
                                val key = "android-support-nav:controller:backStackStates:$id"
                                val backStackState = if (Build.VERSION.SDK_INT >= 34) {
                                    savedState.getParcelableArrayList(key, Bundle::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    savedState.getParcelableArrayList<Bundle>(key)
                                } ?: keyNotFound(key)
                                // Keeps the saved order, wrapping each bundle in a
                                // BackStackEntryState.
                                val collection = ArrayDeque<BackStackEntryState>(backStackState.size)
                                for (b in backStackState) {
                                    collection.addLast(BackStackEntryState(b))
                                }
                                stateMap[id] = collection
                            }
                        }
                    }
                }
                if (savedState != null) {
                    val handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // A false value that reads true with a true default means the key is absent
                    val stored: Boolean? =
                        if (!handled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else handled
                    // An absent key and a stored false both end as false.
                    navController.deepLinkHandled = stored ?: false
                }
                // With a null savedState the controller is returned without any restore.
                return navController
            }
        }
    }
}
