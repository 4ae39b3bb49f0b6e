/*
 * Turns a fixed integer id into one of a set of small composable fragments: headings, spacers, a
 * divider, short labels, a loading overlay and a hint line. A call to invoke picks a private body
 * by id. Each body builds a composable lambda typed with the receiver scope it expects,
 * LazyItemScope, RowScope or AnimatedVisibilityScope, and hands it to invokeComposable with the
 * three untyped arguments unchanged. The only state is the id, set at construction and never
 * reassigned, so one instance renders the same fragment on every call. The file-level suppression
 * silences the invisible-member and invisible-reference diagnostics for the whole file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import android.os.Build
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import jr.brian.home.R

/**
 * Dispatches on an id fixed at construction to one of 25 composable bodies. Ids 0 to 27 but 3, 12,
 * 13 and 26 each reach their own body. Every other value, including negatives and anything above
 * 28, falls to the else branch and renders body 28, so a new body needs its own branch placed
 * before the else.
 */
class ComposableLambda3(private val id: Int) : Function3<Any?, Any?, Any?, Unit> {
  /**
   * The three arguments pass through untouched, and their meaning comes only from how each body's
   * lambda receives them: the receiver scope first, then the composer and the changed flags.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) : Unit {
    // Ids 15 and 17 render the same minus sign, and ids 16 and 18 the same plus sign, yet each id
    // keeps its own branch, so editing one body leaves its twin unchanged.
    when (this.id) {
      0 -> surfaceLambda0(p1, p2, p3)
      1 -> surfaceLambda1(p1, p2, p3)
      2 -> surfaceLambda2(p1, p2, p3)
      4 -> surfaceLambda4(p1, p2, p3)
      5 -> surfaceLambda5(p1, p2, p3)
      6 -> surfaceLambda6(p1, p2, p3)
      7 -> surfaceLambda7(p1, p2, p3)
      8 -> surfaceLambda8(p1, p2, p3)
      9 -> surfaceLambda9(p1, p2, p3)
      10 -> surfaceLambda10(p1, p2, p3)
      11 -> surfaceLambda11(p1, p2, p3)
      14 -> surfaceLambda14(p1, p2, p3)
      15 -> surfaceLambda15(p1, p2, p3)
      16 -> surfaceLambda16(p1, p2, p3)
      17 -> surfaceLambda17(p1, p2, p3)
      18 -> surfaceLambda18(p1, p2, p3)
      19 -> surfaceLambda19(p1, p2, p3)
      20 -> surfaceLambda20(p1, p2, p3)
      21 -> surfaceLambda21(p1, p2, p3)
      22 -> surfaceLambda22(p1, p2, p3)
      23 -> surfaceLambda23(p1, p2, p3)
      24 -> surfaceLambda24(p1, p2, p3)
      25 -> surfaceLambda25(p1, p2, p3)
      // 27 is the highest explicit id, so 26 and 28 both reach the else branch and show the same
      // text.
      27 -> surfaceLambda27(p1, p2, p3)
      else -> surfaceLambda28(p1, p2, p3)
    }
  }

  // A composable lambda runs as a function of (receiver or parameter, Composer, changed flags).
  @Suppress("UNCHECKED_CAST")
  private fun invokeComposable(content: Any, p1: Any?, p2: Any?, p3: Any?) {
    (content as (Any?, Any?, Any?) -> Any?)(p1, p2, p3)
  }

  private fun surfaceLambda0(p1: Any?, p2: Any?, p3: Any?) {
    // The receiver type only fixes how p1 is read; the body places a Row and takes weight from
    // that Row's own scope, not from the LazyItemScope.
    val content: @Composable LazyItemScope.() -> Unit = {
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Both labels take weight 1f, so they split the width left after the 16dp gap equally; in
        // a 360dp row each gets (360 - 16) / 2 = 172dp.
        Text(stringResource(R.string.custom_theme_primary_color), modifier = Modifier.weight(1f), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.custom_theme_secondary_color), modifier = Modifier.weight(1f), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
      }
    }
    // content is cast to a plain three-argument function, so at runtime p1 must be the
    // LazyItemScope receiver and p2 the composer.
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda1(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable LazyItemScope.() -> Unit = {
      Text(stringResource(R.string.konfetti_editor_title), modifier = Modifier.padding(top = 8.dp, bottom = 4.dp), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * A fixed 24dp vertical gap; body 11 is the same with 8dp.
   */
  private fun surfaceLambda2(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(24.dp))
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda4(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable LazyItemScope.() -> Unit = {
      Column {
        Text(stringResource(R.string.monitor_screen_title), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // The 4dp spacer separates title and description, and the description takes the theme's
        // secondary color instead of white.
        Spacer(modifier = Modifier.height(4.dp))
        Text(stringResource(R.string.monitor_screen_description), color = ThemeColors.getThemeSecondaryColor(), fontSize = 14.sp)
      }
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda5(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable LazyItemScope.() -> Unit = {
      Text(stringResource(R.string.clean_folders_selected_folders), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * Delegates the whole item to EmptyFoldersState, called with no arguments.
   */
  private fun surfaceLambda6(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable LazyItemScope.() -> Unit = {
      EmptyFoldersState()
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * A divider tinted with the theme primary color at 30% alpha, inset 8dp above and below.
   */
  private fun surfaceLambda7(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable LazyItemScope.() -> Unit = {
      HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = ThemeColors.getThemePrimaryColor().copy(alpha = 0.3f))
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * Full width plus centered alignment puts the message in the middle of the item, and alpha 0.6f
   * dims it against the plain white text used elsewhere in this file.
   */
  private fun surfaceLambda8(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable LazyItemScope.() -> Unit = {
      Text(stringResource(R.string.clean_folders_no_extensions), modifier = Modifier.fillMaxWidth(), color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp, textAlign = TextAlign.Center)
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * The body uses none of its RowScope receiver's members, and the label is white at 60% alpha.
   */
  private fun surfaceLambda9(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.rss_settings_dialog_cancel), color = Color.White.copy(alpha = 0.6f))
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * Same style as body 9, but at 12sp.
   */
  private fun surfaceLambda10(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.rss_settings_error_dismiss), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda11(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable LazyItemScope.() -> Unit = {
      Spacer(modifier = Modifier.height(8.dp))
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * Only the weight is set, so color and size come from the surrounding content defaults and the
   * current text style.
   */
  private fun surfaceLambda14(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.volume_controls_go_to_settings), fontWeight = FontWeight.Bold)
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * The sign is a literal instead of a string resource, so it is not localized, and its size comes
   * from titleLarge of the current MaterialTheme.
   */
  private fun surfaceLambda15(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text("-", style = MaterialTheme.typography.titleLarge)
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda16(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text("+", style = MaterialTheme.typography.titleLarge)
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda17(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text("-", style = MaterialTheme.typography.titleLarge)
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda18(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text("+", style = MaterialTheme.typography.titleLarge)
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * The label uses titleMedium, and body 20 matches it in style.
   */
  private fun surfaceLambda19(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.dialog_cancel), style = MaterialTheme.typography.titleMedium)
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda20(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.widget_resize_done), style = MaterialTheme.typography.titleMedium)
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * This label uses the theme primary color while body 22 uses fixed gray, which tells the two
   * labels apart.
   */
  private fun surfaceLambda21(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.landatro_create_pack_dialog_confirm), color = ThemeColors.getThemePrimaryColor())
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda22(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.landatro_create_pack_dialog_cancel), color = Color.Gray)
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda23(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.recent_apps_permission_button), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * The Box fills all the space the animated content is given and lays a 6% white wash over it. A
   * 24dp indeterminate spinner sits in the middle at 40% primary alpha with a 2dp stroke.
   */
  private fun surfaceLambda24(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
      Box(modifier = Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.06f)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp), color = ThemeColors.getThemePrimaryColor().copy(alpha = 0.4f), strokeWidth = 2.dp)
      }
    }
    invokeComposable(content, p1, p2, p3)
  }

  private fun surfaceLambda25(p1: Any?, p2: Any?, p3: Any?) {
    // Build.MODEL is passed as the format argument of the hint string, so the device model appears
    // wherever that resource puts its placeholder. At 25% white and 11sp it reads as a faint hint.
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
      Text(stringResource(R.string.theme_sharing_name_default_hint, Build.MODEL), modifier = Modifier.padding(start = 14.dp, top = 4.dp), color = Color.White.copy(alpha = 0.25f), fontSize = 11.sp)
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * Same primary-colored text as body 21, with a different resource.
   */
  private fun surfaceLambda27(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.landatro_info_close), color = ThemeColors.getThemePrimaryColor())
    }
    invokeComposable(content, p1, p2, p3)
  }

  /**
   * Body for the else branch. The text is unstyled, so every id without its own branch shows this
   * label in the defaults of the enclosing content.
   */
  private fun surfaceLambda28(p1: Any?, p2: Any?, p3: Any?) {
    val content: @Composable RowScope.() -> Unit = {
      Text(stringResource(R.string.whats_new_got_it))
    }
    invokeComposable(content, p1, p2, p3)
  }
}
