/*
 * Turns each emitted map into the list stored under the page key built from pageNumber and key,
 * sending an empty list when none exists. delegate and key must be set before emit.
 */
package app.launcher

import config.PageUtilsKt
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredMapCollector : FlowCollector<Any?> {
    lateinit var delegate: FlowCollector<List<*>>
    lateinit var key: String
    var pageNumber: Int = 0

    override suspend fun emit(value: Any?) {
        delegate.emit((value as Map<*, *>)[PageUtilsKt.pageKey(pageNumber, key)] as List<*>? ?: emptyList<Any>())
    }
}
