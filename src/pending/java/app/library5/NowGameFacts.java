/*
 * Builds and draws the facts plate on the now-playing screen. toPlateData turns raw game metadata
 * into a GameFacts by trimming text, taking a four-digit year from the release date, and dropping
 * blank strings, a player count of "0", and zero or negative numbers. NowFactsPlate then formats
 * those facts into an identity line (genre, year, players) and a stats line (playtime, last
 * played, rating) inside a themed column. nowPlaytimeText and nowDateText are composable helpers
 * for the stats line. The two regexes are shared constants for year extraction and player-count
 * detection.
 */
package app.library5;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import components.JarnText;
import app.editor.StatComponents;
import brian.home.R;
import kotlin.jvm.functions.Function0;
import app.ixtelor.theme.ColorScheme;
import palette.TextStyles;
import support.ComposeSupport;
import app.ixtelor.theme.JarnTheme;
import uisupport.UiSupport;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.BackgroundKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.MatchResult;

public abstract class NowGameFacts {
    /**
     * Matches a year from 1900 to 2099 whose first digit has no digit before it. So "1998-05-01"
     * yields 1998, while "12005" yields no match.
     */
    public static final Regex yearPattern = new Regex("(?<!\\d)(19|20)\\d{2}");
    /**
     * Player counts are digits, optionally followed by - or + and more digits, with spaces allowed
     * around the sign: "4", "1-4", "2 +". Because matches tests the whole string, "1-4 players" is
     * not a count.
     */
    public static final Regex countPattern = new Regex("\\d+(\\s*[-+]\\s*\\d*)?");

