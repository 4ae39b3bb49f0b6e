/*
 * Adapts one-argument callbacks to a text input session, with kind choosing the behaviour. Kind 0
 * takes autofill data, turns on the autofilled and highlight states and replaces the text. Kind 1
 * adds the current layout result to a list when one exists. Any other kind replaces the text with
 * an AnnotatedString's text. owner must be set before invoke is called.
 */
package app.input2;

import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import textfield.TextLayoutHolder;

import kotlin.jvm.functions.Function1;

public final class AutofillValueHandler implements Function1 {
    public final int kind;
    public TextInputSession2 owner;

    public AutofillValueHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FillableData fillableData = (FillableData) obj;
                TextInputSession2 session = this.owner;
                // Both flags are set before the text is replaced; a null text value is passed on
                // as null.
                session.state.autofilled.setValue(Boolean.TRUE);
                session.state.autofillHighlighted.setValue(Boolean.TRUE);
                CharSequence textValue = fillableData.getTextValue();
                TextInputSession2.replaceText(session.state, textValue != null ? textValue.toString() : null, session.editTarget);
                return Boolean.TRUE;
            case 1:
                List list = (List) obj;
                TextInputSession2 layoutSession = this.owner;
                boolean added = false;
                // Returns false and leaves the list unchanged when no layout holder exists yet.
                if (layoutSession.state.getLayoutHolder() != null) {
                    TextLayoutHolder layoutHolder = layoutSession.state.getLayoutHolder();
                    list.add(layoutHolder.result);
                    added = true;
                }
                return Boolean.valueOf(added);
            default:
                AnnotatedString annotatedString = (AnnotatedString) obj;
                TextInputSession2 textSession = this.owner;
                TextInputSession2.replaceText(textSession.state, annotatedString.getText(), textSession.editTarget);
                return Boolean.TRUE;
        }
    }
}
