package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose2.l_2

/** Text slot of the dialog: may shrink inside the column and sits at its start edge. */
internal class WeightedContentLambda(private val content: @Composable () -> Unit) {
    @Composable
    fun ColumnScope.Content() {
        // With fill = false the box takes only the height it needs, up to its weighted share, so
        // long text is capped while the column's other children stay in place.
        Box(
            modifier = Modifier.weight(weight = 1.0f, fill = false)
                .padding(l_2.g)
                .align(Alignment.Start),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
