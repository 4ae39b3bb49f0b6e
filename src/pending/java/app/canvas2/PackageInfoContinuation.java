/*
 * Suspension state for LauncherRepository.loadAppInfo, keeping the package name, a CanvasSources,
 * the ApplicationInfo and the PackageManager across suspends; invokeSuspend saves the resumed
 * value and calls loadAppInfo again with this object so it continues at label.
 */
package app.canvas2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PackageInfoContinuation extends ContinuationImpl {
   public String packageName;
   public CanvasSources state;
   public ApplicationInfo appInfo;
   public PackageManager packageManager;
   public Object result;
   public int label;
   public final LauncherRepository owner;

   public PackageInfoContinuation(LauncherRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label = this.label | Integer.MIN_VALUE;
      return this.owner.loadAppInfo(null, null, this);
   }
}
