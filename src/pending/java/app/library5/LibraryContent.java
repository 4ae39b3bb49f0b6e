/*
 * Builds the body of a games browse screen. Each kind remembers a game lookup action keyed on the
 * view model, feed and game id. It then wraps four content lambdas as composable lambdas and hands
 * them, with the games theme, ScreenView.Games and the item size, to libraryThemedBrowse. Both
 * kinds share the skip, remember and tracing steps; they differ in which lambda classes they build
 * and in the type held by extra.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.bridge.AppHelpers;
import app.ui.ContentLambda3;

/**
 * Compose content lambda of {@code LibraryCollectionItems} ([kind] 0) and {@code LibraryGames} ([kind] 1).
 */
public final class LibraryContent implements Function2 {
  /**
   * Passed unchanged as the size argument of libraryThemedBrowse.
   */
  public float itemSize;
  public LibraryViewModel viewModel;
  public LibraryFeed feed;
  public String gameId;
  public Function1 onClick;
  public boolean enabled;
  /**
   * Forwarded only to the last content lambda of each kind.
   */
  public State state;
  // A Function1 for kind 0, a LibraryJump otherwise.
  public Object extra;
  public final int kind;

  @SuppressWarnings("NullAway.Init")
  public LibraryContent(final int $kind) { this.kind = $kind; }

