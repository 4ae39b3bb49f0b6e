/*
 * Builds values on demand, chosen by an integer kind: a Compose state holding a section name, a
 * one-off store reload and sync setup, a host access, and kotlinx serializers for theme enums,
 * maps and lists. Each instance is a zero-argument function, so invoke() can serve as a factory
 * and runs again on every call. Several enum serializers come from the library's marked-enum
 * factory, which renames each constant by position from a string array; the file-level suppression
 * lets this file reference that factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.faq

import androidx.compose.runtime.mutableStateOf
import app.core.StoreOwner
import app.state.StateStores
import app.sync.StoreSync
import app.theme5.ArtFit
import app.theme5.ArtKind
import app.theme5.ArtSpec
import app.theme5.Alignment2
import app.theme5.Corner
import app.theme5.DateField
import app.theme5.DateFormat2
import app.theme5.EditorColorRole
import app.theme5.GameMode
import app.theme5.LazyRegistryThree
import app.theme5.Orientation
import app.theme5.ThemeEdge
import app.theme5.ThemeElement
import app.theme5.ThemeSystemArtSerializer
import app.ui.LocalHost
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer

class LazyValueFactory(
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Nothing is cached, so each call builds a new object, and kind 1 repeats its reload and
     * attach every time. Unknown kinds fall through to the EditorColorRole serializer, which kinds
     * 19 and 22 also return.
     */
    override fun invoke(): Any? = when (kind) {
        // The state starts at the name of the first Section entry; first() throws if Section has
        // no entries.
        0                    -> mutableStateOf(Section.entries.first().name)
        1                    -> {
            // Marks the main store modified, then reloads it from an export of its own snapshot
            // before attaching sync. The owner cast throws if the owner is not a StoreOwner, and
            // the caller gets Unit, not the store.
            val store = StateStores.main
            store.modified = true
            store.load(store.snapshot().export())
            StoreSync.attach(store, store.owner as StoreOwner)
            Unit
        }
        2                    -> {
            // LocalHost is only accessed here, with no value kept; the caller gets null.
            LocalHost
            null
        }
        // The name array and the null array have the same length here (nine), as in every createMarkedEnumSerializer
        // call below; keep them equal when editing.
        3                    -> createMarkedEnumSerializer("jr.brian.core.model.theme.GameTextField",  GameMode.values(),           arrayOf("title", "system", "description", "developer", "publisher", "genre", "players", "playCount", "playtime"), arrayOfNulls(9))
        4                    -> MapSerializer(String.serializer(), ThemeSystemArtSerializer)
        // Names map to constants by position, so ArtKind's first constant is written as "art" and
        // its third as "background"; reordering the enum changes the names written.
        5                    -> createMarkedEnumSerializer("jr.brian.core.model.theme.SystemArtKind",  ArtKind.values(),       arrayOf("art", "logo", "background"), arrayOfNulls(3))
        6                    -> createMarkedEnumSerializer("jr.brian.core.model.theme.SystemTextField",LazyRegistryThree.values(), arrayOf("title", "gameCount", "gameCountNumber", "favoriteCount", "playtime"), arrayOfNulls(5))
        7                    -> createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeAlign",     Alignment2.values(),        arrayOf("start", "center", "end"), arrayOfNulls(3))
        8                    -> createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeAxis",      Orientation.values(),       arrayOf("horizontal", "vertical"), arrayOfNulls(2))
        9                    -> createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeColorRole", EditorColorRole.values(),  arrayOf("bg", "surface", "raised", "line", "textHigh", "textMid", "textLow", "accent", "danger", "success"), arrayOfNulls(10))
        10                   -> createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeCorner",    Corner.values(),            arrayOf("none", "sm", "md", "lg", "xl"), arrayOfNulls(5))
        11                   -> createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeDateField",  DateField.values(),             arrayOf("releaseDate", "lastPlayed"), arrayOfNulls(2))
        12                   -> createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeDateFormat", DateFormat2.values(),          arrayOf("year", "short", "relative"), arrayOfNulls(3))
        13                   -> createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeEdge",      ThemeEdge.values(),      arrayOf("top", "bottom", "start", "end"), arrayOfNulls(4))
        // This is ThemeEdge's own serializer, separate from the renaming one that kind 13 builds
        // for the same enum.
        14                   -> ThemeEdge.serializer()
        15                   -> createMarkedEnumSerializer("jr.brian.core.model.theme.ThemeFit",       ArtFit.values(),             arrayOf("fit", "crop", "fill"), arrayOfNulls(3))
        16                   -> DateField.serializer()
        17                   -> DateFormat2.serializer()
        18                   -> ThemeElement.serializer()
        19                   -> EditorColorRole.serializer()
        20                   -> Alignment2.serializer()
        // Same result as kind 20; kinds 23 and 26 likewise both return the Corner serializer.
        21                   -> Alignment2.serializer()
        22                   -> EditorColorRole.serializer()
        23                   -> Corner.serializer()
        24                   -> ArtSpec.serializer()
        25                   -> ArtFit.serializer()
        26                   -> Corner.serializer()
        // Each list element goes through the same ArtSpec serializer that kind 24 returns.
        27                   -> ListSerializer(ArtSpec.serializer())
        28                   -> MapSerializer(String.serializer(), String.serializer())
        else                 -> EditorColorRole.serializer()
    }
}
