package app.options

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.m_2
import app.actions.PlaybackController
import app.audio.AudioGateStore
import app.audio.JarnMusicSettings as MusicSettings
import app.canvas.CanvasRomPick
import app.canvas.JarnCanvasRom
import app.canvas.JarnCanvasSnapshot
import app.canvas.LastPlayedItem
import app.canvas.PageLoader
import app.colors.ColorConfig
import app.colors.ColorEntryUpdate
import app.colors.ColorPreferenceStore
import app.launcher.FrontendUtils
import app.launcher.SettingsLoader
import app.launcher.model.CanvasItem
import app.launcher2.GameImageType
import app.layout.ChipState
import app.layout.ReadResult
import app.prefs.SystemCustomization
import app.shell.NoticePoster
import app.systems2.AddChoose
import app.systems2.AddNoGamesPage
import app.systems2.ChoiceState
import app.systems2.EditorPage
import app.systems2.EditorSection
import app.library5.LibrarySystem
import app.systems2.SystemsNav
import app.ui.DisposeDispatcher
import brian.home.R
import kotlin.enums.EnumEntries
import kotlin.random.Random

/**
 * Generic callback; the kind selects the behaviour.
 */
class ActionCallback(
    val kind: Int,
    var first: Any?,
    var second: Any?,
) : (Any?) -> Any? {
    /**
     * Leaves first and second null; only kinds that accept null captures work without setting them.
     */
    constructor(kind: Int) : this(kind, null, null)

    /**
     * Each kind casts first, second and p1 to fixed types; a mismatched pairing throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            3 -> {
                val loader = first as SettingsLoader
                val key = second as String
                val customization = p1 as SystemCustomization
                FrontendUtils.putLayoutOverride(loader, key, customization)
            }
            4 -> {
                val onToggle = first as (String, Boolean) -> Unit
                // p1 is the current checked state; the callback receives its inverse.
                onToggle(second as String, !(p1 as Boolean))
            }
            5 -> {
                val controller = first as PlaybackController
                val onPack = second as (String) -> Unit
                val uri = p1 as Uri
                val uriString = uri.toString()
                // takePersistableUriPermission can throw; the parent URI is saved only when the
                // grant succeeds.
                val granted = runCatching {
                    controller.context.contentResolver.takePersistableUriPermission(
                        Uri.parse(uriString),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                    )
                }
                if (granted.isSuccess) {
                    val editor = controller.getPreferences().edit()
                    editor.putString("landatro_pack_parent_uri", uriString)
                    editor.apply()
                }
                // The pack URI is queried even if the grant failed; a null result shows the
                // failure notice.
                val packUri = controller.getPackUri()
                if (packUri != null) onPack(packUri)
                else NoticePoster.show(R.string.calvivio_audio_pack_failed)
            }
            7 -> {
                val controller = first as PlaybackController
                val enabledState = second as MutableState<Boolean>
                // p1 is the current value, so the stored setting is its inverse.
                val enabled = !(p1 as Boolean)
                enabledState.value = enabled
                controller.settings.get().setEnabled(enabled)
                AudioGateStore.releaseIfIdle()
            }
            8 -> {
                val settings = first as MusicSettings
                val controller = second as PlaybackController
                val volume = p1 as Float
                // Read before setVolume, so the gate is released only when the previous volume was
                // 0.
                val wasMuted = settings.volume == 0f
                controller.settings.get().setVolume(volume)
                if (wasMuted) AudioGateStore.releaseIfIdle()
            }
            9 -> {
                val choice = first as ChoiceState
                val nav = second as MutableState<SystemsNav>
                val systemId = p1 as String
                val current = nav.value
                // Throws if the current choice is not AddChoose.
                val treeUri = (choice as AddChoose).treeUri
                nav.value = current.copy(page = AddNoGamesPage(treeUri, systemId))
            }
            10 -> {
                val store = first as ColorPreferenceStore
                val key = second as String
                val config = p1 as ColorConfig?
                store.update(ColorEntryUpdate(0).apply {
                    this.key = key
                    this.config = config
                })
            }
            11 -> {
                val onSelect = first as (Any?) -> Unit
                val entries = second as EnumEntries<*>
                // p1 indexes the enum entries; an out-of-range index throws.
                onSelect(entries[p1 as Int])
            }
            12 -> {
                val onOpen = first as (EditorPage) -> Unit
                val system = second as LibrarySystem
                val section = p1 as EditorSection
                onOpen(EditorPage(system.id, section))
            }
            14 -> {
                val chips = first as ChipState
                val result = second as ReadResult
                val text = p1 as String
                return chips.store.save(result.source, result.systems, result.model.label.copy(text = text))
            }
            15 -> {
                val onFocus = first as (GameImageType) -> Unit
                val type = second as GameImageType
                val state = p1 as FocusState
                // hasFocus is also true when a child holds focus, unlike isFocused.
                if (state.hasFocus) onFocus(type)
            }
            21 -> {
                val row = first as CanvasRomPick
                val onDismiss = second as () -> Unit
                row.onClose()
                onDismiss()
            }
            23 -> {
                val keys = first as Set<*>
                val fallback = second as String
                val rom = (p1 as LastPlayedItem).rom
                // Ids present in keys get the fallback text instead of the rom title.
                return if (!keys.contains(rom.id)) rom.title else fallback
            }
            24 -> {
                val snapshot = first as JarnCanvasSnapshot
                val onRom = second as (JarnCanvasRom) -> Unit
                val item = p1 as CanvasItem
                val rom = snapshot.roms.take(item.roms()).randomOrNull(Random) as JarnCanvasRom?
                if (rom != null) onRom(rom)
            }
            28 -> {
                val owner = first as LifecycleOwner
                val loader = second as PageLoader
                // The observer is registered on the owner's lifecycle here; the returned
                // dispatcher keeps the owner, observer and loader.
                val observer = m_2(5).apply { c = loader }
                owner.lifecycle.addObserver(observer)
                return DisposeDispatcher(1).apply {
                    this.owner = owner
                    this.observer = observer
                    this.loader = loader
                }
            }
            else -> throw IllegalArgumentException("ActionCallback has no kind $kind")
        }
        // Branches without their own return yield Unit.
        return Unit
    }
}
