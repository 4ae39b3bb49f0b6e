/*
 * Stand-in for Play services nearby's connections client (com.google.android.gms:play-services-nearby;
 * the library keeps its client class internal), which no registry reachable here serves; it is written
 * in the package that app.launcher3.ThemeStore names. It stands for the device's nearby service with the
 * endpoints this device is connected to, and has only the member the project calls: sending a payload
 * to endpoints. A send reaches every endpoint named, and its task succeeds; when one of them is not
 * connected nothing is sent and the task fails as the library's does, with an ApiException of status
 * STATUS_ENDPOINT_UNKNOWN.
 */
package services;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.Payload;

import java.util.Map;
import java.util.function.Consumer;

public final class NearbyClient {
    /** The library's status code for an endpoint that is not connected. */
    static final int STATUS_ENDPOINT_UNKNOWN = 8011;

    private final Map<String, Consumer<Payload>> connectedEndpoints;

    /** A client connected to the given endpoints, each by its id with what receives its payloads. */
    public NearbyClient(Map<String, Consumer<Payload>> connectedEndpoints) {
        this.connectedEndpoints = connectedEndpoints;
    }

    public void sendPayload(SendResultListener listener, String[] endpointIds, Payload payload) {
        for (String endpointId : endpointIds) {
            if (!connectedEndpoints.containsKey(endpointId)) {
                listener.fail(new ApiException(new Status(STATUS_ENDPOINT_UNKNOWN, "Unknown endpoint " + endpointId)));
                return;
            }
        }
        for (String endpointId : endpointIds) {
            connectedEndpoints.get(endpointId).accept(payload);
        }
        listener.succeed();
    }
}
