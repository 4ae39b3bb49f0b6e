package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Text slot of the dialog: may shrink inside the column and sits at its start edge. */
internal class WeightedContentLambda(private val content: @Composable () -> Unit) {
    @Composable
    fun ColumnScope.Content() {
        // With fill = false the box takes only the height it needs, up to its weighted share, so
        // long text is capped while the column's other children stay in place.
        Box(
            modifier = Modifier.weight(weight = 1.0f, fill = false)
                .padding(PaddingValues(bottom = 24.dp))
                .align(Alignment.Start),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
