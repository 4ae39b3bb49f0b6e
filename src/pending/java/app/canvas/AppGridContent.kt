/*
 * Bundles many small UI and settings actions into one no-argument function object: taskId picks
 * the branch, and target and argument carry whatever that branch casts them to. Callers must pair
 * each taskId with objects of the exact types that branch expects, or the cast throws. Most
 * branches return Unit. Branches 13, 16 and 23 return a computed value instead: an offset, a
 * transform origin and a regex match.
 */
package app.canvas

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.round
import app.animation3.LayoutModifiers
import dock.DockApp
import app.filters.ReadabilityFilter
import app.grid.CanvasItem
import app.launcher.model.GridCell
import app.util2.CommonUtils
import app.feed.Item
import app.itemstore.ItemStore
import app.layout.pinnedItems
import app.notice.showNotice
import app.pages.rowCount
import app.popup.PopupAnchor
import app.receivers.EventReceiver
import app.scope.OutOfScopeChassis
import app.settings.QuickEvents
import app.settings.RenderOptions
import app.settings.ScaledBitmap
import app.settings.SettingsEntry
import app.actions.PrefsListener
import app.system.PrefsSource
import app.system.ScreenEventsMonitor
import app.textmenu.TextMenuItem
import app.textmenu.TextMenuState
import app.tidy.planTidy
import app.toggles.ToggleState
import app.nodes.applyValue
import brian.home.R
import kotlin.jvm.internal.Ref

// Shared action body: taskId picks the action, run on target and argument.
class AppGridContent : () -> Any? {
	@JvmField
	val taskId: Int

	@JvmField
	var target: Any? = null

	@JvmField
	var argument: Any? = null

	/**
	 * This constructor is fixed to branch 6, which places a new item in the first free cell of the
	 * layout's current page.
	 */
	constructor(onPlace: (GridCell) -> Unit, layout: CanvasLayout) {
		this.taskId = 6
		this.target = onPlace
		this.argument = layout
	}

	/**
	 * With this constructor target and argument start null, so they must be assigned before invoke
	 * runs.
	 */
	constructor(taskId: Int) {
		this.taskId = taskId
	}

