/*
 * Six-argument suspend lambda that merges five values into one CanvasSources. invoke casts each
 * argument, stores them in a fresh instance bound to the given completion and runs its
 * invokeSuspend at once, which never suspends and builds CanvasSources with an empty map as the
 * sixth field.
 */
package app.canvas2;

import kotlin.ResultKt;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class ResultMapperFunction extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
   public List extra;
   public Map rssI;
   public int count;
   public Map music;
   public List items;

   public ResultMapperFunction(Continuation completion) {
      super(6, completion);
   }

   @Override
   public final Object invoke(Object itemsValue, Object countValue, Object rssValue, Object musicValue, Object extraValue, Object completionValue) {
      List itemList = (List) itemsValue;
      // countValue must be a Number: a boxed Integer 3 gives itemCount 3, while null or a
      // non-Number throws before anything is built.
      int itemCount = ((Number) countValue).intValue();
      Map rssMap = (Map) rssValue;
      Map musicMap = (Map) musicValue;
      List extraList = (List) extraValue;
      Continuation completion = (Continuation) completionValue;
      // A new instance per call, so the fields of this instance are never overwritten by a later
      // combination.
      ResultMapperFunction function = new ResultMapperFunction(completion);
      function.items = itemList;
      function.count = itemCount;
      function.rssI = rssMap;
      function.music = musicMap;
      function.extra = extraList;
      return function.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      List itemList = this.items;
      int itemCount = this.count;
      Map rssMap = this.rssI;
      Map musicMap = this.music;
      List extraList = this.extra;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the incoming result is a failure, so no CanvasSources is built from a failed
      // resumption.
      ResultKt.throwOnFailure(result);
      return new CanvasSources(itemList, itemCount, rssMap, musicMap, extraList, MapsKt.emptyMap());
   }
}
