/*
 * Renders the options dialog for one app as a Material3 AlertDialog with a 24 dp rounded shape and
 * the theme's container color. It first builds change flags from $changed and $changed1, filling
 * in omitted arguments from the $default bits, and skips the body when nothing changed. Otherwise
 * it resolves the defaults, wires a ComposeLambda7 header and an AppOptionsDialogContent body with
 * the parameters, and passes onLaunch as the dismiss request. It then registers a ComposeForwarder
 * that holds every argument, so the runtime can restart the group.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import app.feed.ThemeColors;
import app.launcher.model2.AppInfo;
import app.launcher4.DisplayTarget;
import app.ui.ComposeLambda7;
import selection.SelectionMiscLambda;
import ui.components.apps.ComposeForwarder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.AndroidAlertDialog_androidKt;

public abstract class AppOptionsDialogKt {
   public static final void showAppOptionsDialog(
      AppInfo appInfo,
      DisplayTarget target,
      Function0 onLaunch,
      Function0 onDelete,
      Function1 onIconsForItem,
      boolean showMoveOption,
      float conditions_3,
      Function1 getImageKind,
      boolean showHiddenApps,
      Function0 onHiddenApps,
      Function0 onRemoveHomeScreen,
      Function0 onEditCanvas,
      Function0 onCopyImage,
      Function0 onIconsForItem_1,
      Function0 loadAppsForRepo,
      boolean loadAppsForKind,
      Function1 loadAppsForRepo_1,
      Function0 onIconsForItem_2,
      Composer $composer,
      int $changed,
      int $changed1,
      int $default
   ) {
      Composer composer = $composer.startRestartGroup(-1960915832);

      // Change flags for the first ten parameters
      int dirty;
      // Each parameter has a 3-bit slot: the first at bits 1-3, the next at bits 4-6, and so on.
      // When the caller left a slot at 0, the composer checks the value and writes 4 for changed
      // or 2 for same, shifted into that slot. For example, target's slot (mask 0x30) gets 32 or
      // 16.
      if (($changed & 6) == 0) {
         // With bit value 8 clear, appInfo is compared through changed(), which uses equals; with
         // it set, changedInstance compares by identity.
         dirty = $changed | ((($changed & 8) == 0 ? composer.changed(appInfo) : composer.changedInstance(appInfo)) ? 4 : 2);
      } else {
         dirty = $changed;
      }

      if (($changed & 0x30) == 0) {
         // target is compared by ordinal, so only a different enum constant counts as a change.
         dirty |= composer.changed(target.ordinal()) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onLaunch) ? 256 : 128;
      }

      if (($changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onDelete) ? 2048 : 1024;
      }

      if (($changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(onIconsForItem) ? 16384 : 8192;
      }

      if (($changed & 0x30000) == 0) {
         dirty |= composer.changed(showMoveOption) ? 131072 : 65536;
      }

      boolean defaultConditions = ($default & 0x40) != 0;
      // An omitted argument gets both bits of its slot set (here 0x180000), so its value is never
      // compared.
      if (defaultConditions) {
         dirty |= 0x180000;
      } else if (($changed & 0x180000) == 0) {
         dirty |= composer.changed(conditions_3) ? 1048576 : 524288;
      }

      boolean defaultImageKind = ($default & 0x80) != 0;
      if (defaultImageKind) {
         dirty |= 0xc00000;
      } else if (($changed & 0xc00000) == 0) {
         dirty |= composer.changedInstance(getImageKind) ? 8388608 : 4194304;
      }

      boolean defaultShowHiddenApps = ($default & 0x100) != 0;
      if (defaultShowHiddenApps) {
         dirty |= 0x6000000;
      } else if (($changed & 0x6000000) == 0) {
         dirty |= composer.changed(showHiddenApps) ? 67108864 : 33554432;
      }

      if (($changed & 0x30000000) == 0) {
         dirty |= composer.changedInstance(onHiddenApps) ? 536870912 : 268435456;
      }

      // Change flags for the remaining parameters
      int dirty1;
      if (($changed1 & 6) == 0) {
         dirty1 = $changed1 | (composer.changedInstance(onRemoveHomeScreen) ? 4 : 2);
      } else {
         dirty1 = $changed1;
      }

      if (($changed1 & 0x30) == 0) {
         dirty1 |= composer.changedInstance(onEditCanvas) ? 32 : 16;
      }

      if (($default & 0x1000) != 0) {
         dirty1 |= 0x180;
      } else if (($changed1 & 0x180) == 0) {
         dirty1 |= composer.changed(false) ? 256 : 128;
      }

      if (($default & 0x2000) != 0) {
         dirty1 |= 0xc00;
      } else if (($changed1 & 0xc00) == 0) {
         dirty1 |= composer.changedInstance(onCopyImage) ? 2048 : 1024;
      }
      boolean defaultIconsForItem_1 = ($default & 0x4000) != 0;
      if (defaultIconsForItem_1) {
         dirty1 |= 0x6000;
      } else if (($changed1 & 0x6000) == 0) {
         dirty1 |= composer.changedInstance(onIconsForItem_1) ? 16384 : 8192;
      }

      boolean defaultLoadAppsForRepo = ($default & 0x8000) != 0;
      if (defaultLoadAppsForRepo) {
         dirty1 |= 0x30000;
      } else if (($changed1 & 0x30000) == 0) {
         dirty1 |= composer.changedInstance(loadAppsForRepo) ? 131072 : 65536;
      }

      if (($changed1 & 0x180000) == 0) {
         dirty1 |= composer.changed(loadAppsForKind) ? 1048576 : 524288;
      }

      if (($changed1 & 0xc00000) == 0) {
         dirty1 |= composer.changedInstance(loadAppsForRepo_1) ? 8388608 : 4194304;
      }

      boolean defaultIconsForItem_2 = ($default & 0x40000) != 0;
      if (defaultIconsForItem_2) {
         dirty1 |= 0x6000000;
      } else if (($changed1 & 0x6000000) == 0) {
         dirty1 |= composer.changedInstance(onIconsForItem_2) ? 67108864 : 33554432;
      }

      // The body is skipped only when bit 0 (forced recomposition) is clear and every slot reports
      // same. The mask 0x12492493 picks bit 0 plus the same-bit of each of dirty's ten slots, and
      // 306783378 (0x12492492) is that pattern with bit 0 clear. dirty1 is tested the same way
      // over its nine slots.
      if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x2492493 & dirty1) != 38347922, dirty & 1)) {
         // Omitted arguments are replaced before use: conditions_3 by 64.0, getImageKind by a
         // remembered SelectionMiscLambda, showHiddenApps by false, and the three optional
         // callbacks by null.
         if (defaultConditions) {
            conditions_3 = 64.0F;
         }

         if (defaultImageKind) {
            // Remembering the default keeps the same getImageKind instance across recompositions,
            // so children that compare it by instance see no change.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new SelectionMiscLambda(24);
               composer.updateRememberedValue(remembered);
            }
            getImageKind = (Function1) remembered;
         }

         if (defaultShowHiddenApps) {
            showHiddenApps = false;
         }

         // An omitted copy-image callback becomes the remembered default
         Object remembered = composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new c1.o5_2(8);
            composer.updateRememberedValue(remembered);
         }
         if (($default & 0x2000) != 0) onCopyImage = (Function0) remembered;

         loadAppsForRepo = defaultLoadAppsForRepo ? null : loadAppsForRepo;
         onIconsForItem_1 = defaultIconsForItem_1 ? null : onIconsForItem_1;
         if (defaultIconsForItem_2) {
            onIconsForItem_2 = null;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1960915832, dirty, dirty1, "com.example.home.ui.components.dialog.AppOptionsDialog (AppOptionsDialog.kt:53)");
         }

         long containerColor = ThemeColors.INSTANCE.containerColor_WaAFU9c(composer, 0);
         RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24));
         ComposableLambda confirmButton = DialogLambdas2.firstLambda;
         // The header shows appInfo, takes onLaunch as its dismiss callback and onIconsForItem_2
         // as its icon click, which is null when omitted.
         ComposeLambda7 header = new ComposeLambda7(10);
         header.appInfo = appInfo;
         header.onIconClick = onIconsForItem_2;
         header.onDismiss = onLaunch;
         VarHandle.storeStoreFence();
         // rememberComposableLambda keeps a single lambda instance across recompositions and swaps
         // in the new block each time.
         ComposableLambda headerLambda = ComposableLambdaKt.rememberComposableLambda(11082428, true, header, composer, 54);
         AppOptionsDialogContent content = new AppOptionsDialogContent();
         content.showHiddenApps = showHiddenApps;
         content.appInfo = appInfo;
         content.target = target;
         content.showMoveOption = showMoveOption;
         content.conditions_3 = conditions_3;
         // showExtra is fixed to false, matching the constant false checked in dirty1's third
         // slot.
         content.showExtra = false;
         content.onLaunch = onLaunch;
         content.onDelete = onDelete;
         content.onIconsForItem = onIconsForItem;
         content.getImageKind = getImageKind;
         content.onHiddenApps = onHiddenApps;
         content.onRemoveHomeScreen = onRemoveHomeScreen;
         content.onEditCanvas = onEditCanvas;
         content.onCopyImage = onCopyImage;
         content.onIconsForItem_1 = onIconsForItem_1;
         content.loadAppsForRepo = loadAppsForRepo;
         content.loadAppsForKind = loadAppsForKind;
         content.loadAppsForRepo_1 = loadAppsForRepo_1;
         VarHandle.storeStoreFence();
         // onLaunch becomes onDismissRequest, the header becomes the title and the content becomes
         // the text; the null and zero arguments fall back to defaults through the mask passed
         // last. The expression dirty >> 6 & 0xe moves onLaunch's slot (bits 7-9) down to slot 0,
         // so its known change state is passed on.
         AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(onLaunch, confirmButton, null, null, null, headerLambda, ComposableLambdaKt.rememberComposableLambda(1688105755, true, content, composer, 54), shape, containerColor, 0L, 0L, 0L, 0.0F, null, composer, dirty >> 6 & 0xe | 0x1b0030, 0, 15900);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The forwarder keeps the resolved arguments together with the original $changed,
         // $changed1 and $default, and the runtime uses them to recompose this group.
         ComposeForwarder restart = new ComposeForwarder(1);
         restart.appInfo = appInfo;
         restart.target = target;
         restart.onLaunch = onLaunch;
         restart.onDelete = onDelete;
         restart.onIconsForItem = onIconsForItem;
         restart.showMoveOption = showMoveOption;
         restart.conditions_3 = conditions_3;
         restart.getImageKind = getImageKind;
         restart.showHiddenApps = showHiddenApps;
         restart.onHiddenApps = onHiddenApps;
         restart.onRemoveHomeScreen = onRemoveHomeScreen;
         restart.onEditCanvas = onEditCanvas;
         restart.onCopyImage = onCopyImage;
         restart.onIconsForItem_1 = onIconsForItem_1;
         restart.loadAppsForRepo = loadAppsForRepo;
         restart.loadAppsForKind = loadAppsForKind;
         restart.loadAppsForRepo_1 = loadAppsForRepo_1;
         restart.onIconsForItem_2 = onIconsForItem_2;
         restart.changed = $changed;
         restart.changed1 = $changed1;
         restart.defaults = $default;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }
}
