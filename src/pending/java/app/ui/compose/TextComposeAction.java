/*
 * Re-runs one text-taking composable chosen by kind, passing on the received Composer, a flags
 * value derived from changed, and the stored text. Both fields are read into locals once per call
 * before the switch. Every callee takes them in the order Composer, flags, text. Both fields must
 * be set before invoke, which always returns Unit.
 */
package app.ui.compose;

public final class TextComposeAction implements kotlin.jvm.functions.Function2 {
    // Selects which composable this callback restarts.
    public final int kind;
    /**
     * Passed unchanged to whichever composable kind selects; no branch trims, formats or checks
     * it, so a null reaches the callee as null.
     */
    public String text;
    /**
     * Saved flags; every branch sets bit 0 on a copy, so with a value of 2 the callee receives
     * updateChangedFlags(3).
     */
    public int changed;

    public TextComposeAction(int kind) { super(); this.kind = kind; }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Both fields are copied here once, so every branch sees the values as they were when the
        // call began.
        String t = text;
        int c = changed;
        switch (kind) {
            case 0: {
                // The line after this checks that the second argument is a non-null Integer; its
                // value is not used.
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                // Kinds 0, 1 and 2 compute the same flags, kind 0 merely through a named local,
                // and all three call folderBackgroundImageLayer.
                int newFlags = c | 1;
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(newFlags);
                app.ui.compose.FolderItemKt.folderBackgroundImageLayer(comp, mask, t);
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.compose.FolderItemKt.folderBackgroundImageLayer(comp, mask, t);
                break;
            }
            case 2: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.compose.FolderItemKt.folderBackgroundImageLayer(comp, mask, t);
                break;
            }
            case 3: {
                // The intValue call after this and the getClass call in other branches both throw
                // NullPointerException on a null argument and discard the result, so both act only
                // as a check.
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                // Kinds 3 and 4 call two different TalviVoDialogs methods with the same three
                // values in the same order.
                app.talvivo.settings.TalviVoDialogs.HelpSectionHeader(comp, mask, t);
                break;
            }
            case 4: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.talvivo.settings.TalviVoDialogs.HelpStepItem(comp, mask, t);
                break;
            }
            case 5: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.widgetpicker.WidgetPickerStates.EmptyStateView(comp, mask, t);
                break;
            }
            case 6: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.screens.ButtonComposable.TextContent(comp, mask, t);
                break;
            }
            case 7: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.screens.RssTabKt.mixedModeListHeader(comp, mask, t);
                break;
            }
            case 8: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                // Kind 8 uses AnimationPresets like the default branch of ColorComposeAction, but
                // here only the text is passed.
                app.ui.animation.AnimationPresets.PresetText(comp, mask, t);
                break;
            }
            case 9: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).intValue();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.components.ShadeNowPlayingPageKt.artworkBackground(comp, mask, t);
                break;
            }
            case 10: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                // Kinds 10 through 15 and the default all call methods of WhatsNewComponents with
                // the same argument order, so changing one of them only changes the target method.
                app.ui.components.WhatsNewComponents.MarkdownHeader2(comp, mask, t);
                break;
            }
            case 11: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.components.WhatsNewComponents.MarkdownHeader3(comp, mask, t);
                break;
            }
            case 12: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.components.WhatsNewComponents.MarkdownBlockquote(comp, mask, t);
                break;
            }
            case 13: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.components.WhatsNewComponents.MarkdownBulletPoint(comp, mask, t);
                break;
            }
            case 14: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.components.WhatsNewComponents.MarkdownHeader1(comp, mask, t);
                break;
            }
            case 15: {
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.components.WhatsNewComponents.MarkdownRegularText(comp, mask, t);
                break;
            }
            default: {
                // Kind 16 and any kind outside 0 to 15 reach this branch and call
                // MarkdownBoldText.
                androidx.compose.runtime.Composer comp = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int mask = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(c | 1);
                app.ui.components.WhatsNewComponents.MarkdownBoldText(comp, mask, t);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
