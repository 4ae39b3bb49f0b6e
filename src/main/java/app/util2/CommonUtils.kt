// ComposeUiNode is published for inlined node emission; keyHashModifierSetter does what that inlined code does.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.currentStateAsState
import androidx.sqlite.throwSQLiteException
import androidx.sqlite.SQLiteConnection
import app.theme4.ExternalStorageCheck
import kotlinx.coroutines.delay
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Shared helpers that the compiled code reaches under one name: list and serializer builders of the
 * standard libraries, flow collection in composition, and a few statements on a database connection.
 */
object CommonUtils {

    /** An immutable list holding only element. */
    @JvmStatic
    fun <T> singletonListOf(element: T): List<T> = listOf(element)

    /** An immutable list of the given elements, in order. */
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.asList().toList()

    /** Same as [listOf]. */
    @JvmStatic
    fun <T> listOfArray(vararg elements: T): List<T> = elements.asList().toList()

    /** Same as [listOf]. */
    @JvmStatic
    fun <T> listOfElements(vararg elements: T): List<T> = elements.asList().toList()

    /** A list holding element, or an empty list when element is null. */
    @JvmStatic
    fun <T : Any> listOfNullable(element: T?): List<T> = listOfNotNull(element)

    /** The valid indices of collection, 0 until its size. */
    @JvmStatic
    fun indicesOf(collection: Collection<*>): IntRange = collection.indices

    /** The index of the last element of list, -1 when it is empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex

    /** A new mutable list that a builder block fills before [orEmpty] turns it into a list. */
    @JvmStatic
    fun <T> createBuilder(): MutableList<T> = ArrayList()

    /** Same as [createBuilder]. */
    @JvmStatic
    fun <T> createItemList(): MutableList<T> = ArrayList()

    /** The read-only list of what builder holds. */
    @JvmStatic
    fun <T> orEmpty(builder: MutableList<T>): List<T> = builder.toList()

    /** The entries of map whose value is not blank, in their order. */
    @JvmStatic
    fun <K> filterBlankEntries(map: Map<K, String?>): Map<K, String?> = map.filterValues { !it.isNullOrBlank() }

    /** Kotlin's error for an index that passed Int.MAX_VALUE while counting. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** Kotlin's error for a count that passed Int.MAX_VALUE. */
    @JvmStatic
    fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

    /**
     * Closes the empty group that a composable when-expression opens for a value no branch took,
     * and gives the exception the caller throws.
     */
    @JvmStatic
    fun noBranchMatched(composer: Composer, key: Int): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /**
     * Sets the composite key hash of the node being emitted, when it is new or the hash changed,
     * and gives the setter that the caller then applies the materialized modifier with.
     */
    @JvmStatic
    fun keyHashModifierSetter(
        node: ComposeUiNode.Companion,
        updater: Composer,
        hash: Int,
        composer: Composer,
    ): (ComposeUiNode, Modifier) -> Unit {
        if (updater.inserting || updater.rememberedValue() != hash) {
            updater.updateRememberedValue(hash)
            composer.apply(hash, node.SetCompositeKeyHash)
        }
        return node.SetModifier
    }

    /** The nullable form of serializer, for a property of a nullable type. */
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** Same as [nullable]. */
    @JvmStatic
    fun <T : Any> wrapWithCache(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** Runs one SQL statement that returns no rows on connection. */
    @JvmStatic
    fun runStatement(connection: SQLiteConnection, sql: String) {
        connection.prepare(sql).use { it.step() }
    }

    /** Throws the SQLite error with the given result code and message. */
    @JvmStatic
    fun throwSqlError(errorCode: Int, message: String?): Nothing {
        throwSQLiteException(errorCode, message)
    }

    /** The value of flow, collected while the lifecycle owner of the composition is at least started. */
    @Composable
    @JvmStatic
    fun <T> collectStateWithLifecycle(flow: kotlinx.coroutines.flow.StateFlow<T>): State<T> =
        flow.collectAsStateWithLifecycle()

    /** Same as [collectStateWithLifecycle]. */
    @Composable
    @JvmStatic
    fun <T> getStateFlowAsStateLA(flow: kotlinx.coroutines.flow.StateFlow<T>): State<T> =
        flow.collectAsStateWithLifecycle()

    /** The value of flow, collected for as long as the caller stays in the composition. */
    @Composable
    @JvmStatic
    fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>): State<T> = flow.collectAsState()

    /**
     * The selection once it has stayed the same for 200 ms, so that browsing past items loads
     * nothing for them; the first selection is taken at once.
     */
    @Composable
    @JvmStatic
    fun <T> rememberSettledSelection(selection: T): T {
        val settled = remember { mutableStateOf(selection) }
        LaunchedEffect(selection) {
            delay(200L)
            settled.value = selection
        }
        return settled.value
    }

    /**
     * Whether game art may be read from shared storage: all-files access is granted. Checked again
     * each time the screen resumes, so a grant in the settings takes effect on return.
     */
    @Composable
    @JvmStatic
    fun rememberJarnArtCanLoad(): Boolean {
        val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value
        return remember(lifecycleState) { ExternalStorageCheck() }
    }

    /** The alpha of a dock item, springing to fully opaque when it first shows. */
    @Composable
    @JvmStatic
    fun animatedDockItemAlpha(): Float {
        val anim = animateFloatAsState(
            targetValue = 1.0f,
            animationSpec = spring(1.0f, 1500.0f),
            label = "dockItemAlpha"
        )
        return anim.value
    }

    /** The scale of a dock item, springing to full size when it first shows. */
    @Composable
    @JvmStatic
    fun animatedDockItemScale(): Float {
        val anim = animateFloatAsState(
            targetValue = 1.0f,
            animationSpec = spring(0.5f, 200.0f),
            label = "dockItemScale"
        )
        return anim.value
    }
}
