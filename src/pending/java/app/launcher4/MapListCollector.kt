package app.launcher4

import kotlinx.coroutines.flow.FlowCollector

// Forwards the list stored under this index's key, or an empty list if none is stored.
class MapListCollector(private val index: Int, private val key: String) : FlowCollector<Map<String, Any?>> {
    override suspend fun emit(value: Map<String, Any?>) {
        // Element types are not checked here, only when the list's items are used.
        @Suppress("UNCHECKED_CAST")
        val list = value[WidgetStore.mapKey(index, key)] as List<VideoEntry>? ?: emptyList()
        delegate.emit(list)
    }
    /**
     * Must be assigned before the first emit, or emit throws UninitializedPropertyAccessException.
     */
    lateinit var delegate: FlowCollector<List<VideoEntry>>
}
