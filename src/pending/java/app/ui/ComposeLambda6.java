/*
 * Packs many different composable calls into one Function2 object. The final kind, fixed at
 * construction, selects a branch of invoke. The mutable fields payload, context and selectedIndex
 * carry the arguments that branch casts and forwards, and invoke receives the Composer and an int
 * flags value as its two untyped parameters. Most branches re-run a screen or widget composable,
 * passing the captured selectedIndex as its changed flags. Cases 4 to 9 hand everything, including
 * the incoming flags, to library helpers and return their result, and case 1 draws one entry's
 * title itself. The caller must fill the fields with the types its kind expects before invoking.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.coroutines.AppSearchViewModel;
import app.coroutines.WallpaperPrefsViewModel;
import app.coroutines.WidgetViewModel;
import app.accounts.AccountRepository;
import app.dialog.FontPromptKt;
import app.feed.ThemeColors;
import app.ixtelor.theme.TypeScale;
import app.landatro.LandatroScreen;
import app.library.GameRepository;
import app.library3.ArtSettingsState;
import app.library3.Running;
import app.list.ListContent;
import app.rss.RssFeed;
import calvivio.scraper.ScraperSetupHostKt;
import calvivio.scraper.ScraperStatusPageKt;
import calvivio.scraper.ScraperWizard;
import calvivio.scraper.ScraperWizardStepsKt;
import app.ui.compose2.FeedsSource;
import app.ui.compose2.Keyed;
import app.ui.compose2.ReorderableListState;
import app.ui.compose2.RssItem;
import app.ui.compose2.RssPlayerKt;
import app.ui.compose2.RssReaderComposables;
import app.ui.compose2.RssReaderState;
import app.ui.compose2.RssRouteKt;
import app.ui.compose2.RssSheetsKt;
import app.ui2.ActionRow;
import app.ui2.ActionState;
import app.ui2.CardState;
import app.ui2.ContentColorLocal;
import app.ui2.TextComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import search.SearchDeckKt;
import search.SearchStageKt;
import search.SearchStageState;
import search.SearchState;

import java.util.List;
import java.util.Map;

/**
 * One instance serves one kind. Callers construct it with that kind and then assign the three
 * public fields, since invoke reads them on every call and nothing here resets them.
 */
public final class ComposeLambda6 implements Function2 {
   /**
    * First captured argument. Its runtime type depends on kind, for example the AppSearchViewModel
    * in case 0 or the RssItem in case 19, and invoke casts it without checking.
    */
   public Object payload;
   /**
    * Second captured argument, also cast per kind. In cases 2 and 3 it is read first and passed as
    * the leading argument, ahead of payload.
    */
   public Object context;
   /**
    * In most cases this holds the changed-flags bitmask of the captured call. Only case 1 uses it
    * as the position of the entry being drawn, which is compared with the feed's selectedIndex.
    */
   public int selectedIndex;
   /**
    * Branch selector, final, so one instance always runs the same branch. Values 0 to 28 have
    * their own cases, and any other value falls to the default.
    */
   public final int kind;

