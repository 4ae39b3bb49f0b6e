/*
 * Draws a game's box color setting in two places. GameBoxColorRow is a focusable settings row that
 * names the current choice, and GameBoxColorPage is the editor with a heading, the game title and
 * StacksBoxColorRows. Both read the current colors from AppUtils.rememberJarnBoxColors. The page
 * also needs the ColorPreferenceStore from AppUtils.getBoxColors, whose remembered handler writes
 * the changes. Each follows the Compose restart-group protocol: it skips when its arguments are
 * unchanged, and on each exit, early or normal, it registers a restart lambda holding its original
 * arguments.
 */
package app.game.flow;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;

import canvas.ui.SwitchingLambda;

import app.colors.ColorConfig;
import app.colors.ColorPreferenceStore;
import app.colors.JarnBoxColors;

import app.editor.JarnBasics;
import app.editor.JarnRowsKt;

import app.launcher.JarnHelpers;

import app.library5.BoxPreset;
import app.library5.BoxPresets;
import app.library5.JarnLibraryGame;
import app.library5.StacksBoxColorRowsKt;

import app.storage.AppUtils;

import app.theme5.SyncStatus;

import app.ui2.FocusRequesterFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Composables for a game's box color setting.
public abstract class LaunchScreens {

  /**
   * Editor page for one game. The caller's FocusRequester is attached to the color rows through
   * their modifier.
   */
  public static final void GameBoxColorPage(JarnLibraryGame game, FocusRequester requester, Composer composer,
                               int flags) {
    // Opens a restart group so Compose can rerun just this function; every path below closes it
    // with endRestartGroup before returning.
    Composer r = composer.startRestartGroup(1219651425);
    int changed = flags;
    // Bits 1–3 of flags describe game. When they are 0, its change state is unknown and is checked
    // here: 4 means changed and 2 means the same. Bits 4–6 do the same for requester, using 32 and
    // 16.
    if ((flags & 6) == 0) {
      changed |= r.changed(game) ? 4 : 2;
    }
    if ((changed & 48) == 0) {
      changed |= r.changed(requester) ? 32 : 16;
    }
    // The body is skipped only when the force bit is clear and both parameters read as the same,
    // which makes changed & 19 equal 18 (2 + 16). For example, flags 18 skips, while 20 (game
    // changed) runs.
    if (!r.shouldExecute((changed & 19) != 18, changed & 1)) {
      r.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1219651425, changed, -1,
            "jr.brian.calvivio.launch.GameBoxColorPage (GameBoxColorPage.kt:40)");
      }
      // The store is remembered against the context: getBoxColors runs again only when
      // LocalContext changes or on the first composition.
      Context context = (Context) r.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      boolean contextChanged = r.changed(context);
      Object rememberedBoxColors = r.rememberedValue();
      if (contextChanged || rememberedBoxColors == Composer.Companion.getEmpty()) {
        rememberedBoxColors = AppUtils.getBoxColors(context);
        r.updateRememberedValue(rememberedBoxColors);
      }
      ColorPreferenceStore boxColors = (ColorPreferenceStore) rememberedBoxColors;
      // With no store nothing is drawn. The group is closed early, and restart kind 0 is still
      // registered so the scope can rerun.
      if (boxColors == null) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = r.endRestartGroup();
        if (scope != null) {
          GameBoxColorPageLambda restart = new GameBoxColorPageLambda(0);
          restart.game = game;
          restart.requester = requester;
          restart.changed = flags;
          VarHandle.storeStoreFence();
          scope.updateScope(restart);
        }
        return;
      }
      // A null box color state also ends the page early, this time with restart kind 1.
      State stacks = AppUtils.rememberJarnBoxColors(r);
      if (stacks == null) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = r.endRestartGroup();
        if (scope != null) {
          GameBoxColorPageLambda restart = new GameBoxColorPageLambda(1);
          restart.game = game;
          restart.requester = requester;
          restart.changed = flags;
          VarHandle.storeStoreFence();
          scope.updateScope(restart);
        }
        return;
      }
      // Heading first, then the game's title in a smaller type and secondary text color.
      JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_stacks_box_color, r, 0), JarnHelpers.getType(r, 0).title, JarnHelpers.getColors(r, 0).textPrimary, null, 1,
          0, r, 24576, 40);
      JarnBasics.JarnText_W72HBGU(game.getTitle(), JarnHelpers.getType(r, 0).subtitle, JarnHelpers.getColors(r, 0).textSecondary, null, 2, 0, r,
          24576, 40);
      // The game's own color, and the color it falls back to by system.
      ColorConfig own = (ColorConfig) ((JarnBoxColors) stacks.getValue()).getGames().get(game.getId());
      // own is null when the games map has no entry for this game id. StacksBoxColorRows then
      // receives null together with the system color.
      ColorConfig effective = ((JarnBoxColors) stacks.getValue()).getColor(game.getSystemId());
      // changed & 14 equals 4 only when game is known to have changed. That, or a new store
      // instance, rebuilds the handler so it never writes with a stale game or store. The
      // non-short-circuit | makes changedInstance run every time, which keeps the composer's slot
      // reads in the same order.
      boolean changedStore = (changed & 14) == 4 | r.changedInstance(boxColors);
      Object nextValue = r.rememberedValue();
      if (changedStore || nextValue == Composer.Companion.getEmpty()) {
        // Builds the SwitchingLambda kind 18 handler, which captures the store and the game. The
        // fence makes both writes visible before the handler is remembered.
        SwitchingLambda onChange = new SwitchingLambda(18);
        nextValue = onChange;
        onChange.captured = boxColors;
        onChange.extra = game;
        VarHandle.storeStoreFence();
        r.updateRememberedValue(nextValue);
      }
      Function1 onChange = (Function1) nextValue;
      Modifier modifier = FocusRequesterModifierKt.focusRequester(Modifier.Companion, requester);
      ColorConfig defaultColor = ColorConfig.DEFAULT;
      // Passing 0, 0 as the masks marks every argument as unknown, so StacksBoxColorRows checks
      // each one itself.
      StacksBoxColorRowsKt.StacksBoxColorRows(own, effective, R.string.calvivio_stacks_box_color_default_game_hint, onChange, modifier,
          r, 0, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    // Normal exit registers restart kind 2 with the original flags.
    ScopeUpdateScope scope2 = r.endRestartGroup();
    if (scope2 != null) {
      GameBoxColorPageLambda restart = new GameBoxColorPageLambda(2);
      restart.game = game;
      restart.requester = requester;
      restart.changed = flags;
      VarHandle.storeStoreFence();
      scope2.updateScope(restart);
    }
  }

  /**
   * Settings row entry. onClick is compared by instance, not by equals, when deciding whether to
   * skip.
   */
  public static final void GameBoxColorRow(JarnLibraryGame game, Function0 onClick, Composer composer,
                              int flags) {
    Composer r = composer.startRestartGroup(-457546856);
    int changed = flags;
    if ((flags & 6) == 0) {
      changed |= r.changed(game) ? 4 : 2;
    }
    if ((changed & 48) == 0) {
      changed |= r.changedInstance(onClick) ? 32 : 16;
    }
    // Skips under the same rule as the page: the force bit is clear, game reads as the same (2)
    // and onClick reads as the same (16).
    if (!r.shouldExecute((changed & 19) != 18, changed & 1)) {
      r.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-457546856, changed, -1,
            "jr.brian.calvivio.launch.GameBoxColorRow (GameBoxColorPage.kt:23)");
      }
      // The row is left out unless rememberStacksShowing returns true for the Games status.
      // Restart kind 0 keeps the scope registered, so the row can appear on a later run.
      if (!AppUtils.rememberStacksShowing(new SyncStatus[]{SyncStatus.Games}, r)) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = r.endRestartGroup();
        if (scope != null) {
          GameBoxColorRowLambda restart = new GameBoxColorRowLambda(0);
          restart.game = game;
          restart.onClick = onClick;
          restart.changed = flags;
          VarHandle.storeStoreFence();
          scope.updateScope(restart);
        }
        return;
      }
      // A missing box color state ends the row early, with restart kind 1.
      State stacks = AppUtils.rememberJarnBoxColors(r);
      if (stacks == null) {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = r.endRestartGroup();
        if (scope != null) {
          GameBoxColorRowLambda restart = new GameBoxColorRowLambda(1);
          restart.game = game;
          restart.onClick = onClick;
          restart.changed = flags;
          VarHandle.storeStoreFence();
          scope.updateScope(restart);
        }
        return;
      }
      // On the first composition a FocusRequester is made by FocusRequesterFactory.create. It goes
      // to ReturnFocusEffect under the BoxColor key and is attached to the row.
      Object rememberedRequester = r.rememberedValue();
      if (rememberedRequester == Composer.Companion.getEmpty()) {
        rememberedRequester = FocusRequesterFactory.create(r);
      }
      FocusRequester requester = (FocusRequester) rememberedRequester;
      GameCollectionsPageKt.ReturnFocusEffect(GameSettingsRow.BoxColor, requester, r, 54);
      ColorConfig own = (ColorConfig) ((JarnBoxColors) stacks.getValue()).getGames().get(game.getId());
      String label = StringResources_androidKt.stringResource(R.string.calvivio_stacks_box_color, r, 0);
      // Picks the label string. No own color gives the default label. The LED flag is checked
      // before the preset lookup, so an LED color always shows the LED preset label rather than a
      // preset name.
      int value;
      if (own == null) {
        value = R.string.calvivio_stacks_box_color_default;
      } else if (own.led) {
        value = R.string.calvivio_stacks_box_preset_led;
      } else {
        // A color that matches a preset shows the preset's name.
        BoxPreset preset = BoxPresets.find(own);
        value = preset != null ? preset.labelRes : R.string.calvivio_stacks_box_color_custom;
      }
      String value2 = StringResources_androidKt.stringResource(value, r, 0);
      String hint = StringResources_androidKt.stringResource(R.string.calvivio_stacks_box_color_hint, r, 0);
      // changed << 3 & 896 moves onClick's change bits (16 and 32) into the third-parameter slot
      // (128 and 256) that valueRow reads, because onClick is its third argument. For example, 32
      // becomes 256, and game's bits shift out of the mask.
      JarnRowsKt.valueRow(label,
          value2,
          onClick,
          FocusRequesterModifierKt.focusRequester(Modifier.Companion, requester), hint, false,
          false, null, r, changed << 3 & 896, 480);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    // Normal exit registers restart kind 2 with the original flags.
    ScopeUpdateScope scope2 = r.endRestartGroup();
    if (scope2 != null) {
      GameBoxColorRowLambda restart = new GameBoxColorRowLambda(2);
      restart.game = game;
      restart.onClick = onClick;
      restart.changed = flags;
      VarHandle.storeStoreFence();
      scope2.updateScope(restart);
    }
  }

}
