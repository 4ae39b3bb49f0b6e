/*
 * Gathers unrelated static helpers in the companion of an abstract base class whose kind value,
 * when 22, replaces the identity-based hashCode and toString with ones derived from the simple
 * class name. The placement path starts with buildLayoutItems, which turns apps and folders into
 * square, pixel-sized LayoutItem boxes keyed by package name or folder id. findFreePosition then
 * probes candidate spots through isAreaFree, which rejects a spot that leaves the padded screen or
 * comes within 8 px of another item, using rectsIntersect. Other helpers check index and window
 * arguments, parse unsigned decimals, build an emoji font config, find ROM files on storage, fill
 * a Bundle, and connect Compose view-model, saveable-state and back-handling owners; the dock icon
 * is built once and kept in a0_2.a.
 */
package app.common.util

import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.ViewParent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.savedstate.compose.LocalSavedStateRegistryOwner
import app.launcher.ComposeUtils
import b9.n_2
import da.Check
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import app.setup.GameEntry
import androidx.datastore.preferences.core.Preferences
import jr.brian.home.R
import ui.components.settings.SettingItem
import app.model.LayoutItem
import app.model2.AppInfo
import app.model2.AppPosition
import app.model2.Folder
import w0.ErrorReporter
import y0.a0_2
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Collections
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner

/**
 * Subclasses supply handleEvent and filterEntries; kind is fixed at construction and, in this
 * class, is read only by hashCode and toString.
 */
abstract class CommonUtils(@JvmField val kind: Int) {

    abstract fun handleEvent(event: Any?)

    abstract fun filterEntries(query: String, items: List<*>): List<*>

    /**
     * With kind 22 the hash comes from the simple class name, so every kind-22 instance of the
     * same subclass hashes alike; other kinds keep the identity hash.
     */
    override fun hashCode(): Int = when (kind) {
        22 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        // Requires a named subclass: for an anonymous one simpleName is null and the !! throws.
        22 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {
        const val STATE_NONE = 0
        const val MODE_NONE = 0
        const val LAYOUT_NONE = 0

        @JvmField
        var cachedDrawScope: CanvasDrawScope? = null
        @JvmField
        var cachedCanvas: Canvas? = null
        @JvmField
        var cachedBitmap: ImageBitmap? = null

        /**
         * Each box is an origin plus a width and height. The comparisons are strict, so boxes that
         * only share an edge do not count: a at x 0 with width 10 and b at x 10 give 0 + 10 > 10,
         * which is false.
         */
        @JvmStatic
        fun rectsIntersect(
            ax: Float, ay: Float, aw: Float, ah: Float,
            bx: Float, by: Float, bw: Float, bh: Float
        ): Boolean {
            return ax < bw + bx && ax + aw > bx && ay < bh + by && ay + ah > by
        }

        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            // Passes only when both are positive. The message names both values unless they are
            // equal: size 0 with step 0 reports only size, while size 5 with step -1, or size 0
            // with step 5, reports both.
            if (size <= 0 || step <= 0) {
                Check.invalidWindowSize(
                    if (size != step) "Both size $size and step $step must be greater than zero."
                    else "size $size must be greater than zero."
                )
            }
        }

        /**
         * Orders null before any non-null value; the same reference, including two nulls, compares
         * as 0 without calling compareTo.
         */
        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        @JvmStatic
        fun createDefaultEmojiConfig(context: Context): FontRequestEmojiCompatConfig? {
            val packageManager = context.packageManager
            v4.l5.p(packageManager, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var providerInfo: ProviderInfo? = null
            // The first system provider in the order the package manager returns wins; non-system
            // providers are skipped even when no system one exists.
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val info = resolveInfo.providerInfo ?: continue
                val applicationInfo = info.applicationInfo
                // take the first provider that belongs to a system app
                if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                    providerInfo = info
                    break
                }
            }
            val fontRequest = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    // Every signing certificate of the provider package goes into one certificate
                    // set, and the FontRequest receives it wrapped as a single-element list.
                    val signatures = packageManager.getPackageInfo(packageName, 64).signatures
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontRequest(
                        authority, packageName, "emojicompat-emoji-font",
                        Collections.singletonList(certificates)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package cannot be looked up, the exception is logged with Log.wtf and
                    // no request is built, so the method returns null.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            var config: FontRequestEmojiCompatConfig? = null
            if (fontRequest != null) {
                config = FontRequestEmojiCompatConfig(context, fontRequest)
            }
            return config
        }

        /**
         * Parses a decimal string as an unsigned 32-bit value. Returns null for empty input, a
         * lone '+', any leading sign other than '+', any non-digit, or a value above 4294967295.
         */
        @JvmStatic
        fun parseUnsignedInt(str: String): UInt? {
            val radix = 10
            a.a_2.p(radix)
            val len = str.length
            if (len == 0) return null
            var start = 0
            // Both '+' and '-' sort below '0', so only they and similar low characters take this
            // branch. Only '+' followed by at least one digit is accepted; leading characters
            // above '0' that are not digits are rejected later by Character.digit.
            if (str[0] < '0') {
                if (len == 1 || str[0] != '+') {
                    return null
                }
                start = 1
            }
            // UInt.MAX_VALUE / 36, a bound that holds for every radix
            var limit = 119304647
            var result = 0
            for (i in start until len) {
                val digit = Character.digit(str[i].code, radix)
                if (digit < 0) return null
                // Once result passes the loose bound, the bound is tightened once to the exact
                // unsigned maximum divided by the radix, which is 429496729 for radix 10. A second
                // crossing, or exceeding the tight bound, means the next multiply would overflow.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) return null
                    limit = Integer.divideUnsigned(-1, radix)
                    if (Integer.compareUnsigned(result, limit) > 0) return null
                }
                val prev = result * radix
                result = prev + digit
                // The last digit can still wrap. "4294967295" reaches prev 4294967290 plus 5 and
                // passes, while "4294967296" wraps to 0, which is below prev, so null is returned.
                if (Integer.compareUnsigned(result, prev) < 0) return null
            }
            // Leading zeros are allowed and add nothing, so "+007" gives 7.
            return result.toUInt()
        }