   public ComposeLambda6(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      switch(this.kind) {
         case 0: {
            AppSearchViewModel viewModel = (AppSearchViewModel)this.payload;
            Function0 onBack = (Function0)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            // The low bit is ORed in before updateChangedFlags, following Compose's restart
            // pattern, which marks the call as forced so the screen recomposes instead of being
            // skipped. Every branch that forwards selectedIndex as flags repeats this step.
            AppSearchScreenKt.appSearchScreen(viewModel, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            String title = (String)this.payload;
            int index = this.selectedIndex;
            // feed supplies the currently selected position, and this branch reads it twice: once
            // for the color and once for the font weight.
            RssFeed feed = (RssFeed)this.context;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            // Lets the composer skip the body only when flags & 3 equals 2 and the low bit is
            // clear. With flags 2, 2 & 3 = 2 and 2 & 1 = 0, so skipping is allowed. With flags 3
            // or 0, the first argument is true and the text is drawn.
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               // Start and end are guarded by the same check, so a trace section is opened and
               // closed only while tracing is active.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(576892037, flags, -1,
                        "app.home.ui.screens.FeedCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:580)");
               }
               // the selected entry is drawn in the accent color, the others in white
               long textColor;
               if (index == feed.selectedIndex) {
                  // Each branch opens its own replace group with a distinct key, so the composer
                  // can tell which color path was composed last time. The accent lookup is a
                  // composable read and must sit inside that group.
                  composer.startReplaceGroup(2026714677);
                  textColor = ThemeColors.INSTANCE.accentColor_WaAFU9c(composer, 0);
                  composer.endReplaceGroup();
               } else {
                  // The white branch calls no composable, but it still opens and closes an empty
                  // group, so both branches leave the same group structure.
                  composer.startReplaceGroup(2026823642);
                  composer.endReplaceGroup();
                  textColor = Color.Companion.getWhite_0d7_KjU();
               }
               // The same equality check picks the weight. With index 2 and feed.selectedIndex 2,
               // the title is accent-colored and SemiBold; with index 0, it is white and Normal.
               TextComposables.Text(title, null, textColor, 0L,
                     index == feed.selectedIndex ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null,
                     0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262074);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            } else {
               // When skipped, nothing is drawn and the composer keeps what this group emitted
               // before.
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Function0 onBack = (Function0)this.context;
            WidgetViewModel viewModel = (WidgetViewModel)this.payload;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            SectionRenderer.render(onBack, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 3: {
            Function0 onBack = (Function0)this.context;
            WallpaperPrefsViewModel viewModel = (WallpaperPrefsViewModel)this.payload;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ThemeShareScreenKt.ThemeShareScreen(onBack, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 4:
            // Cases 4 to 9 pass payload, context, selectedIndex, the Composer and the flags
            // straight to library helpers and return whatever those return, so their result need
            // not be Unit.
            return CompositionLocalKt.a((ProvidedValue)this.payload, (Function2)this.context, this.selectedIndex, (Composer)composerArg, (Integer)flagsArg);
         case 5:
            return CompositionLocalKt.c((ProvidedValue[])this.payload, (Function2)this.context, this.selectedIndex, (Composer)composerArg,
                  (Integer)flagsArg);
         case 6:
            return CompositionLocalKt.b((CompositionLocalContext)this.payload, (Function2)this.context, this.selectedIndex, (Composer)composerArg,
                  (Integer)flagsArg);
         case 7:
            return ComposableLambdaImpl.p((ComposableLambdaImpl)this.payload, this.context, this.selectedIndex, (Composer)composerArg, (Integer)flagsArg);
         case 8:
            // Here selectedIndex goes in second, between the payload array and the context cast to
            // ComposableLambdaNImpl.
            return ComposableLambdaNImpl.b((Object[])this.payload, this.selectedIndex, (ComposableLambdaNImpl)this.context, (Composer)composerArg,
                  (Integer)flagsArg);
         case 9:
            return LocalRetainedValuesStoreKt.a((RetainedValuesStore)this.payload, (Function2)this.context, this.selectedIndex, (Composer)composerArg,
                  (Integer)flagsArg);
         case 10: {
            Function4 content = (Function4)this.payload;
            Function0 onBack = (Function0)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            LandatroScreen.show(content, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 11: {
            ActionRow actionRow = (ActionRow)this.payload;
            ActionState actionState = (ActionState)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            // The captured ActionRow is the receiver and renders with the captured ActionState.
            // Case 12 gives the ContentColorLocal the same receiver role.
            actionRow.render(actionState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 12: {
            ContentColorLocal contentColor = (ContentColorLocal)this.payload;
            CardState cardState = (CardState)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            contentColor.provide(cardState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 13: {
            TextStyle style = (TextStyle)this.payload;
            Function2 content = (Function2)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            TextComposables.StyledText(style, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 14: {
            String sample = (String)this.payload;
            TypeScale typeScale = (TypeScale)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            FontPromptKt.JarnFontSampleCard(sample, typeScale, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 15: {
            FeedsSource source = (FeedsSource)this.payload;
            Modifier modifier = (Modifier)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            RssPlayerKt.ProgressLine(source, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 16: {
            String title = (String)this.payload;
            Function2 content = (Function2)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            RssReaderComposables.RssArticleTitle(title, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 17: {
            FeedsSource source = (FeedsSource)this.payload;
            RssReaderState readerState = (RssReaderState)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            RssReaderComposables.RssReaderPanel(source, readerState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 18: {
            FeedsSource source = (FeedsSource)this.payload;
            List feeds = (List)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            RssRouteKt.RssAutoRefresh(source, feeds, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 19: {
            RssItem item = (RssItem)this.payload;
            ReorderableListState listState = (ReorderableListState)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            RssSheetsKt.itemSheet(item, listState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 20: {
            FeedsSource source = (FeedsSource)this.payload;
            Function0 onDismiss = (Function0)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            RssSheetsKt.clearPositionsDialog(source, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 21: {
            Keyed keyed = (Keyed)this.payload;
            ReorderableListState listState = (ReorderableListState)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            RssSheetsKt.sheetHost(keyed, listState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 22: {
            Map entries = (Map)this.payload;
            Function2 content = (Function2)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            // payload is a raw Map here, so the cast checks neither its key nor its value types.
            ListContent.show(entries, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 23: {
            AccountRepository accounts = (AccountRepository)this.payload;
            GameRepository games = (GameRepository)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ScraperSetupHostKt.scraperSheet(accounts, games, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 24: {
            ArtSettingsState artSettings = (ArtSettingsState)this.payload;
            Function0 onDone = (Function0)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ScraperStatusPageKt.scrapeProgress(artSettings, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 25: {
            Running running = (Running)this.payload;
            Function0 onDone = (Function0)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ScraperStatusPageKt.runningProgress(running, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 26: {
            ScraperWizard wizard = (ScraperWizard)this.payload;
            Function1 onContinue = (Function1)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            ScraperWizardStepsKt.continueButton(wizard, onContinue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 27: {
            SearchState searchState = (SearchState)this.payload;
            FocusRequester focusRequester = (FocusRequester)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            // SearchState sits in payload for this case but in context for case 28 and the
            // default, so which field a caller fills depends on the kind.
            SearchDeckKt.searchKeyboard(searchState, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 28: {
            Modifier modifier = (Modifier)this.payload;
            SearchState searchState = (SearchState)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            SearchDeckKt.searchDeck(modifier, searchState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         // Kinds 29 and above and any negative kind land here, so payload and context must then be
         // a SearchStageState and a SearchState. A non-null value of another type makes its cast
         // throw.
         default: {
            SearchStageState stageState = (SearchStageState)this.payload;
            SearchState searchState = (SearchState)this.context;
            int changed = this.selectedIndex;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).intValue();
            SearchStageKt.SearchResultsPanel(stageState, searchState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
      }
   }
}
