package grid

import androidx.compose.foundation.lazy.grid.GridItemSpan

/**
 * A lazy grid item's span as its span lambda answers it: the packed value that Java gets from
 * LazyGridSpanKt.GridItemSpan, boxed as the grid reads it (Java can't box the value class itself).
 */
object ThemeStateFactory {
    @JvmStatic
    fun fromSpan(packed: Long): Any = GridItemSpan(packed.toInt())
}
