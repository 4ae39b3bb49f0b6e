/*
 * Holds the placeholder patterns and reserved tokens used in launch command strings. It also turns
 * a single emulator lookup into either a chosen emulator or a recorded skip.
 */
package app.emulator;

import kotlin.NoWhenBranchMatchedException;
import app.esde.EsdeAltEmulatorSkip;
import app.esde.SkipReason;
import app.game.flow.EmulatorChoice;
import app.landatro.ScreenLambda;

import java.util.LinkedHashSet;
import java.util.Set;

import collections.ArraySets;
import text.DispatcherHolder;

public abstract class LaunchResolver {
    /**
     * As a regular expression, the group captures the text between "%EMULATOR_" and the next "%",
     * so "%EMULATOR_RETROARCH%" yields "RETROARCH".
     */
    public static final DispatcherHolder emulatorPattern = new DispatcherHolder("%EMULATOR_([^%]+)%");

    /**
     * Captures the run of non-whitespace after "%EXTRA_LIBRETRO%=".
     */
    public static final DispatcherHolder extraPattern = new DispatcherHolder("%EXTRA_LIBRETRO%=(\\S+)");

    public static final DispatcherHolder romPlaceholderPattern = new DispatcherHolder("%[A-Z_]+%");

    public static final Set reservedKeys = ArraySets.toSet(new String[]{"%ROM%", "%ROMSAF%", "%ROMPROVIDER%", "%ANDROIDPACKAGE%", "%INJECT%", "%ACTION%", "%DATA%", "%ACTIVITY_CLEAR_TASK%", "%ACTIVITY_CLEAR_TOP%"});

    /**
     * A FoundChoice returns its choice. Each of the three singleton outcomes adds a skip with its
     * reason (UnknownLabel, NotInstalled or Unsupported) to skips and returns null. Callers must
     * read null as skipped and look in skips for the reason.
     */
    public static final EmulatorChoice resolveLaunch(final ScreenLambda lookup
            , final LinkedHashSet skips, final String esdeSystem, final String label)
    {
        // A lookup result that is not a CanvasGridDefaults fails here with ClassCastException. A
        // null result fails the instanceof test and then throws NullPointerException at the first
        // equals.
        CanvasGridDefaults lookupResult = (CanvasGridDefaults)lookup
                .invoke(esdeSystem, label);

        boolean found = lookupResult instanceof FoundChoice;

        if(found) {
            FoundChoice foundChoice = (FoundChoice)lookupResult;
            EmulatorChoice choice = foundChoice.choice;
            return choice;
        }
        else if(lookupResult.equals(DecorLayerLookup.INSTANCE)) {

            EsdeAltEmulatorSkip unknownAppSkip = new EsdeAltEmulatorSkip(esdeSystem
                    , label, SkipReason.UnknownLabel);

            skips.add(unknownAppSkip);
            return null;
        }
        else if(lookupResult.equals(CompanionPayload.INSTANCE)) {
            EsdeAltEmulatorSkip notInstalledSkip = new EsdeAltEmulatorSkip(esdeSystem
                    , label, SkipReason.NotInstalled);
            skips.add(notInstalledSkip);
            return null;
        }
        else if(lookupResult.equals(DateLayerInfo.INSTANCE)) {
            EsdeAltEmulatorSkip unsupportedSkip = new EsdeAltEmulatorSkip(esdeSystem
                    , label, SkipReason.Unsupported);
            skips.add(unsupportedSkip);
            return null;
        }

        // None of the known lookup results matched
        throw new NoWhenBranchMatchedException();
    }

}
