/*
 * Runs one of several two-argument callbacks, chosen by the integer id given at construction, so
 * one class serves many small call sites. Ids 0, 1 and 22 return plain values built from the
 * second argument: a pager snapshot, Unit, or a path-style key. Every other id treats the
 * arguments as a Composer and an Int of flags and emits UI through Content, which switches on the
 * same id to pick a title, icon, folder-layout example or progress card. Because classId never
 * changes, each instance always takes the same branch, and ids with no case in Content get the
 * else branch's remove icon.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.AddIcons
import icons.BackIcons
import icons.ChangeIcons
import icons.ClearIcons
import icons.FolderIcons
import icons.RemoveIcons
import jr.brian.home.R
import navigation.BackButtonIcons
import app.setup.GameEntry
import app.feed.ThemeColors

/**
 * Two-argument lambdas shared by several screens; [classId] selects which one this instance runs.
 */
class ComposableLambdas(val classId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Ids 0, 1 and 22 return before any composer is touched and ignore p1. Every other id falls
     * through to the composable path, where p1 must be a Composer and p2 an Int, or a cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            // Saver: stores the pager's values with the page offset kept in -0.5..0.5
            0 -> {
                // p1 is unused here, and anything other than a PagerState in p2 throws
                // ClassCastException.
                val state = p2 as PagerState
                // The list order (page, offset fraction, page count) is the order a restore must
                // read back. For example, an offset of 0.8 is stored as 0.5 and -1.2 as -0.5, while
                // the page count is stored unchanged.
                return listOf(state.currentPage, state.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f), state.pageCount)
            }
            // Draw callback that paints nothing
            1 -> return Unit
            // Item key: "<parent>/<name>"
            22 -> {
                val entry = p2 as GameEntry
                // With parentPath "roms/snes" and name "game.sfc" the key is "roms/snes/game.sfc".
                // Two entries with the same parent and name get the same key, and an empty
                // parentPath gives a key starting with "/".
                return entry.parentPath + "/" + entry.name
            }
        }
        // The lambda captures this instance, so Content sees the same classId that led past the
        // early returns above.
        val content: @Composable () -> Unit = { Content() }
        // A composable lambda is compiled to a (Composer, Int) function; run it with the caller's composer and flags.
        @Suppress("UNCHECKED_CAST")
        val run = content as (Composer, Int) -> Unit
        // For ids other than 0, 1 and 22, both casts happen here, so a caller passing anything but
        // a Composer and an Int fails on this line.
        run(p1 as Composer, p2 as Int)
        // The composable path produces its output as UI emitted into the composer, so its result
        // is always Unit.
        return Unit
    }

    /**
     * Reached only for ids other than 0, 1 and 22. It reads nothing but classId, string resources
     * and ThemeColors, so an instance renders the same content on every recomposition unless those
     * values change.
     */
    @Composable
    private fun Content() {
        when (classId) {
            // These ids emit nothing. Listing them here keeps them out of the else branch, so they
            // stay empty instead of showing the remove icon.
            2, 3, 5, 8, 12 -> {}
            // Ids 4 and 6 use fixed English text, while the other titles come from string
            // resources and so follow the device's configured language.
            4 -> Text(
                text = "Select RetroArch Core",
                color = Color.White.copy(alpha = 0.6f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            6 -> Text(
                text = "Card Media Type",
                color = Color.White.copy(alpha = 0.6f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // Ids 4, 6, 7 and 9 share one header look: bold, titleMedium, white at 60% alpha.
            // Restyling these headers means editing each branch separately.
            7 -> Text(
                text = stringResource(R.string.rom_emulator_picker_title),
                color = Color.White.copy(alpha = 0.6f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            9 -> Text(
                text = stringResource(R.string.rom_emulator_choose_app_title),
                color = Color.White.copy(alpha = 0.6f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            // Unlike the headers above, this title is full white and keeps the default text style
            // instead of titleMedium.
            10 -> Text(
                text = stringResource(R.string.rom_detail_resize_image_title),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            // Ids 11 and 16 use the same icon and tint and differ only in their accessibility
            // description.
            11 -> Icon(
                imageVector = BackButtonIcons.get(),
                contentDescription = stringResource(R.string.rom_detail_close),
                tint = Color.White.copy(alpha = 0.7f)
            )
            // Ids 13 and 14 form a title and message pair: the title is bold at 90% alpha, and the
            // message is bodySmall at 75%.
            13 -> Text(
                text = stringResource(R.string.rom_search_experimental_title),
                color = Color.White.copy(alpha = 0.9f),
                fontWeight = FontWeight.Bold
            )
            14 -> Text(
                text = stringResource(R.string.rom_search_experimental_message),
                color = Color.White.copy(alpha = 0.75f),
                style = MaterialTheme.typography.bodySmall
            )
            15 -> Text(
                text = stringResource(R.string.rom_search_commands),
                color = Color.White.copy(alpha = 0.9f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            16 -> Icon(
                imageVector = BackButtonIcons.get(),
                contentDescription = stringResource(R.string.rom_search_settings_back),
                tint = Color.White.copy(alpha = 0.7f)
            )
            // Same description and tint as id 16, but the icon comes from BackIcons rather than
            // BackButtonIcons.
            17 -> Icon(
                imageVector = BackIcons.get(),
                contentDescription = stringResource(R.string.rom_search_settings_back),
                tint = Color.White.copy(alpha = 0.7f)
            )
            // Id 20 reuses this string as its icon description.
            18 -> Text(
                text = stringResource(R.string.rom_search_settings_platform_images_structure_title),
                color = Color.White,
                fontWeight = FontWeight.Bold
            )
            // Examples of the two supported platform image folder layouts
            19 -> Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each label is followed by a card showing that layout as a small text tree.
                Text(
                    text = stringResource(R.string.rom_search_settings_platform_images_smart_folder),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Both example cards use the same 8dp rounded background and 10dp padding. The
                // background comes before the padding in the chain, so the colour also fills the
                // padded area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.themeCardColor, RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {
                    // The literal is shown as written, in a monospace font with two spaces per
                    // nesting level, so it reads as a tree: one subfolder per platform, each
                    // holding a logo file in a different image format.
                    Text(
                        text = "folder/\n  wii/\n    logo.gif\n  psp/\n    logo.png\n  nds/\n    logo.webp",
                        color = ThemeColors.themeAccentColor.copy(alpha = 0.9f),
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        lineHeight = 18.sp
                    )
                }
                Text(
                    text = stringResource(R.string.rom_search_settings_platform_images_default_folder),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.themeCardColor, RoundedCornerShape(8.dp))
                        .padding(10.dp)
                ) {
                    // The flat layout puts one image per platform directly in the folder, named
                    // after the platform.
                    Text(
                        text = "folder/\n  wii.png\n  psp.gif\n  nds.jpg",
                        color = ThemeColors.themeAccentColor.copy(alpha = 0.9f),
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        lineHeight = 18.sp
                    )
                }
            }
            // Dimmer than the other back icons at 40% alpha, and described with the structure
            // title rather than a back label.
            20 -> Icon(
                imageVector = BackIcons.get(),
                contentDescription = stringResource(R.string.rom_search_settings_platform_images_structure_title),
                tint = Color.White.copy(alpha = 0.4f)
            )
            // This is the only icon here tinted full white, and it is drawn at 28dp.
            21 -> Icon(
                imageVector = RemoveIcons.get(),
                contentDescription = stringResource(R.string.esde_setup_close),
                modifier = Modifier.size(28.dp),
                tint = Color.White
            )
            // Progress card shown while empty folders are being deleted
            23 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.themeCardColor, RoundedCornerShape(20.dp))
                    .border(2.dp, ThemeColors.themePrimaryColor.copy(alpha = 0.5f), RoundedCornerShape(20.dp))
                    .padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The indicator gets no progress value, so it spins indefinitely, and the card
                // shows no count or percentage. In the modifier chain above, the border is drawn
                // over the background and the 32dp padding sits inside the border.
                CircularProgressIndicator(color = ThemeColors.themePrimaryColor)
                // TextAlign.Center centres each wrapped line within the Text, while the column's
                // horizontal alignment only centres the Text as a whole.
                Text(
                    text = stringResource(R.string.esde_settings_delete_empty_folders_deleting_title),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.esde_settings_delete_empty_folders_deleting_message),
                    color = Color.White.copy(alpha = 0.7f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
            // Ids 24 and 25 use fixed English descriptions rather than string resources.
            24 -> Icon(
                imageVector = FolderIcons.get(),
                contentDescription = "Select folder",
                modifier = Modifier.size(24.dp),
                tint = ThemeColors.themePrimaryColor
            )
            25 -> Icon(
                imageVector = ClearIcons.get(),
                contentDescription = "Clear path",
                modifier = Modifier.size(20.dp),
                tint = Color.Gray
            )
            // Ids 26 to 28 and the else branch differ in size (24, 14, 16 and 20dp) and tint. Any
            // id not matched above, including negative ones, gets the dimmed 20dp remove icon.
            26 -> Icon(
                imageVector = AddIcons.get(),
                contentDescription = stringResource(R.string.esde_system_apps_add_roms_folder),
                modifier = Modifier.size(24.dp),
                tint = ThemeColors.themePrimaryColor
            )
            27 -> Icon(
                imageVector = RemoveIcons.get(),
                contentDescription = stringResource(R.string.esde_system_apps_remove_roms_folder),
                modifier = Modifier.size(14.dp),
                tint = Color.Gray
            )
            28 -> Icon(
                imageVector = ChangeIcons.get(),
                contentDescription = stringResource(R.string.esde_system_apps_change),
                modifier = Modifier.size(16.dp),
                tint = ThemeColors.themePrimaryColor
            )
            else -> Icon(
                imageVector = RemoveIcons.get(),
                contentDescription = stringResource(R.string.esde_system_apps_remove),
                modifier = Modifier.size(20.dp),
                tint = Color.Gray.copy(alpha = 0.7f)
            )
        }
    }
}
