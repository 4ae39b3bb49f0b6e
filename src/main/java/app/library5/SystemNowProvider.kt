package app.library5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.first

/** Gives the Now panel the loader of a system's data, over the library's current item source. */
object SystemNowProvider {
    @Composable
    fun current(): SystemNowLoader {
        val source = LibraryThemeListDefaults.defaults.loader
        return remember(source) { SystemNowLoader(source) }
    }
}

/** Loads a system's Now data: the first value of the source's flow for that system id. */
class SystemNowLoader(private val source: ItemSource) {
    /**
     * A value of another kind gives the bare entry; without art access the scene art is left
     * out.
     */
    suspend fun load(systemId: String, artCanLoad: Boolean): JarnSystemNow {
        val now = source.filtered(systemId).first() as? JarnSystemNow ?: JarnSystemNow(systemId)
        return if (artCanLoad) now else now.copy(sceneArtPath = null)
    }
}