    /**
     * Draws the plate for data, or nothing when every fact is null; a null modifier becomes
     * Modifier. In every path a restart lambda is registered with data, the resolved modifier and
     * the original changed flags, so Compose can redraw the plate later.
     */
    public static final void NowFactsPlate(GameFacts data, Modifier modifier, Composer composer, int changed) {
        Composer composer1 = composer.startRestartGroup(-826408897);
        // Data and modifier each have their own changed bits. When the caller left a parameter's
        // state open, the composer is asked: 4 or 0x20 marks a change, 2 or 0x10 no change.
        int dirty = ((changed & 6) == 0 ? (composer1.changed(data) ? 4 : 2) | changed : changed);
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(modifier) ? 0x20 : 0x10;
        }
        Modifier modifier1;
        ScopeUpdateScope scope;
        ModifierComposable restarter;
        l1: {
            // 18 is the pattern where both parameters report unchanged (2 and 0x10) and the force
            // bit is clear; any other pattern runs the body.
            if (composer1.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                modifier1 = modifier != null ? modifier : Modifier.Companion;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-826408897, dirty, -1,
                            "com.example.calvivio.library.NowFactsPlate (NowGameFacts.kt:61)");
                }
                // Nothing to show when every fact is missing
                if (data.equals(new GameFacts(null, null, null, null, null, null))) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Even on this early return the restart group is closed and a restarter is
                    // registered, so a later change to data can bring the plate back.
                    scope = composer1.endRestartGroup();
                    if (scope != null) {
                        restarter = new ModifierComposable(0);
                        break l1;
                    }
                    return;
                }
                ColorScheme colors = JarnTheme.colors(composer1, 0);
                String genre = data.getGenre();
                String year = data.getYear();
                String players = data.getPlayers();
                String ratingText = null;
                // The players text is built inside its own replace group, so the group structure
                // stays aligned whether or not players is present.
                if (players == null) {
                    composer1.startReplaceGroup(-794702805);
                    composer1.endReplaceGroup();
                    players = null;
                } else {
                    composer1.startReplaceGroup(-794702804);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2020661241, 0, -1,
                                "com.example.calvivio.library.playersText (NowGameFacts.kt:87)");
                    }
                    // "1" counts as a single player, other strings that fully match countPattern
                    // are counts, and anything else, such as "Up to four", is shown as written.
                    int ordinal = (players.equals("1") ? PlayersKind.One : NowGameFacts.countPattern.matches(players) ? PlayersKind.Count : PlayersKind.Text).ordinal();
                    // Ordinal 0 uses the one-player string, 1 puts the raw value into the count
                    // string, and 2 keeps the text unchanged; any other ordinal throws.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw ComposeSupport.noWhenBranch(composer1, -530233203);
                            }
                            composer1.startReplaceGroup(-530226354);
                            composer1.endReplaceGroup();
                        } else {
                            composer1.startReplaceGroup(-530229055);
                            players = StringResources_androidKt.stringResource(R.string.calvivio_now_players_count,
                                    new Object[]{players}, composer1, 0);
                            composer1.endReplaceGroup();
                        }
                    } else {
                        players = UiSupport.groupedString(composer1, -530231498, R.string.calvivio_now_players_one, composer1, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer1.endReplaceGroup();
                }
                // Null facts are dropped, so genre "Puzzle" with year "1998" and no players gives
                // a two-element list.
                ArrayList identityParts = (ArrayList) ArraysKt.filterNotNull(new String[]{genre, year, players});
                Number playtimeMinutes = data.getPlaytimeMinutes();
                String playtimeText;
                if (playtimeMinutes == null) {
                    composer1.startReplaceGroup(-794616377);
                    composer1.endReplaceGroup();
                    playtimeText = null;
                } else {
                    composer1.startReplaceGroup(-794616376);
                    playtimeText = nowPlaytimeText(playtimeMinutes.longValue(), composer1);
                    composer1.endReplaceGroup();
                }
                Number lastPlayedAtMs = data.getLastPlayedAtMs();
                String lastPlayedText;
                if (lastPlayedAtMs == null) {
                    composer1.startReplaceGroup(-794556330);
                    composer1.endReplaceGroup();
                    lastPlayedText = null;
                } else {
                    composer1.startReplaceGroup(-794556329);
                    // The date is formatted first and then inserted into the last-played resource
                    // string.
                    lastPlayedText = StringResources_androidKt.stringResource(R.string.calvivio_library_last_played,
                            new Object[]{nowDateText(lastPlayedAtMs.longValue(), composer1)}, composer1, 0);
                    composer1.endReplaceGroup();
                }
                String rating = data.getRating();
                // Both branches open a replace group, which the single endReplaceGroup below
                // closes; ratingText stays null when rating is missing.
                if (rating == null) {
                    composer1.startReplaceGroup(-794457812);
                } else {
                    composer1.startReplaceGroup(-794457811);
                    ratingText = StringResources_androidKt.stringResource(R.string.calvivio_now_rating, new Object[]{rating},
                            composer1, 0);
                }
                composer1.endReplaceGroup();
                ArrayList statParts = (ArrayList) ArraysKt.filterNotNull(new String[]{playtimeText, lastPlayedText, ratingText});
                // The plate fills the width and draws the theme's plate colour and shape. Padding
                // is applied after the background, so the background also covers the padded area.
                Modifier plateModifier = PaddingKt.padding_VpY3zN4(BackgroundKt.background_bw27NRU(SizeKt.fillMaxWidth(modifier1, 1.0F), colors.plate, JarnTheme.shapes(composer1, 0).plate),
                        JarnTheme.spacing(composer1, 0).getHorizontal_D9Ej5fM(), JarnTheme.spacing(composer1, 0).getVertical_D9Ej5fM());
                Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                // Children stack top to bottom, start-aligned, separated by the theme's gap.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnTheme.spacing(composer1, 0).getGap_D9Ej5fM()), Alignment.Companion.getStart(), composer1,
                        0);
                int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
                CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer1, plateModifier);
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0 constructor = companion.getConstructor();
                // A layout node needs an applier; invalidApplier reports the error when there is
                // none.
                if (composer1.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer1.startReusableNode();
                // On first composition a new layout node is created; on later passes the existing
                // node is reused.
                if (composer1.getInserting()) {
                    composer1.createNode(constructor);
                } else {
                    composer1.useNode();
                }
                Composer nodeComposer = Updater.constructor_impl(composer1);
                UiSupport.setPolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, localMap);
                Updater.set_impl(nodeComposer, materialized, ComposeSupport.applyKeyHash(companion, nodeComposer, keyHash, nodeComposer));
                // Identity parts are joined with ", " and no limit, for example "Puzzle, 1998",
                // and drawn in the body style with the primary text colour.
                if (!identityParts.isEmpty()) {
                    composer1.startReplaceGroup(-1210039282);
                    JarnText.Text(CollectionsKt.joinToString(identityParts, ", ", "", "", -1, "...", null), TextStyles.DEFAULT.body, colors.getPrimaryText_0d7_KjU(), null, 1, 0, composer1,
                            24576, 40);
                    composer1.endReplaceGroup();
                } else {
                    composer1.startReplaceGroup(-1209917235);
                    composer1.endReplaceGroup();
                }
                // Each missing line still opens and closes an empty replace group, so the group
                // layout is the same whichever lines are present.
                if (!statParts.isEmpty()) {
                    composer1.startReplaceGroup(-1209881926);
                    StatComponents.StatLine(statParts, JarnTheme.typography(composer1, 0).getLabel(), colors.getSecondaryText_0d7_KjU(), null, null, null, composer1, 0, 56);
                    composer1.endReplaceGroup();
                } else {
                    composer1.startReplaceGroup(-1209802163);
                    composer1.endReplaceGroup();
                }
                composer1.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // When skipped, the existing node stays as it is, and the caller's modifier,
                // possibly null, is kept for the restarter.
                composer1.skipToGroupEnd();
                modifier1 = modifier;
            }
            scope = composer1.endRestartGroup();
            if (scope == null) {
                return;
            }
            restarter = new ModifierComposable(1);
        }
        // Both restarter variants receive the same data, modifier and original changed flags.
        restarter.state = data;
        restarter.modifier = modifier1;
        restarter.changed = changed;
        // The fence publishes these field writes before the restarter is handed to the scope.
        VarHandle.storeStoreFence();
        scope.updateScope(restarter);
    }

    /**
     * Trims surrounding whitespace and returns null for null or blank input: "  RPG " gives "RPG"
     * and "   " gives null.
     */
    public static final String trimToNull(String s) {
        if (s != null) {
            String trimmed = StringsKt.trim(s).toString();
            if (trimmed != null && trimmed.length() > 0) {
                return trimmed;
            }
        }
        return null;
    }

    /**
     * Formats an epoch-millisecond time as a medium-style date in the default locale. The text is
     * remembered until timeMs changes, so recompositions do not reformat it.
     */
    public static final String nowDateText(long timeMs, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1523916672, 0, -1, "com.example.calvivio.library.nowDateText (NowGameFacts.kt:102)");
        }
        boolean changed = composer.changed(timeMs);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = DateFormat.getDateInstance(2).format(new Date(timeMs));
            composer.updateRememberedValue(remembered);
        }
        String text = (String) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return text;
    }

    /**
     * Keeps only usable facts: blank text becomes null, a trimmed player count of "0" becomes
     * null, playtime and last-played times of zero or less become null, and the year is the first
     * yearPattern match in the release date. Metadata with only a "0" player count and zero
     * playtime, and no other data, therefore yields an all-null GameFacts, which NowFactsPlate
     * draws as nothing.
     */
    public static final GameFacts toPlateData(GameMetadata metadata) {
        String genre = trimToNull(metadata.getGenre());
        String year = extractYear(metadata.getReleaseDate());
        String players = trimToNull(metadata.getPlayers());
        String validPlayers = players != null && !players.equals("0") ? players : null;
        Long playtime = metadata.getPlaytimeMinutes();
        Long validPlaytime = playtime == null || playtime.longValue() <= 0L ? null : playtime;
        Long lastPlayed = metadata.getLastPlayedAtMs();
        Long validLastPlayed = lastPlayed != null && lastPlayed.longValue() > 0L ? lastPlayed : null;
        String rating = trimToNull(metadata.getRating());
        return new GameFacts(genre, year, validPlayers, validPlaytime, validLastPlayed, rating);
    }

    /**
     * From 60 minutes up, whole hours are shown, rounded down: 150 gives 2 in the hours string,
     * while 59 gives 59 in the minutes string. The two branches use separate replace groups.
     */
    public static final String nowPlaytimeText(long minutes, Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(315761037, 0, -1, "com.example.calvivio.library.nowPlaytimeText (NowGameFacts.kt:94)");
        }
        String text;
        if (minutes >= 60L) {
            composer.startReplaceGroup(858755195);
            text = StringResources_androidKt.stringResource(R.string.calvivio_library_playtime_hours,
                    new Object[]{Long.valueOf(minutes / 60L)}, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(858849900);
            text = StringResources_androidKt.stringResource(R.string.calvivio_library_playtime_minutes,
                    new Object[]{Long.valueOf(minutes)}, composer, 0);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return text;
    }

    /**
     * Returns the first yearPattern match in s, searching from index 0, or null when s is null or
     * contains no match.
     */
    public static final String extractYear(String s) {
        if (s != null) {
            MatchResult match = Regex.find$default(yearPattern, s, 0, 2, null);
            if (match != null) {
                String found = match.getValue();
                return found;
            }
        }
        return null;
    }
}
