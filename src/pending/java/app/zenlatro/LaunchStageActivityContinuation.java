/*
 * Coroutine frame for ScreenHelpers.tryLaunchStageActivity. Its config, state and title fields
 * keep values across a suspension. invokeSuspend saves the resumed value in result, then calls
 * that function again with this frame as its continuation.
 */
package app.zenlatro;

import app.preview.PromptManager;

import app.shell.util.ScreenHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchStageActivityContinuation extends ContinuationImpl {
   public PromptManager config;
   public ZenlaTroDialogState state;
   public String title;
   public Object result;
   public int stateBits;

   public LaunchStageActivityContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the suspended function.
      this.stateBits |= Integer.MIN_VALUE;
      return ScreenHelpers.tryLaunchStageActivity(null, null, null, false, null, this);
   }
}
