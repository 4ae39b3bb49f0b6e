/*
 * Builds the recently used apps panel in Compose. The main panel keeps a reload counter and a
 * permission state and launches a coroutine, keyed on the device, the utility and the counter,
 * that runs HomeEffectCoroutine with that state. It hands the same state to a remembered back
 * lambda and to a content lambda, both passed to UtilityLayer. Separate composables draw one app
 * row with its usage time, a list with initial focus, a centred message and a usage access prompt.
 */
package app.faq

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.actions.DeviceStats
import app.editor.JarnText
import app.editor.JarnButton
import app.editor.JarnEmptyState
import app.dranenor.toolsInitialFocus
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.library.CommonKt
import app.options.drawableIcon
import app.refresh.indicator.revealLazyItems
import app.refresh.indicator.shapedClickable
import app.belneria.ActivityLocal
import app.ui.ComposeLambdas2
import app.ui2.HomeEffectCoroutine
import brian.home.R

/** Size of the app icon in each row. */
private val rowHeight = 36.dp

/** Panel listing recently used apps with their usage time. */
@Composable
fun JarnRecentAppsPanel(device: DeviceStats, onBack: () -> Unit, modifier: Modifier) {
  val context = LocalContext.current
  val activity = ActivityLocal.current as Activity
  val utility = rememberUtilityLive()
  // The counter is a key of the effect below, so any change to its value cancels the running
  // coroutine and starts a new one.
  val reload = remember { mutableIntStateOf(0) }
  val perms = remember { mutableStateOf(CanvasFlow) }
  // A change in device, utility or the reload count cancels the previous coroutine before this
  // block runs again with the same perms holder.
  LaunchedEffect(device, utility, reload.intValue) { HomeEffectCoroutine(utility, device, perms) }
  // The lambda is built once and captures the state holders rather than their values, so it always
  // reads and writes the current state.
  val onBackClick = remember { ContinuePlayingSettingLambda(perms, reload) }
  val stateLambda = @Composable { ComposeLambdas2(modifier, context, activity, perms) }

  UtilityLayer(onBack, onBackClick, stateLambda)
}

@Composable
fun RecentAppRow(item: RecentApp, onClick: () -> Unit, modifier: Modifier) {
  val shape = JarnHelpers.radius.e
  // Remembered so the row keeps the same instance across recompositions.
  val interactionSource = remember { CommonKt.createEventChannel() }
  val rowModifier =
    modifier
      .fillMaxWidth()
      .shapedClickable(shape, interactionSource, onClick = onClick)
      .background(JarnHelpers.colors.b, shape)
      .padding(horizontal = JarnHelpers.space.c, vertical = JarnHelpers.space.b)

  Row(modifier = rowModifier, horizontalArrangement = Arrangement.spacedBy(JarnHelpers.space.b), verticalAlignment = Alignment.CenterVertically) {
    drawableIcon(item.icon, Modifier.size(rowHeight))
    // The weight gives the label all width left over after the icon and the note, so a long label
    // is cut to one line and the note stays at the row's end.
    JarnText(text = item.label, style = JarnTheme.DefaultTypography.e, color = JarnHelpers.colors.e, modifier = Modifier.weight(1f), maxLines = 1)
    // Integer division drops the remainder: 5,430,000 ms gives 1 hour, and the 1,830,000 ms left
    // give 30 minutes, with the last 30 seconds discarded.
    val hours = item.usageMs / 3_600_000L
    val minutes = (item.usageMs % 3_600_000L) / 60_000L
    // Any usage below 60,000 ms truncates to 0 hours and 0 minutes, so it shows the under-a-minute
    // string instead of a zero duration.
    val used =
      if (hours == 0L && minutes == 0L) stringResource(R.string.calvivio_utilities_under_minute)
      else stringResource(R.string.calvivio_utilities_duration, hours, minutes)
    UtilityNote(used)
  }
}

/** The list of recently used apps. */
@Composable
private fun RecentAppsList(list: List<RecentApp>, onClick: (RecentApp) -> Unit) {
  val lazyState = rememberLazyListState()
  // The same requester goes to toolsInitialFocus and to the lazy list's items, so both work with
  // one instance across recompositions.
  val focus = remember { FocusRequester() }
  toolsInitialFocus(focus)
  revealLazyItems(lazyState) { RecentListLazy(lazyState, list, onClick, focus) }
}

/** A centred title and message. */
@Composable
internal fun RecentMessage(title: String, message: String) {
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    JarnEmptyState(title = title, body = message)
  }
}

/** Prompt asking for usage access; the grant button takes initial focus. */
@Composable
private fun UsageAccessPrompt(onGrant: () -> Unit) {
  val focus = remember { FocusRequester() }
  toolsInitialFocus(focus)

  // spacedBy with CenterVertically puts fixed gaps between the title, note and button and centres
  // the whole group vertically.
  Column(
    modifier = Modifier.fillMaxSize().padding(JarnTheme.space.d),
    verticalArrangement = Arrangement.spacedBy(JarnTheme.space.c, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    UtilityTitle(stringResource(R.string.calvivio_utilities_usage_title))
    UtilityNote(stringResource(R.string.calvivio_utilities_usage_message))
    JarnButton(
      text = stringResource(R.string.calvivio_utilities_usage_grant),
      onClick = onGrant,
      modifier = Modifier.focusRequester(focus),
    )
  }
}
