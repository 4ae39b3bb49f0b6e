/*
 * Composes the games screen body: a full-size Box holding a focus background and then the ROM
 * grid. Display and media preferences come from the captured PrefsState. The primary or secondary
 * grid layout is chosen by the LocalVolumeState composition local, and a StateSetter tied to the
 * captured touch state is remembered and given to the grid as a one-argument callback. The Box
 * node is built by hand, so startReusableNode, createNode or useNode, the updater calls and
 * endNode must stay paired and in this order.
 */
package ui.frontend;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.feed.ThemeColors;
import app.keyboard.CompositionLocals;
import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.launcher2.SwapStateHolder;
import app.launcher4.AppRepository;
import app.launcher4.ManagerContainer;
import app.nodes.ComposeHelpers;
import app.prefs.AppSortOrder;
import app.prefs.ColumnConfig;
import app.prefs.PrefsState;
import app.pritenex.MainViewModel;
import app.theme.ThemeResolver;
import app.ui.dialog.StateSetter;

import layout.BoxMeasurePolicies;
import layout.SizeModifiers;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GamesRouteContent implements Function2 {
    public PrefsState $config;
    public int $gridIndex;
    public boolean $hasWallpaper;
    public boolean $isPrimaryPane;
    public List $items;
    public String $route;
    public Function1 $routeGames;
    public String $systemName;
    public SettingsLoader $view;
    public MainViewModel $vm;
    public ButtonState $buttonState;
    public MessageSender $actions;
    public ManagerContainer $menuState;
    public ThemeResolver $host;
    public AppRepository $launcher;
    public MutableState $touch;

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((Composer) p1, ((Number) p2).intValue());
    }

    public final Unit invoke(Composer $composer, int $changed) {
        // The first argument is false only when the two low change bits are exactly 2. For
        // example, $changed = 2 lets Compose skip the body and jump to the group end, while 3 has
        // the lowest bit set and always runs it.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing events are emitted only while a trace is recording, and traceEventEnd
                // below must stay paired with this start.
                ComposerKt.traceEventStart(-29042759, $changed, -1, "com.example.home.esde.ui.frontend.GamesRoute.<anonymous> (FrontendNavHost.kt:393)");
            }
            // The Box fills all available space, a fraction of 1.0.
            Modifier $this$Box$iv = SizeModifiers.sizeFraction(Modifier.Companion, 1.0f);
            // Children of the Box are placed from the top-start corner.
            MeasurePolicy local$iv = BoxMeasurePolicies.measurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash and composition locals are read before the node is created or
            // reused, so both can be written onto it below.
            int l$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
            Modifier modifier$iv = ComposedModifierKt.materializeModifier($composer, $this$Box$iv);
            ComposeUiNode.Companion companion$iv = ComposeUiNode.Companion;
            Function0 factory$iv = companion$iv.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // During the first composition a new node is created; afterwards the existing node at
            // this position is reused.
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            Composer $this$ = Updater.constructor_impl($composer);
            // Sets the measure policy and composition locals on the node before the modifier and
            // key hash are set below.
            ComposeHelpers.initNodeUpdater(companion$iv, $this$, local$iv, $this$, currentCompositionLocalMap$iv);
            Updater.set_impl($this$, modifier$iv, ComposeHelpers.setCompositeKeyHash(companion$iv, $this$, l$iv, $this$));
            float backgroundDim = this.$config.frontendFocusBackgroundDimGames;
            long scrim;
            // With a wallpaper the scrim takes the current theme colour; without one it is
            // transparent. The two replace groups have distinct keys, so each branch keeps its own
            // slots.
            if (this.$hasWallpaper) {
                $composer.startReplaceGroup(236548710);
                scrim = ThemeColors.currentColor($composer);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(236549694);
                $composer.endReplaceGroup();
                scrim = Color.Companion.getTransparent_0d7_KjU();
            }
            FocusBackgroundKt.FrontendFocusBackground(this.$route, backgroundDim, null, scrim, $composer, 0);
            // The wallpaper look is used when the preference asks for it or when a wallpaper is
            // present.
            boolean useWallpaper = this.$config.priteNexUseWallpaper || this.$hasWallpaper;
            AppSortOrder mediaType = this.$config.priteNexCardMediaType;
            boolean discSpin = this.$config.priteNexDiscSpin;
            int delay = this.$config.priteNexFocusAnimationDelayMs;
            Set disabledGames = this.$config.priteNexFocusAnimationDisabledGames;
            Map gameMedia = this.$config.priteNexGameMediaMap;
            Map systemMedia = this.$config.systemMediaMap;
            $composer.startReplaceGroup(236575366);
            // TOP selects the primary game layout; any other volume state selects the secondary
            // layout.
            ColumnConfig grid = $composer.consume(CompositionLocals.LocalVolumeState) == SwapStateHolder.TOP ? this.$config.primaryGameLayout : this.$config.secondaryGameLayout;
            $composer.endReplaceGroup();
            Modifier modifier = SizeModifiers.sizeFraction(Modifier.Companion, 1.0f);
            // The StateSetter is rebuilt only when $touch changed or nothing is remembered yet;
            // otherwise the remembered instance is reused, so the grid gets the same callback
            // object across recompositions.
            boolean changed = $composer.changed(this.$touch);
            Object onSel$iv2 = $composer.rememberedValue();
            if (changed || onSel$iv2 == Composer.Companion.getEmpty()) {
                StateSetter setter = new StateSetter(4);
                onSel$iv2 = setter;
                setter.state = this.$touch;
                // Keeps the write of the state field ordered before the setter is stored for
                // reuse.
                VarHandle.storeStoreFence();
                $composer.updateRememberedValue(onSel$iv2);
            }
            // The grid receives $systemName in two argument positions and the remembered setter as
            // its one-argument callback; the trailing flag numbers are passed as they stand.
            FrontendRomGridScreen.FrontendRomGrid(this.$items, this.$isPrimaryPane, useWallpaper, mediaType, discSpin, delay, disabledGames, gameMedia, systemMedia, this.$systemName, grid, this.$view, this.$vm, this.$buttonState, this.$actions, this.$menuState, this.$host, this.$launcher, this.$routeGames, modifier, this.$systemName, this.$gridIndex, (Function1) onSel$iv2, $composer, 384, 0, 6);
            // Closes the node opened by startReusableNode, and must come after every child has
            // been emitted.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
