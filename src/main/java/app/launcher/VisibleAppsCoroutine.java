/*
 * Edits the per-page list of visible app packages in DataStore MutablePreferences. Kind 0 adds
 * packageName to the comma-separated string under "visible_apps_page_" plus the page number, and
 * any other kind removes it. create copies page, packageName and kind into a new instance and
 * keeps the passed preferences as store. invoke runs that copy's invokeSuspend, which never
 * suspends. The stored string is split into an insertion-ordered set, so duplicates collapse and
 * the existing order is kept, and then joined again with commas.
 */
package app.launcher;

import kotlin.ResultKt;

import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class VisibleAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences being edited, set by create and cast back in invokeSuspend.
     */
    public Object store;
    public final int kind;
    public final int page;
    public final String packageName;

    public VisibleAppsCoroutine(int page, String packageName, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.page = page;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                String str = packageName;
                VisibleAppsCoroutine coroutine = new VisibleAppsCoroutine(page, str, continuation, 0);
                coroutine.store = value;
                return coroutine;
            }
            default: {
                String str = packageName;
                VisibleAppsCoroutine coroutine = new VisibleAppsCoroutine(page, str, continuation, 1);
                coroutine.store = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        int kind = this.kind;
        MutablePreferences store = (MutablePreferences) preferences;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0: {
                VisibleAppsCoroutine visibleAppsCoroutine = (VisibleAppsCoroutine) create(store, continuation);
                Object unit = Unit.INSTANCE;
                // The result of invokeSuspend is dropped and Unit returned, which is correct only
                // because neither branch suspends.
                visibleAppsCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                VisibleAppsCoroutine visibleAppsCoroutine = (VisibleAppsCoroutine) create(store, continuation);
                Object unit = Unit.INSTANCE;
                visibleAppsCoroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState;
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        String packageName = this.packageName;
        Set emptySet = EmptySet.INSTANCE;
        String current = "";
        int page = this.page;
        MutablePreferences store = (MutablePreferences) this.store;
        switch (kind) {
            case 0: {
                suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String keyString = "visible_apps_page_" + page;
                // A missing key is treated the same as an empty list.
                String stored = store.get(PreferencesKeys.stringKey(keyString));
                if (stored != null) {
                    current = stored;
                }
                // Add the package to the comma-separated list for this page
                LinkedHashSet updated = (LinkedHashSet) SetsKt.plus(current.length() != 0
                        ? CollectionsKt.toSet(StringsKt.split$default(current, new String[]{","}, false, 0, 6, null))
                        : emptySet, packageName);
                // Stored "a,b" plus "c" saves "a,b,c", while adding "a" leaves "a,b". The -1 limit
                // means the list is never truncated.
                store.set(PreferencesKeys.stringKey(keyString), CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null));
                return unit;
            }
            default: {
                suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                String keyString = "visible_apps_page_" + page;
                String stored = store.get(PreferencesKeys.stringKey(keyString));
                if (stored != null) {
                    current = stored;
                }
                // Remove the package from the comma-separated list for this page
                LinkedHashSet updated = (LinkedHashSet) SetsKt.minus(current.length() != 0
                        ? CollectionsKt.toSet(StringsKt.split$default(current, new String[]{","}, false, 0, 6, null))
                        : emptySet, packageName);
                // "a,b,c" minus "b" saves "a,c". Removing the last package saves an empty string
                // rather than deleting the key, and removing an absent package leaves the list
                // unchanged.
                store.set(PreferencesKeys.stringKey(keyString), CollectionsKt.joinToString(updated, ",", "", "", -1, "...", null));
                return unit;
            }
        }
    }
}
