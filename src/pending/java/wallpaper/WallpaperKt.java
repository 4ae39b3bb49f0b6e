/*
 * Builds four themed wallpapers as composables, plus the color math and gate states they share.
 * Each wallpaper composable reads the theme colors, whether its view sits on a non-default
 * display, the deck companion mode and the motion flag. It remembers a renderer object keyed on
 * those inputs and passes it through wallpaperModifier to WallpaperSurface, together with a gate
 * state and a frame rate. toWallpaperPalette turns the theme scheme into opaque ARGB tones chosen
 * by relative-luminance binary searches, built on toRgb, lerp, luminance, solve and pack. The
 * remember helpers feed the theme motion flag and the launcher animation setting through
 * WallpaperGate methods into derived states.
 */
package wallpaper;

import deck.SwitchedComposableLambda;
import kotlin.ranges.RangesKt;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.Display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import derive.DerivedLambda;
import dual.DualScreenLambda;
import functions.GateFunctionReference;
import gate.GateStateLambda;
import app.input.CompanionMode;
import app.input.JarnInputComposeKt;
import scope.ScopeLambda;
import settings.LauncherSettingsKt;
import shared.SharedWallpaperState;
import surface.WallpaperSurface;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members and, being abstract, is not instantiated.
 */
public abstract class WallpaperKt {

    /**
     * One SharedWallpaperState is created at class load and shared by every reader of this static
     * field.
     */
    public static final SharedWallpaperState sharedState = new SharedWallpaperState();
    /**
     * Six ascending gradient positions from 0 to 1. Any Android gradient built from them needs a
     * six-entry color array.
     */
    public static final float[] sheenStops = {0.0F, 0.115F, 0.19F, 0.83F, 0.915F, 1.0F};
    public static final float[] glowStops = {0.0F, 0.1F, 0.17F, 0.84F, 0.91F, 1.0F};

