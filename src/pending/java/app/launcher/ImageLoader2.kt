/*
 * Checks for and saves icons by key through fallbackLoader, with each call on the IO dispatcher.
 */
package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import app.data.schema.FeedInserter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageLoader2 {
    @Inject lateinit var context: Context
    @Inject lateinit var preferences: FeedInserter
    @Inject lateinit var iconCache: Lazy<*>
    @Inject lateinit var fallbackLoader: SystemImageType

    /**
     * True when getIcon returns anything non-null for the key.
     */
    suspend fun hasCachedIcon(key: String): Boolean =
        withContext(Dispatchers.IO) { fallbackLoader.getIcon(key) } != null

    /**
     * Save failures come back as a failed Result rather than being thrown; the Uri overload below
     * does the same.
     */
    suspend fun cacheDrawable(key: String, drawable: Drawable) =
        withContext(Dispatchers.IO) { runCatching { fallbackLoader.saveIcon(key, drawable) } }

    suspend fun cacheUri(key: String, uri: Uri) =
        withContext(Dispatchers.IO) { runCatching { fallbackLoader.saveIcon(key, uri) } }
}
