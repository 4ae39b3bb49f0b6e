/*
 * Suspend body that merges a list of DockApp entries with two maps keyed by package name, one of
 * label overrides and one of icon file paths, into a new list of DockApp. invoke stores the three
 * arguments on a fresh instance that shares the repository and runs invokeSuspend at once with
 * Unit. The merged list is therefore returned without suspending.
 */
package app.actions;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import app.coroutine.SuspendLambda2;
import kotlin.coroutines.Continuation;
import dock.DockApp;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import brirevan.helpers.HomeUtils;

public final class MergeSourcesSuspend extends SuspendLambda2 implements Function4<Object, Object, Object, Object, Object> {
    public List sources;
    public Map labels;
    public Map paths;
    public final AppRepository repository;

    public MergeSourcesSuspend(AppRepository repository, Continuation continuation) {
        super(4, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object sourcesArg, Object labelsArg, Object pathsArg, Object continuationArg) {
        List list = (List) sourcesArg;
        Map map = (Map) labelsArg;
        Map map2 = (Map) pathsArg;
        Continuation continuation = (Continuation) continuationArg;
        MergeSourcesSuspend mergeSourcesSuspend = new MergeSourcesSuspend(this.repository, continuation);
        mergeSourcesSuspend.sources = list;
        mergeSourcesSuspend.labels = map;
        mergeSourcesSuspend.paths = map2;
        return mergeSourcesSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Iterable<DockApp> iterable = this.sources;
        Map map = this.labels;
        Map map2 = this.paths;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeUtils.throwIfFailure(result);
        // The output keeps the input order and length. It is presized from the collection size, or
        // to 10 if the size is unknown.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (DockApp dockAppInfo : iterable) {
            String packageName = dockAppInfo.packageName;
            String label = (String) map.get(packageName);
            String iconPath = (String) map2.get(packageName);
            File file = iconPath == null ? null : new File(iconPath);
            // A path is used only if its file exists at this moment. A missing map entry or a
            // vanished file leaves absolutePath null and lastModified 0.
            if (file == null || !file.exists()) {
                file = null;
            }
            // A label from the map wins; otherwise the entry keeps its own label.
            if (label == null) {
                label = dockAppInfo.label;
            }
            String absolutePath = file != null ? file.getAbsolutePath() : null;
            long lastModified = file != null ? file.lastModified() : 0L;
            Drawable icon = dockAppInfo.icon;
            // These calls throw NullPointerException if the package name or the final label is
            // null, for example when an entry has no label and the map has no override for it
            // either.
            packageName.getClass();
            label.getClass();
            // Each entry becomes a new DockApp carrying the original icon, so the input objects
            // are not modified.
            arrayList.add(new DockApp(packageName, label, icon, absolutePath, lastModified));
        }
        return arrayList;
    }
}
