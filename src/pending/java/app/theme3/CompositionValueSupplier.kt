/*
 * Acts as a no-argument function whose result is chosen by the integer kind fixed at construction.
 * Depending on kind, it returns a serializer, a new controller wired to its own coroutine scope
 * and Compose state, a fixed default, or a constant. Other kinds perform a side effect on shared
 * stores, such as the feature-flag store, the now-playing session or the remote service, and
 * return Unit. Two kinds always throw. Nothing is cached, so every call re-runs its branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme3

import android.os.RemoteException
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.canvas.CanvasStateHolder2
import app.canvas.PageLoader
import app.datahost.UpdateController
import app.filecache.ChoiceRegistry
import app.filecache.ThemeUiState
import app.launcher.model.Orientation
import app.cysalin.TransitionSpec
import app.launcher2.ArtKind
import app.launcher2.GameImageType
import app.layout2.App
import app.layout2.AppSerializer
import app.layout2.Folder
import app.layout2.FolderSerializer
import app.layout2.LayoutItem
import app.layout2.Rom
import app.layout2.RomSerializer
import app.layout2.RssLauncher
import app.layout2.RssSerializer
import app.layout2.Widget
import app.layout2.WidgetSerializer
import app.shell.NoticePoster
import app.theme.ViewModelStoreHelper
import app.ui.DispatchAdapter
import app.ui2.FocusRequesterFactory
import binder.RemoteService
import deck.NowPlayingStore
import flags.FeatureFlags
import brian.home.R
import app.glyph.GameCommand
import kotlin.reflect.KClass
import service.RemoteServiceHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

@Suppress("UNUSED_EXPRESSION")
class CompositionValueSupplier(val kind: Int) : () -> Any? {

    /**
     * The when is evaluated anew on each call, so the branches that construct objects hand back a
     * distinct instance every time.
     */
    override fun invoke(): Any? = when (kind) {
        4 -> ThemePathResolver.EMPTY
        21 -> {
            val elementSerializer = LayoutItem.serializer()
            ListSerializer(elementSerializer)
        }
        // The property is read and its value discarded; the branch always yields false.
        3 -> {
            ThemeStackLayout.LocalThemeStack
            false
        }
        5 -> GameCommand.serializer()
        // The enum serializer is given the enum's values under the serial name written here rather
        // than the Kotlin class name.
        6 -> {
            val values = GameCommand.values()
            EnumSerializer("org.sample.home.ui.components.konfetti.KonfettiTrigger", values)
        }
        // The controller gets a scope built from a new SupervisorJob combined with Main.immediate,
        // plus a null state, before it is returned.
        7 -> {
            val job = SupervisorJob()
            Dispatchers.Default
            val context = ViewModelStoreHelper.combine(job, Dispatchers.Main.immediate)
            val coroutineScope = CoroutineScope(context)
            UpdateController()
                .apply {
                    scope = coroutineScope
                    state = mutableStateOf(null)
                }
        }
        // The store is marked dirty, its current value is read, advanced with next() and written
        // back, and only then attached. The cast throws ClassCastException if the adapter is not a
        // DispatchAdapter. Kinds 14 and 15 run the same steps.
        22 -> {
            val store = FeatureFlags.store
            store.dirty = true
            val current = store.read()
            store.write(current.next())
            FocusRequesterFactory.attach(store, store.adapter as DispatchAdapter)
            Unit
        }
        9 -> {
            ChoiceRegistry.registrations
            true
        }
        8 -> {
            ThemeUiState.busy
            Unit
        }
        10 -> {
            // With no snapshot yet, the branch returns an empty list instead of null.
            val snapshot = CanvasStateHolder2.state.snapshotState.value
            snapshot?.pages ?: emptyList<Any?>()
        }
        // Dividing nanoTime by 1,000,000 gives whole milliseconds from an arbitrary origin, for
        // example 5,000,000,000 ns gives 5000, so only differences between two readings are
        // meaningful.
        11 -> System.nanoTime() / 1000000L
        12 -> {
            NoticePoster.postNotice(R.string.calvivio_canvas_notice_touch_moving_tile)
            Unit
        }
        // This works like the kind-7 branch, and the loader additionally starts with an empty
        // history list.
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
        // Reading this kind without an explicit provider fails immediately with this message.
        25 -> throw IllegalStateException("LocalEsdeWallpaperState not provided — wrap the composition in a CompositionLocalProvider that supplies WallpaperStateHolder.state.value")
        14 -> {
            val store = FeatureFlags.store
            store.dirty = true
            val current = store.read()
            store.write(current.next())
            FocusRequesterFactory.attach(store, store.adapter as DispatchAdapter)
            Unit
        }
        15 -> {
            val store = FeatureFlags.store
            store.dirty = true
            val current = store.read()
            store.write(current.next())
            FocusRequesterFactory.attach(store, store.adapter as DispatchAdapter)
            Unit
        }
        23 -> TransitionSpec.DEFAULT
        // The service is stopped only when it is connected and not already stopped. A
        // RemoteException is rewrapped and then swallowed by the outer catch, as is a failed cast,
        // so this branch always returns Unit.
        26 -> {
            try {
                if (RemoteServiceHolder.isConnected() && !RemoteServiceHolder.stopped) {
                    try {
                        val service = RemoteServiceHolder.service()
                        service as RemoteService
                        service.stop()
                    } catch (e: RemoteException) {
                        throw RuntimeException(e)
                    }
                }
            } catch (ignored: Exception) { }
            Unit
        }
        2 -> {
            ThemeSizeLocal.sizeLocal
            emptySet<Any?>()
        }
        // The local is read for its access only, and the branch returns null.
        0 -> {
            ThemeArtLooks.alphaLocal
            null
        }
        1 -> {
            ThemeAlphaLocal.alphaLocal
            null
        }
        // An existing session is copied with dismissed set to true. With no session, null is
        // written back, so setSession is called in both cases.
        27 -> {
            val current = NowPlayingStore.getSession()
            val sess = if (current != null) {
                current.copy(dismissed = true)
            } else {
                null
            }
            NowPlayingStore.setSession(sess)
            Unit
        }
        // This mirrors kind 27 but sets dismissed to false.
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
        // The subclass array and the serializer array are matched by index, so they must keep the
        // same length and order; for example, Rom::class at index 2 pairs with RomSerializer at
        // index 2.
        19 -> {
            val baseClass = LayoutItem::class
            val subclasses = arrayOf<KClass<*>>(App::class, Folder::class, Rom::class, RssLauncher::class, Widget::class)
            val subclassSerializers = arrayOf<KSerializer<*>>(AppSerializer, FolderSerializer, RomSerializer, RssSerializer, WidgetSerializer)
            val annotations = arrayOf<Annotation>()
            SealedClassSerializer<Any>("org.sample.home.canvas.data.LegacyCanvasItemV1", baseClass, subclasses, subclassSerializers, annotations)
        }
        20 -> Orientation.serializer()
        24 -> throw IllegalStateException("No ESDEImageLoader provided. Make sure to provide it in the composition hierarchy.")
        else -> mutableStateOf<Any?>(null)
    }
}
