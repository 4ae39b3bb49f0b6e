/*
 * Bundles the property references and function objects a library list uses for keys, identity,
 * content, order, grouping and row clicks.
 */
package app.library5

import app.compose.lambda.ComposeLambda
import app.lambdas.ComposableSingletonLambda
import kotlin.reflect.KProperty1

internal class LibraryListConfig(
    val keyProperty: KProperty1<*, *>,
    val secondaryKeyProperty: KProperty1<*, *>,
    val identityOf: Function1<*, *>,
    val contentOf: Function1<*, *> = ClickActionLambda(12),
    val orderOf: Function3<*, *, *, *> = ComposeLambda(5)
        .also { it.property = secondaryKeyProperty },
    val groupOf: Function3<*, *, *, *> = ComposableSingletonLambda(21),
    val collapsible: Boolean = true,
    val onRowClick: Function4<*, *, *, *, *>,
    val onRowLongClick: Function4<*, *, *, *, *>
)
