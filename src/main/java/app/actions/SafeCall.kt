package app.actions

import android.content.Context
import config.ConfigStore
import java.util.concurrent.CancellationException

internal class SafeCall(val context: Context, private val errorPolicy: ConfigStore) {

    /** Runs [block]; returns [fallback] if it fails with anything other than cancellation. */
    suspend fun <T> runSafely(fallback: T, block: suspend () -> T): T = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        fallback
    }
}
