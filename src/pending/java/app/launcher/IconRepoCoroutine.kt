/*
 * Bundles many unrelated suspend bodies into one class. Each constructor stores a variant number
 * and up to five captured values in fixed slots, and invoke dispatches on the variant to a private
 * method that casts those slots back to concrete types. The bodies save and remove custom app
 * icons, download a repository's files with progress, load and select options, show a timed
 * status, and run a pending item action. Others drive text-field input sessions and bring the
 * selection into view, animate a seekable transition, handle predictive back navigation and detect
 * pointer gestures. Each body casts its slots unchecked, so a caller must build the instance with
 * the slot layout that its variant reads, or a ClassCastException surfaces only when invoke runs.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.relocation.BringIntoViewRequester
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.inputmethod.CursorAnchorInfo
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.media3.common.util.Log as Media3Log
import app.data.CustomIcon
import app.model.JingleIndex
import app.model.OptionItem
import app.state.CurrentItemAction
import app.state.NamedItemAction
import app.state.OperationError
import app.state.OperationResult
import app.state.OperationSuccess
import app.state.ScreenState
import app.ui.compose.ItemActionRunner
import app.util.readDeviceStatus
import app.viewmodel.ScreenViewModel
import jr.brian.home.R
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition

/**
 * Coroutine body shared by several callers; [variant] selects which body runs
 * and which of the captured values it reads.
 */
class IconRepoCoroutine private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) {

    /**
     * Builds variant 9. The parameter order differs from the slot order: the slots hold runner,
     * viewModel, onDone, state and name, which is the order runPendingAction reads.
     */
    constructor(
        runner: ItemActionRunner,
        name: String,
        viewModel: ScreenViewModel,
        onDone: () -> Unit,
        state: State<ScreenState>
    ) : this(9, runner, viewModel, onDone, state, name)

    /**
     * Builds variant 3. The slots hold context, onRemoved, manager, state and packageName,
     * matching what clearCustomIcon casts.
     */
    constructor(
        manager: CustomIconManager,
        packageName: String,
        context: Context,
        onRemoved: () -> Unit,
        state: MutableState<Boolean>
    ) : this(3, context, onRemoved, manager, state, packageName)

    /**
     * Generic constructors for the variants without a typed constructor. The leading slots that
     * are not passed stay null, and the variant number comes last.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, variant: Int) :
        this(variant, null, null, third, fourth, fifth)

    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, variant: Int) :
        this(variant, null, second, third, fourth, fifth)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, variant: Int) :
        this(variant, first, second, third, fourth, fifth)

    /**
     * Builds variant 1. The repo name goes in the second slot, the repository in the third and the
     * progress callback in the fourth.
     */
    constructor(repo: String, repository: JingleRepository, onProgress: (Float) -> Unit) :
        this(1, null, repo, repository, onProgress, null)

    /**
     * Builds variant 2 with the entry list in the fourth slot, which is the slot scanEntries
     * iterates.
     */
    constructor(entries: List<*>, results: ArrayList<*>) :
        this(2, null, null, null, entries, results)

