/*
 * Coroutine frame for ComposeUiHelpers.loadGameArt that holds the context, item list, index,
 * repository, content library and current game-with-art across suspensions; invokeSuspend stores
 * the resumed value and re-enters loadGameArt with this frame.
 */
package app.zenlatro;

import android.content.Context;

import app.library.GameRepository;
import app.library.LibraryGameWithArt;

import app.shell.util.ComposeUiHelpers;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGameArtContinuation extends ContinuationImpl {
   public Context context;
   public int index;
   public List items;
   public ContentLibrary config;
   public LibraryGameWithArt state;
   public GameRepository store;
   public Object result;
   /**
    * Updated by loadGameArt itself; this class only sets the sign bit.
    */
   public int stateBits;

   public LoadGameArtContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the suspended function.
      this.stateBits |= Integer.MIN_VALUE;
      return ComposeUiHelpers.loadGameArt(null, this);
   }
}