        @JvmStatic
        fun parseUnsignedLong(str: String): ULong? {
            val radix = 10
            a.a_2.p(radix)
            val len = str.length
            if (len == 0) return null
            var start = 0
            if (str[0] < '0') {
                if (len == 1 || str[0] != '+') {
                    return null
                }
                start = 1
            }
            // ULong.MAX_VALUE / 36, a bound that holds for every radix
            var limit: Long = 512409557603043100L
            var result = 0L
            for (i in start until len) {
                val digit = Character.digit(str[i].code, radix)
                if (digit < 0) return null
                if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) return null
                    limit = java.lang.Long.divideUnsigned(-1L, radix.toLong())
                    if (java.lang.Long.compareUnsigned(result, limit) > 0) return null
                }
                val prev = result * radix
                result = prev + digit
                // A sum smaller than prev, compared unsigned, means the last digit overflowed,
                // just as in the 32-bit version.
                if (java.lang.Long.compareUnsigned(result, prev) < 0) return null
            }
            return result.toULong()
        }

        /**
         * Builds the same kind of key from the same name as createNameHolder.
         */
        @JvmStatic
        fun toKey(name: String): Preferences.Key<Any?> = Preferences.Key<Any?>(name)

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val message = when {
                    index >= 0 -> {
                        // A non-negative index with a negative size is passed to
                        // Check.invalidSize, and the method then returns without throwing
                        // IndexOutOfBoundsException itself.
                        if (size < 0) {
                            Check.invalidSize("negative size: $size")
                            return
                        }
                        "index ($index) must be less than size ($size)"
                    }
                    else -> "index ($index) must not be negative"
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun createNameHolder(name: String): Preferences.Key<Any?> = Preferences.Key<Any?>(name)

        @JvmStatic
        fun joinItemsWithBrace(items: Collection<*>): String =
            n_2.M(items.joinToString(separator = ",")) + n_2.M(" }")

        @JvmStatic
        fun joinItemsTrailingComma(items: Collection<*>): String =
            n_2.M(items.joinToString(separator = ",")) + n_2.M("},")

        @JvmStatic
        fun joinItemsMultiline(items: Collection<*>): String {
            if (items.isEmpty()) return " }"
            val joined = items.joinToString(
                separator = ",\n",
                prefix = "\n",
                postfix = "\n"
            )
            return n_2.M(joined) + "},"
        }

        @JvmStatic
        fun valuesEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

        @JvmStatic
        suspend fun runForKey(target: e3.n_2, key: String) {
            target.b(key) { }
        }

        @JvmStatic
        fun checkRangeBounds(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message = when {
                    start < 0 || start > size ->
                        describeIndexError(start, size, "start index")
                    end < 0 || end > size ->
                        describeIndexError(end, size, "end index")
                    else ->
                        "end index ($end) must not be less than start index ($start)"
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun describeIndexError(index: Int, size: Int, name: String): String? {
            if (index < 0) return "$name ($index) must not be negative"
            if (size >= 0) return "$name ($index) must not be greater than size ($size)"
            Check.invalidSize("negative size: $size")
            return null
        }

        // Tries the requested spot, then spots next to each overlapping item,
        // then a coarse grid and finally a half-size scan of the whole area.
        @JvmStatic
        fun findFreePosition(
            x: Float,
            y: Float,
            size: Float,
            screenWidth: Float,
            screenHeight: Float,
            padding: Float,
            ignoreId: String,
            items: List<*>
        ): Pair<Float, Float> {
            // Every entry in items must be a LayoutItem, or the cast throws. ignoreId leaves the
            // item being placed out of every overlap test.
            if (isAreaFree(padding, size, screenWidth, screenHeight, x, y, ignoreId, items)) {
                return Pair(x, y)
            }
            for (item in items) {
                val layoutItem = item as LayoutItem
                val id = layoutItem.id
                val height = layoutItem.height
                val width = layoutItem.width
                val itemY = layoutItem.y
                val itemX = layoutItem.x
                // Only items whose 8 px-padded box overlaps the requested spot offer candidates:
                // just right of, left of, below and above the item, 8 px away, keeping the other
                // coordinate. Items are tried in list order, and the first free candidate wins.
                if (id != ignoreId) {
                    val gap = 2 * 8f
                    if (rectsIntersect(x, y, size, size, itemX - 8f, itemY - 8f, width + gap, height + gap)) {
                        val candidates = listOf(
                            Pair(width + itemX + 8f, y),
                            Pair(itemX - size - 8f, y),
                            Pair(x, height + itemY + 8f),
                            Pair(x, itemY - size - 8f)
                        )
                        for (candidate in candidates) {
                            val candidateX = candidate.first
                            val candidateY = candidate.second
                            if (isAreaFree(padding, size, screenWidth, screenHeight, candidateX, candidateY, ignoreId, items)) {
                                return Pair(candidateX, candidateY)
                            }
                        }
                    }
                }
            }
            // Each grid cell is size plus the 8 px gap. Width 1080, padding 16 and size 128 give
            // step 136 and (1080 - 32) / 136 = 7 columns after truncation.
            val step = size + 8f
            val two = 2f
            val margin = padding * two
            val columns = ((screenWidth - margin) / step).toInt()
            val rows = ((screenHeight - margin) / step).toInt()
            for (row in 0 until rows) {
                for (column in 0 until columns) {
                    val gridX = column * step + padding
                    val gridY = row * step + padding
                    if (isAreaFree(padding, size, screenWidth, screenHeight, gridX, gridY, ignoreId, items)) {
                        return Pair(gridX, gridY)
                    }
                }
            }
            // The last resort scans the padded area in half-icon steps, such as 64 px for size
            // 128, so it can find gaps the coarser grid misses.
            val halfStep = size / two
            var scanY = padding
            while (scanY + size <= screenHeight - padding) {
                var scanX = padding
                while (scanX + size <= screenWidth - padding) {
                    if (isAreaFree(padding, size, screenWidth, screenHeight, scanX, scanY, ignoreId, items)) {
                        return Pair(scanX, scanY)
                    }
                    scanX += halfStep
                }
                scanY += halfStep
            }
            // When nothing is free, the requested spot is returned unchanged even though it
            // overlaps.
            return Pair(x, y)
        }

        @JvmStatic
        fun isAreaFree(
            padding: Float,
            gridSize: Float,
            screenWidth: Float,
            screenHeight: Float,
            x: Float,
            y: Float,
            ignoreId: String?,
            items: List<*>
        ): Boolean {
            // The whole square must lie inside the screen inset by padding on every side.
            if (x < padding || x + gridSize > screenWidth - padding ||
                y < padding || y + gridSize > screenHeight - padding
            ) return false

            if (items.isEmpty()) return true

            items.forEach { item ->
                val layoutItem = item as LayoutItem
                if (layoutItem.id != ignoreId) {
                    // Each other item is grown by 8 px on every side. For an item at (100, 100) of
                    // 64 px, the keep-out box is (92, 92) with size 80, so a spot at x 172 just
                    // clears it because 172 < 80 + 92 is false.
                    val gapX = layoutItem.x - 8f
                    val gapY = layoutItem.y - 8f
                    val w = layoutItem.width + 8f * 2
                    val h = layoutItem.height + 8f * 2
                    if (rectsIntersect(x, y, gridSize, gridSize, gapX, gapY, w, h)) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean = value > -65

        @JvmStatic
        fun resolveRomPath(entry: GameEntry, extraDirs: List<String>): String? {
            val romPath = entry.romPath
            val platform = entry.platform
            entry.resolvedPath?.let { return it }

            val searchDirs = extraDirs + listOf("/storage/emulated/0/Roms")
            val fileName = File(romPath).name
            val filesDir: String?

            if (platform.equals("psp", ignoreCase = true) || platform.equals("ps2", ignoreCase = true)) {
                filesDir = searchDirs.firstOrNull() ?: "/storage/emulated/0/Roms"
                return File(filesDir, ComposeUtils.concatThree(platform, "/", fileName)).absolutePath
            }

            // In each directory the order is: platform with full romPath, platform with bare file
            // name, romPath, bare file name, then a subdirectory matching the platform ignoring
            // case, tried with romPath and then the file name. The first existing file wins, and
            // later directories are not examined.
            for (dir in searchDirs) {
                val found = File(dir, ComposeUtils.concatThree(platform, "/", romPath))
                if (found.exists()) return found.absolutePath
                val nameInPlatform = File(dir, ComposeUtils.concatThree(platform, "/", fileName))
                if (nameInPlatform.exists()) return nameInPlatform.absolutePath
                val fullPath = File(dir, romPath)
                if (fullPath.exists()) return fullPath.absolutePath
                val nameOnly = File(dir, fileName)
                if (nameOnly.exists()) return nameOnly.absolutePath
                // listFiles returns null for a missing or unreadable directory, which simply skips
                // the subdirectory step.
                val subdir = File(dir).listFiles()?.firstOrNull {
                    it.isDirectory && it.name.equals(platform, ignoreCase = true)
                }
                if (subdir != null) {
                    val inSubdir = File(subdir, romPath)
                    if (inSubdir.exists()) return inSubdir.absolutePath
                    val nameInSubdir = File(subdir, fileName)
                    if (nameInSubdir.exists()) return nameInSubdir.absolutePath
                }
            }
            return null
        }

        @JvmStatic
        fun getFullyQualifiedName(entry: GameEntry): String =
            ComposeUtils.concatThree(entry.platform, "/", entry.romPath)

        @JvmStatic
        fun getQualifiedName(entry: GameEntry): String =
            ComposeUtils.concatThree(entry.platform, "/", entry.romPath)

        @JvmStatic
        fun matchesParenthesized(text: String, target: String): Boolean {
            if (text == target) return true
            if (text.isEmpty()) return false
            var index = 0
            var balance = 0
            while (index < text.length) {
                val ch = text[index]
                val isStart = index == 0
                when {
                    isStart && ch != '(' -> return false
                    ch == '(' -> balance++
                    ch == ')' -> {
                        balance--
                        if (balance == 0 && index != text.length - 1) return false
                    }
                }
                index++
            }
            if (balance != 0) return false
            // "( abc )" with target "abc" ends the scan with balance 0, and its trimmed inside
            // "abc" matches. "((abc))" leaves "(abc)" and fails.
            val inner = text.substring(startIndex = 1, endIndex = text.length - 1).trim()
            return inner == target
        }

        @JvmStatic
        fun buildLayoutItems(
            appInfos: List<AppInfo>,
            positions: Map<String, AppPosition>,
            folders: List<Folder>,
            density: Density
        ): ArrayList<LayoutItem> {
            // Apps come first, then folders. An app with no saved position sits at (0, 0) with 64
            // dp; dp sizes become pixels through density, and every item is square. The ids are
            // package names or folder ids, which is what isAreaFree and findFreePosition compare
            // with ignoreId.
            val result = ArrayList<LayoutItem>()
            for (app in appInfos) {
                val pos = positions[app.packageName]
                val size = density.run { Dp(pos?.iconSize ?: 64f).toPx() }
                result.add(LayoutItem(app.packageName, pos?.x ?: 0f, pos?.y ?: 0f, size, size))
            }
            for (folder in folders) {
                val size = density.run { Dp(folder.position.iconSize).toPx() }
                val pos = folder.position
                result.add(LayoutItem(folder.id, pos.x, pos.y, size, size))
            }
            return result
        }

        @JvmStatic
        fun findViewTreeParent(view: View): ViewParent? {
            val direct = view.parent
            if (direct != null) return direct
            val tagged = view.getTag(R.id.view_tree_disjoint_parent)
            return tagged as? ViewParent
        }

        @Composable
        @JvmStatic
        fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
            // Owners without a default factory get null. Otherwise the owner's default factory is
            // wrapped for the first ComponentActivity found in the context chain.
            if (owner !is HasDefaultViewModelProviderFactory) return null
            var ctx: Context = LocalContext.current
            val defaultFactory = owner.defaultViewModelProviderFactory
            // The loop walks down the ContextWrapper base contexts and stops at the first ComponentActivity. If
            // the chain ends without one, the error is reported and null is returned.
            while (ctx is ContextWrapper) {
                if (ctx is androidx.activity.ComponentActivity) {
                    return HiltViewModelFactory.createInternal(ctx, defaultFactory)
                }
                ctx = (ctx as ContextWrapper).baseContext
            }
            ErrorReporter.reportUnexpected(ctx, "Expected an activity context for creating a HiltViewModelFactory but instead found: ")
            return null
        }

        @Composable
        @JvmStatic
        fun animatedDockItemAlpha(): Float {
            // Uses damping ratio 1 and stiffness 1500, so changes settle quickly without
            // overshoot; the target is always 1.
            val anim = animateFloatAsState(
                targetValue = 1.0f,
                animationSpec = spring(1.0f, 1500.0f),
                label = "dockItemAlpha"
            )
            return anim.value
        }

        @Composable
        @JvmStatic
        fun animatedDockItemScale(): Float {
            // Damping 0.5 with stiffness 200 gives a slower spring that overshoots before settling
            // at 1.
            val anim = animateFloatAsState(
                targetValue = 1.0f,
                animationSpec = spring(0.5f, 200.0f),
                label = "dockItemScale"
            )
            return anim.value
        }

        @Composable
        @JvmStatic
        fun provideSaveableState(
            holder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) {
            // Remembering the initializer keeps the same lambda across recompositions for the
            // factory built below.
            val initializer = remember { { _: Any? -> x2.a_2() } }
            // Without an owner, the problem is passed to Check.missingOwner, and content is not
            // composed at all.
            val owner = u2.a_2.a(currentComposer, 6) ?: run {
                Check.missingOwner("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            val factoryBuilder = InitializerViewModelFactoryBuilder()
            factoryBuilder.addInitializer(x2.a_2::class, initializer)
            // The view model is fetched for the owner with the initializer-built factory. It uses
            // the owner's default creation extras when the owner has them, and empty extras
            // otherwise.
            val vm = v8.a_2.T(
                x2.a_2::class,
                owner,
                factoryBuilder.build(),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                currentComposer
            ) as x2.a_2
            // The listener stored in vm.c holds the holder only through a WeakReference, so the
            // view model alone does not keep the holder reachable. Content is then keyed in the
            // holder by vm.b.
            val listener = s3.b_2(21, false).also {
                it.c = WeakReference(holder)
            }
            vm.c = listener
            holder.SaveableStateProvider(vm.b, content)
        }

        @Composable
        @JvmStatic
        fun provideNavOwners(
            entry: NavBackStackEntry,
            stateHolder: SaveableStateHolder,
            content: @Composable () -> Unit
        ) {
            // The back-stack entry is provided through all three locals before
            // provideSaveableState runs, so lookups made inside it through these locals resolve to
            // this entry.
            val providers = arrayOf<ProvidedValue<*>>(
                u2.a_2.a.provides(entry),
                LocalLifecycleOwner.provides(entry),
                LocalSavedStateRegistryOwner.provides(entry)
            )
            CompositionLocalProvider(*providers) { provideSaveableState(stateHolder, content) }
        }

        @Composable
        @JvmStatic
        fun installBackHandler(enabled: Boolean = true, onBack: () -> Unit) {
            // The navigation-event owner is preferred, and the back-pressed owner is used only
            // when it is absent. With neither, nothing is installed.
            val owner: Any = LocalNavigationEventDispatcherOwner.current ?: LocalOnBackPressedDispatcherOwner.current
                ?: run {
                    Check.missingOwner(
                        "No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner " +
                            "and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. " +
                            "Please provide one of the two."
                    )
                    return
                }
            // The dispatcher is rebuilt only when the owner changes, from whichever of the two
            // dispatchers that owner exposes.
            val dispatcher = remember(owner) {
                val nav = (owner as? NavigationEventDispatcherOwner)?.navigationEventDispatcher
                val back = (owner as? OnBackPressedDispatcherOwner)?.getOnBackPressedDispatcher()
                e.c_2(nav, back)
            }
            val composeId = currentCompositeKeyHashCode
            // The handler is tied to this call site through the composite key hash and starts with
            // an empty action.
            val handler = remember(dispatcher, composeId) {
                d.g_2(d.c_2(owner, composeId)).also { it.c = {} }
            }
            // Each successful composition stores the latest onBack in the remembered handler, so a
            // new lambda takes effect without recreating the handler.
            SideEffect { handler.c = onBack }
            v4.l5.e(enabled, handler, null, { _: Any? -> handler.a(enabled) }, currentComposer, 0)
            // Keyed on dispatcher and handler: dispatcher.a(handler) runs on entry, and
            // dispatcher.b(handler) runs when the call leaves composition or either key changes.
            DisposableEffect(dispatcher, handler) {
                dispatcher.a(handler)
                onDispose { dispatcher.b(handler) }
            }
        }

        @Composable
        @JvmStatic
        fun DockSettingsItem(onClick: () -> Unit) {
            val title = stringResource(R.string.dock_settings_title)
            val description = stringResource(R.string.dock_settings_description)
            // The icon is built on the first call and stored in a0_2.a; later calls reuse the
            // stored vector.
            val icon = a0_2.a ?: ImageVector.Builder(
                name = "Filled.Dock",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            ).apply {
                val path = PathBuilder()
                path.moveTo(8.0f, 23.0f)
                path.horizontalLineToRelative(8.0f)
                path.verticalLineToRelative(-2.0f)
                path.lineTo(8.0f, 21.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                path.moveTo(16.0f, 1.01f)
                path.lineTo(8.0f, 1.0f)
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.verticalLineToRelative(14.0f)
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.horizontalLineToRelative(8.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.lineTo(18.0f, 3.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f)
                path.close()
                path.moveTo(16.0f, 15.0f)
                path.lineTo(8.0f, 15.0f)
                path.lineTo(8.0f, 5.0f)
                path.horizontalLineToRelative(8.0f)
                path.verticalLineToRelative(10.0f)
                path.close()
                addPath(
                    pathData = path.nodes,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Bevel,
                    strokeLineMiter = 1.0f
                )
            }.build().also { a0_2.a = it }
            SettingItem(title, description, icon, onClick)
        }

        @JvmStatic
        fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
            // Each value goes to the Bundle put that matches its runtime type. A repeated key
            // keeps the last value, and a null value is stored as a null String.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                when {
                    value == null -> bundle.putString(key, null as String?)
                    value is Boolean -> bundle.putBoolean(key, value)
                    value is Byte -> bundle.putByte(key, value)
                    value is Char -> bundle.putChar(key, value)
                    value is Double -> bundle.putDouble(key, value)
                    value is Float -> bundle.putFloat(key, value)
                    value is Int -> bundle.putInt(key, value)
                    value is Long -> bundle.putLong(key, value)
                    value is Short -> bundle.putShort(key, value)
                    // Bundle is tested before CharSequence and Parcelable, so nested bundles go
                    // through putBundle even though a Bundle is also Parcelable.
                    value is Bundle -> bundle.putBundle(key, value)
                    value is CharSequence -> bundle.putCharSequence(key, value)
                    value is Parcelable -> bundle.putParcelable(key, value)
                    value is BooleanArray -> bundle.putBooleanArray(key, value)
                    value is ByteArray -> bundle.putByteArray(key, value)
                    value is CharArray -> bundle.putCharArray(key, value)
                    value is DoubleArray -> bundle.putDoubleArray(key, value)
                    value is FloatArray -> bundle.putFloatArray(key, value)
                    value is IntArray -> bundle.putIntArray(key, value)
                    value is LongArray -> bundle.putLongArray(key, value)
                    value is ShortArray -> bundle.putShortArray(key, value)
                    // Arrays are handled before the Serializable branch because Java arrays are
                    // Serializable. Parcelable arrays are tested first, and String before
                    // CharSequence so String arrays keep their exact type.
                    value is Array<*> -> {
                        val component = value.javaClass.componentType
                        when {
                            Parcelable::class.java.isAssignableFrom(component) ->
                                @Suppress("UNCHECKED_CAST")
                                bundle.putParcelableArray(key, value as Array<Parcelable>)
                            String::class.java.isAssignableFrom(component) ->
                                @Suppress("UNCHECKED_CAST")
                                bundle.putStringArray(key, value as Array<String>)
                            CharSequence::class.java.isAssignableFrom(component) ->
                                @Suppress("UNCHECKED_CAST")
                                bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                            // Arrays of other Serializable component types, such as Integer, are
                            // stored whole as one Serializable value.
                            Serializable::class.java.isAssignableFrom(component) ->
                                bundle.putSerializable(key, value as Serializable)
                            else -> {
                                // Any other component type is passed to Check.illegalValueType
                                // with its canonical name and the key.
                                Check.illegalValueType(
                                    "Illegal value array type ",
                                    component.canonicalName, " for key \"", key, 34
                                )
                            }
                        }
                    }
                    value is Serializable -> bundle.putSerializable(key, value)
                    value is IBinder -> bundle.putBinder(key, value)
                    value is Size -> bundle.putSize(key, value)
                    value is SizeF -> bundle.putSizeF(key, value)
                    else -> Check.illegalValueType(
                        "Illegal value type ", value.javaClass.canonicalName, " for key \"", key, 34
                    )
                }
            }
            return bundle
        }
    }
}
