/*
 * Wraps many small behaviours in one function object. The integer passed to the constructor picks
 * which branch `invoke` runs. Each branch casts the captured `cacheParameter` and the argument to
 * the types it expects, so both must match that branch. A mismatch throws `ClassCastException`.
 * The branches cover saveable-state checks, slider stepping, system-id lookups, guide and
 * measurement drawing, layer clipping, settings cycling, key-hint binding, semantics tagging and
 * drag clamping. Most branches return `Unit`. Some return a value the caller uses: a `Boolean`, a
 * `String`, a settings copy, a disposable result or the consumed drag delta.
 */
package app.ui.compose3

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint as ComposePaint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import app.ui.DispatchAdapter
import app.ui.DisposeDispatcher
import app.ui.ComposeLambda8
import app.ui2.FocusRequesterFactory
import app.util3.AppUtils
import app.util2.ConnectionManager
import app.connection.ConnectionState
import app.esde.AltEmulatorImporter
import app.esde.LegacyMigrator
import app.esde2.EsdeSettings
import app.alignment.AlignmentState
import app.jingle.model.CrashLog
import app.feed.ThemeColors
import app.input.ActionType
import app.input.KeyBindingTable
import app.input.CompanionMode
import app.settings3.SettingsState
import app.settings3.TapControl as ComposeCellData
import app.sections.SettingsTab
import app.settings2.WhatsNewOnUpdateKt
import app.settings2.DisposeEffect
import app.settings2.SearchStageState
import app.actions.SourceHolder
import app.filecache.EsdeThemeFit
import app.filecache.PendingState
import app.filecache.InstallState
import app.spotlight.PopupOwner
import app.spotlight.AnimationSet
import app.spotlight.SpotlightArtBand
import app.shell.ControlAction
import app.providers.LocalDefaultFactory
import app.launcher4.ManagerContainer
import app.prefs.GameInfo
import app.editor.SelectionState
import selection.SelectionHandleDefaults
import selection.CursorAnchor
import app.selection.SelectionHandleProvider
import app.links.CursorStyle
import app.links.LinkDragState
import app.links.LinkEvent
import app.bridge.ActionModeBridge
import app.bridge.ExistsQueryCallable
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import app.library5.LibraryThemeListDefaults
import ui.lazy.ComposeScope
import androidx.sqlite.SQLiteConnection
import app.search.SearchHandler
import app.semantics.SemanticsScope
import collections.ListUtils
import app.editing.SettingsEditor
import app.editing.SettingsDefaults
import app.slider.SliderHolder
import brian.home.R
import jr.brian.home.esde.ui.FrontEndActivity
import java.io.File
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * `callingClass` is fixed at construction and chosen again on every call. Any value outside 0 to
 * 28 falls through to the last branch, which hides the software keyboard.
 */
class AppGridUpdate(@JvmField val callingClass: Int) : (Any?) -> Any? {

    /**
     * Must be set before `invoke`, and its runtime type must suit `callingClass`. Only branch 0
     * and the fallback branch cast it to a nullable type and tolerate null.
     */
    @JvmField
    var cacheParameter: Any? = null