	override fun invoke(): Any? {
		return when (this.taskId) {
			0 -> {
				val app = target as ConfirmLastApp
				(argument as MutableState<Any?>).value = AppOptions(app.packageName)
				Unit
			}
			1 -> {
				(target as FocusRequester).requestFocus()
				(argument as (Any?) -> Unit)(null)
				Unit
			}
			2 -> {
				(target as SelectionController).textFieldState = argument as CanvasDragState
				Unit
			}
			3 -> {
				val tile = argument as AppTile
				(target as (TileMenu) -> Unit)(TileMenu(tile.packageName))
				Unit
			}
			4 -> {
				(target as (TileMenu) -> Unit)(TileMenu((argument as CanvasItem).packageName))
				Unit
			}
			5 -> {
				val toolbar = target as CanvasToolbarConfig
				(argument as MutableState<Any?>).value = null
				toolbar.onDismiss()
				Unit
			}
			6 -> {
				val grid = (argument as CanvasLayout).grid
				val page = grid.currentPage
				val items = grid.itemsOn(page).values + pinnedItems(grid, page)
				val columns = grid.columnCount(page).coerceAtLeast(1)
				// Occupied cells include the page's own items and its pinned items, and the column
				// count is raised to at least 1. For example, a page reporting 0 columns is
				// searched as one column wide for a 1×1 free spot.
				val placement = CommonUtils.findPlacementAt(items, columns, rowCount(page), 1, 1, emptyList())
				(target as (GridCell) -> Unit)(GridCell(placement.column, placement.row))
				Unit
			}
			7 -> {
				val selection = argument as CanvasPickSelection
				(target as (CanvasPickSelection) -> Unit)(selection.copy(selectedIds = emptySet()))
				Unit
			}
			8 -> {
				val layout = target as CanvasLayout
				// A null plan means nothing would move, so the user sees a notice instead of the
				// confirmation dialog.
				if (planTidy(layout.grid) == null) {
					showNotice(R.string.calvivio_canvas_notice_already_tidy)
				} else {
					(argument as MutableState<Any?>).value = CanvasDialog.ConfirmTidy
				}
				Unit
			}
			9 -> {
				(target as (CanvasEvent) -> Unit)(argument as CanvasEvent)
				Unit
			}
			10 -> {
				(target as (CanvasMotionEvent) -> Unit)(argument as CanvasMotionEvent)
				Unit
			}
			11 -> {
				(target as List<View>).getOrNull((argument as MutableIntState).intValue)?.performClick()
				Unit
			}
			12 -> {
				(target as Ref.ObjectRef<Any?>).element = (argument as () -> Any?)()
				Unit
			}
			// Resolves the coordinates supplied by the argument function and returns the anchor's
			// offset within them, rounded to integer pixels.
			13 -> (target as PopupAnchor).offsetOf((argument as () -> Any?)() as LayoutCoordinates).round()
			14 -> {
				val menu = target as TextMenuState
				menu.onItemClick(argument as TextMenuItem)
				Unit
			}
			15 -> {
				val context = target as Context
				val classification = argument as TextClassification
				val text = classification.text
				// The request code is the text's hash, or 0 when the classification has no text.
				val activity = PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent, 201326592)
				// From API 34 the send asks to allow a background activity start and logs a
				// canceled intent. Below 34 a canceled intent's exception propagates to the
				// caller.
				if (Build.VERSION.SDK_INT >= 34) {
					try {
						activity.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle())
					} catch (e: PendingIntent.CanceledException) {
						Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
					}
				} else {
					activity.send()
				}
				Unit
			}
			16 -> {
				val anchorBounds = (target as () -> Rect?)()
				val bounds = (argument as Array<Rect?>)[0]
				// Empty or inverted bounds fall back to the centre origin.
				if (anchorBounds != null && bounds != null && !(bounds.right - bounds.left <= 0.0f) &&
					!(bounds.bottom - bounds.top <= 0.0f)
				) {
					val center = anchorBounds.center
					// The anchor centre is expressed as a fraction of the bounds and clamped to
					// the 0–1 range. For example, centre x 150 within left 100 and right 300 gives
					// (150−100)/200 = 0.25.
					TransformOrigin(
						((center.x - bounds.left) / (bounds.right - bounds.left)).coerceIn(0.0f, 1.0f),
						((center.y - bounds.top) / (bounds.bottom - bounds.top)).coerceIn(0.0f, 1.0f)
					)
				} else {
					TransformOrigin.Center
				}
			}
			17 -> {
				(target as (ScaledBitmap) -> Unit)(argument as ScaledBitmap)
				Unit
			}
			18 -> {
				val settings = target as QuickEvents
				// Flips the current visibility, then writes the new value both to the live state
				// and to the persisted key.
				val visible = !(argument as State<Boolean>).value
				applyValue(visible, settings.newAppsVisibleState, null)
				LayoutModifiers.putBoolean(settings.settingsStore, "new_apps_visible_by_default", visible)
				Unit
			}
			19 -> {
				(target as (SettingsEntry) -> Unit)(argument as SettingsEntry)
				Unit
			}
			20 -> {
				val store = target as ItemStore
				val item = argument as Item
				val id = item.id
				// Non-removable items are left untouched. When a removal takes away the selected
				// item, selection falls back to Item.DEFAULT after saving.
				if (item.isRemovable) {
					val items = store.items
					items.value = items.value.filter { it.id != id }
					store.save()
					if (store.selected().id == id) {
						store.select(Item.DEFAULT)
					}
				}
				Unit
			}
			21 -> {
				(target as RenderOptions).setEnabled(!(argument as State<Boolean>).value)
				Unit
			}
			22 -> {
				(target as (OutOfScopeChassis) -> Unit)(argument as OutOfScopeChassis)
				Unit
			}
			// Returns the first match, or null when there is none.
			23 -> (target as Regex).find(argument as CharSequence, 0)
			24 -> {
				(target as (ReadabilityFilter) -> Unit)(argument as ReadabilityFilter)
				Unit
			}
			25 -> {
				(argument as MutableState<Any?>).value = (target as DockApp).packageName
				Unit
			}
			26 -> {
				(target as Ref.BooleanRef).element = (argument as ToggleState).enabled.value as Boolean
				Unit
			}
			27 -> {
				val requesters = target as List<FocusRequester>
				val index = argument as State<*>
				// runCatching swallows failures from both the cast and requestFocus, and an
				// out-of-range index does nothing.
				runCatching {
					requesters.getOrNull((index.value as Number).toInt())?.requestFocus()
				}
				Unit
			}
			28 -> {
				val monitor = target as ScreenEventsMonitor
				monitor.context.unregisterReceiver(argument as EventReceiver)
				Unit
			}
			else -> {
				// Every taskId outside 0–28 lands here and detaches the preferences listener.
				val source = target as PrefsSource
				source.preferences().unregisterOnSharedPreferenceChangeListener(argument as PrefsListener)
				Unit
			}
		}
	}
}
