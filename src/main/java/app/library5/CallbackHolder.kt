package app.library5

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Backed by snapshot state, so readers in composition recompose when it is reassigned.
 */
var callback: ((Any?) -> Unit)? by mutableStateOf(null)

/**
 * The stage's hold on [callback], one value: the open stage registers its folder opener as
 * [onSelected] (JarnStageActivity's StageContext.open) and clears it on destroy; the library's
 * folder prompts hand it the picked folder's tree Uri, or null when none was picked.
 */
object CallbackHolder {
    @Suppress("UNCHECKED_CAST")
    var onSelected: ((Uri?) -> Unit)?
        get() = app.library5.callback as ((Uri?) -> Unit)?
        set(value) { app.library5.callback = value as ((Any?) -> Unit)? }

    /** The registered opener, as the library's prompts read it. */
    val callback: ((Uri?) -> Unit)?
        @JvmName("callback") get() = onSelected

    @JvmStatic
    fun getCallback(): ((Uri?) -> Unit)? = onSelected
}
