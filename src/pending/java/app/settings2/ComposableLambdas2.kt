@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import dock.DockApp
import app.prefs.GameInfo
import brian.home.R
import app.feed.ThemeColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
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
     * Every variant except 1, 3, 18 and 21 casts p1 to Composer. Variants 1, 18 and 21 cast only
     * p2, and variant 3 casts p1 to InputTarget and p2 to Int. Passing the wrong types throws
     * ClassCastException. Composable bodies return Unit; variants 1, 18 and 21 return a computed
     * value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // variant is fixed at construction. Any number not matched below, including negatives and
        // numbers above 28, falls to the else branch.
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // The trailing 0 and 1 are passed as given, together with a null first argument.
                WallpaperSectionKt.WallpaperSection(null, composer, 0, 1)
                return Unit
            }
            1 -> {
                // The dock app's id is returned as the result, so two apps with the same id
                // produce the same value.
                return (p2 as DockApp).id
            }
            2 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.Close, stringResource(R.string.widget_page_edit_mode_exit, composer, 0), modifier = Modifier.size(
                        24.dp,
                    ), tint = Color.White)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.Close, stringResource(R.string.control_pad_close, composer, 0), modifier = Modifier.size(
                        28.dp,
                    ), tint = Color.White)
                return Unit
            }
            // This uses the same call and arguments as variant 4, so either index produces the
            // same output.
            5 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.Close, stringResource(R.string.control_pad_close, composer, 0), modifier = Modifier.size(
                        28.dp,
                    ), tint = Color.White)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                Text(stringResource(R.string.rom_detail_resize_image_title, composer, 0), color = Color.White,
                    fontWeight = FontWeight.Bold)
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                // Unlike the variants above, no size modifier is passed here, only null, and the
                // tint is white at 70% opacity.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.rom_detail_close, composer, 0), tint = Color.White.copy(alpha = 0.7F))
                return Unit
            }
            8 -> {
                // Nothing is emitted here, but the cast still fails for anything other than a
                // Composer.
                p1 as Composer
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                Text(stringResource(R.string.rom_search_experimental_title, composer, 0),
                    color = Color.White.copy(alpha = 0.9F), fontWeight = FontWeight.Bold)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                Text(stringResource(R.string.rom_search_experimental_message, composer, 0),
                    color = Color.White.copy(alpha = 0.75F),
                    style = (composer.consume(LocalTypography) as Typography).bodySmall)
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                Text(stringResource(R.string.rom_search_commands, composer, 0),
                    color = Color.White.copy(alpha = 0.9F), fontWeight = FontWeight.Bold,
                    style = (composer.consume(LocalTypography) as Typography).titleMedium)
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.rom_search_settings_back, composer, 0), tint = Color.White.copy(alpha = 0.7F))
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.Info, stringResource(R.string.rom_search_settings_back, composer, 0), tint = Color.White.copy(alpha = 0.7F))
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                Text(stringResource(R.string.rom_search_settings_platform_images_structure_title, composer, 0),
                    color = Color.White, fontWeight = FontWeight.Bold)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                // Children of this column are separated by 12.dp, applied once between each pair
                // of neighbours.
                val spacing = Arrangement.spacedBy(12.dp)
                val columnPolicy = columnMeasurePolicy(spacing, Alignment.Start)
                // The hash, locals and materialized modifier are read before the node starts, so
                // they describe this node's position in the composition rather than a child's.
                val columnHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(Modifier)
                val columnConstructor = ComposeUiNode.Constructor
                // Column node
                if (composer.applier == null) {
                    invalidApplier()
                }
                // startReusableNode must be balanced by a matching endNode. When inserting, a new
                // ComposeUiNode is created; otherwise the node already at this position is reused
                // and only updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                // Updater.set runs its block when the node is first inserted or when the value
                // differs from the one last applied. On recomposition with equal values the node
                // is left untouched.
                val columnUpdater = Updater<ComposeUiNode>(composer)
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                columnUpdater.set(columnHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                columnUpdater.set(columnModifier, ComposeUiNode.Companion.SetModifier)
                Text(stringResource(R.string.rom_search_settings_platform_images_smart_folder, composer, 0),
                    color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                // Both example boxes share these two values, so they match. cornerRadius is passed
                // as a plain float, while innerPadding is converted with .dp.
                val cornerRadius = 8f
                val innerPadding = 10f
                val firstBoxModifier = Modifier.fillMaxWidth(1.0F).background(ThemeColors.surface(composer), RoundedCornerShape(Dp(cornerRadius))).padding(
                    innerPadding.dp,
                )
                val firstBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val firstBoxHash = composer.compositeKeyHashCode.hashCode()
                val firstBoxLocals = composer.currentCompositionLocalMap
                val firstBoxMaterialized = composer.materializeModifier(firstBoxModifier)
                val firstBoxConstructor = ComposeUiNode.Constructor
                // Box node holding the smart folder example
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(firstBoxConstructor)
                } else {
                    composer.useNode()
                }
                val firstBoxUpdater = Updater<ComposeUiNode>(composer)
                firstBoxUpdater.set(firstBoxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                firstBoxUpdater.set(firstBoxLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                firstBoxUpdater.set(firstBoxHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                firstBoxUpdater.set(
                    firstBoxMaterialized,
                    ComposeUiNode.Companion.SetModifier,
                )
                Text("folder/\n  wii/\n    logo.gif\n  psp/\n    logo.png\n  nds/\n    logo.webp",
                    color = ThemeColors.onSurface(composer).copy(alpha = 0.9F), fontSize = 12.sp,
                    fontFamily = FontFamily.Monospace, lineHeight = 18.sp)
                // This closes the first box, so the following text is added to the column rather
                // than inside the box.
                composer.endNode()
                Text(stringResource(R.string.rom_search_settings_platform_images_default_folder, composer, 0),
                    color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                val secondBoxModifier = Modifier.fillMaxWidth(1.0F).background(ThemeColors.surface(composer), RoundedCornerShape(Dp(cornerRadius))).padding(
                    innerPadding.dp,
                )
                val secondBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // These are read after the first box has ended, so the second box gets its own
                // position hash instead of reusing the first box's.
                val secondBoxHash = composer.compositeKeyHashCode.hashCode()
                val secondBoxLocals = composer.currentCompositionLocalMap
                val secondBoxMaterialized = composer.materializeModifier(secondBoxModifier)
                val secondBoxConstructor = ComposeUiNode.Constructor
                // Box node holding the default folder example
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(secondBoxConstructor)
                } else {
                    composer.useNode()
                }
                val secondBoxUpdater = Updater<ComposeUiNode>(composer)
                secondBoxUpdater.set(secondBoxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                secondBoxUpdater.set(secondBoxLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                secondBoxUpdater.set(secondBoxHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                secondBoxUpdater.set(
                    secondBoxMaterialized,
                    ComposeUiNode.Companion.SetModifier,
                )
                Text("folder/\n  wii.png\n  psp.gif\n  nds.jpg",
                    color = ThemeColors.onSurface(composer).copy(alpha = 0.9F), fontSize = 12.sp,
                    fontFamily = FontFamily.Monospace, lineHeight = 18.sp)
                composer.endNode()
                composer.endNode()
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                // This uses the same text as the variant 14 title, but with 40% white instead of
                // full white.
                Icon(Icons.Filled.Info, stringResource(R.string.rom_search_settings_platform_images_structure_title, composer, 0), tint = Color.White.copy(alpha = 0.4F))
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.Close, stringResource(R.string.esde_setup_close, composer, 0), modifier = Modifier.size(
                        28.dp,
                    ), tint = Color.White)
                return Unit
            }
            18 -> {
                val gameInfo = p2 as GameInfo
                // The result is built from systemName, a "/" separator and path, in that order.
                // For example, systemName "nds" and path "a.nds" are combined around the "/".
                return gameInfo.systemName + "/" + gameInfo.path
            }
            19 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.ContentCopy, stringResource(R.string.crash_logs_detail_copy, composer, 0), tint = ThemeColors.accent(composer))
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                // The colour is red at 70% opacity and the size is 20.dp, which sets this apart
                // from the grey and accent variants.
                Icon(Icons.Filled.Delete, stringResource(R.string.crash_logs_delete_description, composer, 0), modifier = Modifier.size(
                        20.dp,
                    ), tint = Color.Red.copy(alpha = 0.7F))
                return Unit
            }
            21 -> {
                val position = p2 as l0.v1_2
                // The second argument is true only when position.f holds the Vertical value; any
                // other orientation passes false.
                return listOf(position.a.floatValue, position.f.value == Orientation.Vertical)
            }
            22 -> {
                val composer = p1 as Composer
                val modifier = Modifier.fillMaxWidth(1.0F)
                val background = ThemeColors.surface(composer)
                // The same 20f value is passed to both wrapping calls so they agree with each
                // other.
                val cornerRadius = 20f
                val columnModifier = modifier.background(background, RoundedCornerShape(Dp(cornerRadius))).border(
                        2.dp,
                        ThemeColors.accent(composer).copy(alpha = 0.5F), RoundedCornerShape(Dp(cornerRadius))).padding(
                    32.dp,
                )
                val centerHorizontally = Alignment.CenterHorizontally
                // 16 is passed with CenterHorizontally, so every child below is centred across the
                // full width from fillMaxWidth-style 1.0F.
                val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(16f)), centerHorizontally)
                val columnHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                val columnConstructor = ComposeUiNode.Constructor
                // Column node
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater<ComposeUiNode>(composer)
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                columnUpdater.set(columnHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                columnUpdater.set(
                    columnMaterialized,
                    ComposeUiNode.Companion.SetModifier,
                )
                CircularProgressIndicator(color = ThemeColors.accent(composer))
                Text(stringResource(R.string.esde_settings_delete_empty_folders_deleting_title, composer, 0),
                    color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center)
                Text(stringResource(R.string.esde_settings_delete_empty_folders_deleting_message, composer, 0),
                    color = Color.White.copy(alpha = 0.7F), fontSize = 14.sp,
                    textAlign = TextAlign.Center)
                // This closes the column opened above. The progress element and both texts between
                // the start and this call are its children.
                composer.endNode()
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.FolderOpen, "Select folder", modifier = Modifier.size(
                        24.dp,
                    ), tint = ThemeColors.accent(composer))
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.Clear, "Clear path", modifier = Modifier.size(
                        20.dp,
                    ), tint = Color.Gray)
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.Add, stringResource(R.string.esde_system_apps_add_roms_folder, composer, 0), modifier = Modifier.size(
                        24.dp,
                    ), tint = ThemeColors.accent(composer))
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                Icon(Icons.Filled.Close, stringResource(R.string.esde_system_apps_remove_roms_folder, composer, 0), modifier = Modifier.size(
                        14.dp,
                    ), tint = Color.Gray)
                return Unit
            }
            27 -> {
                val composer = p1 as Composer
                Text(stringResource(R.string.scraper_guard_title, composer, 0), color = Color.White,
                    fontWeight = FontWeight.Bold)
                return Unit
            }
            28 -> {
                val composer = p1 as Composer
                Text(stringResource(R.string.scraper_guard_message, composer, 0),
                    color = Color.White.copy(alpha = 0.8F))
                return Unit
            }
            else -> {
                // Besides variant 29, this also covers every unmatched variant, drawn at 16.dp
                // with the accent colour.
                val composer = p1 as Composer
                Icon(Icons.Filled.Edit, stringResource(R.string.esde_system_apps_change, composer, 0), modifier = Modifier.size(
                        16.dp,
                    ), tint = ThemeColors.accent(composer))
                return Unit
            }
        }
    }
}
