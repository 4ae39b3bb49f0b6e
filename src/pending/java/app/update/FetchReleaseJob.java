/*
 * A coroutine body that runs one of four jobs, chosen by mode; the three Object fields and the
 * flag mean different things in each mode. Mode 0 queries the GitHub releases API and builds a
 * ChipResult. Mode 1 initialises an AppComponent, refreshes a game list and then calls
 * afterRefresh. Mode 2 tears down a canvas page unless the flag is set, and mode 3 launches two
 * child coroutines. Each invoke goes through create, which copies the captured fields into a fresh
 * instance bound to the new continuation, and then calls invokeSuspend on that copy.
 */
package app.update;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutine.SuspendLambda2;

import kotlin.io.TextStreamsKt;

import app.ui2.FeedResult;

import app.compose.lambdas2.AnimationContinuation;

import kotlin.jvm.functions.Function2;

import brirevan.helpers.HomeUtils;

import app.ui.search.TextComposables;

import org.json.JSONObject;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import app.canvas.CanvasTouchState;
import app.canvas.PageLoader;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.pritenex.PriteNexViewModel;

import app.animation3.AnimatedValueScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import app.launcher4.AppComponent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FetchReleaseJob extends SuspendLambda2 implements Function2<Object, Object, Object> {
    /**
     * In mode 0 it chooses the full releases list over /releases/latest; in mode 1 it is passed to
     * afterRefresh; in mode 2 true skips the teardown; in mode 3 it is passed to
     * AnimationContinuation.
     */
    public final boolean flag;
    /**
     * Holds the repo owner string in mode 0, the AppComponent in mode 1 and the CanvasTouchState
     * in mode 2; in mode 3 create fills it with the receiving CoroutineScope, which is why it is
     * not final.
     */
    public Object owner;
    /**
     * Holds the repo name in mode 0, the PriteNexViewModel in mode 1, the PageLoader in mode 2 and
     * the first AnimatedValueScope in mode 3.
     */
    public final Object dep1;
    /**
     * Holds the current version string in mode 0, where it is also the fallback tag and the second
     * argument to fetchJson; the Context in mode 1; the MutableState in mode 2; and the second
     * AnimatedValueScope in mode 3.
     */
    public final Object context;
    public final int mode;

    public FetchReleaseJob(int mode, Object owner, Object dep1, Object context, Continuation cont, boolean flag) {
        // An arity of 2 matches the Function2 (scope, continuation) shape that invoke receives.
        super(2, cont);
        this.mode = mode;
        this.flag = flag;
        this.owner = owner;
        this.dep1 = dep1;
        this.context = context;
    }

    public FetchReleaseJob(AppComponent appComponent, PriteNexViewModel priteNexViewModel, Context context, boolean z, Continuation continuation) {
        this(1, appComponent, priteNexViewModel, context, continuation, z);
    }

    /**
     * Leaves owner unset, and create fills it with the scope before the body runs.
     */
    public FetchReleaseJob(AnimatedValueScope scope1, boolean z, AnimatedValueScope scope2, Continuation continuation) {
        super(2, continuation);
        this.mode = 3;
        this.dep1 = scope1;
        this.flag = z;
        this.context = scope2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Casts each field back to its mode's type, so a field of the wrong type for the
                // mode throws ClassCastException here.
                return new FetchReleaseJob(0, (String) this.owner, (String) this.dep1, (String) this.context, continuation, this.flag);
            case 1:
                return new FetchReleaseJob((AppComponent) this.owner, (PriteNexViewModel) this.dep1, (Context) this.context, this.flag, continuation);
            case 2:
                return new FetchReleaseJob(2, (CanvasTouchState) this.owner, (PageLoader) this.dep1, (MutableState) this.context, continuation, this.flag);
            default:
                FetchReleaseJob create4 = new FetchReleaseJob((AnimatedValueScope) this.dep1, this.flag, (AnimatedValueScope) this.context, continuation);
                // Only mode 3 keeps create's first argument, the CoroutineScope that invokeSuspend
                // launches into.
                create4.owner = obj;
                return create4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 and 3 return the body's result (a ChipResult or the second Job), while modes 1
        // and 2 discard it and return Unit.
        switch (this.mode) {
            case 0:
                return ((FetchReleaseJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                FetchReleaseJob create = (FetchReleaseJob) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                create.invokeSuspend(unit);
                return unit;
            case 2:
                FetchReleaseJob create2 = (FetchReleaseJob) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                create2.invokeSuspend(unit2);
                return unit2;
            default:
                return ((FetchReleaseJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // Looks up the GitHub release of owner/repo and compares its tag with the current version.
                ChipResult chipResult;
                // None of the bodies suspends, so each mode finishes within a single invokeSuspend
                // call; in mode 0 the HTTP read happens on the calling thread.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                try {
                    JSONObject fetchJson;
                    if (this.flag) {
                        fetchJson = ChooserViewModel.fetchJson(System.getProperty("api.github.com", "https://api.github.com") + "/repos/" + this.owner + "/" + ((String) this.dep1) + "/releases", (String) this.context);
                        if (fetchJson == null) {
                            // A null result from fetchJson yields a not-newer result that echoes
                            // the current version, with empty notes, URL and assets.
                            return new ChipResult(false, (String) this.context, "", "", EmptyList.INSTANCE, false);
                        }
                    } else {
                        URL url = new URL(System.getProperty("api.github.com", "https://api.github.com") + "/repos/" + this.owner + "/" + ((String) this.dep1) + "/releases/latest");
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = TextStreamsKt.readBytes(url);
                        fetchJson = new JSONObject(new String(bytes, charset));
                    }
                    // Strips one leading "v" and then trims, so "v1.4.2 " becomes "1.4.2"; a tag
                    // such as " v1.2" keeps its "v", because the prefix check happens before
                    // trimming.
                    String trim = StringsKt.trim(StringsKt.removePrefix(fetchJson.optString("tag_name"), "v")).toString();
                    String trim2 = StringsKt.trim(fetchJson.optString("body")).toString();
                    String htmlUrl = fetchJson.optString("html_url");
                    List assets = ChooserViewModel.parseAssets(fetchJson);
                    boolean newer = ChooserViewModel.isNewerVersion(trim, (String) this.context);
                    // A release without a prerelease field counts as a full release.
                    boolean prerelease = fetchJson.optBoolean("prerelease", false);
                    chipResult = new ChipResult(newer, trim, trim2, htmlUrl, assets, prerelease);
                } catch (Exception e) {
                    // Any exception in the block, whether from a malformed URL, a network failure
                    // or bad JSON, produces the same fallback as a null fetch, so callers get a
                    // ChipResult rather than an error.
                    chipResult = new ChipResult(false, (String) this.context, "", "", EmptyList.INSTANCE, false);
                }
                return chipResult;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                ((AppComponent) this.owner).initialize();
                PriteNexViewModel priteNexViewModel = (PriteNexViewModel) this.dep1;
                priteNexViewModel.refreshGamelist();
                TextComposables.afterRefresh((Context) this.context, priteNexViewModel, this.flag);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                // When flag is true nothing happens; otherwise the session ends, the state is
                // cleared to null and the page is dismissed, in that order.
                if (!this.flag) {
                    ((CanvasTouchState) this.owner).endSession();
                    ((MutableState) this.context).setValue(null);
                    ((PageLoader) this.dep1).dismissPage();
                }
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.owner;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                AnimatedValueScope animatedValueScope = (AnimatedValueScope) this.dep1;
                // Both launches start concurrently in the same scope and neither is awaited; only
                // the second Job is returned.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimationContinuation(animatedValueScope, this.flag, null));
                return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedResult((AnimatedValueScope) this.context, null, 2));
        }
    }
}
