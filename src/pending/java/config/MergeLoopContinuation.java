/*
 * Suspension state for AppListRepository.mergeApps. Its fields hold the loop's indices, sizes,
 * map, list, iterator and current feed across suspensions, so the loop can resume where it
 * stopped.
 */
package config;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeLoopContinuation extends ContinuationImpl {
    public int mapIndex;
    public int nestedIndex;
    public RssFeedConfig current;
    public Map map;
    public List entries;
    public Iterator iterator;
    public int listIndex;
    public int mapSize;
    public int label;
    public Object result;
    public final AppListRepository mergeLoop;

    public MergeLoopContinuation(final AppListRepository repository, final ContinuationImpl completion) {
        super(completion);
        this.mergeLoop = repository;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so mergeApps reuses this
        // continuation instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        // Re-enters mergeApps with this continuation, which carries both the restored state and
        // the result.
        return this.mergeLoop.mergeApps(null, this);
    }
}
