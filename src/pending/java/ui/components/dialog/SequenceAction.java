/*
 * Starts an image pick for kind 0, or a video pick for any other kind, on the controller. It then
 * runs first and second in that order, all on the calling thread.
 */
package ui.components.dialog;

import app.locals.BackgroundMediaPicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequenceAction implements Function0 {
    public final int kind;
    public BackgroundMediaPicker controller;
    public Function0 first;
    public Function0 second;

    public SequenceAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        BackgroundMediaPicker backgroundMediaPicker;
        Function0 first;
        Function0 second;
        switch (this.kind) {
            case 0: {
                backgroundMediaPicker = this.controller;
                first = this.first;
                second = this.second;
                // first and second run only after pickImage returns. An exception from pickImage
                // stops both from running.
                backgroundMediaPicker.pickImage();
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            default: {
                backgroundMediaPicker = this.controller;
                first = this.first;
                second = this.second;
                // The video branch uses the same order: pickVideo first, then first, then second.
                backgroundMediaPicker.pickVideo();
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