    /**
     * Composes the ridge-and-glow wallpaper at 20 frames per second. Its paths, paints and arrays
     * are built once per change of colors, screen position, deck style or motion, and are reused
     * across recompositions.
     */
    public static final void HearthriseWallpaper(Modifier modifier, Composer composer, int $changed) {
        // The group key ties this call's remembered slots to this composable. Every path must
        // reach the matching endRestartGroup below.
        Composer $composer$iv = composer.startRestartGroup(-1511935267);
        int $dirty;
        // The low bits of $changed describe the modifier. If the caller already knows whether it
        // changed, they are kept; otherwise the composer compares it and sets 4 for changed or 2
        // for unchanged.
        if (($changed & 6) != 0) {
            $dirty = $changed;
        } else if ($composer$iv.changed(modifier)) {
            $dirty = $changed | 4;
        } else {
            $dirty = $changed | 2;
        }
        // The body is skipped only when the modifier is marked unchanged and the force bit is
        // clear. For example, $dirty 2 skips, while 4 (masked to 0) or 3 executes.
        if ($composer$iv.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Each traceEventStart is paired with a traceEventEnd when tracing is active, so trace
            // nesting stays balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1511935267, $dirty, -1,
                        "com.example.calvivio.wallpaper.HearthriseWallpaper (HearthriseWallpaper.kt:25)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            // Reading the LocalColors composition local makes this call recompose when the
            // provided scheme changes.
            ColorScheme colorScheme = $composer$iv.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Remembered values are matched by position, so these remember-based calls must run in
            // the same order on every composition.
            boolean bottom = rememberIsBottomScreen($composer$iv);
            // True only when the current companion screen is exactly CompanionMode.Deck.
            boolean deckStyle = $composer$iv.consume(JarnInputComposeKt.LocalJarnScreen) == CompanionMode.Deck;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            JarnMotion jarnMotion = $composer$iv.consume(JarnTheme.LocalMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            boolean motion = jarnMotion.getWallpaperMotion();
            // The gate state is passed on unread, so a change in it does not by itself recompose
            // this function.
            State canAnimate = rememberWallpaperCanAnimate($composer$iv);
            // Non-short-circuit OR makes all four changed() calls run every time, since each
            // records its value in its own slot. A change in any of them throws away the old
            // StarLayer; the gate state is not a key.
            boolean invalid$iv = $composer$iv.changed(colorScheme) | $composer$iv.changed(bottom)
                    | $composer$iv.changed(deckStyle) | $composer$iv.changed(motion);
            Object it$iv = $composer$iv.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                // The palette is derived inline rather than remembered separately, so it is
                // recomputed only when the layer is rebuilt.
                WallpaperPalette palette = toWallpaperPalette(colorScheme);
                int accent = palette.accent;
                StarLayer layer = new StarLayer();
                it$iv = layer;
                layer.palette = palette;
                layer.bottomScreen = bottom;
                layer.motion = motion;
                layer.frameStyle = new FrameStyle(palette, deckStyle);
                // The four particle arrays hold 38 entries each, start zeroed, and are indexed in
                // parallel.
                layer.particleColors = new int[38];
                layer.particleX = new float[38];
                layer.particleY = new float[38];
                layer.particlePhase = new float[38];
                // Seven ridge polylines of seven points each, stored as x/y pairs.
                Path path = new Path();
                // ridgePoints must hold at least 98 floats, that is 7 ridges of 14. For ridge 2
                // the offset is 28, and point 3 reads indices 34 and 35.
                float[] points = HearthriseGeometry.ridgePoints;
                for (int ridge = 0; ridge < 7; ridge++) {
                    int offset = ridge * 14;
                    // moveTo starts a new subpath for each ridge, so consecutive ridges are not
                    // joined by a connecting line.
                    path.moveTo(points[offset], points[offset + 1]);
                    for (int point = 1; point < 7; point++) {
                        int index = point * 2 + offset;
                        path.lineTo(points[index], points[index + 1]);
                    }
                }
                layer.ridgePath = path;
                // The three glows share the same y, radius and colors and differ only in x, taken
                // from glowCenters, which needs at least three entries.
                Paint[] glowPaints = new Paint[3];
                for (int glow = 0; glow < 3; glow++) {
                    float centerX = HearthriseGeometry.glowCenters[glow];
                    Paint paint = new Paint();
                    paint.setDither(true);
                    int[] gradientColors = new int[3];
                    gradientColors[0] = palette.primary;
                    int midtone = palette.midtone;
                    gradientColors[1] = midtone;
                    // Masking with 0xffffff clears the alpha byte. The outer stop is therefore the
                    // midtone at full transparency, and the glow fades out instead of ending at a
                    // hard edge.
                    gradientColors[2] = midtone & 0xffffff;
                    // These three positions pair with the three colors, because Android gradients
                    // require equal-length color and position arrays.
                    float[] stops = {0.039473683F, 0.48131582F, 1.0F};
                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                    // CLAMP repeats the transparent edge color beyond the 760-pixel radius.
                    paint.setShader(new RadialGradient(centerX, 2260.0F, 760.0F, gradientColors, stops, mode));
                    glowPaints[glow] = paint;
                }
                layer.glowPaints = glowPaints;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG. The fill and stroke paints share the accent
                // color and differ only in style and the round join.
                Paint fillPaint = new Paint(1);
                fillPaint.setColor(accent);
                fillPaint.setStyle(Paint.Style.FILL);
                layer.fillPaint = fillPaint;
                Paint strokePaint = new Paint(1);
                strokePaint.setColor(accent);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeJoin(Paint.Join.ROUND);
                layer.strokePaint = strokePaint;
                // Storing the new layer means the next composition with unchanged keys reads it
                // back instead of rebuilding.
                $composer$iv.updateRememberedValue(it$iv);
            }
            // The cast holds because this slot only ever receives a StarLayer from the branch
            // above.
            WallpaperSurface.show(wallpaperModifier(modifier, canAnimate, 20, (StarLayer) it$iv), $composer$iv, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and no force bit is set, so the previous output of this group is
            // kept as is.
            $composer$iv.skipToGroupEnd();
        }
        // endRestartGroup returns null when this body has nothing that needs re-running on its
        // own. Otherwise the scope receives an object carrying the same modifier and caller bits,
        // so it can call this composable again.
        ScopeUpdateScope endRestartGroup = $composer$iv.endRestartGroup();
        if (endRestartGroup != null) {
            ScopeLambda restart = new ScopeLambda(17);
            restart.modifier = modifier;
            restart.changed = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Composes the gradient-sheen wallpaper at 15 frames per second through four chained
     * remembers: palette from scheme, shader cache from background color, a dispose callback for
     * that cache, and a renderer keyed on all of them.
     */
    public static final void IronweaveWallpaper(Modifier modifier, Composer composer, int $changed) {
        Composer $composer$iv = composer.startRestartGroup(-30420795);
        int $dirty;
        if (($changed & 6) != 0) {
            $dirty = $changed;
        } else if ($composer$iv.changed(modifier)) {
            $dirty = $changed | 4;
        } else {
            $dirty = $changed | 2;
        }
        if ($composer$iv.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-30420795, $dirty, -1,
                        "com.example.calvivio.wallpaper.IronweaveWallpaper (IronweaveWallpaper.kt:25)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colorScheme = $composer$iv.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            boolean bottom = rememberIsBottomScreen($composer$iv);
            boolean deckStyle = $composer$iv.consume(JarnInputComposeKt.LocalJarnScreen) == CompanionMode.Deck;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            JarnMotion jarnMotion = $composer$iv.consume(JarnTheme.LocalMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            boolean motion = jarnMotion.getWallpaperMotion();
            State canAnimate = rememberWallpaperCanAnimate($composer$iv);
            // The palette is remembered on its own so that the cache and renderer keys below
            // compare a stable palette object.
            boolean invalid$iv = $composer$iv.changed(colorScheme);
            Object it$iv = $composer$iv.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = toWallpaperPalette(colorScheme);
                $composer$iv.updateRememberedValue(it$iv);
            }
            WallpaperPalette palette = (WallpaperPalette) it$iv;
            int background = palette.background;
            // The cache is keyed only on the background int, so a scheme change that keeps the
            // same background keeps the same cache.
            boolean invalid$iv2 = $composer$iv.changed(background);
            Object it$iv2 = $composer$iv.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                ShaderCache shaderCache = new ShaderCache();
                it$iv2 = shaderCache;
                shaderCache.baseColor = background;
                $composer$iv.updateRememberedValue(it$iv2);
            }
            ShaderCache cache = (ShaderCache) it$iv2;
            // changedInstance compares by identity, so a fresh cache always gets a fresh callback
            // targeting it.
            boolean invalid$iv3 = $composer$iv.changedInstance(cache);
            Object it$iv3 = $composer$iv.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                DisposeCallback onDispose = new DisposeCallback(0);
                it$iv3 = onDispose;
                onDispose.target = cache;
                $composer$iv.updateRememberedValue(it$iv3);
            }
            // The effect is keyed on the cache. When a new cache replaces it, Compose disposes the
            // old effect before starting the new one, and leaving composition disposes the current
            // one.
            EffectsKt.DisposableEffect(cache, (Function1) it$iv3, $composer$iv, 0);
            // A new cache or palette object forces a new renderer, so renderer.cache always
            // follows the cache remembered above.
            boolean invalid$iv4 = $composer$iv.changed(palette) | $composer$iv.changed(cache) | $composer$iv.changed(bottom)
                    | $composer$iv.changed(deckStyle) | $composer$iv.changed(motion);
            Object it$iv4 = $composer$iv.rememberedValue();
            if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
                IronweaveRenderer renderer = new IronweaveRenderer();
                it$iv4 = renderer;
                renderer.cache = cache;
                renderer.bottomScreen = bottom;
                renderer.motion = motion;
                renderer.frameStyle = new FrameStyle(palette, deckStyle);
                // Flag 2 is Paint.FILTER_BITMAP_FLAG, which filters bitmaps when they are drawn
                // scaled.
                renderer.bitmapPaint = new Paint(2);
                Paint paint = new Paint();
                paint.setDither(true);
                // The gradient runs from the origin to the direction vector scaled by 480, and
                // REPEAT tiles the nine-color band beyond that end point.
                float endX = IronweaveGeometry.directionX * 480.0F;
                float endY = IronweaveGeometry.directionY * 480.0F;
                int shade = IronweaveTone.shade;
                // dark sits 46% of the way from background to midtone, and light sits 75% of the
                // way from dark to primary. For example, background channel 16 and midtone 80 give
                // dark = floor(16 + 64 × 0.46) = 45.
                int dark = combineFromGlobal(0.46F, background, palette.midtone);
                int light = combineFromGlobal(0.75F, dark, palette.primary);
                int[] gradientColors = new int[9];
                // Each mix fraction picks one tone between dark and light. mixes needs at least
                // nine entries, and stops needs exactly nine to match the colors array.
                for (int i = 0; i < 9; i++) {
                    gradientColors[i] = combineFromGlobal(IronweaveGeometry.mixes[i], dark, light);
                }
                float[] stops = IronweaveGeometry.stops;
                Shader.TileMode mode = Shader.TileMode.REPEAT;
                paint.setShader(new LinearGradient(0.0F, 0.0F, endX, endY, gradientColors, stops, mode));
                renderer.sheenPaint = paint;
                $composer$iv.updateRememberedValue(it$iv4);
            }
            WallpaperSurface.show(wallpaperModifier(modifier, canAnimate, 15, (IronweaveRenderer) it$iv4), $composer$iv, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer$iv.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer$iv.endRestartGroup();
        if (endRestartGroup != null) {
            ScopeLambda restart = new ScopeLambda(18);
            restart.modifier = modifier;
            restart.changed = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Composes the star wallpaper at 12 frames per second. One remembered WallpaperRenderer, keyed
     * on scheme, screen position, deck style and motion, carries zeroed buffers and three paints.
     */
    public static final void StarstaveWallpaper(Modifier modifier, Composer composer, int $changed) {
        Composer $composer$iv = composer.startRestartGroup(1437767371);
        int $dirty;
        if (($changed & 6) != 0) {
            $dirty = $changed;
        } else if ($composer$iv.changed(modifier)) {
            $dirty = $changed | 4;
        } else {
            $dirty = $changed | 2;
        }
        if ($composer$iv.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1437767371, $dirty, -1,
                        "com.example.calvivio.wallpaper.StarstaveWallpaper (StarstaveWallpaper.kt:34)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colorScheme = $composer$iv.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            boolean bottom = rememberIsBottomScreen($composer$iv);
            boolean deckStyle = $composer$iv.consume(JarnInputComposeKt.LocalJarnScreen) == CompanionMode.Deck;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            JarnMotion jarnMotion = $composer$iv.consume(JarnTheme.LocalMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            boolean motion = jarnMotion.getWallpaperMotion();
            State canAnimate = rememberWallpaperCanAnimate($composer$iv);
            boolean invalid$iv = $composer$iv.changed(colorScheme) | $composer$iv.changed(bottom)
                    | $composer$iv.changed(deckStyle) | $composer$iv.changed(motion);
            Object it$iv = $composer$iv.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                WallpaperPalette palette = toWallpaperPalette(colorScheme);
                WallpaperRenderer renderer = new WallpaperRenderer();
                it$iv = renderer;
                renderer.palette = palette;
                renderer.bottomScreen = bottom;
                renderer.motion = motion;
                // starData holds 150 ints and points holds 192 floats (96 x/y pairs). Both start
                // zeroed and are sized once per rebuild.
                renderer.starData = new int[150];
                renderer.points = new float[192];
                renderer.path = new Path();
                renderer.frameStyle = new FrameStyle(palette, deckStyle);
                int primary = palette.primary;
                // The two anti-aliased fill paints differ only in color: primary for stars and
                // accent for highlights. The line paint shares the accent color but strokes with
                // round caps and joins.
                Paint paint = new Paint(1);
                paint.setColor(primary);
                Paint.Style style = Paint.Style.FILL;
                paint.setStyle(style);
                renderer.starPaint = paint;
                int accent = palette.accent;
                Paint accentPaint = new Paint(1);
                accentPaint.setColor(accent);
                accentPaint.setStyle(style);
                renderer.accentPaint = accentPaint;
                Paint linePaint = new Paint(1);
                linePaint.setColor(accent);
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeCap(Paint.Cap.ROUND);
                linePaint.setStrokeJoin(Paint.Join.ROUND);
                renderer.linePaint = linePaint;
                $composer$iv.updateRememberedValue(it$iv);
            }
            WallpaperSurface.show(wallpaperModifier(modifier, canAnimate, 12, (WallpaperRenderer) it$iv), $composer$iv, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer$iv.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer$iv.endRestartGroup();
        if (endRestartGroup != null) {
            ScopeLambda restart = new ScopeLambda(19);
            restart.modifier = modifier;
            restart.changed = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Composes the tiled wallpaper at 20 frames per second. Unlike the other wallpapers it takes a
     * TileGrid, which feeds the skip check, the cache key and the renderer key.
     */
    public static final void TidemarkWallpaper(Modifier modifier, TileGrid tiling, Composer composer, int $changed) {
        Composer $composer$iv = composer.startRestartGroup(1434079104);
        int $dirty;
        if (($changed & 6) != 0) {
            $dirty = $changed;
        } else if ($composer$iv.changed(modifier)) {
            $dirty = $changed | 4;
        } else {
            $dirty = $changed | 2;
        }
        // The next bits carry the tiling argument's state the same way. When the caller left them
        // unset, 32 marks a changed instance and 16 an identical one.
        if (($changed & 48) == 0) {
            $dirty |= $composer$iv.changedInstance(tiling) ? 32 : 16;
        }
        // Mask 19 covers the force bit and both unchanged flags. The body is skipped only when the
        // result is 18, meaning modifier flag 2 plus tiling flag 16 with no force bit.
        if ($composer$iv.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1434079104, $dirty, -1,
                        "com.example.calvivio.wallpaper.TidemarkWallpaper (TidemarkWallpaper.kt:27)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colorScheme = $composer$iv.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            boolean bottom = rememberIsBottomScreen($composer$iv);
            boolean deckStyle = $composer$iv.consume(JarnInputComposeKt.LocalJarnScreen) == CompanionMode.Deck;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            JarnMotion jarnMotion = $composer$iv.consume(JarnTheme.LocalMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            boolean motion = jarnMotion.getWallpaperMotion();
            State canAnimate = rememberWallpaperCanAnimate($composer$iv);
            boolean invalid$iv = $composer$iv.changed(colorScheme);
            Object it$iv = $composer$iv.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = toWallpaperPalette(colorScheme);
                $composer$iv.updateRememberedValue(it$iv);
            }
            WallpaperPalette palette = (WallpaperPalette) it$iv;
            // The cache is rebuilt when the palette or tiling compares unequal, so it holds the
            // same pair the renderer below receives.
            boolean invalid$iv2 = $composer$iv.changed(palette) | $composer$iv.changed(tiling);
            Object it$iv2 = $composer$iv.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                ShaderCache2 shaderCache2 = new ShaderCache2();
                it$iv2 = shaderCache2;
                shaderCache2.colors = palette;
                shaderCache2.tiling = tiling;
                $composer$iv.updateRememberedValue(it$iv2);
            }
            ShaderCache2 cache = (ShaderCache2) it$iv2;
            boolean invalid$iv3 = $composer$iv.changedInstance(cache);
            Object it$iv3 = $composer$iv.rememberedValue();
            if (invalid$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
                DisposeCallback onDispose = new DisposeCallback(1);
                it$iv3 = onDispose;
                onDispose.target = cache;
                $composer$iv.updateRememberedValue(it$iv3);
            }
            EffectsKt.DisposableEffect(cache, (Function1) it$iv3, $composer$iv, 0);
            // There are six keys: palette, tiling, cache, screen position, deck style and motion.
            // Any new cache object yields a new renderer pointing at it.
            boolean invalid$iv4 = $composer$iv.changed(palette) | $composer$iv.changed(tiling) | $composer$iv.changed(cache)
                    | $composer$iv.changed(bottom) | $composer$iv.changed(deckStyle) | $composer$iv.changed(motion);
            Object it$iv4 = $composer$iv.rememberedValue();
            if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
                int background = palette.background;
                TidemarkRenderer renderer = new TidemarkRenderer();
                it$iv4 = renderer;
                renderer.palette = palette;
                renderer.tiling = tiling;
                renderer.cache = cache;
                renderer.bottomScreen = bottom;
                renderer.motion = motion;
                renderer.frameStyle = new FrameStyle(palette, deckStyle);
                // tideColor sits halfway between background and midtone. For example, channels 20
                // and 60 give floor(20 + 40 × 0.5) = 40.
                renderer.tideColor = combineFromGlobal(0.5F, background, palette.midtone);
                renderer.bitmapPaint = new Paint(2);
                Path[] icons = ShapeIcons.icons;
                Paint paint = new Paint(1);
                // The anti-aliased stroke paint gets round caps and joins. Its color is not set
                // here.
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                renderer.strokePaint = paint;
                Paint dotPaint = new Paint(1);
                dotPaint.setColor(background);
                renderer.dotPaint = dotPaint;
                // offsets starts as an empty array rather than null, so length checks on it see
                // zero.
                renderer.offsets = new float[0];
                $composer$iv.updateRememberedValue(it$iv4);
            }
            WallpaperSurface.show(wallpaperModifier(modifier, canAnimate, 20, (TidemarkRenderer) it$iv4), $composer$iv, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer$iv.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer$iv.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object for this two-argument composable holds the modifier, the tiling
            // and the caller bits.
            SwitchedComposableLambda restart = new SwitchedComposableLambda(5);
            restart.content = modifier;
            restart.argument = tiling;
            restart.changedBits = $changed;
            endRestartGroup.updateScope(restart);
        }
    }

    /**
     * Packs three 0..255 channels into an ARGB int with alpha forced to 0xff. For example, {255,
     * 128, 0} becomes 0xFFFF8000. Channels are truncated to int and must stay within 0..255, since
     * larger values would carry bits into the neighbouring byte.
     */
    public static final int pack(double[] rgb) {
        int i = (int) rgb[0] << 16 | 0xff000000 | (int) rgb[1] << 8;
        return (int) rgb[2] | i;
    }

    // Binary search for the largest blend fraction from start towards end whose luminance stays at or below target.
    public static final double[] solve(double[] start, double[] end, double target) {
        double low = 0.0;
        double high = 1.0;
        // Twenty halvings narrow the interval to 2^-20, about 1e-6. The search assumes luminance
        // rises along the blend. If even start exceeds the target, low stays 0 and start, floored,
        // is returned.
        for (int i = 0; i < 20; i++) {
            double mid = (low + high) / 2;
            if (luminance(lerp(start, end, mid)) <= target) {
                low = mid;
            } else {
                high = mid;
            }
        }
        double[] blended = lerp(start, end, low);
        double[] result = new double[3];
        for (int i = 0; i < 3; i++) {
            // Flooring keeps whole channel values but can land one step short of end. Blending 0
            // toward 255 with low = 1 - 2^-20 gives 254.99976, which floors to 254.
            result[i] = Math.floor(blended[i]);
        }
        return result;
    }

    /**
     * Alpha is dropped, so 0xFFFF8000 gives {255, 128, 0}. Masking with 0xff after each shift
     * discards the sign-extended alpha bits.
     */
    public static final double[] toRgb(int color) {
        return new double[]{color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff};
    }

    /**
     * Appends one WallpaperFrameElement after the caller's modifier chain. The element carries the
     * gate state, the frame rate and the renderer.
     */
    public static final Modifier wallpaperModifier(Modifier modifier, State canAnimate, int fps, Renderer renderer) {
        WallpaperFrameElement element = new WallpaperFrameElement();
        element.canAnimate = canAnimate;
        element.fps = fps;
        element.renderer = renderer;
        return modifier.then(element);
    }

    public static final long frameIntervalNanos(int fps) {
        // The frame rate is clamped to 1..120 before dividing. So 0 or a negative rate gives one
        // second, 20 gives 50,000,000 ns, and 240 is capped to 120, giving 8,333,333 ns.
        return 1000000000L / RangesKt.coerceIn(fps, 1, 120);
    }

    /**
     * Mixes from image toward rgb by x per channel, floors the result and returns opaque ARGB. x =
     * 0 keeps image and x = 1 gives rgb; for example, 0xFF000000 and 0xFFFFFFFF at 0.5 give
     * 0xFF7F7F7F, since 127.5 floors to 127. x is not clamped and must stay within 0..1 to keep
     * channels in range.
     */
    public static final int combineFromGlobal(float x, int image, int rgb) {
        double[] from = toRgb(image);
        double[] to = toRgb(rgb);
        double[] mixedRgb = new double[3];
        for (int i = 0; i < 3; i++) {
            double start = from[i];
            mixedRgb[i] = Math.floor((to[i] - start) * x + start);
        }
        return pack(mixedRgb);
    }

    // sRGB channel (0..255) to linear light.
    public static final double srgbToLinear(double channel) {
        // Channels at or below 0.04045 of full scale (about 10 of 255) use the linear segment. 0
        // maps to 0 and 255 maps to 1.0.
        double normalized = channel / 255;
        if (normalized <= 0.04045) {
            return normalized / 12.92;
        }
        return Math.pow((normalized + 0.055) / 1.055, 2.4);
    }

    /**
     * Relative luminance uses weights that sum to 1, so black gives 0 and white gives 1.0. Green
     * carries most of the weight at 0.7152.
     */
    public static final double luminance(double[] rgb) {
        double red = srgbToLinear(rgb[0]) * 0.2126;
        double redGreen = srgbToLinear(rgb[1]) * 0.7152 + red;
        return srgbToLinear(rgb[2]) * 0.0722 + redGreen;
    }

    /**
     * fraction is not clamped: 0 returns a copy of start, 1 returns end's values, and values
     * outside 0..1 extrapolate.
     */
    public static final double[] lerp(double[] start, double[] end, double fraction) {
        double[] result = new double[3];
        for (int i = 0; i < 3; i++) {
            double from = start[i];
            result[i] = (end[i] - from) * fraction + from;
        }
        return result;
    }

    /**
     * Builds a derived state from the theme motion flag and the launcher wallpaperAnimations
     * setting through the given two-argument gate. rememberUpdatedState keeps each flag in a
     * stable State refreshed every composition, so the once-built derived state reads current
     * values.
     */
    public static final State rememberJarnGateState(Composer composer, Function2 gate) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-65921515, 0, -1,
                    "com.example.calvivio.wallpaper.rememberJarnGateState (JarnWallpaperGate.kt:205)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-102479118, 0, -1,
                    "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
        }
        JarnMotion jarnMotion = composer.consume(JarnTheme.LocalMotion);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        State motionState = SnapshotStateKt.rememberUpdatedState(jarnMotion.getWallpaperMotion(), composer, 0);
        State settingsState = SnapshotStateKt.rememberUpdatedState(
                LauncherSettingsKt.currentSettings(composer).wallpaperAnimations, composer, 0);
        Object it$iv = composer.rememberedValue();
        // Remembered without keys, so the producer and the gate function it captured are fixed at
        // first composition. Flag changes still flow in through the two states.
        if (it$iv == Composer.Companion.getEmpty()) {
            GateStateLambda producer = new GateStateLambda(24);
            producer.function = gate;
            producer.firstState = motionState;
            producer.secondState = settingsState;
            it$iv = SnapshotStateKt.derivedStateOf(producer);
            composer.updateRememberedValue(it$iv);
        }
        State gateState = (State) it$iv;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return gateState;
    }

    public static final State rememberJarnIdleMotionAllowed(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1986433245, 0, -1,
                    "com.example.calvivio.wallpaper.rememberJarnIdleMotionAllowed (JarnWallpaperGate.kt:218)");
        }
        State canAnimate = rememberWallpaperCanAnimate(composer);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-102479118, 0, -1,
                    "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
        }
        JarnMotion jarnMotion = composer.consume(JarnTheme.LocalMotion);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        State idleState = SnapshotStateKt.rememberUpdatedState(jarnMotion.getIdleMotion(), composer, 0);
        // Rebuilt only when the gate State object differs. Idle motion is read through its updated
        // state and so needs no key.
        boolean changed = composer.changed(canAnimate);
        Object it$iv = composer.rememberedValue();
        if (changed || it$iv == Composer.Companion.getEmpty()) {
            DerivedLambda producer = new DerivedLambda(1);
            producer.firstState = canAnimate;
            producer.secondState = idleState;
            it$iv = SnapshotStateKt.derivedStateOf(producer);
            composer.updateRememberedValue(it$iv);
        }
        State allowed = (State) it$iv;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return allowed;
    }

    public static final State rememberJarnVideoPreviewCanPlay(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1224321674, 0, -1,
                    "com.example.calvivio.wallpaper.rememberJarnVideoPreviewCanPlay (JarnWallpaperGate.kt:202)");
        }
        WallpaperGate gate = WallpaperGate.INSTANCE;
        boolean changedInstance = composer.changedInstance(gate);
        Object it$iv = composer.rememberedValue();
        if (changedInstance || it$iv == Composer.Companion.getEmpty()) {
            // The reference targets a WallpaperGate method taking two booleans and returning a
            // boolean, as descriptor (ZZ)Z states. It is recreated only when the gate instance
            // differs by identity.
            GateFunctionReference reference = new GateFunctionReference(2, gate, WallpaperGate.class,
                    "allowsVideoPreview", "allowsVideoPreview(ZZ)Z", 0, 8);
            composer.updateRememberedValue(reference);
            it$iv = reference;
        }
        // rememberJarnGateState adds its own remembered slots after this one, so the call order
        // here must stay fixed.
        State state = rememberJarnGateState(composer, (Function2) it$iv);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }

