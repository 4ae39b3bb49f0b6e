/*
 * Re-runs one of thirty branches when Compose restarts a scope. invoke picks a branch by b, casts
 * the four fields d, e, f and g to that branch's parameter types, and calls the composable with
 * the composer it receives and the saved flag word c. Four parameters at three bits each fit in
 * the one int c, so there is no second flag word. Branch 0 forwards to ComposableLambdaImpl.k
 * instead of a named composable. What each slot means depends on b, so the creating code must fill
 * d through g in the order the chosen branch reads them.
 */
package androidx.compose.runtime.internal;

import accounts.Account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.window.DialogProperties;

import app.launcher.model2.AppInfo;

import app.crashlogs.CrashLogListItemKt;
import app.crashlogs.CrashLogsListViewKt;

import app.jingle.model.CrashLog;

import app.ui.dialog.LandatroSearchDialogKt;
import app.ui.dialog.NotificationAccessDialogKt;
import app.ui.dialog.PageTypeSelectionDialogKt;

import drawer.AppGridItemKt;

import events.SettingsEvent;

import app.feed.Item;

import feeds.FeedsScreenKt;
import app.ui.compose2.FeedsSource;
import app.ui.compose2.FocusController;
import app.ui.compose2.RssItem;
import feeds.RssItemRowKt;
import app.ui.compose2.RssPlayback;

import feedui.FeedItemCardKt;

import java.util.List;

import app.coroutines.LandatroSearchUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import library.LibrarySection;

import app.library5.LibraryRepository;

import app.options.AppActions;
import app.options.AppCollectionsSheetKt;
import app.options.IconPackSheetsKt;

import app.pinned.PinnedRomInfo;

import app.pritenex.PriteNexViewModel;

import scraper.ScraperSource;
import scraper.ScraperSourceRowKt;
import calvivio.scraper.ScraperStatus;
import calvivio.scraper.ScraperWizard;
import calvivio.scraper.ScraperWizardStepsKt;

import search.RomDetailComponentsKt;
import search.SearchScreenKt;

import app.ui.compose3.SessionHolder;
import session.SessionOptions;
import session.SessionPanelKt;

import settings.LauncherPrefs;
import app.settings2.LiveWallpaperComposables;
import settings.SettingsHolder;
import settings.SettingsRouteKt;
import settings.TemplatePreviewKt;
import settings.ThemeCardBackground;
import settings.ThemeCardsHost;
import app.settings2.ThemeCardsKt;
import settings.ThemeImportRowsKt;
import app.settings2.ThemeSectionKt;

import state.SettingsState;

import app.bridge.PreferenceDao;

import swipe.DismissableBoxKt;

import templates.DrumTemplate;
import templates.PrimaryTemplate;
import templates.ShelfTemplate;
import app.theme5.SyncStatus;

import themes.ThemeEntry;
import app.filecache.ThemeGroups;
import app.filecache.ThemeOption;

import uikit.AppColors;
import uikit.AppShapes;
import uikit.AppThemeKt;
import uikit.AppTypography;
import uikit.DialogKt;
import uikit.SwipeDismissState;

import widgets.PinnedRomCardKt;

// Restart lambda for composables with four captured arguments; b selects which composable is re-invoked.
public final class l_2 implements Function2 {
    // Captured changed flags and arguments, assigned by the code that creates the lambda.
    public int c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public final int b;

