/*
 * Packs many unrelated coroutine bodies for launcher screens into one SuspendLambda type and picks
 * the body by the integer variant. Callers build an instance with captured values in receiver,
 * arg1 and arg2. invoke calls create, which copies those slots into a fresh task and, for some
 * variants, puts the coroutine receiver (a scope or an emitted value) into receiver; it then runs
 * invokeSuspend on that copy. invokeSuspend dispatches on variant to an inline block or a private
 * helper, and each one casts the three slots to the types it expects. Results go back as return
 * values or through the states, repositories and flows passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.library

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import android.provider.DocumentsContract
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.access.NearbyPermissions
import app.assets.ThemeAssetCollector
import app.common.CommonHelpers
import app.device.DeviceChecks
import app.esde2.LibraryOps
import app.esde2.LibrarySetup
import app.esde2.ReadableFolderPredicate
import app.esde2.SetupInputs
import app.export.ThemeExporter
import app.filter.ScanReport
import app.filter.StoragePaths
import app.folders.FolderNames
import app.gestures.GestureState
import app.gestures.PointerGestureTask
import app.home.HomePagesStore
import app.importing.ImportOptions
import app.lists.ListChangeTracker
import app.lists.ListDiffs
import app.media.LogoPreference
import app.media.MediaLayout
import app.model.FileGroup
import app.jingle.model.HomeTab as PageType
import app.model.TransferProgress
import app.nearby.MediaKind
import app.nearby.NearbyWallpaperShare
import app.overridekeys.OverrideKeys
import app.overrides.MediaOverridesRepository
import app.overrides.RomFolderRepository
import app.paths.ThemePaths
import app.permissions.LauncherPermissions
import app.release.CheckFailed
import app.release.DownloadableRelease
import app.release.NoRelease
import app.release.ReleaseCheckError
import app.release.ReleaseChecker
import app.release.ReleaseDisabled
import app.release.ReleaseFound
import app.release.ReleaseIgnored
import app.release.ReleaseLimited
import app.release.ReleaseLinks
import app.release.ReleaseOffline
import app.release.ReleaseRateLimited
import app.release.ReleaseResult
import app.release.ReleaseSkipped
import app.release.ReleaseStatus
import app.release.ReleaseUiState
import app.release.ReleaseUnsupported
import app.release.ReleaseUpToDate
import app.release.SourceTrust
import app.release.ViewOnlyRelease
import app.scanner.FolderScanner
import app.selection.MediaSelection
import app.selectionvm.SelectionViewModel
import app.settings.LauncherSettings
import app.settings.RomSourceEntry
import app.sheets.SheetController
import app.library2.SourceEntity
import app.systemlist.SystemEntry
import app.systems.SystemCatalog
import app.systems.SystemDef
import app.themefiles.ImportFailed
import app.themefiles.InstalledTheme
import app.themefiles.ThemeBackup
import app.themefiles.ThemeBytesImporter
import app.themefiles.ThemeImportRunner
import app.themefiles.ThemeImportTask
import app.themefiles.ThemeImporter
import app.themes.ArtPair
import app.themes.ImageOnlyCheck
import app.themes.SystemIds
import app.themes.ThemeArtSet
import app.themespec.FileImageSource
import app.themespec.ImageElement
import app.themespec.ThemeJson
import app.themespec.ThemeSection
import app.themespec.ThemeSpec
import app.themestore.ExportError
import app.themestore.ExportFailure
import app.themestore.ExportSuccess
import app.themestore.PendingRestore
import app.themestore.PendingRestoreFile
import app.themestore.PendingRestoreRecord
import app.themestore.RestoreDisabled
import app.themestore.RestoreOffer
import app.themestore.RestoreStamp
import app.themestore.RestoreStamps
import app.themestore.ThemeExportException
import app.themestore.ThemeRestoreManager
import app.theme4.ThemeSlug
import app.trust.TrustLevels
import app.ui.state.AppsUiState
import app.ui.state.CleanupError
import app.ui.state.CleanupEvent
import app.ui.state.CleanupTarget
import app.ui.state.DeletedEvent
import app.viewmodel.ArtworkSync
import app.viewmodel.FileCleanupViewModel
import app.viewmodel.ShareRequestHandler
import app.viewmodel.ThemeShareNotifier
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedHashSet
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Coroutine bodies used by several launcher screens; [variant] selects which one runs.
 * [receiver] holds either a captured value or the coroutine receiver handed to [create].
 */
