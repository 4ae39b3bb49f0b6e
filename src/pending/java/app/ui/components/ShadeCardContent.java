/*
 * Composes one page of a pager inside a full-width box that reports its size changes through a
 * remembered callback built from the page index and two int states. Page 0 shows the actions and
 * notifications page with the row list and its callbacks. Page 1 shows the now-playing page with
 * the shade colors, elevation and its callbacks. Any other page leaves the box empty, and each
 * case sits in its own replace group.
 */
package app.ui.components;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import pager.PageScope;

import app.launcher.NowPlayingInfo;

import layout.BoxPolicies;
import layout.SizeModifiers;

import helpers.ComposeNodeHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Unit;

public final class ShadeCardContent implements Function4 {
    public MutableIntState widthState;
    public MutableIntState heightState;
    public List rows;
    public Function1 onRowSelected;
    public Function0 onBack;
    public Function0 onClose;
    public NowPlayingInfo shadeState;
    public long shadeColorStart;
    public long shadeColorEnd;
    public float shadeElevation;
    public Function0 onCancel;
    public Function0 onConfirm;
    public Function0 onDismiss;
    public Function1 onPin;
    public Function1 onDelete;

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        PageScope pageScope = (PageScope) scopeArg;
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        pageScope.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1822540716, changed, -1, "com.example.home.ui.components.ShadeCard.<anonymous>.<anonymous>.<anonymous> (NotificationShade.kt:267)");
        }

        Modifier modifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
        // The page argument counts as changed when its bits say so or the composer reports a new value
        boolean isPageChanged = (((changed & 112) ^ 48) > 32 && composer.changed(page)) || (changed & 48) == 32;
        // Cases of the check above: page bits of 0 ask the composer, 32 counts as changed without
        // asking, and 16 or 48 count as unchanged.
        Object sizeTracker = composer.rememberedValue();
        // The size callback is rebuilt when the page changes, so it always holds the current page
        // index. It also captures widthState and heightState, but a change to those alone does not
        // rebuild it.
        if (isPageChanged || sizeTracker == Composer.Companion.getEmpty()) {
            androidx.compose.runtime.u_2 trackerLambda = new androidx.compose.runtime.u_2(4);
            sizeTracker = trackerLambda;
            trackerLambda.c = page;
            trackerLambda.d = widthState;
            trackerLambda.e = heightState;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(sizeTracker);
        }

        Function1 sizeHandler = (Function1) sizeTracker;
        // onSizeChanged calls the callback with the box's new size whenever that size changes
        // after layout.
        Modifier sizedModifier = OnRemeasuredModifierKt.onSizeChanged(modifier, sizeHandler);

        Alignment alignment = Alignment.Companion.getTopStart();
        MeasurePolicy policy = BoxPolicies.boxMeasurePolicy(alignment, false);

        long compositeKey = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
        int intHash = Long.hashCode(compositeKey);

        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

        Modifier materialized = ComposedModifierKt.materializeModifier(composer, sizedModifier);

        ComposeUiNode.Companion factory = ComposeUiNode.Companion;
        var createNodeFn = factory.getConstructor();

        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        // The box node is created on first insertion and reused on later compositions. Its policy,
        // locals, key hash and modifier are written into it before the page content is emitted,
        // and endNode below closes it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(createNodeFn);
        } else {
            composer.useNode();
        }

        Composer nodeComposer = Updater.constructor_impl(composer);

        ComposeNodeHelpers.setMeasurePolicyAndLocals(factory, nodeComposer, policy, nodeComposer, localMap);
        Updater.set_impl(nodeComposer, materialized, ComposeNodeHelpers.applyCompositeKeyHash(factory, nodeComposer, intHash, nodeComposer));

        // Each page uses its own group key, so switching pages replaces the previous page's slots
        // instead of reusing them. An unknown page still opens and closes a group, so the groups
        // stay balanced.
        switch (page) {
            case 0:
                composer.startReplaceGroup(931808988);
                ShadeNotificationsPage.actionsAndNotificationsPage(
                    rows,
                    onRowSelected,
                    onBack,
                    onClose,
                    composer,
                    0
                );
                composer.endReplaceGroup();
                break;
            case 1:
                composer.startReplaceGroup(931821091);
                ShadeNowPlayingPageKt.nowPlayingPage(
                    shadeState,
                    shadeColorStart,
                    shadeColorEnd,
                    shadeElevation,
                    onCancel,
                    onConfirm,
                    onDismiss,
                    onPin,
                    onDelete,
                    composer,
                    0
                );
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(-1177806276);
                composer.endReplaceGroup();
                break;
        }

        composer.endNode();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
