/*
 * Constraint controller for work specs that carry a NetworkRequest. It reports whether a spec
 * needs a request, and it turns a constraint request into a flow built with callbackFlow.
 */
package app.network;

import androidx.work.impl.model.WorkSpec;
import tasks.SuspendTask;

import android.net.ConnectivityManager;


import worker.ConstraintRequest;

import controllers.ConstraintController;

import flow.DataFlow;
import flow.FlagFlowFactory;

public final class NetworkConstraintTracker implements ConstraintController {
    public ConnectivityManager connectivityManager;

    @Override
    public final boolean isCurrentlyConstrained2(WorkSpec workSpec) {
        // Specs without a network request are never constrained here; for a spec that has one,
        // this method must not be called and throws IllegalStateException.
        if (workSpec.constraints.requiredNetworkRequest() == null) {
            return false;
        }
        throw new IllegalStateException("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
    }

    @Override
    public final boolean hasNetworkRequest(WorkSpec workSpec) {
        if (workSpec.constraints.requiredNetworkRequest() != null) {
            return true;
        }
        return false;
    }

    @Override
    public final DataFlow track(ConstraintRequest constraintRequest) {
        // Null check before the request is captured by the SuspendTask that drives the flow.
        constraintRequest.getClass();
        return FlagFlowFactory.callbackFlow(new SuspendTask(constraintRequest, this, null, 29));
    }
}
