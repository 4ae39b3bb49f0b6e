/*
 * Renders the two placeholder screens of a widget picker: a message for when nothing can be shown,
 * and a progress spinner while loading. EmptyStateView picks its title and description by whether
 * the search query is blank, so one view covers both "no widgets at all" and "no search matches".
 * LoadingView places a theme-tinted spinner above a dimmed label. Both center a column inside a
 * Box that fills the space the caller gives.
 */
@file:JvmName("WidgetPickerStates")

package app.widgetpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import jr.brian.home.R

@Composable
fun EmptyStateView(query: String) {
    // Filling the whole space before centering keeps the message in the middle of the picker, not
    // at the top.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A blank query, whether empty or whitespace only such as "  ", counts as no search,
            // so the title says there are no widgets rather than no results.
            Text(
                text = if (query.isBlank()) {
                    stringResource(R.string.widget_picker_no_widgets)
                } else {
                    stringResource(R.string.widget_picker_no_results)
                },
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // Uses the same blank-query test as the title, so the two lines always describe the
            // same case.
            Text(
                text = if (query.isBlank()) {
                    stringResource(R.string.widget_picker_no_widgets_description)
                } else {
                    stringResource(R.string.widget_picker_try_different_search)
                },
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tinted with the theme's primary color, unlike the fixed white text around it.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = ThemeColors.getThemePrimaryColor(),
                strokeWidth = 4.dp
            )
            // Alpha 0.7 dims the label the same way as the empty-state description.
            Text(
                text = stringResource(R.string.widget_picker_loading),
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 16.sp
            )
        }
    }
}
