/*
 * Static wrappers that each forward one platform API call, so callers reach these framework
 * methods through this single class. Each method passes its arguments through unchanged or with a
 * fixed constant and adds no logic of its own.
 */
package androidx.media3.datasource;

import android.app.ActivityOptions;
import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UrlRequest;
import android.view.SurfaceView;
import android.view.inputmethod.CursorAnchorInfo;
import android.window.SurfaceSyncGroup;

public abstract class PlatformCalls {

    public static ActivityOptions setPendingIntentBackgroundActivityStartMode(ActivityOptions activityOptions) {
        // Sets the mode that allows background activity starts for pending intents sent with these
        // options, and returns what the platform setter returns so calls can be chained.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static UrlRequest.Builder setDirectExecutorAllowed(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static SurfaceSyncGroup newSurfaceSyncGroup() {
        // Every call creates a new group, and every group gets this same fixed name, passed as-is.
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static void addRangeHeader(UrlRequest.Builder builder, String str) {
        // str becomes the Range header value verbatim, so the caller must supply it already
        // formatted.
        builder.addHeader("Range", str);
    }

    public static void addHeader(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }

    public static void setSurfaceLifecycleFollowsAttachment(SurfaceView surfaceView) {
        // Ties the surface's creation and destruction to the view's window attachment rather than
        // to its visibility.
        surfaceView.setSurfaceLifecycle(SurfaceView.SURFACE_LIFECYCLE_FOLLOWS_ATTACHMENT);
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        // The four floats go through in order as the left, top, right and bottom of the line
        // bounds.
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
