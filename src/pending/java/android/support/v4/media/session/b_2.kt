package android.support.v4.media.session

import androidx.lifecycle.compose.LocalLifecycleOwner
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.hardware.display.DisplayManager
import android.os.BadParcelableException
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.launcher.model.CanvasLayout
import app.launcher.model.Orientation
import canvaslayout.Placement
import device.isTelevision
import editor.PreviewSettings
import editor.currentPreviewSettings
import editor.enterPreview
import experience.ExperienceSwitch
import firstrun.EsdeImport
import firstrun.EsdeReady
import firstrun.EsdeReadyRow
import firstrun.EsdeStatus
import firstrun.rememberEsdeImport
import ranges.getVisibleRange as blockedCells
import growth.GrowDirection
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.logging.Level
import java.util.logging.Logger
import brian.home.BrirevanApplication
import brian.home.R
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import launch.LaunchSource
import launcher.launchApp
import library.LibraryRowTheme
import library.LibraryScreenState
import library.RowAppearance
import library.RowColors
import library.RowListState
import library.RowShapes
import library.ShelfController
import library.ShelfJumpRequest
import library.ThemedRowList
import library.rememberRowFocus
import media.MediaKind
import notice.NoticeCard
import pages.PageEnvironment
import app.canvas.PageKind
import placement.findFreePlacement
import placement.moveTile
import preview.PreviewLocals
import settings.SettingsItem
import shelfjump.runShelfJump
import theme.MotionScheme
import theme.MotionSpec
import app.ixtelor.theme.ThemeLocals
import y0.d0_2
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Abstract base whose companion holds the static helpers; only the abstract members at the end
 * need a subclass, and none of the companion helpers call them.
 */
abstract class b_2 {
    companion object {
        const val a_3: Int = 0
        const val b: Int = 0
        const val c: Int = 0

        /**
         * Tries the name as given, then the name wrapped in backticks. When both fail, the
         * available columns go into the IllegalArgumentException's message.
         */
        @JvmStatic
        fun A(cursor: Cursor, name: String): Int {
            var columnIndex: Int = cursor.getColumnIndex(name)
            if (columnIndex >= 0) {
                return columnIndex
            }
            columnIndex = cursor.getColumnIndex("`" + name + "`")
            if (columnIndex >= 0) {
                return columnIndex
            }
            var columnNames: String
            // Reading the column names is itself guarded, so a cursor that fails here still yields
            // the IllegalArgumentException, with "unknown" in place of the list.
            try {
                columnNames = cursor.getColumnNames().joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                columnNames = "unknown"
            }
            throw IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + columnNames)
            return 0
        }

        /**
         * Returns the length of the root prefix of a path, meaning how many leading characters
         * belong to the root. With '/' as separator: "/usr/bin" gives 1; "//host/share/dir" gives
         * 13, the root "//host/share/"; "//host/share" gives 12, the whole string; "C:/dir" gives
         * 3; "C:" gives 2; "a/b" gives 0.
         */
        @JvmStatic
        fun C(str: String): Int {
            val separatorChar: Char = File.separatorChar
            val indexOf: Int = str.indexOf(separatorChar, 0)
            if (indexOf == 0) {
                // A doubled leading separator is read as a "//host/share" prefix. When no
                // separator follows the host, as in "//host", it falls back to a root of length 1.
                if (str.length > 1 && str[1] == separatorChar) {
                    val indexOf2: Int = str.indexOf(separatorChar, 2)
                    if (indexOf2 >= 0) {
                        val indexOf3: Int = str.indexOf(separatorChar, indexOf2 + 1)
                        return if (indexOf3 >= 0) indexOf3 + 1 else str.length
                    }
                }
                return 1
            }
            // A drive letter form such as "C:/...": the root runs through the first separator.
            if (indexOf > 0 && str.get(indexOf - 1) == ':') {
                return indexOf + 1
            }
            if (indexOf == -1 && str.contains(':')) {
                return str.length
            }
            return 0
        }

