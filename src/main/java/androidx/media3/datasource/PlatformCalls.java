package androidx.media3.datasource;

import android.app.ActivityOptions;
import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UrlRequest;
import android.view.SurfaceView;
import android.view.inputmethod.CursorAnchorInfo;
import android.window.SurfaceSyncGroup;

/**
 * Static wrappers around single platform calls; each fails at run time on platform versions
 * lacking the called method.
 */
public abstract class d_2 {

    // 1 allows background activity starts from the pending intent
    public static ActivityOptions c(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static UrlRequest.Builder g(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static SurfaceSyncGroup i() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void n(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    /**
     * Sets the standard HTTP Range header, so str must be a full range value such as bytes=0-99.
     */
    public static void o(UrlRequest.Builder builder, String str) {
        builder.addHeader("Range", str);
    }

    public static void p(UrlRequest.Builder builder, String str, String str2) {
        builder.addHeader(str, str2);
    }

    // 2 ties the surface lifecycle to the view's attachment
    public static void t(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }

    public static void u(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
