/*
 * Recomposes one of eight composables that take a text and a click callback, chosen by id. Each
 * case passes on the stored text, the stored action and the stored changed flags. Each case casts
 * the Composer argument, unboxes or null-checks the incoming int without using its value, and
 * calls its target with updateChangedFlags applied to the stored flags with the lowest bit set.
 * Ids 0 to 6 map to fixed targets, and any other id falls through to the reader header.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import app.ui.dialog.FolderBackgroundDialogKt;
import app.faq.UtilityComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.search.EmptyStateKt;
import app.keyboard.ShadeNotificationsPage;

public final class LabeledScreenLambda implements Function2 {
    /**
     * Meaning depends on id, such as a search query, a video URL, an app name, a warning or a
     * folder path; it is passed on unchanged.
     */
    public String text;
    public Function0 onClick;
    /**
     * Flags from the original call, kept so that each re-invocation starts from the same values.
     */
    public int changed;
    public final int id;

    public LabeledScreenLambda(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (id) {
            case 0: {
                String query = this.text;
                Function0 onQueryClick = this.onClick;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the flags, so
                // stored flags 6 become 7.
                RssTabKt.searchQueryLabel(query, onQueryClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                String url = this.text;
                Function0 onClose = this.onClick;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Same pattern as case 0: the URL and close action go to the video dialog.
                RssVideoPlayerUrlDialogKt.RssVideoPlayerUrlDialog(url, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 2: {
                String appName = this.text;
                Function0 onAppClick = this.onClick;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppNameButtonKt.AppNameButton(appName, onAppClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 3: {
                String warning = this.text;
                Function0 onWarningClick = this.onClick;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The warning text and its click action go to the volume controls warning button.
                VolumeControlsUi.WarningButton(warning, onWarningClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 4: {
                String label = this.text;
                Function0 onLabelClick = this.onClick;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ShadeNotificationsPage.TextActionButton(label, onLabelClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 5: {
                String buttonText = this.text;
                Function0 onButtonClick = this.onClick;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The button text and action go to the empty-state button.
                EmptyStateKt.EmptyStateActionButton(buttonText, onButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 6: {
                String folderPath = this.text;
                Function0 onDismiss = this.onClick;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The folder path and dismiss action go to the folder background dialog header.
                FolderBackgroundDialogKt.FolderBackgroundDialogHeader(folderPath, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            // Reached for id 7 and for any larger or negative id.
            default: {
                String titleText = this.text;
                Function0 onNavigateBack = this.onClick;
                int flags = this.changed;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UtilityComponents.ReaderHeader(titleText, onNavigateBack, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
