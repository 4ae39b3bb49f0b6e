/*
 * Combines a page index, a map of layouts by page, and lists of apps, folders and pinned ROMs into
 * one CanvasUiState. invoke takes those five values in that order plus a continuation, copies them
 * into a fresh instance and runs invokeSuspend at once. invokeSuspend picks the page's layout,
 * indexes the three lists by key, then turns each layout item into an entry that pairs it with its
 * looked-up data. It never returns a suspension marker: it returns the built state or throws.
 */
package app.canvas3;

import kotlin.NoWhenBranchMatchedException;

import app.launcher.model.AppEntry;
import app.launcher.model.AppItem;
import app.launcher.model.CanvasItem;
import app.launcher.model.CanvasLayout;
import app.launcher.model.CanvasUiState;
import app.launcher.model.EsdeArtItem;
import app.launcher.model.FolderEntry;
import app.launcher.model.FolderItem;
import app.launcher.model.LastPlayedItem;
import app.launcher.model.LauncherEntry;
import app.launcher.model.PhotoContainerData;
import app.launcher.model.PhotoItem;
import app.launcher.model.RomEntry;
import app.launcher.model.RomItem;
import app.launcher.model.RssLauncherEntry;
import app.launcher.model.RssLauncherItem;
import app.launcher.model.RssMusicEntry;
import app.launcher.model.RssMusicItem;
import app.launcher.model.ScrollConfig;
import app.launcher.model.TileSpec;
import app.launcher.model.WidgetItem;
import app.launcher.model.WidgetTargetItem;
import app.launcher.model2.AppInfo;
import app.launcher.model2.Folder;
import app.pinned.PinnedRomInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import brirevan.helpers.HomeUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ScreenStateBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
	
	/**
	 * Page to show; a negative value skips the lookup and falls back to an empty layout.
	 */
	public int pageIndex;
	
	/**
	 * Layouts keyed by boxed page index; a page with no entry also falls back to an empty layout.
	 */
	public Map byId;
	
	/**
	 * Apps, indexed by package name to fill each AppEntry.
	 */
	public List entries;
	
	/**
	 * Folders, indexed by folder id to fill each FolderEntry.
	 */
	public List overlays;
	
	/**
	 * Pinned ROMs, indexed by key to fill each RomEntry.
	 */
	public List bindings;
	
	public final CanvasViewModel owner;
	
	public ScreenStateBuilder(CanvasViewModel owner, Continuation completion) {
		super(6, completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		Map map = byId;
		int i = pageIndex;
		Iterable iterable = entries;
		Iterable iterable2 = overlays;
		Iterable iterable3 = bindings;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		HomeUtils.throwIfFailure(result);
		// new Integer(i) equals any boxed Integer key with the same value, so the lookup finds the
		// page's layout whatever instance the map holds.
		CanvasLayout layout = i >= 0 ? (CanvasLayout) map.get(new Integer(i)) : null;
		if (layout == null) {
			layout = new CanvasLayout();
		}
		Iterable iterable4 = layout.getItems();
		// An iterable that is not a collection counts as 10 elements; the capacity is the map
		// capacity for that size, never below 16. For example, 5 apps give a capacity under 16, so
		// 16 is used.
		int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
		if (capacity < 16) {
			capacity = 16;
		}
		LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
		// If two apps share a package name, the later one wins; folder ids and ROM keys below
		// behave the same way.
		for (Object next : iterable) {
			linkedHashMap.put(((AppInfo) next).getPackageName(), next);
		}
		int capacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
		if (capacity2 < 16) {
			capacity2 = 16;
		}
		LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2);
		for (Object next2 : iterable2) {
			linkedHashMap2.put(((Folder) next2).getId(), next2);
		}
		int capacity3 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
		if (capacity3 < 16) {
			capacity3 = 16;
		}
		LinkedHashMap linkedHashMap3 = new LinkedHashMap(capacity3);
		for (Object next3 : iterable3) {
			linkedHashMap3.put(((PinnedRomInfo) next3).getKey(), next3);
		}
		// The output keeps the layout's item order, with exactly one entry per item.
		ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable4, 10));
		for (Object obj : iterable4) {
			CanvasItem canvasItem = (CanvasItem) obj;
			LauncherEntry entry;
			if (canvasItem instanceof AppItem) {
				AppItem appItem = (AppItem) canvasItem;
				// A package with no matching app yields null here, and the entry is built with
				// null info; folders and ROMs are handled the same way.
				AppInfo appInfo = (AppInfo) linkedHashMap.get(appItem.getPackageName());
				AppEntry appEntry = new AppEntry(appItem, appInfo);
				entry = appEntry;
				// The fence keeps the stores made while constructing the entry ordered before any
				// later stores.
				VarHandle.storeStoreFence();
			} else if (canvasItem instanceof FolderItem) {
				FolderItem folderItem = (FolderItem) canvasItem;
				Folder folder = (Folder) linkedHashMap2.get(folderItem.getFolderId());
				FolderEntry folderEntry = new FolderEntry(folderItem, folder);
				entry = folderEntry;
				VarHandle.storeStoreFence();
			} else if (canvasItem instanceof RomItem) {
				RomItem romItem = (RomItem) canvasItem;
				PinnedRomInfo rom = (PinnedRomInfo) linkedHashMap3.get(romItem.getRomKey());
				RomEntry romEntry = new RomEntry(romItem, rom);
				entry = romEntry;
				VarHandle.storeStoreFence();
			} else if (canvasItem instanceof WidgetItem) {
				// Widget, feed, art, photo and last-played items need no lookup and are wrapped on
				// their own.
				WidgetTargetItem widgetTargetItem = new WidgetTargetItem((WidgetItem) canvasItem);
				entry = widgetTargetItem;
				VarHandle.storeStoreFence();
			} else if (canvasItem instanceof RssLauncherItem) {
				RssLauncherEntry rssLauncherEntry = new RssLauncherEntry((RssLauncherItem) canvasItem);
				entry = rssLauncherEntry;
				VarHandle.storeStoreFence();
			} else if (canvasItem instanceof RssMusicItem) {
				RssMusicEntry rssMusicEntry = new RssMusicEntry((RssMusicItem) canvasItem);
				entry = rssMusicEntry;
				VarHandle.storeStoreFence();
			} else if (canvasItem instanceof EsdeArtItem) {
				TileSpec tileSpec = new TileSpec((EsdeArtItem) canvasItem);
				entry = tileSpec;
				VarHandle.storeStoreFence();
			} else if (canvasItem instanceof PhotoItem) {
				PhotoContainerData photoContainerData = new PhotoContainerData((PhotoItem) canvasItem);
				entry = photoContainerData;
				VarHandle.storeStoreFence();
			} else {
				// An unrecognised item type throws NoWhenBranchMatchedException, so no partial state is
				// built.
				if (!(canvasItem instanceof LastPlayedItem)) {
					throw new NoWhenBranchMatchedException();
				}
				ScrollConfig scrollConfig = new ScrollConfig((LastPlayedItem) canvasItem);
				entry = scrollConfig;
				VarHandle.storeStoreFence();
			}
			arrayList.add(entry);
		}
		// The layout passed on is the one chosen above, even when it is the fresh empty one.
		return new CanvasUiState(i, layout, arrayList);
	}
	
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
		// A new instance per call keeps each invocation's arguments apart from those of any other
		// invocation.
		ScreenStateBuilder screenStateBuilder = new ScreenStateBuilder(owner, (Continuation) obj6);
		// The first argument must be a Number and is truncated with intValue; an argument of the
		// wrong type throws ClassCastException.
		screenStateBuilder.pageIndex = ((Number) obj).intValue();
		screenStateBuilder.byId = (Map) obj2;
		screenStateBuilder.entries = (List) obj3;
		screenStateBuilder.overlays = (List) obj4;
		screenStateBuilder.bindings = (List) obj5;
		return screenStateBuilder.invokeSuspend(Unit.INSTANCE);
	}
	
}
