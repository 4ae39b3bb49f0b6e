/*
 * Builds the composable body of a settings screen. It fills the screen with a Surface that takes
 * focus through the captured FocusRequester and sends preview key events to a remembered key
 * handler. It then passes the captured state and callbacks to a content lambda drawn inside that
 * Surface. Variant 0 uses FrontendSettingsKeyHandler and FrontendSettingsContent, and any other
 * variant uses SystemCustomizationKeyHandler and ComposeLambda(1). The public fields must be
 * filled before Compose calls invoke, and the shared Object slots must hold the types that the
 * chosen variant casts them to.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.input.key.KeyInputModifierKt;

import kotlin.Unit;

import app.feed.ThemeColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.launcher.SettingsLoader;

import app.layout.SizeModifiers;

import app.prefs.SystemCustomization;

import app.ui.dialog.ComposeLambda;

import androidx.compose.material3.SurfaceKt;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Function2 for Compose lambdas (Composer, int) -> Unit that lay out a
 * settings screen: a full-size, focusable Surface with a key handler,
 * whose content is another composable lambda.
 *
 * <p>Variants:
 * <ul>
 *   <li>0 — frontend settings screen</li>
 *   <li>other — system customization screen</li>
 * </ul>
 */
public final class ScreenContentLambda2 implements Function2 {

    /**
     * Fixed at construction. It picks which screen is built and how the six shared slots are cast.
     */
    public final int variant;
    /**
     * Attached ahead of focusTarget in the Surface modifier, so a caller can request focus for the
     * screen and make key events arrive there.
     */
    public FocusRequester focusRequester;

    /**
     * state, index and onBack are the only inputs that decide whether the remembered key handler
     * is rebuilt.
     */
    public KeyNavState state;
    public int index;
    public Function0 onBack;
    public SettingsLoader settings;
    public Function0 onSelect;
    public Function0 onLongSelect;

    // Shared slots: in variant 0 the first three hold Function0 callbacks,
    // the next two State objects and the last a MutableState.
    public Object module;
    public Object draft;
    public Object flow;
    public Object availableModules;
    public Object availableThemes;
    /**
     * In the non-zero variant this is a Function1 passed on to the content lambda. It is separate
     * from the remembered handler that receives preview key events.
     */
    public Object keyHandler;