        @JvmStatic
        fun D(context: Context): ExperienceSwitch? {
            val applicationContext: Context = context.getApplicationContext()
            val brirevanApplication: BrirevanApplication? = applicationContext as? BrirevanApplication
            if (brirevanApplication != null) {
                return brirevanApplication.jarnExperienceSwitchProvider.get()
            }
            return null
        }

        @JvmStatic
        fun E(context: Context, packageName: String, launchSource: LaunchSource, preferredDisplayId: Int?) {
            var displayIds: List<Int>?
            try {
                // Any failure while listing displays, or a missing DisplayManager, leaves an empty
                // list. That sends the call to launchApp at the end.
                val displayManager = context.getSystemService("display") as? DisplayManager
                val displays = displayManager?.displays
                displayIds = if (displays != null) {
                    displays.map { it.displayId }
                } else {
                    null
                }
            } catch (e: Throwable) {
                displayIds = null
            }
            val resolvedDisplays: List<Int> = displayIds ?: emptyList()

            var targetDisplayId: Int? = null
            // Only pick another display when at least two distinct displays exist
            if (resolvedDisplays.distinct().size >= 2) {
                // The fallback is preferredDisplayId if the device lists it, else 0, and the
                // target is the first id that differs from it. Displays [0, 2] with no preference
                // give fallback 0 and target 2; with preference 2 they give fallback 2 and target
                // 0. With two or more distinct ids, some id always differs, so the target is never
                // null here.
                val fallback: Int = if (preferredDisplayId != null && resolvedDisplays.contains(preferredDisplayId)) {
                    preferredDisplayId
                } else {
                    0
                }
                targetDisplayId = resolvedDisplays.firstOrNull { it != fallback }
            }

            val resolvedTarget: Int? = targetDisplayId
            if (resolvedTarget != null) {
                // Once a target is chosen, launchApp is not used. A package with no launch intent
                // makes this return without opening anything.
                val launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName)
                val finalIntent: Intent? = launchIntent?.addFlags(268435456)

                if (finalIntent != null) {
                    try {
                        val displayOptions: ActivityOptions = ActivityOptions.makeBasic()
                        displayOptions.setLaunchDisplayId(resolvedTarget)

                        val optionsBundle: Bundle = displayOptions.toBundle()
                        context.startActivity(finalIntent, optionsBundle)
                    } catch (e: Throwable) {
                        val logTag: String = "CompanionLaunch"
                        val errorMessage: String = "Could not open " + packageName + " on display " + resolvedTarget
                        Log.w(logTag, errorMessage, e)
                    }
                }
                return
            }
            launchApp(context, packageName, launchSource, null)
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            var couldNotBeFormatted: String

