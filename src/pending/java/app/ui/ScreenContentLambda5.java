/*
 * Adds one settings-screen item to a LazyListScope. Each invocation copies every captured value
 * into a new SettingsSectionSwitch, which becomes the content of a single item with a default key
 * and content type. None of the option callbacks is invoked here. They are only handed over, so
 * their effects happen later, inside the switch.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;

public final class ScreenContentLambda5 implements kotlin.jvm.functions.Function1 {
    /**
     * Passed on as SettingsSectionSwitch.section.
     */
    public String title;
    /**
     * Each option field is passed unchanged to the field of the same name on the switch.
     */
    public kotlin.jvm.functions.Function0 appearanceOption1;
    public kotlin.jvm.functions.Function0 appearanceOption2;
    public kotlin.jvm.functions.Function0 appearanceOption3;
    public kotlin.jvm.functions.Function0 appearanceOption4;
    public kotlin.jvm.functions.Function0 esdeOption1;
    public kotlin.jvm.functions.Function0 esdeOption2;
    public kotlin.jvm.functions.Function0 esdeOption3;
    public kotlin.jvm.functions.Function0 esdeOption4;
    public kotlin.jvm.functions.Function0 esdeOption5;
    public kotlin.jvm.functions.Function0 esdeOption6;
    public kotlin.jvm.functions.Function0 extrasOption;
    /**
     * Passed on as the switch's layoutOptions, not under the name entries.
     */
    public List entries;
    public kotlin.jvm.functions.Function0 layoutOption1;
    public kotlin.jvm.functions.Function0 layoutOption2;
    public kotlin.jvm.functions.Function0 layoutOption3;
    public kotlin.jvm.functions.Function0 rssOption;
    public kotlin.jvm.functions.Function0 supportOption;
    /**
     * Passed on as systemEnabled.
     */
    public boolean enabled;
    public kotlin.jvm.functions.Function0 systemOption1;
    public kotlin.jvm.functions.Function0 systemOption2;
    public kotlin.jvm.functions.Function0 systemOption3;
    public kotlin.jvm.functions.Function0 systemOption4;
    public kotlin.jvm.functions.Function0 systemOption5;
    public kotlin.jvm.functions.Function0 systemOption6;
    /**
     * Passed on as stateHolder, so the switch shares this same MutableState instance.
     */
    public MutableState contentState;

    @Override
    public final Object invoke(Object o) {
        // All fields are read into locals first, so the switch receives the values that the fields
        // held at the moment invoke started.
        String title = this.title;
        kotlin.jvm.functions.Function0 appearanceOption1 = this.appearanceOption1;
        kotlin.jvm.functions.Function0 appearanceOption2 = this.appearanceOption2;
        kotlin.jvm.functions.Function0 appearanceOption3 = this.appearanceOption3;
        kotlin.jvm.functions.Function0 appearanceOption4 = this.appearanceOption4;
        kotlin.jvm.functions.Function0 esdeOption1 = this.esdeOption1;
        kotlin.jvm.functions.Function0 esdeOption2 = this.esdeOption2;
        kotlin.jvm.functions.Function0 esdeOption3 = this.esdeOption3;
        kotlin.jvm.functions.Function0 esdeOption4 = this.esdeOption4;
        kotlin.jvm.functions.Function0 esdeOption5 = this.esdeOption5;
        kotlin.jvm.functions.Function0 esdeOption6 = this.esdeOption6;
        kotlin.jvm.functions.Function0 extrasOption = this.extrasOption;
        List entries = this.entries;
        kotlin.jvm.functions.Function0 layoutOption1 = this.layoutOption1;
        kotlin.jvm.functions.Function0 layoutOption2 = this.layoutOption2;
        kotlin.jvm.functions.Function0 layoutOption3 = this.layoutOption3;
        kotlin.jvm.functions.Function0 rssOption = this.rssOption;
        kotlin.jvm.functions.Function0 supportOption = this.supportOption;
        boolean enabled = this.enabled;
        kotlin.jvm.functions.Function0 systemOption1 = this.systemOption1;
        kotlin.jvm.functions.Function0 systemOption2 = this.systemOption2;
        kotlin.jvm.functions.Function0 systemOption3 = this.systemOption3;
        kotlin.jvm.functions.Function0 systemOption4 = this.systemOption4;
        kotlin.jvm.functions.Function0 systemOption5 = this.systemOption5;
        kotlin.jvm.functions.Function0 systemOption6 = this.systemOption6;
        MutableState contentState2 = this.contentState;
        // The argument must be a LazyListScope; anything else throws ClassCastException, and null
        // throws NullPointerException at getClass().
        LazyListScope scope = (LazyListScope) o;
        scope.getClass();
        // A fresh switch is created on each call. Mutating an earlier one does not affect items
        // added later.
        SettingsSectionSwitch settingsSectionSwitch = new SettingsSectionSwitch();
        settingsSectionSwitch.section = title;
        settingsSectionSwitch.appearanceOption1 = appearanceOption1;
        settingsSectionSwitch.appearanceOption2 = appearanceOption2;
        settingsSectionSwitch.appearanceOption3 = appearanceOption3;
        settingsSectionSwitch.appearanceOption4 = appearanceOption4;
        settingsSectionSwitch.esdeOption1 = esdeOption1;
        settingsSectionSwitch.esdeOption2 = esdeOption2;
        settingsSectionSwitch.esdeOption3 = esdeOption3;
        settingsSectionSwitch.esdeOption4 = esdeOption4;
        settingsSectionSwitch.esdeOption5 = esdeOption5;
        settingsSectionSwitch.esdeOption6 = esdeOption6;
        settingsSectionSwitch.extrasOption = extrasOption;
        settingsSectionSwitch.layoutOptions = entries;
        settingsSectionSwitch.layoutOption1 = layoutOption1;
        settingsSectionSwitch.layoutOption2 = layoutOption2;
        settingsSectionSwitch.layoutOption3 = layoutOption3;
        settingsSectionSwitch.rssOption = rssOption;
        settingsSectionSwitch.supportOption = supportOption;
        settingsSectionSwitch.systemEnabled = enabled;
        settingsSectionSwitch.systemOption1 = systemOption1;
        settingsSectionSwitch.systemOption2 = systemOption2;
        settingsSectionSwitch.systemOption3 = systemOption3;
        settingsSectionSwitch.systemOption4 = systemOption4;
        settingsSectionSwitch.systemOption5 = systemOption5;
        settingsSectionSwitch.systemOption6 = systemOption6;
        settingsSectionSwitch.stateHolder = contentState2;
        // Orders the field writes above before the switch reference is published to the item call.
        VarHandle.storeStoreFence();
        // The mask 3 leaves key and contentType at their defaults. The fixed number is the group
        // key for this composable lambda, and true marks it as tracked.
        LazyListScope.item$default(scope, null, null, ComposableLambdaKt.composableLambdaInstance(912136330, true, settingsSectionSwitch), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
