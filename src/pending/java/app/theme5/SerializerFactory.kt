/*
 * Acts as a `Function0` whose `invoke` branches on the `kind` fixed at construction and returns a
 * different value for each kind. Depending on the kind, it returns a kotlinx serializer (lists,
 * enums, string-keyed maps, or the sealed `CanvasItem` hierarchy), a feature-flag boolean, a
 * reflected SQLite method, or a constant. Other kinds mutate `ThemeEditorState` and return `Unit`.
 * Nothing is cached, so each call rebuilds or re-reads its value. The file-level suppressions and
 * opt-in exist because `SealedClassSerializer` and the internal `EnumSerializer` are constructed
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.theme5

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import app.launcher.model.AppItem
import app.launcher.model.CanvasItem
import canvas.CanvasScrollOrientation
import app.launcher.model.EsdeArtItem
import canvas.EsdeArtType
import canvas.EsdeContentScale
import app.launcher.model.FolderItem
import app.launcher.model.LastPlayedItem
import app.launcher.model.PhotoItem
import app.launcher.model.RomItem
import app.launcher.model.RssLauncherItem
import app.launcher.model.RssMusicItem
import canvas.ValueSerializer
import app.launcher.model.WidgetItem
import database.ReflectionCache
import editor.picked
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EnumSerializer
import launcher.GameArtKind
import app.launcher2.GameImageType
import settings.FeatureFlags
import app.themeeditor.ThemeEditorState
import java.lang.reflect.Method

/** Produces serializers, reflection handles and default values, selected by [kind]. */
class SerializerFactory(val kind: Int) : Function0<Any?> {
    /**
     * The static type is `Any?`, so callers must cast the result to what their kind yields. Any
     * kind outside 0–28, negative ones included, reaches the final `else` branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ListSerializer(String.serializer())
            1 -> GameArtKind.serializer()
            2 -> GameMode.serializer()
            3 -> ListSerializer(String.serializer())
            4 -> ArtKind.serializer()
            5 -> DateField.serializer()
            6 -> ThemeProvider.serializer()
            7 -> CanvasItem.serializer()
            8 -> {
                // The flags snapshot is read on each call. The result is true only when both
                // `enabled` and `available` are set.
                val flags = FeatureFlags.instance.current()
                flags.enabled && flags.available
            }
            // This kind never returns a value. Every call throws.
            9 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            // Hidden SQLiteDatabase API; null when it cannot be reached.
            10 -> try {
                // `getDeclaredMethod` can locate a non-public method, and `isAccessible = true`
                // lets it be invoked later. A missing method or denied access is caught below and
                // turned into null.
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").also {
                    it.isAccessible = true
                }
            } catch (e: Throwable) {
                null
            }
            11 -> try {
                // Forcing the `Lazy` may run its initializer. A failed cast lands in the catch,
                // and a null `Method` short-circuits the safe calls, so both give null. The lookup
                // is made on the method's return type, using the four listed parameter types in
                // order.
                val threadSessionMethod = (ReflectionCache.threadSessionMethod as Lazy<*>).value as Method?
                threadSessionMethod?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.java,
                    SQLiteTransactionListener::class.java,
                    Int::class.java,
                    CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                null
            }
            12 -> null
            13 -> 0.75f
            // The subclass array and the serializer array are paired by index, so both must list
            // the same nine types in the same order. The trailing empty array supplies no class
            // annotations.
            14 -> SealedClassSerializer(
                "org.example.home.canvas.model.CanvasItem",
                CanvasItem::class,
                arrayOf(
                    AppItem::class,
                    EsdeArtItem::class,
                    FolderItem::class,
                    LastPlayedItem::class,
                    PhotoItem::class,
                    RomItem::class,
                    RssLauncherItem::class,
                    RssMusicItem::class,
                    WidgetItem::class
                ),
                arrayOf(
                    AppItem.serializer(),
                    EsdeArtItem.serializer(),
                    FolderItem.serializer(),
                    LastPlayedItem.serializer(),
                    PhotoItem.serializer(),
                    RomItem.serializer(),
                    RssLauncherItem.serializer(),
                    RssMusicItem.serializer(),
                    WidgetItem.serializer()
                ),
                emptyArray()
            )
            15 -> GameImageType.serializer()
            16 -> EsdeContentScale.serializer()
            17 -> EsdeArtType.serializer()
            18 -> EsdeContentScale.serializer()
            19 -> EsdeContentScale.serializer()
            20 -> EsdeContentScale.serializer()
            21 -> CanvasScrollOrientation.serializer()
            22 -> ListSerializer(CanvasItem.serializer())
            23 -> MapSerializer(String.serializer(), ValueSerializer)
            24 -> MapSerializer(String.serializer(), ValueSerializer)
            // The enum's `values()` order fixes the index each constant is encoded with.
            25 -> EnumSerializer(
                "org.example.home.canvas.model.CanvasScrollOrientation",
                CanvasScrollOrientation.values()
            )
            26 -> EnumSerializer(
                "org.example.home.canvas.model.EsdeArtType",
                EsdeArtType.values()
            )
            27 -> EnumSerializer(
                "org.example.home.canvas.model.EsdeContentScale",
                EsdeContentScale.values()
            )
            28 -> {
                // Only `revision` changes in the copy. For example, revision 4 becomes 5.
                ThemeEditorState.applyEdit { current: ThemeSpec2 -> current.copy(revision = current.revision + 1) }
                Unit
            }
            else -> {
                // A null current state is written back as null without calling `picked`.
                val current = ThemeEditorState.getCurrent()
                ThemeEditorState.setCurrent(current?.let { picked(it, 1, 0) })
                Unit
            }
        }
    }
}
