/*
 * Bundles many small pieces of UI and helper logic behind one two-argument function object,
 * choosing which one runs by the integer kind fixed at construction. Composable kinds treat the
 * first argument as the Composer and the second as the change flags, pass both into a body that
 * draws an icon, text, badge or settings row, and then return Unit. The other kinds skip
 * composition and act as plain functions: a name selector, two Boolean comparisons, a size
 * animation spec and an identity.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.sizeAnimationSpec
import app.feed.iconTintColor
import app.ixtelor.theme.JarnTheme
import app.layout.Element
import app.layout.ViewDefaults
import app.layout.isCenterInside
import app.options.AppCollectionsSupporting
import app.shell.Wordmark
import app.shell.topScreenStatus
import app.shell.util.ScreenSwapSettingItem
import app.stage.stageItem
import app.theme5.ThemeSource
import app.update.UiCallbacks
import brian.home.R
import ui.frontend.DialogBodyText
import ui.frontend.DialogTitleText
import ui.frontend.SystemTile
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.FolderOpen

/**
 * kind is the only state and is never reassigned, so one instance always does the same thing; any
 * kind outside 0 to 28 falls through to the progress indicator branch.
 */
class ComposableLambda2(private val kind: Int) : Function2<Any?, Any?, Any?> {
        /**
         * Both arguments are untyped and each branch casts them, so passing a non-Composer or
         * non-Int to a composable kind, or the wrong model type to kinds 11 to 13, throws
         * ClassCastException at the cast.
         */
        override operator fun invoke(p1: Any?, p2: Any?): Any? {
            when (kind) {
                0 -> {
                    // content casts the body to a function of Composer and Int and calls it
                    // directly, so the icon is composed into the caller's current group with the
                    // caller's change flags.
                    content(p1, p2) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(R.string.dialog_cancel),
                            modifier = Modifier.size(28.dp),
                            tint = Color.White
                        )
                    }
                    return Unit
                }

                1 -> {
                    content(p1, p2) {
                        Icon(
                            imageVector = Icons.Filled.Search,
                            contentDescription = stringResource(R.string.home_tab_search_apps),
                            modifier = Modifier.size(28.dp),
                            tint = Color.White
                        )
                    }
                    return Unit
                }

