/*
 * Six-argument suspend transform that turns the lists of systems, per-source game counts and
 * sources, the prefs state, and a map of extra counts into one JarnManagedSystem row per visible
 * system. Each call to invoke builds a fresh instance, fills the five input fields, and runs
 * invokeSuspend at once; invokeSuspend never suspends, so the built list is returned directly.
 * invokeSuspend first sums game counts per system id, then drops "androidapps" and any system that
 * has neither games nor a matching source. For each remaining system it resolves its appearance,
 * its emulator label through PackageManager, and a folder path.
 */
package app.emulator;

import app.esde2.AppUtils;
import app.library.CommonKt;
import app.library.ComposeHelpers;
import app.library2.SourceEntity;
import app.library2.SourceGameCount;
import app.library2.SystemEntity;
import app.prefs.PrefsState;
import app.prefs.SystemCustomization;
import app.prefs.SystemFolderMapping;
import app.systems2.JarnManagedSystem;
import app.systems2.JarnSystemAppearance;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.text.StringsKt;

import android.content.pm.PackageManager;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppListBuilder extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {

    /**
     * Supplies the per-system entries (loadEntries), the Context used for PackageManager, the
     * store used for SAF tree lookups, and resolveDocumentId.
     */
    public final GameFolderRepository repository;

    /**
     * invoke sets this field and the four below on a new instance just before invokeSuspend reads
     * them.
     */
    public List systems;

    public List sourceCounts;

    public PrefsState prefs;

    public List sources;

    /**
     * Keyed by system id; a system with no entry gets an extraCount of 0.
     */
    public Map extraCounts;

    public AppListBuilder(GameFolderRepository repository, Continuation continuation) {
        // An arity of 6 covers the five inputs plus the continuation.
        super(6, continuation);
        this.repository = repository;
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object systems, Object sourceCounts, Object prefs, Object sources, Object extraCounts, Object continuation) {
        // A new instance per call keeps the input fields of separate combinations apart.
        AppListBuilder builder = new AppListBuilder(this.repository, (Continuation)continuation);
        builder.systems = (List)systems;
        builder.sourceCounts = (List)sourceCounts;
        builder.prefs = (PrefsState)prefs;
        builder.sources = (List)sources;
        builder.extraCounts = (Map)extraCounts;
        // invokeSuspend has no suspension points, so this returns the finished list rather than
        // COROUTINE_SUSPENDED.
        return builder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.systems;
        List list2 = this.sourceCounts;
        PrefsState prefsState = this.prefs;
        List list3 = this.sources;
        Map map = this.extraCounts;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; the Unit passed by invoke passes through.
        ResultKt.throwOnFailure(obj);
        // Groups the per-source counts by system
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            Object sourceCount = it.next();
            String systemId = ((SourceGameCount)sourceCount).getSystemId();
            Object arrayList = linkedHashMap.get(systemId);
            if (arrayList == null) {
                arrayList = ComposeHelpers.newListFor(linkedHashMap, systemId);
            }
            ((List)arrayList).add(sourceCount);
        }
        // Collapses each system's list into one total. For example, "snes" counts of 3 and 5 from
        // two sources become 8. mapCapacity sizes the map so that these entries fit without
        // rehashing.
        int capacity = MapsKt.mapCapacity(linkedHashMap.size());
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            Iterator it2 = ((List)entry.getValue()).iterator();
            int number = 0;
            while (it2.hasNext()) {
                number += ((SourceGameCount)it2.next()).getGameCount();
            }
            linkedHashMap2.put(key, new Integer(number));
        }
        ArrayList arrayList2 = new ArrayList();
        // Keeps systems in their input order. "androidapps" is always excluded. Any other system
        // stays if its total is above 0 or a source matches its id, so a configured source with
        // zero games still shows.
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            Object system = it3.next();
            String systemId = ((SystemEntity)system).getId();
            Integer count = (Integer)linkedHashMap2.get(systemId);
            int gameCount = count != null ? count.intValue() : 0;
            // Calling getClass throws NullPointerException right away when the value is null.
            systemId.getClass();
            list3.getClass();
            if (!systemId.equals("androidapps") && (gameCount > 0 || CommonKt.findMatchingItem(systemId, list3) != null)) {
                arrayList2.add(system);
            }
        }
        // Builds one row per kept system, in the same order as the filtered list.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it4 = arrayList2.iterator();
        while (it4.hasNext()) {
            SystemEntity s = (SystemEntity)it4.next();
            String systemId2 = s.getId();
            // These entries are the lookup keys for the folder mapping, customization, emulator
            // and SAF searches below. In each search, earlier entries take priority.
            List safTreeUris = this.repository.loadEntries(systemId2);
            // First folder mapping whose system name matches one of the entries, ignoring case
            SystemFolderMapping folderMapping = null;
            // Mappings are tried in prefs order, so when several match, the first one listed wins.
            Iterator it5 = prefsState.systemFolderMappings.iterator();
            while (it5.hasNext()) {
                SystemFolderMapping candidate = (SystemFolderMapping)it5.next();
                boolean matches = false;
                Iterator it6 = safTreeUris.iterator();
                while (it6.hasNext()) {
                    if (StringsKt.equals((String)it6.next(), candidate.getSystemName(), true)) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    folderMapping = candidate;
                    break;
                }
            }
            // The matched source, if any, decides hasSource and is the first choice for the folder
            // path.
            SourceEntity source = CommonKt.findMatchingItem(systemId2, list3);
            String string = s.getDisplayName();
            Integer count2 = (Integer)linkedHashMap2.get(systemId2);
            int gameCount2 = count2 != null ? count2.intValue() : 0;
            // Hidden state is looked up by system id, not by the loaded entries.
            boolean hidden = prefsState.hiddenSystems.contains(systemId2);
            SystemCustomization customization = null;
            Iterator it7 = safTreeUris.iterator();
            while (it7.hasNext()) {
                customization = (SystemCustomization)prefsState.systemCustomizations.get((String)it7.next());
                if (customization != null) {
                    break;
                }
            }
            JarnSystemAppearance appearance;
            // Without a customization the row gets no color or backgrounds, and its name is shown.
            if (customization != null) {
                appearance = new JarnSystemAppearance(customization.getSolidColorArgb(), customization.getBackgroundUri(), customization.getFocusBackgroundUri(), customization.getShowName());
            } else {
                appearance = new JarnSystemAppearance(null, null, null, true);
            }
            String emulatorPackage = null;
            // The first entry that has an emulator assigned decides which package is used.
            Iterator it8 = safTreeUris.iterator();
            while (it8.hasNext()) {
                emulatorPackage = (String)prefsState.systemEmulatorMap.get((String)it8.next());
                if (emulatorPackage != null) {
                    break;
                }
            }
            String emulatorName;
            if (emulatorPackage != null) {
                Object label;
                // Any throwable, such as NameNotFoundException for an uninstalled package, is
                // turned into a Result failure instead of propagating.
                try {
                    PackageManager packageManager = this.repository.context.getPackageManager();
                    label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(emulatorPackage, 0)).toString();
                } catch (Throwable th) {
                    label = ResultKt.createFailure(th);
                }
                // Falls back to the package name when its label can't be read
                emulatorName = label instanceof Result.Failure ? emulatorPackage : (String)label;
            } else {
                emulatorName = null;
            }
            // Folder path priority: the source's tree URI resolved to a document id, then the
            // source's display path. If both are null, the matched mapping's display path is used.
            // If there is no mapping, the first stored SAF tree URI found for an entry is
            // resolved.
            String folderPath = null;
            if (source != null) {
                folderPath = GameFolderRepository.resolveDocumentId(this.repository, source.getTreeUri());
                if (folderPath == null) {
                    folderPath = source.getDisplayPath();
                }
            }
            // This also runs when a source exists but gives no path, so a matching mapping can
            // still supply one.
            if (folderPath == null) {
                if (folderMapping == null) {
                    String safTreeUri = null;
                    Iterator it9 = safTreeUris.iterator();
                    while (it9.hasNext()) {
                        safTreeUri = AppUtils.getSafTreeUri(this.repository.store, (String)it9.next());
                        if (safTreeUri != null) {
                            break;
                        }
                    }
                    if (safTreeUri != null) {
                        folderPath = GameFolderRepository.resolveDocumentId(this.repository, safTreeUri);
                    } else {
                        folderPath = null;
                    }
                } else {
                    folderPath = folderMapping.getDisplayPath();
                }
            }
            // True only when a mapping matched and no source was found for the system.
            boolean mappedOnly = folderMapping != null && source == null;
            Integer num = (Integer)map.get(systemId2);
            int extraCount = num != null ? num.intValue() : 0;
            boolean hasSource = source != null;
            string.getClass();
            JarnManagedSystem managedSystem = new JarnManagedSystem();
            managedSystem.systemId = systemId2;
            managedSystem.displayName = string;
            managedSystem.setGameCount(gameCount2);
            managedSystem.hidden = hidden;
            managedSystem.setAppearance(appearance);
            managedSystem.emulatorName = emulatorName;
            managedSystem.setFolderPath(folderPath);
            managedSystem.folderMapped = mappedOnly;
            managedSystem.extraCount = extraCount;
            managedSystem.hasSource = hasSource;
            // Keeps the field stores ordered before the store that publishes the row into the
            // result list.
            VarHandle.storeStoreFence();
            arrayList3.add(managedSystem);
        }
        return arrayList3;
    }
}
