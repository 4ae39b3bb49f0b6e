/*
 * Renders one of twenty numbered UI fragments, plus a fallback, for settings sections and dialogs,
 * and exposes it as a `(Composer, Int) -> Unit` so the instance can be passed wherever a
 * composable lambda is expected. The constructor's index fixes the fragment for the object's whole
 * life. `invoke` forwards to a composable wrapper, and that wrapper calls the `when` dispatch in
 * `Content`. Every fragment sends its clickable element, whether a button, icon button, text
 * button or setting row, to the single `content` callback. `content` must therefore be assigned
 * before the first composition.
 */
package app.talvivo.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.ui.compose3.ComposableLambdaCache
import app.ui.compose3.ComposableLambdaCacheD
import app.ui.components.PreviewLambdas
import app.ui.crashlogs.CrashLogDetailLambdas
import app.ui.lists.ListContentLambdas
import app.ui.recentapps.RecentAppsLambdas
import app.ui.screens.ComposableSingletons
import app.ui.screens.ComposableSingletons22
import app.ui.screens.QuickDeleteLambdas
import esde.ui.components.toggleSettingWithIcon
import jr.brian.home.R
import ui.components.dialog.HelpSection
import ui.components.dialog.ScreenPreviewLambdas
import ui.components.dialog.SettingsPreviewLambdas
import ui.components.settings.SettingItem
import x0.d_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RssFeed

/**
 * Content lambdas of several dialogs and settings sections, picked by [caseIndex].
 * Each of them runs [content] from its button or setting item.
 */
class ComposableContent(private val caseIndex: Int) : Function2<Composer, Int, Unit> {
    /**
     * Shared click handler for every branch. All branches except case 11 read it while composing.
     * If it is unassigned at that moment, the lateinit read throws
     * `UninitializedPropertyAccessException` before anything is drawn.
     */
    lateinit var content: () -> Unit

    // A composable lambda is compiled into a (Composer, Int) -> Unit, so this class can run it directly.
    private val body: @Composable () -> Unit = { Content() }

    /**
     * Fragment for case 12: a dimmed info line above a toggle row. The toggle is passed `isChecked
     * = false` and no change handler, so the row's `onClick` is the only path to `content`.
     */
    @Composable
    private fun systemAppsContent() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            Text(stringResource(R.string.esde_settings_system_apps_info), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)