    public static final State rememberWallpaperCanAnimate(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(950415886, 0, -1,
                    "com.example.calvivio.wallpaper.rememberJarnWallpaperCanAnimate (JarnWallpaperGate.kt:198)");
        }
        WallpaperGate gate = WallpaperGate.INSTANCE;
        boolean changedInstance = composer.changedInstance(gate);
        Object it$iv = composer.rememberedValue();
        if (changedInstance || it$iv == Composer.Companion.getEmpty()) {
            // Same pattern as the video preview gate, but bound to allowsAnimation.
            GateFunctionReference reference = new GateFunctionReference(2, gate, WallpaperGate.class,
                    "allowsAnimation", "allowsAnimation(ZZ)Z", 0, 9);
            composer.updateRememberedValue(reference);
            it$iv = reference;
        }
        State state = rememberJarnGateState(composer, (Function2) it$iv);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }

    public static final boolean rememberIsBottomScreen(Composer composer) {
        boolean traceInProgress = ComposerKt.isTraceInProgress();
        boolean isBottom = false;
        if (traceInProgress) {
            ComposerKt.traceEventStart(1385852353, 0, -1,
                    "com.example.calvivio.wallpaper.rememberJarnWallpaperIsBottomScreen (JarnWallpaperFrame.kt:17)");
        }
        // The display comes from the hosting view. A view that is not attached reports no display,
        // which leaves displayId null and the result false.
        Display display = composer.consume(AndroidCompositionLocals_androidKt.getLocalView()).getDisplay();
        Integer displayId;
        if (display != null) {
            displayId = display.getDisplayId();
        } else {
            displayId = null;
        }
        Object it$iv = composer.rememberedValue();
        if (it$iv == Composer.Companion.getEmpty()) {
            // Remembered once with no keys. Reading its value below subscribes this composition to
            // its changes.
            it$iv = SnapshotStateKt.derivedStateOf(new DualScreenLambda(8));
            composer.updateRememberedValue(it$iv);
        }
        // Any display other than the default one counts as the bottom screen.
        if ((Boolean) ((State) it$iv).getValue() && displayId != null && displayId.intValue() != 0) {
            isBottom = true;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return isBottom;
    }

    /**
     * Converts the scheme into opaque tones whose luminance is tied to the text colors. The
     * luminance giving a 4.5:1 contrast ratio against text of luminance L is (L + 0.05) / 4.5 -
     * 0.05, which is then scaled down. With white text (L = 1) that is 0.1833, and the primary
     * target becomes 0.165.
     */
    public static final WallpaperPalette toWallpaperPalette(ColorScheme colors) {
        int background = ColorKt.toArgb_8_81llA(colors.getBackground_0d7_KjU());
        int primary = ColorKt.toArgb_8_81llA(colors.getPrimary_0d7_KjU());
        int secondary = ColorKt.toArgb_8_81llA(colors.getSecondary_0d7_KjU());
        int textPrimary = ColorKt.toArgb_8_81llA(colors.getTextPrimary_0d7_KjU());
        int textSecondary = ColorKt.toArgb_8_81llA(colors.getTextSecondary_0d7_KjU());
        double[] backgroundRgb = toRgb(background);
        double primaryTarget = ((luminance(toRgb(textPrimary)) + 0.05) / 4.5 - 0.05) * 0.9;
        double dimTarget = ((luminance(toRgb(textSecondary)) + 0.05) / 4.5 - 0.05) * 0.94;
        double[] primaryRgb = solve(backgroundRgb, toRgb(primary), primaryTarget);
        // The accent aims 8% lower than the primary; with white text, 0.165 × 0.92 ≈ 0.152. Each
        // color moves from background toward its theme color only as far as its target allows.
        double[] accentRgb = solve(backgroundRgb, toRgb(secondary), primaryTarget * 0.92);
        double[] brightestRgb = new double[3];
        // Taking the per-channel maximum means the brightest tone can mix channels from primary
        // and accent rather than equal either one.
        for (int i = 0; i < 3; i++) {
            brightestRgb[i] = Math.max(primaryRgb[i], accentRgb[i]);
        }
        // pack forces full alpha, so any transparency in the theme background is not kept.
        int backgroundColor = pack(backgroundRgb);
        int primaryColor = pack(primaryRgb);
        int accentColor = pack(accentRgb);
        double[] midtoneRgb = new double[3];
        for (int i = 0; i < 3; i++) {
            double start = backgroundRgb[i];
            // The midtone sits 42% of the way from background to the solved primary. For example,
            // channels 20 and 120 give floor(20 + 100 × 0.42) = 62.
            midtoneRgb[i] = Math.floor((primaryRgb[i] - start) * 0.42 + start);
        }
        int midtoneColor = pack(midtoneRgb);
        // Smallest fraction towards the background that brings the brightest tone down to the dim target.
        double low = 0.0;
        double high = 1.0;
        // Unlike solve, a fraction that meets the dim target lowers high. If the brightest tone is
        // already dim enough, high shrinks to about 2^-20; if no fraction reaches the target, high
        // stays 1.
        for (int i = 0; i < 20; i++) {
            double mid = (low + high) / 2;
            if (luminance(lerp(brightestRgb, backgroundRgb, mid)) <= dimTarget) {
                high = mid;
            } else {
                low = mid;
            }
        }
        // A 0.01 margin is added and capped at 1. High 0.5 gives 0.51, high near 0 gives about
        // 0.01, and high 1 stays 1.0.
        float dimFraction = (float) Math.min(1.0, high + 0.01);
        WallpaperPalette palette = new WallpaperPalette();
        palette.background = backgroundColor;
        palette.primary = primaryColor;
        palette.accent = accentColor;
        palette.midtone = midtoneColor;
        palette.dimFraction = dimFraction;
        return palette;
    }
}
