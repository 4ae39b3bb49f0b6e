/*
 * Applies one of five two-argument updates to an ItemProvider's state, chosen by kind. The five
 * are: record a name for a key, mark a key seen, store a progress value, drop progress and pass on
 * a bitmap, or pass on a file descriptor. The first three replace immutable map or set snapshots
 * held in MutableStateFlows through compare-and-set retry loops; they never mutate a snapshot in
 * place. The last two launch a ThemeWorkerTask on the provider's coroutine scope when one is set.
 * store must be assigned before invoke runs.
 */
package app.providers;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.library.ThemeWorkerTask;
import model.ErrorKind;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class PreferenceUpdater implements Function2 {
    /**
     * Assigned after construction. Every branch dereferences it before doing anything else, so a
     * null store throws NullPointerException.
     */
    public ItemProvider store;
    /**
     * Selects the branch. Kinds 0 to 3 each have a case, and any other value runs the
     * file-descriptor branch.
     */
    public final int kind;

    public PreferenceUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object update;
        Object next;
        switch (this.kind) {
            case 0:
                ItemProvider itemProvider = this.store;
                // Arguments arrive untyped from Function2, so an argument of the wrong type fails
                // here with ClassCastException.
                String str = (String) obj;
                String str2 = (String) obj2;
                // getClass on each argument acts as a null check, throwing NullPointerException
                // before any state changes; every branch repeats this pattern.
                str.getClass();
                str2.getClass();
                String pref = itemProvider.getDeviceName();
                // When isBlank holds for the stored device name, Build.MODEL becomes the comparison
                // value instead.
                String activeModel = StringsKt.isBlank(pref) ? Build.MODEL : pref;
                // If the incoming name equals the active model value, names is left untouched, so
                // any name already stored for that key stays as it was.
                if (!str2.equals(activeModel)) {
                    MutableStateFlow map = itemProvider.names;
                    // Each pass rebuilds next from the value it has just read, and the loop
                    // repeats until map.compareAndSet accepts that pair. An update therefore never starts from
                    // an older map.
                    do {
                        update = map.getValue();
                        Map<String, String> current = (Map) update;
                        current.getClass();
                        // An empty map becomes an immutable single-entry map, and later updates
                        // copy it into a LinkedHashMap that keeps insertion order. Example: {k1=A}
                        // with (k2, B) gives {k1=A, k2=B}, and (k1, C) replaces A with C.
                        if (current.isEmpty()) {
                            next = Collections.singletonMap(str, str2);
                        } else {
                            Map<String, String> copy = new LinkedHashMap<>(current);
                            copy.put(str, str2);
                            next = copy;
                        }
                    } while (!map.compareAndSet(update, next));
                }
                return Unit.INSTANCE;
            case 1:
                ItemProvider itemProvider2 = this.store;
                String str3 = (String) obj;
                String str4 = (String) obj2;
                str3.getClass();
                str4.getClass();
                // The key is added to seenKeys before names is touched. SetsKt.plus builds a new
                // set, so a key already present yields an equal set.
                MutableStateFlow set = itemProvider2.seenKeys;
                do {
                    update = set.getValue();
                    next = SetsKt.plus((Set) update, str3);
                } while (!set.compareAndSet(update, next));
                MutableStateFlow map2 = itemProvider2.names;
                do {
                    update = map2.getValue();
                    Map<String, String> current2 = (Map) update;
                    next = current2;
                    // Only an absent key gets a name, so an existing name wins. With {k1=A},
                    // invoke(k1, Z) keeps A, while invoke(k2, Z) adds k2=Z. A present key still
                    // passes its unchanged map through compareAndSet.
                    if (!current2.containsKey(str3)) {
                        if (current2.isEmpty()) {
                            next = Collections.singletonMap(str3, str4);
                        } else {
                            Map<String, String> copy = new LinkedHashMap<>(current2);
                            copy.put(str3, str4);
                            next = copy;
                        }
                    }
                } while (!map2.compareAndSet(update, next));
                return Unit.INSTANCE;
            case 2:
                ItemProvider itemProvider3 = this.store;
                String str5 = (String) obj;
                // obj2 must be a Float. It is unboxed before the key is null-checked, so a null
                // value throws here first.
                float f = ((Float) obj2).floatValue();
                str5.getClass();
                MutableStateFlow flow = itemProvider3.progressStates;
                do {
                    update = flow.getValue();
                    Map map3 = (Map) update;
                    // A fresh ErrorKind wrapping f is built on every retry and stored under the
                    // key, replacing any earlier entry for that key.
                    ErrorKind kind = new ErrorKind(f);
                    map3.getClass();
                    if (map3.isEmpty()) {
                        next = Collections.singletonMap(str5, kind);
                    } else {
                        Map copy = new LinkedHashMap<>(map3);
                        copy.put(str5, kind);
                        next = copy;
                    }
                } while (!flow.compareAndSet(update, next));
                return Unit.INSTANCE;
            case 3:
                ItemProvider itemProvider4 = this.store;
                String str6 = (String) obj;
                Bitmap bitmap = (Bitmap) obj2;
                str6.getClass();
                bitmap.getClass();
                MutableStateFlow ll = itemProvider4.progressStates;
                do {
                    update = ll.getValue();
                    // Removes the key's progress entry. MapsKt.minus returns a new map, and an
                    // absent key gives an equal one.
                    next = MapsKt.minus((Map) update, str6);
                } while (!ll.compareAndSet(update, next));
                // Reads names once to find the key's name, falling back to the key itself when
                // none is stored; key k2 with no entry passes k2 on.
                String orDefault2 = (String) ((Map) itemProvider4.names.getValue()).get(str6);
                if (orDefault2 == null) {
                    orDefault2 = str6;
                }
                CoroutineScope coroutineScopeHolder = itemProvider4.scope;
                // With no scope, nothing is launched and the bitmap goes nowhere. The progress
                // entry has already been removed in either case.
                if (coroutineScopeHolder != null) {
                    BuildersKt.launch(coroutineScopeHolder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeWorkerTask(itemProvider4, orDefault2, bitmap, null, 8));
                }
                return Unit.INSTANCE;
            // Reached for kind 4 and every other kind not matched above; obj2 must be a
            // ParcelFileDescriptor.
            default:
                ItemProvider itemProvider5 = this.store;
                String str7 = (String) obj;
                ParcelFileDescriptor fd = (ParcelFileDescriptor) obj2;
                str7.getClass();
                fd.getClass();
                CoroutineScope coroutineScopeHolder2 = itemProvider5.scope;
                // The descriptor and key go to a ThemeWorkerTask launched on the scope. When scope
                // is null, nothing is launched and the call still returns Unit.
                if (coroutineScopeHolder2 != null) {
                    BuildersKt.launch(coroutineScopeHolder2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeWorkerTask(itemProvider5, fd, str7, null, 9));
                }
                return Unit.INSTANCE;
        }
    }
}
