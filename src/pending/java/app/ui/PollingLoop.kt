/*
 * Chooses a store call by kind; kind 1 acts only if h() or i() is positive.
 */
package app.ui

import ui.lazy.e0_2

suspend fun PollingLoop(kind: Int, store: e0_2, idx: Int) {
    when (kind) {
        0 -> store.l(0)
        1 -> if (store.h() > 0 || store.i() > 0) store.f(0)
        2 -> store.m(idx)
        else -> store.l(0)
    }
}
