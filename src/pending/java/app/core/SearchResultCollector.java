/*
 * Reacts to game events by staging a visual effect in Compose state. Events are skipped when the
 * effect is disabled or the trigger differs. Otherwise both effect states are cleared and the
 * counter goes up. Then lookupResult gets a LetterBurstState, or selectedItem gets confetti built
 * by the ConfettiListener. Either way the effect receives the list read from resultsState. The
 * state fields and repository must be set before emit is called.
 */
package app.core;

import jr.brian.home.MainActivity;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.lang.invoke.VarHandle;
import java.util.List;

import app.setup.GameCommandEvent;
import app.launcher.ConfettiListener;
import app.glyph.GameKonfettiConfig;
import app.glyph.KonfettiPresets;
import app.glyph.KonfettiType;
import app.model.LetterBurstState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.text.StringsKt;

/** Starts a confetti or letter-burst effect for each game event that matches the configured trigger. */
public final class SearchResultCollector implements FlowCollector {
    public MutableIntState counter;
    public MutableState lookupResult;
    public MutableState selectedItem;
    public ConfettiListener repository;
    public State resultsState;
    public Context context;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        GameCommandEvent it = (GameCommandEvent) value;

            MutableIntState counterValue = counter;
            MutableState lookupResultValue = lookupResult;
            MutableState selectedItemValue = selectedItem;
            ConfettiListener self = repository;
            GameKonfettiConfig config = self.config();
            // Returning here leaves the counter and both states untouched, so a filtered event
            // shows nothing.
            if (!config.getEnabled() || it.trigger != config.getTrigger()) return Unit.INSTANCE;
            String filePath = it.path;
            State resultsStateValue = resultsState;
            MutableSharedFlow sharedFlow = MainActivity.sharedFlow;
            List result = (List) resultsStateValue.getValue();
            // Both states are nulled first, so after this event only the branch taken below leaves
            // a value set.
            selectedItemValue.setValue(null);
            lookupResultValue.setValue(null);
            // One increment per accepted event; for example, 4 becomes 5.
            counterValue.setIntValue(counterValue.getIntValue() + 1);
            if (config.isLetterBurst()) {
                // Letter burst: use the configured character, else the file name's first letter or digit
                GameKonfettiConfig currentConfig = self.config();
                char letter;
                pickLetter: {
                    // A configured character is used only if its first char, upper-cased, is a
                    // letter or digit. For example, 'x' gives 'X', while '#' falls through to the
                    // file name.
                    if (currentConfig.getLetterBurstChar().length() > 0) {
                        String burstChar = currentConfig.getLetterBurstChar();
                        if (burstChar.length() == 0) {
                            da.q_2.i("Char sequence is empty.");
                            return null;
                        }
                        letter = Character.toUpperCase(burstChar.charAt(0));
                        if (Character.isLetterOrDigit(letter))
                            break pickLetter;
                    }
                    if (filePath != null) {
                        // Takes the text after the last slash, or the whole path when there is no
                        // slash. For example, "roms/snes/mario.sfc" gives "mario.sfc" before E0 is
                        // applied.
                        String filename = b9.m_2.E0(StringsKt.substringAfterLast(filePath, "/", filePath));
                        Character firstLetterOrDigit = null;
                        int charIndex = 0;
                        // Scans for the first letter or digit, so "_1942.zip" gives '1'. A name
                        // with neither, like a null path, falls back to 'A'.
                        while (charIndex < filename.length()) {
                            char ch = filename.charAt(charIndex);
                            if (Character.isLetterOrDigit(ch)) {
                                firstLetterOrDigit = ch;
                                break;
                            }
                            charIndex++;
                        }
                        if (firstLetterOrDigit != null) {
                            letter = Character.toUpperCase(firstLetterOrDigit.charValue());
                        } else {
                            letter = 'A';
                        }
                    } else {
                        letter = 'A';
                    }
                }
                // Resolve the burst style from its configured name
                KonfettiType burstStyle = KonfettiPresets.fromName(self.config().getLetterBurstExplodePreset());
                int formationMs = config.getLetterBurstFormationMs();
                long holdMs = config.getLetterBurstHoldMs();
                int particleCount = config.getLetterBurstParticleCount();
                LetterBurstState burst = new LetterBurstState();
                burst.letter = letter;
                burst.colors = result;
                burst.burstPreset = burstStyle;
                burst.formationMs = formationMs;
                burst.holdMs = holdMs;
                burst.particleCount = particleCount;
                // The fence keeps the burst's field writes ordered before the burst is published
                // into the state.
                VarHandle.storeStoreFence();
                lookupResultValue.setValue(burst);
            } else {
                // Normal confetti, shaped like the file name's first character when enabled
                ba.e_2 charShape = null;
                if (self.config().useCharShape) {
                    String fileName = filePath != null ? b9.m_2.E0(StringsKt.substringAfterLast(filePath, "/", filePath)) : "";
                    // Unlike the letter burst, this takes the first character of any kind, so a
                    // leading '_' stays '_'. Only an empty name falls back to 'G'.
                    Character firstLetterOrDigit = StringsKt.firstOrNull(fileName);
                    char letter;
                    if (firstLetterOrDigit != null) {
                        letter = Character.toUpperCase(firstLetterOrDigit.charValue());
                    } else {
                        letter = 'G';
                    }
                    charShape = KonfettiPresets.letterShape(context, letter);
                }
                // charShape reaches buildConfetti as null when character shapes are turned off.
                selectedItemValue.setValue(self.buildConfetti(result, charShape));
            }
            return Unit.INSTANCE;
    }
}
