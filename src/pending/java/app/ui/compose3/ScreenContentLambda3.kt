/*
 * Builds one of two settings screens inside the padding it is given, choosing by screenId on each
 * invoke. The caller fills the nullable fields before composition. Each body casts them to the
 * types it expects, so a field of the wrong type throws when that body composes. Both bodies stack
 * a header and a title row above a content area. The ES-DE body wraps these in a Box so a particle
 * overlay can be drawn over them. The RSS body shows either an empty placeholder or a feed list,
 * depending on its UI state. Click handlers and list content are built inside remember blocks from
 * these same fields.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import animation.AnimatedContentHost
import animation.ComposableFactory
import app.ui.screens.PlaybackAction
import app.ui.screens.ScreenLambdas
import app.ui.screens.StateToggleAction
import effects.ParticleOverlay
import ui.components.settings.ScreenHeader
import icons.VectorIcons
import jr.brian.home.R
import lambdas.EsdeSettingsAction
import lambdas.RssStatusContent
import layout.Arrangements
import layout.ContentPadding
import layout.PaddingModifiers
import layout.SizeModifiers
import lists.ButtonHelper
import material.ButtonComponents
import material.IconComponents
import material.ProgressIndicators
import material.TextComponents
import app.delete.result.RssUiState
import scroll.BackgroundModifiers
import app.compose.lambdas2.ESDEDisplaySectionKt
import app.feed.ThemeColors
import app.home.MediaViewModel

/**
 * Screen content that receives the outer padding: [screenId] 0 renders the ES-DE settings screen,
 * any other value renders the RSS settings screen. The fields hold the values each screen hands in.
 */
class ScreenContentLambda3(@JvmField val screenId: Int) : @Composable (ContentPadding) -> Unit {
    /**
     * Passed as onBack to ScreenHeader in both bodies, and in the RSS body also as the close
     * button's onClick; null is accepted by both.
     */
    @JvmField var content: Function0<Unit>? = null
    /**
     * Read as a State whose value is a nullable List in the ES-DE body; handed to the toggle
     * action in the RSS body.
     */
    @JvmField var items: MutableState<*>? = null
    /**
     * A Function0 for the ES-DE section, or a State<RssUiState> for RSS, where it must be non-null
     * because the cast is not nullable.
     */
    @JvmField var uiState: Any? = null
    /**
     * A Function0 in the ES-DE body; a MediaViewModel in the RSS body.
     */
    @JvmField var callbacks: Any? = null
    /**
     * A Function0 for ES-DE; for RSS, a State that keys and feeds the list content.
     */
    @JvmField var settingsState: Any? = null
    /**
     * A Function0 for ES-DE; for RSS, a SnapshotStateList given to the list content.
     */
    @JvmField var listState: Any? = null
    /**
     * A Function0 for ES-DE; for RSS, a Map given to the list content.
     */
    @JvmField var headerState: Any? = null
    /**
     * A Function0 for ES-DE; for RSS, a MutableState handed to the list content.
     */
    @JvmField var dialogState: Any? = null
    /**
     * Goes to the ES-DE confirm action and is one of its remember keys; for RSS it is a
     * MutableState handed to the list content.
     */
    @JvmField var provider: Any? = null
    /**
     * Treated like provider: the ES-DE confirm action and remember key, or an RSS MutableState for
     * the list content.
     */
    @JvmField var action: Any? = null
    /**
     * A MutableIntState counter that restarts the ES-DE overlay, or a MutableFloatState handed to
     * the RSS list content.
     */
    @JvmField var scrollOffset: MutableState<*>? = null

    @Composable
    override fun invoke(padding: ContentPadding) {
        // Only exactly 0 picks ES-DE; every other id, negative ones included, falls through to
        // RSS.
        if (screenId == 0) esdeSettingsBody(padding) else rssSettingsBody(padding)
    }

