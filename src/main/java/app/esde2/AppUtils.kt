/*
 * Groups helpers around settings, storage paths, item placement, serialization and coroutines.
 * Subclasses of the abstract base supply SQL text and a binder, and the two write methods prepare,
 * bind and step that SQL once. The many settings setters in the companion all follow one order:
 * first replace the PrefsState held in the loader's dispatcher, then mirror the same value into
 * SharedPreferences under a fixed key, so memory and disk agree only when changes go through them.
 * Tree URIs are turned into file paths by uriToFilePath and externalDocumentPath, and
 * groupGamesByPath uses those paths to sort sources. Placement uses rectsOverlap inside
 * isPositionFree, which findFreePosition calls for every candidate spot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.esde2

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.core.content.edit
import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.actions.SafeCall
import app.actions.UpdateChecker
import app.commandpanel.ProviderIdentity
import app.companion.rememberCompanionTabState
import app.datahost.BackupState
import app.errors.Failures
import app.calvivio.CompanionFooter
import app.calvivio.CompanionPanelHost
import app.calvivio.LayoutCompanionRegistry
import app.jingle.model.ItemRect
import app.jingle.model.MarqueePressShortcut
import app.jingle.model.ShortcutOption
import app.launcher.LocalAppSettings as LocalSettingsLoader
import app.launcher.SettingsLoader
import app.library.rememberLibraryPrefs
import app.library2.SourceEntity
import app.library5.LabeledContent
import app.library5.LibraryNowPanel
import app.library5.Marker4
import app.library5.VideoPreviewSettings
import app.prefs.SystemFolderMapping
import app.systems.SystemCatalog
import app.feed.dialogContainerColor
import java.io.File
import java.security.MessageDigest
import brian.home.BaseApplication
import brian.home.BrirevanApplication
import brian.home.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.floor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import okhttp3.Protocol
import org.json.JSONArray
import org.json.JSONObject
import app.prefs.PrefsState

/**
 * Subclasses provide the SQL text through getTypeName and bind one item's values through
 * writeValue; both write methods depend on that pair.
 */
abstract class AppUtils {
    /**
     * The result is passed straight to SQLiteConnection.prepare, so it must be a complete SQL
     * statement.
     */
    abstract fun getTypeName(): String

    /**
     * Receives a freshly prepared statement before it is stepped, and must bind every parameter
     * that the statement text expects.
     */
    abstract fun writeValue(db: SQLiteStatement, value: Any?)

    /**
     * A null item is ignored without touching the connection. use closes the statement even if
     * binding or stepping throws, and step runs once only, so any rows the SQL returns are never
     * read.
     */
    fun writeObject(db: SQLiteConnection, item: Any?) {
        if (item == null) return
        db.prepare(getTypeName()).use { stmt ->
            writeValue(stmt, item)
            stmt.step()
        }
    }

    /**
     * Follows the same flow as writeObject, but returns the connection's last inserted row id, or
     * -1 for a null item. The id is read on the same connection after the statement closes, so it
     * belongs to this insert only if nothing else inserted on that connection in between.
     */
    fun writeObjectAndMeasure(db: SQLiteConnection, item: Any?): Long {
        if (item == null) return -1L
        db.prepare(getTypeName()).use { stmt ->
            writeValue(stmt, item)
            stmt.step()
        }
        return getLastInsertedRowId(db)
    }