    /**
     * Any variant outside 0 to 12 falls through to detectGestures. The receiver is cast to a
     * CoroutineScope for variants 1, 11 and the fallback, to a Flow for 12, and is passed through
     * raw to scanEntries.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> saveCustomIcon()
        1 -> downloadRepo(receiver as CoroutineScope)
        2 -> scanEntries(receiver)
        3 -> clearCustomIcon()
        4 -> loadOptions()
        5 -> selectOption()
        6 -> watchInputSession()
        7 -> bringSelectionIntoView()
        8 -> showStatus()
        9 -> runPendingAction()
        10 -> animateToTarget()
        11 -> startInputSession(receiver as CoroutineScope)
        12 -> handlePredictiveBack(receiver as Flow<*>)
        else -> detectGestures(receiver as CoroutineScope)
    }

    /**
     * Returns the absolute path of the stored icon on success. GIFs are copied byte for byte so
     * their frames survive, while any other type is decoded and re-encoded as PNG. The package
     * name has dots replaced, so "com.example.app" becomes "com_example_app.png".
     */
    private suspend fun saveCustomIcon(): Result<String> {
        val manager = third as CustomIconManager
        val imageUri = fourth as Uri
        val appPackageName = fifth as String
        val context = manager.context

        return try {
            // The MIME type comes from the content resolver, not the file extension. A null type
            // takes the bitmap branch.
            if (context.contentResolver.getType(imageUri) == "image/gif") {
                val safePackageName = appPackageName.replace(".", "_")
                val customIconFile = File(manager.iconDirectory.value, "$safePackageName.gif")
                val inputStream = context.contentResolver.openInputStream(imageUri)
                    ?: return Result.failure(Exception("Unable to open image"))

                // Nested use blocks close both streams even when copyTo throws; the outer catch
                // then turns that exception into a failure.
                inputStream.use { input ->
                    FileOutputStream(customIconFile).use { output ->
                        input.copyTo(output)
                    }
                }

                // The database row is written only after the file is fully copied, so a failed
                // copy leaves no row pointing at a partial file.
                manager.iconDao.insert(CustomIcon(appPackageName, customIconFile.absolutePath))
                Log.d("CustomIconManager", "Custom GIF icon saved for $appPackageName at ${customIconFile.absolutePath}")
                Result.success(customIconFile.absolutePath)
            } else {
                val inputStream = context.contentResolver.openInputStream(imageUri)
                    ?: return Result.failure(Exception("Unable to open image"))
                // decodeStream returns null for undecodable data. The stream is closed before the
                // null check, so the invalid-image path does not leave it open.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                if (bitmap == null) {
                    return Result.failure(Exception("Invalid image file"))
                }

                val safePackageName = appPackageName.replace(".", "_")
                val customIconFile = File(manager.iconDirectory.value, "$safePackageName.png")
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                FileOutputStream(customIconFile).use { output ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                }
                // The bitmap is not used after being written, so its pixel memory is released
                // right away.
                bitmap.recycle()

                manager.iconDao.insert(CustomIcon(appPackageName, customIconFile.absolutePath))
                Log.d("CustomIconManager", "Custom PNG icon saved for $appPackageName at ${customIconFile.absolutePath}")
                Result.success(customIconFile.absolutePath)
            }
        } catch (e: Exception) {
            // Every exception from the resolver, the file I/O or the DAO becomes Result.failure,
            // so callers inspect the Result instead of catching.
            Log.e("CustomIconManager", "Error setting custom icon", e)
            Result.failure(e)
        }
    }

    private suspend fun downloadRepo(scope: CoroutineScope): OperationResult {
        val repo = second as String
        val repository = third as JingleRepository
        val onProgress = fourth as (Float) -> Unit
        val tag = "DownloadRepo"

        return try {
            Media3Log.d(tag, "Starting download for repo: $repo")
            // fetchIndex yields a pair of index and branch, or null. A null result ends the
            // download before any directory is created.
            val fetched = repository.fetchIndex(repo)
                ?: return OperationError("Could not fetch index.json for $repo", null)
            val index = fetched.first
            val branch = fetched.second
            val entries = index.entries
            Media3Log.d(tag, "Fetched index. Branch=$branch, Entries=${entries.size}")

            val repoDir = repository.repoDirectory(repo)
            val landatroDir = File(repoDir, "landatro")
            repoDir.mkdirs()
            landatroDir.mkdirs()
            // Stores the fetched index beside the downloaded files as JSON, using the repository's
            // serializer.
            File(repoDir, "index.json").writeText(repository.json.encodeToString(JingleIndex.serializer(), index))

            // The total is clamped to 1 so the progress division never divides by zero. With four
            // entries, progress goes 0, 0.25, 0.5, 0.75, 1.0. With none, the loop is skipped and
            // progress stays at 0.
            val total = entries.size.coerceAtLeast(1)
            onProgress(0f)
            var done = 0
            for (entry in entries) {
                // Checks for cancellation between files. The resulting CancellationException is
                // rethrown by the first catch rather than reported as an error.
                scope.coroutineContext.ensureActive()
                val path = entry.path
                val url = "${System.getProperty("raw.githubusercontent.com", "https://raw.githubusercontent.com")}/$repo/$branch/$path"
                val target = File(repoDir, path)
                // Index paths that resolve outside the repository directory, for example through
                // "..", are skipped. They still count toward progress so the bar reaches 1.
                if (!isInsideDirectory(repoDir, target)) {
                    Media3Log.e(tag, "Skipping $path \u2014 outside repository directory")
                    repository.statusLog.post("Warning: could not download $path")
                    done++
                    onProgress(done.toFloat() / total)
                    continue
                }
                target.parentFile?.mkdirs()
                // Existing files are not fetched again, so rerunning the download resumes where a
                // previous run stopped.
                if (target.exists()) {
                    Media3Log.d(tag, "Skipping $path \u2014 already exists")
                    done++
                    onProgress(done.toFloat() / total)
                    continue
                }
                val result = repository.downloadFile(url, target)
                // A failed file is logged and posted to the status log but does not stop the loop.
                if (result is OperationError) {
                    Media3Log.e(tag, "Failed to download $path: ${result.message}")
                    repository.statusLog.post("Warning: could not download $path")
                }
                done++
                onProgress(done.toFloat() / total)
            }

            // The repo is recorded as downloaded once the loop finishes, even if some files failed
            // or were skipped.
            val downloadedRepos = repository.downloadedRepos().toMutableSet()
            downloadedRepos.add(repo)
            val editor = repository.prefs.edit()
            editor.putStringSet("jingle_downloaded_repos", downloadedRepos)
            editor.apply()
            repository.refreshDownloadedLandatro()

            Media3Log.d(tag, "Done.")
            OperationSuccess(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val message = "downloadRepo failed for $repo: ${e.message}"
            Media3Log.e(tag, message, e)
            repository.statusLog.post(message)
            OperationError(message, e)
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments before comparing. Appending the separator
     * stops "/x/repo2" from matching base "/x/repo", and the base directory itself returns false.
     */
    private fun isInsideDirectory(base: File, file: File): Boolean {
        val basePath = base.canonicalFile.path
        val filePath = file.canonicalFile.path
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Looks only at the first element. An empty list returns the receiver unchanged, a null first
     * element throws NullPointerException, and anything else calls w0.u_2.a() and returns null.
     */
    private fun scanEntries(receiver: Any?): Any? {
        val iterator = (fourth as List<*>).iterator()
        if (!iterator.hasNext()) {
            return receiver
        }
        if (iterator.next() == null) {
            throw NullPointerException()
        }
        w0.u_2.a()
        return null
    }

    /**
     * Only a successful removal shows the toast, clears the state flag and calls onRemoved. If
     * removeCustomIcon returns false, nothing changes.
     */
    private suspend fun clearCustomIcon() {
        val context = first as Context
        val onRemoved = second as () -> Unit
        val manager = third as CustomIconManager
        val state = fourth as MutableState<Boolean>
        val appPackageName = fifth as String

        if (manager.removeCustomIcon(appPackageName)) {
            Toast.makeText(context, context.getString(R.string.app_options_custom_icon_removed), Toast.LENGTH_SHORT).show()
            state.value = false
            onRemoved()
        }
    }

    /**
     * Publishes the loaded list and the first emitted selected id before setting the third state
     * to false, so observers see both values in place when that flag drops.
     */
    private suspend fun loadOptions() {
        val repository = second as OptionsRepository
        (third as MutableState<List<*>>).value = repository.loadOptions()
        (fourth as MutableState<String>).value = repository.selectedId.first()
        (fifth as MutableState<Boolean>).value = false
    }

    /**
     * Persists the selection first, then mirrors the id into UI state, and only then runs the two
     * callbacks. The second callback is given false.
     */
    private suspend fun selectOption() {
        val item = second as OptionItem
        val id = item.id
        (first as OptionsRepository).select(id)
        (fifth as MutableState<String>).value = id
        (third as () -> Unit).invoke()
        (fourth as (Boolean) -> Unit).invoke(false)
    }

    /**
     * Collects snapshot changes until the coroutine is cancelled. The finally block passes the
     * text field state to l0.i0_2.e even when collection ends by cancellation.
     */
    private suspend fun watchInputSession() {
        val textFieldState = first as LegacyTextFieldState
        try {
            val selector = a7.x2_2(7)
            selector.c = second as State<*>
            val changes = snapshotFlow(selector)
            val collector = i9.j_2(1)
            collector.c = textFieldState
            collector.d = third as TextInputService
            collector.e = fourth as TextFieldSelectionManager
            collector.f = fifth as ImeOptions
            changes.collect(collector)
        } finally {
            l0.i0_2.e(textFieldState)
        }
    }

    /**
     * Maps the selection end into the transformed text and requests that its box be visible. For
     * "abc" with the selection at 3, offset 3 is not below the length, so the box of the character
     * at index 2 is used.
     */
    private suspend fun bringSelectionIntoView() {
        val requester = first as BringIntoViewRequester
        val value = second as TextFieldValue
        val layoutState = (third as LegacyTextFieldState).a
        val layoutResult = (fourth as TextLayoutResultProxy).a
        val offsetMapping = fifth as OffsetMapping

        val offset = offsetMapping.originalToTransformed(value.selection.max)
        // The height of the empty-text box is taken from the lower 32 bits of the packed size
        // value returned by computeSizeForDefaultText.
        val boundingBox = if (offset < layoutResult.layoutInput.text.length) {
            layoutResult.getBoundingBox(offset)
        } else if (offset != 0) {
            layoutResult.getBoundingBox(offset - 1)
        } else {
            // Empty text: use a 1px wide box as tall as the measured field.
            val height = (computeSizeForDefaultText(layoutState.b, layoutState.g, layoutState.h) and 0xffffffffL).toInt().toFloat()
            Rect(0f, 0f, 1f, height)
        }
        requester.bringIntoView(boundingBox)
    }

    /**
     * Does nothing unless the visibility flag is already set. Otherwise it fills the two status
     * values and the time, waits, then hides.
     */
    private suspend fun showStatus() {
        val visible = second as MutableState<Boolean>
        if (!visible.value) return

        val status = readDeviceStatus(first as Context)
        (third as MutableState<Int>).value = status.first
        (fourth as MutableState<Boolean>).value = status.second

        // The "h:mm a" pattern gives text such as "3:07 PM", with the AM/PM marker taken from the
        // default locale.
        val formatter: DateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        (fifth as MutableState<String>).value = formatter.format(Date())

        // Keep the status visible for three seconds.
        delay(3000L)
        // If the coroutine is cancelled during the delay, this line is not reached and the flag
        // stays true.
        visible.value = false
    }

    /**
     * CurrentItemAction runs the name captured at construction, resets the whole screen state and
     * then calls onDone. NamedItemAction runs its own name and clears only the pending action. A
     * null action changes nothing.
     */
    private suspend fun runPendingAction() {
        val runner = first as ItemActionRunner
        val uiState = (second as ScreenViewModel).uiState

        when (val action = (fourth as State<ScreenState>).value.pendingAction) {
            is CurrentItemAction -> {
                runner.run(fifth as String)
                uiState.update { ScreenState() }
                (third as () -> Unit).invoke()
            }
            is NamedItemAction -> {
                runner.run(action.name)
                uiState.update { it.copy(pendingAction = null) }
            }
            null -> return
        }
    }

    private suspend fun animateToTarget() {
        val seekableState = third as SeekableTransitionState<*>
        val target = fourth
        val transition = fifth as Transition<*>

        val current = seekableState.b.value
        if (target != current) {
            u.a1_2.h(seekableState)
            seekableState.q(0f)
            transition.p(target)
            transition.n(0L)
            seekableState.e(current)
            seekableState.b.value = target
        }

        // The value of d is read between e() and g(null) on the mutex field j, and g runs in
        // finally so it executes even if the read throws.
        val mutex = seekableState.j
        mutex.e()
        val lockedTarget = try {
            seekableState.d
        } finally {
            mutex.g(null)
        }

        if (target != lockedTarget) {
            if (seekableState.l == Long.MIN_VALUE) {
                withFrameNanos(seekableState.o)
            } else {
                seekableState.l()
            }
            u.a1_2.k(seekableState)
        }

        val currentState = seekableState.c
        val fraction = seekableState.h
        if (currentState.value == target) {
            return
        }
        // A new animation record is built only while the fraction is below 1 and there is either
        // no record or one whose b field is set.
        if (fraction.floatValue < 1f) {
            var animation = seekableState.n
            if (animation == null || animation.b != null) {
                val spec = animation?.b
                var velocity = u.a1_2.r
                if (spec != null) {
                    val running = animation!!
                    velocity = spec.e(running.a, running.e, u.a1_2.s, running.f ?: velocity) as AnimationVector1D
                } else if (animation != null && animation.a != 0L) {
                    val duration = animation.g
                    // A duration of Long.MIN_VALUE falls back to the state's f value. Nanoseconds
                    // are turned into seconds, and the velocity becomes the reciprocal:
                    // 500,000,000 ns gives 0.5 s and a velocity of 2.
                    val seconds = (if (duration == Long.MIN_VALUE) seekableState.f else duration) / 1e9f
                    if (!(seconds <= 0f)) {
                        velocity = AnimationVector1D(1f / seconds)
                    }
                }
                if (animation == null) {
                    animation = u.t0_2()
                }
                val start = animation.e
                animation.b = null
                animation.c = false
                animation.d = fraction.floatValue
                start.e(fraction.floatValue, 0)
                val totalDuration = seekableState.f
                animation.g = totalDuration
                animation.a = 0L
                animation.f = velocity
                // The remaining time scales with the unfinished fraction. A fraction of 0.25 over
                // 400,000,000 ns gives 300,000,000.
                animation.h = ((1.0 - fraction.floatValue) * totalDuration).roundToLong()
                seekableState.n = animation
            }
        }
        u.a1_2.i(seekableState)

        seekableState.e(target)
        u.a1_2.j(seekableState)
        seekableState.q(0f)
    }

    /**
     * The return type is Nothing, so this body never returns normally. It either suspends inside
     * startInputMethod or ends with an exception, including cancellation.
     */
    private suspend fun startInputSession(scope: CoroutineScope): Nothing {
        val session = second as PlatformTextInputSession
        val serviceAdapter = fourth as u0.b_2

        val inputMethodManager = u0.t_2.a.invoke(session.view) as u0.m_2
        val view = session.view
        val cursorRequest = u0.a_2(fifth as u0.r_2)

        val request = u0.u_2()
        request.a_3 = view
        request.b = inputMethodManager
        request.c = s7.l6_2(24)
        request.d = s7.l6_2(25)
        // The request starts with empty text, the cursor at offset 0 and default IME options.
        request.h = TextFieldValue("", TextRange.Zero)
        request.i = ImeOptions.Default
        request.j = ArrayList<Any?>()
        val connectionFactory = l0.m_2(18)
        connectionFactory.c = request
        // LazyThreadSafetyMode.NONE adds no locking, so the connection must only be created from
        // one thread.
        request.k = lazy(LazyThreadSafetyMode.NONE, connectionFactory)

        val anchorController = u0.q_2()
        anchorController.a = cursorRequest
        anchorController.b = inputMethodManager
        anchorController.c = Any()
        anchorController.o = CursorAnchorInfo.Builder()
        anchorController.p = Matrix()
        anchorController.q = android.graphics.Matrix()
        request.m = anchorController

        if (t0.e_2.a) {
            scope.launch(block = h6.l3_2(serviceAdapter, inputMethodManager, null, 17) as suspend CoroutineScope.() -> Unit)
        }
        (third as ((u0.u_2) -> Unit)?)?.invoke(request)
        // The adapter holds the request only while the session runs. The finally block clears it
        // on any exit, including cancellation.
        serviceAdapter.c = request
        try {
            session.startInputMethod(request)
        } finally {
            serviceAdapter.c = null
        }
    }

    /**
     * With at least two entries, it resets progress and prepares the top entry and the one below
     * it; with three entries these are indices 2 and 1. When the event flow completes, the top
     * entry is popped. Cancellation only clears the predictive-back flag.
     */
    private suspend fun handlePredictiveBack(backEvents: Flow<*>) {
        val navigator = second as ComposeNavigator
        val backStack = third as State<List<NavBackStackEntry>>
        val progress = fourth as MutableFloatState
        val inPredictiveBack = fifth as MutableState<Boolean>

        var currentEntry: NavBackStackEntry? = null
        if (backStack.value.size > 1) {
            progress.floatValue = 0f
            currentEntry = backStack.value.last()
            navigator.prepareForTransition(currentEntry)
            navigator.prepareForTransition(backStack.value[backStack.value.size - 2])
        }
        try {
            val collector = a6.l0_2(9)
            collector.c = backStack
            collector.d = inPredictiveBack
            collector.e = progress
            backEvents.collect(collector)
            if (backStack.value.size > 1) {
                inPredictiveBack.value = false
                navigator.popBackStack(currentEntry!!, false)
            }
        } catch (e: CancellationException) {
            if (backStack.value.size > 1) {
                inPredictiveBack.value = false
            }
        }
    }

    /**
     * Builds the per-gesture block from the scope and three slots. awaitEachGesture reruns it for
     * each new gesture until the pointer scope is cancelled.
     */
    private suspend fun detectGestures(scope: CoroutineScope) {
        val pointerScope = second as PointerInputScope
        val gestureBlock = s7.m2_2(scope, third as l0.t1_2, fourth as a7.w2_2, fifth as PressGestureScopeImpl, null)
        pointerScope.awaitEachGesture(gestureBlock)
    }
}
