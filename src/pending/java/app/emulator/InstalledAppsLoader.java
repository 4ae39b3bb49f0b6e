/*
 * Coroutine body with two behaviours selected by kind, both using the RomFolderScanner that owns
 * it. Kind 0 asks the package manager for the activities that handle MAIN with the LAUNCHER
 * category and turns each into an AppOption of package name and label. It then keeps one option
 * per package and returns them sorted by SortComparator(9). Any other kind returns
 * RomFolderScanner.listInstalledApps for the owner. invoke builds a fresh instance through create
 * and runs invokeSuspend on that instance with Unit.
 */
package app.emulator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.coroutine.SuspendLambda2;
import app.game.flow.AppOption;
import brirevan.helpers.HomeUtils;
import app.library.SortComparator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import collections.ListUtils;
import concurrent.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class InstalledAppsLoader extends SuspendLambda2 implements Function2<Object, Object, Object> {

    /**
     * 0 selects the launcher query. create maps every other value to 1, and invokeSuspend treats
     * all non-zero kinds alike.
     */
    public final int kind;
    public final RomFolderScanner owner;

    public InstalledAppsLoader(RomFolderScanner romFolderScanner, Continuation continuation, int i0) {
        super(2, continuation);
        this.kind = i0;
        this.owner = romFolderScanner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int kind = this.kind;

        switch (kind) {
            case 0:
                return new InstalledAppsLoader(this.owner, continuation, 0);
            default:
                return new InstalledAppsLoader(this.owner, continuation, 1);
        }


    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {

        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;

        switch (kind) {
            case 0:
                return ((InstalledAppsLoader) create(scope, completion)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((InstalledAppsLoader) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        int kind = this.kind;
        RomFolderScanner scanner2 = this.owner;

        switch (kind) {
            case 0:
                // The resumed value goes through HomeUtils.throwIfFailure before the package
                // manager is touched.
                HomeUtils.throwIfFailure(obj);
                PackageManager packageManager = scanner2.context.getPackageManager();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent = intent.addCategory("android.intent.category.LAUNCHER");
                intent.getClass();

                Iterable resolveInfo = packageManager.queryIntentActivities(intent, 0);
                resolveInfo.getClass();
                // Presized to the number of activities found, since each one yields exactly one
                // AppOption before duplicates are dropped.
                ArrayList item = new ArrayList(CollectionsKt.collectionSizeOrDefault(
                        resolveInfo, 10));
                Iterator iterator = resolveInfo.iterator();
                while (iterator.hasNext()) {
                    ResolveInfo launcherActivity = (ResolveInfo) iterator.next();
                    // An activity with no package name fails with NullPointerException here
                    // instead of adding a null key.
                    String packageName = Objects.requireNonNull(launcherActivity.activityInfo.packageName);
                    CharSequence charSequence = launcherActivity.loadLabel(packageManager);
                    AppOption appOption = new AppOption(
                            packageName, charSequence.toString());
                    item.add(appOption);
                }

                // Keeps the first entry of each package
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                int size = item.size();
                for (int i = 0; i < size; i++) {
                    Object option = item.get(i);
                    // HashSet.add returns false for a package already seen. An app whose launcher
                    // activities are labelled A and then B appears once, labelled A.
                    boolean packageNameAdd = hashSet.add(((AppOption) option).packageName);
                    if (packageNameAdd) {
                        arrayList.add(option);
                    }
                }
                SortComparator codeSorter = new SortComparator(9);
                // Sorting comes after duplicates are dropped, so which label survives depends on
                // the query order, not on the sort.
                return ListUtils.sortedWith(arrayList, codeSorter);
            default:
                HomeUtils.throwIfFailure(obj);
                return RomFolderScanner.listInstalledApps(scanner2);
        }

    }
}