    companion object {
        @JvmField
        var enabled: Boolean = false

        const val DEFAULT_FLAGS = 0

        /**
         * Tests whether a size-by-size square at (x, y) lies fully inside the canvas inset by
         * margin on every side and keeps an 8-unit gap from every other item. Items with the given
         * id are skipped, so an item being moved never blocks itself.
         */
        fun isPositionFree(
            margin: Float,
            size: Float,
            width: Float,
            height: Float,
            x: Float,
            y: Float,
            id: String,
            items: List<ItemRect>
        ): Boolean {
            // Edge test example: with width 100, margin 10 and size 20, x may run from 10 to 70; x
            // = 71 fails because 71 + 20 = 91 exceeds 90.
            if (!(x < margin) && !(x + size > width - margin) && !(y < margin) && !(y + size > height - margin)) {
                for (item in items) {
                    if (item.id != id) {
                        // Each item rect is grown by 8 on every side, so its width and height grow
                        // by 16 in total.
                        val padding = 8f * 2
                        if (rectsOverlap(x, y, size, size, item.x - 8f, item.y - 8f, item.width + padding, item.height + padding)) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        /**
         * Looks up the subtype serializer for a decoded class discriminator.
         * throwSubtypeNotRegistered never returns, so the result is either a non-null strategy or
         * an exception. A null id is passed unchanged to both the lookup and the error.
         */
        @OptIn(InternalSerializationApi::class)
        fun <T : Any> resolveOrFail(
            serializer: AbstractPolymorphicSerializer<T>,
            decoder: CompositeDecoder,
            id: String?
        ): DeserializationStrategy<T> {
            return serializer.findPolymorphicSerializerOrNull(decoder, id)
                ?: throwSubtypeNotRegistered(id, serializer.baseClass)
        }

        /**
         * This is the encoding counterpart: it finds the serializer for the runtime class of
         * value. The error names the subclass by its simple name and falls back to the KClass
         * string for classes without one, such as anonymous objects.
         */
        @OptIn(InternalSerializationApi::class)
        fun <T : Any> resolveOrFailFor(
            serializer: AbstractPolymorphicSerializer<T>,
            encoder: Encoder,
            value: T
        ): SerializationStrategy<T> {
            val strategy = serializer.findPolymorphicSerializerOrNull(encoder, value)
            if (strategy == null) {
                val subClass = value::class
                val baseClass = serializer.baseClass
                val simpleName = subClass.simpleName
                // This call throws, which is why strategy is smart-cast to non-null at the return
                // below.
                throwSubtypeNotRegistered(simpleName ?: subClass.toString(), baseClass)
            }
            return strategy
        }

        /**
         * Returns the last path name of a plain path or a tree URI. Content URIs are first mapped
         * to file paths, and a content URI that can't be mapped falls back to the raw string.
         * Example: "/storage/emulated/0/Roms/" gives "Roms", and a string with no slash is
         * returned whole.
         */
        fun lastPathSegment(url: String): String {
            val trimmed = (uriToFilePath(url) ?: url).trimEnd('/')
            return trimmed.substringAfterLast('/', trimmed)
        }

        /**
         * Maps textual protocol identifiers to OkHttp's Protocol enum by exact, case-sensitive
         * match.
         */
        fun parseProtocol(protocol: String): Protocol? =
            when (protocol) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> {
                    // Unknown names are passed to Failures.unexpected; if that call returns, the
                    // result is null.
                    Failures.unexpected("Unexpected protocol: $protocol")
                    null
                }
            }

        /**
         * The saf_tree_uris preference holds one JSON object that maps system names to tree URI
         * strings, as written by putSafTreeUri. A missing preference, a missing key and unparsable
         * JSON all give null.
         */
        @JvmStatic
        fun getSafTreeUri(loader: SettingsLoader, systemName: String): String? {
            val json = loader.preferences.getString("saf_tree_uris", null) ?: return null
            return try {
                // The key must match systemName exactly, unlike the case-insensitive lookup in
                // findSystemFolderMapping.
                JSONObject(json).optString(systemName, null)
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Performs a case-insensitive lookup in the current settings value and returns only the
         * first match, so later mappings for the same system are ignored here.
         */
        fun findSystemFolderMapping(loader: SettingsLoader, systemName: String): SystemFolderMapping? =
            loader.settings.value.systemFolderMappings.firstOrNull { it.systemName.equals(systemName, ignoreCase = true) }

        /**
         * Collects the string form of every persisted URI grant that includes read access, as a
         * set suited to membership tests like the knownTreeUris argument of groupGamesByPath.
         */
        fun getPersistedReadUris(context: Context): HashSet<String> =
            context.contentResolver.persistedUriPermissions
                .filter { it.isReadPermission }
                .mapTo(HashSet()) { it.uri.toString() }

        /**
         * Wraps the continuation with its context's ContinuationInterceptor, so that resuming it
         * runs where that interceptor sends it, for example on a dispatcher's thread.
         */
        fun <T> unwrapIntercepted(continuation: Continuation<T>): Continuation<T> =
            continuation.intercepted()

        /**
         * Returns null when the application is not a BaseApplication. A provider that is not a
         * BrirevanApplication makes the cast throw.
         */
        @JvmStatic
        fun buildProviderHolder(context: Context): BackupState? {
            val provider = context.applicationContext as? BaseApplication ?: return null
            val application = provider as BrirevanApplication
            val backupManager: SafeCall = application.jarnBackupProvider.get()
            val updateChecker: UpdateChecker = application.jarnUpdatesProvider.get()
            return BackupState().apply { backup = backupManager; settings = updateChecker }
        }

        /**
         * The added slash keeps sibling prefixes out: "/a/b/c" counts as inside "/a/b", but
         * "/a/bc" does not. path must have no trailing slash; the paths from uriToFilePath and
         * externalDocumentPath meet this.
         */
        fun isSameOrChildPath(path: String, otherPath: String): Boolean {
            if (otherPath == path) return true
            return otherPath.startsWith("$path/")
        }

        /**
         * The comparison is case-sensitive, so only the exact upper-case names GET and HEAD are
         * treated as having no body.
         */
        fun methodAllowsBody(method: String): Boolean = method != "GET" && method != "HEAD"

        /**
         * Keeps the requester across recompositions and requests focus once, when the composable
         * first enters composition. The returned requester must be attached to a focusable
         * modifier in the same composition, or requestFocus throws.
         */
        @Composable
        fun rememberAutoFocus(): FocusRequester {
            val requester = remember { FocusRequester() }
            LaunchedEffect(Unit) {
                requester.requestFocus()
            }
            return requester
        }

        @Composable
        fun rememberConditionalFocus(condition: Boolean): FocusRequester {
            val requester = remember { FocusRequester() }
            // Focus is requested each time condition becomes true. Becoming false does not clear
            // focus.
            LaunchedEffect(condition) {
                if (condition) requester.requestFocus()
            }
            return requester
        }

        /**
         * The map is snapshot state, so adding or removing entries recomposes its readers. Entries
         * survive recomposition until they are removed.
         */
        @Composable
        fun <K> rememberFocusRequesterMap(): SnapshotStateMap<K, FocusRequester> =
            remember { mutableStateMapOf<K, FocusRequester>() }

        /**
         * Updates the in-memory list, then persists it. An empty result deletes the roms_paths key
         * instead of storing "[]". The dispatcher value is cast to PrefsState, so any other value
         * type throws ClassCastException, which holds for every setter here.
         */
        fun removeRomPath(loader: SettingsLoader, path: String) {
            val dispatcher = loader.dispatcher
            val updated = (dispatcher.value as PrefsState).romsPaths - path
            dispatcher.value = (dispatcher.value as PrefsState).copy(romsPaths = updated)
            if (updated.isEmpty()) {
                loader.preferences.edit { remove("roms_paths") }
            } else {
                loader.preferences.edit { putString("roms_paths", JSONArray(updated).toString()) }
            }
        }

        /**
         * An entry matches when its system name is equal ignoring case and its tree URI is exactly
         * equal, and every such entry is dropped. If nothing matched, neither the state nor the
         * preferences are touched.
         */
        fun removeSystemFolderMapping(loader: SettingsLoader, mapping: SystemFolderMapping) {
            val current = (loader.dispatcher.value as PrefsState).systemFolderMappings
            val updated = current.filterNot {
                it.systemName.equals(mapping.systemName, ignoreCase = true) && it.treeUri == mapping.treeUri
            }
            if (updated.size == current.size) return
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(systemFolderMappings = updated)
            if (updated.isEmpty()) {
                loader.preferences.edit { remove("system_folder_mappings") }
            } else {
                // The list is stored as JSON through the loader's serializer, in the same format
                // that addSystemFolderMapping writes.
                loader.preferences.edit {
                    putString(
                        "system_folder_mappings",
                        loader.json.encodeToString(ListSerializer(SystemFolderMapping.serializer()), updated)
                    )
                }
            }
        }

        /**
         * Sets the slots of the half-open range from fromIndex until toIndex to null. An empty or
         * inverted range does nothing, and indices outside the array throw.
         */
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        /**
         * Applies the same pattern as the other path setters below: the state is updated first,
         * then the key is written. A null path removes the key instead of storing null, so a read
         * with a null default gives null again.
         */
        @JvmStatic
        fun setCustomMediaPath(loader: SettingsLoader, path: String?) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(customMediaPath = path)
            if (path != null) {
                loader.preferences.edit { putString("custom_media_path", path) }
            } else {
                loader.preferences.edit { remove("custom_media_path") }
            }
        }

        fun setCustomSystemImagesPath(loader: SettingsLoader, path: String?) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(customSystemImagesPath = path)
            if (path != null) {
                loader.preferences.edit { putString("custom_system_images_path", path) }
            } else {
                loader.preferences.edit { remove("custom_system_images_path") }
            }
        }

        @JvmStatic
        fun setCustomSystemLogosPath(loader: SettingsLoader, path: String?) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(customSystemLogosPath = path)
            if (path != null) {
                loader.preferences.edit { putString("custom_system_logos_path", path) }
            } else {
                loader.preferences.edit { remove("custom_system_logos_path") }
            }
        }

        /**
         * Booleans are always written, so false is stored as a value instead of being removed.
         */
        fun setGamelistDecorationEnabled(loader: SettingsLoader, enabled: Boolean) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(gamelistDecorationEnabled = enabled)
            loader.preferences.edit { putBoolean("gamelist_decoration_enabled", enabled) }
        }

        /**
         * Shows the registered companion content inside CompanionPanelHost with the tab state
         * built from the view model, then the footer below the host. routeId.content is cast
         * without a check, so content of any other function shape fails at runtime here.
         */
        @JvmStatic
        @Composable
        fun LayoutCompanionPanel(routeId: LabeledContent, canvasViewModel: Marker4) {
            val tabState = rememberCompanionTabState(canvasViewModel)
            CompanionPanelHost(tabState) {
                @Suppress("UNCHECKED_CAST")
                (routeId.content as @Composable (Marker4) -> Unit)(tabState)
            }
            CompanionFooter()
        }

        /**
         * Both coordinates go into one copy and one edit, so state and storage receive x and y
         * together.
         */
        @JvmStatic
        fun setLogoOffset(loader: SettingsLoader, x: Float, y: Float) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(logoOffsetX = x, logoOffsetY = y)
            loader.preferences.edit {
                putFloat("logo_offset_x", x)
                putFloat("logo_offset_y", y)
            }
        }

        /**
         * Builds the shortcut options in a fixed display order with localized labels and hands
         * them to ShortcutSelectionScreen. collectAsState recomposes the screen whenever the
         * dispatcher's state changes, so the selection shown follows changes made through the two
         * setter callbacks.
         */
        @JvmStatic
        @Composable
        fun MarqueePressShortcutScreen(apps: List<Any?>, onBack: () -> Unit) {
            val settingsLoader = LocalSettingsLoader.current
            val state = settingsLoader.dispatcher.collectAsState()
            val shortcutOptions = listOf(
                ShortcutOption(MarqueePressShortcut.NONE, stringResource(R.string.shortcut_none)),
                ShortcutOption(MarqueePressShortcut.APP, stringResource(R.string.shortcut_app)),
                ShortcutOption(MarqueePressShortcut.APP_SEARCH, stringResource(R.string.shortcut_app_search)),
                ShortcutOption(MarqueePressShortcut.CONTROL_PAD, stringResource(R.string.shortcut_control_pad)),
                ShortcutOption(MarqueePressShortcut.CUSTOM_THEME, stringResource(R.string.shortcut_custom_theme)),
                ShortcutOption(MarqueePressShortcut.BELTELIO, stringResource(R.string.shortcut_beltelio)),
                ShortcutOption(MarqueePressShortcut.SETTINGS, stringResource(R.string.shortcut_settings)),
                ShortcutOption(MarqueePressShortcut.MONITOR, stringResource(R.string.shortcut_monitor)),
                ShortcutOption(MarqueePressShortcut.VOLUME_CONTROLS, stringResource(R.string.shortcut_volume_controls)),
                ShortcutOption(MarqueePressShortcut.RECENT_APPS, stringResource(R.string.shortcut_recent_apps)),
                ShortcutOption(MarqueePressShortcut.POWERED_OFF, stringResource(R.string.shortcut_powered_off))
            )
            val titleText = stringResource(R.string.marquee_press_shortcut_screen_title)
            val descriptionText = stringResource(R.string.marquee_press_shortcut_screen_description)
            // The stored shortcut key and the stored app package are both read from the collected
            // state and passed on as the current selection.
            val selectedKey = (state.value as PrefsState).marqueePressShortcut
            val selectedExtra = (state.value as PrefsState).marqueePressShortcutAppPackage
            app.ui.ShortcutSelectionScreen(
                titleText,
                descriptionText,
                selectedKey,
                selectedExtra,
                apps,
                shortcutOptions,
                { key: MarqueePressShortcut -> settingsLoader.setMarqueePressShortcut(key) },
                { pkg: String? -> settingsLoader.setMarqueePressShortcutAppPackage(pkg) },
                onBack
            )
        }

        fun setPersistOnGameLaunch(loader: SettingsLoader, persist: Boolean) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(persistOnGameLaunch = persist)
            loader.preferences.edit { putBoolean("persist_on_game_launch", persist) }
        }

