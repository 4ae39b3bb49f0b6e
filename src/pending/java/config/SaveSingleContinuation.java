/*
 * Continuation for ThemeSettingsSync.applySettings, whose invokeSuspend stores the result, ORs
 * Integer.MIN_VALUE into label and returns what applySettings(null, this) returns, while the owner
 * field is not written here.
 */
package config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveSingleContinuation extends ContinuationImpl {
    public BrirevanConfig owner;
    public Object result;
    public int label;
    public final ThemeSettingsSync repository;

    public SaveSingleContinuation(ThemeSettingsSync themeSettingsSync, ContinuationImpl continuation) {
        super(continuation);
        this.repository = themeSettingsSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.applySettings(null, this);
    }
}
