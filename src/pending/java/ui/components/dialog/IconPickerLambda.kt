/*
 * Implements three unrelated callbacks in one Function1, chosen by kind. Kind 0 reacts to a picked
 * image Uri, and kind 1 fills a LazyListScope with icon pack rows. Every other kind builds a
 * navigation ContentTransform while tracking z-order per back stack entry. Each branch casts the
 * untyped fields, function and first to sixth, to the types it needs, so they must hold exactly
 * those types before invoke is called or a ClassCastException follows. The file-level suppression
 * allows references to members not normally visible from this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.components.dialog

import androidx.collection.MutableObjectFloatMap
import android.content.Context
import android.net.Uri

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.launcher.ImageLoader2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.model.AppOrigin
import app.model.IconPack
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * Single-argument callback shared by several call sites; [kind] selects the behaviour
 * and the captured values below are read according to it.
 */
class IconPickerLambda(
        val kind: Int
        ) : Function1<Any?, Any?> {
    /**
     * Slot meaning depends on kind. function is onIconChanged for kind 0, onDismiss for kind 1 and
     * the size transform otherwise. first is the icon name, the package name or the enter
     * transition, respectively.
     */
    var function: Function<*>? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = second as CoroutineScope
                val iconRepository = third as ImageLoader2
                val iconName = first as String
                val context = fourth as Context
                val onIconChanged = function as () -> Unit
                val onDismiss = fifth as () -> Unit
                val hasCustomIcon = sixth as MutableState<Boolean>
                // Cast to a nullable Uri, so a null argument passes the cast and only a non-Uri
                // value throws.
                val uri = p1 as Uri?
                // Picker result: nothing is saved when the user cancelled.
                if (uri != null) {
                    // These steps run in order once saving finishes: the flag is set, then
                    // onIconChanged runs, then onDismiss.
                    scope.launch {
                        iconRepository.saveCustomIcon(iconName, uri, context)
                        hasCustomIcon.value = true
                        onIconChanged()
                        onDismiss()
                    }
                }
                Unit
            }
            1 -> {
                val packs = second as List<*>
                val origin = third as AppOrigin
                val onPackSelected = fourth as (Any?) -> Any?
                val selection = fifth
                val onDismiss = function as () -> Unit
                val installedApps = sixth as List<*>
                val packageName = first as String
                val lazyScope = p1 as LazyListScope
                // Each pack is cast to IconPack when its row is composed. A click passes the pack
                // to onPackSelected, ignores its result, then dismisses.
                lazyScope.items(packs) { pack ->
                    IconPackListItem(
                        pack = pack as IconPack,
                        onClick = {
                            onPackSelected(pack)
                            onDismiss()
                        }
                    )
                }
                // The header is added after the pack items, so it appears below them, and only
                // when the origin is APP.
                if (origin == AppOrigin.APP) {
                    lazyScope.item {
                        AppIconPackHeader(installedApps, selection, packageName)
                    }
                }
                Unit
            }
            else -> {
                // The map is captured, so z-indices persist across transitions, keyed by each
                // entry's g value.
                val zIndices = second as MutableObjectFloatMap<String>
                val navigator = third as ComposeNavigator
                val enterTransition = first as (Any?) -> Any?
                val exitTransition = fourth as (Any?) -> Any?
                val sizeTransform = function as (Any?) -> Any?
                val visibleEntries = fifth as State<*>
                val inPredictiveBack = sixth as MutableState<*>
                val scope = p1 as AnimatedContentTransitionScope<*>
                val initialState = scope.initialState as NavBackStackEntry
                val targetState = scope.targetState as NavBackStackEntry
                // Without the initial entry among the visible ones there is nothing to animate from.
                if ((visibleEntries.value as List<*>).contains(initialState)) {
                    // Example: moving from entry a, which has no stored value, to entry b stores a
                    // at 0. With navigator.c and inPredictiveBack both false, b gets 1; otherwise
                    // it gets -1. A later move from b, if b is visible, then starts at b's stored
                    // value. If both entries share the same g, the value is carried over
                    // unchanged.
                    val initialId = initialState.g
                    val index = zIndices.findKeyIndex(initialId)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndices.values[index]
                    } else {
                        zIndices.set(initialId, 0.0f)
                        zIndex = 0.0f
                    }
                    if (targetState.g != initialState.g) {
                        if (!(navigator.c.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    zIndices.set(targetState.g, zIndex)
                    // Each transition lambda is called with the same scope, and its result is
                    // cast, so each must return exactly the transition type expected here.
                    ContentTransform(
                        enterTransition(scope) as EnterTransition,
                        exitTransition(scope) as ExitTransition,
                        zIndex,
                        sizeTransform(scope) as SizeTransform
                    )
                } else {
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
        }
    }
}
