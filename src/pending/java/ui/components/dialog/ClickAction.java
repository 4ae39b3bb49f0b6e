/*
 * Click action that passes a string built from text to callback, and kind chooses how that string
 * is built. Kinds 0 to 5 pass text unchanged. Kinds 6, 8 and the default branch append a space,
 * kind 9 appends "@", and kinds 7, 10 and 11 pass the result of StringUtils.escape.
 */
package ui.components.dialog;

import app.input.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int kind;
    public Function1 callback;
    public String text;

    public ClickAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                // callback must be set before invoke; text is handed on as is, including null.
                function1.invoke(this.text);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = this.callback;
                String str = this.text;
                function12.invoke(str);
                return Unit.INSTANCE;
            case 2:
                Function1 function13 = this.callback;
                function13.invoke(this.text);
                return Unit.INSTANCE;
            case 3:
                Function1 function14 = this.callback;
                function14.invoke(this.text);
                return Unit.INSTANCE;
            case 4:
                Function1 function15 = this.callback;
                function15.invoke(this.text);
                return Unit.INSTANCE;
            case 5:
                Function1 function16 = this.callback;
                function16.invoke(this.text);
                return Unit.INSTANCE;
            case 6:
                Function1 function17 = this.callback;
                // For example "foo" is sent as "foo ". String concatenation turns a null text into
                // "null ".
                function17.invoke(this.text + " ");
                return Unit.INSTANCE;
            case 7:
                Function1 function18 = this.callback;
                // The escaped form is sent instead of the raw text.
                function18.invoke(StringUtils.escape(this.text));
                return Unit.INSTANCE;
            case 8:
                Function1 function19 = this.callback;
                function19.invoke(this.text + " ");
                return Unit.INSTANCE;
            case 9:
                Function1 function110 = this.callback;
                // For example "user" is sent as "user@".
                function110.invoke(this.text + "@");
                return Unit.INSTANCE;
            case 10:
                Function1 function111 = this.callback;
                function111.invoke(StringUtils.escape(this.text));
                return Unit.INSTANCE;
            case 11:
                Function1 function112 = this.callback;
                function112.invoke(StringUtils.escape(this.text));
                return Unit.INSTANCE;
            // Reached by kind 12 and any kind not listed, which also append a space.
            default:
                Function1 function113 = this.callback;
                function113.invoke(this.text + " ");
                return Unit.INSTANCE;
        }
    }
}
