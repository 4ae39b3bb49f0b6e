/*
 * Holds the arguments for one deferred composable call and runs it when invoked with a composer
 * and a changed mask. The caller fills the public fields before invocation. The fixed kind decides
 * both which call is made and how the shared slots are read. Kind 0 calls ComposeRenderer.render,
 * and every other kind calls CustomPathsSection.SystemBgPathSetting. Each branch casts the
 * composer and returns Unit.INSTANCE.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import c0.BoxScope2;
import c0.ItemMeasurer;
import c0.ItemProvider;

import kotlin.Unit;

import esde.ui.sections.CustomPathsSection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import w.StyleConfig;

import input.pointer.ThemeState;

public final class ComposeLambda implements Function2 {
    public boolean flag1;
    public boolean flag2;
    public Function1 action;
    public int intArg1;
    public int intArg2;

    // Shared argument slots (subset used depending on 'kind')
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;
    public Object arg5;
    public Object arg6;
    public Object arg7;
    public Object arg8;
    /**
     * Set once at construction and read only by the switch, so a given instance always takes the
     * same branch.
     */
    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Slots are cast per branch, so an instance whose slots were filled for the other kind
        // fails with ClassCastException at the first mismatched cast.
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) arg1;
                ScrollState scrollState = (ScrollState) arg2;
                LayoutDensity layoutDensity = (LayoutDensity) arg3;
                BoxScope2 contentSlot = (BoxScope2) arg4;
                boolean checked = flag1;
                ThemeState themeState = (ThemeState) arg5;
                boolean visitedFlag = flag2;
                StyleConfig styleConfig = (StyleConfig) arg6;
                ItemProvider itemProvider = (ItemProvider) arg7;
                ItemMeasurer itemMeasurer = (ItemMeasurer) arg8;
                Function1 callback = action;
                int flags = RecomposeScopeImplKt.updateChangedFlags(intArg1 | 1);
                int layoutFlags = RecomposeScopeImplKt.updateChangedFlags(intArg2);

                Composer innerComposer = (Composer) composer;
                ((Integer) changed).intValue(); // change flags
                ComposeRenderer.render(
            modifier,
                    scrollState,
                    layoutDensity,
                    contentSlot,
                    checked,
                    themeState,
                    visitedFlag,
                    styleConfig,
                    itemProvider,
                    itemMeasurer,
                    callback,
                    innerComposer,
                    flags,
                    layoutFlags
                );
                // Function2 must return an Object, so the Unit singleton stands in for the void
                // composable result.
                return Unit.INSTANCE;
            }
            // Taken for every kind other than 0. Here arg8 is read as a Function1 rather than an
            // ItemMeasurer, and all of arg1 to arg5 must be Strings or null.
            default: {
                String key = (String) arg1;
                String path = (String) arg2;
                String title = (String) arg3;
                String description = (String) arg4;
                String fallbackText = (String) arg5;
                Function0 getPath = (Function0) arg6;
                Function0 savePath = (Function0) arg7;
                boolean enabled = flag1;
                boolean expanded = flag2;
                // In this branch action holds the path setter, while the second Function1 comes
                // from arg8.
                Function1 setPath = action;
                Function1 toast = (Function1) arg8;
                int flags = RecomposeScopeImplKt.updateChangedFlags(intArg1 | 1);
                int layoutFlags = RecomposeScopeImplKt.updateChangedFlags(intArg2);

                Composer innerComposer = (Composer) composer;
                ((Integer) changed).intValue(); // changed flags as int
                CustomPathsSection.SystemBgPathSetting(
            key,
                    path,
                    title,
                    description,
                    fallbackText,
                    getPath,
                    savePath,
                    enabled,
                    expanded,
                    setPath,
                    toast,
                    innerComposer,
                    flags,
                    layoutFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
