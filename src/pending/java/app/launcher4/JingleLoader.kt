package app.launcher4

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import app.systems2.TextHighlightLambda
import app.ui.SuspendTask2
import app.entity.IconDao
import app.backup.CollectorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All four lateinit fields must be assigned before any method runs, because each task is handed
 * this loader and reading an unset field throws UninitializedPropertyAccessException.
 */
class JingleLoader {
    lateinit var context: Context
    lateinit var player: IconDao
    lateinit var resolver: Lazy<*>
    lateinit var settings: CollectorMapper

    /** Runs the work for [name] and [drawable] on the IO dispatcher and returns its [Result]. */
    suspend fun fetchArt(name: String, drawable: Drawable) =
        withContext(Dispatchers.IO, TextHighlightLambda(drawable, name, this@JingleLoader, null, 26))

    /** Runs the work for [name] and [uri] on the IO dispatcher and returns its [Result]. */
    suspend fun loadImage(name: String, uri: Uri) =
        withContext(Dispatchers.IO, SuspendTask2(this@JingleLoader, uri, name, null, 19))

    /** Runs the work for [name] on the IO dispatcher; true when it yields a non-null value. */
    suspend fun play(name: String): Boolean =
        withContext(Dispatchers.IO, DragState(this@JingleLoader, name, null, 0)) != null
}
