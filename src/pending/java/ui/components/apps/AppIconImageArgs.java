/*
 * Replays an AppIconImageKt.AppIconImage call using arguments stored in its fields, so Compose can
 * run the icon image again when its scope is invalidated. Every field must be assigned before
 * invoke, and the composer comes from the first argument.
 */
package ui.components.apps;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

import app.launcher4.JingleLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppIconImageArgs implements Function2 {
    public Drawable icon;
    public String contentDescription;
    public String text;
    public Modifier modifier;
    public JingleLoader style;
    public ContentScale contentScale;
    public Shape shape;
    public int alignment;
    public int changedBits;
    public int extraFlags;

    @Override
    public final Object invoke(Object o, Object o1) {
        Drawable icon = this.icon;
        String contentDescription = this.contentDescription;
        String text = this.text;
        Modifier modifier = this.modifier;
        JingleLoader style = this.style;
        ContentScale contentScale = this.contentScale;
        Shape shape = this.shape;
        int alignment = this.alignment;
        int changedBits = this.changedBits;
        int extraFlags = this.extraFlags;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Bit 0 is set on changedBits so the replay is not skipped, while extraFlags is passed as
        // is, without updateChangedFlags.
        AppIconImageKt.AppIconImage(icon, contentDescription, text, modifier, style, contentScale, shape, alignment, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), extraFlags);
        return Unit.INSTANCE;
    }
}
