/*
 * Packs many unrelated one-argument callbacks into one function object: the constructor's `kind`
 * picks the branch of `invoke`, and the three `captured` fields hold that branch's captured
 * values. Callers must set the captured fields before the object is invoked. Each branch casts
 * those fields and the argument to the types it expects, so a field of the wrong type throws a
 * ClassCastException. The branches cover picking wallpapers and folders, slider and color-picker
 * geometry, feeding lazy lists and grids, focus and text-field changes, drawing text highlights,
 * and the keyboard commands of a text editor. Kinds 26 to 28 hand off to private helpers, and any
 * kind above 28 or below 0 falls into the final grid branch.
 */
package app.home.tasks

import actor.MessageActor
import app.colorpicker.slider.OffsetHolder
import app.colorpicker.slider.OffsetMath
import app.colorpicker.slider.notifyHuePosition
import app.talvivo.settings.LazyItemContent
import androidx.lifecycle.CoroutineBlock
import app.core.DisposeAction
import app.core.EffectDisposer
import app.core2.SettingsStore
import app.home.LandatroSearchUiState
import app.home.WidgetViewModel
import app.input.MotionState
import app.input.PlacementOffset
import app.input.StateValueReference
import app.launcher.GridItemActions
import app.launcher.ImageLoader2
import app.locals.BackgroundMediaPicker
import app.locals.WallpaperType
import app.mapping.QueryRowMapper
import app.model2.AppInfo
import app.nearby.internal.AppUtils
import app.setup.FolderTypeState
import app.prefs.PrefsState
import app.ui.compose.IndexedMapLambda
import app.ui.compose.LambdaAction
import app.ui.compose.ListItemFunction
import app.ui.compose2.AlphaLambda
import app.ui.compose2.ContentPadding
import app.ui.compose2.DrawOffsetLambda
import app.ui.compose2.LongClickLambda
import app.ui.compose2.ProgressLambda
import app.ui.compose3.SuspendBlock
import app.ui.compose3.TextEditAction
import app.viewmodel.ContentState
import helpers.ComposeNodeHelpers
import focus.FocusSettings
import gridkeys.GridKeyMapper
import history.ListNode
import input.pointer.Orientation
import lazygrid.GridHost
import lazylist.ComposableHost
import observer.LifecycleObserverHolder
import padding.BoxScope2
import texteditor.TextEditorState
import textfield.BrushState
import textfield.EditCommand2
import textfield.EditCommandHandler
import textfield.ValueChangeHandler

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextPainter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImagePainter
import coil.compose.UtilsKt
import java.util.LinkedHashMap
import java.util.Locale
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * `kind` is fixed at construction and is the only thing `invoke` switches on; the same three
 * captured fields mean different things in each branch.
 */
