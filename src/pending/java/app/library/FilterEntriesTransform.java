/*
 * Suspend lambda over a list and a LibraryVisibility that drops hidden games and converts the
 * rest; mode picks the input and output types. invoke builds a fresh instance holding the
 * arguments in L$0 and L$1 and runs invokeSuspend at once. invokeSuspend has no suspension point,
 * so it returns its result directly. Mode 0 turns GameSearchRow items into LibraryGameTitle
 * values. Any other mode turns GameEntity items into records, wrapped in a VisibleList together
 * with the hidden count.
 */
package app.library;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutine.SuspendLambda2;
import app.library2.GameEntity;
import app.library2.GameSearchRow;
import kotlin.jvm.functions.Function3;
import brirevan.helpers.HomeUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.launcher.JarnHelpers;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FilterEntriesTransform extends SuspendLambda2 implements Function3<Object, Object, Object, Object> {
    public List L$0;
    public LibraryVisibility L$1;
    public final int mode;

    public FilterEntriesTransform(int arity, int mode, Continuation continuation) {
        super(arity, continuation);
        this.mode = mode;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                // A new instance per call keeps concurrent invocations from sharing L$0 and L$1.
                FilterEntriesTransform filterEntriesTransform = new FilterEntriesTransform(3, 0, (Continuation) obj3);
                filterEntriesTransform.L$0 = (List) obj;
                filterEntriesTransform.L$1 = (LibraryVisibility) obj2;
                return filterEntriesTransform.invokeSuspend(Unit.INSTANCE);

            default:
                FilterEntriesTransform filterEntriesTransform2 = new FilterEntriesTransform(3, 1, (Continuation) obj3);
                filterEntriesTransform2.L$0 = (List) obj;
                filterEntriesTransform2.L$1 = (LibraryVisibility) obj2;
                return filterEntriesTransform2.invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Checks the resume value through throwIfFailure before any work; the value is
                // otherwise unused.
                HomeUtils.throwIfFailure(obj);
                Iterable<GameSearchRow> iterable = (List) this.L$0;
                LibraryVisibility libraryVisibility = this.L$1;
                ArrayList arrayList = new ArrayList();
                for (GameSearchRow gameSearchRow : iterable) {
                    // A row is kept only when isHidden returns false for its system id, absolute
                    // path and relative path.
                    if (!libraryVisibility.isHidden(gameSearchRow.getSystemId(), gameSearchRow.getAbsolutePath(), gameSearchRow.getRelativePath())) {
                        arrayList.add(gameSearchRow);
                    }
                }
                // Presized from the kept list's size.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    GameSearchRow gameSearchRow2 = (GameSearchRow) it2.next();
                    long j = gameSearchRow2.getId();
                    String str = gameSearchRow2.getSystemId();
                    String str2 = gameSearchRow2.getDisplayName();
                    // getClass makes a null system id or display name throw before any title is
                    // built.
                    str.getClass();
                    str2.getClass();
                    LibraryGameTitle libraryGameTitle = new LibraryGameTitle();
                    libraryGameTitle.setId(j);
                    libraryGameTitle.setSystemId(str);
                    libraryGameTitle.setTitle(str2);
                    // Store-store fence before the title is added, so its field writes are ordered
                    // ahead of its publication in the list.
                    VarHandle.storeStoreFence();
                    arrayList2.add(libraryGameTitle);
                }
                return arrayList2;

            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                List list = this.L$0;
                LibraryVisibility libraryVisibility2 = this.L$1;
                ArrayList arrayList3 = new ArrayList();
                Iterator it3 = list.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    // An entity is dropped when matchesRecord reports it against the visibility
                    // rules; the remaining entities keep their order.
                    if (!EsdeImporter.matchesRecord(libraryVisibility2, (GameEntity) next)) {
                        arrayList3.add(next);
                    }
                }
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                Iterator it4 = arrayList3.iterator();
                while (it4.hasNext()) {
                    // Each kept entity becomes a record through toRecord, in the same order.
                    arrayList4.add(JarnHelpers.toRecord((GameEntity) it4.next()));
                }
                // Number of entries that were filtered out as hidden
                int size = list.size() - arrayList3.size();
                // For example, 10 entities with 3 dropped give a VisibleList of 7 records and the
                // count 3.
                return new VisibleList(arrayList4, size);
        }
    }
}
