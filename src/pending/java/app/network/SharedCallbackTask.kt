/*
 * Builds lambdas to run later. The first removes a request from a shared collection while holding
 * a lock, and the second makes a single forwarding call when invoked.
 */
package app.network

import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.work.Logger
import app.network.h_2
import app.network.k

/** Drops [request] from the shared callbacks and unregisters [callback] once none remain. */
fun unregisterSharedCallback(
    request: NetworkRequest,
    connectivityManager: ConnectivityManager,
    callback: h_2,
): () -> Unit = {
    synchronized(h_2.b) {
        val callbacks = h_2.c
        callbacks.remove(request)
        // The callback stays registered while any other request still remains in the shared
        // collection.
        if (callbacks.isEmpty()) {
            Logger.get().debug(k.a, "NetworkRequestConstraintController unregister shared callback")
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
}

fun callWithList(owner: td.h_2, source: td.m_2, target: td.a_2): () -> Any? = {
    owner.b.n(target.h.d, source.a())
}
