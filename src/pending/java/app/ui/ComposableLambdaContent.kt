/*
 * A single Function2 supplies many small callbacks: the constructor argument picks a branch in
 * invoke, and the string field is the captured data those branches read. Most branches are
 * composable bodies. They take the Composer and the changed-flags Int as their two arguments, emit
 * one Text, Icon, Column or box, and return Unit. Branch 14 is a plain function that folds a
 * LibraryFeed into a LibraryState under the string key. Branch 15 compares two NowState values and
 * returns a Boolean. The string must be assigned before any call reaches a branch that reads it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.canvas.CanvasTileContent
import app.faq.UtilityNote
import app.faq.UtilityTitle
import app.feed.ThemeColors
import app.icons.CloseIcons
import app.icons.CopyIcons
import app.icons.ShizukuConnectingIcon
import app.ixtelor.components.text
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.defaultTypography
import app.library5.GameResume
import app.library5.LibraryFeed
import app.library5.LibraryState
import app.library5.NoNowState
import app.library.NowState
import brian.home.R
import java.util.Collections

/**
 * Several small lambdas sharing one class; [`$arity`] selects the body and [`$value`] is the captured string.
 */
class ComposableLambdaContent(
    @JvmField val `$arity`: Int,
) : Function2<Any?, Any?, Any> {
  /**
   * Reading this before assignment throws UninitializedPropertyAccessException. Branch 15 reads it
   * only when the new marker is a GameResume, and the composable branches read it only when their
   * body runs rather than skips.
   */
  lateinit var `$value`: String

  /**
   * Arguments are untyped so one class can serve both call shapes. For the composable branches p1
   * is the Composer and p2 the boxed changed Int, while branches 14 and 15 cast them to their
   * state types. Arguments that do not match the arity fail with ClassCastException at the first
   * cast.
   */
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    // Any value not listed, including negatives and anything above 15, falls to the else branch.
    when (this.`$arity`) {
      0 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // The first argument is true whenever the low two bits of changed are not 2, which asks
        // the composer to run the body. When they equal 2, the composer decides whether the group
        // can be skipped, and bit 0 is passed as the second argument. For example, changed = 6
        // gives low bits 2 with bit 0 clear, while changed = 1 gives low bits 1 and so requests
        // execution.
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          // Start and end are each guarded by isTraceInProgress, so a section opened here is
          // closed by the matching traceEventEnd after the body.
          if (isTraceInProgress()) traceEventStart(1979840366, changed, -1,
              "com.example.home.ui.screens.CopyableRow.<anonymous>.<anonymous>.<anonymous> (FAQScreen.kt:349)")
          // The description joins a fixed English word with the captured string instead of using a
          // string resource.
          Icon(imageVector = CopyIcons.copy, contentDescription = "Copy " + `$value`, modifier
              = Modifier.size(16.dp), tint =
              ThemeColors.accent(composer), )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          // Skipping keeps the previously emitted content, and $value is not read on this path.
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(2020284478, changed, -1,
              "com.example.home.ui.screens.landatro.AddJingleScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddJingleScreen.kt:243)")
          // Branches 1 and 2 emit the same white 14sp text and differ only in their trace key and
          // info string.
          Text(text = `$value`, color = Color.Companion.White, fontSize = 14.sp,
              )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(-851520567, changed, -1,
              "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:599)")
          Text(text = `$value`, color = Color.Companion.White, fontSize = 14.sp,
              )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(-1868795803, changed, -1,
              "com.example.home.ui.animations.TagChip.<anonymous> (PagerAnimationPreviewScreen.kt:240)")
          // Padding sits in the Text's own modifier, so the inset is part of the text's bounds;
          // color and style come from the Material theme.
          Text(text = `$value`, modifier = Modifier.padding(horizontal = 10.dp,
              vertical = 4.dp), color = MaterialTheme.colorScheme.onSecondaryContainer, style =
              MaterialTheme.typography.labelSmall, )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(380114453, changed, -1,
              "com.example.home.ui.components.RepoCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroComponents.kt:403)")
          // The description is a formatted resource with the captured string as its only argument,
          // and the tint is the muted color at 70 percent alpha. Branch 6 repeats this with a
          // different resource.
          Icon(imageVector = CloseIcons.close, contentDescription =
              stringResource(id = R.string.landatro_remove_repo_description, `$value`, ), modifier =
              Modifier.size(20.dp), tint =
              ThemeColors.muted(composer).copy(alpha = 0.7f), )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(-2005582576, changed, -1,
              "com.example.home.ui.components.JingleInfoDialog.<anonymous> (LandatroComponents.kt:587)")
          Text(text = `$value`, fontSize = 18.sp, fontWeight = FontWeight.Companion.Bold, )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(-1642538004, changed, -1,
              "com.example.home.ui.components.FolderCard.<anonymous>.<anonymous>.<anonymous> (LandatroComponents.kt:555)")
          Icon(imageVector = CloseIcons.close, contentDescription =
              stringResource(id = R.string.landatro_remove_folder_description, `$value`, ), modifier =
              Modifier.size(20.dp), tint =
              ThemeColors.muted(composer).copy(alpha = 0.7f), )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(347215083, changed, -1,
              "com.example.calvivio.settings.JarnWhatsNewPanel.<anonymous> (JarnSettingsPanels.kt:224)")
          val colors = JarnTheme.colors
          val space = JarnTheme.space
          // The surface color is composited over a fully opaque copy of the background, so the
          // fill is opaque even if the surface is translucent. Background is applied before
          // padding, so the fill covers the padded area too.
          Column(modifier = Modifier.fillMaxWidth(1.0f)
              .background(color = colors.surface.compositeOver(colors.background.copy(alpha = 1.0f)))
              .padding(all = space.standard), verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start) {
            UtilityTitle(title = `$value`, )
            // Only the title varies; the note is always the same loading resource.
            UtilityNote(text = stringResource(id = R.string.calvivio_utilities_loading, ), )
          }
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(-2067942899, changed, -1,
              "com.example.home.esde.ui.OverrideTextField.<anonymous>.<anonymous> (EditGameInfoDialog.kt:307)")
          // Branches 8 and 9 differ only in styling: red at 80 percent alpha and 12sp here, white
          // at 60 percent alpha and default size in branch 9.
          Text(text = `$value`, color = Color.Companion.Red.copy(alpha = 0.8f),
              fontSize = 12.sp, )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(525035840, changed, -1,
              "com.example.home.esde.ui.OverrideTextField.<anonymous> (EditGameInfoDialog.kt:303)")
          Text(text = `$value`, color = Color.Companion.White.copy(alpha = 0.6f), )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      10 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(762518227, changed, -1,
              "com.example.home.esde.ui.components.MarqueeSizeSetting.<anonymous>.<anonymous>.<anonymous> (ESDESettingsComponents.kt:597)")
          // The captured string is used only as the content description; the icon and its size are
          // fixed.
          Icon(imageVector = ShizukuConnectingIcon.shizukuConnecting, contentDescription =
              `$value`, modifier = Modifier.size(24.dp), tint =
              ThemeColors.accent(composer), )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(1097790933, changed, -1,
              "com.example.home.esde.ui.components.SystemAppCard.<anonymous> (SystemAppCard.kt:196)")
          // The captured string fills the format argument of the confirmation title resource.
          Text(text =
              stringResource(id = R.string.esde_system_apps_remove_confirm_title, `$value`, ), )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      12 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(590345486, changed, -1,
              "com.example.home.esde.ui.frontend.settings.components.ScraperTextFieldRow.<anonymous>.<anonymous>.<anonymous> (ScraperTextFieldRow.kt:86)")
          // White at 35 percent alpha, the faintest of the white texts in this class.
          Text(text = `$value`, color = Color.Companion.White.copy(alpha = 0.35f) )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      13 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(-162458098, changed, -1,
              "com.example.home.canvas.ui.CanvasRssLauncherTile.<anonymous> (CanvasItemTile.kt:482)")
          // A new CanvasTileContent with arity 7 is built on each run of this body.
          // rememberComposableLambda with a fixed key keeps one wrapper across recompositions and
          // updates it to this newest instance, so BoxWithConstraints gets a stable lambda.
          val tileContent = CanvasTileContent(7)
          tileContent.text = `$value`
          // The remembered wrapper is cast to the receiver-lambda form that the content parameter
          // expects, and the annotation silences the unchecked-cast warning.
          @Suppress("UNCHECKED_CAST")
          BoxWithConstraints(modifier = Modifier.fillMaxWidth(1.0f), content =
              rememberComposableLambda(1386260984, true, tileContent)
                  as @Composable BoxWithConstraintsScope.() -> Unit)
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
      14 -> {
            // p1 is the current state and p2 the feed to store under the captured string. The
            // result is a copied state, not a mutation of p1.
            val state = (p1 as LibraryState)
            val nowState = (p2 as LibraryFeed)
            // An empty map becomes an immutable single-entry map; otherwise the entries are copied
            // into a LinkedHashMap, which keeps insertion order and overwrites a duplicate key in
            // its existing position. For example, {a: f1} with value b gives {a: f1, b: f2}, and
            // with value a gives {a: f2}.
            return state.copy(gamesBySystem = if (state.gamesBySystem.isEmpty()) Collections.singletonMap(`$value`,
                nowState) else {
              val mutableMap = LinkedHashMap(state.gamesBySystem)
              mutableMap[`$value`] = nowState
              mutableMap
            })
          }
      15 -> {
            val previousMarker = (p1 as NowState)
            val nowMarker = (p2 as NowState)
            // Because && binds tighter than ||, this is true when the runtime class changed and
            // the new marker is not NoNowState, or when the new marker is a GameResume whose game
            // id equals the captured string. For example, GameResume followed by GameResume is
            // true only when the new game id matches.
            return previousMarker.javaClass != nowMarker.javaClass && nowMarker !is NoNowState ||
                nowMarker is GameResume && nowMarker.game.id == `$value`
          }
      else -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 0x0000_0003) != 0x0000_0002, changed and 0x0000_0001)) {
          if (isTraceInProgress()) traceEventStart(-1761444234, changed, -1,
              "com.example.calvivio.library.NowDescription.<anonymous> (NowGameView.kt:488)")
          // The text is capped at 8 lines and fills the available height. The rounded surface
          // background is applied before the compact padding, so it spans the padded area.
          text(text = `$value`, style = defaultTypography.description, color = JarnTheme.colors.onSurface,
              modifier = Modifier.fillMaxHeight(1.0f)
                  .background(color = JarnTheme.colors.surface, shape = JarnTheme.radius.medium)
                  .padding(all = JarnTheme.space.compact), maxLines = 8, )
          if (isTraceInProgress()) traceEventEnd()
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
    // Only the composable branches reach this line, since branches 14 and 15 return their own
    // results earlier. The declared Any result is therefore Unit, a copied state or a Boolean,
    // depending on the arity.
    return Unit
  }
}
