/*
 * Groups many small one-argument lambdas in one class and chooses between them by kind. Most kinds
 * return a copy of a SettingsState with exactly one field replaced by flag, or by its negation.
 * Kind 23 builds a Compose content transition, and the rest flip the sign of an Integer depending
 * on flag. The caller fixes kind at construction and sets the mutable flag before the lambda runs.
 * invoke reads flag afresh on each call, so a later change takes effect on the next call. Each
 * branch casts target directly, so the argument type must match the kind.
 */
package app.settings2;

import app.settings3.SettingsState;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

/**
 * Implementing Function1 lets an instance be passed wherever a one-argument lambda is expected,
 * and the result type depends on kind.
 */
public final class ConfigCopier implements Function1 {
    /**
     * This is the value written into the selected field, or the switch that decides sign and
     * animation. The constructor does not set it, so it starts false.
     */
    public boolean flag;
    /**
     * Chooses the branch in invoke and never changes for the life of the instance.
     */
    public final int kind;

    public ConfigCopier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target) {
        // Any kind without its own case, 15 included, goes to default and is handled as an
        // Integer.
        switch (this.kind) {
            case 0: {
                SettingsState state = (SettingsState) target;
                // copy$default follows the Kotlin default-argument convention: a set bit in the
                // masks keeps the value from state, and a clear bit takes the passed argument. -33
                // clears only bit 5 of the first mask, and 255 keeps every field covered by the
                // second mask. So only argument 5, flag, is applied, and all the zero, false and
                // null fillers are ignored.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, this.flag, false, null, null, null, null, false, false,
                        false, false, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -33, 255, null);
                return updated;
            }
            case 1: {
                SettingsState state = (SettingsState) target;
                // Here the first mask -1 keeps everything, and 127 clears bit 7 of the second
                // mask. That bit covers argument 32 + 7 = 39, the last field, so flag lands there.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, false, false, null,
                        false, null, null, null, false, null, null, null, null, false, null, false, false, false, this.flag,
                        -1, 127, null);
                return updated;
            }
            case 2: {
                SettingsState state = (SettingsState) target;
                // -5 clears bit 2, so flag replaces argument 2, the first boolean after the two
                // floats.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, this.flag, false, null, false, false, null, null, null, null, false, false,
                        false, false, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -5, 255, null);
                return updated;
            }
            case 3: {
                SettingsState state = (SettingsState) target;
                // -262145 clears bit 18 (2^18 = 262144), which matches flag's position at argument
                // 18.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, this.flag, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -262145, 255, null);
                return updated;
            }
            case 4: {
                SettingsState state = (SettingsState) target;
                // -131073 clears bit 17, matching flag at argument 17.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, this.flag, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -131073, 255, null);
                return updated;
            }
            case 5: {
                SettingsState state = (SettingsState) target;
                // -65537 clears bit 16, so argument 16 takes flag.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, this.flag, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -65537, 255, null);
                return updated;
            }
            case 6: {
                SettingsState state = (SettingsState) target;
                // -16385 clears bit 14, matching flag at argument 14.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, this.flag, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -16385, 255, null);
                return updated;
            }
            case 7: {
                SettingsState state = (SettingsState) target;
                // -9 clears bit 3, which pairs with flag in slot 3.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, this.flag, null, false, false, null, null, null, null, false, false,
                        false, false, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -9, 255, null);
                return updated;
            }
            case 8: {
                SettingsState state = (SettingsState) target;
                // -32769 clears bit 15, matching flag at argument 15.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, this.flag, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -32769, 255, null);
                return updated;
            }
            case 9: {
                SettingsState state = (SettingsState) target;
                // -8193 clears bit 13, so argument 13 takes flag.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, this.flag, false, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -8193, 255, null);
                return updated;
            }
            case 10: {
                SettingsState state = (SettingsState) target;
                // -4097 clears bit 12, matching flag as the last value on the first line, argument
                // 12.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false, this.flag,
                        false, false, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -4097, 255, null);
                return updated;
            }
            case 11: {
                SettingsState state = (SettingsState) target;
                // -65 clears bit 6, so flag replaces argument 6.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, this.flag, null, null, null, null, false, false,
                        false, false, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -65, 255, null);
                return updated;
            }
            case 12: {
                SettingsState state = (SettingsState) target;
                // 223 clears bit 5 of the second mask, which selects argument 37.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, false, false, null,
                        false, null, null, null, false, null, null, null, null, false, null, false, this.flag, false, false,
                        -1, 223, null);
                return updated;
            }
            case 13: {
                SettingsState state = (SettingsState) target;
                // -2049 clears bit 11, matching flag at argument 11.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, this.flag, false,
                        false, false, false, false, false, false, false, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -2049, 255, null);
                return updated;
            }
            case 14: {
                SettingsState state = (SettingsState) target;
                // 191 clears bit 6 of the second mask, which selects argument 38.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, false, false, null,
                        false, null, null, null, false, null, null, null, null, false, null, false, false, this.flag, false,
                        -1, 191, null);
                return updated;
            }
            case 16: {
                SettingsState state = (SettingsState) target;
                // -33554433 clears bit 25 (2^25), which selects flag at argument 25, just after
                // the null in slot 24.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, false, false, null, this.flag,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -33554433, 255, null);
                return updated;
            }
            case 17: {
                SettingsState state = (SettingsState) target;
                // -2097153 clears bit 21, matching flag at argument 21.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, this.flag, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -2097153, 255, null);
                return updated;
            }
            case 18: {
                SettingsState state = (SettingsState) target;
                // -524289 clears bit 19, matching flag at argument 19.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, this.flag, null, false, false, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -524289, 255, null);
                return updated;
            }
            case 19: {
                SettingsState state = (SettingsState) target;
                // 251 clears bit 2 of the second mask, so argument 34 takes flag.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, false, false, null,
                        false, null, null, null, false, null, null, null, null, this.flag, null, false, false, false, false,
                        -1, 251, null);
                return updated;
            }
            case 20: {
                SettingsState state = (SettingsState) target;
                // Writes !flag into argument 36, the same field that kind 24 sets to flag. For a
                // given flag, kinds 20 and 24 therefore store opposite values.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, false, false, null,
                        false, null, null, null, false, null, null, null, null, false, null, !this.flag, false, false,
                        false, -1, 239, null);
                return updated;
            }
            case 21: {
                SettingsState state = (SettingsState) target;
                // -4194305 clears bit 22, matching flag at argument 22.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, this.flag, false, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -4194305, 255, null);
                return updated;
            }
            case 22: {
                SettingsState state = (SettingsState) target;
                // -8388609 clears bit 23, matching flag at argument 23.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, false, this.flag, null, false,
                        null, null, null, false, null, null, null, null, false, null, false, false, false, false,
                        -8388609, 255, null);
                return updated;
            }
            // Ignores target and returns a content transform. With flag set, new content scales in
            // from 0.6 on a spring with damping ratio 0.5 and stiffness 200, while fading in over
            // 200 ms. Old content fades out over 150 ms, all with fast-out-slow-in easing. The
            // $default calls leave transform origin and initial alpha at their defaults.
            case 23: {
                // Animated content transition when the flag is set, zero-duration transition otherwise.
                return this.flag ? AnimatedContentKt.togetherWith(EnterExitTransitionKt.scaleIn_L8ZKh_E$default(AnimationSpecKt.spring(0.5f, 200.0f, null), 0.6f, 0L, 4, null)
                        .plus(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null)), EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null))
                        : AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween(0, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null), EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween(0, 0, EasingKt.getFastOutSlowInEasing()), 0.0f, 2, null));
            }
            case 24: {
                SettingsState state = (SettingsState) target;
                // 239 clears bit 4 of the second mask, which is argument 36, the field kind 20
                // writes inverted.
                SettingsState updated = SettingsState.copy$default(state, 0.0f, 0.0f, false, false, null, false, false, null, null, null, null, false,
                        false, false, false, false, false, false, false, false, null, false, false, false, null,
                        false, null, null, null, false, null, null, null, null, false, null, this.flag, false, false, false,
                        -1, 239, null);
                return updated;
            }
            case 25: {
                // Kinds 25 and 27 negate when flag is false: 40 gives -40 with flag false and 40
                // with flag true.
                int px = ((Integer) target).intValue();
                return Integer.valueOf(!this.flag ? -px : px);
            }
            case 26: {
                // Kinds 26 and 28 mirror 25 and 27 and negate when flag is true: 40 gives -40 with
                // flag true.
                int px = ((Integer) target).intValue();
                return Integer.valueOf(this.flag ? -px : px);
            }
            case 27: {
                int px = ((Integer) target).intValue();
                return Integer.valueOf(!this.flag ? -px : px);
            }
            case 28: {
                int px = ((Integer) target).intValue();
                return Integer.valueOf(this.flag ? -px : px);
            }
            default: {
                // Every kind without its own case lands here. Like kind 26, it flips the Integer's
                // sign only when flag is set.
                int horizontalPx = ((Integer) target).intValue();
                return Integer.valueOf(this.flag ? -horizontalPx : horizontalPx);
            }
        }
    }
}
