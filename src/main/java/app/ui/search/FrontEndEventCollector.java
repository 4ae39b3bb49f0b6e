/*
 * Reacts to values emitted by a flow on behalf of a front-end activity. With caseIndex 0, each
 * emitted Boolean decides whether the activity is finished. With any other index, each emission
 * brings the results activity forward. The activity field is not set by the constructor and both
 * branches use it, so it must be assigned before the first emit.
 */
package app.ui.search;

import android.content.Context;
import android.content.Intent;

import jr.brian.home.esde.ui.FrontEndActivity;
import jr.brian.home.esde.ui.PriteNexResultsActivity;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Collects front-end events: closes the activity or opens the ROM search results.
 */
public final class FrontEndEventCollector implements FlowCollector {
    public FrontEndActivity activity;
    public final int caseIndex;

    public FrontEndEventCollector(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        switch (caseIndex) {
            case 0:
                Boolean keepOpen = (Boolean) value;
                // A false value finishes the activity and true leaves it open; a null value fails
                // when it is unboxed.
                if (!keepOpen) activity.finish();
                return Unit.INSTANCE;
            default:
                Intent intent = new Intent((Context) activity, PriteNexResultsActivity.class);
                // REORDER_TO_FRONT brings an existing instance of the results activity to the
                // front rather than stacking a new one. The extra is always true, and the emitted
                // value is never read in this branch.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("from_frontend", true);
                activity.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
