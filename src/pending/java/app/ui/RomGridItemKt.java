/*
 * Composes one grid tile for a pinned ROM: a clickable column with haptic feedback holding a 48 dp
 * rounded box, a 4 dp spacer and, when the settings preference's isScrollLocked returns true, the
 * ROM name. The box shows artwork loaded with Coil when a custom or default artwork file exists,
 * and a tinted vector icon otherwise. The custom path is looked up by ROM key in a map collected
 * as state from the app-list loader. On exit a restart object is handed to the restart scope so
 * the tile can be recomposed with the same arguments.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.common.util.CommonUtils2;

import app.instance.StateCollector;

import app.launcher.Cards;
import app.launcher.HiddenAppsPrefs;
import app.launcher.ImageLoader2;

import app.locals.LocalAppList;
import app.locals.SettingsRepositoryKey;

import app.jalvotec.PinnedRomInfo;

import app.theme.ThemeColors;

import app.ui.compose2.AppIcon;
import androidx.compose.material3.TextKt;

import artwork.ArtworkPaths;

import layout.Arrangements;
import layout.BoxMeasurePolicy;
import layout.ColumnLayout;
import layout.LayoutModifiers;
import layout.SizeModifiers;

import coil.compose.SingletonAsyncImageKt;
import coil.request.ImageRequest;

import kotlin.collections.MapsKt;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.Map;

import helpers.ComposeNodeHelpers;

import kotlin.jvm.functions.Function0;

import icons.RomIcons;

public abstract class RomGridItemKt {
   public static final void RomGridItem(PinnedRomInfo rom, Function0 onClick, Function0 onLongClick, Modifier modifier, Composer composer, int changed) {
      // Dereferences both callbacks so a null one fails at once with a NullPointerException.
      onClick.getClass();
      onLongClick.getClass();
      Composer current = composer.startRestartGroup(-1208566962);
      int flags = changed;
      // Each parameter has a bit slot in changed, and a slot the caller left at 0 is filled here:
      // rom uses mask 6 (4 changed, 2 same), onClick mask 48 (32 or 16), onLongClick mask 384 (256
      // or 128).
      if ((changed & 6) == 0) {
         if (current.changed(rom)) {
            flags = 4;
         } else {
            flags = 2;
         }

         flags = flags | changed;
      }

      int withClick;
      if ((changed & 48) == 0) {
         if (current.changedInstance(onClick)) {
            withClick = 32;
         } else {
            withClick = 16;
         }

         withClick = flags | withClick;
      } else {
         withClick = flags;
      }

      flags = withClick;
      if ((changed & 384) == 0) {
         if (current.changedInstance(onLongClick)) {
            flags = 256;
         } else {
            flags = 128;
         }

         flags = withClick | flags;
      }

      // 3072 fills the modifier's slot, which includes 1024, so the skip test below always sees
      // that bit set.
      int dirty = flags | 3072;
      Modifier resultModifier;
      // Skipping is allowed only when every slot reports unchanged and bit 0 is clear; e.g. rom 2,
      // onClick 16, onLongClick 128 plus 1024 gives 1170, so the body may be skipped, while rom 4
      // gives 1168 and it runs.
      if (current.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         Modifier companion = Modifier.Companion;
         // While composing, the modifier argument is replaced by the empty Modifier companion;
         // only the skip branch keeps the caller's modifier for the restart object.
         resultModifier = companion;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1208566962, dirty, -1, "com.example.home.ui.components.appsandwidgets.RomGridItem (RomGridItem.kt:44)");
         }

         Context context = current.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         HapticFeedback feedback = current.consume(CompositionLocalsKt.getLocalHapticFeedback());
         HiddenAppsPrefs prefs = (HiddenAppsPrefs)current.consume(SettingsRepositoryKey.local);
         // The loader's state starts as an empty map, so customPath is null until that map has an
         // entry for this ROM's key.
         String customPath = (String)((Map)StateCollector.collectAsState(
               ((ImageLoader2)current.consume(LocalAppList.local)).fallbackLoader, MapsKt.emptyMap(), current
            ).getValue())
            .get(rom.getKey());
         // A custom artwork path wins; otherwise fall back to the default artwork, if that file exists.
         File artworkFile = null;
         if (customPath != null) {
            artworkFile = new File(customPath);
            // A missing custom file is treated like no custom path, so the default artwork is
            // tried next.
            if (!artworkFile.exists()) {
               artworkFile = null;
            }
         }

         if (artworkFile == null) {
            String defaultPath = ArtworkPaths.defaultPath(rom);
            if (defaultPath != null) {
               artworkFile = new File(defaultPath);
               if (!artworkFile.exists()) {
                  artworkFile = null;
               }
            }
         }

         // Click and haptic handling wrap the full-width area, and the 8 dp padding is applied
         // inside it.
         Modifier columnModifier = LayoutModifiers.padding(
            CommonUtils2.applyHapticClickable(SizeModifiers.fillMaxWidth(companion, 1.0F), feedback, onClick, null, onLongClick),
            Dp.constructor_impl(8)
         );
         Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
         MeasurePolicy columnPolicy = ColumnLayout.columnPolicy(Arrangements.top, centerHorizontally, current, 48);
         int keyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
         CompositionLocalMap localMap = current.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(current, columnModifier);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         // A composer without an applier cannot create layout nodes, so invalidApplier is called
         // before the node starts.
         if (current.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         current.startReusableNode();
         // While inserting, a new layout node is created; on later passes the existing node is
         // reused, and endNode further down closes this column.
         if (current.getInserting()) {
            current.createNode(constructor);
         } else {
            current.useNode();
         }

         Composer columnUpdater = Updater.constructor_impl(current);
         // The node receives its measure policy, composition locals, materialized modifier and
         // composite key hash; the inner box repeats these steps.
         ComposeNodeHelpers.applyColumnPolicy(ComposeUiNode.Companion, columnUpdater, columnPolicy, columnUpdater, localMap);
         Updater.set_impl(columnUpdater, materialized, ComposeNodeHelpers.keyHashSetter(ComposeUiNode.Companion, columnUpdater, keyHash, columnUpdater));
         Modifier boxModifier = Cards.clipRounded(SizeModifiers.size(companion, Dp.constructor_impl(48)), 12);
         MeasurePolicy boxPolicy = BoxMeasurePolicy.of(Alignment.Companion.getCenter(), false);
         int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(current, 0);
         CompositionLocalMap boxLocalMap = current.getCurrentCompositionLocalMap();
         Modifier boxMaterialized = ComposedModifierKt.materializeModifier(current, boxModifier);
         Function0 boxConstructor = ComposeUiNode.Companion.getConstructor();
         if (current.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         current.startReusableNode();
         if (current.getInserting()) {
            current.createNode(boxConstructor);
         } else {
            current.useNode();
         }

         Composer boxUpdater = Updater.constructor_impl(current);
         ComposeNodeHelpers.applyMeasurePolicy(ComposeUiNode.Companion, boxUpdater, boxPolicy, boxUpdater, boxLocalMap);
         Updater.set_impl(boxUpdater, boxMaterialized, ComposeNodeHelpers.keyHashSetter(ComposeUiNode.Companion, boxUpdater, boxKeyHash, boxUpdater));
         // Distinct replace-group keys for image and icon let the composer swap the box content
         // when artwork appears or disappears between recompositions.
         if (artworkFile != null) {
            current.startReplaceGroup(874200725);
            // The request loads the local artwork file with a crossfade and is built anew on every
            // composition.
            ImageRequest request = new ImageRequest.Builder(context).data(artworkFile).crossfade(true).build();
            ContentScale crop = ContentScale.Companion.getCrop();
            Modifier imageModifier = SizeModifiers.size(companion, Dp.constructor_impl(48));
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(request, null, imageModifier, null, null, null, crop, 0.0F, null, 0, false, null, current, 1573296, 0, 4024);
            current.endReplaceGroup();
         } else {
            current.startReplaceGroup(874517576);
            ImageVector icon = RomIcons.defaultIcon();
            long tint = ThemeColors.getThemePrimaryColor(current);
            // The fallback icon is drawn at 28 dp, smaller than the 48 dp box, in the theme's
            // primary color.
            AppIcon.render(icon, null, SizeModifiers.size(companion, Dp.constructor_impl(28)), tint, current, 432, 0);
            current.endReplaceGroup();
         }

         // Closing the box node here makes the spacer and name children of the column, not of the
         // box.
         current.endNode();
         LayoutModifiers.spacer(SizeModifiers.height(companion, Dp.constructor_impl(4)), current, 6);
         // The empty replace group in the other branch keeps a group at this position in both
         // cases.
         if (prefs.isScrollLocked()) {
            current.startReplaceGroup(-1222984654);
            String name = rom.getName();
            long white = Color.Companion.getWhite_0d7_KjU();
            long fontSize = TextUnitKt.getSp(10);
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // The name is white, 10 sp, centered and kept to one line with an ellipsis.
            TextKt.Text_Nvy7gAk(
               name, null, white, null, fontSize, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, ellipsis, false, 1, 0, null, null, current, 24960, 24960, 240618
            );
            current.endReplaceGroup();
         } else {
            current.startReplaceGroup(-1222736406);
            current.endReplaceGroup();
         }

         current.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         current.skipToGroupEnd();
         resultModifier = modifier;
      }

      // When endRestartGroup returns a scope, it gets an object holding rom, both callbacks,
      // resultModifier and the caller's original changed bits rather than dirty, written before
      // the fence so they are visible once stored.
      ScopeUpdateScope scope = current.endRestartGroup();
      if (scope != null) {
         androidx.compose.runtime.internal.l_2 restart = new androidx.compose.runtime.internal.l_2(3);
         restart.d = rom;
         restart.e = onClick;
         restart.f = onLongClick;
         restart.g = resultModifier;
         restart.c = changed;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }
}
