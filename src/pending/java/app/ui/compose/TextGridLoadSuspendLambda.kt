/*
 * Runs one of several suspend tasks chosen by variant, casting the untyped constructor arguments
 * to the types that task needs. The tasks hide and save an app, save or load a package depending
 * on set membership, save through AppTools, or collect one flow of an array into a shared channel.
 * An argument of the wrong runtime type throws at its cast.
 */
package app.ui.compose

import app.channels.ChannelHolder
import app.flow.FlowCollectorAdapter
import app.instance.StateCollector
import app.launcher.AppTools
import app.launcher.DataRepository
import app.launcher.HiddenAppsPrefs
import app.model2.AppInfo
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class TextGridLoadSuspendLambda(
    private val variant: Int,
    private val source: Any,
    private val index: Int,
    private val input: Any?,
    private val scope: Any,
) {
    // Variant 0 receives the package name as the lambda argument; the others ignore it.
    suspend operator fun invoke(value: Any?) {
        // This first branch takes every variant outside 0 to 3 and reads the package name from an
        // AppInfo instead of the argument.
        when {
            variant != 0 && variant != 1 && variant != 2 && variant != 3 -> {
                val isHideAppsActive = scope as HiddenAppsPrefs
                val packages = input as AppInfo
                val packageName = packages.packageName
                val versionCode = source as DataRepository
                isHideAppsActive.hideApp(index, packageName)
                versionCode.saveItem(index, packageName)
            }

            variant == 0 -> {
                val prefsFile = scope as HiddenAppsPrefs
                val versionCode = value as String
                val infoList = source as DataRepository
                prefsFile.hideApp(index, versionCode)
                infoList.saveItem(index, versionCode)
            }

            variant == 1 -> {
                val versionCode = scope as String
                val prefsFile = input as Set<String>
                val infoList = source as DataRepository
                // Packages already in the set are saved and all others are loaded; e.g. "a" with
                // the set {"a"} goes to saveItem.
                if (prefsFile.contains(versionCode)) {
                    infoList.saveItem(index, versionCode)
                } else {
                    infoList.loadItem(index, versionCode)
                }
            }

            variant == 2 -> {
                val appTools = input as AppTools
                val context = scope as String
                val packages = source as String
                appTools.saveApp(index, context, packages)
            }

            else -> {
                val flowArray = input as Array<Flow<*>>
                val counter = scope as AtomicInteger
                val channelHolder = source as ChannelHolder
                try {
                    // The adapter receives the shared holder and this flow's index before
                    // collection starts.
                    val adapter = FlowCollectorAdapter(0)
                    adapter.channelHolder = channelHolder
                    adapter.index = index
                    flowArray[index].collect(adapter)
                } finally {
                    // The last collector to finish closes the channel.
                    if (counter.decrementAndGet() == 0) {
                        StateCollector.closeChannel(channelHolder)
                    }
                }
            }
        }
    }
}
