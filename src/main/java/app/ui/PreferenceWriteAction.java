/*
 * Saves one per-app setting for a single AppInfo as the result of a Kotlin one-argument callback.
 * Depending on caseIndex, the incoming value is either a DisplayTarget, written with
 * setDisplayTarget, or a Boolean, written with setPreference. Both writes are keyed by the item's
 * package name. Many UI controls can share this class by choosing a caseIndex, and each invoke
 * returns Unit after exactly one repository write.
 */
package app.ui;

import app.launcher.model2.AppInfo;
import app.launcher4.AppRepository;
import app.launcher4.DisplayTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceWriteAction implements Function1 {
    /**
     * Fixed at construction and decides the type that invoke expects. Cases 0, 2, 4, 6, 7, 9, 11,
     * 13 and 15 expect a DisplayTarget. Cases 1, 3, 5, 8, 10, 12 and 14, plus any other value,
     * expect a Boolean.
     */
    public final int caseIndex;
    /**
     * Non-final so that an instance built with the int-only constructor can be filled in later. It
     * must be non-null before invoke runs.
     */
    public AppRepository repository;
    public AppInfo item;

    /**
     * Builds a ready-to-use action, since repository and item are both set here.
     */
    public PreferenceWriteAction(AppRepository repository, AppInfo item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.item = item;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                // A null DisplayTarget throws NullPointerException here, so the repository never
                // receives null.
                target.getClass();
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            case 1: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                // Unboxing means a null Boolean throws NullPointerException before setPreference
                // is reached.
                repo.setPreference(info.getPackageName(), ((Boolean) value).booleanValue());
                break;
            }
            case 2: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                target.getClass();
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            case 3: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                repo.setPreference(info.getPackageName(), ((Boolean) value).booleanValue());
                break;
            }
            case 4: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                target.getClass();
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            case 5: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                repo.setPreference(info.getPackageName(), ((Boolean) value).booleanValue());
                break;
            }
            case 6: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                target.getClass();
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            case 7: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                target.getClass();
                // Case 7 writes a display target like case 6, which breaks the strict even/odd
                // alternation. Check a control's caseIndex against this table before changing a
                // branch.
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            case 8: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                // From case 8 onward, even numbers are Boolean writes and odd numbers are
                // display-target writes.
                repo.setPreference(info.getPackageName(), ((Boolean) value).booleanValue());
                break;
            }
            case 9: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                target.getClass();
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            case 10: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                repo.setPreference(info.getPackageName(), ((Boolean) value).booleanValue());
                break;
            }
            case 11: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                target.getClass();
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            case 12: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                repo.setPreference(info.getPackageName(), ((Boolean) value).booleanValue());
                break;
            }
            case 13: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                target.getClass();
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            case 14: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                repo.setPreference(info.getPackageName(), ((Boolean) value).booleanValue());
                break;
            }
            case 15: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                DisplayTarget target = (DisplayTarget) value;
                target.getClass();
                repo.setDisplayTarget(info.getPackageName(), target);
                break;
            }
            default: {
                AppRepository repo = this.repository;
                AppInfo info = this.item;
                // Every unlisted caseIndex, including negative values, lands here and treats the
                // value as a Boolean.
                repo.setPreference(info.getPackageName(), ((Boolean) value).booleanValue());
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Leaves repository and item null. The caller must assign both public fields before invoke, or
     * the first dereference throws NullPointerException.
     */
    public PreferenceWriteAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
