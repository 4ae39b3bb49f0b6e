/*
 * Renders an icon-pack setting in Compose. IconPackOption draws one selectable row, showing either
 * an asynchronously loaded pack image or a fallback Apps icon. IconPackSelectorItem asks the
 * loader from LocalIconPackLoader for the installed packs and the saved package name once, when it
 * enters composition, and keeps them in remembered state. The selected pack is derived from that
 * state on each recomposition. Two complementary AnimatedVisibility blocks then show either the
 * expanded content or the collapsed view, depending on isCollapsed.
 */
package ui.components.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import app.model.IconPack
import app.launcher.ComposeUtils
import app.locals.LocalIconPackLoader
import app.display.rememberConditionalFocus
import app.animation3.BrushFactory
import jr.brian.home.R
import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps

@Composable
fun IconPackOption(
    iconPack: IconPack?,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Set only by onFocusChanged below; it drives the scale, the background brush and the border.
    var focused by remember { mutableStateOf(false) }

    // Used only as the border colour; selection wins over focus, so a selected row keeps a white
    // border even while focused.
    val backgroundColor = when {
        selected -> Color.White
        focused -> Color.LightGray.copy(alpha = 0.8f)
        else -> Color.Transparent
    }

    // With neither state the border has zero width, so the transparent colour is never visible.
    val borderWidth = if (selected || focused) 2.dp else 0.dp

    // The click and focus modifiers come before padding, so the 16dp padding is inside the
    // clickable and focusable area.
    Box(
        modifier = ComposeUtils.scaleWhenActive(focused, Modifier.fillMaxWidth())
            .onFocusChanged { focused = it.isFocused }
            .background(BrushFactory.focusBrush(focused), RoundedCornerShape(12.dp))
            .border(borderWidth, backgroundColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .focusable()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null check on iconPack?.icon also proves iconPack non-null, so iconPack.icon
            // needs no safe call; a null pack or a pack without an icon falls back to the Apps
            // vector.
            if (iconPack?.icon != null) {
                Image(
                    painter = rememberAsyncImagePainter(iconPack.icon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.Apps,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Color.White
                )
            }
            
            Spacer(modifier = Modifier.width(16.dp))
            
            // A null iconPack stands for the system default, so its label comes from a string
            // resource instead of a pack name.
            Text(
                text = iconPack?.name ?: stringResource(R.string.settings_icon_pack_system_default),
                fontSize = 16.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                color = Color.White
            )
        }
    }
}

@Composable
fun IconPackSelectorItem(
    isCollapsed: Boolean,
    onSelect: (IconPack) -> Unit,
    onClear: () -> Unit
) {
    // Tied to this composition and cancelled when it leaves; also handed to the collapsed view.
    val scope = rememberCoroutineScope()
    val iconPackLoader = LocalIconPackLoader.current
    var isFocused by remember { mutableStateOf(false) }
    // Starts empty, so selectedPack stays null until loading finishes.
    var iconPacks by remember { mutableStateOf(emptyList<IconPack>()) }
    var selectedPackage by remember { mutableStateOf<String?>(null) }
    // Stays true until both loader calls have returned; only the collapsed view receives it.
    var isLoading by remember { mutableStateOf(true) }
    
    // shouldFocus is true only while the item is expanded.
    val focusRequester = rememberConditionalFocus(shouldFocus = !isCollapsed)

    // The Unit key makes this run once per entry into composition; toggling isCollapsed does not
    // reload.
    LaunchedEffect(Unit) {
        scope.launch {
            // The steps run in order, so isLoading turns false only after both the list and the
            // selection are assigned.
            iconPacks = iconPackLoader.getInstalledIconPacks()
            selectedPackage = iconPackLoader.getSelectedPackageName()
            isLoading = false
        }
    }

    // Null when nothing is saved or the saved package is not in the list, e.g. a saved pack that
    // is no longer returned as installed.
    val selectedPack = iconPacks.firstOrNull { it.packageName == selectedPackage }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(
            visible = !isCollapsed,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            IconPackSelectorContent(
                focusRequester = focusRequester,
                onSelect = onSelect,
                isFocused = isFocused,
                selectedPack = selectedPack
            )
        }
        
        // Visibility is the inverse of the block above, so both views overlap only while their
        // animations run.
        AnimatedVisibility(
            visible = isCollapsed,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            IconPackSelectorCollapsed(
                scope = scope,
                iconPackLoader = iconPackLoader,
                onClear = onClear,
                onSelect = onSelect,
                selectedPackage = selectedPackage,
                iconPacks = iconPacks,
                isLoading = isLoading
            )
        }
    }
}