    @Composable
    private fun esdeSettingsBody(padding: ContentPadding) {
        // Must be non-null in ES-DE mode, because its value is later read through a non-null
        // assertion.
        val settingsItems = items as State<*>?
        val effectKey = scrollOffset as MutableIntState?
        Box(PaddingModifiers.windowPadding(PaddingModifiers.padding(SizeModifiers.fillMaxSize(Modifier, 1f), padding))) {
            Column {
                ScreenHeader.Content(onBack = content)
                // The same 32 dp is used for the side padding of the title row and the scroll
                // column, and for the column's bottom padding.
                val horizontalPadding = 32f
                Row(
                    PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(Modifier, 1f), Dp(horizontalPadding), Dp(16f)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextComponents.Text(stringResource(R.string.esde_settings_title),
                        Modifier.weight(1f, true), Color.White, 24.sp, null, FontWeight.Bold)
                }
                // The bottom padding is chained after the vertical scroll modifier, while the side
                // padding comes before it.
                Column(
                    PaddingModifiers.paddingEdges(
                        BackgroundModifiers.scrollVertically(
                            PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxSize(Modifier, 1f), horizontal = Dp(horizontalPadding)),
                            BackgroundModifiers.rememberScroll(), true),
                        bottom = Dp(horizontalPadding))
                ) {
                    // A new action is built only when provider or action changes; the items and
                    // counter it holds stay those from the composition that built it.
                    val onConfirm = remember(provider, action) {
                        EsdeSettingsAction(4).also {
                            it.provider = provider
                            it.action = action
                            it.items = settingsItems
                            it.scrollOffset = effectKey
                        }
                    }
                    // The six fields are cast to nullable Function0 and passed in this order, with
                    // the confirm action last.
                    ESDEDisplaySectionKt.ESDEDisplaySection(
                        uiState as Function0<Unit>?, callbacks as Function0<Unit>?, settingsState as Function0<Unit>?,
                        listState as Function0<Unit>?, headerState as Function0<Unit>?, dialogState as Function0<Unit>?,
                        onConfirm)
                }
            }
            // This is drawn after the Column inside the Box, so the overlay sits above the
            // settings. It is skipped when the list is null, and a non-List value throws.
            val value = settingsItems!!.value as List<*>?
            if (value != null) {
                // The key changes with the counter, so the overlay starts over each time it is bumped.
                key(effectKey!!.intValue) {
                    ParticleOverlay.Display(SizeModifiers.fillMaxSize(Modifier, 1f), value)
                }
            }
        }
    }

    @Composable
    private fun rssSettingsBody(padding: ContentPadding) {
        // In RSS mode, uiState must be set to a State, since a null value fails this cast.
        val rssState = uiState as State<RssUiState>
        val viewModel = callbacks as MediaViewModel?
        val settings = settingsState as State<*>?
        val entries = listState as SnapshotStateList<*>?
        val headers = headerState as Map<*, *>?
        val dialog = dialogState as MutableState<*>?
        val providerState = provider as MutableState<*>?
        val actionState = action as MutableState<*>?
        val offset = scrollOffset as MutableFloatState?
        Column(PaddingModifiers.windowPadding(PaddingModifiers.padding(SizeModifiers.fillMaxSize(Modifier, 1f), padding))) {
            ScreenHeader.Content(onBack = content)
            val horizontalPadding = 24f
            Row(
                PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(Modifier, 1f), Dp(horizontalPadding), Dp(8f)),
                horizontalArrangement = Arrangements.spread,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(horizontalArrangement = Arrangements.spacedBy(Dp(10f)), verticalAlignment = Alignment.CenterVertically) {
                    IconComponents.Icon(VectorIcons.feedIcon(), null, SizeModifiers.size(Modifier, Dp(28f)), Color.White)
                    TextComponents.Text(stringResource(R.string.rss_settings_title),
                        color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold)
                }
                Row(horizontalArrangement = Arrangements.spacedBy(Dp(4f))) {
                    // While loading, a spinner replaces the refresh button; it reuses
                    // horizontalPadding as its size, so it is 24 dp square with a 2 dp stroke.
                    if (rssState.value.isLoading) {
                        ProgressIndicators.CircularProgressIndicator(
                            SizeModifiers.size(Modifier, Dp(horizontalPadding)),
                            ThemeColors.getThemePrimaryColor(), Dp(2f))
                    } else {
                        // The refresh action is rebuilt only when the view model instance changes.
                        val onRefresh = remember(viewModel) {
                            PlaybackAction(4).also { it.viewModel = viewModel }
                        }
                        ButtonComponents.IconButton(onClick = onRefresh, content = ScreenLambdas.refreshButtonContent)
                    }
                    // This remember has no keys, so the toggle action keeps the items state from
                    // the first composition for as long as this node stays in the tree.
                    val onToggle = remember {
                        StateToggleAction(14).also { it.state = items }
                    }
                    ButtonComponents.IconButton(onClick = onToggle, content = ScreenLambdas.toggleButtonContent)
                    // The close button shares the content handler with the header's back action.
                    ButtonComponents.IconButton(onClick = content, content = ScreenLambdas.closeButtonContent)
                }
            }
            // Any non-null status message, even an empty one, makes the banner visible; the enter
            // and exit transitions each combine two animations.
            val statusVisible = rssState.value.statusMessage != null
            AnimatedContentHost.show(
                statusVisible,
                enter = ComposableFactory.primaryEnter().combine(ComposableFactory.secondaryEnter()),
                exit = ComposableFactory.primaryExit().combine(ComposableFactory.secondaryExit()),
                content = rememberComposableLambda(-1857009693, true, RssStatusContent(16).also {
                    // The status content reads the same UI state and view model as the rest of the
                    // screen.
                    it.uiState = rssState
                    it.callbacks = viewModel
                })
            )
            // An empty feed list shows the centred placeholder instead of the list.
            if (rssState.value.list.isEmpty()) {
                Box(
                    PaddingModifiers.paddingAll(SizeModifiers.fillMaxSize(Modifier, 1f), Dp(48f)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangements.spacedBy(Dp(12f)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The 64 dp icon and the two texts use white at alpha 0.2, 0.4 and 0.25.
                        IconComponents.Icon(VectorIcons.feedIcon(), null, SizeModifiers.size(Modifier, Dp(64f)),
                            Color.White.copy(alpha = 0.2f))
                        TextComponents.Text(stringResource(R.string.rss_settings_empty_title),
                            color = Color.White.copy(alpha = 0.4f), fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        TextComponents.Text(stringResource(R.string.rss_settings_empty_hint),
                            color = Color.White.copy(alpha = 0.25f), fontSize = 13.sp)
                    }
                }
            } else {
                // The list keeps the same 24 dp side padding as the title row.
                val listModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxSize(Modifier, 1f), horizontal = Dp(horizontalPadding))
                // 12 dp serves both as the list's vertical content padding and as the gap between
                // items.
                val itemSpacing = 12f
                val listPadding = PaddingModifiers.contentPadding(vertical = Dp(itemSpacing))
                val listArrangement = Arrangements.spacedBy(Dp(itemSpacing))
                // Only these five values key the remember; a change to dialog, providerState,
                // actionState or offset alone keeps the older instances.
                val listContent = remember(rssState, viewModel, settings, entries, headers) {
                    RssFeedListContent(2).also {
                        it.dialogState = dialog
                        it.callbacks = viewModel
                        it.uiState = rssState
                        it.settingsState = settings
                        it.provider = providerState
                        it.listState = entries
                        it.headerState = headers
                        it.action = actionState
                        it.scrollOffset = offset
                    }
                }
                // ItemList is given the remembered content together with the shared padding and
                // spacing.
                ButtonHelper.ItemList(
                    listModifier,
                    contentPadding = listPadding,
                    verticalArrangement = listArrangement,
                    content = listContent
                )
            }
        }
    }
}
