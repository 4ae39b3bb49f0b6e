package focus;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * The hint bar's label transform, for its caller ({@code JarnInputComposeKt}
 * .JarnScreenHintBar, kind 4), which writes each word of a hint label through it: the word with
 * its first letter in upper case. No file creates another kind.
 */
public final class FocusRegistrationHelper implements Function1<String, CharSequence> {

    public final int kind;

    public FocusRegistrationHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(String word) {
        if (word.isEmpty()) {
            return word;
        }
        return word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1);
    }
}