            for (i: Int in args.indices) {
                val element: Any? = args[i]
                if (element == null) {
                    couldNotBeFormatted = "null"
                } else {
                    try {
                        // When toString throws, the element is rendered from its class name and
                        // identity hash, together with the exception's class name, and a warning
                        // is logged instead of failing the format.
                        couldNotBeFormatted = element.toString()
                    } catch (e: Exception) {
                        val pair: String = element.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(element))
                        Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".plus(pair), e)
                        couldNotBeFormatted = "<" + pair + " threw " + e.javaClass.name + ">"
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (args as Array<Any?>)[i] = couldNotBeFormatted
            }

            // The capacity is only a sizing hint of 16 characters per argument. The builder grows
            // past it if needed.
            val builder: StringBuilder = StringBuilder(template.length + (args.size * 16))
            var templateStart: Int = 0

            var argIndex: Int = 0
            // The loop stops at whichever runs out first, placeholders or arguments. Extra "%s"
            // markers stay literally, so "%s and %s" with one argument 1 gives "1 and %s".
            while (argIndex < args.size) {
                val placeholderStart: Int = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            builder.append(template, templateStart, template.length)

            // Arguments without a placeholder are appended in square brackets
            if (argIndex < args.size) {
                builder.append(" [")
                builder.append(args[argIndex])
                while (true) {
                    argIndex++
                    if (argIndex >= args.size) {
                        break
                    }
                    builder.append(", ")
                    builder.append(args[argIndex])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun G(modifier: Modifier, controller: ShelfController): Modifier {
            // The controller sees key events in the preview pass, before children do. Its Boolean
            // result decides whether the event is consumed.
            return modifier.onPreviewKeyEvent { event -> controller.onKeyEvent(event) }
        }

        @JvmStatic
        fun H(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> {
            return start..endInclusive
        }

        @JvmStatic
        fun I(
            entries: Map<String, Placement>,
            maxPerCell: Int,
            growDirection: GrowDirection,
            deniedCells: List<Placement>
        ): Map<String, Placement> {
            if (deniedCells.isEmpty()) {
                return entries
            }

            if (!entries.isEmpty()) {
                for (value in entries.values) {
                    if (!deniedCells.isEmpty()) {
                        var isDenied: Boolean = false
                        for (cell in deniedCells) {
                            if (cell.overlaps(value)) {
                                isDenied = true
                                break
                            }
                        }

                        if (isDenied) {
                            // The copy keeps the original key order, and reassigning an existing
                            // key keeps its position. The result therefore iterates in the same
                            // order as the input.
                            val nextState: LinkedHashMap<String, Placement> = LinkedHashMap(entries)

                            // Collect every entry that overlaps a blocked cell
                            val collidingEntries: LinkedHashMap<String, Placement> = LinkedHashMap()
                            for (entry in entries) {
                                val k: String = entry.key
                                val currentTile: Placement = entry.value
                                var isInnerDenied: Boolean = false
                                if (!deniedCells.isEmpty()) {
                                    for (cell in deniedCells) {
                                        if (cell.overlaps(currentTile)) {
                                            isInnerDenied = true
                                            break
                                        }
                                    }
                                }

                                if (isInnerDenied) {
                                    collidingEntries[k] = currentTile
                                }
                            }

                            // Re-place the colliding entries one by one around the others
                            val pendingIds: MutableSet<String> = collidingEntries.keys.toMutableSet()

                            val collidingKeys: List<String> = pendingIds.toList()
                            for (key in collidingKeys) {
                                val brokenTile: Placement = entries.getValue(key)
                                pendingIds.remove(key)

                                // Survivors are the entries already settled: the non-colliding
                                // ones plus colliding ones moved earlier in this loop. Colliding
                                // entries not yet reached are left out. For {a: colliding, b:
                                // clear, c: colliding}, a is placed around b only, then c is
                                // placed around b and the new a.
                                val innerSurvivors: LinkedHashMap<String, Placement> = LinkedHashMap()
                                for (e in nextState) {
                                    val k1 = e.key
                                    if (k1 != key && !pendingIds.contains(k1)) {
                                        innerSurvivors.put(k1, e.value)
                                    }
                                }

                                // Only the span of the broken tile carries over; its old position
                                // is discarded and findFreePlacement picks the new one.
                                val dodged: Placement = findFreePlacement(
                                    innerSurvivors.values,
                                    maxPerCell, growDirection,
                                    brokenTile.columnSpan, brokenTile.rowSpan,
                                    deniedCells
                                )

                                nextState[key] = dodged
                            }
                            return nextState
                        }
                    }
                }
            }
            return entries
        }

        @JvmStatic
        fun <T> J(list: List<T>, replacement: T, keySelector: KProperty1<T, *>): List<T> {
            if (list.isEmpty()) {
                return listOf(replacement)
            }
            return list.map {
                val currentItem: T = it
                val isEquivalent: Boolean = keySelector.get(currentItem) == keySelector.get(replacement)
                if (isEquivalent) replacement else currentItem
            }
        }

        @JvmStatic
        fun M(range: IntRange, step: Int): IntProgression {
            val isValid: Boolean =
                step > 0
            if (!isValid) {
                throw IllegalArgumentException(
                    "Step must be positive, was: " + step + "."
                )
            }
            val isIncreasing: Boolean =
                range.step > 0
            val customStep: Int
            if (isIncreasing) {
                customStep = step
            } else {
                customStep = -step
            }

            return IntProgression.fromClosedRange(
                range.first,
                range.last,
                customStep
            )
        }

        @JvmStatic
        fun <T> N(collection: List<T>): ArrayList<T> {
            if (collection is ArrayList) {
                return collection
            }
            return ArrayList(collection)
        }

        @JvmStatic
        fun O(file: File): gc.c_2 {
            val path: String = file.getPath()
            val rootLength: Int = C(path)
            val rootStr: String = path.substring(0, rootLength)
            val remainingPath: String =
                path.substring(rootLength)

            val names: List<File> = if (remainingPath.isEmpty()) {
                emptyList<File>()
            } else {
                // split keeps empty pieces, so "/a//b" or a trailing separator produce segments
                // with empty names.
                remainingPath.split(File.separatorChar)
                    .map { segment -> File(segment) }
            }

            val rootFile: File = File(rootStr)
            return gc.c_2(rootFile, names)
        }

        @JvmStatic
        fun P(rawLabel: String): String {
            val maxLength: Int = 127

            val fitsLimit: Boolean =
                rawLabel.length <= maxLength
            if (fitsLimit) {
                return rawLabel
            }
            return rawLabel.substring(0, maxLength)
        }

        @JvmStatic
        fun Q(bundle: Bundle?): Bundle? {
            if (bundle == null) {
                return null
            }

            // The class loader is set before anything reads the contents, so parcelable values are
            // resolved through this class's loader when the bundle unparcels.
            bundle.setClassLoader(b_2::class.java.classLoader)
            try {
                // Forces unparcelling so bad parcels are detected here
                bundle.isEmpty()
                return bundle
            } catch (e: BadParcelableException) {
                Log.e(
                    "MediaSessionCompat",
                    "Could not unparcel the data."
                )
                // A bundle that cannot be unparcelled is logged and replaced by null rather than
                // passed on. A null input also returns null.
                return null
            }
        }

        @JvmStatic
        fun R(from: Int, to: Int): IntRange {
            if (to <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return from..(to - 1)
        }

        /**
         * Requires 0 <= index < size. A negative index is reported before size is checked. A
         * negative size throws IllegalArgumentException.
         */
        @JvmStatic
        fun S(index: Int, size: Int) {
            val isValid: Boolean =
                index >= 0 && index < size
            if (!isValid) {
                val errorMessage: String
                // The bound is strict: S(3, 3) fails because a valid index must be below size.
                if (index >= 0) {
                    if (size >= 0) {
                        errorMessage =
                            be.c_2.N("%s (%s) must be less than size (%s)", "index", index, size)
                    } else {
                        throw IllegalArgumentException("negative size: " + size)
                        return
                    }
                } else {
                    errorMessage =
                        be.c_2.N("%s (%s) must not be negative", "index", index)
                }

                throw IndexOutOfBoundsException(errorMessage)
            }
        }

        @JvmStatic
        fun T(start: Int, end: Int, size: Int) {
            val isValidStart: Boolean =
                start >= 0 && start <= size
            if (!isValidStart) {
                throw IndexOutOfBoundsException(
                    U(
                        start,
                        size,
                        "start index"
                    )
                )
            }

            val isValidEnd: Boolean =
                end >= 0 && end <= size
            if (!isValidEnd) {
                throw IndexOutOfBoundsException(
                    U(
                        end, size,
                        "end index"
                    )
                )
            }

            if (end < start) {
                throw IndexOutOfBoundsException(
                    be.c_2.N("end index (%s) must not be less than start index (%s)", end, start)
                )
            }
        }

        /**
         * Builds the message only and never throws itself. It assumes index is already known to be
         * invalid: a non-negative index is reported as greater than size. A negative size
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun U(index: Int, size: Int, desc: String): String? {
            if (index < 0) {
                return be.c_2.N("%s (%s) must not be negative", desc, index)
            } else if (size >= 0) {
                return be.c_2.N("%s (%s) must not be greater than size (%s)", desc, index, size)
            } else {
                throw IllegalArgumentException("negative size: " + size)
                return null
            }
        }

        @JvmStatic
        @Composable
        fun CanvasNotice(@StringRes titleRes: Int, @StringRes descRes: Int) {
            val title: String = stringResource(titleRes)
            val description: String = stringResource(descRes)

            NoticeCard(title, description)
        }

        @JvmStatic
        @Composable
        fun DockSettingsItem(onClick: () -> Unit) {
            // Title and description come from string resources, so they follow the current locale
            // on each composition.
            val title: String = stringResource(R.string.dock_settings_title)
            val description: String = stringResource(R.string.dock_settings_description)

            // The icon is built once and cached
            val currentIcon: ImageVector? = d0_2.a
            val finalVector: ImageVector = if (currentIcon == null) {
                val pathBuilder: PathBuilder =
                    PathBuilder().apply {
                        moveTo(8.0f, 23.0f)
                        horizontalLineToRelative(8.0f)
                        verticalLineToRelative(-2.0f)
                        lineTo(8.0f, 21.0f)
                        verticalLineToRelative(2.0f)
                        close()
                        moveTo(16.0f, 1.01f)
                        lineTo(8.0f, 1.0f)
                        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        verticalLineToRelative(14.0f)
                        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        horizontalLineToRelative(8.0f)
                        curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        lineTo(18.0f, 3.0f)
                        curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
                        close()
                        moveTo(16.0f, 15.0f)
                        lineTo(8.0f, 15.0f)
                        lineTo(8.0f, 5.0f)
                        horizontalLineToRelative(8.0f)
                        verticalLineToRelative(10.0f)
                        close()
                    }
                // The 24dp size matches the 24 by 24 viewport, so the path coordinates above map
                // one to one onto dp.
                val built: ImageVector =
                    ImageVector.Builder(
                        "Filled.Dock", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f,
                        autoMirror = false
                    ).addPath(
                        pathBuilder.nodes, DefaultFillType, "", SolidColor(Color.Black), 1.0f,
                        null, 1.0f, 1.0f, StrokeCap.Butt, StrokeJoin.Bevel, 1.0f
                    ).build()
                d0_2.a = built
                built
            } else {
                currentIcon
            }

            SettingsItem(title, description, finalVector, onClick)
        }

        @JvmStatic
        @Composable
        fun FirstRunReadyEsdeSummary() {
            val importer: EsdeImport? = rememberEsdeImport()
            if (importer != null) {
                val state: EsdeStatus = importer.status()
                val finishedState: EsdeReady? = state as? EsdeReady
                if (finishedState != null) {
                    EsdeReadyRow(finishedState.summary, null)
                }
            }
        }

        @JvmStatic
        @Composable
        fun LibraryShelfJump(
            ownerKey: ShelfJumpRequest?,
            activeLetter: Int,
            baseFirstVisibleIndex: Int,
            scrollToIndex: Int,
            itemKey: ShelfController,
            scrollTo: (Int) -> Unit,
            updateCache: (Int) -> Unit,
            clearActive: (Int) -> Unit
        ) {
            val motion: MotionSpec =
                ThemeLocals.LocalMotion.current.shelfScroll

            // rememberUpdatedState lets the running jump read the latest clearActive and
            // activeLetter without being restarted when they change.
            val updatedClearActive: State<(Int) -> Unit> =
                rememberUpdatedState(clearActive)
            val updatedActiveLetter: State<Int> =
                rememberUpdatedState(activeLetter)

            // Keyed on the request id, so a new request cancels the running jump and starts
            // another. The other arguments, such as motion, scrollTo and the indices, are the
            // values from the composition that launched it.
            LaunchedEffect(ownerKey?.id) {
                runShelfJump(
                    ownerKey,
                    baseFirstVisibleIndex,
                    motion,
                    scrollTo,
                    scrollToIndex,
                    updateCache, itemKey,
                    updatedClearActive,
                    updatedActiveLetter
                )
            }
        }

        @JvmStatic
        @Composable
        fun LibrarySystemRows(
            viewMode: LibraryScreenState,
            currentPath: List<Any?>?,
            s2tMode: RowListState,
            onSelectSystem: (Any?) -> Unit,
            onSelectFolder: (Any?) -> Unit
        ) {
            val rowTheme: LibraryRowTheme =
                viewMode.rowTheme()

            // Rebuilt only when onSelectFolder changes. The three other callbacks are empty, so
            // those row events do nothing here.
            val displaySorters: RowAppearance = remember(onSelectFolder) {
                RowAppearance(
                    RowShapes.Default,
                    RowColors.Default,
                    {},
                    onSelectFolder,
                    {},
                    {}
                )
            }
            val isTv: Boolean =
                isTelevision()

            // Reading selectedRow.intValue during composition makes this list recompose when the
            // selected row changes. wrapAround false means focus stops at the ends of the list.
            ThemedRowList(
                currentPath,
                displaySorters,
                s2tMode,
                rowTheme.rowStyle(),
                onSelectSystem,
                selectedIndex = viewMode.selectedRow.intValue,
                focusState = rememberRowFocus(viewMode),
                wrapAround = false,
                isTelevision = isTv
            )
        }

        @JvmStatic
        @Composable
        fun LocalOwnersProvider(
            owner: NavBackStackEntry,
            saveableStateHolder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) {
            // One back-stack entry serves as ViewModelStore owner, lifecycle owner and the value
            // for n3.a_2.a. SaveableStateProvider sits inside because it reads
            // LocalViewModelStoreOwner and throws without it.
            CompositionLocalProvider(
                LocalViewModelStoreOwner provides owner,
                LocalLifecycleOwner provides owner,
                n3.a_2.a provides owner
            ) {
                SaveableStateProvider(saveableStateHolder, content)
            }
        }

        /**
         * The state key lives in a ViewModel scoped to the current owner. Without an owner it
         * throws IllegalStateException.
         */
        @JvmStatic
        @Composable
        fun SaveableStateProvider(
            stateHolder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) {
            // The initializer is remembered, so the same instance is registered on every
            // recomposition.
            val initializer = remember { y7.s_2(5) }

            val owner: androidx.lifecycle.ViewModelStoreOwner? = LocalViewModelStoreOwner.current
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }

            val factoryBuilder = c4.g_2(3)
            factoryBuilder.b(z2.a_2::class, initializer)

            val creationExtras =
                if (owner is androidx.lifecycle.k) {
                    owner.b()
                } else {
                    CreationExtras.Empty
                }

            // viewModel returns the instance already stored for this owner if one exists. The
            // ViewModel therefore outlives recompositions, and the factory only runs the first
            // time.
            val viewModel = viewModel(
                z2.a_2::class, owner,
                null, factoryBuilder.d(),
                creationExtras
            ) as z2.a_2

            val holder = a3.b_2(0, false)
            // A new holder is attached on every composition, always pointing at the current
            // stateHolder. Because it is a WeakReference, the ViewModel does not keep the holder
            // reachable by itself.
            holder.c = WeakReference(stateHolder)
            viewModel.c = holder

            stateHolder.SaveableStateProvider(viewModel.b, content)
        }

        @JvmStatic
        @Composable
        fun ThemeEditorPreviewScope(content: @Composable () -> Unit) {
            val previewSettings: PreviewSettings =
                currentPreviewSettings()

            // Runs enterPreview once each time this scope enters composition; its result is the
            // disposal action that runs when the scope leaves.
            DisposableEffect(Unit) { enterPreview() }

            val currentMotion: MotionScheme = ThemeLocals.LocalMotion.current

            // Ordinal 1 previews video, 2 previews covers, and every other ordinal, 0 included,
            // previews no media kinds.
            val mediaOrdinal: Int = previewSettings.mediaMode.ordinal

            val previewDecoration: Set<MediaKind>
            if (mediaOrdinal == 1) {
                previewDecoration =
                    setOf(MediaKind.Video)
            } else if (mediaOrdinal == 2) {
                previewDecoration =
                    setOf(MediaKind.Cover)
            } else {
                previewDecoration = emptySet()
            }

            CompositionLocalProvider(
                PreviewLocals.LocalMediaKinds provides previewDecoration,
                ThemeLocals.LocalMotion provides
                    if (previewSettings.reducedMotion) {
                        MotionScheme.reduced(currentMotion, 28)
                    } else {
                        currentMotion
                    },
                content = content
            )
        }

        @JvmStatic
        fun i(
            grid: Map<String, Placement>,
            entryKey: String,
            columnSpan: Int,
            rowSpan: Int,
            maxPerCell: Int,
            growDirection: GrowDirection,
            deniedCells: List<Placement>
        ): Map<String, Placement> {
            val has: Boolean =
                grid.containsKey(entryKey)
            if (has) {
                return grid
            }

            val slot: Placement =
                findFreePlacement(
                    grid.values,
                    maxPerCell,
                    growDirection,
                    columnSpan,
                    rowSpan, deniedCells
                )

            val newRoster = LinkedHashMap<String, Placement>(grid)
            newRoster[entryKey] = slot

            return newRoster
        }

        @JvmStatic
        fun j(layout: CanvasLayout): CanvasLayout {
            val fixedPlatforms =
                I(
                    layout.verticalPlacements,
                    layout.columnCount,
                    GrowDirection.DOWN,
                    blockedCells(layout, Orientation.VERTICAL)
                )

            val platformsF = layout.horizontalPlacements

            val fixedGames =
                I(
                    platformsF, layout.rowCount,
                    GrowDirection.RIGHT, blockedCells(layout, Orientation.HORIZONTAL)
                )

            if (fixedPlatforms === layout.verticalPlacements && fixedGames === platformsF) {
                return layout
            }

            return layout.copy(
                verticalPlacements = fixedPlatforms,
                horizontalPlacements = fixedGames
            )
        }

        /**
         * IOExceptions of type CorruptionException are rethrown unchanged. Every other IOException is replaced
         * by what a7.r1_2.h builds from the file and the cause. Non-IO exceptions pass through.
         */
        @JvmStatic
        suspend fun <R> k(file: File, block: suspend () -> R): R {
            try {
                return block()
            } catch (e: IOException) {
                if (e !is CorruptionException) {
                    throw if (file.exists()) {
                        if (file.isFile()) {
                            if (file.canRead()) {
                                if (file.canWrite()) a7.r1_2.h(file, e) else a7.r1_2.h(file, e)
                            } else {
                                if (file.canWrite()) a7.r1_2.h(file, e) else a7.r1_2.h(file, e)
                            }
                        } else {
                            if (file.canRead()) {
                                if (file.canWrite()) a7.r1_2.h(file, e) else a7.r1_2.h(file, e)
                            } else {
                                if (file.canWrite()) a7.r1_2.h(file, e) else a7.r1_2.h(file, e)
                            }
                        }
                    } else {
                        a7.r1_2.h(file, e)
                    }
                }
                throw e
            }
        }

        @JvmStatic
        fun l(
            environment: PageEnvironment?,
            items: List<Any?>,
            tileKey: String,
            onLayoutChange: (Any?, Any?) -> Unit,
            onOther: (Int) -> Unit
        ): (Int) -> Unit {
            // Only Canvas pages contribute placements and blocked cells. Any other page leaves
            // both empty and the tile null.
            val canvasEnvironment: PageEnvironment? =
                if (environment != null && environment.kind == PageKind.Canvas) environment else null

            val currentLayout: CanvasLayout? = canvasEnvironment?.canvasLayout
            val resolvedMap: Map<String, Placement> =
                currentLayout?.let { it.placementsFor(it.orientation) } ?: emptyMap()

            val resolvedCells: List<Placement> =
                if (canvasEnvironment != null) {
                    val layout: CanvasLayout = canvasEnvironment.canvasLayout!!
                    blockedCells(layout, layout.orientation)
                } else {
                    emptyList()
                }

            val tile: Placement? =
                resolvedMap[tileKey]

            // The original environment, not the filtered one, is what moveTile receives.
            val moveBy: (Int) -> () -> Unit = { step ->
                { moveTile(environment, tile, resolvedMap, resolvedCells, items, onLayoutChange, step) }
            }
            val moveBack: () -> Unit = moveBy(-1)
            val moveForward: () -> Unit = moveBy(1)

            return { direction: Int ->
                when {
                    direction < 0 -> moveBack()
                    direction > 0 -> moveForward()
                    else -> onOther(direction)
                }
            }
        }

        @JvmStatic
        fun m(closeable: AutoCloseable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause != null) {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                    return
                }
                closeable.close()
            }
        }

        @JvmStatic
        fun n(value: Dp, minimumValue: Dp): Dp {
            return if (value.compareTo(minimumValue) < 0) minimumValue else value
        }

        @JvmStatic
        fun o(value: Dp, maximumValue: Dp): Dp {
            return if (value.compareTo(maximumValue) > 0) maximumValue else value
        }

        @JvmStatic
        fun p(value: Double, minimumValue: Double, maximumValue: Double): Double {
            require(minimumValue <= maximumValue) {
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            }

            return if (value < minimumValue) {
                minimumValue
            } else if (value > maximumValue) {
                maximumValue
            } else {
                value
            }
        }

        @JvmStatic
        fun q(value: Float, minimumValue: Float, maximumValue: Float): Float {
            require(minimumValue <= maximumValue) {
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            }

            return if (value < minimumValue) {
                minimumValue
            } else if (value > maximumValue) {
                maximumValue
            } else {
                value
            }
        }

        @JvmStatic
        fun r(value: Int, minimumValue: Int, maximumValue: Int): Int {
            require(minimumValue <= maximumValue) {
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            }

            return if (value < minimumValue) {
                minimumValue
            } else if (value > maximumValue) {
                maximumValue
            } else {
                value
            }
        }

        @JvmStatic
        fun s(value: Int, range: ClosedRange<Int>): Int {
            if (range is ClosedFloatingPointRange<*>) {
                @Suppress("UNCHECKED_CAST")
                return u(value, range as ClosedFloatingPointRange<Int>)
            }
            require(!range.isEmpty()) {
                "Cannot coerce value to an empty range: $range."
            }

            return if (value < range.start) {
                range.start
            } else if (value > range.endInclusive) {
                range.endInclusive
            } else {
                value
            }
        }

        @JvmStatic
        fun t(value: Long, minimumValue: Long, maximumValue: Long): Long {
            require(minimumValue <= maximumValue) {
                "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
            }

            return if (value < minimumValue) {
                minimumValue
            } else if (value > maximumValue) {
                maximumValue
            } else {
                value
            }
        }

        @JvmStatic
        fun <T : Comparable<T>> u(value: T, range: ClosedFloatingPointRange<T>): T {
            require(!range.isEmpty()) {
                "Cannot coerce value to an empty range: $range."
            }

            val startValue: T = range.start
            val endValue: T = range.endInclusive
            return if (range.lessThanOrEquals(value, startValue) &&
                !range.lessThanOrEquals(
                    startValue,
                    value
                )
            ) {
                startValue
            } else if (range.lessThanOrEquals(endValue, value) &&
                !range.lessThanOrEquals(
                    value,
                    endValue
                )
            ) {
                endValue
            } else {
                value
            }
        }

        @JvmStatic
        @Composable
        fun collectIsPressedAsState(interactionSource: MutableInteractionSource): MutableState<Boolean> {
            // The state is remembered without a key, so callers get the same instance across
            // recompositions, even after the interaction source changes.
            val isPressed: MutableState<Boolean> =
                remember { mutableStateOf(false) }
            // The collector is remembered per source, and the effect keyed on the same source
            // restarts with it when the source changes.
            val pressCollector = remember(interactionSource) { a0.g_2(interactionSource, isPressed, null, 2) }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(
                interactionSource,
                pressCollector as suspend CoroutineScope.() -> Unit
            )
            return isPressed
        }

        /**
         * The listener must not be null. A null or empty listener type throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun w(listener: Any?, listenerType: String?): com.google.android.gms.common.api.internal.k? {
            com.google.android.gms.common.internal.a0_2.g(
                listener,
                "Listener must not be null"
            )
            if (!TextUtils.isEmpty(listenerType)) {
                return com.google.android.gms.common.api.internal.k(listener, listenerType)
            }
            throw IllegalArgumentException("Listener type must not be empty")
            return null
        }

        @JvmStatic
        fun y(from: Int, to: Int): IntProgression {
            return IntProgression.fromClosedRange(from, to, -1)
        }
    }

    abstract fun B(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun K(value: Boolean)

    abstract fun L(value: Boolean)

    @Throws(androidx.datastore.preferences.protobuf.z_2::class)
    abstract fun x(bytes: ByteArray, index: Int, size: Int): String

    abstract fun z(text: String, bytes: ByteArray, offset: Int, length: Int): Int
}
