/*
 * Renders a full-width settings card that toggles whether new apps are visible, reading and
 * writing the flag through the hidden-apps store from the composition local. The store's
 * newAppsVisible flow is collected as state, so the on/off label follows what the store emits
 * rather than a local copy. A remembered focus flag, set by onFocusChanged, restyles the card,
 * icon and texts. The visible parameter lets a caller pull focus onto the card through a
 * FocusRequester.
 */
package app.ui.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import brian.home.R
import app.feed.themePrimaryColor
import app.feed.themeSecondaryColor
import app.providers.LocalHiddenAppsStore
import app.ui.modifier.focusEffect
import ui.gradient.cardBackgroundBrush
import ui.gradient.focusBorderBrush
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility

@Composable
fun NewAppsVisibleToggleItem(visible: Boolean) {
    val store = LocalHiddenAppsStore.current
    // Collection pauses while the lifecycle is below STARTED. The value read here is the one the
    // click handler negates.
    val newAppsVisible by store.newAppsVisible.collectAsStateWithLifecycle()
    val (focusState, setFocused) = remember { mutableStateOf(false) }

    // The requester is remembered so the same instance stays attached to the card's modifier
    // across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Pull focus onto this item when the caller asks for it
    LaunchedEffect(visible) {
        // The effect restarts whenever visible changes and runs after composition, when the
        // requester is already attached. A change to false requests nothing and leaves focus where
        // it is.
        if (visible) focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
    // focusRequester and onFocusChanged come before focusable, so both the request and the focus
    // callback refer to that focus target. clip follows background and border, so the ripple keeps
    // the 16dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { setFocused(it.isFocused) }
            .background(cardBackgroundBrush(focusState), RoundedCornerShape(16.dp))
            .border(
                width = if (focusState) 2.dp else 0.dp,
                brush = focusBorderBrush(
                    focusState,
                    listOf(
                        themePrimaryColor().copy(alpha = 0.8f),
                        themeSecondaryColor().copy(alpha = 0.6f)
                    )
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable { store.setNewAppsVisible(!newAppsVisible) }
            .focusable()
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the icon and texts the remaining width, so the on/off label keeps
            // its natural size at the far end of the SpaceBetween row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val switchIcon = Icons.Filled.Visibility
                val iconDesc = stringResource(R.string.settings_new_apps_visible_title)
                Icon(
                    imageVector = switchIcon,
                    contentDescription = iconDesc,
                    modifier = Modifier.size(32.dp).focusEffect(focusState),
                    tint = Color.White
                )

                Spacer(Modifier.size(16.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title grows from 16sp to 18sp and turns bold while focused, and the
                    // description below brightens from gray to near-white.
                    Text(
                        text = stringResource(R.string.settings_new_apps_visible_title),
                        color = Color.White,
                        fontSize = if (focusState) 18.sp else 16.sp,
                        fontWeight = if (focusState) FontWeight.Bold else FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.settings_new_apps_visible_description),
                        color = if (focusState) Color.White.copy(alpha = 0.9f) else Color.Gray,
                        fontSize = 14.sp
                    )
                }
            }

            // The label reflects only the collected store value. For example, if newAppsVisible is
            // false, a click calls setNewAppsVisible(true), and once the store emits true this
            // shows the on text in green.
            Text(
                text = if (newAppsVisible) {
                    stringResource(R.string.settings_toggle_on)
                } else {
                    stringResource(R.string.settings_toggle_off)
                },
                color = if (newAppsVisible) Color.Green else Color.Gray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
}
