/*
 * Implements one two-argument function type whose behaviour is chosen by the index fixed at
 * construction, so a single class can stand in for many small lambdas. Most indices treat the
 * first argument as a Composer and the second as Int change flags, and draw a small icon or text
 * through invokeContent. Index 16 turns a RecentAppInfo into its package name. Indices 27 and 28
 * take a SaverScope and return a value to save: a scroll position, or a Bundle built by
 * saveNavState from a NavController. Any other index draws a check-mark label, and the index is
 * the only state an instance holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.foundation.ScrollState
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import app.feed.ThemeColors
import app.model2.RecentAppInfo
import jr.brian.home.R
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.Navigator
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.History
import androidx.savedstate.savedState

/**
 * The index is read on every invoke call and never changes, so each instance always runs the same
 * branch; callers must pass arguments of the types that branch casts to, or a ClassCastException
 * is thrown.
 */
class ComposableLambdas(val index: Int) : (Any?, Any?) -> Any? {
    /**
     * Reached only from index 24; it draws a Refresh icon at 18dp with a white tint at 70% alpha.
     */
    @Composable
    private fun rssToolbarFeedIcon() {
        // A null contentDescription leaves the icon without an accessibility label, so screen
        // readers skip it.
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.7f),
        )
    }

    /**
     * Reached only from index 25; it shows the rss_tab_settings_cd string in opaque white at 14sp.
     */
    @Composable
    private fun rssToolbarSettingsText() {
        Text(
            text = stringResource(R.string.rss_tab_settings_cd),
            color = Color(0xFFFFFFFF),
            fontSize = 14.sp,
        )
    }

    /**
     * Reached only from index 26; despite the name, it draws the Settings icon, sized and tinted
     * like rssToolbarFeedIcon.
     */
    @Composable
    private fun rssToolbarOverflowIcon() {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.White.copy(alpha = 0.7f),
        )
    }

    // Runs a composable body with the composer and change flags that invoke received.
    private fun invokeContent(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        // The cast throws if composer is not a Composer or changed is not an Int, so every
        // composable branch depends on invoke receiving exactly those two values in that order.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }

    /**
     * Builds the controller's saved state in five sections: navigator states, back queue,
     * back-stack id map, saved back-stack states and the deep-link flag. Each section runs only
     * when its source is non-empty or true, and creates the result bundle on first need. When no
     * section runs, the result is null.
     */
    private fun saveNavState(saverScope: SaverScope, controller: NavController): Bundle? {
        // The four collections read here each drive one of the sections below; they are only read,
        // never changed.
        val impl = controller.b
        val backStackStates = impl.m_3
        val backQueue = impl.f
        val backStackMap = impl.l
        val bundleArrayList = ArrayList<String>()
        // Gets one entry per navigator that returns a non-null state, keyed by the navigator's
        // name. It is attached to the result only if at least one such navigator exists.
        var splitNavigatorStates = savedState()
        // Collects each navigator's saved state under its name, skipping navigators with none.
        for (entry_ in impl.s.a.toMap().entries) {
            val name_ = entry_.key
            val navigator_ = entry_.value
            // These casts throw if a key is not a String or a value is not a Navigator.
            name_ as String
            navigator_ as Navigator<*>
            val navigatorState_ = navigator_.onSaveState()
            if (navigatorState_ != null) {
                bundleArrayList.add(name_)
                splitNavigatorStates.putBundle(name_, navigatorState_)
            }
        }
        // Stays null unless a later section needs it. For example, with no navigator state, an
        // empty back queue, an empty map, no stored stacks and a false flag, the method returns
        // null.
        var navControllerState: Bundle? = null
        if (!bundleArrayList.isEmpty()) {
            navControllerState = savedState()
            a.a_2.V(
                "android-support-nav:controller:navigatorState:names",
                splitNavigatorStates,
                bundleArrayList
            )
            // Attaching the per-navigator bundle under one key keeps each navigator's state
            // separate from the controller's own keys.
            navControllerState.putBundle("android-support-nav:controller:navigatorState", splitNavigatorStates)
        }
        // Each back-queue entry becomes one bundle, and the list keeps the queue's order.
        if (!backQueue.isEmpty()) {
            if (navControllerState == null) {
                navControllerState = savedState()
            }
            // Each bundle holds the entry's id string, its destination id, its args and a
            // saved-state bundle filled by saveableState_.h.c.
            val backStack_ = ArrayList<Bundle>()
            for (backStackEntry_ in backQueue) {
                val id_ = backStackEntry_.c.c.a
                val id_2 = backStackEntry_.g
                val saveableState_ = backStackEntry_.i
                var saveState_ = saveableState_.a()
                val savedState_ = savedState()
                saveableState_.h.c(savedState_)
                val bundle2_ = savedState()
                bundle2_.putString("nav-entry-state:id", id_2)
                bundle2_.putInt("nav-entry-state:destination-id", id_)
                // A null args result is replaced by an empty bundle, so every stored entry has an
                // args bundle.
                if (saveState_ == null) saveState_ = savedState()
                bundle2_.putBundle("nav-entry-state:args", saveState_)
                bundle2_.putBundle("nav-entry-state:saved-state", savedState_)
                backStack_.add(bundle2_)
            }
            a.a_2.T(
                "android-support-nav:controller:backStack",
                navControllerState,
                backStack_
            )
        }
        // The map is split into two parallel sequences filled in the same iteration order, so
        // position i in both refers to the same entry.
        if (!backStackMap.isEmpty()) {
            if (navControllerState == null) {
                navControllerState = savedState()
            }
            // Sized from the map, so each entry fills exactly one slot. For example, a map of 5 to
            // "x" and 7 to null yields [5, 7] and ["x", ""].
            val backStackDestIds_ = IntArray(backStackMap.size)
            val backStackIds_ = ArrayList<String>()
            var idIndex_ = 0
            for (entry_ in backStackMap.entries) {
                val destId_ = entry_.key
                // A null value is stored as an empty string, which keeps the id list as long as
                // the IntArray.
                val id_ = entry_.value ?: ""
                backStackDestIds_[idIndex_++] = destId_
                backStackIds_.add(id_)
            }
            navControllerState.putIntArray(
                "android-support-nav:controller:backStackDestIds",
                backStackDestIds_
            )
            a.a_2.V(
                "android-support-nav:controller:backStackIds",
                navControllerState,
                backStackIds_
            )
        }
        // Each named stack is stored under a key built from its name, and the list of names is
        // stored separately so the keys can be rebuilt on restore. For example, the name "home" is
        // stored under ":backStackStates:home".
        if (!backStackStates.isEmpty()) {
            if (navControllerState == null) {
                navControllerState = savedState()
            }
            val backStackNames_ = ArrayList<String>()
            for (entry_ in backStackStates.entries) {
                val name_ = entry_.key as String
                // The cast to ArrayDeque throws if the value is another type; the element type is
                // not checked here.
                val stacks_ = entry_.value as ArrayDeque<NavBackStackEntryState>
                backStackNames_.add(name_)
                val backStack_ = ArrayList<Bundle>()
                for (backStackEntry2_ in stacks_) {
                    val navBackStackEntryImpl_ = backStackEntry2_.a
                    val bundle2_ = savedState()
                    val id_2 = navBackStackEntryImpl_.b as String
                    bundle2_.putString("nav-entry-state:id", id_2)
                    bundle2_.putInt("nav-entry-state:destination-id", navBackStackEntryImpl_.a)
                    bundle2_.putBundle(
                        "nav-entry-state:args",
                        navBackStackEntryImpl_.c as Bundle? ?: savedState()
                    )
                    // Unlike args, the saved state is passed on as is, so it may be null here.
                    a.a_2.U(
                        bundle2_,
                        "nav-entry-state:saved-state",
                        navBackStackEntryImpl_.d as Bundle?
                    )
                    backStack_.add(bundle2_)
                }
                a.a_2.T(
                    "android-support-nav:controller:backStackStates:$name_",
                    navControllerState,
                    backStack_
                )
            }
            a.a_2.V(
                "android-support-nav:controller:backStackStates",
                navControllerState,
                backStackNames_
            )
        }
        // The flag is written only when true, so a missing key on restore stands for false.
        if (controller.e) {
            if (navControllerState == null) {
                navControllerState = savedState()
            }
            navControllerState.putBoolean(
                "android-support-nav:controller:deepLinkHandled",
                controller.e
            )
        }
        return navControllerState
    }

    /**
     * Composable branches return Unit, index 16 returns a String, index 27 an Int, and index 28 a
     * Bundle or null. Each branch returns immediately, so only an index that matches no branch
     * reaches the default label at the end.
     */
    override fun invoke(first: Any?, second : Any?): Any? {
        when (index) {
            0 -> {
                // Indices 0 and 1 draw 26dp primary-tinted icons with resource descriptions; 2 to
                // 13 draw smaller icons or texts for feed rows, dialogs and help buttons.
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = stringResource(R.string.rss_settings_add_feed_cd),
                        modifier = Modifier.size(26.dp),
                        tint = ThemeColors.themePrimaryColor,
                    )
                }
                return Unit
            }

            1 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = stringResource(R.string.rss_settings_save_cd),
                        modifier = Modifier.size(26.dp),
                        tint = ThemeColors.themePrimaryColor,
                    )
                }
                return Unit
            }

            2 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Refresh,
                        contentDescription = stringResource(R.string.rss_settings_feed_refresh_cd),
                        modifier = Modifier.size(20.dp),
                        tint = Color.White.copy(alpha = 0.7f),
                    )
                }
                return Unit
            }

            3 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = stringResource(R.string.rss_settings_feed_delete_cd),
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFFFF5252),
                    )
                }
                return Unit
            }

            // This is the only branch whose description is a literal rather than a string
            // resource, so it is not translated with the others.
            4 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = "Clear saved playtimes",
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFFFF5252),
                    )
                }
                return Unit
            }

            // Indices 5 and 6 differ only in the string and alpha: 60% for the label and 30% for
            // the placeholder.
            5 -> {
                invokeContent(first, second) {
                    Text(
                        text = stringResource(R.string.rss_settings_dialog_url_label),
                        color = Color.White.copy(alpha = 0.6f),
                    )
                }
                return Unit
            }

            6 -> {
                invokeContent(first, second) {
                    Text(
                        text = stringResource(R.string.rss_settings_dialog_url_placeholder),
                        color = Color.White.copy(alpha = 0.3f),
                    )
                }
                return Unit
            }

            7 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = stringResource(R.string.rss_tab_clear_search_cd),
                        modifier = Modifier.size(16.dp),
                        tint = Color.White.copy(alpha = 0.6f),
                    )
                }
                return Unit
            }

            8 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = stringResource(R.string.settings_clear_search_cd),
                        modifier = Modifier.size(18.dp),
                        tint = Color.White.copy(alpha = 0.6f),
                    )
                }
                return Unit
            }

            9 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.HelpOutline,
                        contentDescription = stringResource(R.string.volume_controls_help),
                        modifier = Modifier.size(28.dp),
                        tint = ThemeColors.themePrimaryColor
                    )
                }
                return Unit
            }

            10 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.ContentCopy,
                        contentDescription = stringResource(R.string.volume_controls_copy),
                        tint = ThemeColors.themePrimaryColor,
                    )
                }
                return Unit
            }

            11 -> {
                invokeContent(first, second) {
                    Text(
                        text = stringResource(R.string.landatro_create_pack_dialog_title),
                        fontWeight = FontWeight.Bold,
                    )
                }
                return Unit
            }

            12 -> {
                invokeContent(first, second) {
                    Text(
                        text = stringResource(R.string.landatro_create_pack_dialog_body),
                        color = Color.Gray,
                        fontSize = 15.sp,
                        lineHeight = 22.sp,
                    )
                }
                return Unit
            }

            13 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = stringResource(R.string.landatro_info_button_description),
                        modifier = Modifier.size(22.dp),
                        tint = Color.White.copy(alpha = 0.5f),
                    )
                }
                return Unit
            }

            14 -> {
                invokeContent(first, second) {
                    // The Box centres the icon within whatever size the caller gives this content.
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = Icons.Filled.History,
                            contentDescription = null,
                            modifier = Modifier.size(44.dp),
                            tint = ThemeColors.themePrimaryColor,
                        )
                    }
                }
                return Unit
            }

            15 -> {
                invokeContent(first, second) {
                    Box(contentAlignment = Alignment.Center) {
                        // The image comes from y0.a1_2.a(), unlike the other branches, which use
                        // the Icons sets.
                        Icon(
                            imageVector = y0.a1_2.a(),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                            tint = ThemeColors.themePrimaryColor,
                        )
                    }
                }
                return Unit
            }

            16 -> {
                // first is ignored here, and the cast throws if second is not a RecentAppInfo.
                val app_ = second as RecentAppInfo
                return app_.packageName
            }

            17 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Headphones,
                        contentDescription = stringResource(R.string.rss_tab_audio_only_cd),
                        modifier = Modifier.size(22.dp),
                        tint = Color.White.copy(alpha = 0.7f),
                    )
                }
                return Unit
            }

            // Indices 18 to 21 draw the same 16dp primary-tinted check icon with no description.
            18 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.themePrimaryColor,
                    )
                }
                return Unit
            }

            19 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.themePrimaryColor,
                    )
                }
                return Unit
            }

            20 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.themePrimaryColor
                    )
                }
                return Unit
            }

            21 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.themePrimaryColor
                    )
                }
                return Unit
            }

            22 -> {
                invokeContent(first, second) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = stringResource(R.string.rss_tab_options_cd),
                        modifier = Modifier.size(22.dp),
                        tint = Color.White.copy(alpha = 0.7f),
                    )
                }
                return Unit
            }

            23 -> {
                invokeContent(first, second) {
                    Text(
                        text = stringResource(R.string.rss_tab_refresh_cd),
                        color = Color(0xFFFFFFFF),
                        fontSize = 14.sp,
                    )
                }
                return Unit
            }

            24 -> {
                // Indices 24 to 26 delegate to the private toolbar helpers instead of inlining
                // their content.
                invokeContent(first, second) { this.rssToolbarFeedIcon() }
                return Unit
            }

            25 -> {
                invokeContent(first, second) { this.rssToolbarSettingsText() }
                return Unit
            }

            26 -> {
                invokeContent(first, second) { this.rssToolbarOverflowIcon() }
                return Unit
            }

            27 -> {
                // first must be a SaverScope and second a ScrollState, or the casts throw. The result
                // is the Int read from value_.value.
                val scope_ = first as SaverScope
                // scope_ is cast but not otherwise used, so only the ScrollState affects the
                // result.
                val value_ = second as ScrollState
                return value_.value
            }

            28 -> {
                // The casts throw unless first is a SaverScope and second a NavController. A null
                // result means there was nothing to save.
                return this.saveNavState(first as SaverScope, second as NavController)
            }

        }

        // Any index outside 0 to 28, including negative ones, ends here and draws the check-mark
        // text in small label style with 8dp horizontal and 4dp vertical padding.
        invokeContent(first, second) {
            Text(
                text = "✓",
                color = MaterialTheme.colorScheme.b,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        return Unit
    }
}
