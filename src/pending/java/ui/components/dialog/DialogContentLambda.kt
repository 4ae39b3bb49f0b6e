/*
 * Supplies two private dialog bodies. One is a three-column grid whose items come from
 * GridItemsFactory, with the onDismiss callback passed through. The other is a scrolling list of
 * full-width buttons, one per label/value pair, and each button reports its value to onDismiss.
 */
package ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.feed.ThemeColors
import app.ui.compose2.ActionButton
import app.layout.GridItemsFactory
import components.TextHelpers

@Composable
private fun <T> AppSelectionDialogContent(activities: List<T>, onDismiss: (T) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.oledBackgroundColor().copy(alpha = 0.95f))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The Box padding and the grid's contentPadding add up, so cells sit 32 dp from each side
        // and 24 dp from the top and bottom, with 8 dp between columns and 16 dp between rows.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            GridItemsFactory(
                items = activities,
                onDismiss = onDismiss
            )
        }
    }
}

@Composable
private fun AppPickerDialogContent(tools: List<Pair<String, String>>, onDismiss: (String) -> Unit) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // Each pair is split into a label and a value, so the pair ("A", "x") shows A and calls
        // onDismiss with x.
        tools.forEach { (name, toolType) ->
            ActionButton(
                onClick = { onDismiss(toolType) },
                modifier = Modifier.fillMaxWidth()
            ) {
                TextHelpers.Text(
                    text = name,
                    color = Color.White,
                )
            }
        }
    }
}
