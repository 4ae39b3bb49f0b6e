/*
 * Defines the theme's composition locals and a composable that builds theme values and provides
 * them to its content. ProvideJarnTheme reads the system animator duration scale, derives a
 * palette, a motion object and a scroll spec from its arguments, and remembers controllers that
 * effects keyed on isDark, pulse and remote work with. It then hands all of these to the content
 * through CompositionLocalProvider. When the composer can skip, nothing is rebuilt, and the
 * restart scope keeps the arguments so the same call can run again on recomposition.
 */
package app.ixtelor.theme;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.font.FontWeight;

import java.lang.invoke.VarHandle;

import canvas.ui.SwitchingLambda;
import app.refresh.indicator.ColorTheme;
import app.refresh.indicator.FixedOffsetScroll;
import app.refresh.indicator.FocusLocals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.lambda.MapSerializerFactory;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.CubicBezierEasing;

public abstract class JarnThemeKt {
   /**
    * With static locals, changing a provided value recomposes the whole provided content rather
    * than only its readers; without a provider, each local yields the object made by its
    * MapSerializerFactory.
    */
   public static final ProvidableCompositionLocal LocalDisplayStyle = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(14));
   public static final ProvidableCompositionLocal LocalTitleStyle = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(15));
   public static final JarnTypography DefaultTypography;
   public static final ProvidableCompositionLocal LocalTypography;
   public static final ProvidableCompositionLocal LocalDimens;
   public static final ProvidableCompositionLocal LocalVariant;
   public static final ProvidableCompositionLocal LocalReducedMotion;
   public static final ProvidableCompositionLocal LocalAnimatorScale;
   public static final ProvidableCompositionLocal LocalAnimatedState;
   public static final ProvidableCompositionLocal LocalAccent;
   public static final ProvidableCompositionLocal LocalHaptics;

   static {
      // The first three styles come from brandStyle and the last five from bodyStyle, each given a
      // weight and two integers; this set is used whenever ProvideJarnTheme receives a null
      // typography.
      FontWeight.Companion companion = FontWeight.Companion;
      DefaultTypography = new JarnTypography(TextStyles.brandStyle(companion.getBold(), 56, 58),
         TextStyles.brandStyle(companion.getSemiBold(), 32, 34), TextStyles.brandStyle(companion.getSemiBold(), 24, 26),
         TextStyles.bodyStyle(companion.getNormal(), 16, 22), TextStyles.bodyStyle(companion.getMedium(), 14, 18),
         TextStyles.bodyStyle(companion.getSemiBold(), 14, 18), TextStyles.bodyStyle(companion.getNormal(), 12, 16),
         TextStyles.bodyStyle(companion.getSemiBold(), 12, 16));
      LocalTypography = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(16));
      LocalDimens = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(17));
      LocalVariant = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(18));
      LocalReducedMotion = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(19));
      LocalAnimatorScale = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(20));
      LocalAnimatedState = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(21));
      LocalAccent = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(22));
      LocalHaptics = CompositionLocalKt.staticCompositionLocalOf(new MapSerializerFactory(23));
   }

   /**
    * i carries the caller's change bits, three per parameter starting at bit 1: look in bits 1 to
    * 3, ambientReduced in bits 4 to 6, and so on up to the content lambda in bits 19 to 21.
    */
   public static final void ProvideJarnTheme(
      JarnLook look, boolean ambientReduced, boolean compactify, boolean isDark, JarnThemeProviderScope scope, JarnTypography typography, Function2 function, Composer composer, int i
   ) {
      composer = composer.startRestartGroup(-1517605432);
      int changed = i;
      // A slot the caller left at zero is filled by asking the composer: 4 means changed and 2
      // unchanged for look, 32 or 16 for ambientReduced, and likewise for the higher slots.
      if ((i & 6) == 0) {
         changed = i | (composer.changed(look) ? 4 : 2);
      }

      if ((i & 48) == 0) {
         changed |= composer.changed(ambientReduced) ? 32 : 16;
      }

      if ((i & 384) == 0) {
         changed |= composer.changed(compactify) ? 256 : 128;
      }

      if ((i & 3072) == 0) {
         changed |= composer.changed(isDark) ? 2048 : 1024;
      }

      if ((i & 24576) == 0) {
         // scope is compared by ordinal, so only a switch to a different enum constant counts as a
         // change.
         changed |= composer.changed(scope.ordinal()) ? 16384 : 8192;
      }

      if ((i & 196608) == 0) {
         changed |= composer.changed(typography) ? 131072 : 65536;
      }

      if ((i & 1572864) == 0) {
         changed |= composer.changedInstance(function) ? 1048576 : 524288;
      }

      // 599186 is the sum of every unchanged marker (2, 16, 128, 1024, 8192, 65536, 524288), so
      // the body is skipped only when all seven parameters report unchanged and bit 0 is clear.
      if (composer.shouldExecute((changed & 599187) != 599186, changed & 1)) {
         composer.startDefaults();
         // No parameter has a default value, so the defaults group just skips its content when bit
         // 0 is set and the defaults are still valid.
         if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }

         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1517605432, changed, -1, "app.sample.core.ui.theme.JarnTheme (JarnTheme.kt:77)");
         }

         // Read the system animator duration scale and observe later changes to it
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1281513092, 0, -1, "app.sample.core.ui.theme.rememberAnimatorDurationScale (JarnTheme.kt:136)");
         }

         // The scale state is rebuilt only when the ContentResolver instance changes;
         // Settings.Global supplies 1.0 when the setting is absent.
         ContentResolver contentResolver = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getContentResolver();
         boolean resolverChanged = composer.changed(contentResolver);
         Object scaleValue = composer.rememberedValue();
         if (resolverChanged || scaleValue == Composer.Companion.getEmpty()) {
            scaleValue = PrimitiveSnapshotStateKt.mutableFloatStateOf(Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0F));
            composer.updateRememberedValue(scaleValue);
         }

         FloatState durationScale = (MutableFloatState)scaleValue;
         boolean observerChanged = composer.changed(durationScale) | composer.changedInstance(contentResolver);
         Object observer = composer.rememberedValue();
         if (observerChanged || observer == Composer.Companion.getEmpty()) {
            // The observer captures the resolver and the float state; DisposableEffect keyed on
            // the resolver runs it and disposes it when the resolver changes or the theme leaves
            // composition.
            SwitchingLambda disposable = new SwitchingLambda(9);
            observer = disposable;
            disposable.firstCapture = contentResolver;
            disposable.secondCapture = durationScale;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(observer);
         }

         EffectsKt.DisposableEffect(contentResolver, (Function1)observer, composer, 0);
         float animatorDuration = durationScale.getFloatValue();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         CubicBezierEasing spring = MotionPresets.INSTANCE.getSpring();
         // A scale of exactly 0, as when animations are turned off in system settings, disables
         // animation just as ambientReduced does; a scale of 0.5 leaves both flags false.
         boolean disableAnimations = ambientReduced || animatorDuration == 0.0F;
         // For the look slot: at 4, 4 ^ 6 = 2, so the composer is not asked again and (changed &
         // 6) == 4 marks a change; at 2, neither clause holds and the remembered palette is kept;
         // at 0, 0 ^ 6 = 6 exceeds 4 and the composer decides.
         boolean lookChanged = (changed & 14 ^ 6) > 4 && composer.changed(look) || (changed & 6) == 4;
         Object paletteKey = composer.rememberedValue();
         if (lookChanged || paletteKey == Composer.Companion.getEmpty()) {
            paletteKey = PaletteFactory.INSTANCE.lookPalette(look);
            composer.updateRememberedValue(paletteKey);
         }

         JarnPalette palette = (JarnPalette)paletteKey;
         boolean animationsOff = animatorDuration == 0.0F;
         // Rebuilt when disableAnimations or animationsOff differ from the last composition, or
         // the caller marks ambientReduced (32) or compactify (256) as changed; the
         // non-short-circuit | runs every composer.changed call on each pass, which keeps the slot
         // table aligned.
         boolean motionChanged = composer.changed(disableAnimations) | (changed & 112) == 32 | composer.changed(animationsOff) | (changed & 896) == 256;
         Object motionValue = composer.rememberedValue();
         if (motionChanged || motionValue == Composer.Companion.getEmpty()) {
            motionValue = new JarnMotion(disableAnimations, ambientReduced, animationsOff, compactify, 8);
            composer.updateRememberedValue(motionValue);
         }

         JarnMotion motion = (JarnMotion)motionValue;
         composer.startReplaceGroup(1870084464);
         // LocalDimens comes from the enclosing composition, since this function does not provide
         // it, and the tile height is converted to pixels with the current density.
         float tileMaxHeightPx = composer.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(((Spacing)composer.consume(LocalDimens)).tileMaxHeight);
         composer.endReplaceGroup();
         ProvidableCompositionLocal bringIntoViewLocal = BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec();
         BringIntoViewSpec parent = (BringIntoViewSpec)composer.consume(bringIntoViewLocal);
         // The scroll spec depends on the tile height, the outer BringIntoViewSpec and the motion
         // object, so a new motion value also produces a new FixedOffsetScroll.
         boolean scrollChanged = composer.changed(tileMaxHeightPx) | composer.changed(parent) | composer.changed(motion);
         Object scrollValue = composer.rememberedValue();
         if (scrollChanged || scrollValue == Composer.Companion.getEmpty()) {
            // The value read from BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec() becomes the parent here, while content below sees
            // focusScroll under that same local.
            scrollValue = new FixedOffsetScroll(tileMaxHeightPx, parent, motion.idleSpec(null));
            composer.updateRememberedValue(scrollValue);
         }

         FixedOffsetScroll focusScroll = (FixedOffsetScroll)scrollValue;
         Object alphaValue = composer.rememberedValue();
         // Remembered with no key, so the start value comes from isDark on the first composition
         // only: 1 when dark, 0 otherwise, with a visibility threshold of 0.01.
         if (alphaValue == Composer.Companion.getEmpty()) {
            alphaValue = AnimatableKt.Animatable(isDark ? 1.0F : 0.0F, 0.01f);
            composer.updateRememberedValue(alphaValue);
         }

         Animatable itemAlpha = (Animatable)alphaValue;
         boolean pulse;
         // pulse is true only for JarnThemeProviderScope.Pulse and remote only for TabMark; every
         // other scope leaves both false.
         if (scope == JarnThemeProviderScope.Pulse) {
            pulse = true;
         } else {
            pulse = false;
         }

         boolean remote = false;
         if (scope == JarnThemeProviderScope.TabMark) {
            remote = true;
         }

         // Both controllers and the except array are created once from the first composition's
         // values and are not rebuilt here when pulse, remote or isDark change later.
         Object itemPopupValue = composer.rememberedValue();
         if (itemPopupValue == Composer.Companion.getEmpty()) {
            itemPopupValue = new AnimatedVisibilityController(pulse);
            composer.updateRememberedValue(itemPopupValue);
         }

         AnimatedVisibilityController itemPopup = (AnimatedVisibilityController)itemPopupValue;
         Object alphaControllerValue = composer.rememberedValue();
         if (alphaControllerValue == Composer.Companion.getEmpty()) {
            alphaControllerValue = new ItemAlphaController(remote, isDark);
            composer.updateRememberedValue(alphaControllerValue);
         }

         ItemAlphaController itemAlphaController = (ItemAlphaController)alphaControllerValue;
         Object exceptValue = composer.rememberedValue();
         if (exceptValue == Composer.Companion.getEmpty()) {
            // A one-element array hands the press effect a mutable cell that is the same instance
            // across recompositions and effect restarts.
            exceptValue = new boolean[]{isDark};
            composer.updateRememberedValue(exceptValue);
         }

         boolean[] except = (boolean[])exceptValue;
         boolean sideEffectChanged = composer.changed(pulse) | composer.changed(remote);
         Object sideEffectValue = composer.rememberedValue();
         // Rebuilt when pulse or remote changes, with the remembered controllers and the current
         // flags captured; SideEffect invokes it after every successful composition.
         if (sideEffectChanged || sideEffectValue == Composer.Companion.getEmpty()) {
            ContinuePlayingSettingLambda sideEffect = new ContinuePlayingSettingLambda();
            sideEffectValue = sideEffect;
            sideEffect.visibilityController = itemPopup;
            sideEffect.pulse = pulse;
            sideEffect.alphaController = itemAlphaController;
            sideEffect.remote = remote;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(sideEffectValue);
         }

         EffectsKt.SideEffect((Function0)sideEffectValue, composer, 0);
         // The isDark slot is bits 10 to 12 (7168), so darkFlags == 2048 means the caller marked
         // isDark as changed.
         int darkFlags = changed & 7168;
         boolean alphaEffectChanged = darkFlags == 2048 | composer.changed(remote) | composer.changed(disableAnimations);
         Object alphaEffectValue = composer.rememberedValue();
         if (alphaEffectChanged || alphaEffectValue == Composer.Companion.getEmpty()) {
            alphaEffectValue = new ComposeItemData(itemAlphaController, isDark, remote, disableAnimations, null);
            composer.updateRememberedValue(alphaEffectValue);
         }

         // Shifting by 9 moves the isDark slot onto LaunchedEffect's first-key slot, bits 1 to 3:
         // a changed isDark, 2048, becomes 4.
         int effectFlags = changed >> 9 & 14;
         // This coroutine restarts whenever isDark, remote or disableAnimations changes; the next
         // one is keyed on isDark, disableAnimations and pulse.
         EffectsKt.LaunchedEffect(isDark, remote, disableAnimations, (Function2)alphaEffectValue, composer, effectFlags);
         boolean pressEffectChanged = darkFlags == 2048 | composer.changedInstance(except) | composer.changed(pulse)
            | composer.changed(disableAnimations) | composer.changedInstance(itemAlpha) | composer.changed(motion);
         Object pressEffectValue = composer.rememberedValue();
         if (pressEffectChanged || pressEffectValue == Composer.Companion.getEmpty()) {
            pressEffectValue = new PressableShape(isDark, except, pulse, itemPopup, disableAnimations, itemAlpha, motion, null);
            composer.updateRememberedValue(pressEffectValue);
         }

         EffectsKt.LaunchedEffect(isDark, disableAnimations, pulse, (Function2)pressEffectValue, composer, effectFlags);
         boolean alphaChanged = composer.changed(itemAlpha);
         Object animationStateValue = composer.rememberedValue();
         if (alphaChanged || animationStateValue == Composer.Companion.getEmpty()) {
            // asState exposes the animated alpha as read-only State, rebuilt only if the
            // Animatable instance itself changes.
            animationStateValue = itemAlpha.asState();
            composer.updateRememberedValue(animationStateValue);
         }

         State animationState = (State)animationStateValue;
         // Locals are filled by value, whatever their names suggest: LocalDisplayStyle carries
         // look, LocalTitleStyle the palette, LocalReducedMotion the motion object and
         // LocalAnimatorScale the isDark flag.
         ProvidedValue lookValue = LocalDisplayStyle.provides(look);
         ProvidedValue paletteValue = LocalTitleStyle.provides(palette);
         JarnTypography resolvedTypography;
         // A null typography selects DefaultTypography.
         if (typography == null) {
            resolvedTypography = DefaultTypography;
         } else {
            resolvedTypography = typography;
         }

         ProvidedValue typographyValue = LocalTypography.provides(resolvedTypography);
         ProvidedValue motionProvided = LocalReducedMotion.provides(motion);
         ProvidedValue darkValue = LocalAnimatorScale.provides(isDark);
         ProvidedValue animatedStateValue = LocalAnimatedState.provides(animationState);
         ProvidedValue visibilityValue = ResetHandler.LocalVisibilityController.provides(itemPopup);
         ProvidedValue alphaControllerProvided = ResetHandler.LocalAlphaController.provides(itemAlphaController);
         ProvidableCompositionLocal spacingLocal = FocusLocals.spacingLocal;
         Object colorThemeValue = composer.rememberedValue();
         if (colorThemeValue == Composer.Companion.getEmpty()) {
            colorThemeValue = new ColorTheme();
            composer.updateRememberedValue(colorThemeValue);
         }

         // changed >> 15 & 112 moves the content slot, bits 19 to 21, onto the provider's content
         // slot, bits 4 to 6; a changed lambda, 1048576, becomes 32.
         CompositionLocalKt.CompositionLocalProvider(
            new ProvidedValue[]{lookValue, paletteValue, typographyValue, motionProvided, darkValue, animatedStateValue, visibilityValue,
               alphaControllerProvided, spacingLocal.provides((ColorTheme)colorThemeValue), bringIntoViewLocal.provides(focusScroll)},
            function, composer, ProvidedValue.$stable | changed >> 15 & 112
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup returns a scope only when this call may need to rerun; the stored
      // arguments and original flags let the composer repeat the call, and the fence orders the
      // field writes before the object is handed over.
      ScopeUpdateScope updateScope = composer.endRestartGroup();
      if (updateScope != null) {
         AudioVolumeContent restart = new AudioVolumeContent();
         restart.look = look;
         restart.ambientReduced = ambientReduced;
         restart.compactify = compactify;
         restart.isDark = isDark;
         restart.scope = scope;
         restart.typography = typography;
         restart.content = function;
         restart.changedFlags = i;
         VarHandle.storeStoreFence();
         updateScope.updateScope(restart);
      }
   }
}
