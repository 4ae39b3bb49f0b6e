/*
 * Continuation for ThemeSettingsSync.loadSettings, whose invokeSuspend stores the result, sets the
 * sign bit of label and calls loadSettings(null, this), while its six untyped state slots and its
 * FeatureConfig, PageConfig and BrirevanConfig fields are not written in this class.
 */
package config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public FeatureConfig source;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public Object stateD;
    public Object stateE;
    public Object stateF;
    public int index;
    public PageConfig target;
    public BrirevanConfig owner;
    public Object result;
    public int label;
    public final ThemeSettingsSync service;

    public SaveContinuation(ThemeSettingsSync themeSettingsSync, ContinuationImpl continuation) {
        super(continuation);
        this.service = themeSettingsSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadSettings(null, this);
    }
}
