/*
 * Renders the two states of the crash log screen: a scrolling, spaced list of logs, and a centered
 * placeholder when there are none. The list sets the layout and passes the logs and both click
 * callbacks to crashLogsListContent, which emits the rows. The empty view stacks an icon, a title
 * and a description. Which of the two is shown is left to the caller.
 */
package app.crashlogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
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
import brian.home.R
import y0.ArtChooserWidgets

@Composable
fun CrashLogsList(
    logs: List<CrashLog>,
    modifier: Modifier = Modifier,
    onItemClick: (CrashLog) -> Unit,
    onItemLongClick: (CrashLog) -> Unit
) {
    // The padding comes after fillMaxWidth, so the list spans the full width while its rows sit 32
    // dp in from each side. A 12 dp gap separates consecutive rows.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        crashLogsListContent(
            logs = logs,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick
        )
    }
}

@Composable
fun EmptyCrashLogsView(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = ArtChooserWidgets.emptyStateIcon(),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = Color.White.copy(alpha = 0.3f)
            )

            Text(
                text = stringResource(R.string.crash_logs_empty_title),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.crash_logs_empty_description),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
