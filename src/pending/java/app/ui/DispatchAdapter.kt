/*
 * Forwards a one-argument call to the receiver held by the FunctionReferenceImpl base, with kind
 * choosing the branch. Each branch casts receiver and p1 to the types it needs, then calls a
 * setter, seek, preference write, validation, notification or launch. Most branches return Unit,
 * but kinds 12, 18 and 23 return a systemId (possibly null), a ThemePreview and hasActiveLayer's
 * result. A receiver or argument of the wrong type throws ClassCastException, and every kind
 * outside 0 to 28 falls through to FrontEndActivity.openGameFolder.
 */
package app.ui

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.p0_2
import app.actions.HistoryStore
import app.actions.PlayerState2
import tasks.SuspendTask
import app.concurrent.CoroutineLauncher
import app.coroutine.SuspendLambda3
import app.esde.EsdeCollectionImporter
import favorites.backup.PendingStore
import app.feeds.FeedUrlRules
import app.ui.compose2.ReorderableListState
import app.filecache.InstallState
import app.filecache.OnlyFieldError
import app.filecache.ThemeScripts
import app.functions.UnaryFunction
import app.game.flow.LaunchController
import app.input.CompanionMode
import app.input.JarnInputState
import app.jingle.model.CrashLog
import app.launcher.model2.AppInfo
import app.launcher.model2.Folder
import app.layout.ComponentUtils
import app.layout.ReadResult
import app.layout.ThemeLoader2
import app.layout.ThemePreview
import app.library.LibraryGame
import app.library5.StageContext
import app.tallara.TallaRaStore
import app.prefs.GameInfo
import app.render.SystemValueRenderer
import app.scroll.HapticSelectionState
import search.SearchState
import app.settings3.SettingsState
import app.settings3.SettingsStore
import app.shell.NoticePoster
import app.text.CharClassifier
import app.theme4.collectReferences
import app.theme4.isSafePath
import app.theme4.sanitizeTheme
import app.theme4.ThemeFileValidator
import app.util2.InvalidationObserver
import app.util2.InvalidationTracker
import brian.home.MainActivity
import brian.home.R
import jr.brian.home.esde.ui.FrontEndActivity
import jr.brian.calvivio.shell.JarnStageActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import java.io.File
import java.net.URI
import java.util.Locale

