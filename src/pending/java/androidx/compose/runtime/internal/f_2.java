/*
 * Carries captured arguments in fields and, on invoke with a Composer and an Integer, forwards
 * them to one of eight composable functions picked by kind. Kind 0 passes d through k plus c to
 * ComposableLambdaImpl.r and returns its result. Kinds 1 to 6 and the default cast d through k to
 * their callee's parameter types, pass c with bit 0 set through updateChangedFlags, and return
 * Unit. Unlike the larger sibling classes, there is only one flag word.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.launcher4.AppRepository;
import app.launcher4.ManagerContainer;
import canvas.ui.CanvasMenuDialogKt;
import ui.settings.sections.ESDEDisplaySectionKt;
import app.filecache.ComposableStateHolder;
import ui.frontend.FrontendNavHostKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.launcher.ButtonState;
import app.launcher.MessageSender;
import app.launcher.SettingsLoader;
import app.library5.LibraryListConfig;
import app.library5.LibraryStacksRowKt;
import app.library5.SizeScaler;
import app.library5.StacksItemSize;
import app.launcher.model.CanvasLayout;
import app.pritenex.ComposableSpecHolder;
import app.pritenex.MainViewModel;
import app.ui.search.ESDESettingsScreenKt;
import app.ui.search.PriteNexSheetKt;
import settings.EsdeImportStepsKt;
import app.theme.ThemeResolver;
import kotlin.Unit;
import app.coroutines.WallpaperViewModel;

// Grouped lambda bodies; b selects which one runs.
public final class f_2 implements Function2 {
    /**
     * Single flag word; in every non-zero kind it is sent as c | 1, so 8 arrives as 9.
     */
    public int c;
    /**
     * Its type depends on b: case 5 casts it to Function0, case 6 to CanvasLayout, the default to
     * LibraryListConfig. A mismatch throws on the cast.
     */
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    /**
     * Fixed at construction; any value outside 0 to 6 selects renderStacksItemCover.
     */
    public final int b;
    
    public f_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (b) {
            case 0: {
                // Returns the callee's result directly, and p2 stays boxed here instead of being
                // unboxed and dropped.
                return ComposableLambdaImpl.r((ComposableLambdaImpl) d, e, f, g, h, i, j, k, c, (Composer) p1, (Integer) p2);
            }
            // In this and each later branch, p2 is first unboxed and the value discarded, so a
            // null or non-Integer p2 throws before any callee runs.
            case 1: {
                ((Integer) p2).intValue();
                // Function2 and Function0 here mean the jc interfaces, because single-type imports hide the
                // same-named classes of this package.
                EsdeImportStepsKt.EsdeImportSteps((ComposableStateHolder) d, (Function2) e, (Function0) f, (Function0) g, (Function1) h, (Function0) i, (Function0) j, (Modifier) k, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p2).intValue();
                ESDESettingsScreenKt.SettingsScreen((ComposableSpecHolder) d, (Function0) e, (Function0) f, (Function0) g, (Function0) h, (Function0) i, (Function0) j, (Function0) k, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p2).intValue();
                PriteNexSheetKt.priteNexSheetBody((SettingsLoader) d, (ThemeResolver) e, (ButtonState) f, (WallpaperViewModel) g, (ManagerContainer) h, (Function1) i, (Function0) j, (Function0) k, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) p2).intValue();
                FrontendNavHostKt.navHost((SettingsLoader) d, (MainViewModel) e, (ButtonState) f, (MessageSender) g, (ManagerContainer) h, (ThemeResolver) i, (AppRepository) j, (Function1) k, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ((Integer) p2).intValue();
                ESDEDisplaySectionKt.ESDEDisplaySection((Function0) d, (Function0) e, (Function0) f, (Function0) g, (Function0) h, (Function0) i, (Function0) j, (Function0) k, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer) p2).intValue();
                CanvasMenuDialogKt.EditBody((CanvasLayout) d, (Function0) e, (Function1) f, (Function2) g, (Function1) h, (Function1) i, (Function0) j, (Function0) k, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p2).intValue();
                // e is passed uncast as the first argument and d second as a LibraryListConfig; in
                // every other branch d comes first, so the field order differs from the parameter
                // order only here.
                LibraryStacksRowKt.renderStacksItemCover(e, (LibraryListConfig) d, (SizeScaler) f, (Function0) g, (Function0) h, (FocusRequester) i, (Function0) j, (StacksItemSize) k, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
