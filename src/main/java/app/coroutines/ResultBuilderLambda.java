/*
 * Builds finished result objects from three inputs, as a Function4 suspend lambda whose variant
 * picks what to build. invoke makes a fresh instance with the same variant, copies the first three
 * arguments into its fields, takes the fourth as the continuation and runs invokeSuspend at once.
 * Variant 0 packs two lists and a set into a Triple. Variant 1 turns folder paths into
 * JingleFolder entries, and variant 2 turns repository keys into JingleRepo entries, both sorted
 * by key. invokeSuspend has no suspension point, so each call returns its finished value directly.
 */
package app.coroutines;

import kotlin.ResultKt;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.audio.JingleFolder;
import app.audio.JingleRepo;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ResultBuilderLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Which of the three inputs each field holds differs by variant, so change invoke and
     * invokeSuspend together.
     */
    public Object third;
    public Object first;
    public Object second;
    /**
     * 0 and 1 pick their own cases and any other value takes the repository case; invoke copies it
     * into each new instance.
     */
    public final int variant;

    public ResultBuilderLambda(int arity, int variant, Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (variant) {
            case 0:
                ResultBuilderLambda resultBuilderLambda = new ResultBuilderLambda(4, 0, (Continuation) obj4);
                resultBuilderLambda.first = (List) obj;
                resultBuilderLambda.second = (List) obj2;
                resultBuilderLambda.third = (Set) obj3;
                return resultBuilderLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                ResultBuilderLambda resultBuilderLambda2 = new ResultBuilderLambda(4, 1, (Continuation) obj4);
                // Variant 1 puts the key set in third and the name and count maps in first and
                // second, the layout invokeSuspend reads back.
                resultBuilderLambda2.third = (Set) obj;
                resultBuilderLambda2.first = (Map) obj2;
                resultBuilderLambda2.second = (Map) obj3;
                return resultBuilderLambda2.invokeSuspend(Unit.INSTANCE);
            default:
                ResultBuilderLambda resultBuilderLambda3 = new ResultBuilderLambda(4, 2, (Continuation) obj4);
                resultBuilderLambda3.first = (Pair) obj;
                resultBuilderLambda3.second = (Map) obj2;
                resultBuilderLambda3.third = (Map) obj3;
                return resultBuilderLambda3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        int kind = this.variant;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result; the Unit that invoke passes is
                // otherwise ignored.
                ResultKt.throwOnFailure(obj);
                return new Triple((List) firstValue, (List) secondValue, (Set) thirdValue);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Sorting in natural string order makes the output order independent of the set's
                // iteration order.
                Iterable<String> keys = CollectionsKt.sorted((Iterable) thirdValue);
                ArrayList<JingleFolder> folders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                for (String key : keys) {
                    String storedName = (String) ((Map) firstValue).get(key);
                    // A missing or blank stored name falls back to the last path segment, so key
                    // "sounds/jingles/intro" with no name becomes "intro"; a key with no '/' keeps
                    // the whole key.
                    String name = storedName != null ? !StringsKt.isBlank(storedName) ? storedName : null : null;
                    if (name == null) {
                        name = StringsKt.substringAfterLast(key, '/', key);
                    }
                    // Count is null when the count map has no entry for the key.
                    Integer count = (Integer) ((Map) secondValue).get(key);
                    JingleFolder jingleFolder = new JingleFolder();
                    jingleFolder.path = key;
                    jingleFolder.name = name;
                    jingleFolder.count = count;
                    // Keeps the field writes above from being reordered after the object becomes
                    // reachable through the list.
                    VarHandle.storeStoreFence();
                    folders.add(jingleFolder);
                }
                return folders;
            default:
                Pair pair = (Pair) firstValue;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The pair carries the keys to list first and the keys to flag as contained
                // second.
                Set set = (Set) pair.getFirst();
                Set set2 = (Set) pair.getSecond();
                Iterable<String> repoKeys = CollectionsKt.sorted((Iterable) set);
                ArrayList repos = new ArrayList(CollectionsKt.collectionSizeOrDefault(repoKeys, 10));
                for (String key : repoKeys) {
                    String name = (String) ((Map) secondValue).get(key);
                    Integer count = (Integer) ((Map) thirdValue).get(key);
                    // Name and count are null when their maps lack the key; keys that appear only
                    // in the second set produce no entry.
                    boolean contains = set2.contains(key);
                    JingleRepo jingleRepo = new JingleRepo(key, name, count, contains);
                    VarHandle.storeStoreFence();
                    repos.add(jingleRepo);
                }
                return repos;
        }
    }
}
