/*
 * Each branch casts arg0, arg1 and arg2 to the parameter types one composable needs and calls it
 * with the incoming Composer. Most branches pass changedFlags | 1 through updateChangedFlags; the
 * low bit is Compose's force flag, so the re-run call is not skipped. Slot order differs from kind
 * to kind (kind 14 stores videoUrl in arg2 but passes it second), so whoever fills the fields must
 * use the slots that kind's branch reads. Kinds 3 and 4 hand the stored flags and the boxed
 * incoming Integer to library helpers. Kind 15 draws an RSS feed's action rows inline and
 * remembers one ItemActionCallback per action.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.focus.FocusRequester;

import app.composables.RecentAppsGridKt;
import app.dialog.FontPromptData;
import app.dialog.FontPromptKt;
import app.ui.compose2.ItemActionCallback;
import app.ui.compose2.RssSheetsKt;

import java.util.List;

import brian.home.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.SnackbarHostKt;

/**
 * Restart lambdas for several composables; {@code kind} selects which one is re-invoked.
 */
public final class ComposableLambdaDispatch implements Function2 {
    /**
     * Chosen once at construction; every value from 0 to 28 has its own case, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Filled by the creator before invoke; each branch casts them, so a value of the wrong type
     * fails with a ClassCastException when invoked.
     */
    public Object arg0, arg1, arg2;
    /**
     * For most kinds these are the flag bits of the original call. Kind 15 instead compares the
     * value with 0 and with the last list index to enable or disable the move rows.
     */
    public int changedFlags;

