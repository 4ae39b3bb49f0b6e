/*
 * Groups the key and label properties with select, delete, sort and filter callbacks; sort and
 * filter default to no-ops.
 */
package app.library5

import kotlin.reflect.KProperty1

internal class SelectorConfig(
    val keySelector: KProperty1<*, *>,
    val labelSelector: KProperty1<*, *>,
    val onSelect: Function1<*, *>,
    val onDelete: Function1<*, *>,
    val onSort: Function1<*, *> = { _: Any? -> },
    val onFilter: Function1<*, *> = { _: Any? -> },
)
