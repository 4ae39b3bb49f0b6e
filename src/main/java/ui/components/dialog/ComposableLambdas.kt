/*
 * Supplies composable button and dialog content as one three-argument function whose behavior is
 * fixed by the index given at construction. Each call receives a scope, the active Composer and an
 * Int of change flags. Indices 0 through 28 treat the scope as a RowScope, ask the composer
 * whether to run, and then either emit one styled Text or skip to the end of the group. Any other
 * index takes the fallback branch, which expects an AnimatedVisibilityScope and builds an info box
 * from a list of command lines joined by a remembered transform. All emitted content goes through
 * composeBranch, and trace events wrap each body only while tracing is active.
 */
package ui.components.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.ui.components.InfoBox
import jr.brian.home.R
import lambdas.SingleArgLambdas
import util.UiUtils
import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.AnimatedVisibilityScope

// Button and dialog content lambdas, picked by index.
@OptIn(InternalComposeApi::class)
class ComposableLambdas(val index: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {
  /**
   * The three arguments arrive untyped, and each branch casts them itself. p2 must be a Composer
   * and p3 a boxed Int, or the cast throws ClassCastException before anything is composed. Because
   * index is a constructor value, one instance always renders the same branch.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    // Each numbered branch below follows the same shape: cast, decide whether to run, trace, emit
    // one Text, close the trace. They differ only in string resource, style and trace key, so a
    // new button can copy any branch and change those three things.
    when (index) {
      0 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // The first argument is false only when the flags masked with 0x11 equal exactly 16. For
        // example, changed = 16 gives 16 and false, changed = 0 gives 0 and true, and changed = 17
        // gives 17 and true. The low bit is passed through as the second argument.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            // Tracing is checked on each call, so the start/end pair costs nothing when no trace
            // is being recorded. The numeric key identifies this branch in the trace, and the
            // label string is what the trace shows for it.
            traceEventStart(951644560, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}NotificationAccessDialogKt.lambda$951644560.<anonymous> (NotificationAccessDialog.kt:142)")
          }
          // Renders the open-app-settings label with the default Text style. composeBranch runs it
          // against the composer that was passed in, so the Text lands in the group this
          // invocation belongs to.
          composeBranch(composer) { Text(stringResource(
            R.string.notification_access_open_app_settings)) }
          // Closes the trace section opened above. It is guarded by the same check so that a start
          // and an end are emitted together.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          // Reached when shouldExecute says the body need not run. The composer then moves past
          // this group's recorded content instead of emitting it again, so whatever Text was
          // composed before stays in place.
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // Same run-or-skip decision as index 0. Change flags of 16 skip the body when the composer
        // allows it, and any other masked value runs it.
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1763300236, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}NotificationAccessDialogKt.lambda$-1763300236.<anonymous> (NotificationAccessDialog.kt:159)")
          }
          // The "later" label uses the default Text style, like index 0, so both buttons look
          // alike apart from their text.
          composeBranch(composer) { Text(stringResource(R.string.notification_access_later)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(2136281970, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}NotificationAccessDialogKt.lambda$2136281970.<anonymous> (NotificationAccessDialog.kt:169)")
          }
          // The grant label is also unstyled here. Any emphasis it gets has to come from the
          // button that hosts this RowScope content.
          composeBranch(composer) { Text(stringResource(R.string.notification_access_grant)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(676274267, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}NotificationAccessDialogKt.lambda$676274267.<anonymous> (NotificationAccessDialog.kt:182)")
          }
          // This is the only branch that sets a typography style, bodySmall from MaterialTheme.
          // That makes the "never" choice read smaller than its sibling buttons at indices 0 to 2.
          composeBranch(composer) { Text(stringResource(R.string.notification_access_never),
            style = MaterialTheme.typography.bodySmall) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1663398745, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}PinnedRomOptionsDialogKt.lambda$1663398745.<anonymous> (PinnedRomOptionsDialog.kt:459)")
          }
          // Cancel label for the resize choice, using the default style and paired with the apply
          // label at index 5.
          composeBranch(composer) { Text(stringResource(R.string.app_options_resize_cancel)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(730050448, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}PinnedRomOptionsDialogKt.lambda$730050448.<anonymous> (PinnedRomOptionsDialog.kt:465)")
          }
          // Apply label for the resize choice, with the default style. Its trace key is different
          // from index 4's, so the two labels show up separately in a trace.
          composeBranch(composer) { Text(stringResource(R.string.app_options_resize_apply)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1396727983, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}RenameAppDialogKt.lambda$1396727983.<anonymous> (RenameAppDialog.kt:166)")
          }
          // White at 0.7 alpha makes the reset action look muted next to the full-white save label
          // at index 7.
          composeBranch(composer) { Text(stringResource(R.string.app_options_rename_reset),
            color = Color.White.copy(alpha = 0.7f)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(2070520135, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}RenameAppDialogKt.lambda$2070520135.<anonymous> (RenameAppDialog.kt:180)")
          }
          // Full-opacity white with SemiBold weight makes save the stronger of the two rename
          // actions.
          composeBranch(composer) { Text(stringResource(R.string.app_options_rename_save),
            color = Color.White, fontWeight = FontWeight.SemiBold) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(673761948, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}ThemeShareInfoDialogKt.lambda$673761948.<anonymous> (ThemeShareInfoDialog.kt:128)")
          }
          // Fixed at 16 sp and bold, so this label does not follow the theme's default text size.
          composeBranch(composer) { Text(stringResource(R.string.theme_share_info_dialog_got_it),
            fontSize = 16.sp, fontWeight = FontWeight.Bold) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1213845630, changed, -1,
                "jr.brian.home.ui.components.dialog.ComposableSingletons${'$'}VolumeControlsHelpDialogKt.lambda$-1213845630.<anonymous> (VolumeControlsHelpDialog.kt:154)")
          }
          // Uses the same 16 sp bold styling as index 8. Changing one of them does not change the
          // other.
          composeBranch(composer) { Text(stringResource(R.string.control_pad_close), fontSize = 16.sp, fontWeight = FontWeight.Bold) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      10 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1105869746, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailDialogsKt.lambda$-1105869746.<anonymous> (RomDetailDialogs.kt:273)")
          }
          // Indices 10, 11, 12 and 14 all emit the same close string with the default style. They
          // look identical on screen, and only their trace keys and labels tell them apart.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_close)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(649156596, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailDialogsKt.lambda$649156596.<anonymous> (RomDetailDialogs.kt:340)")
          }
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_close)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      12 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1157052770, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailDialogsKt.lambda$-1157052770.<anonymous> (RomDetailDialogs.kt:158)")
          }
          // Styling the close label here has to be matched in indices 10, 11 and 14 if all close
          // buttons are to stay alike.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_close)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      13 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(-238803963, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailDialogsKt.lambda$-238803963.<anonymous> (RomDetailDialogs.kt:147)")
          }
          // fillMaxWidth(1.0f) stretches the text across the whole row width. White at 0.55 alpha
          // makes it the dimmest label in this set.
          composeBranch(composer) { Text(stringResource(R.string.rom_emulator_choose_app),
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
            color = Color.White.copy(alpha = 0.55f)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      14 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(-2114243749, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailDialogsKt.lambda$-2114243749.<anonymous> (RomDetailDialogs.kt:215)")
          }
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_close)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      15 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1389820414, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$1389820414.<anonymous> (RomDetailScreen.kt:105)")
          }
          // The accent color is read from ThemeColors each time this body runs, so a recomposition
          // after a theme change picks up the new color. The same holds for indices 16 through 24.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_apply),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      16 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1945471720, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$1945471720.<anonymous> (RomDetailScreen.kt:293)")
          }
          // Indices 16 and 19 both show the launch string in the accent color. Apart from their
          // trace keys they render the same.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_launch),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      17 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1672140713, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$1672140713.<anonymous> (RomDetailScreen.kt:309)")
          }
          // Label for choosing an emulator, using the same accent color as the other actions in
          // this run of branches.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_pick_emulator),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      18 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1241666296, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$-1241666296.<anonymous> (RomDetailScreen.kt:315)")
          }
          // Indices 18 and 20 share this resize-image string and color. A change in wording or
          // style has to be made in both places.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_resize_image),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      19 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(340936959, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$340936959.<anonymous> (RomDetailScreen.kt:323)")
          }
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_launch),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      20 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1636713722, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$1636713722.<anonymous> (RomDetailScreen.kt:330)")
          }
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_resize_image),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      21 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1382149795, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$1382149795.<anonymous> (RomDetailScreen.kt:336)")
          }
          // Unhide label in the accent color. Index 25 shows the opposite action, hide, in red.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_unhide),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      22 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(704052796, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$704052796.<anonymous> (RomDetailScreen.kt:110)")
          }
          // Cancel label, which also uses the accent color rather than a muted tone.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_cancel),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      23 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1646425123, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$1646425123.<anonymous> (RomDetailScreen.kt:274)")
          }
          // Change-core label in the accent color. Index 24's change-folder label is styled the
          // same way.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_change_core),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      24 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(1823627148, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$1823627148.<anonymous> (RomDetailScreen.kt:280)")
          }
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_change_folder),
            color = ThemeColors.getThemeAccentColor()) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      25 -> {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1090179861, changed, -1,
                "jr.brian.home.esde.ui.ComposableSingletons${'$'}RomDetailScreenKt.lambda$-1090179861.<anonymous> (RomDetailScreen.kt:286)")
          }
          // Red at 0.7 alpha marks hide apart from the accent-colored actions around it.
          composeBranch(composer) { Text(stringResource(R.string.rom_detail_hide),
            color = Color.Red.copy(alpha = 0.7f)) }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Indices 26 to 28 move the identical run-or-skip body into private methods. Their casts
      // still run here, so a wrong argument type fails before the method is entered.
      26 -> renderPriteNexGotIt(p1 as RowScope, p2 as Composer, p3 as Int)
      27 -> renderWhatsNewGotIt(p1 as RowScope, p2 as Composer, p3 as Int)
      28 -> renderClearPlatformImagesButton(p1 as RowScope, p2 as Composer, p3 as Int)
      else -> {
        // Every index not listed above lands here, including any value outside 0..28, so p1 must
        // then be a AnimatedVisibilityScope; any other type throws ClassCastException. Unlike the other branches,
        // this one has no shouldExecute check and never calls skipToGroupEnd, so its body runs on
        // every invocation.
        val scope = p1 as AnimatedVisibilityScope
        // The composer and flags are cast as in the other branches, but the flags are used only
        // for tracing here.
        val composer = p2 as Composer
        val changed = p3 as Int
        if (isTraceInProgress()) {
          traceEventStart(142613035, changed, -1,
              "jr.brian.home.esde.ui.ComposableSingletons${'$'}PriteNexSettingsScreenKt.lambda$142613035.<anonymous> (PriteNexSettingsScreen.kt:127)")
        }
        // The command lines are fetched through the composer on every run of this branch, and they
        // are joined below into the text the info box displays.
        val commandLines = UiUtils.priteNexCommandLines(composer)
        // The line transform is created once and kept in the composition.
        var transform = composer.rememberedValue()
        // Composer.Empty means this slot has nothing stored yet, which happens on the first
        // composition. On later runs the stored SingleArgLambdas(29) instance is read back, so the
        // same transform object is reused.
        if (transform == Composer.Empty) {
          transform = SingleArgLambdas(29)
          composer.updateRememberedValue(transform)
        }
        @Suppress("UNCHECKED_CAST")
        val commandsText = commandLines.joinToString("\n", transform = transform as (Any?) -> CharSequence)
        // The paddings add up: 16 dp on the left and right and 8 dp at the bottom, with no top
        // padding.
        val modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp)
        // The info box gets a title string, the joined command text, the padding modifier, false,
        // five command description strings in a fixed order, and the theme's secondary color. The
        // description strings are read from resources on every run.
        composeBranch(composer) { InfoBox(stringResource(R.string.rom_search_commands), commandsText,
            modifier, false,
            UiUtils.listOfStrings(arrayOf(
                stringResource(R.string.rom_search_command_android),
                stringResource(R.string.rom_search_command_hidden),
                stringResource(R.string.rom_search_command_platform),
                stringResource(R.string.rom_search_command_partial),
                stringResource(R.string.rom_search_command_name))),
            ThemeColors.getThemeSecondaryColor()) }
        // Ends the trace section opened at the start of this branch. The branch opens no skip path
        // that could bypass it.
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }

  /**
   * Body for index 26. It runs the shared run-or-skip check and emits the experimental-feature
   * acknowledgment in the theme accent color, or skips to the group end when the composer says the
   * body need not run. The scope parameter is received but not read.
   */
  private fun renderPriteNexGotIt(scope: RowScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(377307676, changed, -1,
            "jr.brian.home.esde.ui.ComposableSingletons${'$'}PriteNexResultsActivityKt.lambda${'$'}377307676.<anonymous> (PriteNexResultsActivity.kt:208)")
      }
      // The accent color is read at composition time, as in the numbered branches above.
      composeBranch(composer) { Text(stringResource(R.string.rom_search_experimental_got_it),
        color = ThemeColors.getThemeAccentColor()) }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }

  /**
   * Body for index 27. It follows the same run-or-skip and tracing pattern as the other helpers
   * but colors its label with the theme's primary color rather than the accent color.
   */
  private fun renderWhatsNewGotIt(scope: RowScope, composer: Composer, changed: Int) {
    if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(1841655497, changed, -1,
            "jr.brian.home.esde.ui.ComposableSingletons${'$'}PriteNexScreenKt.lambda${'$'}1841655497.<anonymous> (PriteNexScreen.kt:299)")
      }
      // This is the only label in the class that uses the primary theme color.
      composeBranch(composer) { Text(stringResource(R.string.whats_new_got_it),
        color = ThemeColors.getThemePrimaryColor()) }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }

  /**
   * Body for index 28. It follows the same run-or-skip pattern and renders the
   * clear-platform-images action as small red text.
   */
  private fun renderClearPlatformImagesButton(scope: RowScope, composer: Composer, changed:
      Int) {
    if (composer.shouldExecute(changed and 0x11 != 16, changed and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(-696848620, changed, -1,
            "jr.brian.home.esde.ui.ComposableSingletons${'$'}PriteNexSettingsScreenKt.lambda${'$'}-696848620.<anonymous> (PriteNexSettingsScreen.kt:405)")
      }
      // Red at 0.6 alpha and 11 sp make this action both smaller and fainter than the hide label
      // at index 25, which uses 0.7 alpha and the default size.
      composeBranch(composer) { Text(stringResource(R.string.rom_search_settings_platform_images_clear), color = Color.Red.copy(alpha = 0.6f), fontSize = 11.sp) }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // As in every numbered branch, skipping keeps the previously composed label rather than
      // clearing it.
      composer.skipToGroupEnd()
    }
  }

  // Runs a branch's composable body in the composer this lambda was invoked with, inside the group
  // the branch has already opened.
  private fun composeBranch(composer: Composer, content: @Composable () -> Unit) {
    // The body is called with the caller's composer and change flags of 0. Every body therefore
    // runs whenever its branch decides to execute, with no information about which inputs stayed
    // the same.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 0)
  }
}