/**
 * The first six parameters go unchanged to FunctionReferenceImpl, which keeps the receiver used by
 * invoke; kind is kept only here.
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

  public override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // Kinds 0, 2 and 3 make the same call with a Folder, while kind 1 passes an AppInfo and kind
      // 4 a CrashLog to the same open method.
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
        // The target is clamped to at least 0. For example, a position of 3000 with a delta of
        // -5000 seeks to 0, and a position of 58000 with a delta of 5000 and a duration of 60000
        // seeks to 60000.
        var target = player.getCurrentPosition() + delta
        if (target < 0L) {
          target = 0L
        }
        // A duration of 0 or less counts as unknown, so no upper clamp is applied.
        if (receiver5.durationMs > 0L) {
          val duration = receiver5.durationMs
          if (target > duration) {
            target = duration
          }
        }
        player.seekTo(target)
        Unit
      }
      7 -> {
        val input = p1 as String
        val receiver8 = receiver as ReorderableListState
        val trimmed = input.trim()
        // Normalized http(s) URL with a host and no user info, or null when the input is not one.
        var url: String? = null
        // Input must be 1 to 512 characters long, with no CharClassifier space and no ISO control
        // character, or url stays null.
        if (trimmed.length != 0 && trimmed.length <= 512 &&
            trimmed.none { CharClassifier.isSpace(it) || Character.isISOControl(it) }) {
          val hasScheme = trimmed.contains("://")
          if (hasScheme || !FeedUrlRules.schemePattern.matches(trimmed)) {
            val candidate = if (!hasScheme) "https://" + trimmed else trimmed
            // A URISyntaxException or other failure here yields null instead of propagating, which
            // leaves url null.
            val uri = runCatching { URI(candidate) }.getOrNull()
            if (uri != null) {
              val rawScheme = uri.scheme
              if (rawScheme != null) {
                val scheme = rawScheme.lowercase(Locale.ROOT)
                if (scheme == "http" || scheme == "https") {
                  val host = uri.host
                  if (host != null && !host.isBlank() && uri.userInfo == null) {
                    url = scheme + candidate.substring(scheme.length)
                  }
                }
              }
            }
          }
        }
        if (url == null) {
          NoticePoster.post(R.string.calvivio_rss_notice_invalid_url)
        } else {
          // onSubmit runs synchronously before the SuspendTask carrying the url is launched on
          // receiver8.scope.
          receiver8.onSubmit.invoke()
          CoroutineLauncher.launch(receiver8.scope, null, null, SuspendTask(receiver8, url, null, 19), 3)
        }
        Unit
      }
      8 -> {
        val p1 = p1 as List<*>
        val receiver9 = receiver as PendingStore
        // An empty list removes the "pending" key instead of storing an empty JSON array. commit
        // writes synchronously, and its boolean result is not checked.
        val edit = (receiver9.prefs.value as SharedPreferences).edit()
        if (p1.isEmpty()) {
          edit.remove("pending")
        } else {
          edit.putString("pending", JsonFormat.Default.encodeToString(receiver9.serializer, p1))
        }
        edit.commit()
        Unit
      }
      9 -> {
        (receiver as SearchState).stepTab((p1 as Number).toInt())
        Unit
      }
      10 -> {
        p1 as Set<*>
        val receiver11 = receiver as InvalidationTracker
        val lock = receiver11.lock
        lock.lock()
        // The observers are copied while the lock is held and notified after it is released, so
        // callbacks run outside the lock and the loop walks a snapshot, not the live map.
        val snapshot = try {
          receiver11.observers.values.toList()
        } finally {
          lock.unlock()
        }
        val it = snapshot.iterator()
        while (it.hasNext()) {
          (it.next() as InvalidationObserver).notifyByTableIds(p1 as Set<Int>)
        }
        Unit
      }
      11 -> {
        (receiver as JarnInputState).setScreen(p1 as CompanionMode)
        Unit
      }
      // Returns the systemId of the looked-up game, or null when lookup finds nothing.
      12 -> {
        (receiver as EsdeCollectionImporter).gameDataSource.lookup(p1 as String)?.systemId
      }
      // Here the receiver is app.actions.AppInfo, not the model2 AppInfo imported by name.
      13 -> {
        (receiver as app.actions.AppInfo).sessionStore.setEnabled(p1 as Boolean)
        Unit
      }
      14 -> {
        (receiver as app.actions.AppInfo).packageInfo.setIndex((p1 as Number).toInt())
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
      18 -> {
        val loaded = p1 as ReadResult
        val receiver20 = receiver as ThemeLoader2
        // The renderer gets the loader and read result before translation and is passed to
        // translate as its last argument.
        val renderer = SystemValueRenderer(14)
        renderer.loader = receiver20
        renderer.result = loaded
        val translation = loaded.translation
        val outcome = ComponentUtils.toOutcome(
            receiver20.translator.translate(loaded.model, translation, loaded.source, null, renderer),
        )
        val spec = outcome.spec
        val source = loaded.source
        val referenced = collectReferences(spec)
        val canonicalRoot = source.getCanonicalFile()
        // A referenced path is kept only if its extension maps to a media kind and isSafePath
        // accepts it. Its canonical form must also be an existing file inside the canonical source
        // root, and the validator must support it. Survivors are paired with their kind, in sorted
        // path order.
        val allowed = referenced.sorted().toList().mapNotNull { path ->
          ThemeFileValidator.kindForExtension(path)?.takeIf { isSafePath(path) }?.let { mediaKind ->
            val candidate = File(canonicalRoot, path).getCanonicalFile()
            // The trailing separator stops a sibling such as /themes/a-b/x.png from passing as
            // inside /themes/a. Canonicalizing resolves ".." segments before the check.
            val rootPath = canonicalRoot.path + File.separator
            val isWithinRoot = candidate.path.startsWith(rootPath) && candidate.isFile()
            if (isWithinRoot && ThemeFileValidator.isSupportedFile(candidate, mediaKind)) {
              Pair(path, mediaKind)
            } else {
              null
            }
          }
        }
        // sanitizeTheme gets only the approved paths, as a map from path to media kind.
        val sanitizedSpec = sanitizeTheme(spec, allowed.toMap()).spec
        val extraReport = translation.report
        val usedFallback = outcome.usedFallback
        // The preview pairs the sanitized spec with the original translation report and the
        // fallback flag from toOutcome.
        val preview = ThemePreview()
        preview.spec = sanitizedSpec
        preview.report = extraReport
        preview.usedFallback = usedFallback
        preview
      }
      19 -> {
        val name = p1 as String
        val receiver21 = receiver as InstallState
        // The raw name is written to error before validation. draft changes only when the status
        // is OnlyFieldError.Ok, so a rejected name leaves the previous draft in place.
        receiver21.error.value = name
        val valid = ThemeScripts.validateName(name)
        receiver21.status.value = valid
        if (receiver21.status.value == OnlyFieldError.Ok) {
          receiver21.draft.value = name
        }
        Unit
      }
      20 -> {
        // At runtime the cast only checks that p1 is a Function1; its parameter and return types
        // are not verified here.
        @Suppress("UNCHECKED_CAST")
        (receiver as SettingsStore).updateTileSettings(p1 as (SettingsState) -> SettingsState)
        Unit
      }
      21 -> {
        (receiver as SettingsStore).setLiveWallpaperId(p1 as String)
        Unit
      }
      22 -> {
        val p1 = p1 as List<*>
        val receiver23 = receiver as TallaRaStore
        // Does the same pending write as kind 8, but uses TallaRaStore's dataStore preferences and
        // sessionCache as the serializer.
        val edit = (receiver23.dataStore.value as SharedPreferences).edit()
        if (p1.isEmpty()) {
          edit.remove("pending")
        } else {
          edit.putString("pending", JsonFormat.Default.encodeToString(receiver23.sessionCache, p1))
        }
        edit.commit()
        Unit
      }
      23 -> {
        (receiver as JarnInputState).hasActiveLayer(p1 as CompanionMode)
      }
      24 -> {
        val uri = p1 as Uri
        val receiver25 = receiver as StageContext
        // runCatching turns any Throwable from openFolder into the unavailable notice instead of
        // letting it propagate.
        val result = runCatching { receiver25.host.openFolder(uri) }
        if (result.isFailure) {
          NoticePoster.post(R.string.calvivio_launch_folder_unavailable)
        }
        Unit
      }
      25 -> {
        val game = p1 as LibraryGame
        val controller = receiver as LaunchController
        // While pending is true, further calls return at once, so a second launch is not queued.
        // This branch only sets the flag.
        if (controller.pending) return Unit
        controller.pending = true
        CoroutineLauncher.launch(
            p0_2.g(controller.stageActivity),
            null,
            null,
            SuspendLambda3(controller, game, null, 23),
            3,
        )
        Unit
      }
      26 -> {
        (receiver as JarnStageActivity).launchDeck2((p1 as Number).toInt())
        Unit
      }
      // Kinds 27 and 28 make the identical call on a MainActivity receiver.
      27 -> {
        MainActivity.openFolderForGame(
            receiver as MainActivity,
            (p1 as GameInfo),
        )
        Unit
      }
      28 -> {
        MainActivity.openFolderForGame(
            receiver as MainActivity,
            (p1 as GameInfo),
        )
        Unit
      }
      else -> {
        // Any kind outside 0 to 28, negative ones included, arrives here and needs a
        // FrontEndActivity receiver.
        FrontEndActivity.openGameFolder(
            receiver as FrontEndActivity,
            (p1 as GameInfo),
        )
        Unit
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
