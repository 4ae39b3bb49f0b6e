package app.library5

import kotlin.jvm.internal.PropertyReference1Impl

/** Two property getters and three callbacks for one row. */
class RowBinding(
    val titleGetter: PropertyReference1Impl,
    val subtitleGetter: PropertyReference1Impl,
    val onSelect: Function1<*, *>,
    val onLongPress: jc.i_2,
    val onDismiss: jc.f_2,
)
