/*
 * A Kotlin one-argument function that plays five unrelated roles, chosen by caseIndex, with nine
 * Object slots whose meaning changes per role. Cases 0 and 1 fill a LazyListScope with monitor and
 * widget items. Case 2 fills a LazyGridScope with a filtered list of PrefsState.systemAppMap
 * entries. Case 3 starts an UpdateTask coroutine for a received Uri, and case 4 dispatches a
 * tapped LauncherEntry by its type. Any other case positions shelf items in a
 * Placeable.PlacementScope. Each branch casts the slots to its own types, so callers must fill
 * them to match the case or get ClassCastException.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;
import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.TransformOriginKt;
import androidx.compose.ui.layout.Placeable;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.coroutines.WidgetViewModel;
import app.ixtelor.theme.JarnMotion;
import app.launcher.SettingsLoader;
import app.launcher.model.AppEntry;
import app.launcher.model.DialogEntry;
import app.launcher.model.FolderEntry;
import app.launcher.model.LauncherEntry;
import app.launcher.model.PhotoContainerData;
import app.launcher.model.PlaceholderEntry;
import app.launcher.model.RomEntry;
import app.launcher.model.ScrollConfig;
import app.launcher.model.TileSpec;
import app.launcher.model.WidgetTargetItem;
import app.launcher.model2.AppInfo;
import app.launcher4.AppRepository;
import app.launcher4.JingleLoader;
import app.keyboard.UpdateTask;
import app.library5.ShelfLayerTransform;
import app.library5.SizeScaler;
import app.library5.StacksItemSize;
import app.library5.TransitionAlphaState;
import app.library5.WaveCurve;
import app.pinned.PinnedRomInfo;
import app.prefs.PrefsState;
import app.prefs.WallpaperState;
import androidx.activity.compose.ManagedActivityResultLauncher;
import app.pritenex.ComposableSpecHolder;
import app.pritenex.PriteNexViewModel;
import app.ui.dialog.DisplayChooserController;
import app.ui.search.ItemLambda;
import app.ui.search.SearchActionLambda;
import app.ui.search.SearchPreviewComposables;
import app.update.UiCallbacks;
import app.util2.CommonUtils;
import canvas.ui.UnifiedCanvasTabKt;
import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ScreenContentLambda2 implements Function1 {
    /**
     * Values 0 to 4 pick the roles above. Every other value, including negative ones, takes the
     * shelf placement branch.
     */
    public final int caseIndex;
    /**
     * Cast to MutableState in cases 0 to 4, and read as the State holding JarnMotion in the
     * placement branch.
     */
    public State stateRef;
    /**
     * The slot names fit only some roles. For example, query holds a MutableFloatState in case 0,
     * a SnapshotStateList in case 1, the search text state in case 2, a Function0 in case 3, the
     * open-folder state in case 4 and an IntRange in placement.
     */
    public Object holder;
    public Object selectionState;
    public Object contextState;
    public Object sourceState;
    public Object flagState;
    public Object query;
    public Object items;
    public Object loadingState;

    /**
     * Leaves every slot null. The caller assigns exactly the fields its case reads before invoke
     * is called.
     */
    public ScreenContentLambda2(int i) {
        this.caseIndex = i;
    }

    /**
     * Builds the tap-dispatch role (case 4) in one step. The controller goes into selectionState,
     * the repository into sourceState, the view model into items and the photo callback into
     * loadingState, matching the casts in that branch.
     */
    public ScreenContentLambda2(WallpaperState wallpaperState, MutableState mutableState, DisplayChooserController displayChooserController, Context context, AppRepository appRepository, MutableState mutableState2, MutableState mutableState3, PriteNexViewModel priteNexViewModel, Function1 function1) {
        this.caseIndex = 4;
        this.holder = wallpaperState;
        this.stateRef = mutableState;
        this.selectionState = displayChooserController;
        this.contextState = context;
        this.sourceState = appRepository;
        this.flagState = mutableState2;
        this.query = mutableState3;
        this.items = priteNexViewModel;
        this.loadingState = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        float x;
        switch (this.caseIndex) {
            // Adds six list items in the order they appear on screen: a shared header, a label row
            // reading holder, selectionState and contextState, two gauges for sourceState and
            // flagState, a row bound to stateRef, and a second label row for query, items and
            // loadingState.
            case 0: {
                LazyListScope composeScope = (LazyListScope) obj;
                MutableFloatState mutableFloatState = (MutableFloatState) this.holder;
                MutableFloatState mutableFloatState2 = (MutableFloatState) this.selectionState;
                MutableFloatState mutableFloatState3 = (MutableFloatState) this.contextState;
                MutableFloatState mutableFloatState4 = (MutableFloatState) this.sourceState;
                MutableFloatState mutableFloatState5 = (MutableFloatState) this.flagState;
                MutableState mutableState = (MutableState) this.stateRef;
                MutableFloatState mutableFloatState6 = (MutableFloatState) this.query;
                MutableFloatState mutableFloatState7 = (MutableFloatState) this.items;
                MutableFloatState mutableFloatState8 = (MutableFloatState) this.loadingState;
                composeScope.getClass();
                // Keys are null, so the list identifies these items by position. Inserting an item
                // shifts the identity of every item after it.
                composeScope.item(null, null, WallpaperConfig.firstLambda);
                MonitorLabelContent monitorLabelContent = new MonitorLabelContent(0);
                monitorLabelContent.percent = mutableFloatState;
                monitorLabelContent.used = mutableFloatState2;
                monitorLabelContent.total = mutableFloatState3;
                // Keeps the field stores above from being reordered after the store that hands
                // this object to Compose. That way the object is not published before its fields
                // are set.
                VarHandle.storeStoreFence();
                // Unlike the shared static lambdas, this one is created with tracking on and
                // captures the float states just assigned.
                composeScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1933815565, true, monitorLabelContent));
                MonitorGauge monitorGauge = new MonitorGauge(0);
                monitorGauge.progress = mutableFloatState4;
                VarHandle.storeStoreFence();
                composeScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-880778798, true, monitorGauge));
                MonitorGauge monitorGauge2 = new MonitorGauge(1);
                monitorGauge2.progress = mutableFloatState5;
                VarHandle.storeStoreFence();
                composeScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(172257969, true, monitorGauge2));
                ScreenContentLambda screenContentLambda = new ScreenContentLambda(8);
                screenContentLambda.state = mutableState;
                VarHandle.storeStoreFence();
                composeScope.item(null, null, ComposableLambdaKt.composableLambdaInstance(1225294736, true, screenContentLambda));
                MonitorLabelContent monitorLabelContent2 = new MonitorLabelContent(1);
                monitorLabelContent2.percent = mutableFloatState6;
                monitorLabelContent2.used = mutableFloatState7;
                monitorLabelContent2.total = mutableFloatState8;
                VarHandle.storeStoreFence();
                composeScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-2016635793, true, monitorLabelContent2));
                return Unit.INSTANCE;
            }
            // Adds three widget items. The first has no key, while the other two use the string
            // keys "playtimes" and "feed_list", so their item state stays attached to them if
            // earlier items change.
            case 1: {
                LazyListScope composeScope2 = (LazyListScope) obj;
                MutableState mutableState2 = (MutableState) this.stateRef;
                WidgetViewModel widgetViewModel = (WidgetViewModel) this.selectionState;
                State state = (State) this.contextState;
                State state2 = (State) this.sourceState;
                MutableState mutableState3 = (MutableState) this.flagState;
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.query;
                Map map = (Map) this.items;
                MutableState mutableState4 = (MutableState) this.loadingState;
                // In this case holder carries a MutableFloatState, which only the feed list item
                // receives.
                MutableFloatState mutableFloatState9 = (MutableFloatState) this.holder;
                composeScope2.getClass();
                StackEntry stackEntry = new StackEntry(0);
                stackEntry.flag = mutableState2;
                stackEntry.viewModel = widgetViewModel;
                stackEntry.state = state;
                VarHandle.storeStoreFence();
                composeScope2.item(null, null, ComposableLambdaKt.composableLambdaInstance(2143691972, true, stackEntry));
                StackEntry stackEntry2 = new StackEntry(1);
                stackEntry2.viewModel = widgetViewModel;
                stackEntry2.state = state2;
                stackEntry2.flag = mutableState3;
                VarHandle.storeStoreFence();
                composeScope2.item("playtimes", null, ComposableLambdaKt.composableLambdaInstance(2003537083, true, stackEntry2));
                ComposeContentLambda4 composeContentLambda4 = new ComposeContentLambda4(1);
                composeContentLambda4.stateList = snapshotStateList;
                composeContentLambda4.map = map;
                composeContentLambda4.mutableState = mutableState4;
                composeContentLambda4.floatState = mutableFloatState9;
                composeContentLambda4.viewModel = widgetViewModel;
                // The same contextState State is handed to both the first stack item and the feed
                // list.
                composeContentLambda4.state = state;
                VarHandle.storeStoreFence();
                composeScope2.item("feed_list", null, ComposableLambdaKt.composableLambdaInstance(-462223876, true, composeContentLambda4));
                return Unit.INSTANCE;
            }
            // Builds the grid in this order: a fixed first item, a settings item, an optional item
            // for the query states, then either an empty-state item or the filtered entries (or a
            // no-results item).
            case 2: {
                LazyGridScope lazyGridScope = (LazyGridScope) obj;
                ManagedActivityResultLauncher appInfoHolder = (ManagedActivityResultLauncher) this.holder;
                SettingsLoader settingsLoader = (SettingsLoader) this.selectionState;
                State state3 = (State) this.contextState;
                ComposableSpecHolder composableSpecHolder = (ComposableSpecHolder) this.sourceState;
                MutableState mutableState5 = (MutableState) this.stateRef;
                MutableState mutableState6 = (MutableState) this.flagState;
                MutableState mutableState7 = (MutableState) this.query;
                List list = (List) this.items;
                MutableState mutableState8 = (MutableState) this.loadingState;
                lazyGridScope.getClass();
                SearchActionLambda searchActionLambda = new SearchActionLambda(2);
                // The second argument is the span lambda. Key and contentType keep their defaults,
                // so grid items are positional too.
                LazyGridScope.item$default(lazyGridScope, null, searchActionLambda, null, SearchPreviewComposables.previewLambda1, 5, null);
                SearchActionLambda searchActionLambda2 = new SearchActionLambda(3);
                LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(4);
                lambdaDispatcher2.second = appInfoHolder;
                lambdaDispatcher2.first = settingsLoader;
                lambdaDispatcher2.third = state3;
                lambdaDispatcher2.fourth = composableSpecHolder;
                lambdaDispatcher2.fifth = mutableState5;
                VarHandle.storeStoreFence();
                LazyGridScope.item$default(lazyGridScope, null, searchActionLambda2, null, ComposableLambdaKt.composableLambdaInstance(262092590, true, lambdaDispatcher2), 5, null);
                // This item, driven by flagState and the query text, only appears when
                // systemAppMap has entries.
                if (!((PrefsState) state3.getValue()).systemAppMap.isEmpty()) {
                    UiCallbacks uiCallbacks = new UiCallbacks(28);
                    ComposeScreenLambda composeScreenLambda = new ComposeScreenLambda(15);
                    composeScreenLambda.captured1 = mutableState6;
                    composeScreenLambda.captured2 = mutableState7;
                    VarHandle.storeStoreFence();
                    LazyGridScope.item$default(lazyGridScope, null, uiCallbacks, null, ComposableLambdaKt.composableLambdaInstance(1663079250, true, composeScreenLambda), 5, null);
                }
                // The empty-state item is chosen only when there are neither system apps nor ROM
                // paths. If the map is empty but romsPaths is not, the else branch runs and
                // filters an empty map.
                if (((PrefsState) state3.getValue()).systemAppMap.isEmpty() && ((PrefsState) state3.getValue()).romsPaths.isEmpty()) {
                    UiCallbacks uiCallbacks2 = new UiCallbacks(29);
                    LazyGridScope.item$default(lazyGridScope, null, uiCallbacks2, null, SearchPreviewComposables.previewLambda2, 5, null);
                } else {
                    // Example: keys "Alpha" and "Beta" with the query "al" keep only "Alpha",
                    // because the match ignores case. A query of "   " keeps both.
                    Iterable entrySet = (Iterable) ((PrefsState) state3.getValue()).systemAppMap.entrySet();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : entrySet) {
                        Map.Entry entry = (Map.Entry) obj2;
                        // a blank query keeps every entry, otherwise match the key case-insensitively
                        if (StringsKt.isBlank((String) mutableState7.getValue()) ? true : StringsKt.contains((CharSequence) entry.getKey(), (String) mutableState7.getValue(), true)) {
                            arrayList.add(obj2);
                        }
                    }
                    // The count and all three callbacks below are given this one list, so the
                    // indices they receive stay consistent with each other.
                    List n1 = CollectionsKt.toList(arrayList);
                    if (!n1.isEmpty()) {
                        SearchActionLambda searchActionLambda3 = new SearchActionLambda(0);
                        int size = n1.size();
                        ItemCallback itemCallback = new ItemCallback(17);
                        itemCallback.itemRenderer = searchActionLambda3;
                        itemCallback.items = n1;
                        VarHandle.storeStoreFence();
                        ListItemGetter listItemGetter = new ListItemGetter(22);
                        listItemGetter.items = n1;
                        VarHandle.storeStoreFence();
                        ItemLambda itemLambda = new ItemLambda(0);
                        itemLambda.list = n1;
                        itemLambda.items = list;
                        itemLambda.model = settingsLoader;
                        itemLambda.slot = composableSpecHolder;
                        itemLambda.handler = state3;
                        itemLambda.requester = mutableState8;
                        VarHandle.storeStoreFence();
                        // Adds n1.size() grid items. ItemCallback and ListItemGetter get the
                        // per-index data from n1, and ItemLambda also sees the full items list,
                        // settings, spec holder, prefs state and loadingState.
                        lazyGridScope.r(size, itemCallback, listItemGetter, ComposableLambdaKt.composableLambdaInstance(-1117249557, true, itemLambda));
                    } else if (!StringsKt.isBlank((String) mutableState7.getValue())) {
                        SearchActionLambda searchActionLambda4 = new SearchActionLambda(1);
                        ScreenContentLambda screenContentLambda2 = new ScreenContentLambda(18);
                        screenContentLambda2.state = mutableState7;
                        VarHandle.storeStoreFence();
                        LazyGridScope.item$default(lazyGridScope, null, searchActionLambda4, null, ComposableLambdaKt.composableLambdaInstance(-1686650538, true, screenContentLambda2), 5, null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // The single argument is a nullable Uri. The other inputs come from the slots,
                // cast to the types UpdateTask takes.
                Uri uri = (Uri) obj;
                CoroutineScope coroutineScope = (CoroutineScope) this.holder;
                JingleLoader jingleLoader = (JingleLoader) this.selectionState;
                String str = (String) this.contextState;
                Context context = (Context) this.sourceState;
                String str2 = (String) this.flagState;
                Function0 function0 = (Function0) this.query;
                Function0 function02 = (Function0) this.items;
                String str3 = (String) this.loadingState;
                MutableState mutableState9 = (MutableState) this.stateRef;
                // A null Uri starts nothing and still returns Unit.
                if (uri != null) {
                    // Launches in the captured scope with the default context and start mode.
                    // invoke returns at once, and the task's work, including any update of
                    // stateRef, happens later in that scope.
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateTask(jingleLoader, str, uri, context, str2, function0, function02, str3, mutableState9, null));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LauncherEntry launcherEntry = (LauncherEntry) obj;
                WallpaperState wallpaperState = (WallpaperState) this.holder;
                MutableState mutableState10 = (MutableState) this.stateRef;
                DisplayChooserController displayChooserController = (DisplayChooserController) this.selectionState;
                Context context2 = (Context) this.contextState;
                AppRepository appRepository = (AppRepository) this.sourceState;
                MutableState mutableState11 = (MutableState) this.flagState;
                MutableState mutableState12 = (MutableState) this.query;
                PriteNexViewModel priteNexViewModel = (PriteNexViewModel) this.items;
                Function1 function12 = (Function1) this.loadingState;
                // A null entry throws NullPointerException before any type check runs.
                launcherEntry.getClass();
                // The type checks run in order and the first match wins. A tile only raises the
                // stateRef flag while wallpaperState.currentGame is non-null.
                if (launcherEntry instanceof TileSpec) {
                    if (wallpaperState.currentGame != null) {
                        mutableState10.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                if (launcherEntry instanceof AppEntry) {
                    AppInfo appInfo = ((AppEntry) launcherEntry).getInfo();
                    if (appInfo != null) {
                        String packageName = appInfo.getPackageName();
                        // Looks up the stored target by package name, the same key
                        // PreferenceWriteAction passes to setDisplayTarget, and hands it to the
                        // chooser together with the context.
                        DisplayChooserController.requestDisplay(displayChooserController, context2, packageName, appRepository.getDisplayTarget(packageName));
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                if (launcherEntry instanceof DialogEntry) {
                    mutableState11.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                if (launcherEntry instanceof FolderEntry) {
                    FolderEntry folderEntry = (FolderEntry) launcherEntry;
                    if (folderEntry.getFolder() != null) {
                        // Stores the whole entry in the query slot's state. An entry whose folder
                        // is null is ignored.
                        mutableState12.setValue(folderEntry);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                if (launcherEntry instanceof RomEntry) {
                    PinnedRomInfo pinnedRomInfo = ((RomEntry) launcherEntry).getInfo();
                    Unit result = Unit.INSTANCE;
                    if (pinnedRomInfo != null) {
                        // ROM entries look up their display target by the pinned ROM key, not by a
                        // package name.
                        UnifiedCanvasTabKt.launchPriteNex(context2, pinnedRomInfo, priteNexViewModel, appRepository.getDisplayTarget(pinnedRomInfo.getKey()));
                        return result;
                    }
                    return result;
                }
                // These types are accepted but do nothing. TileSpec never reaches here, because
                // the first check returns for it.
                if ((launcherEntry instanceof WidgetTargetItem) || (launcherEntry instanceof PlaceholderEntry) || (launcherEntry instanceof TileSpec)) {
                    return Unit.INSTANCE;
                }
                if (launcherEntry instanceof PhotoContainerData) {
                    PhotoContainerData photoContainerData = (PhotoContainerData) launcherEntry;
                    // Passes only the photo item's id to the callback in loadingState.
                    function12.invoke(photoContainerData.item.id);
                    return Unit.INSTANCE;
                }
                // Any other type except ScrollConfig throws NoWhenBranchMatchedException. ScrollConfig
                // returns Unit and does nothing.
                if (!(launcherEntry instanceof ScrollConfig)) {
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            // Positions the shelf items. It samples a wave of horizontal offsets at the current
            // scroll progress, then places each Placeable with a layer, a depth and an origin
            // derived from its size.
            default: {
                Placeable.PlacementScope placeable = (Placeable.PlacementScope) obj;
                TransitionAlphaState listState = (TransitionAlphaState) this.holder;
                WaveCurve visibleRange = (WaveCurve) this.selectionState;
                SizeScaler layoutConfig = (SizeScaler) this.contextState;
                Function1 renderer = (Function1) this.sourceState;
                ArrayList placeables = (ArrayList) this.flagState;
                IntProgression normalIndices = (IntRange) this.query;
                List libIndices = (List) this.items;
                ArrayList appIndices = (ArrayList) this.loadingState;
                State jarnMotion = (State) this.stateRef;
                placeable.getClass();
                // progress is a fractional shelf position and opacity is passed into the wave
                // sampling. Both are read through d().
                float floatValue = ((Number) listState.progress.d()).floatValue();
                float alpha = ((Number) listState.opacity.d()).floatValue();
                float max = (float) Math.floor(floatValue);
                int floor = (int) max;
                int firstIndex = visibleRange.firstIndex;
                int lastIndex = visibleRange.lastIndex;
                float[] wave;
                // The precomputed curve is reused when floor(progress) lies in [firstIndex,
                // lastIndex] and either progress is whole or floor+1 is also in range. Example:
                // with the range 2..5, progress 3.4 reuses the curve, while 5.4 needs index 6 and
                // falls through to the else branch.
                if (floor <= lastIndex && firstIndex <= floor && (floatValue == floor || (floor = floor + 1) <= lastIndex && firstIndex <= floor)) {
                    x = layoutConfig.edgePadding;
                    wave = visibleRange.sampleWave(floatValue, x, alpha);
                } else {
                    Function1 measurer = renderer;
                    float edgePadding = layoutConfig.edgePadding;
                    if (lastIndex < firstIndex) {
                        // An empty visible range gives an empty wave. Any item whose index falls
                        // in the b..c window would then index past its end.
                        wave = new float[0];
                    } else {
                        int centerIdx = (int) Math.floor(floatValue);
                        // Measures a range widened to include floor(progress) and floor+1. For
                        // progress 5.4 over 2..5, that means 2..6.
                        WaveCurve extended = HomeUtils.measureTrackSizes(Math.min(firstIndex, centerIdx), Math.max(lastIndex, centerIdx + 1), measurer);
                        float[] sampled = extended.sampleWave(floatValue, edgePadding, alpha);
                        wave = new float[(lastIndex - firstIndex) + 1];
                        for (int i3 = 0; i3 < wave.length; i3++) {
                            // Copies back only the slots for firstIndex..lastIndex, shifting by
                            // the extended curve's own firstIndex. If that first index is 2,
                            // wave[0..3] becomes sampled[0..3].
                            wave[i3] = sampled[(i3 + firstIndex) - extended.firstIndex];
                        }
                    }
                }
                float scaleFactor = layoutConfig.scale;
                int idx2 = 0;
                for (Object placeableObj : placeables) {
                    int itemIndex = idx2 + 1;
                    // If the position counter has wrapped negative, CommonUtils.throwIndexOverflow
                    // is called. If it returns, throw null raises NullPointerException, so no item
                    // is placed either way.
                    if (idx2 < 0) {
                        CommonUtils.throwIndexOverflow();
                        throw null;
                    }
                    Placeable item = (Placeable) placeableObj;
                    int innerIdx = idx2;
                    // From here until the end of the loop, idx2 is reused as a flag: 1 for a
                    // library item, 0 for an app item. innerIdx keeps the position, and itemIndex
                    // restores idx2 at the end.
                    idx2 = idx2 < libIndices.size() ? 1 : 0;
                    // The first libIndices.size() placeables take their index from libIndices, and
                    // the rest from appIndices, offset by that size. Example: libIndices [4, 7]
                    // and appIndices [1] give the indices 4, 7 and 1.
                    int libraryIndex = ((Number) (idx2 != 0 ? libIndices.get(innerIdx) : appIndices.get(innerIdx - libIndices.size()))).intValue();
                    // Inside the b..c window the x position is the wave value at libraryIndex - b,
                    // times scale. Beyond c an item is pushed one 196-unit slot past the right
                    // edge. Below b it is pushed two slots left of zero.
                    float startX = libraryIndex <= normalIndices.c && normalIndices.b <= libraryIndex ? wave[libraryIndex - normalIndices.b] * scaleFactor : libraryIndex > normalIndices.c ? (196.0f * scaleFactor) + layoutConfig.width : (-2) * (196.0f * scaleFactor);
                    boolean isSimplified = ((JarnMotion) jarnMotion.getValue()).getReduced();
                    StacksItemSize bounds = (StacksItemSize) renderer.invoke(libraryIndex);
                    float f = 2;
                    // The pivot sits at the bottom edge, half a spine width across. That distance
                    // is measured as a fraction of 196 for library items and of the item's cover
                    // width for app items.
                    long transformOrigin = TransformOriginKt.TransformOrigin((bounds.spine / f) / (idx2 != 0 ? 196.0f : bounds.cover), 1.0f);
                    // Bottom-aligns items within a 280-unit shelf. Example: height 200, scale 1.5
                    // and top 10 give (80 × 1.5) + 10 = 130; app items also get itemOffset.
                    float posY = ((280.0f - bounds.height) * scaleFactor) + layoutConfig.top + (idx2 == 0 ? layoutConfig.itemOffset : 0.0f);
                    // Items nearer the current progress draw on top. Example: index 4 at progress
                    // 3.4 gives 100 - round(1.2) = 99, and an app item adds 0.5, giving 99.5.
                    float zBase = 100.0f - MathKt.roundToInt(Math.abs(libraryIndex - ((Number) listState.progress.d()).floatValue()) * 2.0f);
                    float depth = idx2 == 0 ? 0.5f : 0.0f;
                    int roundedLeft = MathKt.roundToInt(startX);
                    int roundedTop = MathKt.roundToInt(posY);
                    ShelfLayerTransform layerBlock = new ShelfLayerTransform();
                    layerBlock.transformOrigin = transformOrigin;
                    // The reduced-motion flag from JarnMotion is passed into the layer transform
                    // as isFloating.
                    layerBlock.isFloating = isSimplified;
                    layerBlock.animation = listState;
                    layerBlock.index = libraryIndex;
                    layerBlock.config = layoutConfig;
                    VarHandle.storeStoreFence();
                    // Coordinates are rounded to whole pixels. The transform block receives the
                    // animation state and config so it can read them when the layer is drawn.
                    placeable.placeWithLayer(item, roundedLeft, roundedTop, zBase + depth, layerBlock);
                    idx2 = itemIndex;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
