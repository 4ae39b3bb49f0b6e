/*
 * Renders one page of a pager inside the shade card. For each page it builds a full-width,
 * vertically scrolling Box whose height is capped at shadeOffset. It attaches a size-change
 * callback remembered per page and tied to three shared int states. It then fills the box with one
 * of three page composables chosen by page number. The other fields are captured values forwarded
 * unchanged to those page composables.
 */
package app.keyboard;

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

import app.launcher4.NowPlayingInfo;
import app.nodes.ComposeHelpers;
import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;

public final class ShadeCardContent implements Function4 {
    public float shadeOffset;
    public MutableIntState expandedState;
    public MutableIntState heightState;
    public MutableIntState selectedState;

    public List items;
    public Function1 onSelect;
    public Function0 onDismiss;
    public Function0 onConfirm;

    public NowPlayingInfo settings;
    public long titleColor;
    public long subtitleColor;
    public float iconSize;
    public Function0 onLeadingClick;
    public Function0 onTrailingClick;
    public Function0 onToggle;
    public Function1 onDrag;
    public Function1 onRelease;

    public long pressColor;
    public Function1 onPress;
    public int columnCount;
    public Function1 onAccent;
    public float cornerRadius;

    public Function1 onLongPress;
    public long accentValue;
    public Function1 onHighlight;
    public long tintColor;

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        float shadeOffset = this.shadeOffset;
        MutableIntState expandedState = this.expandedState;
        MutableIntState heightState = this.heightState;
        MutableIntState selectedState = this.selectedState;

        List items = this.items;
        Function1 onSelect = this.onSelect;
        Function0 onDismiss = this.onDismiss;
        Function0 onConfirm = this.onConfirm;

        NowPlayingInfo settings = this.settings;
        long titleColor = this.titleColor;
        long subtitleColor = this.subtitleColor;
        float iconSize = this.iconSize;
        Function0 onLeadingClick = this.onLeadingClick;
        Function0 onTrailingClick = this.onTrailingClick;
        Function0 onToggle = this.onToggle;
        Function1 onDrag = this.onDrag;
        Function1 onRelease = this.onRelease;

        long pressColor = this.pressColor;
        Function1 onPress = this.onPress;
        int columnCount = this.columnCount;
        Function1 onAccent = this.onAccent;
        float cornerRadius = this.cornerRadius;

        Function1 onLongPress = this.onLongPress;
        long accentValue = this.accentValue;
        Function1 onHighlight = this.onHighlight;
        long tintColor = this.tintColor;


        androidx.compose.foundation.pager.PagerScope itemScope = (androidx.compose.foundation.pager.PagerScope) scope;
        int page = ((Integer) index).intValue();
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Integer) changed).intValue();

        itemScope.getClass();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1556609447, changedFlags, -1,
                    "com.example.home.ui.components.ShadeCard.<anonymous>.<anonymous>.<anonymous> (NotificationShade.kt:310)");
        }

        // Each page remembers its own ScrollState. The trailing mask 1 leaves the initial value at
        // its default.
        ScrollState holder = ScrollKt.rememberScrollState(0, currentComposer, 0, 1);
        var defaultFill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        // The mask 1 leaves the minimum height at its default, so only shadeOffset applies, as the
        // maximum height, and taller content must scroll.
        var offsetScope = SizeKt.heightIn_VpY3zN4$default(defaultFill, 0.0F, shadeOffset, 1, null);
        // Mask 14 (2+4+8) defaults the enabled, flingBehavior and reverseScrolling parameters, so
        // the false, null and false passed here give way to the defaults.
        Modifier baseModifier = ScrollKt.verticalScroll$default(offsetScope, holder, false, null, false, 14, null);


        Object sizeCallback;
        // The page's changed bits sit in 0x70. A reading of 0x20 makes the second test true. A
        // reading of 0x10 gives 0x10^0x30=0x20, which is not above 32, so the callback is reused.
        // A reading of 0x00 gives 48, so composer.changed(page) decides.
        boolean shouldUpdate = (changedFlags & 0x70 ^ 0x30) > 32 && currentComposer.changed(page) || (changedFlags & 0x30) == 32;
        Object remembered = currentComposer.rememberedValue();

        // A new callback is also built on first composition, while the slot still holds the empty
        // marker.
        if (shouldUpdate || remembered == Composer.Companion.getEmpty()) {
            StateUpdateCallback callback = new StateUpdateCallback(0);

            callback.index = page;
            callback.values = expandedState;
            callback.source = heightState;
            callback.target = selectedState;

            // The fence orders the field writes above before the callback is stored, so whatever
            // later reads it from the slot sees its fields set.
            VarHandle.storeStoreFence();
            currentComposer.updateRememberedValue(callback);
            sizeCallback = callback;
        } else {
            sizeCallback = remembered;
        }

        // The callback is attached to the scrolling modifier, so it reports the measured size of
        // this page's box.
        Modifier sizeModifier = OnRemeasuredModifierKt.onSizeChanged(baseModifier, ((Function1) sizeCallback));
        Alignment topStart = Alignment.Companion.getTopStart();
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
        // The composite key hash for this position is later handed to the node updater.
        int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(currentComposer, 0));
        CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(currentComposer, sizeModifier);

        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 function0 = node.getConstructor();

        // With no applier there is nothing to build nodes against, so invalidApplier is called
        // before any node work.
        if (currentComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }

        currentComposer.startReusableNode();

        // On first insertion a new layout node is created from the constructor; on recomposition
        // the existing node is reused.
        if (currentComposer.getInserting()) {
            currentComposer.createNode(function0);
        } else {
            currentComposer.useNode();
        }

        Composer composer2 = Updater.constructor_impl(currentComposer);

        // Sets the Box measure policy and the current composition locals on the node.
        // initNodeUpdater then wires the key hash, and set_impl applies the materialized modifier.
        ComposeHelpers.setNodeMeasureAndLocals(node, composer2, measurePolicy, composer2, localMap);

        Function2 update = ComposeHelpers.initNodeUpdater(node, composer2, keyHash, composer2);
        Updater.set_impl(composer2, materialized, update);

        // Page 0: notifications, 1: now playing, 2: customization; anything else stays empty.
        if (page != 0) {
            if (page != 1) {
                if (page != 2) {
                    // Any other page number still opens and closes an empty group, leaving the box
                    // without children.
                    currentComposer.startReplaceGroup(-393031633);
                    currentComposer.endReplaceGroup();
                } else {
                    currentComposer.startReplaceGroup(-1259625810);
                    ShadeCustomizePageKt.ShadeCustomizePage(pressColor, onPress, columnCount, onAccent, cornerRadius, onLongPress, accentValue, onHighlight, tintColor, currentComposer, 0);
                    currentComposer.endReplaceGroup();
                }
            } else {
                currentComposer.startReplaceGroup(-1259643248);
                ShadeNowPlayingPageKt.nowPlayingPage(settings, titleColor, subtitleColor, iconSize, onLeadingClick, onTrailingClick, onToggle, onDrag, onRelease, currentComposer, 0);
                currentComposer.endReplaceGroup();
            }
        } else {
            currentComposer.startReplaceGroup(-1259655351);

            ShadeNotificationsPage.actionsAndNotificationsPage(items, onSelect, onDismiss, onConfirm, currentComposer, 0);

            currentComposer.endReplaceGroup();
        }

        // Closes the node opened by startReusableNode. Every page branch must have ended its
        // replace group before this point.
        currentComposer.endNode();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
