package design

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.Spacing
import app.ixtelor.theme.TypeScale

/** The current look's type scale. */
@Composable
@ReadOnlyComposable
fun jarnTypography(): TypeScale = JarnTheme.type

/** The current look's spacing, as the stage's titles read their gaps. */
@Composable
@ReadOnlyComposable
fun jarnDimensions(): Spacing = JarnTheme.space

/**
 * A tab row's order while its tabs are moved: a tab picked up ([pick]) is put down at another tab's place
 * ([dropAt]), and the new order is handed to [save].
 */
class TabReorderState<T>(val items: List<T>, private val save: () -> ((List<T>) -> Unit)) {
    var picked by mutableStateOf<Int?>(null)

    fun pick(index: Int) {
        picked = index
    }

    fun dropAt(index: Int) {
        val from = picked ?: return
        picked = null
        if (from == index) return
        val order = items.toMutableList()
        order.add(index, order.removeAt(from))
        save()(order)
    }
}

@Composable
fun <T> rememberTabReorderState(items: List<T>, save: (List<T>) -> Unit): TabReorderState<T> {
    val currentSave by rememberUpdatedState(save)
    return remember(items) { TabReorderState(items) { currentSave } }
}

/** Back puts a picked-up tab down where it was. */
@Composable
fun TabReorderEffect(state: TabReorderState<*>) {
    BackHandler(state.picked != null) { state.picked = null }
}