            toggleSettingWithIcon(
                title = stringResource(R.string.esde_settings_configure_system_apps),
                description = "",
                isChecked = false,
                onCheckedChange = null,
                isPremium = false,
                onClick = content)
        }
    }

    /**
     * Fragment for case 13. Its title and description are literal English strings rather than
     * string resources. The Column holds a single child, so its 12dp spacing never takes effect.
     */
    @Composable
    private fun rssSectionContent() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {

            SettingItem(
                title = "Manage RSS Feeds",
                description = "Add feeds, set refresh intervals, and browse articles",
                icon = Icons.Filled.RssFeed,
                onClick = content
            )
        }
    }

    /**
     * Fragment for case 14: one FAQ setting row whose tap runs `content`.
     */
    @Composable
    private fun supportSectionContent() {
        SettingItem(
            title = stringResource(R.string.settings_faq_title),
            description = stringResource(R.string.settings_faq_description),
            icon = d_2.a(),
            onClick = content
        )
    }

    /**
     * Fragment for case 15: a red confirm button. Case 16 uses the same callback, so the two
     * buttons only differ in behaviour through what each instance's `content` is set to.
     */
    @Composable
    private fun clearAllCrashLogsContent() {
        Button(
            onClick = content,
            colors = ButtonDefaults.buttonColors(containerColor = Color.Red),
            content = ComposableSingletons.confirmButtonContent
        )
    }

    /**
     * Fragment for case 16: the gray counterpart of case 15, with its label taken from
     * `ComposableSingletons.cancelButtonContent`.
     */
    @Composable
    private fun clearAllCrashLogsCancelContent() {
        Button(
            onClick = content,
            colors = ButtonDefaults.buttonColors(containerColor = Color.Gray),
            content = ComposableSingletons.cancelButtonContent
        )
    }

    /**
     * Fragment for case 17: a header row, then a centered description. The row splits its width by
     * weights 1:8:1. On a 400dp-wide row, for example, the title gets 320dp and each side slot
     * gets 40dp. Because the slots are equal, the title is centered over the whole row rather than
     * only over the space left of the icon.
     */
    @Composable
    private fun quickDeleteContent() {
        Column(modifier = Modifier.fillMaxWidth(1f).padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // Empty slot with the same weight as the icon box on the right. Without it, the
                // centered title would drift to the left.
                Spacer(Modifier.weight(1f))

                Text(
                    stringResource(R.string.clean_folders_title),
                    modifier = Modifier.weight(8f),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // The icon button sits at the end of its 10% slot and runs `content` when tapped.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    IconButton(onClick = content, content = QuickDeleteLambdas.iconButtonContent)
                }
            }

            Spacer(Modifier.height(4.dp))

            // The 32dp side padding narrows the description compared with the title row above it.
            Text(
                stringResource(R.string.clean_folders_description),
                color = ThemeColors.getThemeSecondaryColor(),
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 32.dp),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    private fun recentAppsContent() {
        // Fragment for case 18: a lone icon button with no layout of its own, so the caller's
        // container decides its placement.
        IconButton(onClick = content, content = ComposableSingletons22.iconButtonContent)
    }

    /**
     * Fragment for case 19: a centered permission prompt built as an icon circle, title,
     * description and a full-width grant button, separated by fixed 20/12/24dp spacers.
     */
    @Composable
    private fun permissionRequiredContent() {
        Column(modifier = Modifier.padding(28.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The circle fill is the theme primary color at 15% alpha. It is recomputed from
            // `ThemeColors` on each composition, so it follows theme changes.
            val circleBg = ThemeColors.getThemePrimaryColor().copy(alpha = 0.15f)
            Surface(modifier = Modifier.size(72.dp), shape = CircleShape, color = circleBg, content = RecentAppsLambdas.permissionIconContent)

            Spacer(Modifier.height(20.dp))

            Text(
                stringResource(R.string.recent_apps_permission_title),
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(12.dp))

            Text(
                stringResource(R.string.recent_apps_permission_description),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            Spacer(Modifier.height(24.dp))

            val d = ButtonDefaults.buttonColors(containerColor = ThemeColors.getThemePrimaryColor())
            // The grant button is the only clickable element here. It spans the full width at 52dp
            // high and runs `content`.
            Button(onClick = content, modifier = Modifier.fillMaxWidth(1f).height(52.dp), shape = RoundedCornerShape(14.dp), colors = d, content = RecentAppsLambdas.grantButtonContent)
        }
    }

    /**
     * Chooses the fragment by `caseIndex`. Cases 0–11 are built inline and cases 12–19 delegate to
     * the private helpers above. Any other value, including negatives, lands in `else`.
     */
    @Composable
    private fun Content() {
        when (caseIndex) {
            // Case 0: control pad help panel sized to 90% of the available width and 85% of the
            // height. It has a rounded background, a half-transparent primary border and 24dp
            // inner padding.
            0 -> {
                Box(
                    modifier = Modifier.fillMaxWidth(0.9f).fillMaxHeight(0.85f)
                        .background(ThemeColors.getThemeBackgroundColor(), RoundedCornerShape(24.dp))
                        .border(2.dp, ThemeColors.getThemePrimaryColor().copy(alpha = 0.5f), RoundedCornerShape(24.dp))
                        .padding(24.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Header row: title on the left and close icon on the right, pushed apart
                        // by `SpaceBetween`.
                        Row(
                            modifier = Modifier.fillMaxWidth(1f).padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Text(
                                text = stringResource(R.string.control_pad_help_title),
                                color = Color.White,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // The close icon runs `content`, so closing is entirely up to the
                            // caller's callback.
                            IconButton(onClick = content, modifier = Modifier.size(48.dp), content = TalviVoHelpLambdas.closeIconContent)
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // `weight(1f)` lets the list take whatever height the header and spacer
                        // leave inside the 85% box. `remember` keeps one `ListContentLambdas(24)`
                        // instance across recompositions of this branch instead of building a new
                        // one each time.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(1f).weight(1f),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            content = remember { ListContentLambdas(24) }
                        )
                    }
                }
            }
            // Case 1: a single primary-colored button whose label comes from
            // `CrashLogDetailLambdas.buttonContent`.
            1 -> {
                Button(
                    onClick = content, colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.getThemePrimaryColor()),
                    content = CrashLogDetailLambdas.buttonContent
                )
            }
            // Case 2: theme-share info panel at 85% width with the same rounded, bordered frame as
            // case 0. It has no height cap, so it grows with its content until the scroll below
            // takes over.
            2 -> {
                Box(
                    modifier = Modifier.fillMaxWidth(0.85f).padding(vertical = 16.dp)
                        .background(ThemeColors.getThemeBackgroundColor(), RoundedCornerShape(24.dp))
                        .border(2.dp, ThemeColors.getThemePrimaryColor().copy(alpha = 0.5f), RoundedCornerShape(24.dp))
                        .padding(24.dp)
                ) {
                    // `verticalScroll` keeps the confirm button reachable when the bullets and
                    // hint exceed the space the parent gives. The scroll state is remembered, so
                    // the position survives recomposition.
                    Column(
                        modifier = Modifier.fillMaxWidth(1f).verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth(1f).padding(bottom = 8.dp)) {

                            Text(stringResource(R.string.theme_share_info_dialog_title), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                            // The close icon and the confirm button further down both run
                            // `content`, so both dismissal paths behave the same.
                            IconButton(onClick = content, modifier = Modifier.size(48.dp), content = ScreenPreviewLambdas.closeIconContent)
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                            // Shows the five bullet resources in list order, each as its own
                            // light-gray `Text` spaced 10dp apart.
                            for (bulletRes in listOf(R.string.theme_share_info_dialog_bullet_1,
                                R.string.theme_share_info_dialog_bullet_2, R.string.theme_share_info_dialog_bullet_3, R.string.theme_share_info_dialog_bullet_4, R.string.theme_share_info_dialog_bullet_5)) {
                                Text(
                                    stringResource(bulletRes),
                                    color = Color.LightGray,
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            stringResource(R.string.theme_share_info_dialog_faq_hint),
                            color = ThemeColors.getThemeSecondaryColor().copy(alpha = 0.7f),
                            fontSize = 12.sp
                        )
                        // Full-width 48dp confirm button with black label color on the theme
                        // primary color.
                        Button(onClick = content, modifier = Modifier.fillMaxWidth(1f).height(48.dp),
                            shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.getThemePrimaryColor(), contentColor = Color.Black), content = ScreenPreviewLambdas.confirmButtonContent)
                    }
                }
            }
            // Case 3: volume controls help panel. It uses the same frame and scrollable column as
            // case 2, but its children are centered horizontally.
            3 -> {
                Box(
                    modifier = Modifier.fillMaxWidth(0.85f).padding(vertical = 16.dp)
                        .background(ThemeColors.getThemeBackgroundColor(), RoundedCornerShape(24.dp))
                        .border(2.dp, ThemeColors.getThemePrimaryColor().copy(alpha = 0.5f), RoundedCornerShape(24.dp))
                        .padding(24.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(1f).verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth(1f).padding(bottom = 8.dp)) {
                            Text(
                                text = stringResource(R.string.volume_controls_help_title),
                                color = Color.White,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold
                            )
                            IconButton(onClick = content, modifier = Modifier.size(48.dp), content = SettingsPreviewLambdas.closeIconContent)
                        }
                        // `HelpSection` receives eight strings in order: six
                        // `control_pad_help_termux_*` resources, then a termux note and a
                        // finishing line, all resolved during this composition.
                        HelpSection(
                            title = stringResource(R.string.volume_controls_help_section_permission),
                            bullets =
                                    listOf(
                        stringResource(R.string.control_pad_help_termux_1),
                        stringResource(R.string.control_pad_help_termux_2),
                        stringResource(R.string.control_pad_help_termux_3),
                        stringResource(R.string.control_pad_help_termux_4),
                        stringResource(R.string.control_pad_help_termux_5),
                        stringResource(R.string.control_pad_help_termux_6),
                        stringResource(R.string.volume_controls_help_termux_note),
                        stringResource(R.string.volume_controls_help_finish))
                        )
                        // Note box with a fixed dark gray ARGB background that does not come from
                        // the theme, under a faint primary border at 30% alpha.
                        Box(
                            modifier = Modifier.fillMaxWidth(1f)
                                .background(Color(0xFF2A2A2A), RoundedCornerShape(12.dp))
                                .border(1.dp, ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                                .padding(16.dp)
                        ) {
                            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                                Text(
                                    stringResource(R.string.volume_controls_help_note_title),
                                    color = ThemeColors.getThemePrimaryColor(),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = stringResource(R.string.volume_controls_help_note),
                                    color = Color.Gray,
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        // The confirm button runs `content`, the same callback as the close icon
                        // in this panel's header.
                        Button(onClick = content, modifier = Modifier.fillMaxWidth(1f).height(48.dp),
                            shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(containerColor = ThemeColors.getThemePrimaryColor(), contentColor = Color.Black), content = SettingsPreviewLambdas.confirmButtonContent)
                    }
                }
            }
            // Cases 4 to 8 share one shape: a `TextButton` that runs `content`. The only
            // difference between them is the label lambda taken from `ComposableLambdaCache` or
            // `ComposableLambdaCacheD`.
            4 -> {
                TextButton(
                    onClick = content,
                    content = ComposableLambdaCache.mediaTypeDismissContent
                )
            }
            5 -> {
                TextButton(
                    onClick = content,
                    content = ComposableLambdaCache.retroArchCoreDismissContent
                )
            }
            6 -> {
                TextButton(
                    onClick = content,
                    content = ComposableLambdaCache.emulatorDismissContent
                )
            }
            7 -> {
                TextButton(
                    onClick = content,
                    content = ComposableLambdaCache.appPickerDismissContent
                )
            }
            8 -> {
                TextButton(
                    onClick = content,
                    content = ComposableLambdaCacheD.searchCommandsDismissContent
                )
            }
            // Case 9: info text over a toggle row with a title and description. As in case 12, the
            // toggle is fixed unchecked with no change handler, so only its tap runs `content`.
            9 -> {
                Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                    Text(stringResource(R.string.landatro_section_info),
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 14.sp)
                    toggleSettingWithIcon(
                        title = stringResource(R.string.landatro_launch_title),
                        description = stringResource(R.string.landatro_manage_description),
                        isChecked = false,
                        onCheckedChange = null,
                        isPremium = false,
                        onClick = content)
                }
            }
            // Case 10: the same info-plus-toggle layout as case 12, using a different info string
            // and title.
            10 -> {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                    Text(stringResource(R.string.esde_settings_konfetti_info),
                        color = Color.White.copy(alpha = 0.7f),
                        fontSize = 14.sp)
                    toggleSettingWithIcon(
                        title = stringResource(R.string.esde_settings_open_konfetti_editor),
                        description = "",
                        isChecked = false,
                        onCheckedChange = null,
                        isPremium = false,
                        onClick = content
                    )
                }
            }
            // Case 11: a single toggle row inside an 8dp-spaced column.
            11 -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Here `onClick` is a lambda that reads `content` at tap time. A reassignment
                    // of `content` after composition is therefore still picked up, and `content`
                    // only has to be set before the first tap. Other branches pass the function
                    // value that was current when they were composed.
                    toggleSettingWithIcon(title = stringResource(R.string.rom_search_settings_launch_title), description = stringResource(R.string.rom_search_settings_launch_description), isChecked = false, onCheckedChange = null, isPremium = false, onClick = { content() })
                }
            }
            // Cases 12 to 19 each delegate to one private helper. The helpers read the same
            // `content` field, so their clicks route the same way as the inline branches.
            12 -> {
                systemAppsContent()
            }
            13 -> {
                rssSectionContent()
            }
            14 -> {
                supportSectionContent()
            }
            15 -> {
                clearAllCrashLogsContent()
            }
            16 -> {
                clearAllCrashLogsCancelContent()
            }
            17 -> {
                quickDeleteContent()
            }
            18 -> {
                recentAppsContent()
            }
            19 -> {
                permissionRequiredContent()
            }
            else -> {
                // Fallback for every index outside 0–19: a text button whose label comes from
                // `PreviewLambdas.jingleInfoDismissContent`.
                TextButton(
                    onClick = content,
                    content = PreviewLambdas.jingleInfoDismissContent
                )
            }
        }
    }

    /**
     * Hands the caller's composer and change flags straight to `body`. `body` is created once per
     * instance, so every composition of this object runs the same wrapper around `Content`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
