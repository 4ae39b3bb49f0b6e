/*
 * Renders the now playing card as one Compose body, building a nested node tree in a fixed order:
 * an outer rounded box, a centred column, a header row, a title column, a slider column with a
 * time row, an animated volume section and a row of three control buttons. The host sets every
 * field first and then invokes the object with a Composer. Seek state is shared through the
 * seeking and seekFraction MutableStates: the slider callbacks write them and this body reads them
 * to pick the slider value and the left time label. Every startReusableNode is closed by a
 * matching endNode, so adding or removing a node means keeping that pairing balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import app.ui.StateSetterLambda
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.SliderDefaults

import app.feed.ThemeColors

import app.scroll.TimeFormat

import brian.home.R

import androidx.compose.foundation.shape.CircleShape

import app.nodes.initNodeUpdater
import app.nodes.setNodeMeasureAndLocals


import androidx.compose.foundation.background

import app.launcher4.NowPlayingInfo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.stringResource

// Content of the now playing dialog: header, title and artist, seek slider with times,
// optional volume section and the previous / play-pause / next controls.
class NowPlayingContent : Function2<Composer, Int, Unit> {
  /**
   * Read once at the start of invoke for the play, buffering, title, artist and system-media
   * flags. Like every lateinit field here, it must be assigned before invoke runs, or the first
   * read throws.
   */
  lateinit var state: NowPlayingInfo
  /**
   * Slider position while no drag is active. It is shown as the Slider value, so it is expected to
   * stay in the slider's 0..1 range.
   */
  var progress: Float = 0.0f
  /**
   * Total length in milliseconds. It is shown as the right time label, scales the drag fraction
   * into a position, and is a remember key for the finish-seek action.
   */
  var durationMs: Long = 0
  lateinit var onSeek: (Float) -> Unit
  /**
   * Set to true while a drag is in progress. Along with seekFraction it is handed to the
   * remembered value-change lambda, and the Slider and time label read it through State views.
   */
  lateinit var seeking: MutableState<Boolean>
  lateinit var seekFraction: MutableState<Float>
  /**
   * Position shown in the left time label when no drag is active. invoke may replace its local
   * copy while dragging, but never writes the field.
   */
  var seekPositionMs: Long = 0
  /**
   * Passed on to the volume section lambda together with onSeekChange.
   */
  var volume: Float = 0.0f
  /**
   * Despite its name, it goes only to the volume section as that section's onValueChange.
   */
  lateinit var onSeekChange: (Float) -> Unit
  lateinit var onPrevious: () -> Unit
  lateinit var onPlayPause: () -> Unit
  lateinit var onNext: () -> Unit

  /**
   * Emits the whole card into the composition. The changedFlags low bits let the composer skip the
   * body when nothing changed.
   */
  override operator fun invoke(composer: Composer, changedFlags: Int) {
    // Each field is copied into a local once, so the whole body sees one consistent snapshot even
    // if the host reassigns fields while it runs.
    val state = state
    val isPlaying = state.isPlaying
    val isBuffering = state.isBuffering
    val progress = progress
    val durationMs = durationMs
    val onSeek = onSeek
    val seeking = seeking
    val seekFraction = seekFraction
    var seekPositionMs = seekPositionMs
    val volume = volume
    val onSeekChange = onSeekChange
    val onPrevious = onPrevious
    val onPlayPause = onPlayPause
    val onNext = onNext
    // When the low two bits equal 2, the caller reports no changed inputs, and the composer may
    // take the else branch to skip to the group end. Otherwise the full tree is emitted again.
    if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
      // Trace start and end are both guarded by the same check, so they are only paired while a
      // trace is running.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1826352111, changedFlags, -1, "jr.brian.home.ui.screens.rss.NowPlayingDialog.<anonymous> (NowPlayingDialog.kt:72)")
      }
      val modifier = Modifier.Companion.fillMaxWidth(1.0F)
      // Modifier order matters here. The clip comes first, so the background is drawn inside the
      // 20dp rounded shape; the border uses the accent colour at 25% alpha; the 24dp padding is
      // applied last, so it insets the content and not the frame.
      val modifier2 = modifier.clip(RoundedCornerShape(20.dp)).background(Color(4279900698)).border(1.dp, ThemeColors.accentColor(composer).copy(0.25F), RoundedCornerShape(20.dp)).padding(24.dp)
      val alignment = maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
      // The composite key hash is taken at this exact point in the composition and is passed to
      // the node updater for the box node created below.
      val compositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap = composer.currentCompositionLocalMap
      val materialized = ComposedModifierKt.materializeModifier(composer, modifier2)
      val constructor = ComposeUiNode.Companion.Constructor
      // Emitting a layout node needs an applier. Without one, invalidApplier throws before any
      // node is touched.
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      // On first composition the node is created. On recomposition the existing node at this slot
      // is reused, and only its properties are updated below.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val constructor_impl = Updater.constructor_impl(composer)
      // The box measure policy and the current composition locals are set on the node, and the
      // materialized modifier is then applied through set_impl_2.
      setNodeMeasureAndLocals(ComposeUiNode.Companion, constructor_impl, alignment, constructor_impl, currentCompositionLocalMap)
      Updater.set_impl_2(constructor_impl, materialized, initNodeUpdater(ComposeUiNode.Companion, constructor_impl, compositeKeyHashCode, constructor_impl))
      val centerHorizontally = Alignment.Companion.CenterHorizontally
      // The inner column spaces the header, title, slider and controls 16dp apart and centres them
      // horizontally.
      val columnMeasurePolicy2 = columnMeasurePolicy(Arrangement.spacedBy(16.dp), centerHorizontally)
      val compositeKeyHashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
      val materialized2 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
      val constructor2 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor2)
      } else {
        composer.useNode()
      }
      val constructor_impl2 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(constructor_impl2).set(columnMeasurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy)
      Updater<ComposeUiNode>(constructor_impl2).set(currentCompositionLocalMap2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      Updater.set_impl_2(constructor_impl2, materialized2, initNodeUpdater(ComposeUiNode.Companion, constructor_impl2, compositeKeyHashCode2, constructor_impl2))
      val centerVertically = Alignment.Companion.CenterVertically
      // The header row puts a 14dp headphones icon and the 12sp semibold label 6dp apart, both in
      // the accent colour. Its endNode follows right after the Text.
      val rowMeasurePolicy = rowMeasurePolicy(Arrangement.spacedBy(6.dp), centerVertically)
      val compositeKeyHashCode3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
      val materialized3 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
      val constructor3 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor3)
      } else {
        composer.useNode()
      }
      val constructor_impl3 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(constructor_impl3).set(rowMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
      Updater<ComposeUiNode>(constructor_impl3).set(currentCompositionLocalMap3, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      Updater.set_impl_2(constructor_impl3, materialized3, initNodeUpdater(ComposeUiNode.Companion, constructor_impl3, compositeKeyHashCode3, constructor_impl3))
      Icon(Icons.Filled.Headphones, null, modifier = Modifier.Companion.size(14.dp), tint = ThemeColors.accentColor(composer))
      val stringResource = StringResources_androidKt.stringResource(R.string.rss_tab_now_playing, composer, 0)
      val headerColor = ThemeColors.accentColor(composer)
      val sp = 12.sp
      val semiBold = FontWeight.Companion.SemiBold
      Text(stringResource, color = headerColor, fontSize = sp, fontWeight = semiBold)
      composer.endNode()
      // The title column stacks the title and the optional artist 6dp apart and spans the full
      // width.
      val columnMeasurePolicy = columnMeasurePolicy(Arrangement.spacedBy(6.dp), Alignment.Companion.CenterHorizontally)
      val compositeKeyHashCode4 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
      val materialized4 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion.fillMaxWidth(1.0F))
      val constructor4 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor4)
      } else {
        composer.useNode()
      }
      val constructor_impl4 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(constructor_impl4).set(columnMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
      Updater<ComposeUiNode>(constructor_impl4).set(currentCompositionLocalMap4, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      Updater.set_impl_2(constructor_impl4, materialized4, initNodeUpdater(ComposeUiNode.Companion, constructor_impl4, compositeKeyHashCode4, constructor_impl4))
      val title = state.title
      val white = Color.Companion.White
      val sp2 = 16.sp
      val semiBold2 = FontWeight.Companion.SemiBold
      val centerAlign = TextAlign.Companion.Center
      // The title is kept to one line and scrolls as a marquee instead of wrapping when it is too
      // wide.
      Text(title, modifier = Modifier.Companion.fillMaxWidth(1.0F).basicMarquee(), color = white, fontSize = sp2, fontWeight = semiBold2, textAlign = centerAlign, maxLines = 1)
      // Each branch opens a replace group with its own key. When the artist changes between null
      // and non-null, the composer swaps the content instead of mismatching slots.
      if (state.artist != null) {
        composer.startReplaceGroup(-1031349696)
        val artist = state.artist
        val artistColor = Color.Companion.White.copy(0.55F)
        val sp3 = 13.sp
        val centerAlign2 = TextAlign.Companion.Center
        Text(artist, modifier = Modifier.Companion.fillMaxWidth(1.0F), color = artistColor, fontSize = sp3, textAlign = centerAlign2, maxLines = 1)
        composer.endReplaceGroup()
      } else {
        // The empty group keeps the slot layout for the no-artist case, so a later artist can be
        // inserted cleanly.
        composer.startReplaceGroup(-1030984795)
        composer.endReplaceGroup()
      }
      composer.endNode()
      val modifier3 = Modifier.Companion.fillMaxWidth(1.0F)
      // This column holds the slider and the time row, aligned to the start and filling the width.
      val columnMeasurePolicy3 = columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start)
      val compositeKeyHashCode5 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap5 = composer.currentCompositionLocalMap
      val materialized5 = ComposedModifierKt.materializeModifier(composer, modifier3)
      val constructor5 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor5)
      } else {
        composer.useNode()
      }
      val constructor_impl5 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(constructor_impl5).set(columnMeasurePolicy3, ComposeUiNode.Companion.SetMeasurePolicy)
      Updater<ComposeUiNode>(constructor_impl5).set(currentCompositionLocalMap5, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      Updater.set_impl_2(constructor_impl5, materialized5, initNodeUpdater(ComposeUiNode.Companion, constructor_impl5, compositeKeyHashCode5, constructor_impl5))
      val modifier4 = Modifier.Companion.fillMaxWidth(1.0F)
      // The thumb and active track use the accent colour, and the inactive track uses it at 25%
      // alpha, so the played part stands out.
      val sliderColors = SliderDefaults.colors(thumbColor = ThemeColors.accentColor(composer), activeTrackColor = ThemeColors.accentColor(composer), inactiveTrackColor = ThemeColors.accentColor(composer).copy(0.25F))
      var rememberedValue = composer.rememberedValue()
      val empty = Composer.Companion.Empty
      // The value-change lambda is built only when its slot is empty, that is, on first
      // composition. The seeking and seekFraction instances it captures then are the ones it
      // keeps.
      if (rememberedValue == empty) {
        val valueChange = StateSetterLambda(4)
        valueChange.state = seeking
        valueChange.otherState = seekFraction
        rememberedValue = valueChange
        composer.updateRememberedValue(rememberedValue)
      }
      // The unchecked cast assumes this slot always holds the lambda stored above. A different
      // value in the slot would throw ClassCastException.
      val composable2 = rememberedValue as (Float) -> Unit
      // A non-short-circuit or is used so both changed calls run every time. Each call records its
      // value in its own slot, and skipping one would shift the slots that follow.
      val changed = composer.changed(durationMs) or composer.changed(onSeek)
      var rememberedValue2 = composer.rememberedValue()
      // Unlike the first lambda, the finish action is rebuilt whenever durationMs or onSeek
      // changes, so it never holds a stale duration or callback.
      if (changed || rememberedValue2 == empty) {
        val seekAction = ProgressReportAction(0)
        seekAction.duration = durationMs
        seekAction.onProgress = onSeek
        seekAction.progressState = seekFraction
        seekAction.runningState = seeking
        rememberedValue2 = seekAction
        composer.updateRememberedValue(rememberedValue2)
      }
      val composable3 = rememberedValue2 as () -> Unit
      val seekingState: State<Boolean> = seeking
      val fractionState: State<Float> = seekFraction
      // The slider value is seekFraction while seeking, otherwise progress. The remembered lambdas are passed in, so
      // their identity stays stable across recompositions.
      Slider(value = if (seekingState.value) fractionState.value else progress, onValueChange = composable2, modifier = modifier4, onValueChangeFinished = composable3, colors = sliderColors)
      // SpaceBetween pins the current position to the left edge and the total duration to the
      // right edge.
      val rowMeasurePolicy2 = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Companion.Top)
      val compositeKeyHashCode6 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap6 = composer.currentCompositionLocalMap
      val materialized6 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion.fillMaxWidth(1.0F))
      val constructor6 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor6)
      } else {
        composer.useNode()
      }
      val constructor_impl6 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(constructor_impl6).set(rowMeasurePolicy2, ComposeUiNode.Companion.SetMeasurePolicy)
      Updater<ComposeUiNode>(constructor_impl6).set(currentCompositionLocalMap6, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      Updater.set_impl_2(constructor_impl6, materialized6, initNodeUpdater(ComposeUiNode.Companion, constructor_impl6, compositeKeyHashCode6, constructor_impl6))
      // While the user drags the slider, show the position under the thumb instead of the playback position
      if (seekingState.value && durationMs > 0L) {
        // For example, a fraction of 0.25 and a durationMs of 200000 gives 50000 ms. When
        // durationMs is 0, the incoming seekPositionMs is shown unchanged.
        seekPositionMs = (fractionState.value * durationMs).toLong()
      }
      // Both time labels use 50% white at 11sp and are formatted by TimeFormat.formatTime.
      Text(TimeFormat.formatTime(seekPositionMs), color = Color.Companion.White.copy(0.5F), fontSize = 11.sp)
      Text(TimeFormat.formatTime(durationMs), color = Color.Companion.White.copy(0.5F), fontSize = 11.sp)
      // This closes the time row, and the next endNode closes the slider column, so
      // AnimatedVisibility is placed in the inner column.
      composer.endNode()
      composer.endNode()
      // The volume section is shown only when the media is not system media, and it animates in or
      // out when that flag flips.
      val visible = !state.isSystemMedia
      val composable4 = NowPlayingLambda(0)
      composable4.volume = volume
      composable4.onValueChange = onSeekChange
      // A new NowPlayingLambda is made on each pass, but rememberComposableLambda keeps one
      // composable lambda under its key and updates its block, so the content identity stays
      // stable.
      ColumnScopeInstance.AnimatedVisibility(visible = visible, content = ComposableLambdaKt.rememberComposableLambda(947973531, true, composable4, composer, 54))
      // The control row is 40 + 56 + 40 dp of buttons plus two 16dp gaps, so it is 168dp wide.
      val rowMeasurePolicy3 = rowMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.Companion.CenterVertically)
      val compositeKeyHashCode7 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap7 = composer.currentCompositionLocalMap
      val materialized7 = ComposedModifierKt.materializeModifier(composer, Modifier.Companion)
      val constructor7 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor7)
      } else {
        composer.useNode()
      }
      val constructor_impl7 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(constructor_impl7).set(rowMeasurePolicy3, ComposeUiNode.Companion.SetMeasurePolicy)
      Updater<ComposeUiNode>(constructor_impl7).set(currentCompositionLocalMap7, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      Updater.set_impl_2(constructor_impl7, materialized7, initNodeUpdater(ComposeUiNode.Companion, constructor_impl7, compositeKeyHashCode7, constructor_impl7))
      val modifier5 = ClipKt.clip(Modifier.Companion.size(40.dp), CircleShape)
      val previousBackground = ThemeColors.accentColor(composer)
      val modifierBackground = modifier5.background(previousBackground.copy(0.15F))
      val onPrevious2 = onPrevious
      // The previous button is a 40dp circle with a 15% accent background. Because clickable comes
      // after the clip, the touch target takes the circle's bounds.
      val modifierClickable = modifierBackground.clickable(onClick = onPrevious2)
      val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
      val compositeKeyHashCode8 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap8 = composer.currentCompositionLocalMap
      val materialized8 = ComposedModifierKt.materializeModifier(composer, modifierClickable)
      val constructor8 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor8)
      } else {
        composer.useNode()
      }
      val constructor_impl8 = Updater.constructor_impl(composer)
      setNodeMeasureAndLocals(ComposeUiNode.Companion, constructor_impl8, boxMeasurePolicy, constructor_impl8, currentCompositionLocalMap8)
      Updater.set_impl_2(constructor_impl8, materialized8, initNodeUpdater(ComposeUiNode.Companion, constructor_impl8, compositeKeyHashCode8, constructor_impl8))
      val skipPrevious = Icons.Filled.SkipPrevious
      val stringResource2 = StringResources_androidKt.stringResource(R.string.rss_tab_previous_cd, composer, 0)
      val previousTint = ThemeColors.accentColor(composer)
      Icon(skipPrevious, stringResource2, modifier = Modifier.Companion.size(22.dp), tint = previousTint)
      composer.endNode()
      val modifier6 = ClipKt.clip(Modifier.Companion.size(56.dp), CircleShape)
      val playBackground = ThemeColors.accentColor(composer)
      val modifierBackground2 = modifier6.background(playBackground)
      // While buffering, the play button gets no clickable, so taps are ignored until the
      // buffering flag clears.
      val modifier7 = if (isBuffering) Modifier.Companion else Modifier.Companion.clickable(onClick = onPlayPause)
      val boxMeasurePolicy2 = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
      val compositeKeyHashCode9 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap9 = composer.currentCompositionLocalMap
      // The background and clip come first, and the optional clickable is appended with then, so
      // the button keeps its look whether or not it is clickable.
      val materialized9 = ComposedModifierKt.materializeModifier(composer, modifierBackground2.then(modifier7))
      val constructor9 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor9)
      } else {
        composer.useNode()
      }
      val constructor_impl9 = Updater.constructor_impl(composer)
      setNodeMeasureAndLocals(ComposeUiNode.Companion, constructor_impl9, boxMeasurePolicy2, constructor_impl9, currentCompositionLocalMap9)
      Updater.set_impl_2(constructor_impl9, materialized9, initNodeUpdater(ComposeUiNode.Companion, constructor_impl9, compositeKeyHashCode9, constructor_impl9))
      // While buffering, a 26dp spinner in the on-accent colour replaces the play or pause icon
      // inside the same 56dp box.
      if (isBuffering) {
        composer.startReplaceGroup(839888708)
        CircularProgressIndicator(modifier = Modifier.Companion.size(26.dp), color = ThemeColors.onAccentColor(composer), strokeWidth = 2.5.dp)
        composer.endReplaceGroup()
      } else {
        composer.startReplaceGroup(840217618)
        val icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow
        // The inner group key depends on isPlaying, so the string resource lookup sits in a
        // different group for the play and pause labels.
        composer.startReplaceGroup(if (isPlaying) 2105319620 else 2105321123)
        val stringResource3 = stringResource(if (isPlaying) R.string.rss_tab_pause_cd else R.string.rss_tab_play_cd)
        composer.endReplaceGroup()
        val playTint = ThemeColors.onAccentColor(composer)
        Icon(icon, stringResource3, modifier = Modifier.Companion.size(28.dp), tint = playTint)
        composer.endReplaceGroup()
      }
      // This closes the play button box, leaving the control row open for the next button.
      composer.endNode()
      val modifier8 = ClipKt.clip(Modifier.Companion.size(40.dp), CircleShape)
      val nextBackground = ThemeColors.accentColor(composer)
      val modifierBackground3 = modifier8.background(nextBackground.copy(0.15F))
      val onNext2 = onNext
      // The next button mirrors the previous button: a 40dp circle with a 15% accent background
      // and a 22dp accent icon.
      val modifierClickable2 = modifierBackground3.clickable(onClick = onNext2)
      val boxMeasurePolicy3 = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
      val compositeKeyHashCode10 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val currentCompositionLocalMap10 = composer.currentCompositionLocalMap
      val materialized10 = ComposedModifierKt.materializeModifier(composer, modifierClickable2)
      val constructor10 = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor10)
      } else {
        composer.useNode()
      }
      val constructor_impl10 = Updater.constructor_impl(composer)
      setNodeMeasureAndLocals(ComposeUiNode.Companion, constructor_impl10, boxMeasurePolicy3, constructor_impl10, currentCompositionLocalMap10)
      Updater.set_impl_2(constructor_impl10, materialized10, initNodeUpdater(ComposeUiNode.Companion, constructor_impl10, compositeKeyHashCode10, constructor_impl10))
      val skipNext = Icons.Filled.SkipNext
      val stringResource4 = StringResources_androidKt.stringResource(R.string.rss_tab_next_cd, composer, 0)
      val nextTint = ThemeColors.accentColor(composer)
      val modifierSizeN = Modifier.Companion.size(22.dp)
      Icon(skipNext, stringResource4, modifier = modifierSizeN, tint = nextTint)
      // The four endNode calls close, in order, the next button box, the control row, the inner
      // column and the outer rounded box.
      composer.endNode()
      composer.endNode()
      composer.endNode()
      composer.endNode()
      // This ends the trace section opened at the top of the executing branch.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      // When the body is skipped, the composer keeps the previous output for this whole group
      // untouched.
      composer.skipToGroupEnd()
    }
  }
}
