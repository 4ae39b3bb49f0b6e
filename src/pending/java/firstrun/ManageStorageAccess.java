/*
 * A no-argument function over an activity that opens the system screen for granting all-files
 * access to this app's package. Variant 0 only opens it and discards any launch failure. Other
 * variants first clear ActivityBridge.pendingAction and open the screen only when access is not
 * already granted; otherwise they hand the activity to ActivityBridge.resume.
 */
package firstrun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import brirevan.helpers.HomeUtils;
import app.library5.ActivityBridge;
import kotlin.jvm.functions.Function0;
import kotlin.Result;
import kotlin.Unit;

public final class ManageStorageAccess implements Function0 {
  public Activity activity;

  public final int variant;

  public ManageStorageAccess(int variant) {
    this.variant = variant;
  }

  @Override public final Object invoke() {
    int variant = this.variant;
    Unit unit = Unit.INSTANCE;
    Activity activity = this.activity;
    switch (variant) {
      case 0: {
        if (activity != null) {
          // The package: URI limits the settings screen to this app; a launch error is caught and
          // passed to failureOf.
          Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
          try {
            activity.startActivity(intent);
          } catch (Throwable error) {
            HomeUtils.failureOf(error);
          }
        }
        return unit;
      }
      default: {
        ActivityBridge bridge = ActivityBridge.instance;
        ActivityBridge.pendingAction.setValue(null);
        if (activity != null) {
          if (!Environment.isExternalStorageManager()) {
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
            Object result;
            try {
              activity.startActivity(intent);
              result = unit;
            } catch (Throwable error) {
              result = HomeUtils.failureOf(error);
            }
            // The settings screen opened; the grant is picked up once the user returns.
            if (!(result instanceof Result.Failure)) {
              ActivityBridge.awaitingPermission = true;
              return unit;
            }
          }
          // Reached when access is already granted or the settings screen failed to open.
          ActivityBridge.resume(activity);
        }
        return unit;
      }
    }
  }
}
