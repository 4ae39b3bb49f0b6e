/*
 * Returns a new Handler on the main thread's Looper at each call.
 */
package app.threading

import android.os.Handler
import android.os.Looper

class MainHandlerProvider : Function0<Handler> {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