    public ScreenContentLambda2(int variant) { this.variant = variant; }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    FocusRequester focusRequester = this.focusRequester;
                    KeyNavState state = this.state;
                    int index = this.index;
                    Function0 onBack = this.onBack;
                    SettingsLoader settings = this.settings;
                    Function0 onSelect = this.onSelect;
                    Function0 onLongSelect = this.onLongSelect;
                    Function0 canvas = (Function0) this.module;
                    Function0 select = (Function0) this.draft;
                    Function0 longSelect = (Function0) this.flow;
                    State searchError = (State) this.availableModules;
                    State content = (State) this.availableThemes;
                    MutableState nav = (MutableState) this.keyHandler;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // The first argument is false only when the low two bits of changed equal 2,
                    // which means the caller reports nothing changed. For example, changed=2 lets
                    // the composer skip the body, while changed=3 or changed=0 makes it run.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-519048221, changed, -1,
                                    "com.example.home.esde.ui.frontend.settings.FrontendSettingsScreen.<anonymous> (FrontendSettingsScreen.kt:89)");
                        }
                        long background = ThemeColors.INSTANCE.background_WaAFU9c(composer, 0);
                        // Modifier order matters here: focusRequester comes before focusTarget, so
                        // the requester binds to that target and then fillMaxSize sizes it.
                        Modifier modifier = FocusModifierKt.focusTarget(FocusRequesterModifierKt.focusRequester(
                                SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F), focusRequester));
                        // The non-short-circuit | makes all three changed() calls run every time.
                        // Each call records a value in the composer, so skipping one would shift
                        // the comparisons on later compositions.
                        boolean invalid = composer.changed(state) | composer.changed(index) | composer.changed(onBack);
                        Object handler = composer.rememberedValue();
                        // The handler is rebuilt when any key changed or on first composition,
                        // where rememberedValue returns the Empty sentinel. Otherwise the same
                        // handler instance is reused across recompositions.
                        if (invalid || handler == Composer.Companion.getEmpty()) {
                            FrontendSettingsKeyHandler keyHandlerLambda = new FrontendSettingsKeyHandler();
                            handler = keyHandlerLambda;
                            keyHandlerLambda.state = state;
                            keyHandlerLambda.index = index;
                            keyHandlerLambda.onBack = onBack;
                            // Keeps the three field stores ordered before the handler is published
                            // to the composer.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(handler);
                        }
                        // The preview handler sees key events before the Surface's children do, so
                        // it can consume navigation keys first.
                        Modifier keyModifier = KeyInputModifierKt.onPreviewKeyEvent(modifier, (Function1) handler);
                        // A new content lambda is created on each execution with the current
                        // captures. rememberComposableLambda keeps one wrapper under its key and
                        // swaps in this block.
                        FrontendSettingsContent contentLambda = new FrontendSettingsContent();
                        contentLambda.state = state;
                        contentLambda.settings = settings;
                        contentLambda.onBack = onBack;
                        contentLambda.onSelect = onSelect;
                        contentLambda.onLongSelect = onLongSelect;
                        contentLambda.canvas = canvas;
                        contentLambda.select = select;
                        contentLambda.longSelect = longSelect;
                        contentLambda.searchError = searchError;
                        contentLambda.content = content;
                        contentLambda.nav = nav;
                        VarHandle.storeStoreFence();
                        // The modifier carries focus and key handling, the background colour comes
                        // from the theme, and the content is the remembered composable lambda.
                        SurfaceKt.Surface_T9BRK9s(keyModifier, null, background, 0L, 0.0F, 0.0F, null,
                                ComposableLambdaKt.rememberComposableLambda(654960808, true, contentLambda, composer, 54),
                                composer, 12582912, 122);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When execution is skipped, the group's previous output is kept
                        // unchanged.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Any non-zero variant ends up here. The slots that held callbacks and states in
            // variant 0 are read as different types.
            default:
                {
                    FocusRequester focusRequester = this.focusRequester;
                    KeyNavState state = this.state;
                    int index = this.index;
                    Function0 onBack = this.onBack;
                    // A slot holding the wrong type throws ClassCastException here, while a null
                    // slot passes the cast.
                    String module = (String) this.module;
                    SystemCustomization draft = (SystemCustomization) this.draft;
                    CanvasFlow flow = (CanvasFlow) this.flow;
                    List availableModules = (List) this.availableModules;
                    List availableThemes = (List) this.availableThemes;
                    SettingsLoader settings = this.settings;
                    Function1 keyHandler = (Function1) this.keyHandler;
                    Function0 onSelect = this.onSelect;
                    Function0 onLongSelect = this.onLongSelect;
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1953683721, changed, -1,
                                    "com.example.home.esde.ui.frontend.settings.SystemCustomizationScreen.<anonymous> (SystemCustomizationScreen.kt:127)");
                        }
                        long background = ThemeColors.INSTANCE.background_WaAFU9c(composer, 0);
                        Modifier modifier = FocusModifierKt.focusTarget(FocusRequesterModifierKt.focusRequester(
                                SizeModifiers.fillMaxSize(Modifier.Companion, 1.0F), focusRequester));
                        // This handler is keyed on the same three inputs as in variant 0, so
                        // changes to module, draft or the lists do not rebuild it.
                        boolean invalid = composer.changed(state) | composer.changed(index) | composer.changed(onBack);
                        Object handler = composer.rememberedValue();
                        if (invalid || handler == Composer.Companion.getEmpty()) {
                            SystemCustomizationKeyHandler keyHandlerLambda = new SystemCustomizationKeyHandler();
                            handler = keyHandlerLambda;
                            keyHandlerLambda.state = state;
                            keyHandlerLambda.index = index;
                            keyHandlerLambda.onBack = onBack;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(handler);
                        }
                        Modifier keyModifier = KeyInputModifierKt.onPreviewKeyEvent(modifier, (Function1) handler);
                        // The constructor argument 1 selects the variant of ComposeLambda that
                        // receives the fields set below.
                        ComposeLambda contentLambda = new ComposeLambda(1);
                        contentLambda.module = module;
                        contentLambda.state = state;
                        contentLambda.draft = draft;
                        contentLambda.flow = flow;
                        contentLambda.availableModules = availableModules;
                        contentLambda.availableThemes = availableThemes;
                        contentLambda.settings = settings;
                        contentLambda.keyHandler = keyHandler;
                        contentLambda.onSelect = onSelect;
                        contentLambda.onLongSelect = onLongSelect;
                        // Orders the content lambda's field stores before it is passed to
                        // rememberComposableLambda.
                        VarHandle.storeStoreFence();
                        SurfaceKt.Surface_T9BRK9s(keyModifier, null, background, 0L, 0.0F, 0.0F, null,
                                ComposableLambdaKt.rememberComposableLambda(-1777989444, true, contentLambda, composer, 54),
                                composer, 12582912, 122);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Both branches return Unit, whether the body ran or was skipped.
                    return unit;
                }
        }
    }
}
