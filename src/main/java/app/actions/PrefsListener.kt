/*
 * Bridges SharedPreferences change callbacks into a coroutine producer. On every change it calls
 * source and offers the result to target with trySend, so both lateinit fields must be set before
 * the listener is registered.
 */
package app.actions

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class PrefsListener(
    val variant: Int,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    lateinit var target: ProducerScope<Any?>
    lateinit var source: Function<Any?>

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (variant) {
            0 -> target.trySend((source as Function0<Any?>).invoke())
            else -> target.trySend((source as Function0<Any?>).invoke())
        }
    }
}
