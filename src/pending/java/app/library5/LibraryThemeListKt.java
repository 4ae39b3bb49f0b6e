/*
 * Renders a themed list. LibraryThemeList works out the row colors from the optional theme list
 * colors and the current scheme, caches them with remember until an input changes, and hands them
 * with all its other inputs to a LibraryThemeListContent lambda inside BoxWithConstraints.
 * LibraryThemeListRow draws one clickable, full-width column whose background and text switch to
 * the focus colors while its own interaction source reports focus. LibraryThemeListTitle draws the
 * title as plain text, or as a row with the caller's icon before the text. Each composable packs
 * per-argument change bits, skips its body when nothing differs, and registers a restart object so
 * Compose can re-run just that call.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

import app.animation3.LayoutModifiers;
import app.launcher.JarnHelpers;
import app.theme.ViewModelStoreHelper;
import app.theme3.ThemeDecorStyleKt;
import app.theme5.Alignment2;
import app.theme5.ThemeColor;
import app.theme5.ThemeListColors;
import app.editor.JarnBasics;
import app.nodes.ComposeHelpers;
import app.refresh.indicator.BorderStyle;
import app.refresh.indicator.ClickableModifier;
import app.refresh.indicator.FocusUtils;
import app.refresh.indicator.GlideState;
import app.ixtelor.theme.ColorContrastKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.parcel.CompatUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import kotlin.collections.ArraysKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.sequences.Sequence;

public abstract class LibraryThemeListKt {
   /**
    * Dp.constructor_impl wraps the raw float, so these hold 32 dp and 44 dp.
    */
   public static final float itemIconSize = Dp.constructor_impl(32);
   public static final float itemLargeIconSize = Dp.constructor_impl(44);

   public static final void LibraryThemeList(
      List items,
      SelectorConfig palette,
      LibraryListGeometry layout,
      String key,
      Function1 onItemClick,
      Modifier modifier,
      int selectedIndex,
      Function2 itemContent,
      LibraryJump jump,
      Function1 onSelect,
      boolean enabled,
      Function1 onDismiss,
      boolean animateFocus,
      Composer $composer,
      int $changed,
      int $changed1,
      int $default
   ) {
      // getClass throws NullPointerException on a null argument, so items, palette, layout and
      // onItemClick must be non-null; colors may be null and is handled below.
      items.getClass();
      palette.getClass();
      layout.getClass();
      ThemeListColors colors = layout.getColors();
      onItemClick.getClass();
      Composer composer = $composer.startRestartGroup(-1802804728);
      int $dirty;
      // Each argument owns a 3-bit slot in $changed; the two state bits of slot 0 are mask 6. When
      // the caller left them at zero, the composer is asked: 4 means Different and 2 means Same.
      // With items replaced by a new list, $dirty gets 4 in those bits.
      if (($changed & 6) == 0) {
         $dirty = (composer.changedInstance(items) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= composer.changed(palette) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= composer.changedInstance(layout) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= composer.changed(key) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= composer.changedInstance(onItemClick) ? 16384 : 8192;
      }

      // Marks slot 5 (modifier) as Static, 3 << 16, so it is never compared.
      $dirty |= 196608;
      if (($changed & 1572864) == 0) {
         $dirty |= composer.changed(selectedIndex) ? 1048576 : 524288;
      }

      // Bits in $default flag arguments the caller omitted: 128 is itemContent (index 7), 256
      // jump, 512 onSelect and 2048 onDismiss (index 11). An omitted argument gets its slot marked
      // Static instead of compared.
      int itemContentDefault = $default & 128;
      if (itemContentDefault != 0) {
         $dirty |= 12582912;
      } else if (($changed & 12582912) == 0) {
         $dirty |= composer.changedInstance(itemContent) ? 8388608 : 4194304;
      }

      int jumpDefault = $default & 256;
      if (jumpDefault != 0) {
         $dirty |= 100663296;
      } else if (($changed & 100663296) == 0) {
         $dirty |= composer.changed(jump) ? 67108864 : 33554432;
      }

      int onSelectDefault = $default & 512;
      if (onSelectDefault != 0) {
         $dirty |= 805306368;
      } else if (($changed & 805306368) == 0) {
         $dirty |= composer.changedInstance(onSelect) ? 536870912 : 268435456;
      }

      // $changed1 carries slots 10 to 12 (enabled, onDismiss, animateFocus) at masks 6, 48 and
      // 384.
      int $dirty1;
      if (($changed1 & 6) == 0) {
         $dirty1 = $changed1 | (composer.changed(enabled) ? 4 : 2);
      } else {
         $dirty1 = $changed1;
      }

      int onDismissDefault = $default & 2048;
      if (onDismissDefault != 0) {
         $dirty1 |= 48;
      } else if (($changed1 & 48) == 0) {
         $dirty1 |= composer.changedInstance(onDismiss) ? 32 : 16;
      }

      if (($changed1 & 384) == 0) {
         $dirty1 |= composer.changed(animateFocus) ? 256 : 128;
      }

      Function1 onDismissResult;
      Modifier mod;
      Function1 onSelectResult;
      LibraryJump jumpResult;
      Function2 itemContentResult;
      // 306783378 is the low state bit of each of the ten slots in $dirty, and 146 the same for
      // the three in $dirty1. The body is skipped only when every slot reads Same or Static and
      // force bit 0 is clear.
      if (composer.shouldExecute(($dirty & 306783379) != 306783378 || ($dirty1 & 147) != 146, $dirty & 1)) {
         Modifier.Companion companion = Modifier.Companion;
         if (itemContentDefault != 0) {
            itemContentResult = null;
         } else {
            itemContentResult = itemContent;
         }

         jumpResult = jumpDefault != 0 ? null : jump;
         if (onSelectDefault != 0) {
            // The fallback lambda is remembered so the same instance is reused on every pass,
            // which keeps later changedInstance checks on it from reporting a change.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new ClickActionLambda(25);
               composer.updateRememberedValue(remembered);
            }

            onSelectResult = (Function1)remembered;
         } else {
            onSelectResult = onSelect;
         }

         if (onDismissDefault != 0) {
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new ClickActionLambda(26);
               composer.updateRememberedValue(remembered);
            }

            onDismissResult = (Function1)remembered;
         } else {
            onDismissResult = onDismiss;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1802804728, $dirty, $dirty1, "com.example.calvivio.library.LibraryThemeList (LibraryThemeList.kt:104)");
         }

         // The focus glide is computed on every pass but handed to rows only when animateFocus is
         // true; otherwise cardShape is null.
         float rowGap = JarnHelpers.getSpace(composer, 0).extraSmall;
         GlideState shape = FocusUtils.rememberFocusGlide(JarnHelpers.getRadius(composer, 0).item, composer);
         GlideState cardShape = animateFocus ? shape : null;
         ColorScheme scheme = JarnHelpers.getColors(composer, 0);
         // The non-short-circuit | makes both composer.changed calls run on every pass, keeping
         // the composer's slot order fixed. ($dirty1 & 896) == 256 is true when slot 12,
         // animateFocus, reads Different.
         boolean invalid = composer.changed(colors) | composer.changed(scheme) | ($dirty1 & 896) == 256;
         Object cached = composer.rememberedValue();
         if (invalid || cached == Composer.Companion.getEmpty()) {
            scheme.getClass();
            // Defaults from the scheme, used unchanged when the theme list colors give no surface.
            long secondaryColor = scheme.getTextSecondary_0d7_KjU();
            long titleColor = scheme.getText_0d7_KjU();
            ThemeColor surface;
            Color tint;
            // The surface and text tints are null when colors is null or lacks that entry.
            if (colors != null && (surface = colors.getSurface()) != null) {
               tint = Color.box_impl(ColorKt.Color(surface.argb));
            } else {
               tint = null;
            }

            ThemeColor text;
            Color textTint;
            if (colors != null && (text = colors.getText()) != null) {
               textTint = Color.box_impl(ColorKt.Color(text.argb));
            } else {
               textTint = null;
            }

            // With a surface, titleColor is replaced by blendColors over the surface and the
            // non-null candidates (scheme text, list text); filterNotNull drops textTint when
            // absent.
            if (tint != null) {
               titleColor = ViewModelStoreHelper.blendColors(tint.unbox_impl(), ArraysKt.filterNotNull(new Color[]{Color.box_impl(titleColor), textTint}));
            }

            if (tint != null) {
               // This must follow the titleColor step, because the already blended titleColor is
               // the third candidate here.
               secondaryColor = ViewModelStoreHelper.blendColors(
                  tint.unbox_impl(), ArraysKt.filterNotNull(new Color[]{Color.box_impl(secondaryColor), textTint, Color.box_impl(titleColor)})
               );
            }

            ThemeColor focusFillColor;
            LibraryListRowColors result;
            // A focus fill exists only when the theme list colors define one; the focus text
            // defaults to the blended title color.
            if (colors != null && (focusFillColor = colors.getFocusFill_QN2ZGVo()) != null) {
               long fill = ColorKt.Color(focusFillColor.argb);
               ThemeColor focusTextColor = colors.getFocusText();
               long focusText;
               if (focusTextColor != null) {
                  focusText = ColorKt.Color(focusTextColor.argb);
               } else {
                  focusText = titleColor;
               }

               // When the fill is too close to the focus text, the lazy map over steps 1 to 10 is
               // walked and stops at the first color that passes hasEnoughContrast. If step 4
               // passes, steps 5 to 10 are never computed; if none of the ten passes, the fill
               // becomes the contrasting color itself.
               if (!ViewModelStoreHelper.hasEnoughContrast(focusText, fill)) {
                  long contrasting = ColorContrastKt.contrastingColor_8_81llA(focusText);
                  Sequence steps = CollectionsKt.asSequence(new IntRange(1, 10));
                  ColorLerp lerp = new ColorLerp(0);
                  lerp.startColor = fill;
                  lerp.endColor = contrasting;
                  // Orders the writes to lerp's fields before the object is used by the sequence.
                  VarHandle.storeStoreFence();
                  // First blend step towards the contrasting color that is readable with the focus text.
                  Iterator iterator = SequencesKt.map(steps, lerp).iterator();
                  Object candidate;
                  Object found;
                  do {
                     Iterator sequenceIterator = iterator;
                     if (!sequenceIterator.hasNext()) {
                        found = null;
                        break;
                     }

                     found = candidate = sequenceIterator.next();
                  } while (!ViewModelStoreHelper.hasEnoughContrast(focusText, ((Color)candidate).unbox_impl()));

                  Color match = (Color)found;
                  if (match != null) {
                     fill = match.unbox_impl();
                  } else {
                     fill = contrasting;
                  }
               }

               // The focused secondary color is blendColors over the final fill with the focus
               // text as the only candidate.
               result = new LibraryListRowColors(
                  titleColor,
                  secondaryColor,
                  Color.box_impl(fill),
                  focusText,
                  ViewModelStoreHelper.blendColors(fill, CompatUtils.listOf(Color.box_impl(focusText)))
               );
            } else {
               // Without a fill, focused and unfocused text colors are equal, and rows never track
               // focus because they test the fill for null.
               result = new LibraryListRowColors(titleColor, secondaryColor, null, titleColor, secondaryColor);
            }

            // When focus does not animate, a row still needs a visible highlight, so a missing
            // fill falls back to the scheme accent, with onAccent for both focused text colors.
            if (!animateFocus && result.getFocusFill_QN2ZGVo() == null) {
               Color accent = Color.box_impl(scheme.getAccent_0d7_KjU());
               long onAccent = scheme.getOnAccent_0d7_KjU();
               result = new LibraryListRowColors(result.titleColor, result.secondaryColor, accent, onAccent, onAccent);
            }

            // Stored so the block above runs again only when invalid is true or nothing is cached
            // yet.
            cached = result;
            composer.updateRememberedValue(cached);
         }

         LibraryListRowColors rowColors = (LibraryListRowColors)cached;
         // Every input, plus the gap, cached colors and optional glide shape, is captured here for
         // the BoxWithConstraints content lambda.
         LibraryThemeListContent content = new LibraryThemeListContent();
         content.gap = rowGap;
         content.layout = layout;
         content.items = items;
         content.palette = palette;
         content.key = key;
         content.onItemClick = onItemClick;
         content.selectedIndex = selectedIndex;
         content.itemContent = itemContentResult;
         content.jump = jumpResult;
         content.onSelect = onSelectResult;
         content.enabled = enabled;
         content.onDismiss = onDismissResult;
         content.shape = cardShape;
         content.state = rowColors;
         VarHandle.storeStoreFence();
         // $dirty >> 15 & 14 moves slot 5's bits into slot 0 (BoxWithConstraints' modifier), 3072
         // marks slot 3, the content lambda, as Static, and the trailing 6 marks the two arguments
         // after the modifier as defaulted.
         BoxWithConstraintsKt.BoxWithConstraints(
            companion, null, false, ComposableLambdaKt.rememberComposableLambda(1929980658, true, content, composer, 54), composer, $dirty >> 15 & 14 | 3072, 6
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         mod = companion;
      } else {
         // Skipping keeps the caller's values, so the restart object below gets them unchanged.
         composer.skipToGroupEnd();
         mod = modifier;
         itemContentResult = itemContent;
         jumpResult = jump;
         onSelectResult = onSelect;
         onDismissResult = onDismiss;
      }

      // A scope is returned only when the body read observable state; the restart object receives
      // every argument and the original $changed, $changed1 and $default words so this call can be
      // replayed.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         GridContent restart = new GridContent();
         restart.items = items;
         restart.palette = palette;
         restart.layout = layout;
         restart.key = key;
         restart.onItemClick = onItemClick;
         restart.modifier = mod;
         restart.selectedIndex = selectedIndex;
         restart.itemContent = itemContentResult;
         restart.jump = jumpResult;
         restart.onSelect = onSelectResult;
         restart.enabled = enabled;
         restart.onDismiss = onDismissResult;
         restart.animateFocus = animateFocus;
         restart.changed = $changed;
         restart.changed1 = $changed1;
         restart.defaults = $default;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Draws one list row: a full-width clickable column with horizontal padding, a title line and
    * an optional secondary line, filled and recolored while focused when colors has a focus fill.
    */
   public static final void LibraryThemeListRow(
      String title,
      String secondary,
      Alignment2 align,
      Function0 onClick,
      Modifier modifier,
      TextStyle titleStyle,
      BorderStyle borderShape,
      LibraryListRowColors colors,
      Function3 icon,
      Composer $composer,
      int $changed
   ) {
      title.getClass();
      align.getClass();
      onClick.getClass();
      Composer composer = $composer.startRestartGroup(1152095183);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.changed(title) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= composer.changed(secondary) ? 32 : 16;
      }

      // align and borderShape are compared by ordinal, so a different enum constant reads as a
      // change.
      if (($changed & 384) == 0) {
         $dirty |= composer.changed(align.ordinal()) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= composer.changed(modifier) ? 16384 : 8192;
      }

      if (($changed & 196608) == 0) {
         $dirty |= composer.changed(titleStyle) ? 131072 : 65536;
      }

      if (($changed & 1572864) == 0) {
         $dirty |= composer.changed(borderShape.ordinal()) ? 1048576 : 524288;
      }

      if (($changed & 12582912) == 0) {
         $dirty |= composer.changed(colors) ? 8388608 : 4194304;
      }

      if (($changed & 100663296) == 0) {
         $dirty |= composer.changedInstance(icon) ? 67108864 : 33554432;
      }

      // 38347922 is the low state bit of each of the nine argument slots; the body runs when any
      // slot reads Different or Uncertain, or force bit 0 is set.
      if (composer.shouldExecute(($dirty & 38347923) != 38347922, $dirty & 1)) {
         composer.startDefaults();
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         }

         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1152095183, $dirty, -1, "com.example.calvivio.library.LibraryThemeListRow (LibraryThemeList.kt:159)");
         }

         // The interaction source is remembered so focus state and click feedback survive
         // recomposition of the row.
         Object remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(remembered);
         }

         MutableInteractionSource rowState = (MutableInteractionSource)remembered;
         boolean focused;
         // Focus is only observed when a fill exists; the two replace groups keep their keys
         // distinct so switching branches does not reuse the other's slots.
         if (colors.getFocusFill_QN2ZGVo() != null) {
            composer.startReplaceGroup(-938073516);
            focused = (Boolean)androidx.compose.foundation.interaction.FocusInteractionKt.collectIsFocusedAsState(rowState, composer, 6).getValue();
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(984493313);
            composer.endReplaceGroup();
            focused = false;
         }

         RoundedCornerShape shape = JarnHelpers.getRadius(composer, 0).item;
         Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
         Color focusFill = colors.getFocusFill_QN2ZGVo();
         Modifier background;
         // A background is drawn only when a fill exists and the row is focused; an unfocused row,
         // or one without a fill, gets a plain Modifier.Companion.
         if (focusFill != null) {
            focusFill.unbox_impl();
            if (!focused) {
               focusFill = null;
            }

            if (focusFill != null) {
               long fillColor = focusFill.unbox_impl();
               background = BackgroundKt.background_bw27NRU(Modifier.Companion, fillColor, shape);
               if (background == null) {
                  background = Modifier.Companion;
               }
            } else {
               background = Modifier.Companion;
            }
         } else {
            background = Modifier.Companion;
         }

         // The clickable sits on the full-width and background chain, and padding is applied
         // outside it with medium spacing horizontally; mask 2 leaves the vertical value at its
         // default.
         Modifier interactive = PaddingKt.padding_VpY3zN4$default(
            ClickableModifier.clickable(
               fullWidth.then(background),
               JarnHelpers.getRadius(composer, 0).item,
               rowState,
               false,
               false,
               0,
               borderShape,
               null,
               onClick,
               92
            ),
            JarnHelpers.getSpace(composer, 0).medium,
            0.0F,
            2, null
         );
         Arrangement.HorizontalOrVertical vertical = Arrangement.INSTANCE.getCenter();
         // Alignment2 ordinals 0, 1 and 2 map to Start, CenterHorizontally and End; any other
         // ordinal throws NoWhenBranchMatchedException.
         int ordinal = align.ordinal();
         Alignment.Horizontal horizontal;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  throw new NoWhenBranchMatchedException();
               }

               horizontal = Alignment.Companion.getEnd();
            } else {
               horizontal = Alignment.Companion.getCenterHorizontally();
            }
         } else {
            horizontal = Alignment.Companion.getStart();
         }

         // Inline Column setup: measure policy, composite key hash, local map and materialized
         // modifier are gathered before the layout node is opened.
         MeasurePolicy col = ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 6);
         int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier modifierValue = ComposedModifierKt.materializeModifier(composer, interactive);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 constructor = node.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // A new node is created on first insertion; on recomposition the existing node is reused
         // and only the policy, locals, key hash and modifier are reapplied.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         LayoutModifiers.setColumnPolicy(node, updater, col, updater, localMap);
         Updater.set_impl(updater, modifierValue, ComposeHelpers.setCompositeKeyHash(node, updater, hashCode, updater));
         // Focus colors are used only while focused, which is only possible when a fill exists.
         long titleColor = focused ? colors.focusTitleColor : colors.titleColor;
         long secondaryColor = focused ? colors.focusSecondaryColor : colors.secondaryColor;
         int shifted = $dirty >> 12;
         // Flags are repacked for LibraryThemeListTitle: title stays in slot 0, titleStyle moves
         // from slot 5 to 1 via >> 12, align from slot 2 to 3 via << 3, and icon from slot 8 to 4.
         // The color slot is left 0 (Uncertain), so the title compares it itself.
         LibraryThemeListTitle(title, titleStyle, titleColor, align, icon, composer, $dirty & 14 | shifted & 112 | $dirty << 3 & 7168 | shifted & 57344);
         // The secondary line exists only for non-null text; its own replace group key keeps the
         // two shapes of the row apart.
         if (secondary == null) {
            composer.startReplaceGroup(1806783893);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1806783894);
            // 24576 marks the literal 1 in slot 4 as Static, and the trailing 8 marks the null in
            // slot 3 as defaulted.
            JarnBasics.JarnText_W72HBGU(secondary, JarnHelpers.getType(composer, 0).subtitle, secondaryColor, null, 1, ThemeDecorStyleKt.textAlignOf(align), composer, 24576, 8);
            composer.endReplaceGroup();
         }

         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      // The restart object stored on the scope is given every argument and $changed so the row can
      // be re-run by itself.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         androidx.compose.runtime.internal.j_2 restart = new androidx.compose.runtime.internal.j_2(4);
         restart.d = title;
         restart.e = secondary;
         restart.f = align;
         restart.g = onClick;
         restart.h = modifier;
         restart.i = titleStyle;
         restart.j = borderShape;
         restart.k = colors;
         restart.l = icon;
         restart.c = $changed;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Draws a title in one color: plain text when action is null, otherwise a vertically centered
    * row with action drawn first, given the same color, followed by the text, spaced by
    * extraSmall.
    */
   public static final void LibraryThemeListTitle(String text, TextStyle style, long color, Alignment2 align, Function3 action, Composer $composer, int $changed) {
      Composer composer = $composer.startRestartGroup(-296756323);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = (composer.changed(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= composer.changed(style) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= composer.changed(color) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= composer.changed(align.ordinal()) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= composer.changedInstance(action) ? 16384 : 8192;
      }

      ScopeUpdateScope scope;
      TextStyleContent restart;
      restartScope: {
         // 9362 is the low state bit of the five argument slots; the body is skipped only when all
         // five read Same or Static and force bit 0 is clear.
         if (composer.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-296756323, $dirty, -1, "com.example.calvivio.library.LibraryThemeListTitle (LibraryThemeList.kt:186)");
            }

            // The plain-text branch ends the restart group itself and jumps to the shared field
            // assignment with a variant-0 restart object, or returns when no scope is needed.
            if (action == null) {
               composer.startReplaceGroup(-1624738594);
               JarnBasics.JarnText_W72HBGU(
                  text, style, color, null, 1, ThemeDecorStyleKt.textAlignOf(align), composer, $dirty & 14 | 24576 | $dirty & 112 | $dirty & 896, 8
               );
               composer.endReplaceGroup();
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               scope = composer.endRestartGroup();
               if (scope != null) {
                  restart = new TextStyleContent(0);
                  break restartScope;
               }

               return;
            }

            composer.startReplaceGroup(-1624639611);
            composer.endReplaceGroup();
            Arrangement.Horizontal topArrangement = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }

            // The theme's spacing is read directly from LocalDimens for the gap between icon and
            // text.
            Spacing spacing = (Spacing)composer.consume(JarnTheme.LocalDimens);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getExtraSmall_D9Ej5fM());
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierValue = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            if (composer.getApplier() == null) {
               ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            Composer updater = Updater.constructor_impl(composer);
            LayoutModifiers.setRowPolicy(node, updater, rowPolicy, updater, localMap);
            Updater.set_impl(updater, modifierValue, ComposeHelpers.setCompositeKeyHash(node, updater, hashCode, updater));
            // The color's change bits move from slot 2 to slot 0 (>> 6), and the action's from
            // slot 4 to slot 1 (>> 9).
            action.invoke(Color.box_impl(color), composer, $dirty >> 6 & 14 | $dirty >> 9 & 112);
            // Flags keep text, style and color in slots 0 to 2, mark the literal 1 in slot 4 as
            // Static (24576), and the trailing 8 marks slot 3's null as defaulted.
            JarnBasics.JarnText_W72HBGU(
               text, style, color, null, 1, ThemeDecorStyleKt.textAlignOf(align), composer, $dirty & 14 | 24576 | $dirty & 112 | $dirty & 896, 8
            );
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         // Both the icon path and the skip path end here and use a variant-1 restart object; both
         // variants get the same fields below.
         scope = composer.endRestartGroup();
         if (scope == null) {
            return;
         }

         restart = new TextStyleContent(1);
      }

      restart.text = text;
      restart.style = style;
      restart.color = color;
      restart.align = align;
      restart.action = action;
      restart.changed = $changed;
      VarHandle.storeStoreFence();
      scope.updateScope(restart);
   }
}