class ThemeWorkerTask : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Chooses both the slot layout used by create and the body run by invokeSuspend; any value
     * without its own branch there runs the theme export at the end of the when.
     */
    @JvmField
    val variant: Int

    /**
     * Mutable because create overwrites it with the value given to invoke for variants 10, 19, 20,
     * 24, 25, 27 and 28; for the rest it keeps the captured value from the constructor.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * arg1 and arg2 are cast without checks to whatever the chosen variant expects, so a caller
     * passing the wrong type gets a ClassCastException only when the body runs.
     */
    @JvmField
    val arg1: Any?

    @JvmField
    val arg2: Any?

    constructor(
        entities: ArrayList<*>,
        setup: LibrarySetup,
        inputs: SetupInputs,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Variant 15 keeps the setup in receiver and the entity list and inputs in arg1 and arg2,
        // which is the layout mapSourceEntities reads.
        variant = 15
        arg1 = entities
        receiver = setup
        arg2 = inputs
    }

    /**
     * Leaves receiver null; this form suits variants whose receiver is filled in later by create.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        arg1 = first
        arg2 = second
    }

    /**
     * Captured value goes into receiver and stays there through create for variants not in the
     * receiver-replacing list.
     */
    constructor(
        captured: Any?,
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        receiver = captured
        arg1 = first
        arg2 = second
    }

    /**
     * Builds the instance that actually runs, so the task passed to invoke is never executed
     * itself and its slots stay as constructed.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val task = when (variant) {
            // These variants receive their coroutine receiver (scope or emitted value) here.
            10, 19, 20, 24, 25, 27, 28 ->
                ThemeWorkerTask(arg1, arg2, continuation, variant).also { it.receiver = value }
            // Rebuilt through the variant-15 constructor so the entities, setup and inputs land in
            // the same slots again.
            15 -> ThemeWorkerTask(arg1 as ArrayList<*>, receiver as LibrarySetup, arg2 as SetupInputs, continuation)
            else -> ThemeWorkerTask(receiver, arg1, arg2, continuation, variant)
        }
        return task as Continuation<Unit>
    }

    /**
     * Creates a fresh copy bound to p1 and p2 and runs it at once with a successful empty result.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val task = create(p1, p2) as ThemeWorkerTask
        return when (variant) {
            // These variants hand Unit back to the caller and drop the body's value; all others
            // return what invokeSuspend produced.
            1, 2, 3, 4, 8, 9, 13, 14, 17, 18, 19, 21, 22, 24, 27 -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows if a failed result was passed in, before any body runs.
        result.getOrThrow()
        return when (variant) {
            0 -> {
                // Builds a map from each requested system id to its background and logo art, using
                // the RetroHrai layout throughout.
                val repository = receiver as MediaRepository
                val roots = repository.storage.mediaRoots(MediaLayout.RetroHrai)
                val systemIds = arg1 as ArrayList<String>
                val preference = arg2 as LogoPreference
                systemIds.associateWith { systemId ->
                    val folders = repository.folderNames(systemId, MediaLayout.RetroHrai)
                    // Every folder name is tried under every media root, e.g. two folder names and
                    // three roots give six candidate directories to search.
                    val candidates = folders.flatMap { folder -> roots.map { root -> File(root, folder) } }
                    var art = SystemArt(
                        findMedia("platform_backgrounds", candidates),
                        findMedia("platform_logos", candidates)
                    )
                    val bundledLogos = repository.storage.bundledLogos
                    // The first folder name whose ".svg" file is bundled becomes an asset URL;
                    // null when none match.
                    val bundledLogo = folders.firstNotNullOfOrNull { folder ->
                        (folder + ".svg").takeIf { it in bundledLogos }
                            ?.let { "file:///android_asset/system_logos/$it" }
                    }
                    // Ordinal 0 keeps the found art and fills the logo from the bundle only when
                    // none was found; ordinal 1 replaces everything with the bundled logo alone
                    // (dropping the background), but only when one exists.
                    when (preference.ordinal) {
                        0 -> art = SystemArt(art.background, art.logo ?: bundledLogo)
                        1 -> if (bundledLogo != null) art = SystemArt(logo = bundledLogo)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    art
                }
            }
            1 -> {
                // The info sheet is shown until the "theme_share_info_seen" preference is true;
                // after that only the flag in arg2 is raised.
                if (!(receiver as Context).getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE)
                        .getBoolean("theme_share_info_seen", false)
                ) {
                    (arg1 as SheetController).show(null)
                } else {
                    (arg2 as MutableState<Boolean>).value = true
                }
                Unit
            }
            2 -> {
                val launcher = arg2 as ActivityResultLauncher<Array<String>>
                val context = arg1 as Context
                // Nothing is requested unless the flag is set.
                if ((receiver as MutableState<Boolean>).value) {
                    val nearbyPermissions = NearbyPermissions.REQUIRED
                    // Launches the nearby permission request when any of them is not granted.
                    if (nearbyPermissions.any { ContextCompat.checkSelfPermission(context, it) != 0 }) {
                        launcher.launch(nearbyPermissions)
                    }
                    // Opens the system prompt to exempt this package from battery optimizations
                    // when it is not already exempt.
                    if (!context.getSystemService(PowerManager::class.java)
                            .isIgnoringBatteryOptimizations(context.packageName)
                    ) {
                        val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                        intent.data = Uri.parse("package:" + context.packageName)
                        context.startActivity(intent)
                    }
                    // The same launcher may be started a second time in one run, for the launcher
                    // permissions.
                    val launcherPermissions = LauncherPermissions.REQUIRED
                    if (launcherPermissions.any { ContextCompat.checkSelfPermission(context, it) != 0 }) {
                        launcher.launch(launcherPermissions)
                    }
                }
                Unit
            }
            3 -> {
                val sharing = arg2 as MutableState<Boolean>
                val share = receiver as NearbyWallpaperShare
                // When sharing is enabled but not running, it starts only once every nearby
                // permission is granted; otherwise the flag stays false so a later run tries
                // again.
                if (share.isSharingEnabled() && !sharing.value) {
                    val context = arg1 as Context
                    if (NearbyPermissions.REQUIRED.any { ContextCompat.checkSelfPermission(context, it) != 0 }) {
                        return Unit
                    }
                    share.startSharing()
                    sharing.value = true
                    return Unit
                }
                // When sharing is disabled but still marked as running, it is stopped and the flag
                // cleared.
                if (!share.isSharingEnabled() && sharing.value) {
                    share.stopSharing()
                    sharing.value = false
                }
                Unit
            }
            4 -> {
                // The handler runs only when both strings are non-null.
                val second = receiver as String?
                if (second != null) {
                    val first = arg1 as String?
                    if (first != null) {
                        (arg2 as ShareRequestHandler).handle(first, second)
                    }
                }
                Unit
            }
            5 -> {
                val checker = receiver as ReleaseChecker
                // An installed release takes precedence; otherwise the latest release is used, and
                // any exception in either lookup becomes CheckFailed.
                val status: ReleaseStatus = try {
                    checker.installedRelease() ?: run {
                        var latest = checker.latestRelease()
                        // Releases from an untrusted source are hidden, which makes the status
                        // NoRelease.
                        if (TrustLevels.of(LibraryOps.sourceOf(checker.context)) == SourceTrust.Untrusted) {
                            latest = null
                        }
                        latest ?: NoRelease
                    }
                } catch (e: Exception) {
                    CheckFailed
                }
                val online = DeviceChecks.isOnline(arg1 as Context)
                // Maps the status to UI state; disabled, unsupported and failed checks all
                // collapse to one error state.
                val uiState: ReleaseUiState = when {
                    status is ReleaseFound -> {
                        val release = status.release
                        // A found release is view-only only when both the APK link and the notes
                        // link are absent; one present link is enough to make it downloadable.
                        if (!ReleaseLinks.isPresent(release.apkUrl) && !ReleaseLinks.isPresent(release.notesUrl)) {
                            ViewOnlyRelease(release.version)
                        } else {
                            DownloadableRelease(release.version)
                        }
                    }
                    status == ReleaseDisabled || status == ReleaseUnsupported || status == CheckFailed -> ReleaseCheckError
                    // No release counts as up to date only while the device is online.
                    status == NoRelease -> if (online) ReleaseUpToDate else ReleaseOffline
                    status == ReleaseRateLimited -> ReleaseLimited
                    status == ReleaseSkipped -> ReleaseIgnored
                    else -> throw NoWhenBranchMatchedException()
                }
                val found = (status as? ReleaseFound)?.release
                val download = if (found != null && uiState is DownloadableRelease) {
                    // A download starts only for a downloadable found release, and its handle is
                    // returned with the UI state; otherwise the handle is null.
                    CommonHelpers.startDownload(found, CallbackGroup(10).also { it.target = arg2 }).handle
                } else {
                    null
                }
                ReleaseResult(uiState, download)
            }
            6 -> {
                val repository = receiver as MediaOverridesRepository
                // Returns an Int: how many image, video and music overrides match this system's
                // normalized folder keys and the current selection.
                val settings = repository.settings.store.state.value as LauncherSettings
                val imageOverrides = settings.imageOverrides
                val videoOverrides = settings.videoOverrides
                val musicOverrides = settings.musicOverrides
                val systemId = arg1 as String
                val aliases = repository.catalog.findById(systemId)?.aliases
                val folders = FolderNames.forSystem(systemId, aliases ?: emptyList())
                val selection = arg2 as MediaSelection
                val keys = OverrideKeys.normalize(folders)
                val images = OverrideKeys.matching(imageOverrides, keys, selection.image)
                val music = selection.music
                // The video key is used only when no music is selected; with music chosen, videos
                // are matched against a null key.
                val videoKey = if (music == null) selection.video else null
                (images + OverrideKeys.matching(videoOverrides, keys, videoKey) +
                    OverrideKeys.matching(musicOverrides, keys, music)).size
            }
            7 -> {
                val repository = receiver as RomFolderRepository
                val systemId = arg1 as String
                val uri = arg2 as Uri
                val sources = repository.sources
                val folders = repository.folderNamesFor(systemId)
                val uriFolder = RomFolderRepository.folderNameOf(uri)
                // Picks the system folder whose name ends with the URI's folder name, ignoring
                // case, e.g. folders ["snes", "sfc"] and URI folder "SFC" give "sfc"; with no
                // match the system id itself is used.
                val folder = folders.firstOrNull { it.endsWith(uriFolder, ignoreCase = true) } ?: systemId
                var boundFolder: String? = null
                // Any exception from binding is caught here and turns the whole result into false.
                val bound = runCatching { bindRomFolder(repository.context, sources, folder, uri, false) }
                if (bound.isSuccess) {
                    // The other aliases of this system now point at the same tree.
                    for (other in folders.filter { it != folder }) {
                        // Every other alias folder of the system is rebound to the same URI
                        // string.
                        LibraryOps.rebind(sources, other, uri.toString())
                    }
                    // Bumping the revision lets observers of this counter notice the new binding.
                    repository.revision.update { it + 1 }
                    boundFolder = folder
                }
                if (boundFolder == null) {
                    false
                } else {
                    // The label falls back to the raw URI string when no display name is found.
                    val label = repository.displayNameOf(uri.toString()) ?: uri.toString()
                    LibraryOps.record(repository.sources, RomSourceEntry(boundFolder, uri.toString(), label))
                    // Recorded sources are refreshed only after a successful bind, and true is
                    // returned.
                    repository.refresher.get().refresh(true)
                    true
                }
            }
            8 -> {
                val share = receiver as NearbyWallpaperShare
                // Received still wallpapers are stored under filesDir/nearby_wallpapers, created
                // if missing.
                val folder = File(share.context.filesDir, "nearby_wallpapers")
                folder.mkdirs()
                val file = File(folder, "wp_" + System.currentTimeMillis() + ".jpg")
                val bitmap = arg2 as Bitmap
                // The bitmap is written as JPEG at quality 95 into a file named after the current
                // time.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                // Emits the media kind, the file URI and the sender name from arg1.
                share.receivedWallpapers.tryEmit(Triple(MediaKind.IMAGE, Uri.fromFile(file), arg1 as String))
                Unit
            }
            9 -> {
                val endpointId = arg2 as String
                val share = receiver as NearbyWallpaperShare
                val progress = share.transferProgress
                val folder = File(share.context.filesDir, "nearby_wallpapers")
                folder.mkdirs()
                // The payload is first copied to a temporary file so its header can be inspected
                // before choosing the final name.
                val temp = File(folder, "wp_tmp_" + System.currentTimeMillis())
                // Closing the outer use also closes the descriptor; copying uses 64 KiB buffers.
                try {
                    (arg1 as ParcelFileDescriptor).use { descriptor ->
                        ParcelFileDescriptor.AutoCloseInputStream(descriptor).use { input ->
                            BufferedOutputStream(FileOutputStream(temp), 65536).use { output ->
                                input.copyTo(output, 65536)
                                output.flush()
                            }
                        }
                    }
                    // The first four bytes decide how the received file is classified.
                    val header = ByteArray(4)
                    FileInputStream(temp).use { it.read(header) }
                    val kind: MediaKind
                    val received: File
                    // A payload that begins with the share's GIF marker loses those four bytes and
                    // is saved as a new .gif file.
                    if (header.contentEquals(NearbyWallpaperShare.GIF_PREFIX)) {
                        // The payload starts with a 4-byte marker; strip it and keep the GIF.
                        kind = MediaKind.GIF
                        received = File(folder, "wp_" + System.currentTimeMillis() + ".gif")
                        FileInputStream(temp).use { input ->
                            input.skip(4)
                            BufferedOutputStream(FileOutputStream(received), 65536).use { output ->
                                input.copyTo(output, 65536)
                                output.flush()
                            }
                        }
                        // The temporary copy is removed once the stripped file is written.
                        temp.delete()
                    } else {
                        // Without the marker, a payload whose first three bytes match these fixed
                        // values is treated as GIF, and anything else as video.
                        kind = if (header[0] == 71.toByte() && header[1] == 73.toByte() && header[2] == 70.toByte()) {
                            MediaKind.GIF
                        } else {
                            MediaKind.VIDEO
                        }
                        val extension = if (kind == MediaKind.GIF) "gif" else "mp4"
                        received = File(folder, "wp_" + System.currentTimeMillis() + "." + extension)
                        // Otherwise the temporary file is renamed in place to its final extension.
                        temp.renameTo(received)
                    }
                    // Falls back to the endpoint id when no display name is known for the sender.
                    val senderName = share.endpointNames.value[endpointId] ?: endpointId
                    share.receivedWallpapers.tryEmit(Triple(kind, Uri.fromFile(received), senderName))
                    // Progress for this endpoint is set to 1.0 once the file has been emitted.
                    progress.update { it + (endpointId to TransferProgress(1.0f)) }
                } catch (e: Exception) {
                    // On failure the temp file is removed and progress is still set to 1.0, so the
                    // transfer shows as finished, and a short toast is shown.
                    temp.delete()
                    progress.update { it + (endpointId to TransferProgress(1.0f)) }
                    Toast.makeText(share.context, "Failed to receive wallpaper", Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            // Variants from here on delegate to private helpers that read the same three slots.
            10 -> collectThemeArt()
            11 -> scanSystemFolder()
            12 -> scanSourceRoot()
            13 -> syncNewApps()
            14 -> {
                val sheet = arg1 as SheetController
                val visible = arg2 as State<Boolean>
                // Shows the sheet when it should be visible and nothing is selected; hides it when
                // it should not be visible but still is.
                if (visible.value && (receiver as SelectionViewModel).selection.value == null) {
                    sheet.show(null)
                } else if (!visible.value && sheet.isVisible()) {
                    sheet.hide()
                }
                Unit
            }
            15 -> mapSourceEntities()
            16 -> mapReadableEntities()
            // Artwork syncs only while the setting is enabled.
            17 -> {
                if ((arg2 as State<LauncherSettings>).value.artworkSyncEnabled) {
                    (receiver as ArtworkSync).sync(arg1 as Context)
                }
                Unit
            }
            18 -> deleteSelectedFiles()
            19 -> notifyReceivedThemes()
            20 -> launchPointerHandlers()
            21 -> updateOverflow()
            22 -> trackListChange()
            23 -> applyPendingValue()
            24 -> refreshRestoreStamp()
            25 -> loadPendingRestore()
            26 -> runThemeImport()
            27 -> launchBackupImports()
            28 -> importThemeText()
            else -> {
                // Exports the theme to cache/theme-exports/<slug>.jarntheme and returns success
                // with the file, asset count and skipped items, or a failure reason.
                val theme = arg2 as ThemeSpec
                val themeDirectory = (arg1 as InstalledTheme).directory
                val context = (receiver as ThemeExporter).context
                val exportDirectory = File(context.cacheDir, "theme-exports")
                exportDirectory.mkdirs()
                // Every earlier export in the folder is deleted first, so at most the new file
                // remains afterwards.
                for (stale in exportDirectory.listFiles() ?: emptyArray()) {
                    stale.deleteRecursively()
                }
                // The preview is looked for only when the theme has a directory.
                val preview = themeDirectory?.let { File(it, "preview.png") }
                val collector = ThemeAssetCollector(28)
                val outputDirectory = File(context.cacheDir, "theme-exports")
                outputDirectory.mkdirs()
                val target = File(outputDirectory, ThemeSlug.of(theme.info.name) + ".jarntheme")
                // Writes go to a hidden ".<name>.partial" file beside the target, so an
                // interrupted export never leaves a file with the target name.
                val partial = File(target.parentFile, "." + target.name + ".partial")
                try {
                    // Exceptions from collection are mapped to failures by the catch blocks below.
                    val (assets, skipped) = collector.collect(themeDirectory, theme)
                    // The preview file is added only when it exists, is at most 1 MiB and no
                    // collected asset is already named preview.png.
                    val includedPreview =
                        if (preview != null && preview.isFile && preview.length() <= 1048576L &&
                            !assets.containsKey("preview.png")
                        ) preview else null
                    target.parentFile?.mkdirs()
                    // The archive holds theme.json first, then every collected asset under its
                    // name, then the optional preview.
                    ZipOutputStream(BufferedOutputStream(FileOutputStream(partial), 8192)).use { zip ->
                        zip.putNextEntry(ZipEntry("theme.json"))
                        zip.write(ThemeJson.encode(theme).toByteArray(Charsets.UTF_8))
                        zip.closeEntry()
                        for ((name, file) in assets) {
                            zip.putNextEntry(ZipEntry(name))
                            FileInputStream(file).use { it.copyTo(zip, 8192) }
                            zip.closeEntry()
                        }
                        if (includedPreview != null) {
                            zip.putNextEntry(ZipEntry("preview.png"))
                            FileInputStream(includedPreview).use { it.copyTo(zip, 8192) }
                            zip.closeEntry()
                        }
                    }
                    // Archives over 64 MiB are rejected; finally removes the partial file.
                    if (partial.length() > 67108864L) {
                        return ExportFailure(ExportError.TooLarge)
                    }
                    // When the rename fails, an existing target is deleted and the rename tried
                    // once more before giving up.
                    if (!partial.renameTo(target)) {
                        target.delete()
                        if (!partial.renameTo(target)) {
                            return ExportFailure(ExportError.Unreadable)
                        }
                    }
                    ExportSuccess(target, assets.size, skipped)
                } catch (e: ThemeExportException) {
                    ExportFailure(e.reason)
                } catch (e: IOException) {
                    ExportFailure(ExportError.Unreadable)
                } finally {
                    // Runs after every return path; after a successful rename the partial file is
                    // already gone.
                    partial.delete()
                }
            }
        }
    }

    /**
     * Returns a map from theme id to the art pair shown for one chosen system, dropping themes
     * with no art.
     */
    private fun collectThemeArt(): Any? {
        val themes = arg1 as ArrayList<InstalledTheme>
        val artSets = themes.map { theme ->
            val directory = theme.directory
            // Each system's image and video paths are resolved against the theme directory;
            // systems with neither are dropped next.
            val resolved = theme.spec.layout.systemArt.mapValues { (_, art) ->
                ArtPair(
                    art.image?.let { ThemePaths.resolve(directory, it) },
                    art.video?.let { ThemePaths.resolve(directory, it) }
                )
            }
            val withArt = resolved.filterValues { it.image != null || it.video != null }
            // A full-screen image on the systems view serves as fallback art.
            val fallbackImage = (theme.section(ThemeSection.Systems)?.elements ?: emptyList())
                .filterIsInstance<ImageElement>()
                .filter { it.rect.width >= 0.99f && it.rect.height >= 0.99f }
                .firstNotNullOfOrNull { element ->
                    (element.source as? FileImageSource)?.path?.let { ThemePaths.resolve(directory, it) }
                }
            // Collects all resolved image and video paths of the theme to look for placeholders
            // and copies.
            val paths = withArt.values.flatMap { listOfNotNull(it.image, it.video) }
            // Placeholder "default*" files and byte-identical copies are not system-specific art.
            val defaults = paths.filter { path ->
                File(path).nameWithoutExtension.lowercase(Locale.ROOT).substringBefore('_').startsWith("default")
            }.toSet()
            // Files are grouped by length first, and only same-length groups are read and grouped
            // by content hash; every member of a matching group is excluded, not just the extra
            // copies, and unreadable files are never counted.
            val duplicates = paths.distinct()
                .groupBy { File(it).length() }
                .values
                .filter { it.size > 1 }
                .flatMap { sameSize ->
                    sameSize.groupBy { path -> runCatching { File(path).readBytes() }.getOrNull()?.contentHashCode() }
                        .filterKeys { it != null }
                        .values
                        .filter { it.size > 1 }
                        .flatten()
                }
            // Excluded paths are removed from both image and video, and systems left with neither
            // are dropped.
            val excluded = defaults + duplicates
            val kept = withArt.mapValues { (_, art) ->
                ArtPair(
                    art.image?.takeUnless { it in excluded },
                    art.video?.takeUnless { it in excluded }
                )
            }.filterValues { it.image != null || it.video != null }
            ThemeArtSet(theme.id, kept, fallbackImage)
        }
        val systems = arg2 as List<SystemEntry>
        // Listed systems and systems that any theme styles are candidates, if supported.
        val systemIds = systems.map { it.id }
        val themedIds = artSets.flatMap { it.artBySystem.keys }
        val candidates = (systemIds + themedIds).distinct().filter { SystemIds.isSupported(it) }
        // Coverage compares how many themes have an image for the system, then how many have a
        // video.
        val coverage = compareBy<String>(
            { id -> artSets.count { it.artBySystem[id]?.image != null } },
            { id -> artSets.count { it.artBySystem[id]?.video != null } }
        )
        // Systems not in the list rank after all listed ones in ties.
        fun listPosition(id: String): Int = systemIds.indexOf(id).let { if (it < 0) Int.MAX_VALUE else it }
        // Best covered system; ties go to the one listed first.
        val best = candidates.maxWithOrNull(Comparator { a, b ->
            val byCoverage = coverage.compare(a, b)
            // Arguments are reversed so the lower list position counts as larger, e.g. two systems
            // each with 2 images and 1 video: the one at index 0 beats the one at index 3.
            if (byCoverage != 0) byCoverage else compareValues(listPosition(b), listPosition(a))
        })
        // When the best candidate has art in no theme, the first supported listed system is used
        // instead.
        val selected = if (best != null && artSets.any { it.artBySystem[best] != null }) {
            best
        } else {
            systemIds.firstOrNull { SystemIds.isSupported(it) }
        }
        val defaultVideo = systems.firstOrNull { it.id == selected }?.defaultVideo
        return artSets.mapNotNull { set ->
            val art = selected?.let { set.artBySystem[it] }
            // An image that passes ImageOnlyCheck is shown alone, without any video.
            val standalone = art?.image?.takeIf { ImageOnlyCheck(it) }
            val chosen = if (standalone != null) {
                ArtPair(standalone, null)
            } else {
                // Otherwise missing image falls back to the theme's full-screen systems image and
                // missing video to the selected system's default video.
                ArtPair(art?.image ?: set.fallbackImage, art?.video ?: defaultVideo)
            }
            chosen.takeUnless { it.image == null && it.video == null }?.let { set.themeId to it }
        }.toMap()
    }

    private fun scanSystemFolder(): Any? {
        // receiver holds the root path; a missing or non-directory root gives an empty report
        // without full access.
        val root = File(receiver as String)
        if (!root.isDirectory) {
            return ScanReport(emptyList(), hasFullAccess = false)
        }
        val found = ArrayList<Any>()
        val processed = LinkedHashSet<String>()
        val system = arg2 as SystemDef
        // Systems with no extensions and no file names are not scanned.
        if (system.extensions.isNotEmpty() || system.fileNames.isNotEmpty()) {
            FolderScanner.scan(root, root, system, found, processed, 6)
        }
        val path = root.absolutePath
        // Full access holds when the root is outside every restricted root, or when all-files
        // access is granted.
        val hasFullAccess = StoragePaths.restrictedRoots.none { path.startsWith(it) } ||
            Environment.isExternalStorageManager()
        return ScanReport(found, processed, hasFullAccess)
    }

    private fun scanSourceRoot(): Any? {
        val scanner = arg2 as FolderScanner
        val rootPath = receiver as String
        val root = File(rootPath)
        // A root that is not a directory, or cannot be listed, gives an empty report.
        val children = (if (root.isDirectory) root else null)?.listFiles()
        if (children == null) {
            Log.d("FastWalkScanner", "Source root is not a readable directory: $rootPath")
            return ScanReport(emptyList(), hasFullAccess = false)
        }
        // Allowed ids are compared in lowercase; a null set allows every system.
        val allowed = (arg1 as Set<String>?)?.map { it.lowercase(Locale.ROOT) }?.toSet()
        val folders = children.filter { it.isDirectory && StoragePaths.isSystemFolder(it.name) }
        val found = ArrayList<Any>()
        val processed = LinkedHashSet<String>()
        for (folder in folders) {
            // Only child folders that are known system folders are looked up; unknown ones are
            // logged and skipped.
            val system = (scanner.catalog as SystemCatalog).findByFolder(folder.name)
            if (system == null) {
                Log.d("FastWalkScanner", "Skipping unknown system folder '" + folder.name + "'")
                continue
            }
            if (allowed != null && system.id.lowercase(Locale.ROOT) !in allowed) {
                continue
            }
            if (system.extensions.isEmpty() && system.fileNames.isEmpty()) {
                continue
            }
            // The found and processed collections are shared across all folders of this root.
            FolderScanner.scan(folder, folder, system, found, processed, 6)
        }
        val path = root.absolutePath
        val hasFullAccess = StoragePaths.restrictedRoots.none { path.startsWith(it) } ||
            Environment.isExternalStorageManager()
        return ScanReport(found, processed, hasFullAccess)
    }

    private fun syncNewApps(): Any? {
        val appsState = arg1 as State<AppsUiState>
        // Nothing happens while the app list is still loading.
        if (!appsState.value.isLoading) {
            val installed = appsState.value.apps.map { it.packageName }.toSet()
            // App pages are the indices of pages whose type ordinal is 0 or 1.
            val appPages = (arg2 as State<List<PageType>>).value.mapIndexedNotNull { index, page ->
                if (page.ordinal == 0 || page.ordinal == 1) index else null
            }
            val store = receiver as HomePagesStore
            val saved = store.prefs.getString("known_packages", null)
            // On the first run the installed set is only recorded, so apps already installed are
            // never added to pages.
            if (saved == null) {
                store.saveKnownPackages(installed)
                return Unit
            }
            // An empty saved string means no known packages, instead of one empty name.
            val known = if (saved.isEmpty()) emptySet() else saved.split(",").toSet()
            val added = installed - known
            // Each new package goes onto every app page, e.g. known {a, b} and installed {a, b, c}
            // add c to each page; nothing is added while the layout is locked.
            if (!store.layoutLocked.value && added.isNotEmpty() && appPages.isNotEmpty()) {
                for (packageName in added) {
                    for (page in appPages) {
                        store.addToPage(page, packageName)
                    }
                }
            }
            // The known set is saved even when the layout is locked, so packages installed
            // meanwhile are not added later.
            if (known != installed) {
                store.saveKnownPackages(installed)
            }
            return Unit
        }
        return Unit
    }

    private fun mapSourceEntities(): Any? {
        val entities = arg1 as ArrayList<SourceEntity>
        val setup = receiver as LibrarySetup
        val inputs = arg2 as SetupInputs
        // Each entity becomes an entry built against the sources and others in the inputs.
        return entities.map { setup.toEntry(it, inputs.sources, inputs.others) }
    }

    private fun mapReadableEntities(): Any? {
        val entities = receiver as List<SourceEntity>
        val setup = arg1 as LibrarySetup
        // Only entities whose folders pass the readable check under the storage roots are kept;
        // each entry is still built against the full entity list.
        val readable = LibraryOps.partition(entities, LibraryOps.rootsOf(setup.storage), ReadableFolderPredicate).accepted
        val others = arg2 as List<SourceEntity>
        return readable.map { setup.toEntry(it, entities, others) }
    }

    private fun deleteSelectedFiles(): Any? {
        val viewModel = receiver as FileCleanupViewModel
        val uiState = viewModel.uiState
        // Marks deletion in progress and closes the confirmation dialog before any file is
        // touched.
        uiState.update { it.copy(isDeleting = true, showDeleteDialog = false) }
        try {
            val selectedIds = arg2 as Set<String>
            // Only groups whose id is in the selected set contribute their URIs.
            val selected = (arg1 as List<FileGroup>).filter { selectedIds.contains(it.id) }
            val uris = selected.flatMap { it.uris }
            var failed = 0
            var deleted = 0
            for (value in uris) {
                val uri = Uri.parse(value)
                val context = viewModel.context
                // URIs that are not deletable documents are skipped and counted neither as deleted
                // nor failed.
                if (CommonHelpers.isDeletableDocument(context, uri)) {
                    val removed = try {
                        // A thrown exception counts as a failed deletion, like a false return.
                        DocumentsContract.deleteDocument(context.contentResolver, uri)
                    } catch (e: Exception) {
                        false
                    }
                    if (removed) {
                        deleted++
                        continue
                    }
                    failed++
                }
            }
            uiState.update {
                // Any failure reports an error with both counts, e.g. one deleted and one failed
                // gives "Deleted 1 files, failed to delete 1 files".
                val event: CleanupEvent = if (failed == 0) {
                    DeletedEvent(deleted, CleanupTarget.FILES)
                } else {
                    CleanupError("Deleted $deleted files, failed to delete $failed files")
                }
                it.copy(isDeleting = false, event = event)
            }
            // The list reloads only when the loop finished without an exception.
            viewModel.reload()
        } catch (e: Exception) {
            // An unexpected exception ends the deleting state and reports its message.
            uiState.update {
                it.copy(isDeleting = false, event = CleanupError(e.message ?: "Unknown error occurred"))
            }
        }
        return Unit
    }

    private fun notifyReceivedThemes(): Any? {
        val received = receiver as Map<String, List<*>>
        val previous = arg1 as Ref.ObjectRef<Map<String, List<*>>>
        val notifier = arg2 as ThemeShareNotifier
        for ((sender, themes) in received) {
            // New themes per sender are the current count minus the count seen last time, e.g. 5
            // now and 3 before gives 2.
            val newCount = themes.size - (previous.element[sender]?.size ?: 0)
            if (newCount > 0) {
                val context = notifier.context
                // Without notification permission that sender is skipped, but the previous map is
                // still updated, so those themes never notify later.
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                    continue
                }
                // One theme uses the single-theme text; more use the text with the count.
                val text = if (newCount == 1) {
                    context.getString(R.string.theme_sharing_notification_single, sender)
                } else {
                    context.getString(R.string.theme_sharing_notification_multiple, newCount, sender)
                }
                val notification = NotificationCompat.Builder(context, "ping_received_themes")
                    .setSmallIcon(R.drawable.ic_launcher_foreground)
                    .setContentTitle(context.getString(R.string.theme_sharing_notification_title))
                    .setContentText(text)
                    .setAutoCancel(true)
                    .build()
                // The id comes from the current time truncated to Int, so successive notifications
                // normally do not replace each other.
                NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
            }
        }
        // Stores this snapshot as the baseline for the next emission.
        previous.element = received
        return Unit
    }

    private fun launchPointerHandlers(): Any? {
        // Starts two gesture handlers in the given scope; UNDISPATCHED makes each run at once in
        // the caller until it first suspends.
        val scope = receiver as CoroutineScope
        val pointerScope = arg1 as PointerInputScope
        val gestures = arg2 as GestureState
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = PointerGestureTask(pointerScope, gestures, null, 1) as suspend CoroutineScope.() -> Unit
        )
        // Returns the job of the second handler only.
        return scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = PointerGestureTask(pointerScope, gestures, null, 2) as suspend CoroutineScope.() -> Unit
        )
    }

    private fun updateOverflow(): Any? {
        val overflowing = arg2 as MutableState<Boolean>
        val contentSize = (receiver as MutableFloatState).floatValue
        val viewportSize = arg1 as MutableFloatState
        // Overflow needs a positive viewport, e.g. content 500 with viewport 0 gives false, and
        // with viewport 300 gives true.
        overflowing.value = contentSize > viewportSize.floatValue && viewportSize.floatValue > 0.0f
        return Unit
    }

    private fun trackListChange(): Any? {
        val tracker = receiver as ListChangeTracker
        val items = arg1 as List<Any?>
        val selected = arg2 as String?
        if (selected != null) {
            // Diffs are reported only while an item is selected.
            tracker.onChange(ListDiffs.compute(selected, tracker.previousItems, items))
        }
        // The baseline moves on every run, so the next diff is against the most recent list even
        // when nothing was selected.
        tracker.previousItems = items
        return Unit
    }

    private fun applyPendingValue(): Any? {
        // A null pending value leaves the state untouched and skips the callback.
        val value = receiver as String? ?: return Unit
        (arg2 as MutableState<String>).value = value
        (arg1 as () -> Unit).invoke()
        return Unit
    }

    private fun refreshRestoreStamp(): Any? {
        val manager = arg1 as ThemeRestoreManager
        val pending = arg2 as PendingRestore
        // Only an existing stamp for the theme is rewritten, with its target set to the pending
        // location; write failures are ignored.
        val file = manager.stampFile(pending.themeId)
        if (file != null) {
            val stamp = RestoreStamps.read(file)
            if (stamp != null) {
                runCatching { RestoreStamps.write(file, stamp.copy(target = pending.location)) }
            }
        }
        return Unit
    }

    /**
     * Reads the pending restore marker and returns a PendingRestore to offer, or null.
     */
    private fun loadPendingRestore(): Any? {
        val manager = arg1 as ThemeRestoreManager
        val markerFile = manager.markerFile
        val record: PendingRestoreRecord? = try {
            /**
             * Markers larger than 64 KiB or not a regular file are ignored; parse and read errors
             * also give null.
             */
            val readable = if (markerFile.isFile && markerFile.length() <= 65536L) markerFile else null
            if (readable != null) {
                PendingRestoreFile.json.decodeFromString(PendingRestoreRecord.serializer(), readable.readText())
            } else {
                null
            }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IOException) {
            null
        }
        if (record == null) {
            return null
        }
        val expectedThemeId = arg2 as String
        val settings = manager.settings
        val locate = manager.locationResolver
        val themeId = record.themeId
        // A restore is offered only for the expected theme and only when it has no stamp yet.
        val offer = if (themeId == expectedThemeId && manager.stampFile(themeId) == null) {
            // With restore disabled nothing is offered, but the marker is kept.
            if (settings.current() == RestoreDisabled) {
                RestoreOffer(null, false)
            } else {
                val file = File(record.path)
                // The marked file must resolve to a location with a tree URI; otherwise nothing is
                // offered and the marker stays.
                val location = locate.invoke(file)?.takeIf { it.treeUri != null }
                if (location != null) {
                    val stamp = RestoreStamp(record.path, record.name, record.author, record.version, location)
                    RestoreOffer(PendingRestore(themeId, stamp, file, location), false)
                } else {
                    RestoreOffer(null, false)
                }
            }
        } else {
            // A marker for another theme, or for one already stamped, is offered nothing and
            // marked for discard.
            RestoreOffer(null, true)
        }
        // A marker that no longer matches is cleared.
        if (offer.discard) {
            runCatching { PendingRestoreFile.write(markerFile, null) }
        }
        return offer.restore
    }

    /**
     * Runs the import action on the file with the given options and returns its result.
     */
    private fun runThemeImport(): Any? =
        (receiver as ThemeImportRunner).action(arg1 as File, arg2 as ImportOptions)

    private fun launchBackupImports(): Any? {
        val scope = receiver as CoroutineScope
        val backups = arg1 as List<ThemeBackup>
        val importer = arg2 as ThemeImporter
        for (backup in backups) {
            // One coroutine per backup is started in the scope, so imports run concurrently and
            // this returns before they finish.
            scope.launch(block = ThemeImportTask(importer, backup, null, 1) as suspend CoroutineScope.() -> Unit)
        }
        return Unit
    }

    private fun importThemeText(): Any? {
        val importer = arg1 as ThemeBytesImporter
        val text = arg2 as String
        // The text is imported as UTF-8 bytes; any exception becomes ImportFailed.
        return runCatching { importer.importBytes(text.toByteArray(Charsets.UTF_8)) }.getOrElse { ImportFailed }
    }
}
