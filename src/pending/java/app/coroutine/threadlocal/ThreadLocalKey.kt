/*
 * Keys context elements by their ThreadLocal, so equal thread-locals give equal keys.
 */
package app.coroutine.threadlocal

import app.coroutine.context.ContextElement
import context.Key

data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : Key<ContextElement>
