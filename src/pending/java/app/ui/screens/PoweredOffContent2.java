/*
 * Draws one of two pieces inside an animated-visibility block, selected by kind. Kind 0 draws a
 * row with a charging icon, shown only while charging holds true, followed by the battery level as
 * bold text. Any other kind reads a NowPlayingInfo from the same charging field. When that info is
 * present, it shows a NowPlayingWidget at the bottom centre, with three playback callbacks built
 * on a MediaViewModel held in batteryLevel. Both kinds share the fields with different types, so
 * the caller must fill them to match kind.
 */
package app.ui.screens;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;


import app.home.MediaViewModel;
import app.launcher.NowPlayingInfo;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BatteryChargingFullKt;

public final class PoweredOffContent2 implements Function3 {
    /**
     * 0 selects the battery row; every other value selects the now-playing branch.
     */
    public final int kind;

    public PoweredOffContent2(int i) {
        this.kind = i;
    }

    /**
     * Holds a Boolean state for kind 0 and a nullable NowPlayingInfo state for other kinds.
     */
    public State charging;
    /**
     * The colour used for the icon, the text and the widget alike.
     */
    public long textColor;
    /**
     * Typed as Object because it holds a numeric MutableState for kind 0 and a MediaViewModel
     * otherwise.
     */
    public Object batteryLevel;

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                long textColor = this.textColor;
                // Kind 0 casts both state fields to MutableState, so a State of another
                // implementation would throw ClassCastException here.
                State charging = (MutableState) this.charging;
                State batteryLevel = (MutableState) this.batteryLevel;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                scope.getClass();
                // Tracing brackets this body only while a trace is being recorded.
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventStart(1076153593, changed, -1, "com.example.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:224)");
                Alignment.Companion companion = Alignment.Companion;
                // The row lays out its children from the start and centres them vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), companion.getCenterVertically(), composer, 48);
                int hashCode = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                Function0 constructor = companion2.getConstructor();
                // Node emission works as in other layouts: a node is created on first composition
                // and reused afterwards, then the policy, locals, key hash and modifier are set on
                // it.
                if (composer.getApplier() == null)
                    ComposablesKt.invalidApplier();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer composer2 = Updater.constructor_impl(composer);
                Updater.set_impl(composer2, rowPolicy, companion2.getSetMeasurePolicy());
                Updater.set_impl(composer2, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
                Updater.set_impl(composer2, hashCode, companion2.getSetCompositeKeyHash());
                Updater.set_impl(composer2, modifier, companion2.getSetModifier());
                // The icon appears only while charging is true, with 4 dp of end padding
                // separating it from the text.
                if ((Boolean) charging.getValue()) {
                    composer.startReplaceGroup(1584670676);
                    IconKt.Icon_ww6aTOc(BatteryChargingFullKt.getBatteryChargingFull(Icons.Filled.INSTANCE), "Charging",
                            PaddingKt.padding_qDBjuR0$default(Modifier.Companion, 0.0F, 0.0F, Dp.constructor_impl(4), 0.0F, 11, null), textColor,
                            composer, 432, 0);
                    composer.endReplaceGroup();
                } else {
                    // An empty group in this branch keeps the group layout the same whether or not
                    // the icon is drawn.
                    composer.startReplaceGroup(1584962541);
                    composer.endReplaceGroup();
                }
                // The level is read as a Number and reduced to an int, then passed with "%" to
                // a4.q_2.i. The result is drawn at 24 sp in bold.
                TextKt.Text__4IGK_g(a4.q_2.i(((Number) batteryLevel.getValue()).intValue(), "%"), null, textColor,
                        TextUnitKt.getSp(24), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597440, 0, 262058);
                // Closes the row node opened above.
                composer.endNode();
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventEnd();
                return unit;
            }
            default: {
                State nowPlaying = this.charging;
                long textColor = this.textColor;
                MediaViewModel viewModel = (MediaViewModel) this.batteryLevel;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                scope.getClass();
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventStart(-920230147, changed, -1, "com.example.home.ui.screens.PoweredOffScreen.<anonymous>.<anonymous>.<anonymous> (PoweredOffScreen.kt:423)");
                // With no info, this branch emits only an empty group; the distinct group keys
                // keep the two cases apart.
                NowPlayingInfo info = (NowPlayingInfo) nowPlaying.getValue();
                if (info == null) {
                    composer.startReplaceGroup(199987499);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(199987500);
                    // Each callback is rebuilt only when the viewModel instance changes or its
                    // slot is empty. PlaybackAction kinds 0, 1 and 2 become onPlayPause, onNext
                    // and onPrevious.
                    boolean changedInstance = composer.changedInstance(viewModel);
                    Object update = composer.rememberedValue();
                    if (changedInstance || update == Composer.Companion.getEmpty()) {
                        // Remembering these objects means that while viewModel is unchanged, the
                        // widget receives the same callback instances on every pass.
                        PlaybackAction holder = new PlaybackAction(0);
                        holder.holder = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(holder);
                        update = holder;
                    }
                    Function0 onPlayPause = (Function0) update;
                    // The three remember steps read consecutive slots, so their order must stay
                    // fixed between compositions.
                    boolean changedInstance2 = composer.changedInstance(viewModel);
                    Object update2 = composer.rememberedValue();
                    if (changedInstance2 || update2 == Composer.Companion.getEmpty()) {
                        PlaybackAction holder2 = new PlaybackAction(1);
                        holder2.holder = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(holder2);
                        update2 = holder2;
                    }
                    Function0 onNext = (Function0) update2;
                    boolean changed5 = composer.changedInstance(viewModel);
                    Object update3 = composer.rememberedValue();
                    if (changed5 || update3 == Composer.Companion.getEmpty()) {
                        PlaybackAction holder3 = new PlaybackAction(2);
                        holder3.holder = viewModel;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(holder3);
                        update3 = holder3;
                    }
                    Function0 onPrevious = (Function0) update3;
                    Modifier.Companion companion = Modifier.Companion;
                    Alignment bottomCenter = Alignment.Companion.getBottomCenter();
                    // The widget is aligned to the bottom centre of the enclosing Box, with 32 dp
                    // of bottom padding.
                    NowPlayingWidgetKt.NowPlayingWidget(textColor, info, onPlayPause, onNext, onPrevious,
                            PaddingKt.padding_qDBjuR0$default(BoxScopeInstance.INSTANCE.align(companion, bottomCenter), 0.0F, 0.0F, 0.0F, Dp.constructor_impl(32), 7, null), composer, 0);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventEnd();
                return unit;
            }
        }
    }
}
