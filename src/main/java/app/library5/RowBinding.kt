package app.library5

import kotlin.jvm.internal.PropertyReference1Impl

/** Two property getters and three callbacks for one row. */
class RowBinding(
    val titleGetter: PropertyReference1Impl,
    val subtitleGetter: PropertyReference1Impl,
    val onSelect: Function1<*, *>,
    val onLongPress: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    val onDismiss: Function3<Any?, Any?, Any?, Any?>,
)
