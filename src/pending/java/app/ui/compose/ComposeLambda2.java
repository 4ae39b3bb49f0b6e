/*
 * Acts as a restartable composable body. Compose calls invoke with a Composer, and the kind chosen
 * at construction decides which of four composables is re-run with the arguments held in the
 * untyped fields. Each branch casts tag, label and arg0 to arg4 to that composable's parameter
 * types, so the fields must be filled to match the kind before invoke or a ClassCastException
 * follows. The second invoke argument is ignored, and every branch returns Unit.
 */
package app.ui.compose;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;

import app.launcher.ImageLoader2;

import esde.ui.components.SettingsComponentsKt;

import ui.components.dialog.FolderBackgroundDialog;

import app.ui.components.VerticalKeyboardKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    public Object tag;
    public Object arg0;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;

    public String label;


    /**
     * changedFlags and changedFlagsExtra are replayed into the callee's flag parameters. Which of
     * the two goes through updateChangedFlags with the low bit set depends on the kind.
     */
    public int changedFlags;
    public int changedFlagsExtra;


    public final int kind;

    public ComposeLambda2(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        switch (this.kind) {
            case 0:
                // Kind 0 expects arg0 to be a Drawable, tag a String, arg1 a Modifier, arg2 an
                // ImageLoader2, arg3 a ContentScale and arg4 a Shape.
                AppIconImageKt.appIconImage(
                        (Drawable) this.arg0,
                        this.label,
                        (String) this.tag,
                        (Modifier) this.arg1,
                        (ImageLoader2) this.arg2,
                        (ContentScale) this.arg3,
                        (Shape) this.arg4,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlagsExtra
                );

                return Unit.INSTANCE;
            case 1: {
                String arg0 = (String) this.arg0;
                Integer arg1 = (Integer) this.arg1;
                String arg2 = (String) this.arg2;
                Function2 arg3 = (Function2) this.arg3;
                Function0 arg4 = (Function0) this.arg4;

                // Here changedFlags is passed raw in the third position as an ordinary int
                // argument, while changedFlagsExtra is the one sent through updateChangedFlags as
                // the final parameter.
                FolderBackgroundDialog.FolderBackgroundDialog(
                        this.label,
                        (String) this.tag,
                        this.changedFlags,
                        arg0,
                        arg1,
                        arg2,
                        arg3,
                        arg4,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsExtra | 1)
                );

                return Unit.INSTANCE;
            }
            case 2: {
                String arg0 = (String) this.arg0;
                String arg1 = (String) this.arg1;
                Function0 arg2 = (Function0) this.arg2;
                Function0 arg3 = (Function0) this.arg3;
                String arg4 = (String) this.arg4;

                // Kind 2 passes label and tag first, then two Strings, two Function0 callbacks and
                // a final String from arg0 to arg4, with the flag pair in the same order as kind
                // 0.
                SettingsComponentsKt.pathSetting(
                        this.label,
                        (String) this.tag,
                        arg0,
                        arg1,
                        arg2,
                        arg3,
                        arg4,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlagsExtra
                );

                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2 lands here. In this case tag holds an ImageVector
            // and arg0 a Function0.
            default: {
                Function0 arg0 = (Function0) this.arg0;

                // label leads the argument list, arg2 must be a FocusRequester, and arg3 and arg4
                // are cast to Function0 and passed after it.
                VerticalKeyboardKt.KeyboardButton(
                        this.label,
                        arg0,
                        (Modifier) this.arg1,
                        (ImageVector) this.tag,
                        (FocusRequester) this.arg2,
                        (Function0) this.arg3,
                        (Function0) this.arg4,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlagsExtra
                );

                return Unit.INSTANCE;
            }
        }
    }
}