                2 -> {
                    content(p1, p2) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(R.string.dialog_cancel),
                            modifier = Modifier.size(28.dp),
                            tint = Color.White
                        )
                    }
                    return Unit
                }

                // Uses the same vector, size and tint as kind 0, with a different accessibility
                // label.
                3 -> {
                    content(p1, p2) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(R.string.theme_share_info_dialog_got_it),
                            modifier = Modifier.size(28.dp),
                            tint = Color.White
                        )
                    }
                    return Unit
                }

                4 -> {
                    content(p1, p2) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(R.string.control_pad_close),
                            modifier = Modifier.size(28.dp),
                            tint = Color.White
                        )
                    }
                    return Unit
                }

                // The whole body comes from AppCollectionsSupporting, which takes no arguments
                // here, so its layout is set entirely inside that function.
                5 -> {
                    content(p1, p2) {
                        AppCollectionsSupporting()
                    }
                    return Unit
                }

                6 -> {
                    content(p1, p2) {
                        // Two UiCallbacks instances, built with 11 and 12, supply the position
                        // callback and the graphics layer block, in that order in the modifier
                        // chain.
                        Wordmark(modifier = Modifier.onGloballyPositioned(UiCallbacks(11))
                            .graphicsLayer(UiCallbacks(12)))
                    }
                    return Unit
                }

                7 -> {
                    content(p1, p2) {
                        // The start padding reads startInset from JarnTheme at composition, so it
                        // follows the theme's spacing; the second argument is passed as false.
                        topScreenStatus(
                            stageItem(Modifier.padding(start = JarnTheme.space.startInset)),
                            false
                        )
                    }
                    return Unit
                }

                // Kinds 8, 18, 19 and 26 compose nothing and just return Unit, so using one as a
                // slot leaves that slot empty.
                8 -> {
                    return Unit
                }

                9 -> {
                    content(p1, p2) {
                        DialogTitleText()
                    }
                    return Unit
                }

                10 -> {
                    content(p1, p2) {
                        DialogBodyText()
                    }
                    return Unit
                }

                // Ignores p1 and returns the name read from p2, which must be a SystemTile.
                11 -> return (p2 as SystemTile).systemName
                12 -> {
                    // Returns a Boolean. For example, if both elements share a view, the keys
                    // differ and idA.id is in resizableIds, a size of " 2 1 " trims to "2 1" and
                    // gives true, while "1 1" gives false. With no size entry, the safe call
                    // yields null, which differs from "1 1", so the result is true. A size stored
                    // as a non-String throws at the cast.
                    val idA = (p1 as Element).key
                    val idB = (p2 as Element).key
                    // Only a differing key of a resizable kind counts, unless the element is sized "1 1"
                    return p1.view == p2.view && idA != idB &&
                            ViewDefaults.resizableIds.contains(idA.id) &&
                            (p1.props["size"] as String?)?.trim() != "1 1"
                }

                // p1 is the receiver and p2 the argument of isCenterInside, and the Boolean result
                // is returned as is.
                13 -> return (p1 as ThemeSource).isCenterInside(p2 as ThemeSource)
                14 -> {
                    content(p1, p2) {
                        Text(
                            text = stringResource(R.string.add_systems_pick_system_title),
                            color = Color.White
                        )
                    }
                    return Unit
                }

                15 -> {
                    // No color is set, so this text takes the surrounding content color, unlike
                    // the white title of kind 14.
                    content(p1, p2) {
                        Text(
                            text = stringResource(R.string.add_systems_pick_system_free_text)
                        )
                    }
                    return Unit
                }

                // The folder icon is 24 dp and tinted by iconTintColor, while the clear-path icon
                // of kind 17 is smaller at 20 dp and gray.
                16 -> {
                    content(p1, p2) {
                        Icon(
                            imageVector = Icons.Filled.FolderOpen,
                            contentDescription = stringResource(R.string.esde_settings_select_folder),
                            modifier = Modifier.size(24.dp),
                            tint = iconTintColor()
                        )
                    }
                    return Unit
                }

                17 -> {
                    content(p1, p2) {
                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = stringResource(R.string.esde_settings_clear_path),
                            modifier = Modifier.size(20.dp),
                            tint = Color.Gray
                        )
                    }
                    return Unit
                }

                18 -> return Unit
                19 -> {
                    return Unit
                }

                20 -> {
                    content(p1, p2) {
                        // With contentDescription null, accessibility services skip this icon.
                        // White at 70% alpha draws it dimmer than the full white icons of the
                        // other kinds.
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White.copy(alpha = 0.7f)
                        )
                    }
                    return Unit
                }

                21 -> {
                    // Kinds 21 to 23 return whatever sizeAnimationSpec produces on each call
                    // instead of Unit, so the caller receives an animation spec.
                    return sizeAnimationSpec()
                }

                22 -> {
                    return sizeAnimationSpec()
                }

                23 -> {
                    return sizeAnimationSpec()
                }

                24 -> {
                    content(p1, p2) {
                        // The headlineSmall style is read from MaterialTheme during composition,
                        // and its color is overridden to white.
                        Text(
                            text = stringResource(R.string.home_interception_dialog_title),
                            color = Color.White,
                            style = MaterialTheme.typography.headlineSmall
                        )
                    }
                    return Unit
                }

                25 -> {
                    // Identity: returns p1 unchanged and ignores p2.
                    return p1
                }

                26 -> return Unit
                27 -> {
                    content(p1, p2) {
                        // spacedBy puts 12 dp only between children, so with the single
                        // ScreenSwapSettingItem it adds no space.
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            ScreenSwapSettingItem()
                        }
                    }
                    return Unit
                }

                28 -> {
                    content(p1, p2) {
                        // The background comes before the padding in the chain, so the 4 dp
                        // rounded fill covers the 6 by 2 dp padding around the text. The fill uses
                        // the text's color at 20% alpha.
                        Box(modifier = Modifier
                            .background(
                                color = Color(0xFFFFA500).copy(alpha = 0.2f),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                            contentAlignment = Alignment.TopStart) {
                            Text(
                                text = stringResource(R.string.settings_tag_experimental),
                                color = Color(0xFFFFA500),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    return Unit
                }

                else -> {
                    // Fallback for every kind not matched above, including negative values and
                    // values above 28: a 24 dp white spinner with a 2 dp stroke.
                    content(p1, p2) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    }
                    return Unit
                }
            }
        }

        // Runs the composable body with the composer and change flags this lambda was invoked with.
        @Suppress("UNCHECKED_CAST")
        private fun content(composer: Any?, changed: Any?, body: @Composable () -> Unit) {
            (body as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
        }
    }
