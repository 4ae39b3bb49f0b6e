/*
 * Stand-in for Play services nearby's connections client (com.google.android.gms:play-services-nearby;
 * the library keeps its client class internal), which no registry reachable here serves. It has only
 * the member the project calls: sending a payload to endpoints. With no nearby service to reach, every
 * send fails as the library's does when Play services cannot connect: the listener's task fails with
 * an ApiException of status API_NOT_CONNECTED.
 */
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class NearbyClient {
    public void sendPayload(SendResultListener listener, String[] endpointIds, Payload payload) {
        listener.fail(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Play services nearby is not in this build")));
    }
}