class DispatchLambda(
  @JvmField val kind: Int,
) : (Any?) -> Any? {
  /**
   * Holds a different value for each kind, for example the completion callback in kind 0 or a
   * pixel-size state in kind 12.
   */
  @JvmField var capturedC: Any? = null
  @JvmField var capturedD: Any? = null
  @JvmField var capturedE: Any? = null

  /**
   * Takes read and write persistable access to a picked URI, then launches a coroutine that gets
   * the content state and the URI; returns Unit.
   */
  private fun persistUriAndLaunch(input: Any?): Any? {
    val context = capturedD as Context
    val scope = capturedE as CoroutineScope
    val contentState = capturedC as ContentState
    // A null URI leaves all state alone, because the picker returned nothing.
    val uri = input as Uri?
    if (uri != null) {
      // No try/catch here, so a failed permission grant propagates to the caller and the coroutine
      // is not launched.
      context.contentResolver.takePersistableUriPermission(
        uri,
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
      )
      scope.launch(block = SuspendBlock(contentState, uri, null, 7))
    }
    return Unit
  }

  /**
   * Registers a lifecycle observer bound to the captured context and state, then returns a
   * disposer holding both the owner and that observer, so the caller can later detach it.
   */
  private fun createDisposableEffect(input: Any?): Any? {
    val lifecycleOwner = capturedE as LifecycleOwner
    val lifecycleObserver = LifecycleObserverHolder(1)
    lifecycleObserver.context = capturedD as Context
    lifecycleObserver.state = capturedC as MutableState<*>
    // The observer is attached before the disposer exists, so it is already live when this method
    // returns.
    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    val disposer = EffectDisposer(10)
    disposer.owner = lifecycleOwner
    disposer.listener = lifecycleObserver
    return disposer
  }

  /**
   * Always returns a View: the widget host's view for the current id and provider info, or an
   * empty ComposeView when there is no host or `createView` gives null.
   */
  private fun createWidgetView(input: Any?): Any? {
    val widgetViewModel = capturedD as WidgetViewModel
    val widgetIdState = capturedE as State<*>
    val appWidgetInfoState = capturedC as State<*>
    val context = input as Context
    val appWidgetHost = widgetViewModel.appWidgetHost
    val hostView =
      appWidgetHost?.createView(
        context,
        (widgetIdState.value as Number).toInt(),
        appWidgetInfoState.value as AppWidgetProviderInfo?,
      )
    if (hostView != null) {
      return hostView
    }
    return ComposeView(context)
  }

  /**
   * Returns Unit for most kinds; kinds 5, 6, 11, 23 and 26 to 28 return values the caller uses.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      // Wallpaper picker result: sorts out the media type, stores the file, applies it, then
      // always calls the optional completion callback.
      0 -> {
        val context = capturedD as Context
        val picker = capturedE as BackgroundMediaPicker
        val onDone = capturedC as (() -> Any?)?
        val uri = p1 as Uri?
        if (uri != null) {
          // The MIME type from the content resolver wins; the file extension is used only when the
          // resolver gives null.
          val mimeType = context.contentResolver.getType(uri)
          val type =
            if (mimeType != null) {
              when {
                // "image/gif" is tested before the wider "image/" prefix; otherwise a GIF would be
                // labelled as a still image.
                mimeType.startsWith("image/gif") -> WallpaperType.GIF
                mimeType.startsWith("video/") -> WallpaperType.VIDEO
                mimeType.startsWith("image/") -> WallpaperType.IMAGE
                else -> WallpaperType.IMAGE
              }
            } else {
              // Fallback by URL extension, lowercased with Locale.ROOT so "Photo.JPG" gives "jpg"
              // and IMAGE. An unknown or empty extension also gives IMAGE.
              when (MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT)) {
                "jpg", "jpeg", "png", "webp", "bmp" -> WallpaperType.IMAGE
                "gif" -> WallpaperType.GIF
                "mp4", "webm", "mkv", "avi", "mov", "m4v" -> WallpaperType.VIDEO
                else -> WallpaperType.IMAGE
              }
            }
          var savedPath: String? = null
          // Copying into local storage comes first; the picked URI is used only when that copy
          // returns null.
          val localPath = AppUtils.copyWallpaperToLocal(context, uri, type)
          if (localPath != null) {
            picker.setWallpaper(localPath, type)
            savedPath = localPath
          } else {
            try {
              // Keeps read access to the picked URI across restarts, because the wallpaper then
              // points at the URI itself.
              context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION,
              )
              picker.setWallpaper(uri.toString(), type)
              savedPath = uri.toString()
            } catch (e: Exception) {
              // On any failure `savedPath` stays null, so nothing is applied below, but `onDone`
              // still runs.
              e.printStackTrace()
            }
          }
          if (savedPath != null) {
            // Only ordinals 1, 2 and 3 lead to an apply call; any other ordinal saves the
            // wallpaper but applies nothing.
            when (type.ordinal) {
              1 -> picker.applyImage(savedPath)
              2 -> picker.applyGif(savedPath)
              3 -> picker.applyVideo(savedPath)
            }
          }
        }
        // Runs even when the picked URI was null, so a cancelled pick still closes out the
        // caller's flow.
        onDone?.invoke()
        return Unit
      }

      // Fling handler: launches a coroutine that gets the slider state and the incoming velocity,
      // and attaches a completion action holding the same state and the progress listener.
      1 -> {
        val scope = capturedD as CoroutineScope
        val sliderState = capturedE as ProgressLambda
        val progressChangeListener = capturedC as () -> Any?
        val velocity = p1 as Float
        val job = scope.launch(block = AlphaLambda(sliderState, velocity, null, 2))
        val action = DrawOffsetLambda(1)
        action.state = sliderState
        action.callback = progressChangeListener
        // A completion handler on a Job runs however the job ends, whether normally, by failure or
        // by cancellation, so the listener's action always fires.
        job.invokeOnCompletion(action)
        return Unit
      }

      // Outline drawing: when the label has a width, it cuts a gap in the outline behind the label
      // and draws the content around it.
      2 -> {
        val labelSizeRef = capturedD as StateValueReference
        val contentPadding = capturedE as BoxScope2
        val alignment = capturedC as Alignment.Horizontal
        val drawScope = p1 as ContentDrawScope
        val labelSize = labelSizeRef.get() as Size
        val labelWidth = labelSize.width
        // A zero-width label, for example an empty one, skips clipping and draws the outline
        // whole.
        if (labelWidth > 0.0f) {
          // Clips the outline out behind the label.
          val sidePadding = with(drawScope) { ContentPadding.labelPadding.toPx() }
          val startPadding = with(drawScope) { contentPadding.leftPadding(drawScope.layoutDirection).toPx() }
          val endPadding = with(drawScope) { contentPadding.rightPadding(drawScope.layoutDirection).toPx() }
          // The label's start is placed within the width left after both paddings, then shifted by
          // the start padding. Example: width 200, paddings 16 and 16, label 40, start alignment
          // in left-to-right gives 0 + 16 = 16.
          val labelStart =
            alignment.align(
              labelWidth.roundToInt(),
              (drawScope.size.width - startPadding - endPadding).roundToInt(),
              drawScope.layoutDirection,
            ) + startPadding
          val halfWidth = labelWidth / 2
          val labelCenter = labelStart + halfWidth
          // Continuing the example with a side padding of 4 px: the center is 16 + 20 = 36, so the
          // gap runs from 36 - 20 - 4 = 12 to 36 + 20 + 4 = 60, clamped to the range 0 to canvas
          // width.
          var padStart = labelCenter - halfWidth - sidePadding
          if (padStart < 0.0f) padStart = 0.0f
          var padEnd = labelCenter + halfWidth + sidePadding
          val canvasWidth = drawScope.size.width
          if (padEnd > canvasWidth) padEnd = canvasWidth
          val labelHeight = labelSize.height
          // The gap spans from minus half to plus half the label height, so it is centered on the
          // top edge, where the label sits across the outline.
          val negHeight = -labelHeight / 2
          val posHeight = labelHeight / 2
          val diffOp = ClipOp.Difference
          val dc = drawScope.drawContext
          val sz = dc.size
          // The canvas is saved before clipping and restored in `finally`, so the clip never leaks
          // into later drawing, even if `drawContent` throws.
          dc.canvas.save()
          try {
            // Difference removes the rectangle from the drawable area, leaving everything except
            // the gap.
            dc.transform.clipRect(padStart, negHeight, padEnd, posHeight, diffOp)
            drawScope.drawContent()
          } finally {
            ComposeNodeHelpers.restoreCanvas(dc, sz)
          }
        } else {
          drawScope.drawContent()
        }
        return Unit
      }

      // Semantics: registers a long-click action with the given label, and the action carries the
      // coroutine scope and the long-click lambda.
      3 -> {
        val label = capturedD as String?
        val semantics = p1 as SemanticsPropertyReceiver
        val onLongClick = capturedC as LongClickLambda
        val lambdaAction = LambdaAction(11)
        lambdaAction.first = capturedE as CoroutineScope
        lambdaAction.second = onLongClick
        semantics.onLongClick(label, lambdaAction)
        return Unit
      }

      // Placement: offsets the placeable by the drag offset along the motion state's orientation
      // only.
      4 -> {
        val measureScope = capturedD as MeasureScope
        val motionState = capturedE as MotionState
        val placeable = capturedC as Placeable
        val scope = p1 as Placeable.PlacementScope
        val dragState = motionState.dragState
        // In the lookahead pass the offset is the anchor position of the current value, that is,
        // where dragging will settle. Otherwise it is the live drag offset.
        val dragOffset =
          if (measureScope.isLookingAhead) {
            dragState.anchors().positionOf(motionState.dragState.currentValueState.value)
          } else {
            dragState.currentOffset()
          }
        val orientation = motionState.orientation
        // The axis that is not the orientation gets 0, so a horizontal drag never moves the item
        // vertically.
        val xOffset = if (orientation == Orientation.Horizontal) dragOffset else 0.0f
        val yOffset = if (orientation == Orientation.Vertical) dragOffset else 0.0f
        val offsetHolder = PlacementOffset()
        offsetHolder.placeable = placeable
        offsetHolder.x = xOffset
        offsetHolder.y = yOffset
        scope.withMotionFrameOfReferencePlacement(offsetHolder)
        return Unit
      }

      // Passes the three captured values and the image painter state to `UtilsKt.c` and returns
      // its result unchanged.
      5 -> {
        val stateImageHandler =
          UtilsKt.c(
            capturedD as ((Any?) -> Any?)?,
            capturedE as ((Any?) -> Any?)?,
            capturedC as ((Any?) -> Any?)?,
            p1 as AsyncImagePainter.State,
          )
        return stateImageHandler
      }

      // Passes the three captured painters and the image painter state to `UtilsKt.b` and returns
      // its result unchanged.
      6 -> {
        val stateImagePainter =
          UtilsKt.b(
            capturedD as Painter?,
            capturedE as Painter?,
            capturedC as Painter?,
            p1 as AsyncImagePainter.State,
          )
        return stateImagePainter
      }

      // Fills a lazy list from the captured items; the count, key function, content-type function
      // and content all read the same list, so their indices line up.
      7 -> {
        val items = capturedD as List<*>
        val onLongClick = capturedE as (Any?) -> Any?
        val onClick = capturedC as (Any?) -> Any?
        val host = p1 as ComposableHost
        // The key function combines this mapper with the items to turn each index into a key.
        val mapper = QueryRowMapper(7)
        val count = items.size
        val key = IndexedMapLambda(1)
        key.mapper = mapper
        key.items = items
        val contentType = ListItemFunction(1)
        contentType.items = items
        // The item content gets the items together with the long-click and click callbacks.
        val content = LazyItemContent(1)
        content.items = items
        content.captured = onLongClick
        content.extra = onClick
        host.items(count, key, contentType, composableLambdaInstance(802480018, true, content))
        return Unit
      }

      // Actor shutdown: reports the cause first, then closes the message channel with the same
      // cause, then drains what is left.
      8 -> {
        val onComplete = capturedD as (Throwable?) -> Unit
        val actor = capturedE as MessageActor
        val onUndeliveredElement = capturedC as (Any?, Throwable?) -> Unit
        val ex = p1 as Throwable?
        onComplete(ex)
        val messageQueue = actor.messageQueue as Channel<Any?>
        // Closing first stops new sends; messages already buffered can still be received.
        messageQueue.close(ex)
        // Hands every message still queued to the undelivered callback.
        while (true) {
          // `tryReceive` fails once the closed channel is empty, and `getOrNull` turns that into
          // null, which ends the loop and returns Unit.
          val message = messageQueue.tryReceive().getOrNull() ?: return Unit
          // Each message that was never processed goes to the callback along with the cause, which
          // may be null for a normal close.
          onUndeliveredElement(message, ex)
        }
      }

      // Same lazy-list pattern as kind 7, but each item's content gets the image loader and the
      // selection state instead of click callbacks.
      9 -> {
        val items = capturedD as List<*>
        val imageLoader = capturedE as ImageLoader2
        val selectionState = capturedC as MutableState<*>
        val host = p1 as ComposableHost
        val mapper = QueryRowMapper(16)
        val count = items.size
        val key = IndexedMapLambda(3)
        key.mapper = mapper
        key.items = items
        val contentType = ListItemFunction(3)
        contentType.items = items
        val content = LazyItemContent(2)
        content.items = items
        content.extra = imageLoader
        content.captured = selectionState
        host.items(count, key, contentType, composableLambdaInstance(802480018, true, content))
        return Unit
      }

      // Lazy list of search results: the rows come from `uiState.results`, not from the captured
      // list, which only reaches the item content as an extra.
      10 -> {
        val uiState = capturedD as LandatroSearchUiState
        val extraItems = capturedE as List<*>
        val onItemClick = capturedC as (Any?) -> Any?
        val host = p1 as ComposableHost
        val items = uiState.results
        val mapper = QueryRowMapper(19)
        // The count is taken from the results list itself, so it matches what the key and
        // content-type functions index into.
        val count = items.size
        val key = IndexedMapLambda(6)
        key.mapper = mapper
        key.items = items
        val contentType = ListItemFunction(7)
        contentType.items = items
        val content = LazyItemContent(4)
        content.items = items
        content.extra = extraItems
        content.captured = onItemClick
        host.items(count, key, contentType, composableLambdaInstance(802480018, true, content))
        return Unit
      }

      // Color-picker effect: launches a coroutine on the main dispatcher in the holder's scope,
      // then returns a dispose action holding the same holder.
      11 -> {
        val offsetHolder = capturedD as OffsetHolder
        val hue = capturedE as Long?
        val onColorPositionChanged = capturedC as (Any?) -> Any?
        offsetHolder.scope.launch(
          Dispatchers.Main,
          block = CoroutineBlock(offsetHolder, hue, onColorPositionChanged, null, 19),
        )
        val disposeAction = DisposeAction(7)
        disposeAction.target = offsetHolder
        return disposeAction
      }

      // Slider size change: stores the new pixel size, then derives the selector radius and the
      // offset from it.
      12 -> {
        val sliderSizePx = capturedD as MutableState<IntSize>
        val selectorRadius = capturedE as MutableState<Float>
        val dpOffsetHolder = capturedC as MutableState<Offset>
        sliderSizePx.value = p1 as IntSize
        val size = sliderSizePx.value
        // The radius is half the smaller side. Example: 300 x 40 px gives min(300, 40) * 0.5 =
        // 20.0.
        selectorRadius.value = min(size.width, size.height) * 0.5f
        // The size is read back from the state just written, so both derived values use the same
        // size.
        dpOffsetHolder.value = OffsetMath.fromSize(sliderSizePx.value)
        return Unit
      }

      // Hue drag: only the x of the touch offset is passed on; the y coordinate is ignored.
      13 -> {
        val offsetRef = capturedD as Ref.ObjectRef<Any?>
        val onColorChanged = capturedE as (Any?, Any?, Any?) -> Any?
        val pos = capturedC as OffsetHolder
        val offset = p1 as Offset
        notifyHuePosition(offsetRef, onColorChanged, pos, offset.x)
        return Unit
      }

      // Suggestion chosen: reports the text with a null second argument, closes the menu, then
      // calls the dismiss callback, in that order.
      14 -> {
        val onSuggestionClicked = capturedD as (Any?, Any?) -> Any?
        val onDismiss = capturedC as () -> Any?
        val expanded = capturedE as MutableState<Boolean>
        val newInput = p1 as String
        onSuggestionClicked(newInput, null)
        expanded.value = false
        onDismiss()
        return Unit
      }

      // Focus change: mirrors the focus flag into state on every event. Haptic feedback and the
      // callback run only when the new state is focused.
      15 -> {
        val focusView = capturedD as View
        val onFocused = capturedC as () -> Any?
        val focused = capturedE as MutableState<Boolean>
        val focusState = p1 as FocusState
        focused.value = focusState.isFocused
        if (focusState.isFocused) {
          focusView.performHapticFeedback(3)
          // This runs for every event where the field is focused, not only on the change from
          // unfocused to focused.
          onFocused()
        }
        return Unit
      }

      // Lazy list of files with no key function. Each item's content gets the files, the server
      // string and the selection callback.
      16 -> {
        val files = capturedD as List<*>
        val serverUrl = capturedE as String?
        val onSelected = capturedC as (Any?) -> Any?
        val service = p1 as ComposableHost
        val contentType = ListItemFunction(8)
        contentType.items = files
        val content = LazyItemContent(5)
        content.items = files
        content.extra = serverUrl
        content.captured = onSelected
        service.items(files.size, null, contentType, composableLambdaInstance(802480018, true, content))
        return Unit
      }

      // Search text submitted: builds a query from it and writes it straight into the view model's
      // search state.
      17 -> {
        val activity = capturedD as PriteNexResultsActivity
        val prefsState = capturedE as State<*>
        val selectedPlatformId = capturedC as MutableIntState
        val searchText = p1 as String
        val viewModel = activity.viewModel
        // Example: "snes" becomes "@snes " with the leading at-sign and a trailing space.
        val query = "@$searchText "
        viewModel.searchState.query.value = query
        // When platform auto-filter is off, the selected platform is reset to -1; when it is on,
        // the current selection is kept.
        if (!(prefsState.value as PrefsState).priteNexPlatformAutoFilter) {
          selectedPlatformId.intValue = -1
        }
        return Unit
      }

      // Platform-images folder picked: keeps access, saves the URI and the folder type the dialog
      // was opened for, then closes the dialog.
      18 -> {
        val settingsStore = capturedE as SettingsStore
        val context = capturedD as Context
        val showPlatformFolderDialog = capturedC as MutableState<FolderTypeState?>
        val folderUri = p1 as Uri?
        if (folderUri != null) {
          // `runCatching` swallows a failed permission grant, so the URI is saved even without
          // persisted access.
          runCatching {
            context.contentResolver.takePersistableUriPermission(folderUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
          }
          settingsStore.setPlatformImagesFolderUri(folderUri.toString())
          val type = showPlatformFolderDialog.value
          // The folder type is written both to the in-memory settings flow and to the preferences
          // editor, so the UI sees it at once and it survives a restart.
          if (type != null) {
            val settingsFlow = settingsStore.settingsFlow
            settingsFlow.value = settingsFlow.value.copy(priteNexPlatformImagesFolderType = type)
            val editor = settingsStore.prefs.edit()
            editor.putString("rom_search_platform_images_folder_type", type.name)
            editor.apply()
          }
        }
        // Cleared whether or not a folder was picked, so a cancelled pick, giving a null URI, also
        // closes the dialog.
        showPlatformFolderDialog.value = null
        return Unit
      }

      // App assigned to a mapping key: stores the app's package name under that key, then clears
      // the selection state.
      19 -> {
        val contentState = capturedD as ContentState
        val mapKey = capturedE as String
        val selectedPlatformId = capturedC as MutableState<Any?>
        val selectedApp = p1 as AppInfo
        val packageName = selectedApp.packageName
        val store = contentState.store
        val currentMap = store.settings.value.systemAppMap
        // The map is copied before editing so the current settings value is not changed in place.
        // In a LinkedHashMap, replacing an existing key keeps its original position.
        val ids = LinkedHashMap(currentMap)
        ids.put(mapKey, packageName)
        store.saveSystemAppMap(ids)
        selectedPlatformId.value = null
        return Unit
      }

      // Focus change: `oldValue` gets the raw focus flag, while `newValue` is true only when
      // focused and highlight-on-focus is enabled.
      20 -> {
        val focusSettings = capturedD as FocusSettings
        val oldValue = capturedE as MutableState<Boolean>
        val newValue = capturedC as MutableState<Boolean>
        val focusState = p1 as FocusState
        val value = focusState.isFocused
        oldValue.value = value
        newValue.value = value && focusSettings.highlightOnFocus
        return Unit
      }

      // Text field change: always stores the full value, including selection, but calls the
      // callback only when the text itself changes.
      21 -> {
        val onNewInformation = capturedD as (Any?) -> Any?
        val information = capturedE as MutableState<TextFieldValue>
        val newInfo = capturedC as MutableState<String?>
        val value = p1 as TextFieldValue
        information.value = value
        // Example: if the last text was "ab" and only the cursor moved, the text is still "ab", so
        // the callback is skipped.
        val unchanged = newInfo.value == value.text
        newInfo.value = value.text
        if (!unchanged) {
          onNewInformation(value.text)
        }
        return Unit
      }

      // Text drawing: paints at most one highlight, then the text over it, and draws nothing if
      // there is no layout yet.
      22 -> {
        val brushState = capturedD as BrushState
        val textFieldValue = capturedE as TextFieldValue
        val offsetMapping = capturedC as OffsetMapping
        val drawScope = p1 as DrawScope
        val layoutHolder = brushState.layoutResult()
        if (layoutHolder != null) {
          val canvas = drawScope.drawContext.canvas
          // Order of priority: a selection preview wins over a deletion preview, which wins over
          // the field's real selection.
          val selectionPreview = brushState.selectionPreviewRange.value as TextRange
          val deletionPreview = brushState.deletionPreviewRange.value as TextRange
          val textLayoutResult = layoutHolder.layoutResult
          val highlightPaint = brushState.highlightPaint
          val selectionBackgroundColor = brushState.selectionBackgroundColor
          if (!selectionPreview.collapsed) {
            highlightPaint.color = selectionBackgroundColor
            // Ranges are in original-text offsets and are mapped to transformed offsets before
            // asking the layout for a path; an empty mapped range draws no highlight.
            val start = offsetMapping.originalToTransformed(selectionPreview.min)
            val end = offsetMapping.originalToTransformed(selectionPreview.max)
            if (start != end) {
              canvas.drawPath(textLayoutResult.getPathForRange(start, end), highlightPaint)
            }
          } else if (!deletionPreview.collapsed) {
            val textColor =
              textLayoutResult.layoutInput.style.color.takeIf { it.isSpecified } ?: Color.Black
            // The deletion preview keeps the text color at 20 % of its alpha; an opaque color with
            // alpha 1.0 becomes 0.2.
            highlightPaint.color = textColor.copy(alpha = textColor.alpha * 0.2f)
            val start = offsetMapping.originalToTransformed(deletionPreview.min)
            val end = offsetMapping.originalToTransformed(deletionPreview.max)
            if (start != end) {
              canvas.drawPath(textLayoutResult.getPathForRange(start, end), highlightPaint)
            }
          } else if (!textFieldValue.selection.collapsed) {
            highlightPaint.color = selectionBackgroundColor
            val selection = textFieldValue.selection
            val start = offsetMapping.originalToTransformed(selection.min)
            val end = offsetMapping.originalToTransformed(selection.max)
            if (start != end) {
              canvas.drawPath(textLayoutResult.getPathForRange(start, end), highlightPaint)
            }
          }
          // Painted after the highlight, so the highlight lies behind the glyphs.
          TextPainter.paint(canvas, textLayoutResult)
        }
        return Unit
      }

      // Maps over style ranges: swaps out the range that comes right after one equal to the
      // target, when it is a SpanStyle with the same bounds.
      23 -> {
        val matchedPrevious = capturedD as Ref.BooleanRef
        val targetRange = capturedE as AnnotatedString.Range<*>
        val item = capturedC as SpanStyle?
        val range = p1 as AnnotatedString.Range<*>
        // Example, with the flag starting false: for ranges A(0,5) then B(0,5) and target equal to
        // A, A is kept and sets the flag; B then matches and is replaced with the captured style,
        // or an empty SpanStyle if that is null.
        val result =
          if (
            matchedPrevious.element &&
            range.item is SpanStyle &&
            range.start == targetRange.start &&
            range.end == targetRange.end
          ) {
            AnnotatedString.Range(item ?: SpanStyle(), range.start, range.end)
          } else {
            range
          }
        // The flag is updated after the check, so it always describes the range seen just before.
        matchedPrevious.element = targetRange == range
        return result
      }

      // Edit commands from input: applies them to the processor, pushes the result to the current
      // input session if there is one, then reports it to the value-change handler.
      24 -> {
        val onEditCommand = capturedD as EditProcessor
        val backingHandler = capturedE as ValueChangeHandler
        val ownerState = capturedC as Ref.ObjectRef<*>
        val action = p1 as List<EditCommand>
        // The session is read from the reference on each call, so a session that was replaced or
        // cleared is picked up.
        val session = ownerState.element as TextInputSession?
        val value = onEditCommand.apply(action)
        session?.value = value
        backingHandler.invoke(value)
        return Unit
      }

      // Keyboard command dispatch for the editor; `handled` is written only by the newline and tab
      // branches below.
      25 -> {
        val command = capturedD as EditCommand2
        val handler = capturedE as EditCommandHandler
        val handled = capturedC as Ref.BooleanRef
        val editorState = p1 as TextEditorState
        // Branches follow the ordinal of the key command.
        when (command.ordinal) {
          0 -> {
            // Horizontal moves clear the cached x position; the vertical-move branches leave it,
            // so a run of up and down moves keeps its column.
            editorState.cursorState.cachedX = null
            if (editorState.text.text.length > 0) {
              // A collapsed cursor moves one step. A selection collapses to its left edge instead:
              // `min` in left-to-right text, `max` in right-to-left text.
              if (editorState.selection.collapsed) {
                editorState.moveLeft()
              } else if (editorState.isLtr()) {
                val start = editorState.selection.min
                editorState.setSelection(start, start)
              } else {
                val end = editorState.selection.max
                editorState.setSelection(end, end)
              }
            }
          }

          1 -> {
            editorState.cursorState.cachedX = null
            if (editorState.text.text.length > 0) {
              // Mirror of the previous branch: the selection collapses to its right edge, which is
              // `max` in left-to-right text.
              if (editorState.selection.collapsed) {
                editorState.moveRight()
              } else if (editorState.isLtr()) {
                val end = editorState.selection.max
                editorState.setSelection(end, end)
              } else {
                val start = editorState.selection.min
                editorState.setSelection(start, start)
              }
            }
          }

          2 -> editorState.moveToNextWord()
          3 -> editorState.moveToPrevWord()
          4 -> editorState.moveToNextParagraph()
          5 -> editorState.moveToPrevParagraph()
          6 -> editorState.moveToLineStart()
          7 -> editorState.moveToLineEnd()
          8 -> editorState.moveToLineLeftSide()
          9 -> editorState.moveToLineRightSide()
          10 -> {
            if (editorState.text.text.length > 0) {
              // Vertical moves need a text layout; with no layout or empty text the cursor stays
              // where it is.
              val layout = editorState.layoutResult
              if (layout != null) {
                val offset = editorState.verticalOffset(layout, -1)
                editorState.setSelection(offset, offset)
              }
            }
          }

          11 -> {
            if (editorState.text.text.length > 0) {
              val layout = editorState.layoutResult
              if (layout != null) {
                val offset = editorState.verticalOffset(layout, 1)
                editorState.setSelection(offset, offset)
              }
            }
          }

          // These two commands deliberately do nothing.
          12, 48 -> {}
          13 -> {
            if (editorState.text.text.length > 0) {
              val holder = editorState.layoutHolder
              if (holder != null) {
                // Page moves use the layout holder rather than the layout result; -1 and 1 choose
                // the direction, as with the line moves.
                val offset = editorState.pageOffset(holder, -1)
                editorState.setSelection(offset, offset)
              }
            }
          }

          14 -> {
            if (editorState.text.text.length > 0) {
              val holder = editorState.layoutHolder
              if (holder != null) {
                val offset = editorState.pageOffset(holder, 1)
                editorState.setSelection(offset, offset)
              }
            }
          }

          15 -> {
            editorState.cursorState.cachedX = null
            if (editorState.text.text.length > 0) {
              // Empty text skips the move, but the cached x is cleared either way.
              editorState.setSelection(0, 0)
            }
          }

          16 -> {
            editorState.cursorState.cachedX = null
            val text = editorState.text
            if (text.text.length > 0) {
              val length = text.text.length
              editorState.setSelection(length, length)
            }
          }

          // Copy, paste and cut go through the handler's selection manager; copy passes false.
          17 -> handler.selectionManager.copy(false)
          18 -> handler.selectionManager.paste()
          19 -> handler.selectionManager.cut()
          20 -> {
            // Each delete command builds its edit list from the editor state; a null list means
            // there is nothing to delete, and no commands are applied.
            val commands = editorState.deleteCommands(TextEditAction(16))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }

          21 -> {
            val commands = editorState.deleteCommands(TextEditAction(17))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }

          22 -> {
            val commands = editorState.deleteCommands(TextEditAction(18))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }

          23 -> {
            val commands = editorState.deleteCommands(TextEditAction(19))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }

          24 -> {
            val commands = editorState.deleteCommands(TextEditAction(20))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }

          25 -> {
            val commands = editorState.deleteCommands(TextEditAction(21))
            if (commands != null) {
              handler.applyCommands(commands)
            }
          }

          26 -> {
            editorState.cursorState.cachedX = null
            val text = editorState.text
            if (text.text.length > 0) {
              // Select all spans from 0 to the text length; empty text leaves the selection alone.
              editorState.setSelection(0, text.text.length)
            }
          }

          27 -> {
            editorState.moveLeft()
            // Selection variants do the plain move and then call `extendSelection`.
            editorState.extendSelection()
          }

          28 -> {
            editorState.moveRight()
            editorState.extendSelection()
          }

          29 -> {
            if (editorState.text.text.length > 0) {
              val layout = editorState.layoutResult
              if (layout != null) {
                val offset = editorState.verticalOffset(layout, -1)
                editorState.setSelection(offset, offset)
              }
            }
            // Called even when the text is empty or there is no layout, so the selection is
            // extended from a cursor that did not move.
            editorState.extendSelection()
          }

          30 -> {
            if (editorState.text.text.length > 0) {
              val layout = editorState.layoutResult
              if (layout != null) {
                val offset = editorState.verticalOffset(layout, 1)
                editorState.setSelection(offset, offset)
              }
            }
            editorState.extendSelection()
          }

          31 -> {
            if (editorState.text.text.length > 0) {
              val holder = editorState.layoutHolder
              if (holder != null) {
                val offset = editorState.pageOffset(holder, -1)
                editorState.setSelection(offset, offset)
              }
            }
            editorState.extendSelection()
          }

          32 -> {
            if (editorState.text.text.length > 0) {
              val holder = editorState.layoutHolder
              if (holder != null) {
                val offset = editorState.pageOffset(holder, 1)
                editorState.setSelection(offset, offset)
              }
            }
            editorState.extendSelection()
          }

          33 -> {
            editorState.cursorState.cachedX = null
            if (editorState.text.text.length > 0) {
              editorState.setSelection(0, 0)
            }
            editorState.extendSelection()
          }

          34 -> {
            editorState.cursorState.cachedX = null
            val text = editorState.text
            if (text.text.length > 0) {
              val length = text.text.length
              editorState.setSelection(length, length)
            }
            editorState.extendSelection()
          }

          35 -> {
            editorState.moveToPrevWord()
            editorState.extendSelection()
          }

          36 -> {
            editorState.moveToNextWord()
            editorState.extendSelection()
          }

          37 -> {
            editorState.moveToNextParagraph()
            editorState.extendSelection()
          }

          38 -> {
            editorState.moveToPrevParagraph()
            editorState.extendSelection()
          }

          39 -> {
            editorState.moveToLineStart()
            editorState.extendSelection()
          }

          40 -> {
            editorState.moveToLineEnd()
            editorState.extendSelection()
          }

          41 -> {
            editorState.moveToLineLeftSide()
            editorState.extendSelection()
          }

          42 -> {
            editorState.moveToLineRightSide()
            editorState.extendSelection()
          }

          43 -> {
            editorState.cursorState.cachedX = null
            if (editorState.text.text.length > 0) {
              // Collapses to `selection.end`, the end that was last moved, rather than to `min` or
              // `max`.
              val end = editorState.selection.end
              editorState.setSelection(end, end)
            }
          }

          44 -> {
            // Multi-line fields insert a newline; single-line fields run the IME action and store
            // its Boolean result in `handled`.
            if (!handler.singleLine) {
              handler.applyCommands(listOf(CommitTextCommand("\n", 1)))
            } else {
              handled.element = handler.textState.onImeActionPerformed.invoke(handler.imeAction) as Boolean
            }
          }

          45 -> {
            if (!handler.singleLine) {
              handler.applyCommands(listOf(CommitTextCommand("\t", 1)))
            } else {
              // Tab is not inserted in single-line fields, and `handled` is set to false for the
              // caller to read.
              handled.element = false
            }
          }

          46 -> {
            // Undo: records the current value, then steps back one entry.
            handler.undoManager.record(editorState.value.copy(editorState.text, editorState.selection))
            val undoManager = handler.undoManager
            var restored: TextFieldValue? = null
            val undoHead = undoManager.undoHead
            // Undo happens only when the head has an older entry under it; with a single entry,
            // nothing is restored.
            if (undoHead != null) {
              val previous = undoHead.next as ListNode?
              if (previous != null) {
                undoManager.undoHead = previous
                // Example: if the popped head's text is "abc", the stored character count drops by
                // 3, and that entry moves onto the redo list.
                undoManager.storedCharacters -= (undoHead.value as TextFieldValue).text.length
                val undone = undoHead.value as TextFieldValue
                val redoHead = undoManager.redoHead
                undoManager.redoHead = ListNode(28, redoHead, undone)
                restored = previous.value as TextFieldValue
              }
            }
            if (restored != null) {
              // Only the handler's change callback is told; the editor state is updated through
              // it.
              handler.onValueChange.invoke(restored)
            }
          }

          47 -> {
            // Redo: moves the latest undone entry back onto the undo list.
            val undoManager = handler.undoManager
            var restored: TextFieldValue? = null
            val redoHead = undoManager.redoHead
            if (redoHead != null) {
              // The redo head is popped and pushed back onto the undo list, and the stored
              // character count grows by its text length, the reverse of undo.
              undoManager.redoHead = redoHead.next as ListNode?
              val redone = redoHead.value as TextFieldValue
              val undoHead = undoManager.undoHead
              undoManager.undoHead = ListNode(28, undoHead, redone)
              val storedCharacters = undoManager.storedCharacters
              undoManager.storedCharacters = redone.text.length + storedCharacters
              restored = redoHead.value as TextFieldValue
            }
            if (restored != null) {
              handler.onValueChange.invoke(restored)
            }
          }

          else -> {
            // Ordinals not listed above end here with an exception.
            throw NoWhenBranchMatchedException()
            return null
          }
        }
        return Unit
      }

      // Kinds 26 to 28 hand the argument to the private helpers and return their results.
      26 -> return persistUriAndLaunch(p1)

      27 -> return createDisposableEffect(p1)

      28 -> return createWidgetView(p1)

      else -> {
        val items = capturedD as List<*>
        val itemActions = capturedE as GridItemActions
        val onItemClick = capturedC as (Any?) -> Any?
        val host = p1 as GridHost
        val keyMapper = GridKeyMapper(1)
        val count = items.size
        val key = IndexedMapLambda(12)
        key.mapper = keyMapper
        key.items = items
        val contentType = ListItemFunction(14)
        contentType.items = items
        val content = LazyItemContent(6)
        content.items = items
        content.extra = itemActions
        content.captured = onItemClick
        // The item content gets the items, the grid item actions and the click callback.
        host.items(count, key, contentType, composableLambdaInstance(-1117249557, true, content))
        return Unit
      }
    }
  }
}
