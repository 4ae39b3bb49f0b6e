@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui.compose2.AppIcon
import androidx.compose.material3.Text
import app.ui.draw.DrawCacheHolder
import app.ui.foundation.BoxMeasurePolicy
import app.ui.foundation.PaddingKt
import layout.SizeModifiers
import app.ui.icons.CachedIcons
import app.ui.icons.ClearAllIcons
import app.ui.icons.ImageVectorHolder
import app.ui.icons.ImageVectorHolder2
import app.ui.locals.LocalsKt
import app.ui.paths.IconPaths
import app.launcher.ComposeUtils
import app.util.LongHashing
import esde.ui.components.InfoCard
import esde.ui.components.PromptCard
import jr.brian.home.R

/** Composable lambda bodies, selected by [id]. */
class ComposableSingletonLambda(
    val id: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Confirm label for clearing crash logs. It follows the same skip, trace and return rules as
     * the branches in invoke.
     */
    private fun clearAllConfirmContent(content: Any?, composerAny: Any?, flags: Any?): Any? {
        val composer = composerAny as Composer
        val changed = flags as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1012096459, changed, -1,
                    "jr.brian.home.ui.screens.ComposableSingletons\$CrashLogsScreenKt.lambda\$1012096459.<anonymous> (CrashLogsScreen.kt:230)"
                )
            }
            Text(
                stringResource(R.string.crash_logs_clear_all_confirm, composer, 0), null, Color.Unspecified,
                TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0,
                0, null, composer, 0, 0, 262142
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Cancel label for the clear-all prompt, under the same rules as the confirm label.
     */
    private fun clearAllCancelContent(content: Any?, composerAny: Any?, flags: Any?): Any? {
        val composer = composerAny as Composer
        val changed = flags as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    427324809, changed, -1,
                    "jr.brian.home.ui.screens.ComposableSingletons\$CrashLogsScreenKt.lambda\$427324809.<anonymous> (CrashLogsScreen.kt:240)"
                )
            }
            Text(
                stringResource(R.string.crash_logs_clear_all_cancel, composer, 0), null, Color.Unspecified,
                TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0,
                0, null, composer, 0, 0, 262142
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Icon, spacer and label for reporting a crash. The vector is built on the first composition
     * that finds CachedIcons.reportIcon null and is stored there. Later compositions reuse the
     * stored vector, so edits to the path show only once that field is null again.
     */
    private fun crashReportIconContent(content: Any?, composerAny: Any?, flags: Any?): Any? {
        val composer = composerAny as Composer
        val changed = flags as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -32913273, changed, -1,
                    "jr.brian.home.ui.screens.ComposableSingletons\$CrashLogsScreenKt.lambda\$-32913273.<anonymous> (CrashLogsScreen.kt:115)"
                )
            }

            // Built once, then cached
            val icon = CachedIcons.reportIcon ?: ImageVector.Builder(
                name = "Filled.Report",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).run {
                // A single filled path draws the outline shape, the dot and the bar, all in one
                // color. The final look therefore depends on DefaultFillType.
                addPath(
                    pathData = IconPaths.startPath(15.73f, 3.0f, 8.27f, 3.0f).apply {
                        lineTo(3.0f, 8.27f)
                        // 7.46 = 15.73 - 8.27, so the relative run lands on the same corner values
                        // the absolute lineTo calls use. Keep both in step if one side changes.
                        verticalLineToRelative(7.46f)
                        lineTo(8.27f, 21.0f)
                        // The same 7.46 span is used horizontally, so the shape stays symmetric
                        // inside the 24 by 24 viewport.
                        horizontalLineToRelative(7.46f)
                        lineTo(21.0f, 15.73f)
                        lineTo(21.0f, 8.27f)
                        lineTo(15.73f, 3.0f)
                        close()
                        // Four relative curves, each spanning 1.3 on both axes, close a round dot
                        // about 2.6 across whose lowest point is at y 17.3.
                        moveTo(12.0f, 17.3f)
                        curveToRelative(-0.72f, 0.0f, -1.3f, -0.58f, -1.3f, -1.3f)
                        curveToRelative(0.0f, -0.72f, 0.58f, -1.3f, 1.3f, -1.3f)
                        curveToRelative(0.72f, 0.0f, 1.3f, 0.58f, 1.3f, 1.3f)
                        curveToRelative(0.0f, 0.72f, -0.58f, 1.3f, -1.3f, 1.3f)
                        close()
                        // A bar 2 wide (x 11 to 13) and 6 tall (y 7 to 13), drawn above the dot.
                        moveTo(13.0f, 13.0f)
                        horizontalLineToRelative(-2.0f)
                        lineTo(11.0f, 7.0f)
                        horizontalLineToRelative(2.0f)
                        verticalLineToRelative(6.0f)
                        close()
                    }.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f
                )

                // build() runs only when no cached vector exists; the also block then stores the
                // result for later compositions.
                build()
            }.also { CachedIcons.reportIcon = it }

            // The content description is the same string as the visible label next to it.
            AppIcon(
                icon,
                stringResource(R.string.crash_logs_report_issue, composer, 0),
                SizeModifiers.size(Modifier, 18.dp),
                Color.Unspecified,
                composer, 384, 8
            )
            // An 8 dp gap separates the 18 dp icon from the label.
            LongHashing.addSpacerWidth(8, Modifier, composer, 6)
            Text(
                stringResource(R.string.crash_logs_report_issue, composer, 0), null, Color.Unspecified,
                TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0,
                0, null, composer, 0, 0, 262142
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Entry point for every id. p2 must be the Composer and p3 the Int change flags, or the casts
     * throw. p1 is read only by ids 7 to 11; every other id ignores it. Id 7 returns a Modifier;
     * every other id returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any id not listed here, including negative ones, falls through to the custom-theme
        // heading in the else branch. It never throws for an unknown id.
        when (id) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs when the first argument is true; otherwise the composer may skip
                // it. With changed = 16 (only bit 4 set), the first argument is false and bit 0 is
                // 0, so the body can be skipped. With changed = 17, bit 0 is set and the body is
                // not skipped.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // traceEventStart and traceEventEnd both check isTraceInProgress, so they
                    // always pair within one call. Keep any new early return between them from
                    // breaking that pairing.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1931473960, changed, -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$PriteNexSettingsScreenKt.lambda\$-1931473960.<anonymous> (PriteNexSettingsScreen.kt:275)"
                        )
                    }
                    // "OK" is a literal rather than a string resource, so it reads the same in
                    // every locale.
                    Text(
                        "OK", null, ThemeColors.getThemeAccentColor(composer), TextUnit.Unspecified, null, null, null,
                        TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0, 0, null, composer, 6, 0, 262138
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping must still move the composer past this group. Without this call,
                    // the groups that follow would be read from the wrong slots.
                    composer.skipToGroupEnd()
                }
                // Function3 needs a value back, so Unit is returned even though the body only
                // emits UI.
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            64026873, changed, -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$PriteNexSettingsScreenKt.lambda\$64026873.<anonymous> (PriteNexSettingsScreen.kt:352)"
                        )
                    }
                    // The vector comes from ImageVectorHolder on each composition; nothing here
                    // caches it.
                    val vector = ImageVectorHolder.get()
                    // The icon and the text both use the accent color at 0.8 alpha, so the two
                    // stay the same shade.
                    val tint = ThemeColors.getThemeAccentColor(composer).copy(alpha = 0.8f)
                    AppIcon(
                        vector,
                        null,
                        PaddingKt.padding(Modifier, 0.dp, 0.dp, 4.dp, 0.dp, 11),
                        tint,
                        composer, 432, 0
                    )
                    // 13 sp is set here, so this label is smaller than the default-sized labels in
                    // other branches.
                    Text(
                        stringResource(R.string.rom_search_settings_platform_images_smart_folder, composer, 0), null,
                        ThemeColors.getThemeAccentColor(composer).copy(alpha = 0.8f),
                        13.sp, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0, 0,
                        null, composer, 24576, 0, 262122
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -750336848, changed, -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$PriteNexSettingsScreenKt.lambda\$-750336848.<anonymous> (PriteNexSettingsScreen.kt:370)"
                        )
                    }
                    // Same icon, padding and tint as id 1; only the string resource differs.
                    val vector = ImageVectorHolder.get()
                    val tint = ThemeColors.getThemeAccentColor(composer).copy(alpha = 0.8f)
                    AppIcon(
                        vector,
                        null,
                        PaddingKt.padding(Modifier, 0.dp, 0.dp, 4.dp, 0.dp, 11),
                        tint,
                        composer, 432, 0
                    )
                    Text(
                        stringResource(R.string.rom_search_settings_platform_images_default_folder, composer, 0), null,
                        ThemeColors.getThemeAccentColor(composer).copy(alpha = 0.8f),
                        13.sp, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0, 0,
                        null, composer, 24576, 0, 262122
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            446273015, changed, -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$SystemAppsScreenKt.lambda\$446273015.<anonymous> (SystemAppsScreen.kt:138)"
                        )
                    }
                    // Title and body both come from resources; the third argument to InfoCard is
                    // passed as null.
                    InfoCard(
                        stringResource(R.string.esde_system_apps_info_title, composer, 0),
                        stringResource(R.string.esde_system_apps_info_content, composer, 0),
                        null, composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1381779913, changed, -1,
                            "jr.brian.home.esde.ui.ComposableSingletons\$SystemAppsScreenKt.lambda\$1381779913.<anonymous> (SystemAppsScreen.kt:195)"
                        )
                    }
                    // The message comes from a resource; the second argument to PromptCard is
                    // passed as null.
                    PromptCard(
                        stringResource(R.string.esde_system_apps_prompt_message, composer, 0),
                        null, composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2041878788, changed, -1,
                            "jr.brian.home.esde.ui.components.ComposableSingletons\$SystemAppCardKt.lambda\$-2041878788.<anonymous> (SystemAppCard.kt:206)"
                        )
                    }
                    // The confirm-remove label is fixed to Color.Red, whatever the theme.
                    Text(
                        stringResource(R.string.esde_system_apps_remove_confirm_yes, composer, 0), null, Color.Red,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 384, 0, 262138
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1398549050, changed, -1,
                            "jr.brian.home.esde.ui.components.ComposableSingletons\$SystemAppCardKt.lambda\$1398549050.<anonymous> (SystemAppCard.kt:214)"
                        )
                    }
                    // The decline label uses the theme primary color, so it changes with the
                    // theme, unlike the red confirm label.
                    Text(
                        stringResource(R.string.esde_system_apps_remove_confirm_no, composer, 0), null,
                        ThemeColors.getThemePrimaryColor(composer), TextUnit.Unspecified, null, null, null,
                        TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0, 0, null, composer, 0, 0, 262138
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                // Only this id treats p1 as a Modifier, and it wraps that Modifier instead of
                // emitting UI.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = p3 as Int
                // This replace group must be closed by endReplaceGroup below on every path. There
                // is no early return in between, and adding one would leave the group open.
                composer.startReplaceGroup(-2126899193)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2126899193, changed, -1,
                        "androidx.compose.foundation.text.drawCursorHandle.<anonymous> (AndroidCursorHandle.android.kt:87)"
                    )
                }
                // The color is read from a composition local, so a change in that local recomposes
                // this code with the new color.
                val color = composer.consume(LocalsKt.localColorHolder).color
                // changed() is called on every pass, before rememberedValue(), so the slot order
                // stays the same each time. Moving it inside a condition would shift every later
                // slot read.
                val colorChanged = composer.changed(color)
                var drawCache = composer.rememberedValue()
                // The cache is rebuilt only when the color differs from the last pass or the slot
                // is still Composer.Empty on the first pass. Otherwise the same DrawCacheHolder
                // instance is reused.
                if (colorChanged || drawCache == Composer.Empty) {
                    drawCache = DrawCacheHolder(2).apply { this.color = color }
                    composer.updateRememberedValue(drawCache)
                }
                // This cast holds only if DrawCacheHolder is a CacheDrawScope.() -> DrawResult;
                // any other remembered value makes it throw.
                @Suppress("UNCHECKED_CAST")
                val result = modifier.then(
                    Modifier.drawWithCache(drawCache as CacheDrawScope.() -> DrawResult)
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // The caller gets the wrapped Modifier, not Unit.
                return result
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val passedLambda = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = p3 as Int
                // If bits 1 and 2 are both 0, the caller did not say whether p1 changed, so this
                // checks instance identity. It ORs in 4 when p1 is a different instance and 2 when
                // it is the same one.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(passedLambda)) 4 else 2)
                }
                // With changed = 16 and the same lambda, the flags become 18 and the first
                // argument is false, so the body can be skipped. A new lambda gives 20, which is
                // not 18, so the body runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            759698998, changed, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$759698998.<anonymous> (BasicTextField.kt:748)"
                        )
                    }
                    // Only bits 1 to 3 (0xe), which hold p1's change state, are passed on as the
                    // inner lambda's flags.
                    passedLambda.invoke(composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping without this call would leave the inner lambda's groups unread.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val passedLambda = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(passedLambda)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            486633673, changed, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$486633673.<anonymous> (BasicTextField.kt:905)"
                        )
                    }
                    passedLambda.invoke(composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // Same steps as id 8: p1 is the content lambda, and it is invoked only when it or
                // the force bit changed.
                @Suppress("UNCHECKED_CAST")
                val passedLambda = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(passedLambda)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            444370233, changed, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$444370233.<anonymous> (BasicTextField.kt:949)"
                        )
                    }
                    passedLambda.invoke(composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val passedLambda = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(passedLambda)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -665310900, changed, -1,
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$-665310900.<anonymous> (BasicTextField.kt:989)"
                        )
                    }
                    passedLambda.invoke(composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1154441286, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$-1154441286.<anonymous> (UpdateDialogContents.kt:561)"
                        )
                    }
                    Text(
                        stringResource(R.string.update_button_open_settings, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -494700004, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$-494700004.<anonymous> (UpdateDialogContents.kt:571)"
                        )
                    }
                    Text(
                        stringResource(R.string.update_button_cancel, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -279555690, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$-279555690.<anonymous> (UpdateDialogContents.kt:218)"
                        )
                    }
                    Text(
                        stringResource(R.string.update_button_later, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1183161037, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$1183161037.<anonymous> (UpdateDialogContents.kt:227)"
                        )
                    }
                    Text(
                        stringResource(R.string.update_button_skip, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            240421645, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$240421645.<anonymous> (UpdateDialogContents.kt:372)"
                        )
                    }
                    // Same string as id 14; the two ids render identical text from different call
                    // sites.
                    Text(
                        stringResource(R.string.update_button_later, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            93817423, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$93817423.<anonymous> (UpdateDialogContents.kt:384)"
                        )
                    }
                    Text(
                        stringResource(R.string.update_button_install, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1963041509, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$1963041509.<anonymous> (UpdateDialogContents.kt:443)"
                        )
                    }
                    Text(
                        stringResource(R.string.update_button_retry, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1333622435, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$1333622435.<anonymous> (UpdateDialogContents.kt:452)"
                        )
                    }
                    Text(
                        stringResource(R.string.update_button_download_browser, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1909213496, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$1909213496.<anonymous> (UpdateDialogContents.kt:459)"
                        )
                    }
                    // White at 0.6 alpha, a fixed color that does not follow the theme accent.
                    Text(
                        stringResource(R.string.update_button_cancel, composer, 0), null,
                        Color.White.copy(alpha = 0.6f), TextUnit.Unspecified, null, null, null, TextUnit.Unspecified,
                        null, TextUnit.Unspecified, 0, false, 0, 0, null, composer, 384, 0, 262138
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1031748061, changed, -1,
                            "jr.brian.home.ui.components.update.ComposableSingletons\$UpdateDialogContentsKt.lambda\$-1031748061.<anonymous> (UpdateDialogContents.kt:543)"
                        )
                    }
                    // Icon, 8 dp gap and label, the same layout as id 25. Here the vector comes
                    // from ImageVectorHolder2 and there is no content description.
                    AppIcon(
                        ImageVectorHolder2.get(),
                        null,
                        SizeModifiers.size(Modifier, 18.dp),
                        Color.Unspecified,
                        composer, 432, 8
                    )
                    ComposeUtils.addSpacerWidth(8, Modifier, composer, 6)
                    Text(
                        stringResource(R.string.update_button_start_download, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1155981455, changed, -1,
                            "jr.brian.home.ui.components.widget.ComposableSingletons\$AppGridLayoutKt.lambda\$1155981455.<anonymous> (AppGridLayout.kt:135)"
                        )
                    }
                    // Emits only an empty 80 dp tall spacer, which adds blank height at that
                    // position.
                    PaddingKt.spacer(
                        SizeModifiers.height(Modifier, 80.dp),
                        composer, 6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1318607929, changed, -1,
                            "jr.brian.home.ui.components.widget.ComposableSingletons\$WidgetItemKt.lambda\$1318607929.<anonymous> (WidgetItem.kt:103)"
                        )
                    }
                    // Emits an empty box that fills all the space its parent offers.
                    BoxMeasurePolicy.box(
                        SizeModifiers.fillMaxSize(Modifier, 1.0f),
                        composer, 6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1895489784, changed, -1,
                            "jr.brian.home.ui.screens.ComposableSingletons\$AppsModalContentKt.lambda\$-1895489784.<anonymous> (AppsModalContent.kt:548)"
                        )
                    }
                    // "Restart" is a literal rather than a string resource, so it reads the same
                    // in every locale.
                    Text(
                        "Restart", null, Color.Unspecified, TextUnit.Unspecified, null, null, null,
                        TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0, 0, null, composer, 6, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                // Delegates so the larger icon-building body lives in its own function. The result
                // is passed back unchanged.
                return crashReportIconContent(p1, p2, p3)
            }
            26 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            896378316, changed, -1,
                            "jr.brian.home.ui.screens.ComposableSingletons\$CrashLogsScreenKt.lambda\$896378316.<anonymous> (CrashLogsScreen.kt:131)"
                        )
                    }
                    // Clear-all icon, 8 dp gap and label. The same resource string is used as the
                    // content description and as the visible text.
                    AppIcon(
                        ClearAllIcons.get(),
                        stringResource(R.string.crash_logs_clear_all, composer, 0),
                        SizeModifiers.size(Modifier, 18.dp),
                        Color.Unspecified,
                        composer, 384, 8
                    )
                    LongHashing.addSpacerWidth(8, Modifier, composer, 6)
                    Text(
                        stringResource(R.string.crash_logs_clear_all, composer, 0), null, Color.Unspecified,
                        TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0,
                        false, 0, 0, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                // Delegates with the same arguments; the helper returns Unit.
                return clearAllConfirmContent(p1, p2, p3)
            }
            28 -> {
                // Delegates with the same arguments; the helper returns Unit.
                return clearAllCancelContent(p1, p2, p3)
            }
            else -> {
                // Reached for every id not matched above, including ids larger than 28.
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -163698120, changed, -1,
                            "jr.brian.home.ui.screens.ComposableSingletons\$CustomThemeScreenKt.lambda\$-163698120.<anonymous> (CustomThemeScreen.kt:258)"
                        )
                    }
                    // A bold 18 sp white heading that spans the full width. This is the only
                    // branch that passes a Modifier and a font weight to Text.
                    Text(
                        stringResource(R.string.custom_theme_color, composer, 0),
                        SizeModifiers.fillMaxWidth(Modifier, 1.0f),
                        Color.White,
                        18.sp,
                        null,
                        FontWeight.Bold,
                        null, TextUnit.Unspecified, null, TextUnit.Unspecified, 0, false, 0, 0, null, composer,
                        1597872, 0, 262056
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
