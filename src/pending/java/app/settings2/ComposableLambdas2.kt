/*
 * Implements a single two-argument function whose behaviour is chosen by an integer fixed at
 * construction. Variants 1, 3, 18 and 21 treat the arguments as data. They read an id from a dock
 * app, route an integer value to one of several receivers, join game info into a path string, or
 * pack two position values into a list. Every other variant treats the first argument as a Compose
 * Composer and the second as the change flags, then runs Content(), which emits one icon, text or
 * small layout for that variant. The arguments are cast without checking, so callers must pass
 * types that match the variant.
 */
package app.settings2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import dock.DockApp
import focus.FocusNavigators
import app.prefs.GameInfo
import input.InputTarget
import brian.home.R
import panel.PanelDefaults
import panel.Panels
import panel.Selections
import routing.TargetResolver
import slider.Sliders
import targets.TargetMappings
import app.feed.ThemeColors
import updates.ValueUpdate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info

// Several composable lambda bodies merged into one class; [variant] selects the body.
class ComposableLambdas2(@JvmField val variant: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The data variants return from inside the when. Every other value falls through to the
     * drawing path below, so the result there is Unit. An argument of the wrong type fails at the
     * first cast in its branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            1 -> {
                // p1 is ignored, and the result is the id of the DockApp in p2.
                return (p2 as DockApp).id
            }
            3 -> {
                // p1 decides which receiver gets the value, and p2 is the integer that is
                // delivered.
                val target = p1 as InputTarget
                val value = p2 as Int
                // These collaborators are read once, so the resolver and every branch below act on
                // the same instances.
                val controller = Panels.controller
                val navigator = FocusNavigators.navigator
                val slider = Sliders.slider
                val fallback = Panels.fallback
                // onChange is captured before any state changes, so branches 5 and 6 report
                // through the handler that was current on entry.
                val onChange = controller.onChange
                // A null result means no receiver matched. It maps to -1 below, and the value is
                // dropped without error.
                val resolved = TargetResolver.resolve(target, controller, navigator, slider, fallback)
                // Maps the resolved target to the branch that receives the value.
                when (if (resolved != null) TargetMappings.targetKinds[resolved.ordinal] else -1) {
                    -1 -> {}
                    // The controller gets the value wrapped in a ValueUpdate rather than as a raw
                    // integer.
                    1 -> {
                        val update = ValueUpdate(2)
                        update.value = value
                        controller.update(update)
                    }
                    // Branches 2 and 3 both deliver to the navigator and differ only in the
                    // argument passed to ValueUpdate.
                    2 -> {
                        val update = ValueUpdate(3)
                        update.value = value
                        navigator.update(update)
                    }
                    3 -> {
                        val update = ValueUpdate(4)
                        update.value = value
                        navigator.update(update)
                    }
                    // The slider takes the raw integer directly, with no update wrapper.
                    4 -> slider.setValue(value)
                    5 -> {
                        // changed is set before the new state is stored. State is then read again
                        // after setState, so onChange receives the export of the stored state and
                        // not of the local copy.
                        controller.changed = true
                        val state = controller.state()
                        controller.setState(state.withIndex(value, PanelDefaults.create()))
                        onChange.invoke(controller.state().export())
                    }
                    6 -> {
                        // Follows the same sequence as branch 5, but only the selection is
                        // replaced. It is computed by Selections.select from the default, the
                        // current selection and the value, and copy keeps every other field.
                        controller.changed = true
                        val state = controller.state()
                        controller.setState(
                            state.copy(selection = Selections.select(Selections.DEFAULT, state.selection, value))
                        )
                        onChange.invoke(controller.state().export())
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                // Unit is returned for every handled kind, including the -1 case where nothing
                // happens.
                return Unit
            }
            18 -> {
                val gameInfo = p2 as GameInfo
                // The name and path are joined with a slash. For example, a system name "psp" and
                // a path "games/a.iso" give "psp/games/a.iso".
                return gameInfo.systemName + "/" + gameInfo.path
            }
            21 -> {
                val position = p2 as l0.v1_2
                // Returns a two-element list: the float read from a, and a Boolean that is true
                // only when f holds Orientation.Vertical.
                return listOf(position.a.floatValue, position.f.value == Orientation.Vertical)
            }
        }
        // variant is fixed at construction. Content() picks what to draw by checking it again.
        val content: @Composable () -> Unit = { Content() }
        // A composable lambda is compiled to a (Composer, Int) function; run it with the caller's composer and flags.
        @Suppress("UNCHECKED_CAST")
        val run = content as (Composer, Int) -> Unit
        run(p1 as Composer, p2 as Int)
        // Drawing variants always return Unit to the caller.
        return Unit
    }

    /**
     * Reads variant on every composition, so a given instance always draws the same element.
     * Variants 1, 3, 18 and 21 never reach this point because invoke returns before calling
     * Content. Most branches emit one Icon or Text, with labels resolved from string resources at
     * composition time.
     */
    @Composable
    private fun Content() {
        // Any number not matched below, including negatives and numbers above 28, falls to the
        // else branch.
        when (variant) {
            0 -> {
                // Hands the composer currently in use to WallpaperSection explicitly, with null as
                // its first argument.
                WallpaperSectionKt.WallpaperSection(null, currentComposer, 0, 1)
            }
            2 -> {
                // The content description comes from a string resource, so accessibility services
                // read a localized label.
                Icon(Icons.Filled.Close, stringResource(R.string.widget_page_edit_mode_exit), modifier = Modifier.size(
                        24.dp,
                    ), tint = Color.White)
            }
            4 -> {
                Icon(Icons.Filled.Close, stringResource(R.string.control_pad_close), modifier = Modifier.size(
                        28.dp,
                    ), tint = Color.White)
            }
            5 -> {
                Icon(Icons.Filled.Close, stringResource(R.string.control_pad_close), modifier = Modifier.size(
                        28.dp,
                    ), tint = Color.White)
            }
            6 -> {
                Text(stringResource(R.string.rom_detail_resize_image_title), color = Color.White,
                    fontWeight = FontWeight.Bold)
            }
            7 -> {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.rom_detail_close), tint = Color.White.copy(alpha = 0.7F))
            }
            8 -> {
                // Nothing is emitted here.
            }
            9 -> {
                Text(stringResource(R.string.rom_search_experimental_title),
                    color = Color.White.copy(alpha = 0.9F), fontWeight = FontWeight.Bold)
            }
            10 -> {
                Text(stringResource(R.string.rom_search_experimental_message),
                    color = Color.White.copy(alpha = 0.75F),
                    style = MaterialTheme.typography.bodySmall)
            }
            11 -> {
                Text(stringResource(R.string.rom_search_commands),
                    color = Color.White.copy(alpha = 0.9F), fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium)
            }
            12 -> {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.rom_search_settings_back), tint = Color.White.copy(alpha = 0.7F))
            }
            13 -> {
                Icon(Icons.Filled.Info, stringResource(R.string.rom_search_settings_back), tint = Color.White.copy(alpha = 0.7F))
            }
            14 -> {
                Text(stringResource(R.string.rom_search_settings_platform_images_structure_title),
                    color = Color.White, fontWeight = FontWeight.Bold)
            }
            15 -> {
                // Shows two example folder trees. Each is a semibold label followed by a
                // monospaced sample inside a rounded surface box, with 12 dp between items.
                Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                    Text(stringResource(R.string.rom_search_settings_platform_images_smart_folder),
                        color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    // Both example boxes share these values, so each gets 8 dp corners and 10 dp
                    // inner padding.
                    val cornerRadius = 8f
                    val innerPadding = 10f
                    // Box holding the smart folder example
                    Box(Modifier.fillMaxWidth(1.0F).background(ThemeColors.surface(), RoundedCornerShape(Dp(cornerRadius))).padding(
                        innerPadding.dp,
                    )) {
                        // The literal keeps its newlines and leading spaces, and the monospaced
                        // font keeps the indentation lined up as a tree. For example, logo.gif
                        // sits four spaces in, under wii/ at two.
                        Text("folder/\n  wii/\n    logo.gif\n  psp/\n    logo.png\n  nds/\n    logo.webp",
                            color = ThemeColors.onSurface().copy(alpha = 0.9F), fontSize = 12.sp,
                            fontFamily = FontFamily.Monospace, lineHeight = 18.sp)
                    }
                    Text(stringResource(R.string.rom_search_settings_platform_images_default_folder),
                        color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    // Box holding the default folder example
                    Box(Modifier.fillMaxWidth(1.0F).background(ThemeColors.surface(), RoundedCornerShape(Dp(cornerRadius))).padding(
                        innerPadding.dp,
                    )) {
                        // In this layout each image sits directly in the folder and is named after
                        // its platform, unlike the per-platform subfolders shown above.
                        Text("folder/\n  wii.png\n  psp.gif\n  nds.jpg",
                            color = ThemeColors.onSurface().copy(alpha = 0.9F), fontSize = 12.sp,
                            fontFamily = FontFamily.Monospace, lineHeight = 18.sp)
                    }
                }
            }
            16 -> {
                Icon(Icons.Filled.Info, stringResource(R.string.rom_search_settings_platform_images_structure_title), tint = Color.White.copy(alpha = 0.4F))
            }
            17 -> {
                Icon(Icons.Filled.Close, stringResource(R.string.esde_setup_close), modifier = Modifier.size(
                        28.dp,
                    ), tint = Color.White)
            }
            19 -> {
                Icon(Icons.Filled.ContentCopy, stringResource(R.string.crash_logs_detail_copy), tint = ThemeColors.accent())
            }
            20 -> {
                // Red at 70% alpha sets the delete icon apart from the accent-tinted copy icon in
                // variant 19.
                Icon(Icons.Filled.Delete, stringResource(R.string.crash_logs_delete_description), modifier = Modifier.size(
                        20.dp,
                    ), tint = Color.Red.copy(alpha = 0.7F))
            }
            22 -> {
                val modifier = Modifier.fillMaxWidth(1.0F)
                val background = ThemeColors.surface()
                val cornerRadius = 20f
                // Modifier order matters here. The background is painted first and the 2 dp border
                // is drawn on the same 20 dp shape, so the border follows the rounded fill. The 32
                // dp padding applies inside both, keeping the content clear of the edge.
                val columnModifier = modifier.background(background, RoundedCornerShape(Dp(cornerRadius))).border(
                        2.dp,
                        ThemeColors.accent().copy(alpha = 0.5F), RoundedCornerShape(Dp(cornerRadius))).padding(
                    32.dp,
                )
                // The spinner, title and message stack centred with 16 dp gaps between them.
                Column(columnModifier, Arrangement.spacedBy(Dp(16f)), Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = ThemeColors.accent())
                    // Title and message are centre-aligned so wrapped lines stay balanced under
                    // the spinner.
                    Text(stringResource(R.string.esde_settings_delete_empty_folders_deleting_title),
                        color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center)
                    Text(stringResource(R.string.esde_settings_delete_empty_folders_deleting_message),
                        color = Color.White.copy(alpha = 0.7F), fontSize = 14.sp,
                        textAlign = TextAlign.Center)
                }
            }
            23 -> {
                Icon(Icons.Filled.FolderOpen, "Select folder", modifier = Modifier.size(
                        24.dp,
                    ), tint = ThemeColors.accent())
            }
            24 -> {
                Icon(Icons.Filled.Clear, "Clear path", modifier = Modifier.size(
                        20.dp,
                    ), tint = Color.Gray)
            }
            25 -> {
                Icon(Icons.Filled.Add, stringResource(R.string.esde_system_apps_add_roms_folder), modifier = Modifier.size(
                        24.dp,
                    ), tint = ThemeColors.accent())
            }
            26 -> {
                // At 14 dp this is the smallest icon drawn here. Other icons are 16 to 28 dp, or
                // keep the Icon default size.
                Icon(Icons.Filled.Close, stringResource(R.string.esde_system_apps_remove_roms_folder), modifier = Modifier.size(
                        14.dp,
                    ), tint = Color.Gray)
            }
            27 -> {
                Text(stringResource(R.string.scraper_guard_title), color = Color.White,
                    fontWeight = FontWeight.Bold)
            }
            // The message uses 80% alpha against the full-white bold title of variant 27.
            28 -> {
                Text(stringResource(R.string.scraper_guard_message),
                    color = Color.White.copy(alpha = 0.8F))
            }
            else -> {
                // Besides unlisted numbers, this branch also covers every value the when does not
                // name, so it is what an out-of-range variant draws.
                Icon(Icons.Filled.Edit, stringResource(R.string.esde_system_apps_change), modifier = Modifier.size(
                        16.dp,
                    ), tint = ThemeColors.accent())
            }
        }
    }
}
