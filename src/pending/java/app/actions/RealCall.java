/*
 * Runs a request through the chain and, on an IOException, records the failure on this call, on
 * its event listener and on the connection the chain allocated, which decides whether that
 * connection accepts new exchanges.
 */
package app.actions;

import app.http.Response;

import java.io.IOException;

import app.http.connection.Allocation;
import app.http.connection.EventListener;
import app.http.chain.Chain;
import app.http.stream.RouteException;
import app.http.stream.StreamResetException;

public final class RealCall {
    public Object eventListener;
    public Object timeout;
    public Object call;
    public Object chain;
    public boolean failed;

    public Response execute(boolean z) {
        try {
            Response response = ((Chain) this.chain).proceed(z);
            if (response != null) {
                response.call = this;
            }
            return response;
        } catch (Exception e) {
            // Only an IOException updates the failure state; every exception is then rethrown.
            if (e instanceof IOException) {
                this.onFailure((IOException) e);
            }
            throw e;
        }
    }

    public void onFailure(IOException iOException) {
        this.failed = true;
        ((EventListener) this.eventListener).callFailed(iOException);
        Allocation connection = ((Chain) this.chain).allocation();
        app.http.connection.RealCall call = (app.http.connection.RealCall) this.call;
        synchronized (connection) {
            if (iOException instanceof StreamResetException) {
                // Code 8 is tolerated once: the first raises refusedStreams to 1, and the second
                // makes it 2, which stops new exchanges and counts a failure.
                if (((StreamResetException) iOException).errorCode == 8) {
                    connection.refusedStreams++;
                    if (connection.refusedStreams > 1) {
                        connection.noNewExchanges = true;
                        connection.streamFailureCount++;
                    }
                } else if (((StreamResetException) iOException).errorCode != 9 || !call.forWebSocket) {
                    connection.noNewExchanges = true;
                    connection.streamFailureCount++;
                }
            } else if (!(connection.route != null) || iOException instanceof RouteException) {
                connection.noNewExchanges = true;
                if (connection.allocationLimit == 0) {
                    Allocation.connectionFailed(call.client, connection.connectionPool, iOException);
                    connection.streamFailureCount++;
                }
            }
        }
    }
}
