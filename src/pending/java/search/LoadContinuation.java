/*
 * Suspension frame for SearchInput.search: it holds the repository, query and set fields across
 * suspension points and, on resumption, re-enters search with itself.
 */
package search;

import app.library.GameRepository;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final SearchInput searchInput;
    public GameRepository repository;
    public SearchQuery query;
    public Set set;
    public Object result;
    public int label;

    public LoadContinuation(SearchInput input, ContinuationImpl continuation) {
        super(continuation);
        this.searchInput = input;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value or failure is stored before re-entry so that it is available in
        // result.
        this.result = obj;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.searchInput.search(null, this);
    }
}