    public ComposableLambdaDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer c = (Composer) a;
        // b must be a non-null Integer, because unboxing null throws. Only kind 15 reads cf; kinds
        // 3 and 4 pass b on still boxed.
        int cf = ((Integer) b).intValue();
        // Cases are out of numeric order, but a Java switch matches by value, so their order has
        // no effect.
        switch (kind) {
            case 0: {
                Function0<Unit> onAppSelected = (Function0<Unit>) arg2;
                Function0<Unit> onEscapePress = (Function0<Unit>) arg1;
                List apps = (List) arg0;
                // Apps come from arg0, the escape handler from arg1 and the selection handler from
                // arg2. For example, stored flags 0b110 become 0b111 before updateChangedFlags.
                AppSearchComposables.AppSearchScreen(apps, onEscapePress, onAppSelected, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function1<String, Unit> onLinkClicked = (Function1<String, Unit>) arg2;
                String flavor = (String) arg1;
                String tab = (String) arg0;
                FaqScreen.render(tab, flavor, onLinkClicked, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Unlike the other branches, this one does not OR in the force bit: the helper gets
            // the raw changedFlags and the incoming boxed flags.
            case 3: return ComposableLambdaImpl.m((ComposableLambdaImpl) arg0, arg1, arg2, changedFlags, c, (Integer) b);
            case 2: {
                Function0<?> onContentLoaded = (Function0<?>) arg1;
                SectionInfo section = (SectionInfo) arg0;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg2;
                LayoutComposer.layout(section, onContentLoaded, modifier, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg2;
                String packageName = (String) arg1;
                android.graphics.drawable.Drawable icon = (android.graphics.drawable.Drawable) arg0;
                app.composables.RecentAppsComponentsKt.AppIconContainer(icon, packageName, modifier, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Same pattern as kind 3: the registry in arg0, the key in arg1 and the content lambda
            // in arg2 go to the helper with the unmodified changedFlags and the boxed b.
            case 4: return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) arg0, arg1, (Function2) arg2, changedFlags, c, (Integer) b);
            case 5: {
                Function3 content = (Function3) arg2;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg1;
                SnackbarHostState state = (SnackbarHostState) arg0;
                // The trailing 0 is the defaults mask, meaning every parameter is supplied
                // explicitly.
                SnackbarHostKt.SnackbarHost(state, modifier, content, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
                return Unit.INSTANCE;
            }
            case 6: {
                Function3 content = (Function3) arg2;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg1;
                // Uses the same slot layout as kind 5: state in arg0, modifier in arg1 and content
                // in arg2.
                c1.r7_2 state = (c1.r7_2) arg0;
                c1.q7_2.a(state, modifier, content, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Function0<Unit> onConfirm = (Function0<Unit>) arg2;
                Function0<Unit> onDismiss = (Function0<Unit>) arg1;
                app.esde2.GameFolder folder = (app.esde2.GameFolder) arg0;
                // The dialog gets the folder from arg0, the dismiss handler from arg1 and the
                // confirm handler from arg2.
                app.settings2.GameFolderUi.RemoveGameFolderDialog(folder, onDismiss, onConfirm, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg2;
                Function0<Unit> onRemove = (Function0<Unit>) arg1;
                app.esde2.GameFolder folder = (app.esde2.GameFolder) arg0;
                // Kinds 22 and 23 keep the modifier in arg2, while kinds 20 and 21 keep it in
                // arg1.
                app.settings2.GameFolderUi.GameFolderRow(folder, onRemove, modifier, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg2;
                app.settings2.EsdeThumbnailArt art = (app.settings2.EsdeThumbnailArt) arg1;
                app.filecache.JarnThemeEntry item = (app.filecache.JarnThemeEntry) arg0;
                app.settings2.EsdeThemeThumbnailKt.esdeThemeThumbnail(item, art, modifier, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg1;
                Function2 onContentLoaded = (Function2) arg2;
                app.filecache.Choosing section = (app.filecache.Choosing) arg0;
                // The modifier is read from arg1 and the lambda from arg2, matching the argument
                // order of the call.
                app.settings2.ThemeListScreens.EsdeThemeList(section, modifier, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) arg1;
                Function1<?, ?> onContentLoaded = (Function1<?, ?>) arg2;
                app.filecache.Done item = (app.filecache.Done) arg0;
                app.settings2.JarnEsdeImportStepsKt.DoneStep(item, modifier, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                app.settings2.FocusRequesterHolder focusRequester = (app.settings2.FocusRequesterHolder) arg2;
                app.settings2.LauncherPrefs prefs = (app.settings2.LauncherPrefs) arg1;
                app.actions.AppInfo info = (app.actions.AppInfo) arg0;
                // The focus holder sits in arg2 and the preferences in arg1, and they are passed
                // in that same order after the AppInfo.
                app.settings2.JarnAppsSettingsSection.DockGroup(info, prefs, focusRequester, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Function2 onContentLoaded = (Function2) arg2;
                Object key = arg1;
                g0.o1_2 holder = (g0.o1_2) arg0;
                // The holder in arg0 is the receiver; the key from arg1 and the content lambda
                // from arg2 are its arguments.
                holder.SaveableStateProvider(key, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Function0<Unit> onContentLoaded = (Function0<Unit>) arg1;
                dock.DockApp content = (dock.DockApp) arg0;
                app.options.ItemHolder callback = (app.options.ItemHolder) arg2;
                // The callback is read from arg2 but passed second, ahead of the arg1 lambda.
                search.SearchAppsKt.SearchAppOptions(content, callback, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Function0<?> onContentLoaded = (Function0<?>) arg1;
                Function1<String, Unit> onChange = (Function1<String, Unit>) arg2;
                calvivio.scraper.ScraperField field = (calvivio.scraper.ScraperField) arg0;
                // The change handler in arg2 is passed before the arg1 lambda, so the slot order
                // and the argument order differ here.
                calvivio.scraper.ScraperWizardStepsKt.scraperFieldKeyboard(field, onChange, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                FocusRequester focusRequester = (FocusRequester) arg2;
                app.ui.compose2.RssFeed feed = (app.ui.compose2.RssFeed) arg1;
                // arg0 is the list state that all four remembered actions receive, and arg1 is the
                // feed they act on.
                app.ui.compose2.ReorderableListState callback = (app.ui.compose2.ReorderableListState) arg0;

                Composer composer = c;
                int intervalAction = cf;
                // The low two bits equal to 2 mean the inputs are unchanged; with cf=2 the body
                // may be skipped, while cf=3 or any odd value (the force bit) makes it run.
                if (composer.shouldExecute((intervalAction & 3) != 2, intervalAction & 1)) {
                    // The trace start is paired with traceEventEnd after the last row, and both
                    // run only while tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1266289388, intervalAction, -1, "jr.brian.calvivio.rss.RssFeedSheet.<anonymous>.<anonymous> (JarnRssSheets.kt:210)");
                    }
                    // Using | instead of || makes both changed checks run on every pass, so the
                    // composer's remembered comparison slots are read in the same sequence each
                    // time.
                    boolean callbackChanged = composer.changedInstance(callback) | composer.changed(feed);
                    Object rememberedCallback = composer.rememberedValue();
                    // On first composition the slot holds the Empty sentinel, so a callback is
                    // built even though nothing reports a change.
                    if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                        // The state and item fields are set before the callback is stored, because
                        // the remembered instance is reused until the list state or the feed
                        // changes.
                        ItemActionCallback callback$iv$iv = new ItemActionCallback(3);
                        callback$iv$iv.state = callback;
                        callback$iv$iv.item = feed;
                        rememberedCallback = callback$iv$iv;
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    Function0 callback2 = (Function0) rememberedCallback;
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
                    // Only the refresh row gets the focus requester, so focus requests land on the
                    // first row of the sheet.
                    RssSheetsKt.sheetRow(R.string.calvivio_rss_feed_refresh, callback2, androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focusRequester), false, composer, 0, 8);
                    String intervalLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.calvivio_rss_feed_interval, composer, 0);
                    // The displayed value is derived from the feed's refreshMinutes.
                    String value = RssSheetsKt.rssIntervalLabel(composer, feed.refreshMinutes);
                    boolean intervalActionChanged = composer.changedInstance(callback) | composer.changed(feed);
                    Object rememberedIntervalAction = composer.rememberedValue();
                    if (intervalActionChanged || rememberedIntervalAction == Composer.Companion.getEmpty()) {
                        ItemActionCallback intervalAction$iv$iv = new ItemActionCallback(4);
                        intervalAction$iv$iv.state = callback;
                        intervalAction$iv$iv.item = feed;
                        rememberedIntervalAction = intervalAction$iv$iv;
                        composer.updateRememberedValue(rememberedIntervalAction);
                    }
                    app.editor.JarnRowsKt.valueRow(intervalLabel, value, (Function0) rememberedIntervalAction, SizeKt.fillMaxWidth(modifier, 1.0f), null, false, false, null, composer, 3072, 496);
                    // in this case changedFlags carries the feed's position in the list
                    boolean canMoveUp = changedFlags > 0;
                    boolean moveUpChanged = composer.changedInstance(callback) | composer.changed(feed);
                    Object rememberedMoveUp = composer.rememberedValue();
                    if (moveUpChanged || rememberedMoveUp == Composer.Companion.getEmpty()) {
                        ItemActionCallback moveUpAction$iv$iv = new ItemActionCallback(5);
                        moveUpAction$iv$iv.state = callback;
                        moveUpAction$iv$iv.item = feed;
                        rememberedMoveUp = moveUpAction$iv$iv;
                        composer.updateRememberedValue(rememberedMoveUp);
                    }
                    RssSheetsKt.sheetRow(R.string.calvivio_rss_feed_move_up, (Function0) rememberedMoveUp, null, canMoveUp, composer, 0, 4);
                    // With 4 feeds, positions 0 to 2 give true and position 3 gives false. With
                    // one feed the bound is 0, so 0 < 0 is false.
                    boolean canMoveDown = changedFlags < (callback.items.size() - 1);
                    boolean moveDownChanged = composer.changedInstance(callback) | composer.changed(feed);
                    Object rememberedMoveDown = composer.rememberedValue();
                    if (moveDownChanged || rememberedMoveDown == Composer.Companion.getEmpty()) {
                        ItemActionCallback moveDownAction$iv$iv = new ItemActionCallback(6);
                        moveDownAction$iv$iv.state = callback;
                        moveDownAction$iv$iv.item = feed;
                        rememberedMoveDown = moveDownAction$iv$iv;
                        composer.updateRememberedValue(rememberedMoveDown);
                    }
                    RssSheetsKt.sheetRow(R.string.calvivio_rss_feed_move_down, (Function0) rememberedMoveDown, null, canMoveDown, composer, 0, 4);
                    // The four remembered actions differ only in the kind passed to
                    // ItemActionCallback (3 to 7). Each uses the same list-state and feed keys, so
                    // all of them are rebuilt together.
                    boolean removeChanged = composer.changedInstance(callback) | composer.changed(feed);
                    Object rememberedRemove = composer.rememberedValue();
                    if (removeChanged || rememberedRemove == Composer.Companion.getEmpty()) {
                        ItemActionCallback removeAction$iv$iv = new ItemActionCallback(7);
                        removeAction$iv$iv.state = callback;
                        removeAction$iv$iv.item = feed;
                        rememberedRemove = removeAction$iv$iv;
                        composer.updateRememberedValue(rememberedRemove);
                    }
                    RssSheetsKt.sheetRow(R.string.calvivio_rss_feed_remove, (Function0) rememberedRemove, null, false, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When no input changed and nothing forces a run, the previously drawn rows
                    // stay as they are and this group is skipped.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                String videoUrl = (String) arg2;
                Function0<Unit> onClose = (Function0<Unit>) arg1;
                app.ui.compose2.FeedsSource source = (app.ui.compose2.FeedsSource) arg0;
                // The source in arg0, onClose in arg1 and videoUrl in arg2 are passed as source,
                // url, onClose, so slot order and argument order differ.
                app.ui.compose2.RssReaderComposables.RssVideoPanel(source, videoUrl, onClose, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Function0<Unit> onClose = (Function0<Unit>) arg1;
                app.ui.compose2.RssReaderState readerState = (app.ui.compose2.RssReaderState) arg2;
                app.ui.compose2.FeedsSource source = (app.ui.compose2.FeedsSource) arg0;
                // The reader state stored in arg2 goes second, before the arg1 close handler.
                app.ui.compose2.RssReaderComposables.RssArticlePanel(source, readerState, onClose, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                app.ui.compose2.FocusHolder focusRequester = (app.ui.compose2.FocusHolder) arg2;
                Function0<Unit> onFocused = (Function0<Unit>) arg1;
                app.ui.compose2.PlayerState playerState = (app.ui.compose2.PlayerState) arg0;
                // The focus holder from arg2 is passed second and the arg1 focus handler third.
                app.ui.compose2.JarnRssPlayerKt.PlayButton(playerState, focusRequester, onFocused, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Function0<Unit> onDismiss2 = (Function0<Unit>) arg2;
                Function0<Unit> onFocus = (Function0<Unit>) arg1;
                FocusRequester firstFocus = (FocusRequester) arg0;
                // Kinds 10 and 11 swap two slots: here arg1 is the focus handler and arg2 the
                // dismiss handler, while kind 10 uses the reverse.
                FontPromptKt.JarnFontPromptActions(firstFocus, onFocus, onDismiss2, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Function0<Unit> onFocus = (Function0<Unit>) arg2;
                Function0<Unit> onDismiss = (Function0<Unit>) arg1;
                FontPromptData data = (FontPromptData) arg0;
                FontPromptKt.JarnFontPrompt(data, onDismiss, onFocus, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Function0<Unit> onFocused = (Function0<Unit>) arg1;
                app.launcher.model2.RecentAppInfo appInfo = (app.launcher.model2.RecentAppInfo) arg0;
                app.launcher4.AppRepository repository = (app.launcher4.AppRepository) arg2;
                // The repository is stored in arg2 but passed second, ahead of the arg1 lambda.
                RecentAppsGridKt.RecentAppCard(appInfo, repository, onFocused, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Function1<?, ?> onContentLoaded = (Function1<?, ?>) arg2;
                app.launcher4.AppRepository repository = (app.launcher4.AppRepository) arg1;
                List apps = (List) arg0;
                // Unlike kind 9, the repository here is read from arg1 and the lambda from arg2.
                RecentAppsGridKt.RecentAppsGrid(apps, repository, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                Function0<?> onContentLoaded = (Function0<?>) arg1;
                FocusRequester focusRequester = (FocusRequester) arg2;
                app.settings2.OverlayState state = (app.settings2.OverlayState) arg0;
                // The focus requester from arg2 is passed before the arg1 lambda.
                app.settings2.JarnSettingsPanelsKt.JarnSettingsOverlayHost(state, focusRequester, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                Function2 onContentLoaded = (Function2) arg2;
                List restoreFocus = (List) arg1;
                List dockApps = (List) arg0;
                app.settings2.JarnSettingsPanelsKt.DockAppList(dockApps, restoreFocus, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                app.bridge.PreferenceDao preferences = (app.bridge.PreferenceDao) arg2;
                app.theme5.SyncStatus syncStatus = (app.theme5.SyncStatus) arg1;
                app.theme5.Grid grid = (app.theme5.Grid) arg0;
                // Kinds 27 and 28 share the slot layout (model in arg0, sync status in arg1,
                // preferences in arg2) and differ only in grid or list preview.
                app.settings2.JarnTemplatePreviewKt.PreviewTemplateGrid(grid, syncStatus, preferences, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                app.bridge.PreferenceDao preferences = (app.bridge.PreferenceDao) arg2;
                app.theme5.SyncStatus syncStatus = (app.theme5.SyncStatus) arg1;
                app.theme5.ThemeList list = (app.theme5.ThemeList) arg0;
                app.settings2.JarnTemplatePreviewKt.PreviewTemplateList(list, syncStatus, preferences, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Reached for any kind outside 0 to 28, so such a value draws the theme edit rows
            // instead of failing.
            default: {
                Function2 onContentLoaded = (Function2) arg2;
                Function0<Unit> onDelete = (Function0<Unit>) arg1;
                app.filecache.JarnThemeEntry item = (app.filecache.JarnThemeEntry) arg0;
                app.settings2.JarnThemeBuildRows.JarnThemeEditRows(item, onDelete, onContentLoaded, c, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
