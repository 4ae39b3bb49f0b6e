/*
 * Renders a labelled row for stepping one integer grid dimension up or down, with a minus control,
 * the current value and a plus control. It keeps no state of its own: each step is reported
 * through onChange as value - 1 or value + 1, and the number shown changes only when the caller
 * passes the new value back in. The lower bound is 1 and the upper bound is max, and both the
 * action lambdas and the enabled flags check them.
 */
package app.ui.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.feed.accent
import app.feed.primary
import brian.home.R

/**
 * Callers are expected to pass value within 1..max; for example, with value 3 and max 3, plus is
 * disabled and its action does nothing, while minus reports 2. decrementFocusRequester lets the
 * caller move focus straight onto the minus control.
 */
@Composable
internal fun GridDimensionSelector(
    label: String,
    value: Int,
    max: Int,
    onChange: (Int) -> Unit,
    decrementFocusRequester: FocusRequester? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Name of the grid dimension
        Text(
            text = label,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )

        // All three cells have weight 1f and the two spacers have a fixed width, so the minus
        // control, the value box and the plus control share the rest of the width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The lambda checks the bound itself, so it never reports a value below 1 however
            // render treats enabled; at value 2 it reports 1, and at value 1 it reports nothing.
            GridControlButton.render(
                text = stringResource(R.string.settings_grid_minus),
                onAction = { if (value > 1) onChange(value - 1) },
                enabled = value > 1,
                modifier = Modifier.weight(1f),
                focusRequester = decrementFocusRequester // Only the minus button gets the focus requester
            )

            // The fixed 16dp gap is taken from the width before the weighted cells split what is
            // left.
            Spacer(modifier = Modifier.width(16.dp))

            // Value display in the middle
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.weight(1f)
                    .background(
                        color = accent,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(
                        width = 2.dp,
                        color = primary.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(vertical = 16.dp) // Inner padding for the content
            ) {
                // Shown as a plain decimal; no clamping happens here, so an out-of-range value
                // from the caller is displayed as is.
                Text(
                    text = value.toString(),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            // Plus button
            GridControlButton.render(
                text = stringResource(R.string.settings_grid_plus),
                onAction = { if (value < max) onChange(value + 1) },
                enabled = value < max,
                modifier = Modifier.weight(1f),
                focusRequester = null
            )
        }
    }
}
