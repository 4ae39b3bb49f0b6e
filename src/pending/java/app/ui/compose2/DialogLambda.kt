/*
 * One function object serving three roles chosen by kind, all reading the shared list, which must
 * be set before invoke. Kind 0 hands an item and list to AppDrawerFabContentLambda in a
 * CompanionPayload and moves FeatureFlags.controller into CompanionMode.Stage; kind 1 renders list
 * as a scrollable column of command and description pairs; any other kind searches text for the
 * earliest occurrence of any string in list at or after a start index.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.FocusRequesterFactory
import drawer.AppDrawerItemsState
import flags.FeatureFlags
import app.input.CompanionMode
import app.feed.ThemeColors

class DialogLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Element type depends on kind: passed through untouched for 0, Pair of two Strings for 1,
     * String otherwise.
     */
    lateinit var list: List<Any?>

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = first as RssItem
                val enter = second as Boolean
                // Shows first, then marks entered only when second is true.
                AppDrawerFabContentLambda.show(CompanionPayload(item, list, false))
                if (enter) {
                    AppDrawerFabContentLambda.setEntered(true)
                }
                // The controller is flagged loaded and its stage switched before commit receives
                // it; drawerState must be an AppDrawerItemsState or the cast throws.
                val nodes = FeatureFlags.controller
                nodes.loaded = true
                nodes.initialized = nodes.stage().withMode(CompanionMode.Stage)
                val focus = nodes.drawerState as AppDrawerItemsState
                FocusRequesterFactory.commit(nodes, focus)
                Unit
            }

            1 -> {
                val composer = first as Composer
                val changed = second as Int
                val content: @Composable () -> Unit = {
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Each entry must be a Pair whose first and second are Strings, else the
                        // casts throw.
                        list.forEachIndexed { index, entry ->
                            val command = (entry as Pair<*, *>).first as String
                            val description = entry.second as String
                            Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
                                Text(
                                    text = command,
                                    color = ThemeColors.textPrimary(),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                                Text(
                                    text = description,
                                    color = Color.White.copy(alpha = 0.65f),
                                    fontSize = 13.sp,
                                    lineHeight = 18.sp,
                                )
                            }
                            // Dividers go only between entries: three entries draw two dividers.
                            if (index < list.size - 1) {
                                Spacer(Modifier.height(2.dp))
                                HorizontalDivider(color = Color.White.copy(alpha = 0.07f))
                            }
                        }
                    }
                }
                // Composable content is compiled to a (Composer, Int) function.
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                (content as (Composer, Int) -> Unit)(composer, changed)
                Unit
            }

            else -> {
                val text = first as CharSequence
                var startIndex = second as Int
                @Suppress("UNCHECKED_CAST")
                val strings = list as List<String>
                var found: Pair<Int, String>? = null
                // A single string uses one indexOf call instead of the scan below.
                if (strings.size == 1) {
                    val single = strings.single()
                    val index = text.indexOf(single, startIndex, false)
                    if (index >= 0) {
                        found = Pair(index, single)
                    }
                } else {
                    startIndex = startIndex.coerceAtLeast(0)
                    // The range includes text.length so an empty string can match at the end;
                    // regionMatches returns false where a string runs past the text. Example: text
                    // "a+b", list ["+", "-"], start 0 matches "+" at index 1.
                    for (index in startIndex..text.length) {
                        val match = if (text is String) {
                            // Both branches compare case-sensitively; list order breaks ties at
                            // one index, so ["a", "ab"] on "ab" yields "a".
                            strings.firstOrNull { it.regionMatches(0, text, index, it.length) }
                        } else {
                            strings.firstOrNull { it.regionMatches(0, text, index, it.length, false) }
                        }
                        if (match != null) {
                            found = Pair(index, match)
                            break
                        }
                    }
                }
                // Returns index and match length, or null when nothing matches, including for an
                // empty list.
                found?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}