    override fun invoke(p1: Any?): Any? {
        return when (callingClass) {
            0 -> {
                // With no registry, the branch answers `true`, so any value counts as saveable.
                // With a registry, `p1` must be non-null or `!!` throws.
                val cache = cacheParameter as SaveableStateRegistry?
                cache?.canBeSaved(p1!!) ?: true
            }
            1 -> {
                val cache = cacheParameter as ExistsQueryCallable
                val result = p1 as SQLiteConnection
                cache.call()
            }
            2 -> {
                val cache = cacheParameter as ConnectionManager
                val result = p1 as ConnectionState
                // Replaces the manager's current connection state with the one delivered and
                // returns `Unit`.
                cache.connection = result
                Unit
            }
            3 -> {
                val cache = cacheParameter as SliderHolder
                val modified = p1 as Float

                val sliderState = cache.sliderState
                val steps = sliderState.itemSize
                // Turns a continuous delta into whole item steps. For example, a delta of 90 with
                // `itemSize` 40 gives 2.25 before rounding. An `itemSize` of 0 yields 0 steps
                // instead of dividing by zero.
                val ticksIndex = AppUtils.roundFloatToInt(if (steps != 0) modified / steps else 0.0f)
                val newPosition = sliderState.currentIndex + ticksIndex

                // The relative step is added to the current index and passed through `coerceIndex`
                // before it is stored. The stored value is whatever that method permits, not the
                // raw sum.
                val coercedPosition = sliderState.coerceIndex(newPosition)
                sliderState.indexState.intValue = coercedPosition
                Unit
            }
            4 -> {
                val cache = cacheParameter as AltEmulatorImporter
                val result = p1 as String?
                cache.emulatorRepository.lookup(result)?.systemId
            }
            5 -> {
                val cache = cacheParameter as LegacyMigrator
                val result = p1 as String
                // Same lookup through the migrator's path mapper. Here the path must be a non-null
                // `String`.
                cache.pathMapper.lookup(result)?.systemId
            }
            6 -> {
                val cache = cacheParameter as AlignmentState
                val result = p1 as DrawScope
                
                for (guide in cache.guides) {
                    // A guide with ordinal 0 is drawn as a vertical line at x = `position`,
                    // spanning the full height. Ordinal 1 is a horizontal line at y = `position`,
                    // spanning the full width. Both use a 3 px accent line dashed 10 on and 10
                    // off. Any other ordinal throws.
                    when (guide.type.ordinal) {
                        0 -> {
                            result.drawLine(
                                color = ThemeColors.accentColor(),
                                start = Offset(guide.position, 0f),
                                end = Offset(guide.position, result.size.height),
                                strokeWidth = 3f,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                            )
                        }
                        1 -> {
                            result.drawLine(
                                color = ThemeColors.accentColor(),
                                start = Offset(0f, guide.position),
                                end = Offset(result.size.width, guide.position),
                                strokeWidth = 3f,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                
                for (marker in cache.markers) {
                    val color = Color(0xFFFF9800)
                    // Rows are used as y and columns as x. The measured line runs from
                    // (`colStart`, `rowStart`) to (`colEnd`, `rowEnd`) in orange at 2 px.
                    val rowStart = marker.rowStart
                    val colStart = marker.colStart
                    val rowEnd = marker.rowEnd
                    val colEnd = marker.colEnd
                    
                    result.drawLine(
                        color = color,
                        start = Offset(colStart, rowStart),
                        end = Offset(colEnd, rowEnd),
                        strokeWidth = 2f
                    )
                    
                    // End ticks run across the measured line
                    if (marker.flagged) {
                        // Flagged markers get vertical ticks reaching 8 px above and below each
                        // endpoint. Unflagged markers get horizontal ticks reaching 8 px left and
                        // right.
                        result.drawLine(
                            color = color,
                            start = Offset(colStart, rowStart - 8f),
                            end = Offset(colStart, rowStart + 8f),
                            strokeWidth = 2f
                        )
                        result.drawLine(
                            color = color,
                            start = Offset(colEnd, rowEnd - 8f),
                            end = Offset(colEnd, rowEnd + 8f),
                            strokeWidth = 2f
                        )
                    } else {
                        result.drawLine(
                            color = color,
                            start = Offset(colStart - 8f, rowStart),
                            end = Offset(colStart + 8f, rowStart),
                            strokeWidth = 2f
                        )
                        result.drawLine(
                            color = color,
                            start = Offset(colEnd - 8f, rowEnd),
                            end = Offset(colEnd + 8f, rowEnd),
                            strokeWidth = 2f
                        )
                    }
                    
                    // `toInt` truncates toward zero, so a label value of 47.9 prints as "47dp".
                    val label = "${marker.label.toInt()}dp"
                    val labelCenterY = (rowStart + rowEnd) / 2f
                    val labelCenterX = (colStart + colEnd) / 2f
                    
                    val canvas = result.drawContext.canvas
                    // New framework paints are built for every marker on every draw pass.
                    val labelPaint = ComposePaint().asFrameworkPaint()
                    labelPaint.color = Color.White.toArgb()
                    labelPaint.textSize = 32f
                    labelPaint.textAlign = Paint.Align.CENTER
                    labelPaint.isFakeBoldText = true
                    labelPaint.setShadowLayer(4f, 0f, 0f, Color.Black.toArgb())
                    
                    val bounds = Rect()
                    // `getTextBounds` measures relative to the baseline, so `top` is negative.
                    // With `top` −23, `bottom` 1 and width 60, the background spans x from centre
                    // − 38 to centre + 38 and y from centre − 31 to centre + 9. The width is
                    // halved with integer division, so a width of 61 gives 30.
                    labelPaint.getTextBounds(label, 0, label.length, bounds)
                    
                    val bgPaint = Paint()
                    bgPaint.color = Color(0xCC000000).toArgb()
                    bgPaint.style = Paint.Style.FILL
                    
                    // The rounded background is drawn before the text so the label sits on top of
                    // it.
                    canvas.nativeCanvas.drawRoundRect(
                        labelCenterX - bounds.width() / 2 - 8f,
                        labelCenterY + bounds.top - 8f,
                        labelCenterX + bounds.width() / 2 + 8f,
                        labelCenterY + bounds.bottom + 8f,
                        8f,
                        8f,
                        bgPaint
                    )
                    
                    // Centre alignment makes x the horizontal centre of the text. The y value is
                    // the baseline, matching the offsets used for the background.
                    canvas.nativeCanvas.drawText(
                        label,
                        labelCenterX,
                        labelCenterY,
                        labelPaint
                    )
                }
                Unit
            }
            7 -> {
                val cache = cacheParameter as Shape
                val result = p1 as GraphicsLayerScope
                // Both are set so the layer's content is clipped to the captured shape.
                result.clip = true
                result.shape = cache
                Unit
            }
            8 -> {
                val cache = cacheParameter as ComposeCellData
                val result = p1 as SettingsState
                val values = ComposeCellData.entries
                // Steps to the next enum entry and wraps from the last to the first. With three
                // entries, ordinal 2 gives (2 + 1) % 3 = 0. Only that field is replaced in the
                // returned copy.
                result.copy(
                    changesHistory = values[(cache.ordinal + 1) % values.size]
                )
            }
            9 -> {
                val cache = cacheParameter as SearchStageState
                val result = p1 as KeyBindingTable
                result.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm)
                // Confirm keeps its default action. Back calls `cancelConsent` on the captured
                // state.
                result.bind(ActionType.Back, R.string.calvivio_hint_back, onAction = cache::cancelConsent)
                Unit
            }
            10 -> {
                val cache = cacheParameter as SourceHolder
                val result = p1 as Boolean
                
                // The setting is written whether it is on or off. The list defaults are refreshed
                // only when it is turned on.
                EsdeSettings.setGamelistDecorationEnabled(cache.cache, result)
                if (result) {
                    LibraryThemeListDefaults.defaults.refresh()
                }
                Unit
            }
            11 -> {
                val cache = cacheParameter as EsdeThemeFit
                val result = p1 as DisposableEffectScope
                
                // Publishes the fit as the pending state when the effect starts. The returned
                // dispatcher holds the same object and serves as the effect's dispose result.
                PendingState.state.value = cache
                
                val currentState = cache
                DisposeDispatcher(12).also { it.target = currentState }
            }
            12 -> {
                val cache = cacheParameter as SettingsTab
                val result = p1 as SettingsState
                val values = SettingsTab.entries
                // Same wrap-around cycling as branch 8, applied to the tab enum and written into a
                // different field.
                result.copy(
                    columnCount = values[(cache.ordinal + 1) % values.size]
                )
            }
            13 -> {
                val cache = cacheParameter as CompanionMode
                val result = p1 as DisposableEffectScope
                
                val bannerState = WhatsNewOnUpdateKt.dismissedState
                val isDismissed = (bannerState.enabledState as MutableState<*>).value as Boolean
                // The companion mode is saved only when the dismissed flag is set. The editor is
                // marked dirty, given updated settings and then persisted through its dispatcher,
                // in that order. A `DisposeEffect` is returned either way.
                if (isDismissed) {
                    val dao = bannerState.editor as SettingsEditor
                    dao.dirty = true
                    val current = dao.currentSettings()
                    val updated = current.withCompanionMode(cache)
                    dao.update(updated)
                    FocusRequesterFactory.persist(dao, dao.dispatcher as DispatchAdapter)
                }
                
                DisposeEffect(2)
            }
            14 -> {
                val cache = cacheParameter as Resources
                val result = p1 as String
                // Formats the copy-name string resource with the given name as its argument.
                cache.getString(R.string.calvivio_editor_copy_name, result)
            }
            15 -> {
                val cache = cacheParameter as InstallState
                val result = p1 as KeyBindingTable
                val isFailed = cache.hasError()
                // While the install reports an error, no Search binding is added, so the save hint
                // and action are absent.
                if (!isFailed) {
                    val savable = LocalDefaultFactory(16)
                    result.bind(ActionType.Search, R.string.calvivio_esde_script_save, onAction = savable)
                }
                Unit
            }
            16 -> {
                val cache = cacheParameter as SettingsEditor
                val result = p1 as Int
                
                // Follows the same dirty, read, update and persist order as branch 13. The new
                // value goes through `withValue` with fresh defaults.
                cache.dirty = true
                val current = cache.currentSettings()
                val updated = current.withValue(result, SettingsDefaults.create())
                cache.update(updated)
                FocusRequesterFactory.persist(cache, cache.dispatcher as DispatchAdapter)
                Unit
            }
            17 -> {
                val cache = cacheParameter as SelectionState
                val result = p1 as KeyBindingTable
                
                // Move and MoveRight share one hint string. Their actions differ only by the
                // `ControlAction` index, and both target the same selection state.
                result.bind(
                    ActionType.Move,
                    R.string.calvivio_hint_move,
                    onAction = ControlAction(0).also { it.target = cache }
                )
                
                result.bind(
                    ActionType.MoveRight,
                    R.string.calvivio_hint_move,
                    onAction = ControlAction(1).also { it.target = cache }
                )
                
                // Confirm commits the selection and Back cancels it, each through a bound method
                // reference.
                result.bind(ActionType.Confirm, R.string.calvivio_hint_done, onAction = cache::commit)
                result.bind(ActionType.Back, R.string.calvivio_hint_cancel, onAction = cache::cancel)
                Unit
            }
            18 -> {
                val cache = cacheParameter as SerialDescriptor
                val result = p1 as Int
                // Produces text of the form "elementName: serialName" for the element at that
                // index.
                cache.getElementName(result) + ": " + cache.getElementDescriptor(result).serialName
            }
            19 -> {
                val cache = cacheParameter as FrontEndActivity
                val result = p1 as Uri
                cache.uriHandler.handle(result)
                Unit
            }
            20 -> {
                val cache = cacheParameter as ActionModeBridge
                val result = p1 as GraphicsLayerScope
                // Both scale axes read the same animatable, while alpha reads the second one. Each
                // is converted from whatever `Number` it holds.
                result.scaleX = ((cache.state as AnimatedValueScope<*, *>).value as Number).toFloat()
                result.scaleY = ((cache.state as AnimatedValueScope<*, *>).value as Number).toFloat()
                result.alpha = ((cache.lock as AnimatedValueScope<*, *>).value as Number).toFloat()
                Unit
            }
            21 -> {
                val cache = cacheParameter as ManagerContainer
                val result = p1 as GameInfo?
                
                if (result != null) {
                    // Only the last path segment is kept, so "/roms/snes/game.sfc" sets
                    // "game.sfc". A null game leaves the current file name untouched.
                    val basePath = result.path
                    val fileName = File(basePath).name
                    cache.feature.component.setFileName(fileName)
                }
                Unit
            }
            22 -> {
                val cache = cacheParameter as CrashLog
                val result = p1 as ComposeScope
                
                // Adds exactly one lazy item. Its content is a composable lambda wrapping a
                // `ComposeLambda8` that captures the crash log.
                val lambdaWrapper = ComposeLambda8(13).also { it.captured = cache }
                result.item(content = composableLambdaInstance(196519131, true, lambdaWrapper))
                Unit
            }
            23 -> {
                val cache = cacheParameter as PopupOwner
                val result = p1 as DisposableEffectScope
                
                val currentOwner = cache
                // Nothing happens when the effect starts. The returned dispatcher, holding the
                // popup owner, is what runs on disposal.
                DisposeDispatcher(16).also { it.target = currentOwner }
            }
            24 -> {
                val cache = cacheParameter as SpotlightArtBand
                val result = p1 as SemanticsPropertyReceiver
                // Exposes the band's title to accessibility services and gives tests a fixed tag
                // to find the node.
                result.contentDescription = cache.title
                result.testTag = "jarn_spotlight_art_hints"
                Unit
            }
            25 -> {
                val cache = cacheParameter as AnimationSet
                val result = p1 as SemanticsPropertyReceiver
                result.contentDescription = cache.items as String
                // Tags the title node for tests. The content description comes from the animation
                // set's items.
                result.testTag = "jarn_spotlight_title"
                Unit
            }
            26 -> {
                val cache = cacheParameter as SearchHandler
                // Runs the search using only the first stored query, with the semantics scope
                // passed in as the argument.
                cache.performSearch(
                    ListUtils.firstElement(cache.queries) as String,
                    p1 as SemanticsScope
                )
                Unit
            }
            27 -> {
                val cache = cacheParameter as SelectionHandleProvider
                (p1 as SemanticsPropertyReceiver).set(
                    SelectionHandleDefaults.handleInfoKey,
                    w0.d0_2(
                        CursorStyle.Cursor,
                        cache.handlePosition(),
                        CursorAnchor.Middle,
                        true
                    )
                )
                Unit
            }
            28 -> {
                val cache = cacheParameter as LinkDragState
                val result = p1 as Float
                
                // Clamp the delta so the offset stays within 0..limit
                var adjustedResult = result
                val currentOffset = cache.offset.floatValue
                val newOffset = currentOffset + adjustedResult
                val limit = cache.limit.floatValue
                
                // For example, with offset 80 and limit 100, a delta of 30 would reach 110, so it
                // is cut to 20. A delta of −90 from 80 is cut to −80, leaving the offset at 0.
                if (newOffset > limit) {
                    adjustedResult = cache.limit.floatValue - cache.offset.floatValue
                } else if (newOffset < 0.0f) {
                    adjustedResult = -cache.offset.floatValue
                }
                
                cache.offset.floatValue += adjustedResult
                // Returns the delta actually applied, so the caller can tell how much of the drag
                // was consumed.
                adjustedResult
            }
            else -> {
                // Fallback branch. `p1` must be a `LinkEvent`, but its contents are ignored. The
                // keyboard is hidden only if a controller was supplied.
                val cache = cacheParameter as SoftwareKeyboardController?
                p1 as LinkEvent
                cache?.hide()
                Unit
            }
        }
    }
}
