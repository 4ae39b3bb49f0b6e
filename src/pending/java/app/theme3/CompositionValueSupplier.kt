@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme3

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.canvas.PageLoader
import app.datahost.UpdateController
import app.filecache.ChoiceRegistry
import app.filecache.ThemeUiState
import app.launcher.model.Orientation
import app.cysalin.TransitionSpec
import app.launcher2.ArtKind
import app.launcher2.GameImageType
import app.layout2.LayoutItem
import app.shell.NoticePoster
import app.theme.ViewModelStoreHelper
import app.ui.DispatchAdapter
import app.ui2.FocusRequesterFactory
import deck.NowPlayingStore
import flags.FeatureFlags
import brian.home.R
import app.glyph.GameCommand
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

/**
 * Several branches read a property and discard it, returning a constant; the suppression silences
 * the unused-expression warnings those reads raise.
 */
@Suppress("UNUSED_EXPRESSION")
class CompositionValueSupplier(val kind: Int) : () -> Any? {

    /**
     * Each kind maps to the value its composition local falls back to when none is provided.
     * Unknown kinds never throw and yield a fresh null state holder.
     */
    override fun invoke(): Any? = when (kind) {
        4 -> ThemePathResolver.EMPTY
        21 -> {
            val elementSerializer = LayoutItem.serializer()
            ListSerializer(elementSerializer)
        }
        5 -> GameCommand.serializer()
        6 -> {
            val values = GameCommand.values()
            EnumSerializer("org.sample.home.ui.components.konfetti.KonfettiTrigger", values)
        }
        7 -> {
            val job = SupervisorJob()
            Dispatchers.Default
            val context = ViewModelStoreHelper.combine(job, Dispatchers.Main.immediate)
            val coroutineScope = CoroutineScope(context)
            // A fresh controller with its own coroutine scope is built on every call, so callers
            // do not share state.
            UpdateController()
                .apply {
                    scope = coroutineScope
                    state = mutableStateOf(null)
                }
        }
        9 -> {
            ChoiceRegistry.registrations
            true
        }
        8 -> {
            ThemeUiState.busy
            Unit
        }
        // Monotonic milliseconds, not wall-clock time; for example, 2_500_000_000 ns becomes 2500.
        // Only differences between readings are meaningful.
        11 -> System.nanoTime() / 1000000L
        12 -> {
            NoticePoster.postNotice(R.string.calvivio_canvas_notice_touch_moving_tile)
            Unit
        }
        13 -> {
            val job = SupervisorJob()
            Dispatchers.Default
            val context = ViewModelStoreHelper.combine(job, Dispatchers.Main.immediate)
            val coroutineScope = CoroutineScope(context)
            PageLoader()
                .apply {
                    scope = coroutineScope
                    pageState = mutableStateOf(null)
                    history = mutableStateListOf()
                }
        }
        // Kinds 24 and 25 have no usable default, so reading them without a provider fails fast
        // instead of returning a placeholder.
        25 -> throw IllegalStateException("LocalEsdeWallpaperState not provided — wrap the composition in a CompositionLocalProvider that supplies WallpaperStateHolder.state.value")
        15 -> {
            val store = FeatureFlags.store
            store.dirty = true
            val current = store.read()
            store.write(current.next())
            FocusRequesterFactory.attach(store, store.adapter as DispatchAdapter)
            Unit
        }
        23 -> TransitionSpec.DEFAULT
        2 -> {
            ThemeSizeLocal.sizeLocal
            emptySet<Any?>()
        }
        0 -> {
            ThemeArtLooks.alphaLocal
            null
        }
        1 -> {
            ThemeAlphaLocal.alphaLocal
            null
        }
        27 -> {
            // A missing session stays null and is still written back. Only an existing session has
            // its dismissed flag changed; kind 28 clears that flag again.
            val current = NowPlayingStore.getSession()
            val sess = if (current != null) {
                current.copy(dismissed = true)
            } else {
                null
            }
            NowPlayingStore.setSession(sess)
            Unit
        }
        28 -> {
            val current = NowPlayingStore.getSession()
            val sess = if (current != null) {
                current.copy(dismissed = false)
            } else {
                null
            }
            NowPlayingStore.setSession(sess)
            Unit
        }
        16 -> {
            val elementSerializer = Int.serializer()
            ListSerializer(elementSerializer)
        }
        17 -> {
            val values = GameImageType.values()
            EnumSerializer("org.sample.core.model.GameImageType", values)
        }
        18 -> {
            val values = ArtKind.values()
            EnumSerializer("org.sample.core.model.MediaKind", values)
        }
        20 -> Orientation.serializer()
        24 -> throw IllegalStateException("No ESDEImageLoader provided. Make sure to provide it in the composition hierarchy.")
        else -> mutableStateOf<Any?>(null)
    }
}
