/*
 * Draws a lane map for a game library as two parts: a scrollable list of lane rows, each with a
 * name, a count and a position track, and a grid of letter cells that jump the list to a letter.
 * Each part creates its own GlideState, and every item in that part joins it through glideItem.
 * One FocusRequesterMap links the two parts. Lane rows send right-focus to the play requester,
 * first-row letters send up-focus to play or favorite, and first-column letters send left-focus to
 * the selected lane. Every row and letter also reports focus to the map and calls follow after
 * each composition.
 */
@file:JvmName("LaneMapParts")
package app.library5

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.JarnTypography
import app.ixtelor.theme.LocalReducedMotion
import app.refresh.indicator.BorderStyle
import app.refresh.indicator.GlideState
import app.refresh.indicator.glideContainer
import app.refresh.indicator.glideItem
import app.editor.jarnClickable
import app.refresh.indicator.rememberGlideState
import app.editor.JarnText
import brian.home.R

val ItemSize = 44.dp
/**
 * Used as the thickness of the lane position track, not as spacing between items.
 */
val Gap = 8.dp
val StrokeWidth = 3.dp
val BorderWidth = 2.dp
val IconSize = 26.dp

/**
 * The heading sits above a column that takes the remaining height through weight(1f) and scrolls
 * vertically. The row at cursor.selectedIndex is marked selected, and if that index is outside the
 * lane list, no row is.
 */
@Composable
fun LaneMapList(
  cursor: ListCursor,
  focusRequesters: FocusRequesterMap,
  launchKey: ValueState?,
  launchLabel: String,
  modifier: Modifier,
) {
  val shape = JarnTheme.radius.medium
  val gridFocus = rememberGlideState(shape)
  Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.extraSmall), horizontalAlignment = Alignment.Start, modifier = modifier) {
    JarnText(stringResource(R.string.calvivio_theme_template_lanes).uppercase(), JarnTypography.label, JarnTheme.colors.textMuted, maxLines = 1)
    Column(
      verticalArrangement = Arrangement.spacedBy(JarnTheme.space.extraSmall),
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.fillMaxWidth().weight(1f)
        .glideContainer(gridFocus)
        .verticalScroll(rememberScrollState()),
    ) {
      // cursor.transform(lane) gives the value that LaneMapRow turns into the fill fraction of its
      // track.
      cursor.lanes.forEachIndexed { index, lane ->
        LaneMapRow(
          lane = lane,
          selected = index == cursor.selectedIndex,
          rareCount = cursor.transform(lane),
          focusRequesters = focusRequesters,
          key = launchKey,
          label = launchLabel,
          glide = gridFocus,
        )
      }
    }
  }
}

/**
 * Registers the row's focus requester under the lane key, which lets LaneMapLetter point
 * left-focus from the first letter column at the selected lane.
 */
@Composable
fun LaneMapRow(
  lane: LibraryLane,
  selected: Boolean,
  rareCount: Int,
  focusRequesters: FocusRequesterMap,
  key: ValueState?,
  label: String,
  glide: GlideState,
) {
  val emitter = remember { MutableInteractionSource() }
  val shape = JarnTheme.radius.medium
  val laneColors = JarnTheme.colors
  // This runs follow after every composition of this row, not only when the row gains focus.
  LaneMapFollowsGame(focusRequesters, Lane(lane.key), label)
  // Right from any row goes to the play requester. The selection background is added last in the
  // chain and only when the row is selected.
  Box(
    modifier = Modifier.fillMaxWidth().height(ItemSize)
      .focusRequester(focusRequesters.forLane(lane.key))
      .onFocusChanged { state ->
        if (state.isFocused && !selected) focusRequesters.onFocused(Lane(lane.key), label)
      }
      .focusProperties { right = focusRequesters.play }
      .focusHint(key, R.string.calvivio_lanes_map_hint_open)
      .glideItem(glide)
      .jarnClickable(shape, emitter, style = BorderStyle.Glide, onClick = ::openLaneOnStage)
      .then(if (selected) Modifier.background(laneColors.selection, shape) else Modifier),
  ) {
    if (selected) {
      LaneMapBar(Modifier.align(Alignment.CenterStart))
    }
    LaneMapRowText(lane, selected, Modifier.padding(start = JarnTheme.space.medium, top = 5.dp, end = JarnTheme.space.small))
    // Track position of the lane's current game: index over (game count - 1), clamped to 0..1.
    val rows = lane.tracks.size
    // Worked example: with 5 tracks and rareCount 2, the fill is 2/4 = 0.5. A rareCount of 6 gives
    // 1.5, which is clamped to 1. A lane with 0 or 1 track always gets 0, which also avoids
    // dividing by zero.
    LaneMapTrack(
      if (rows > 1) (rareCount.toFloat() / (rows - 1)).coerceIn(0f, 1f) else 0f,
      selected,
      Modifier.align(Alignment.BottomStart),
    )
  }
}