        /**
         * Shows the registered layout companion only when the layoutCompanion library preference
         * is on and a route is registered, and shows LibraryNowPanel otherwise. takeIf turns a
         * disabled preference into the same null as an empty registry.
         */
        @JvmStatic
        @Composable
        fun NowTabContent(companionViewModel: Marker4, style: VideoPreviewSettings) {
            val enabled = rememberLibraryPrefs().layoutCompanion
            val routeId = LayoutCompanionRegistry.current.value.takeIf { enabled }
            if (routeId == null) {
                LibraryNowPanel(companionViewModel, style)
            } else {
                LayoutCompanionPanel(routeId, companionViewModel)
            }
        }

        fun setPowerEventsEnabled(loader: SettingsLoader, enabled: Boolean) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(powerEventsEnabled = enabled)
            loader.preferences.edit { putBoolean("power_events_enabled", enabled) }
        }

        /**
         * Reads, changes and writes back the saf_tree_uris JSON object. This setter touches only
         * the preferences, not the dispatcher state. Stored JSON that can't be parsed is replaced
         * by an empty object, which drops all earlier entries.
         */
        fun putSafTreeUri(loader: SettingsLoader, systemName: String, uri: String?) {
            val prefs = loader.preferences
            val summary = try {
                val existing = prefs.getString("saf_tree_uris", null)
                JSONObject(existing ?: "{}")
            } catch (_: Exception) {
                JSONObject()
            }
            // When uri is null, org.json's put removes the key instead of storing a value.
            summary.put(systemName, uri)
            prefs.edit { putString("saf_tree_uris", summary.toString()) }
        }

        /**
         * Shows an informational dialog with one button. Both the OK button and dismissing the
         * dialog call onDismiss, so the caller is responsible for hiding it.
         */
        @JvmStatic
        @Composable
        fun ScraperGuardDialog(onDismiss: () -> Unit) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                title = { Text(stringResource(R.string.scraper_dialog_title)) },
                text = { Text(stringResource(R.string.scraper_dialog_pcsx2_running_message)) },
                containerColor = dialogContainerColor()
            )
        }

        fun setSingleGameImagePath(loader: SettingsLoader, path: String?) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(singleGameImagePath = path)
            if (path != null) {
                loader.preferences.edit { putString("single_game_image_path", path) }
            } else {
                loader.preferences.edit { remove("single_game_image_path") }
            }
        }

        fun setSingleGameLogoPath(loader: SettingsLoader, path: String?) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(singleGameLogoPath = path)
            if (path != null) {
                loader.preferences.edit { putString("single_game_logo_path", path) }
            } else {
                loader.preferences.edit { remove("single_game_logo_path") }
            }
        }

        /**
         * Formats length elements starting at offset in the bracketed, comma-separated style of
         * collection toString, for example "[1, null, x]". An element that is the collection
         * itself prints as "(this Collection)", so a collection that contains itself does not
         * recurse forever.
         */
        fun arrayContentToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
            // The capacity assumes about three characters per element plus the two brackets; it
            // only presizes the builder and does not limit the output.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        fun setSingleSystemImagePath(loader: SettingsLoader, path: String?) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(singleSystemImagePath = path)
            if (path != null) {
                loader.preferences.edit { putString("single_system_image_path", path) }
            } else {
                loader.preferences.edit { remove("single_system_image_path") }
            }
        }

        fun setSingleSystemLogoPath(loader: SettingsLoader, path: String?) {
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(singleSystemLogoPath = path)
            if (path != null) {
                loader.preferences.edit { putString("single_system_logo_path", path) }
            } else {
                loader.preferences.edit { remove("single_system_logo_path") }
            }
        }

        /**
         * A path that is already in the list is ignored before anything is written. A new path is
         * appended at the end, and the whole list is stored as a JSON array string, the same
         * format that removeRomPath writes.
         */
        @JvmStatic
        fun addRomPath(loader: SettingsLoader, path: String) {
            val current = (loader.dispatcher.value as PrefsState).romsPaths
            if (path in current) return
            val updated = current + path
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(romsPaths = updated)
            loader.preferences.edit { putString("roms_paths", JSONArray(updated).toString()) }
        }

        /**
         * Plain paths only lose their trailing slashes, so "/" becomes an empty string. Content
         * URIs must be tree URIs from the external storage provider. A non-tree URI makes
         * getTreeDocumentId throw, which runCatching turns into null. Example: a tree URI whose
         * document id is "primary:Roms" gives "/storage/emulated/0/Roms".
         */
        fun uriToFilePath(uri: String): String? {
            if (!uri.startsWith("content://")) {
                return uri.trimEnd('/')
            }
            val parsedUri = Uri.parse(uri)
            val documentId = runCatching { DocumentsContract.getTreeDocumentId(parsedUri) }.getOrNull()
                ?: return null
            return externalDocumentPath(parsedUri.authority, documentId)
        }

        /**
         * Drops any entry with the same case-insensitive system name and identical tree URI, then
         * appends the new mapping. Re-adding a mapping therefore moves it to the end and replaces
         * its other fields. Because the list is never empty here, the key is always rewritten and
         * never removed.
         */
        fun addSystemFolderMapping(loader: SettingsLoader, mapping: SystemFolderMapping) {
            val current = (loader.dispatcher.value as PrefsState).systemFolderMappings
            val deduped = current.filterNot {
                it.systemName.equals(mapping.systemName, ignoreCase = true) && it.treeUri == mapping.treeUri
            }
            val updated = deduped + mapping
            loader.dispatcher.value = (loader.dispatcher.value as PrefsState).copy(systemFolderMappings = updated)
            loader.preferences.edit {
                putString(
                    "system_folder_mappings",
                    loader.json.encodeToString(ListSerializer(SystemFolderMapping.serializer()), updated)
                )
            }
        }

        /**
         * Maps an offset along a track of the given length to one of count equal cells and clamps
         * it to the first and last cell. Example: offset 250, length 1000 and count 4 give
         * floor(1.0) = 1; offset -5 clamps to 0, and offset 1000 clamps to 3. A count or length of
         * zero or less returns 0.
         */
        fun cellIndexAt(offset: Float, length: Float, count: Int): Int {
            if (count > 0 && !(length <= 0f)) {
                return floor(offset / length * count).toInt().coerceIn(0, count - 1)
            }
            return 0
        }

        /**
         * list() returns null when the directory can't be listed, so this adds a real listing
         * attempt on top of the flag checks, at the cost of reading every entry name.
         */
        fun isReadableDirectory(path: String): Boolean {
            val file = File(path)
            return file.isDirectory && file.canRead() && file.list() != null
        }

        /**
         * Gives the centre of a cell, the inverse of cellIndexAt. Cell 1 of 4 on length 1000 gives
         * 1.5 / 4 * 1000 = 375, and cellIndexAt maps 375 back to cell 1.
         */
        fun cellCenterOffset(cell: Float, length: Float, count: Int): Float =
            if (count <= 0) 0f else (cell + 0.5f) / count * length

        /**
         * The comparisons are strict, so rects that only share an edge do not overlap: a 10-wide
         * rect at x 0 and another at x 10 give false.
         */
        fun rectsOverlap(
            x1: Float,
            y1: Float,
            width1: Float,
            height1: Float,
            x2: Float,
            y2: Float,
            width2: Float,
            height2: Float
        ): Boolean = x1 < width2 + x2 && x1 + width1 > x2 && y1 < height2 + y2 && y1 + height1 > y2

        /**
         * Returns without effect when both values are positive. The message names both values only
         * when they differ; when they are equal, for example both 0, it names size alone.
         */
        fun checkWindowSizeStep(size: Int, step: Int) {
            if (size > 0 && step > 0) return
            Failures.invalidArgument(
                if (size != step) "Both size $size and step $step must be greater than zero."
                else "size $size must be greater than zero."
            )
        }

        /**
         * Splits sources into three lists, each in input order: accessible sources with no
         * conflict, sources that conflict with another accessible source, and the rest. A content
         * tree URI counts as accessible only if it is in knownTreeUris; any other tree URI is
         * judged by isAccessible.
         */
        fun groupGamesByPath(
            games: List<SourceEntity>,
            knownTreeUris: HashSet<String>,
            isAccessible: (String) -> Boolean
        ): SourceGroups {
            val allowedSourcesForMatching = games.filter { entry ->
                if (entry.treeUri.startsWith("content://")) {
                    entry.treeUri in knownTreeUris
                } else {
                    isAccessible(entry.treeUri)
                }
            }
            val candidateScopeUris = allowedSourcesForMatching.mapTo(HashSet()) { it.treeUri }
            // If two sources share a tree URI, associate keeps the later index, so both are
            // ordered by that one position.
            val indexByUri = games.withIndex().associate { it.value.treeUri to it.index }

            val renderableGames = ArrayList<SourceEntity>()
            val conflictingGames = ArrayList<SourceEntity>()
            val pathlessGames = ArrayList<SourceEntity>()

            for (entry in games) {
                val treeUri = entry.treeUri
                val systemId = entry.systemId
                val filePath = uriToFilePath(treeUri)

                // A source is checked only against accessible candidates with a different tree URI
                // that map to a file path, and a source with no file path never conflicts. For the
                // same folder, a source with a system id beats one without. If both or neither
                // have a system id, an inaccessible source loses, and otherwise the earlier source
                // in the list wins. For different folders, only a source with no system id
                // conflicts, and only when its folder lies inside the candidate's folder.
                val conflictExists = filePath != null && allowedSourcesForMatching.any { candidate ->
                    val otherTreeUri = candidate.treeUri
                    val otherPath = uriToFilePath(otherTreeUri)
                    when {
                        otherTreeUri == treeUri || otherPath == null -> false
                        otherPath == filePath ->
                            if ((systemId == null) != (candidate.systemId == null)) {
                                candidate.systemId != null
                            } else {
                                // Example: A and B both map to /storage/emulated/0/Roms, neither
                                // has a system id, both are accessible, and B comes first. Then A
                                // conflicts, because B's index is lower, while B does not.
                                treeUri !in candidateScopeUris ||
                                    indexByUri.getValue(otherTreeUri) < indexByUri.getValue(treeUri)
                            }
                        else -> systemId == null && isSameOrChildPath(otherPath, filePath)
                    }
                }

                when {
                    // A conflicting source is never rendered, even if it is accessible.
                    conflictExists -> conflictingGames.add(entry)
                    treeUri in candidateScopeUris -> renderableGames.add(entry)
                    else -> pathlessGames.add(entry)
                }
            }

            return SourceGroups(renderableGames, conflictingGames, pathlessGames)
        }
        /**
         * Converts a Long read as an unsigned 64-bit value to Double. The top 53 bits are shifted
         * down so they stay non-negative, scaled back by 2048, and then the low 11 bits are added.
         * Example: -1, that is 2^64 - 1, gives (2^53 - 1) * 2048 + 2047, which rounds to 2^64 as a
         * Double.
         */
        fun ulongToDouble(value: Long): Double =
            (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)

        /**
         * Unlike putSafTreeUri, a missing or unparsable preference leaves storage untouched here.
         * The object is written back even when systemName was not present.
         */
        fun removeSafTreeUri(loader: SettingsLoader, systemName: String) {
            val prefs = loader.preferences
            val json = prefs.getString("saf_tree_uris", null) ?: return
            val summary = try {
                JSONObject(json)
            } catch (_: Exception) {
                return
            }
            summary.remove(systemName)
            prefs.edit { putString("saf_tree_uris", summary.toString()) }
        }

        /**
         * Formats a Long as unsigned in the given radix. A negative value is split into a quotient
         * and a final digit: halving with ushr keeps the division unsigned, and doubling the
         * quotient can leave the remainder one base too high, which the check below corrects.
         * Example, radix 10 and -1: quotient 1844674407370955161 and remainder 5 give
         * "18446744073709551615".
         */
        fun ulongToString(radix: Int, value: Long): String {
            if (value >= 0L) {
                return value.toString(radix)
            }
            val base = radix.toLong()
            var quotient = ((value ushr 1) / base) shl 1
            var remainder = value - quotient * base
            if (remainder >= base) {
                remainder -= base
                quotient += 1L
            }
            return quotient.toString(radix) + remainder.toString(radix)
        }

        /**
         * Resolves the theme content provider by its fixed authority and returns null when none is
         * registered. If a different package serves it, the identity gets that package, no digests
         * and true as the last argument. For the expected package, it hashes each current signing
         * certificate and sets the last argument from the application flags, treating missing
         * application info as set. The Flags overloads used here exist only from API 33.
         */
        @JvmStatic
        fun queryThemeProvider(context: Context): ProviderIdentity? {
            val info = context.packageManager
                .resolveContentProvider("com.example.panel.theme", PackageManager.ComponentInfoFlags.of(0L))
                ?: return null
            if (info.packageName != "com.example.panel") {
                return ProviderIdentity(info.packageName, emptyList<String>(), true)
            }
            val packageInfo = context.packageManager
                .getPackageInfo(info.packageName, PackageManager.PackageInfoFlags.of(134217728L))
            val flags = packageInfo.applicationInfo?.flags
            val packageName = info.packageName
            val signatures = packageInfo.signingInfo?.apkContentsSigners ?: emptyArray()
            // Each certificate is hashed with SHA-256, and each byte becomes two lower-case hex
            // digits (0x0a gives "0a"), so every digest string is 64 characters long.
            val digests = signatures.map { signature ->
                MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                    .joinToString("") { "%02x".format(it) }
            }
            // 0x200000 is the application's "stopped" flag
            val stopped = flags == null || (flags and 0x200000) != 0
            return ProviderIdentity(packageName, digests, stopped)
        }

        /**
         * Matches package added, replaced, changed and removed broadcasts for one package only. It
         * uses the package scheme plus a scheme-specific part equal to the same package name that
         * queryThemeProvider checks.
         */
        @JvmStatic
        fun themeProviderPackageFilter(): IntentFilter {
            val filter = IntentFilter()
            filter.addAction("android.intent.action.PACKAGE_ADDED")
            filter.addAction("android.intent.action.PACKAGE_REPLACED")
            filter.addAction("android.intent.action.PACKAGE_CHANGED")
            filter.addAction("android.intent.action.PACKAGE_REMOVED")
            filter.addDataScheme("package")
            filter.addDataSchemeSpecificPart("com.example.panel", 0)
            return filter
        }

        /**
         * Runs the suspend block on the receiver in the caller's thread without dispatching. The
         * result is either the block's value or COROUTINE_SUSPENDED, and in the suspended case
         * completion is resumed later with the outcome.
         */
        fun <R, T> startUninterceptedOrReturn(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ): Any? = block.startCoroutineUninterceptedOrReturn(receiver, completion)

        /**
         * Creates the coroutine without starting it; calling resume(Unit) on the result runs it,
         * and completion receives the outcome. The result is not intercepted, so unwrapIntercepted
         * is needed to run it through the context's interceptor.
         */
        fun <R, T> createUnintercepted(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, completion)

        /**
         * Resolves a folder to system ids. Every listed name that findSystem knows contributes its
         * id, in first-seen order and without duplicates. Only when none of them resolve is
         * rangeName tried, and only that fallback fills the second FolderMatch field. Example: if
         * no listed name is known and rangeName is blank, the result is an empty set with null.
         */
        fun resolveGroups(
            rangeName: String,
            systemNames: List<String>,
            tiersByRange: SystemCatalog
        ): FolderMatch {
            val selectedGroups = LinkedHashSet<String>()
            for (name in systemNames) {
                val id = tiersByRange.findSystem(name)?.id
                if (id != null) {
                    selectedGroups.add(id)
                }
            }
            if (selectedGroups.isNotEmpty()) {
                return FolderMatch(selectedGroups, null)
            }

            val fallbackName = rangeName.takeUnless { it.isBlank() }
            if (fallbackName != null) {
                val fallbackTier = tiersByRange.findSystem(fallbackName)
                if (fallbackTier != null) {
                    return FolderMatch(setOf(fallbackTier.id), fallbackTier)
                }
            }

            return FolderMatch(emptySet(), null)
        }
        /**
         * Only the external storage documents provider is handled. The document id has the form
         * volume:path, where "primary" maps to the emulated storage root and any other volume to
         * /storage/<volume>. Example: "primary:Roms/snes/" gives "/storage/emulated/0/Roms/snes",
         * and "ABCD-1234:" gives "/storage/ABCD-1234". An id with no colon gives null.
         */
        fun externalDocumentPath(authority: String?, documentId: String): String? {
            if (authority == "com.android.externalstorage.documents") {
                val volumeId = documentId.substringBefore(':', "")
                if (volumeId.isNotEmpty()) {
                    val root = if (volumeId == "primary") {
                        "/storage/emulated/0"
                    } else {
                        "/storage/$volumeId"
                    }
                    val relativePath = documentId.substringAfter(':', documentId).trim('/')
                    return if (relativePath.isEmpty()) root else "$root/$relativePath"
                }
            }
            return null
        }

        /**
         * Searches for a place for a size-by-size square, in this order: the requested point; the
         * right, left, bottom or top side of each item it collides with, 8 units away; a coarse
         * grid; and a finer half-size scan. Each candidate is checked with isPositionFree. If
         * nothing fits, the requested point is returned unchanged, so callers can't tell that
         * result from a free spot.
         */
        @JvmStatic
        fun findFreePosition(
            x: Float,
            y: Float,
            size: Float,
            width: Float,
            height: Float,
            margin: Float,
            id: String,
            items: List<ItemRect>
        ): Pair<Float, Float> {
            if (isPositionFree(margin, size, width, height, x, y, id, items)) {
                return x to y
            }
            // Try the four sides of every item that blocks the requested position
            for (item in items) {
                if (item.id != id) {
                    val padding = 2 * 8f
                    if (rectsOverlap(x, y, size, size, item.x - 8f, item.y - 8f, item.width + padding, item.height + padding)) {
                        val candidates = listOf(
                            item.width + item.x + 8f to y,
                            item.x - size - 8f to y,
                            x to item.height + item.y + 8f,
                            x to item.y - size - 8f
                        )
                        for ((candidateX, candidateY) in candidates) {
                            if (isPositionFree(margin, size, width, height, candidateX, candidateY, id, items)) {
                                return candidateX to candidateY
                            }
                        }
                    }
                }
            }
            // Example: width 1000, margin 20 and size 100 give a step of 108 and (960 /
            // 108).toInt() = 8 columns, at x 20, 128, up to 776.
            val step = size + 8f
            val columns = ((width - margin * 2) / step).toInt()
            val rows = ((height - margin * 2) / step).toInt()
            for (row in 0 until rows) {
                for (column in 0 until columns) {
                    val candidateX = column * step + margin
                    val candidateY = row * step + margin
                    if (isPositionFree(margin, size, width, height, candidateX, candidateY, id, items)) {
                        return candidateX to candidateY
                    }
                }
            }
            // The half-size scan reaches offsets between grid cells that the coarse grid skips.
            val fineStep = size / 2
            var candidateY = margin
            while (candidateY + size <= height - margin) {
                var candidateX = margin
                while (candidateX + size <= width - margin) {
                    if (isPositionFree(margin, size, width, height, candidateX, candidateY, id, items)) {
                        return candidateX to candidateY
                    }
                    candidateX += fineStep
                }
                candidateY += fineStep
            }
            return x to y
        }

    }
}