    /**
     * b is final, so an instance always restarts one composable; every value outside 0 to 28,
     * negatives included, falls to the AppCollectionsSheet branch at the end.
     */
    public l_2(int variant) {
        b = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composer and flags are shared by all named branches and assigned inside each case before
        // use; branch 0 reads neither.
        Composer composer;
        int flags;
        switch (b) {
            case 0:
                // Passes the lambda held in d, the values e, f and g, the raw word c and the
                // incoming composer and changed value to ComposableLambdaImpl.k and returns its
                // result, with no force bit or updateChangedFlags applied here.
                return ComposableLambdaImpl.k((ComposableLambdaImpl) d, e, f, g, c, (Composer) composerArg,
                        (Integer) changedArg);
            case 1: {
                // Casting a null slot succeeds and passes null through to the composable, while a
                // slot holding a value of another type throws ClassCastException at its cast.
                Function0 onDismiss = (Function0) d;
                Modifier modifier = (Modifier) e;
                DialogProperties properties = (DialogProperties) f;
                Function2 content = (Function2) g;
                flags = c;
                // The cast and getClass on the changed value below make a null throw
                // NullPointerException and a non-Integer throw ClassCastException; the value is
                // otherwise dropped because c describes the captured arguments.
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // flags | 1 sets Compose's force bit, bit 0, so the restarted call recomposes even
                // when no argument compares as changed; updateChangedFlags then adjusts the
                // per-parameter bits before they are passed on. Every named branch below follows
                // this pattern.
                DialogKt.BasicDialog(onDismiss, modifier, properties, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // Theme values fill d, e and f and the content lambda fills g; each branch's slot
                // order follows its own composable's parameter order rather than one shared
                // layout.
                AppColors colors = (AppColors) d;
                AppShapes shapes = (AppShapes) e;
                AppTypography typography = (AppTypography) f;
                Function2 content = (Function2) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppThemeKt.AppTheme(colors, shapes, typography, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // The dismiss state in d and the MutableState in e are passed as the same object
                // references the creator stored, not copies, so the restarted call works on the
                // original holders.
                SwipeDismissState dismissState = (SwipeDismissState) d;
                MutableState openState = (MutableState) e;
                Modifier modifier = (Modifier) f;
                Function2 content = (Function2) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DismissableBoxKt.DismissableBox(dismissState, openState, modifier, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Function0 slots hold no-argument callbacks and Function1 slots one-argument
                // ones; a lambda object that implements only the other interface fails its cast.
                FeedsSource source = (FeedsSource) d;
                RssPlayback playback = (RssPlayback) e;
                FocusRequester focusRequester = (FocusRequester) f;
                Function0 onBack = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FeedsScreenKt.FeedsScreen(source, playback, focusRequester, onBack, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Focus controller, feed item, text and click callback occupy d to g; this branch
                // has no modifier slot.
                FocusController focusController = (FocusController) d;
                RssItem item = (RssItem) e;
                String text = (String) f;
                Function0 onClick = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                RssItemRowKt.RssItemRow(focusController, item, text, onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                // onClick in f and onArtClick in g are both Function0, so storing them the other
                // way round passes both casts and only swaps the callbacks FeedItemCard receives.
                Item item = (Item) d;
                Modifier modifier = (Modifier) e;
                Function0 onClick = (Function0) f;
                Function0 onArtClick = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FeedItemCardKt.FeedItemCard(item, modifier, onClick, onArtClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                // Here the modifier is the last slot, g, unlike branches 6 and 9 where it is the
                // second; intValue on the changed value below acts as getClass does elsewhere,
                // throwing on null and discarding the result.
                ScraperSource source = (ScraperSource) d;
                ScraperStatus status = (ScraperStatus) e;
                Function1 onToggle = (Function1) f;
                Modifier modifier = (Modifier) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ScraperSourceRowKt.ScraperSourceRow(source, status, onToggle, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                // Branches 8 and 9 both expect the wizard in d but differ after it: here e holds
                // the Account and f the modifier, while branch 9 puts the modifier in e, so
                // non-null fields laid out for one branch fail the other's casts.
                ScraperWizard wizard = (ScraperWizard) d;
                Account account = (Account) e;
                Modifier modifier = (Modifier) f;
                Function1 onAuthChange = (Function1) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ScraperWizardStepsKt.AccountStep(wizard, account, modifier, onAuthChange, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                // Both callbacks are Function1, so the casts cannot tell onNameChange in f from
                // onAuthChange in g.
                ScraperWizard wizard = (ScraperWizard) d;
                Modifier modifier = (Modifier) e;
                Function1 onNameChange = (Function1) f;
                Function1 onAuthChange = (Function1) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ScraperWizardStepsKt.CredentialsStep(wizard, modifier, onNameChange, onAuthChange, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                // Here the callback leads in d and the modifier follows in e, the reverse of
                // branches whose main data object comes first.
                Function0 onAction = (Function0) d;
                Modifier modifier = (Modifier) e;
                SessionHolder holder = (SessionHolder) f;
                SessionOptions options = (SessionOptions) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SessionPanelKt.SessionPanel(onAction, modifier, holder, options, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                // The cast to raw List checks only that e is a List, not its element type, so
                // wrongly typed elements pass here and surface only when the list is read.
                String source = (String) d;
                List group = (List) e;
                Function1 onClick = (Function1) f;
                Function0 onDismiss = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                LiveWallpaperComposables.LiveWallpaperList(source, group, onClick, onDismiss, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                // All four slots hold state or holder objects and none is a callback; the event in
                // f is passed as the same object on every restart.
                SettingsState state = (SettingsState) d;
                LibrarySection section = (LibrarySection) e;
                SettingsEvent event = (SettingsEvent) f;
                SettingsHolder holder = (SettingsHolder) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SettingsRouteKt.SectionContent(state, section, event, holder, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                // Branches 13, 14 and 15 share one layout, theme entry in e, sync status in f and
                // preferences in g, and differ only in the template class read from d; b must
                // match the class of the template stored there.
                DrumTemplate template = (DrumTemplate) d;
                ThemeEntry entry = (ThemeEntry) e;
                SyncStatus status = (SyncStatus) f;
                PreferenceDao preferences = (PreferenceDao) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TemplatePreviewKt.PreviewTemplateDrum(template, entry, status, preferences, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                PrimaryTemplate template = (PrimaryTemplate) d;
                ThemeEntry entry = (ThemeEntry) e;
                SyncStatus status = (SyncStatus) f;
                PreferenceDao preferences = (PreferenceDao) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TemplatePreviewKt.PreviewTemplatePrimary(template, entry, status, preferences, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                ShelfTemplate template = (ShelfTemplate) d;
                ThemeEntry entry = (ThemeEntry) e;
                SyncStatus status = (SyncStatus) f;
                PreferenceDao preferences = (PreferenceDao) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TemplatePreviewKt.PreviewTemplateShelf(template, entry, status, preferences, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                // g holds a two-argument lambda, the same Function2 shape as this class, which
                // this branch passes on without invoking it.
                ThemeGroups groupedThemes = (ThemeGroups) d;
                ThemeCardsHost host = (ThemeCardsHost) e;
                Function1 onShowAllClick = (Function1) f;
                Function2 row = (Function2) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ThemeCardsKt.JarnThemeCards(groupedThemes, host, onShowAllClick, row, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                // The prefs object in d pairs with a one-argument change callback in e, followed
                // by two no-argument callbacks whose order, f then g, must match the import and
                // copy parameters.
                LauncherPrefs prefs = (LauncherPrefs) d;
                Function1 onPrefsChanged = (Function1) e;
                Function0 onImportClick = (Function0) f;
                Function0 onCopyClick = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ThemeImportRowsKt.ThemeImportPanel(prefs, onPrefsChanged, onImportClick, onCopyClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                // The modifier comes last in g, as in branches 7, 19, 22 and 27; code filling
                // fields by a common pattern must still follow each branch's own order.
                ThemeOption theme = (ThemeOption) d;
                ThemeCardBackground background = (ThemeCardBackground) e;
                Function0 onThemeChanged = (Function0) f;
                Modifier modifier = (Modifier) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ThemeSectionKt.ThemeCard(theme, background, onThemeChanged, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                // onClick in e and onUnpin in f are both Function0, so only slot order decides
                // which callback reaches which parameter.
                PinnedRomInfo info = (PinnedRomInfo) d;
                Function0 onClick = (Function0) e;
                Function0 onUnpin = (Function0) f;
                Modifier modifier = (Modifier) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PinnedRomCardKt.PinnedRomCard(info, onClick, onUnpin, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                // Neither raw List cast checks element types, so sections and links stored in each
                // other's slots pass both casts; intValue below acts as getClass does elsewhere.
                List sections = (List) d;
                List links = (List) e;
                Function0 onToggleExpanded = (Function0) f;
                Function0 onNoteChange = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                RomDetailComponentsKt.RomDetailSections(sections, links, onToggleExpanded, onNoteChange, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                // Three Function0 callbacks precede the view model in g, which is passed by
                // reference, so each restart hands SearchScreen the same instance.
                Function0 onBack = (Function0) d;
                Function0 onPlay = (Function0) e;
                Function0 onRandom = (Function0) f;
                PriteNexViewModel viewModel = (PriteNexViewModel) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SearchScreenKt.SearchScreen(onBack, onPlay, onRandom, viewModel, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                // Select and send callbacks are both Function0 in e and f, and the modifier comes
                // last, in g.
                CrashLog item = (CrashLog) d;
                Function0 onSelect = (Function0) e;
                Function0 onSend = (Function0) f;
                Modifier modifier = (Modifier) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CrashLogListItemKt.CrashLogListItem(item, onSelect, onSend, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                // Unlike branch 22, the callbacks here are Function1, taking one argument, and the
                // modifier sits second in e; the crash log list is a raw List, so element types
                // are not checked.
                List crashLogs = (List) d;
                Modifier modifier = (Modifier) e;
                Function1 onSelect = (Function1) f;
                Function1 onDelete = (Function1) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CrashLogsListViewKt.CrashLogsList(crashLogs, modifier, onSelect, onDelete, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                // Click and long-click callbacks share the Function0 type, so swapping f and g
                // passes both casts.
                AppInfo app = (AppInfo) d;
                Modifier modifier = (Modifier) e;
                Function0 onClick = (Function0) f;
                Function0 onLongClick = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppGridItemKt.AppGridItem(app, modifier, onClick, onLongClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                // The search state in d and the raw item list in e come before the one-argument
                // select callback in f and the no-argument dismiss callback in g; intValue below
                // is only a null and type check.
                LandatroSearchUiState state = (LandatroSearchUiState) d;
                List items = (List) e;
                Function1 onSelect = (Function1) f;
                Function0 onDismiss = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LandatroSearchDialogKt.LandatroSearchDialog(state, items, onSelect, onDismiss, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                // All four slots are Function0, so every cast succeeds for any arrangement of the
                // four callbacks; only storing them in d to g in parameter order keeps each one on
                // its intended parameter.
                Function0 openSettings = (Function0) d;
                Function0 onFixStorageClick = (Function0) e;
                Function0 requestStoragePermission = (Function0) f;
                Function0 requestNotificationAccess = (Function0) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NotificationAccessDialogKt.NotificationAccessDialog(openSettings, onFixStorageClick,
                        requestStoragePermission, requestNotificationAccess, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                // Title in d and description in e are both Strings, so the casts cannot detect
                // them stored the wrong way round.
                String title = (String) d;
                String description = (String) e;
                Function0 onClick = (Function0) f;
                Modifier modifier = (Modifier) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PageTypeSelectionDialogKt.PageTypeOption(title, description, onClick, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                // Unlike branch 27, the title here is followed by the click callback and the
                // modifier, and the repository comes last, in g.
                String title = (String) d;
                Function0 onClick = (Function0) e;
                Modifier modifier = (Modifier) f;
                LibraryRepository repository = (LibraryRepository) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                IconPackSheetsKt.IconPackOption(title, onClick, modifier, repository, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for b equal to 29 and for every other value outside 0 to 28; the String
                // in e and the raw List in f also pass their casts when null.
                AppActions actions = (AppActions) d;
                String packageName = (String) e;
                List options = (List) f;
                Function1 onSelect = (Function1) g;
                flags = c;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AppCollectionsSheetKt.AppCollectionsSheet(actions, packageName, options, onSelect, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