/** Marker bar shown at the start of the current lane's row. */
@Composable
fun LaneMapBar(modifier: Modifier) {
  // The 10 dp top and bottom padding make the bar shorter than the 44 dp row, and it is inset from
  // the start edge.
  Box(
    modifier.padding(start = JarnTheme.space.extraSmall, top = 10.dp, bottom = 10.dp)
      .width(StrokeWidth)
      .fillMaxHeight()
      .background(JarnTheme.colors.accent, JarnTheme.radius.small),
  )
}

/** Single-line lane label + a game-count badge. */
@Composable
fun LaneMapRowText(lane: LibraryLane, selected: Boolean, modifier: Modifier) {
  val laneColors = JarnTheme.colors
  Row(
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.medium),
    modifier = modifier.fillMaxWidth(),
  ) {
    JarnText(
      lane.name,
      JarnTypography.body,
      if (selected) laneColors.textEmphasis else laneColors.text,
      modifier = Modifier.weight(1f),
      maxLines = 1,
    )
    val count = lane.tracks.size
    // Recent lanes format count into a plain string. Other lanes use the plural resource, where
    // the first count picks the plural form and the second fills the placeholder.
    val info = if (lane.isRecent) stringResource(R.string.calvivio_lanes_recent_count, count) else pluralStringResource(R.plurals.calvivio_library_game_count, count, count)
    JarnText(info, JarnTypography.caption, laneColors.textMuted, maxLines = 1)
  }
}

/** Thin track with a fill the width of [progress] (0 = empty, 1 = full). */
@Composable
fun LaneMapTrack(progress: Float, selected: Boolean, modifier: Modifier) {
  val laneColors = JarnTheme.colors
  // Inside this scope, maxWidth is the width left after the start and end padding, so the fill
  // lines up with the text insets above it.
  BoxWithConstraints(
    modifier.fillMaxWidth()
      .padding(start = JarnTheme.space.medium, end = JarnTheme.space.small, bottom = 9.dp)
      .height(Gap),
  ) {
    Box(Modifier.fillMaxSize().background(laneColors.textDisabled))
    // This is drawn after the grey backing so it paints over it. Its width is maxWidth times
    // progress, so 200 dp at 0.25 gives 50 dp. The function relies on its caller to keep progress
    // within 0..1.
    Box(Modifier.width(maxWidth * progress).fillMaxHeight().background(if (selected) laneColors.accent else laneColors.textMuted))
  }
}

/**
 * The heading and the letter column are emitted straight into the caller's layout, with no
 * wrapping container. Each letter has weight 1, so a final row with fewer than 13 letters spreads
 * its cells wider to fill the same width.
 */
