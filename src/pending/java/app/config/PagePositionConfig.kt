package app.config

import kotlinx.serialization.Serializable

/**
 * Persisted configuration for a page's item positions.
 */
@Serializable
data class PagePositionConfig(
    var freeMode: Boolean,
    var dragLocked: Boolean,
    var scrollDisabled: Boolean,
    var bottomFlingDisabled: Boolean,
    var items: Map<String, PositionSpec>
)
