/*
 * Serves as one restart callback for many composables: the constant kind chosen at construction
 * decides which composable invoke calls with the composer it receives. Before invoke runs, target
 * must hold an object of the type that kind expects, and key must hold an int. Most kinds pass
 * target to one function and pass key, with bit 0 set, as its changed flags. Kinds 4, 5 and 11
 * instead treat key as an item index, skip when the composer allows it, and otherwise look up and
 * invoke the content for that index between trace markers. Every path returns Unit.INSTANCE.
 */
package app.ui2;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import app.dialog.FontPromptKt;
import app.dialog.FontPromptState;
import app.editor.SelectionState;
import app.input.JarnInputHint;
import app.filecache.EsdeThemeFit;
import app.filecache.JarnThemeChoice;
import app.filecache.OnlyFieldError;
import app.keyboard.ShadeNowPlayingPageKt;
import app.keyboard.WhatsNewDialogKt;
import app.launcher.JarnHelpers;
import app.launcher4.NowPlayingInfo;
import app.settings3.PageTransition;
import app.prefs.GameInfo;
import app.settings2.BannerKind;
import app.settings2.EsdeSettingsRows;
import app.settings2.EsdeThemeFitKt;
import app.settings2.GameFolderUi;
import app.settings2.JarnThemeOnlyFieldKt;
import app.settings2.PageTransitionPreviewKt;
import app.settings2.SettingsRoute;
import app.settings2.StepFocusState;
import app.settings2.StoragePermissionModel;
import app.settings2.ThemeListScreens;
import app.settings2.ThemeSectionKt;
import app.settings3.SettingsState;
import app.settingsui.RouteEntry;
import app.settingsui.SettingsViews;
import app.settingsui.TextSegments;
import app.shell.CornerToast;
import app.shell.CornerToastKt;
import app.spotlight.AppEntry;
import app.spotlight.LibraryItem;
import app.spotlight.SpotlightAppUi;
import app.spotlight.SpotlightArtBand;
import app.spotlight.SpotlightHero;
import app.spotlight.SpotlightLayerKt;
import app.ui.compose2.JarnRssPlayerKt;
import app.ui.compose2.RssPlayback;
import app.ui.compose2.SheetSlotHost;
import app.ui.search.GameInfoViews;
import search.SearchStageKt;
import search.SearchState;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.TextLinkScope;
import kotlin.Unit;

public final class IdleFeedState implements Function2 {
    /**
     * Set once in the constructor; invoke switches on it, so a given instance always takes the
     * same branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind, because each branch casts it directly; a mismatch
     * makes invoke throw ClassCastException.
     */
    public Object target;
    /**
     * For most kinds this is the base of the changed flags passed on; for kinds 4, 5 and 11 it is
     * the index of the item to show.
     */
    public int key;