@Composable
fun LaneMapGrid(cursor: ListCursor, focusRequesters: FocusRequesterMap, launchKey: ValueState?, launchLabel: String) {
  val shape = JarnTheme.radius.small
  val gridFocus = rememberGlideState(shape)
  val title = stringResource(R.string.calvivio_lanes_map_jump_title).uppercase()
  JarnText(title, JarnTypography.label, JarnTheme.colors.textMuted, maxLines = 1)
  Column(
    verticalArrangement = Arrangement.spacedBy(2.dp),
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.fillMaxWidth().glideContainer(gridFocus),
  ) {
    // Letters are laid out in rows of 13.
    LaneMapLetters.chunked(13).forEachIndexed { rowIndex, rowLetters ->
      Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth(),
      ) {
        rowLetters.forEachIndexed { columnIndex, letter ->
          LaneMapLetter(
            letter = letter,
            rowIndex = rowIndex,
            columnIndex = columnIndex,
            cursor = cursor,
            focusRequesters = focusRequesters,
            launchKey = launchKey,
            launchLabel = launchLabel,
            glide = gridFocus,
            modifier = Modifier.weight(1f),
          )
        }
      }
    }
  }
}

@Composable
fun LaneMapLetter(
  letter: Char,
  rowIndex: Int,
  columnIndex: Int,
  cursor: ListCursor,
  focusRequesters: FocusRequesterMap,
  launchKey: ValueState?,
  launchLabel: String,
  glide: GlideState,
  modifier: Modifier,
) {
  // A letter that is not in availableLetters cannot take focus and its click is disabled, but it
  // is still drawn in the disabled colour.
  val rare = letter in cursor.availableLetters
  val isMarker = cursor.currentLetter == letter
  val colors = JarnTheme.colors
  val shape = JarnTheme.radius.small
  val emitter = remember { MutableInteractionSource() }
  // Top-row letters map to the Play or Favorite requester by column.
  val focusTarget: FocusRequester? = if (rowIndex == 0) {
    // In the top row, columns 11 and 12 send up-focus to favorite and columns 0 to 10 send it to
    // play. Lower rows keep the default up movement.
    val slot = if (columnIndex >= 11) MapSlot.Favorite else MapSlot.Play
    if (slot == MapSlot.Favorite) focusRequesters.favorite else focusRequesters.play
  } else {
    null
  }
  LaneMapFollowsGame(focusRequesters, Letter(letter), launchLabel)
  // Unlike a lane row, a letter reports focus every time it gains focus, even when it is already
  // the current letter.
  Box(
    contentAlignment = Alignment.Center,
    modifier = modifier
      .height(IconSize)
      .focusRequester(focusRequesters.forLetter(letter))
      .onFocusChanged { state ->
        if (state.isFocused) focusRequesters.onFocused(Letter(letter), launchLabel)
      }
      .focusProperties {
        canFocus = rare
        if (focusTarget != null) up = focusTarget
        // Only the first column links left, to the lane at selectedIndex. getOrNull keeps the
        // default left movement when that index is outside the list.
        if (columnIndex == 0) {
          cursor.lanes.getOrNull(cursor.selectedIndex)?.let { left = focusRequesters.forLane(it.key) }
        }
      }
      .focusHint(launchKey, R.string.calvivio_lanes_map_hint_jump)
      .glideItem(glide)
      .jarnClickable(shape, emitter, enabled = rare, style = BorderStyle.Glide, onClick = { cursor.onJump(letter) })
      .then(if (isMarker) Modifier.background(colors.accent, shape) else Modifier)
      .semantics { contentDescription = letter.toString() },
  ) {
    JarnText(
      letter.toString(),
      JarnTypography.body,
      when {
        // The marker colour is checked before availability, so the current letter shows onAccent
        // on the accent fill even when it is not in availableLetters.
        isMarker -> colors.onAccent
        rare -> colors.text
        else -> colors.textDisabled
      },
      maxLines = 1,
      textAlign = TextAlign.Center,
    )
  }
}

/**
 * SideEffect runs after each composition that is applied. As a result, follow is called on every
 * recomposition of each lane row and letter, using the reduced-motion value read during that
 * composition.
 */
@Composable
fun LaneMapFollowsGame(focusRequesters: FocusRequesterMap, target: LaneMapTarget, launchLabel: String) {
  val reducedMotion = LocalReducedMotion.current
  SideEffect {
    focusRequesters.follow(target, launchLabel, reducedMotion)
  }
}
