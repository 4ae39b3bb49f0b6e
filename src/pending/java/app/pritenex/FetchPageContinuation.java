/*
 * A two-argument suspend lambda over a ChooserViewModel, a query and a tag, with two bodies chosen
 * by kind. Kind 0 looks under the view model's search root, in "videos", for an existing file
 * matching the query or its alternate name; every other kind returns a Triple of the name, path
 * and game lookups for the query and tag. invoke builds a fresh copy through create and runs it
 * straight away with Unit, and neither body suspends.
 */
package app.pritenex;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.bralevex.FileNames;
import app.library.CommonKt;
import app.util2.CommonUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import brirevan.helpers.HomeUtils;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Triple;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class FetchPageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ChooserViewModel pageController;
  public final String query;
  public final String tag;
  public final int kind;

  public FetchPageContinuation(
      ChooserViewModel pageController, String query, String tag, Continuation continuation, int kind) {
    super(2, continuation);
    this.kind = kind;
    this.pageController = pageController;
    this.query = query;
    this.tag = tag;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Kind 0 is copied as is and every other kind becomes 1, which behaves the same, since only 0
    // has its own branch.
    switch (this.kind) {
      case 0:
        return new FetchPageContinuation(this.pageController, this.query, this.tag, continuation, 0);
      default:
        return new FetchPageContinuation(this.pageController, this.query, this.tag, continuation, 1);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        return ((FetchPageContinuation) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
      default:
        return ((FetchPageContinuation) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (this.kind) {
      case 0:
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeUtils.throwIfFailure(result);
        ArrayList list = ChooserViewModel.ITEMS;
        // The query and its alternate name pass through a mutable set, so when both are equal only
        // one candidate is searched, and the query stays first.
        return CommonKt.findExistingFile(
            this.tag,
            this.pageController.searchRoot(),
            CollectionsKt.toList(
                CollectionsKt.toMutableSet(
                    CommonUtils.listOfArray(
                        new String[] {this.query, FileNames.alternateName(this.query)}))),
            CommonUtils.singletonListOf("videos"),
            FileNames.matchOptions);
      default:
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeUtils.throwIfFailure(result);
        ArrayList list2 = ChooserViewModel.ITEMS;
        String tag = this.tag;
        // Three separate lookups run with the same query and tag, placed in the order name, path,
        // game.
        return new Triple(
            this.pageController.lookupName(this.query, tag),
            this.pageController.lookupPath(this.query, tag),
            this.pageController.lookupGame(this.query, tag));
    }
  }
}