  @Override
  @SuppressWarnings("CastToIncompatibleInterface")
  public final Object invoke(Object $composer, Object $changed) {
    switch (this.kind) {
      case 0 -> {
        final var unitMarker = Unit.INSTANCE;
        final var size = this.itemSize;
        final var viewModel = this.viewModel;
        final var feed = this.feed;
        final var gameId = this.gameId;
        final var handler = this.onClick;
        final var showHeader = this.enabled;

        final var dummy = NameSortKeyFunction.INSTANCE;

        // A cast failure here surfaces as ClassCastException during composition.
        final var extraFn = (Function1) this.extra;
        final var state = this.state;

        final var composer = ((Composer) $composer);
        final var changed = ((Integer) $changed).intValue();

        // With changed 2, the first argument is false and the force bit is 0, so the composer may
        // skip the body and fall through to skipToGroupEnd. With changed 3, the first argument is
        // true and the body runs.
        if (composer.shouldExecute(((3 & changed) != 2), (changed & 1))) {
          // Trace start and end are paired and run only while a trace is in progress, so nothing
          // is recorded otherwise.
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1617477460, changed, -1, "com.example.calvivio.library.LibraryCollectionItems.<anonymous> (LibraryCollectionItems.kt:192)");
          }

          final var activeTheme = AppHelpers.rememberActiveTheme(composer);
          final var theme = activeTheme.games;
          final var screen = ScreenView.Games;
          // The non-short-circuit | makes every changed call run. Each call records its argument
          // in the composer's slots, and skipping one would shift the slots read on the next pass.
          final var invalid = composer.changedInstance(viewModel);
          final var invalid0 = composer.changed(feed);
          final var invalid1 = invalid | invalid0;
          final var invalid2 = composer.changed(gameId);
          final var invalid3 = invalid1 | invalid2;
          // The lookup is rebuilt when viewModel (compared by instance), feed or gameId changed,
          // or when nothing has been stored yet.
          var cache = composer.rememberedValue();

          if (invalid3 || (cache == Composer.Companion.getEmpty())) {
            cache = new GameLookupAction(0);
            final var nonNullLambda = (GameLookupAction) cache;
            nonNullLambda.source = viewModel;
            nonNullLambda.items = feed;
            nonNullLambda.gameId = gameId;
            // The fence keeps the field stores ahead of the store that hands the object to the
            // composer.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(cache);
          }
          final var gameLookup = (Function0) cache;

          // The three LibraryListLambda kinds take the same values in different roles: kind 0 gets
          // handler as itemContent and extraFn as footer, and kinds 1 and 2 get them the other way
          // round.
          final var first = new LibraryListLambda(0);
          first.contentHolder = feed;
          first.title = gameId;
          first.itemContent = handler;
          first.listState = viewModel;
          first.enabled = showHeader;
          first.footer = extraFn;
          VarHandle.storeStoreFence();
          // rememberComposableLambda keeps one lambda per key and swaps in the new block on each
          // pass, so each key must stay unique and unchanged.
          final var rememberResult = ComposableLambdaKt.rememberComposableLambda(623114910, true, first, composer, 54);

          final var second = new LibraryListLambda(1);
          second.contentHolder = feed;
          second.itemContent = extraFn;
          second.title = gameId;
          second.footer = handler;
          second.listState = viewModel;
          second.enabled = showHeader;
          VarHandle.storeStoreFence();
          final var rememberResult0 = ComposableLambdaKt.rememberComposableLambda(824594875, true, second, composer, 54);

          final var third = new LibraryListLambda(2);
          third.contentHolder = feed;
          third.listState = viewModel;
          third.itemContent = extraFn;
          third.title = gameId;
          third.footer = handler;
          third.enabled = showHeader;
          VarHandle.storeStoreFence();
          final var rememberResult1 = ComposableLambdaKt.rememberComposableLambda(-292982712, true, third, composer, 54);

          // ContentLambda3 is the only one of the four that also receives state.
          final var last = new ContentLambda3(1);
          last.primary = feed;
          last.secondary = extraFn;
          last.label = gameId;
          last.extra = handler;
          last.owner = viewModel;
          last.enabled = showHeader;
          last.state = state;
          VarHandle.storeStoreFence();
          final var rememberResult2 = ComposableLambdaKt.rememberComposableLambda(1688903234, true, last, composer, 54);

          // The two nulls leave those content slots empty; the final two integers are the change
          // and default flags for this call.
          LibraryBrowseKt.libraryThemedBrowse(theme, screen, size, gameLookup, rememberResult, rememberResult0, rememberResult1, null, rememberResult2, null, composer, 102457392, 640);

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // Reached when inputs are unchanged and skipping is allowed; the composer then reuses
          // what this group emitted last time.
          composer.skipToGroupEnd();
        }

        return unitMarker;
      }
      // Mirrors kind 0 except for the lambda classes it builds and extra holding a LibraryJump.
      default -> {
        final var unitMarker = Unit.INSTANCE;
        final var size = this.itemSize;
        final var viewModel = this.viewModel;
        final var feed = this.feed;
        final var gameId = this.gameId;
        final var handler = this.onClick;
        // Throws ClassCastException when extra is not a LibraryJump.
        final var jump = (LibraryJump) this.extra;
        final var showHeader = this.enabled;

        final var dummy = NameSortKeyFunction.INSTANCE;

        final var state = this.state;

        final var composer = ((Composer) $composer);
        final var changed = ((Integer) $changed).intValue();

        if (composer.shouldExecute(((3 & changed) != 2), (changed & 1))) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2049552415, changed, -1, "com.example.calvivio.library.LibraryGames.<anonymous> (LibraryStage.kt:400)");
          }

          final var activeTheme = AppHelpers.rememberActiveTheme(composer);
          final var theme = activeTheme.games;
          final var screen = ScreenView.Games;
          final var invalid = composer.changedInstance(viewModel);
          final var invalid0 = composer.changed(feed);
          final var invalid1 = invalid | invalid0;
          final var invalid2 = composer.changed(gameId);
          final var invalid3 = invalid1 | invalid2;
          var cache = composer.rememberedValue();

          // Same invalidation rule as kind 0, but the lookup is built with kind 1.
          if (invalid3 || (cache == Composer.Companion.getEmpty())) {
            cache = new GameLookupAction(1);
            final var nonNullLambda = (GameLookupAction) cache;
            nonNullLambda.source = viewModel;
            nonNullLambda.items = feed;
            nonNullLambda.gameId = gameId;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(cache);
          }
          final var gameLookup = (Function0) cache;

          // All three LibraryGamesLambda instances take the same values in the same roles; only
          // their kind differs.
          final var first = new LibraryGamesLambda(0);
          first.library = feed;
          first.key = gameId;
          first.onClick = handler;
          first.viewModel = viewModel;
          first.theme = jump;
          first.showHeader = showHeader;
          VarHandle.storeStoreFence();
          final var rememberResult = ComposableLambdaKt.rememberComposableLambda(-450927983, true, first, composer, 54);

          final var second = new LibraryGamesLambda(1);
          second.library = feed;
          second.viewModel = viewModel;
          second.key = gameId;
          second.onClick = handler;
          second.theme = jump;
          second.showHeader = showHeader;
          VarHandle.storeStoreFence();
          final var rememberResult0 = ComposableLambdaKt.rememberComposableLambda(159987438, true, second, composer, 54);

          final var third = new LibraryGamesLambda(2);
          third.library = feed;
          third.viewModel = viewModel;
          third.key = gameId;
          third.onClick = handler;
          third.theme = jump;
          third.showHeader = showHeader;
          VarHandle.storeStoreFence();
          final var rememberResult1 = ComposableLambdaKt.rememberComposableLambda(-195834181, true, third, composer, 54);

          // Unlike kind 0, ContentLambda3 here takes viewModel as secondary and the jump as owner.
          final var last = new ContentLambda3(2);
          last.primary = feed;
          last.secondary = viewModel;
          last.label = gameId;
          last.extra = handler;
          last.owner = jump;
          last.enabled = showHeader;
          last.state = state;
          VarHandle.storeStoreFence();
          final var rememberResult2 = ComposableLambdaKt.rememberComposableLambda(1849190197, true, last, composer, 54);

          LibraryBrowseKt.libraryThemedBrowse(theme, screen, size, gameLookup, rememberResult, rememberResult0, rememberResult1, null, rememberResult2, null, composer, 102457392, 640);

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composer.skipToGroupEnd();
        }

        return unitMarker;
      }
    }
  }
}
