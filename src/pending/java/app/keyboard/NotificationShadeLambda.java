/*
 * Renders a ShadeCard as the content of an animated visibility block, feeding it twenty-five
 * captured fields. The scope argument is only checked for null, and the card call gets all-zero
 * changed flags, which tell the callee nothing about which arguments changed, so it compares each
 * one itself. There is no skip check here, so each invocation composes the card.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import app.launcher4.NowPlayingInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityScope;

public final class NotificationShadeLambda implements Function3 {
    /**
     * Holds the NowPlayingInfo passed as the card's first argument.
     */
    public NowPlayingInfo shadeState;
    public long cardColor;
    public long contentColor;
    public float elevation;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function0 onPlay;
    public Function1 onVolume;
    public Function1 onSeek;
    public Function0 onPrevious;
    public Function0 onNext;
    public List actions;
    public Function1 onAction;
    public Function0 onHeaderClick;
    public Function0 onFooterClick;
    public int maxLines;
    public Function1 onSwipe;
    public long iconTint;
    public Function1 onIcon;
    public int iconRes;
    public Function1 onLabel;
    public float labelSize;
    public Function1 onDetail;
    public long detailColor;
    public Function1 onExtra;

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NowPlayingInfo shadeState = this.shadeState;
        long cardColor = this.cardColor;
        long contentColor = this.contentColor;
        float elevation = this.elevation;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Function0 onPlay = this.onPlay;
        Function1 onVolume = this.onVolume;
        Function1 onSeek = this.onSeek;
        Function0 onPrevious = this.onPrevious;
        Function0 onNext = this.onNext;
        List actions = this.actions;
        Function1 onAction = this.onAction;
        Function0 onHeaderClick = this.onHeaderClick;
        Function0 onFooterClick = this.onFooterClick;
        int maxLines = this.maxLines;
        Function1 onSwipe = this.onSwipe;
        long iconTint = this.iconTint;
        Function1 onIcon = this.onIcon;
        int iconRes = this.iconRes;
        Function1 onLabel = this.onLabel;
        float labelSize = this.labelSize;
        Function1 onDetail = this.onDetail;
        long detailColor = this.detailColor;
        Function1 onExtra = this.onExtra;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // getClass on a null scope throws NullPointerException, so a missing scope fails here
        // before anything is composed.
        scope.getClass();
        // Trace events are emitted only while a trace is being recorded; the start and end calls
        // must stay paired around the card call.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1037039370, intValue, -1, "jr.brian.home.ui.components.NotificationShade.<anonymous>.<anonymous> (NotificationShade.kt:145)");
        }
        // The three trailing zeros are the changed-flag words for twenty-five arguments, which at
        // ten arguments per word need three words.
        NotificationShadeKt.ShadeCard(shadeState, cardColor, contentColor, elevation, onClick, onLongClick, onPlay, onVolume, onSeek, onPrevious, onNext, actions, onAction, onHeaderClick, onFooterClick, maxLines, onSwipe, iconTint, onIcon, iconRes, onLabel, labelSize, onDetail, detailColor, onExtra, composer, 0, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
