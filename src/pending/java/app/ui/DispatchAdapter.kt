package app.ui

import app.actions.HistoryStore
import app.actions.PlayerState2
import app.filecache.InstallState
import app.filecache.OnlyFieldError
import app.filecache.ThemeScripts
import app.functions.UnaryFunction
import app.input.CompanionMode
import app.input.JarnInputState
import app.jingle.model.CrashLog
import app.launcher.model2.AppInfo
import app.launcher.model2.Folder
import app.scroll.HapticSelectionState
import search.SearchState
import app.settings3.SettingsState
import app.settings3.SettingsStore
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One function object that serves many call sites. `kind` selects both the branch and the type
 * that `receiver` and `p1` are cast to, so a mismatched pairing throws ClassCastException.
 */
public class DispatchAdapter(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  public final val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), UnaryFunction {

  /**
   * Most branches return Unit. The last branch (kind 23) returns the result of hasActiveLayer.
   */
  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        (receiver as HapticSelectionState).open(p1 as Folder)
        Unit
      }
      1 -> {
        (receiver as HapticSelectionState).open(p1 as AppInfo)
        Unit
      }
      2 -> {
        (receiver as HapticSelectionState).open(p1 as Folder)
        Unit
      }
      3 -> {
        (receiver as HapticSelectionState).open(p1 as Folder)
        Unit
      }
      4 -> {
        (receiver as HapticSelectionState).open(p1 as CrashLog)
        Unit
      }
      5 -> {
        (receiver as HistoryStore).seekBy((p1 as Number).toLong())
        Unit
      }
      6 -> {
        val delta = (p1 as Number).toLong()
        val receiver5 = receiver as PlayerState2
        val player = receiver5.player
        // The target is clamped to 0 and, only when the duration is known (above 0), to the
        // duration. Position 9000 with delta 5000 and duration 10000 seeks to 10000; position 3000
        // with delta -5000 seeks to 0.
        var target = player.getCurrentPosition() + delta
        if (target < 0L) {
          target = 0L
        }
        if (receiver5.durationMs > 0L) {
          val duration = receiver5.durationMs
          if (target > duration) {
            target = duration
          }
        }
        player.seekTo(target)
        Unit
      }
      9 -> {
        (receiver as SearchState).stepTab((p1 as Number).toInt())
        Unit
      }
      11 -> {
        (receiver as JarnInputState).setScreen(p1 as CompanionMode)
        Unit
      }
      15 -> {
        (receiver as SettingsStore).setReducedMotion(p1 as Boolean)
        Unit
      }
      16 -> {
        (receiver as SettingsStore).setMatchCommandPanel(p1 as Boolean)
        Unit
      }
      17 -> {
        (receiver as SettingsStore).setMatchCommandPanelFonts(p1 as Boolean)
        Unit
      }
      19 -> {
        val name = p1 as String
        val receiver21 = receiver as InstallState
        receiver21.error.value = name
        val valid = ThemeScripts.validateName(name)
        receiver21.status.value = valid
        // The draft is updated only when the name validates as Ok. Otherwise it keeps its last
        // valid value.
        if (receiver21.status.value == OnlyFieldError.Ok) {
          receiver21.draft.value = name
        }
        Unit
      }
      20 -> {
        @Suppress("UNCHECKED_CAST")
        (receiver as SettingsStore).updateTileSettings(p1 as (SettingsState) -> SettingsState)
        Unit
      }
      21 -> {
        (receiver as SettingsStore).setLiveWallpaperId(p1 as String)
        Unit
      }
      else -> {
        (receiver as JarnInputState).hasActiveLayer(p1 as CompanionMode)
      }
    }
  }

  /**
   * Binds `open` on a HapticSelectionState as a one-argument function with flags 0.
   */
  public constructor(receiver: HapticSelectionState, kind: Int) : this(
      1, receiver, HapticSelectionState::class.java, "open", "open(Ljava/lang/Object;)V", 0, kind,
  )
}
