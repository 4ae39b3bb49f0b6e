/*
 * Keeps the arguments of one composable call in public fields, so that when Compose reruns the
 * call's scope, invoke can repeat the call with the Composer the runtime supplies. The composable
 * fills the fields and registers this object with its restart scope. invoke copies the fields into
 * locals, sets bit 0 of the stored changed flags so the rerun is not skipped, and passes
 * defaultFlags through unchanged.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.onboarding.OnboardingTooltipKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls its composable again with the stored arguments. kind picks the target:
 * 0 and 1 are the two GridOptionButton variants, and any other value is OnboardingTooltip.
 */
public final class ComposableInvoker implements Function2 {
    public boolean enabled;
    /**
     * Declared as Object because its type depends on kind. Kinds 0 and 1 cast it to ImageVector
     * and other kinds to String, so a value of the wrong type raises ClassCastException on invoke.
     */
    public Object image;
    public Function0 onClick;
    public String text;
    public Modifier modifier;
    /**
     * The changed bitmask the composable was originally called with; invoke ORs in 1 before
     * updateChangedFlags.
     */
    public int changedFlags;
    public int defaultFlags;
    public final int kind;

    public ComposableInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Modifier modifier = this.modifier;
                String text = this.text;
                ImageVector imageVector = (ImageVector) this.image;
                boolean enabled = this.enabled;
                Function0 function0 = this.onClick;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaultProvided = this.defaultFlags;
                // The second argument is the runtime's changed Int. It is cast only to check its
                // type and is never forwarded.
                Composer composerAsComposer = (Composer) p0;
                ((Integer) p1).getClass();
                AppsAndWidgetsOptionsDialogKt.GridOptionButton(modifier, text, imageVector, enabled, function0, composerAsComposer, iUpdateChangedFlags, defaultProvided);
                break;
            case 1:
                Modifier modifier2 = this.modifier;
                String text2 = this.text;
                ImageVector imageVector2 = (ImageVector) this.image;
                boolean enabled2 = this.enabled;
                Function0 function02 = this.onClick;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaultProvided2 = this.defaultFlags;
                Composer composerAsComposer2 = (Composer) p0;
                ((Integer) p1).getClass();
                AppsTabOptionsDialogKt.GridOptionButton(modifier2, text2, imageVector2, enabled2, function02, composerAsComposer2, iUpdateChangedFlags2, defaultProvided2);
                break;
            default:
                String text3 = this.text;
                String str = (String) this.image;
                boolean enabled3 = this.enabled;
                Function0 function03 = this.onClick;
                Modifier modifier3 = this.modifier;
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaultProvided3 = this.defaultFlags;
                Composer composerAsComposer3 = (Composer) p0;
                ((Integer) p1).getClass();
                // OnboardingTooltip takes text first and modifier last, unlike the
                // GridOptionButton calls above, so the same fields are passed in a different
                // order.
                OnboardingTooltipKt.OnboardingTooltip(text3, str, enabled3, function03, modifier3, composerAsComposer3, iUpdateChangedFlags3, defaultProvided3);
                break;
        }
        return Unit.INSTANCE;
    }
}