    /**
     * Only kind is set here; target and key stay null and 0 until the caller assigns them.
     */
    public IdleFeedState(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        // Kinds 0 to 28 are listed. Any other value reaches default, which expects a TextLinkScope
        // target.
        switch (this.kind) {
            // Kind 0 needs a FeedState target, whose own Content member runs; a key of 4 goes in
            // as updateChangedFlags(5).
            case 0:
                FeedState feedState = (FeedState) this.target;
                int i = this.key;
                int changed = ((Integer) changedObj).intValue();
                // The flags sent on come from key, not from the int passed as the second argument.
                // ORing with 1 sets bit 0, so a key that is already odd passes through unchanged.
                feedState.Content((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            // Kinds 1 to 3, 6 to 10 and 12 to 28 follow kind 0's shape: cast target, read key, and
            // make one call with target, the composer and updateChangedFlags(key | 1).
            case 1:
                FontPromptState fontPromptState = (FontPromptState) this.target;
                int familyIndex = this.key;
                int changed1 = ((Integer) changedObj).intValue();
                FontPromptKt.JarnFontPromptSamples(fontPromptState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(familyIndex | 1));
                break;
            // A key of 0 becomes flags 1 after the OR, while a key of 3 stays 3 because bit 0 is
            // already set.
            case 2:
                RssPlayback rssPlayback = (RssPlayback) this.target;
                int index = this.key;
                int shown = ((Integer) changedObj).intValue();
                JarnRssPlayerKt.PlayerTitle(rssPlayback, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(index | 1));
                break;
            // Like kind 0, kind 3 calls a method on the target itself rather than a static
            // function, so the target's own render decides what is drawn.
            case 3:
                SheetSlotHost sheetSlotHost = (SheetSlotHost) this.target;
                int index3 = this.key;
                int shown3 = ((Integer) changedObj).intValue();
                sheetSlotHost.render((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(index3 | 1));
                break;
            // In kind 4 the key is an item index, and the second argument supplies the changed
            // flags that are tested below rather than passed on.
            case 4:
                e0.m_2 lazyItemProvider = (e0.m_2) this.target;
                int index2 = this.key;
                Composer composerImpl = (Composer) composer;
                int changed2 = ((Integer) changedObj).intValue();
                // The first argument is false only when the low two bits equal 2. For example,
                // changed2 = 2 lets the composer decide to skip, while 0, 1 or 3 passes true.
                // changed2 & 1 supplies bit 0 as the second argument.
                if (!composerImpl.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Skipping moves the composer to the end of this group without running the
                    // body.
                    composerImpl.skipToGroupEnd();
                } else {
                    // Trace events are emitted only while tracing is active. Each start here pairs
                    // with the end after the call, so an early exit between them would leave a
                    // trace section open.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-824725566, changed2, -1, "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item.<anonymous> (LazyListItemProvider.kt:78)");
                    }
                    // Fetches, through the target's nested fields, the object that covers index2;
                    // that object's field a is read as its first index.
                    g0.i_2 lazyListContent = lazyItemProvider.b.c.c(index2);
                    int startIndex = lazyListContent.a;
                    // Turns the overall index into one counted from that start: index2 = 12 with a
                    // = 10 gives 2. That position is handed to the invoked lambda together with
                    // the target's field c and a final 0.
                    int originalContentIndex = index2 - startIndex;

                    ((e0.h_2) lazyListContent.c).c.invoke(lazyItemProvider.c, originalContentIndex, composerImpl, 0);

                    // Tracing is checked again here rather than remembered from the start.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            // Kind 5 repeats kind 4's skip, trace and lookup steps. It reaches the lookup through
            // field d, invokes the content's field d with a fixed first argument, and passes 6 as
            // the last argument.
            case 5:
                f0.l_2 gridItemProvider = (f0.l_2) this.target;
                int i2 = this.key;
                Composer composerImpl2 = (Composer) composer;
                int changed5 = ((Integer) changedObj).intValue();
                if (!composerImpl2.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(726189336, changed5, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item.<anonymous> (LazyGridItemProvider.kt:81)");
                    }
                    g0.i_2 lazyListContent2 = gridItemProvider.b.d.c(i2);
                    int startIndex2 = lazyListContent2.a;
                    // This is the same subtraction as in kind 4: i2 = 5 with a start of 5 gives
                    // local index 0.
                    int originalContentIndex2 = i2 - startIndex2;

                    ((f0.h_2) lazyListContent2.c).d.invoke(f0.o_2.a, originalContentIndex2, composerImpl2, 6);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 6:
                SearchState searchState = (SearchState) this.target;
                int i3 = this.key;
                int changed3 = ((Integer) changedObj).intValue();
                SearchStageKt.SearchTabs(searchState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                break;
            case 7:
                NowPlayingInfo nowPlaying = (NowPlayingInfo) this.target;
                int i4 = this.key;
                int changed4 = ((Integer) changedObj).intValue();
                ShadeNowPlayingPageKt.trackInfoRow(nowPlaying, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                break;
            // Kind 8 accepts any ArrayList as target; the cast does not check element types.
            case 8:
                ArrayList items = (ArrayList) this.target;
                int i5 = this.key;
                int shown8 = ((Integer) changedObj).intValue();
                WhatsNewDialogKt.MarkdownCodeBlock(items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                break;
            case 9:
                TextSegments textSegments = (TextSegments) this.target;
                int key = this.key;
                int changedFlags = ((Integer) changedObj).intValue();
                SettingsViews.TextSegmentsView(textSegments, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key | 1));
                break;
            case 10:
                SettingsState state = (SettingsState) this.target;
                int stateKey = this.key;
                int stateChangedFlags = ((Integer) changedObj).intValue();
                SettingsViews.SettingsStateView(state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(stateKey | 1));
                break;
            // Kind 11 repeats kind 4's steps, with the target cast to h0.s_2, a lookup through
            // field d, the content's field b, a fixed first argument and a final 0.
            case 11:
                h0.s_2 pagerItemProvider = (h0.s_2) this.target;
                int i7 = this.key;
                Composer composerImpl7 = (Composer) composer;
                int changed7 = ((Integer) changedObj).intValue();
                if (!composerImpl7.shouldExecute((changed7 & 3) != 2, changed7 & 1)) {
                    composerImpl7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1142237095, changed7, -1, "androidx.compose.foundation.pager.PagerLazyLayoutItemProvider.Item.<anonymous> (LazyLayoutPager.kt:210)");
                    }
                    g0.i_2 lazyListContent7 = pagerItemProvider.b.d.c(i7);
                    int startIndex7 = lazyListContent7.a;
                    // With i7 = 3 and a = 0 the local index stays 3; with a = 3 it becomes 0.
                    int originalContentIndex7 = i7 - startIndex7;

                    ((h0.o_2) lazyListContent7.c).b.invoke(h0.x_2.a, originalContentIndex7, composerImpl7, 0);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 12:
                StoragePermissionModel modelState = (StoragePermissionModel) this.target;
                int key9 = this.key;
                int changedFlags9 = ((Integer) changedObj).intValue();
                EsdeSettingsRows.EsdeReimportRow(modelState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key9 | 1));
                break;
            case 13:
                BannerKind block = (BannerKind) this.target;
                int key10 = this.key;
                int changedFlags10 = ((Integer) changedObj).intValue();
                EsdeThemeFitKt.EsdeThemeFitIcon(block, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key10 | 1));
                break;
            case 14:
                EsdeThemeFit fitState = (EsdeThemeFit) this.target;
                int key11 = this.key;
                int changedFlags11 = ((Integer) changedObj).intValue();
                ThemeListScreens.EsdePreviewFitEffect(fitState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key11 | 1));
                break;
            case 15:
                StepFocusState focusState = (StepFocusState) this.target;
                int key12 = this.key;
                int changedFlags12 = ((Integer) changedObj).intValue();
                GameFolderUi.StepFocusRow(focusState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key12 | 1));
                break;
            case 16:
                PageTransition transitionState = (PageTransition) this.target;
                int key13 = this.key;
                int changedFlags13 = ((Integer) changedObj).intValue();
                PageTransitionPreviewKt.PreviewPageTransition(transitionState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key13 | 1));
                break;
            case 17:
                RouteEntry route = (RouteEntry) this.target;
                int key14 = this.key;
                int changedFlags14 = ((Integer) changedObj).intValue();
                SettingsRoute.JarnSettingsSingleScreen(route, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key14 | 1));
                break;
            case 18:
                OnlyFieldError errorState = (OnlyFieldError) this.target;
                int key15 = this.key;
                int changedFlags15 = ((Integer) changedObj).intValue();
                JarnThemeOnlyFieldKt.nameError(errorState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key15 | 1));
                break;
            case 19:
                TextStyle textStyle = (TextStyle) this.target;
                int key16 = this.key;
                int changedFlags16 = ((Integer) changedObj).intValue();
                JarnThemeOnlyFieldKt.blinkingCaret(textStyle, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key16 | 1));
                break;
            case 20:
                JarnThemeChoice choiceState = (JarnThemeChoice) this.target;
                int key17 = this.key;
                int changedFlags17 = ((Integer) changedObj).intValue();
                ThemeSectionKt.LiveThemePreview(choiceState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key17 | 1));
                break;
            case 21:
                CornerToast toast = (CornerToast) this.target;
                int key18 = this.key;
                int changedFlags18 = ((Integer) changedObj).intValue();
                CornerToastKt.CornerToast(toast, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key18 | 1));
                break;
            case 22:
                SelectionState selectionState = (SelectionState) this.target;
                int key19 = this.key;
                int changedFlags19 = ((Integer) changedObj).intValue();
                JarnHelpers.JarnTabReorderInput(selectionState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key19 | 1));
                break;
            case 23:
                GameInfo gameInfo = (GameInfo) this.target;
                int key20 = this.key;
                int changedFlags20 = ((Integer) changedObj).intValue();
                GameInfoViews.GameInfoRow(gameInfo, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key20 | 1));
                break;
            case 24:
                AppEntry appEntry = (AppEntry) this.target;
                int key21 = this.key;
                int changedFlags21 = ((Integer) changedObj).intValue();
                SpotlightAppUi.AppEntryRow(appEntry, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key21 | 1));
                break;
            case 25:
                JarnInputHint hintState = (JarnInputHint) this.target;
                int key22 = this.key;
                int changedFlags22 = ((Integer) changedObj).intValue();
                SpotlightHero.hint(hintState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key22 | 1));
                break;
            case 26:
                SpotlightArtBand artBandState = (SpotlightArtBand) this.target;
                int key23 = this.key;
                int changedFlags23 = ((Integer) changedObj).intValue();
                SpotlightHero.artChrome(artBandState, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key23 | 1));
                break;
            case 27:
                LibraryItem libraryItem = (LibraryItem) this.target;
                int key24 = this.key;
                int changedFlags24 = ((Integer) changedObj).intValue();
                SpotlightLayerKt.SpotlightItemArtChrome(libraryItem, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key24 | 1));
                break;
            // Kind 28 calls a function from androidx.compose.foundation.text directly; its flags
            // follow the same key | 1 rule.
            case 28:
                TextFieldSelectionManager focusStateHandler = (TextFieldSelectionManager) this.target;
                int key25 = this.key;
                int changedFlags25 = ((Integer) changedObj).intValue();
                CoreTextFieldKt.TextFieldCursorHandle(focusStateHandler, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key25 | 1));
                break;
            default:
                // Fallback for every kind outside 0 to 28. The target must be a TextLinkScope.
                TextLinkScope textLinkScope = (TextLinkScope) this.target;
                // As in the listed kinds, key | 1 becomes the flags and the target's member a is
                // called; a kind of 29 or -1, for example, lands here.
                int key26 = this.key;
                int changedFlags26 = ((Integer) changedObj).intValue();
                textLinkScope.a((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(key26 | 1));
                break;
        }
        // Every branch, skipped ones included, ends here and returns Unit.INSTANCE as the
        // Function2 result.
        return Unit.INSTANCE;
    }
}
