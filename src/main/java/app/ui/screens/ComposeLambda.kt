/*
 * Draws one of two small composables from a single Function3, and arity picks which one. Arity 0
 * draws a chip label. Any other arity draws a transfer status: an error row, or a "Sending…" line
 * with a percentage above a progress bar. The caller sets content and flag on the instance, then
 * calls invoke with a Composer and change flags, and invoke passes these to the stored composable
 * lambda.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import jr.brian.home.R

/**
 * One Function3 serves two layouts: arity picks the branch, and content and flag carry the
 * values that branch reads. Set both before invoke.
 */
class ComposeLambda(val arity: Int) : Function3<Any?, Any?, Any?, Any> {
  /**
   * Holds a String for arity 0 and a Float? progress fraction for any other arity. The casts in
   * body throw ClassCastException when the type does not match the branch.
   */
  var content: Any? = null
  /**
   * For arity 0 this means the chip is selected. For any other arity it means the transfer failed,
   * and then content is not read.
   */
  var flag: Boolean = false

  /**
   * Neither branch reads p1. Each branch ends with Unit so the lambda fits the Any result type.
   */
  private val body: @Composable (Any?) -> Any = { p1 ->
    when (arity) {
      0 -> {
        // Mode chip label, bold while the chip is selected
        val str = content as String
        val selected = flag
        Text(
            text = str,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
        Unit
      }
      else -> {
        val isError = flag
        val progressVal = content as Float?
        if (isError) {
          Row(
              verticalAlignment = Alignment.CenterVertically,
              horizontalArrangement = Arrangement.spacedBy(6.dp),
          ) {
            // The icon has no content description, so the text next to it is the only accessible
            // label.
            Icon(
                Icons.Filled.ErrorOutline,
                null,
                Modifier.size(13.dp),
                tint = Color(0xFFE53935).copy(alpha = 0.8f)
            )
            Text(
                text = stringResource(R.string.nearby_wallpaper_transfer_failed),
                color = Color(0xFFE53935).copy(alpha = 0.8f),
                fontSize = 11.sp,
            )
          }
        } else {
          Column(
              verticalArrangement = Arrangement.spacedBy(4.dp),
              horizontalAlignment = Alignment.Start
          ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
              Text(
                  text = "Sending…",
                  color = Color.White.copy(alpha = 0.4f),
                  fontSize = 10.sp,
              )
              // The fraction is scaled by 100 and truncated toward zero, so 0.456 shows "45%" and
              // null shows "0%". The value is not clamped, so 1.2 would show "120%".
              Text(
                  text = "${((progressVal ?: 0.0f) * 100).toInt()}%",
                  color = ThemeColors.getThemeSecondaryColor().copy(alpha = 0.7f),
                  fontSize = 10.sp,
                  fontWeight = FontWeight.Medium
              )
            }
            // The remember is keyed on progressVal, so a new provider lambda is made only when the
            // fraction changes. The indicator reads the value through this lambda, and null is
            // drawn as 0.
            val progressState = remember(progressVal) { { progressVal ?: 0.0f } }
            LinearProgressIndicator(
                progress = progressState,
                modifier = Modifier.fillMaxWidth().height(3.dp).clip(RoundedCornerShape(2.dp)),
                color = ThemeColors.getThemeSecondaryColor(),
                trackColor = Color.White.copy(alpha = 0.08f),
            )
          }
        }
        // The Column result is dropped and Unit is returned to match the branch above.
        Unit
      }
    }
  }

  // Runs the composable body with the caller's composer and change flags
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
      (body as (Any?, Composer, Int) -> Any)(p1, p2 as Composer, p3 as Int)
}
