/*
 * A no-argument callback whose kind picks one of two chained actions. Both read the untyped
 * subject, source, handler and next fields, which the caller must fill with the types cast here
 * before invoke. Kind 0 hands a shortcut option's value to a selection callback, then either opens
 * the app picker or runs next. Every other kind launches an app on the display the repository
 * picks and then runs next.
 */
package app.ui;

import android.content.Context;

import app.esde.AppUtils;
import app.jingle.model.MarqueePressShortcut;
import app.jingle.model.ShortcutOption;
import app.launcher.model2.AppInfo;
import app.launcher4.AppRepository;
import app.scroll.HapticSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChainedAction implements Function0 {
    public final int kind;
    public Object subject;
    public Object source;
    public Object handler;
    public Function0 next;

    public ChainedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 onSelect = (Function1) subject;
                ShortcutOption option = (ShortcutOption) source;
                HapticSelectionState picker = (HapticSelectionState) handler;
                Function0 post = next;
                MarqueePressShortcut shortcut = option.getShortcut();
                onSelect.invoke(shortcut);
                // onSelect always receives the shortcut first. Only APP opens the picker, with a
                // null argument, and in that case next is not run.
                if (shortcut == MarqueePressShortcut.APP) {
                    picker.open(null);
                } else {
                    post.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) subject;
                String packageName = ((AppInfo) source).getPackageName();
                AppRepository appRepository = (AppRepository) handler;
                Function0 onPreLaunch = next;
                // next runs after launchApp returns. The target display is the one the
                // repository gives for this package.
                AppUtils.launchApp(context, packageName, appRepository.getDisplayTarget(packageName), null);
                onPreLaunch.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
