/*
 * Fills a KeyBindingTable for the RSS article sheet. Scroll and focus-toggle keys are always
 * bound, and seek actions only while expanded. The Confirm key depends on focus and on whether the
 * item has video or audio. A listen key is added only for items with both, and a browser key only
 * for a non-empty link. Tab, screen-switch and back keys are always added.
 */
package app.ui.compose2;

import app.ui2.DefaultCallback;
import compose.ComposeModifierHolder;
import app.refresh.indicator.FrameAnimator;
import app.input.ActionType;
import app.input.KeyBindingTable;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ixtelor.theme.JarnMotion;
import app.ui.DispatchAdapter;

public final class RssSheetContent implements Function1 {

    public boolean expanded;

    public FeedsSource owner;

    public FocusHolder focusHolder;

    public ArtChooserWidgets widgets;

    public Function0 onConfirm;

    public RssItem item;

    public Function0 onBrowser;

    public Function0 onBack;

    public FrameAnimator scroller;

    public float scrollOffset;

    public JarnMotion motion;

    public ComposeModifierHolder modifierHolder;

    @Override
    public final Object invoke(Object arg0) {
        final KeyBindingTable table = (KeyBindingTable) arg0;
        boolean state = this.expanded;
        FeedsSource holder = this.owner;
        FocusHolder listener = this.focusHolder;
        // Locals are named loosely. focusRequester holds the widgets' hint string id, focusManager
        // the onConfirm action and scroller the RssItem. controller is onBrowser, item is onBack,
        // offset the frame animator, animation the scroll offset, modifierHolder the motion and
        // hintId the modifier holder.
        int focusRequester = this.widgets.hintId;
        Function0 focusManager = this.onConfirm;
        RssItem scroller = this.item;
        Function0 controller = this.onBrowser;
        Function0 item = this.onBack;
        FrameAnimator offset = this.scroller;
        float animation = this.scrollOffset;
        JarnMotion modifierHolder = this.motion;
        ComposeModifierHolder hintId = this.modifierHolder;
        table.getClass();
        ActionType type = ActionType.Scroll;
        Integer res = R.string.calvivio_rss_hint_scroll;
        // The DeferredAction and the FocusOrScrollAction share the same animator, offset and
        // motion, but are passed in different argument positions of the scroll binding.
        DeferredAction focusOrScrollAction = new DeferredAction(0);
        focusOrScrollAction.target = offset;
        focusOrScrollAction.offset = animation;
        focusOrScrollAction.argument = modifierHolder;

        FocusOrScrollAction action = new FocusOrScrollAction(scroller, hintId, listener, offset, animation, modifierHolder);

        KeyBindingTable.bind(table, type, res, false, null, focusOrScrollAction, null, null, action, 108);
        ActionType toggleType = ActionType.FocusToggle;

        // This binding reuses the focus holder, so pressing the toggle clears focus when focused
        // and otherwise scrolls by the same offset.
        FocusToggleAction focusToggleAction = new FocusToggleAction();
        focusToggleAction.focusHolder = listener;
        focusToggleAction.scroller = offset;
        focusToggleAction.scrollOffset = animation;
        focusToggleAction.listener = modifierHolder;


        KeyBindingTable.bind(table, toggleType, null, false, null, null, null, null, focusToggleAction, 126);

        // Seek actions are added only when expanded; the reference dispatches to the holder's
        // seekBy(long).
        if (state) {
            RssReaderComposables.defineSeekActions(table, new DispatchAdapter(1, holder, FeedsSource.class, "seekBy", "seekBy(J)V", 0, 5));
        }

        // Confirm is chosen in order. When focused it runs onConfirm with the widgets' hint.
        // Otherwise video wins over audio: video binds the watch hint to DefaultCallback(15),
        // audio reuses onConfirm, and an item with neither gets an unlabelled DefaultCallback(16).
        // An unfocused item with both gets watch here and listen below.
        boolean currentFocus = (Boolean) listener.focused.getValue();
        if (currentFocus) {
            KeyBindingTable.bind(table, ActionType.Confirm, focusRequester, false, null, null, null, null, focusManager, 124);
        } else if (scroller.hasVideo()) {
            KeyBindingTable.bind(table, ActionType.Confirm, R.string.calvivio_rss_hint_watch, false, null, null, null, null, new DefaultCallback(15), 124);
        } else if (scroller.hasAudio()) {
            KeyBindingTable.bind(table, ActionType.Confirm, focusRequester, false, null, null, null, null, focusManager, 124);
        } else {
            KeyBindingTable.bind(table, ActionType.Confirm, null, false, null, null, null, null, new DefaultCallback(16), 126);
        }
        // Listen is bound only for items with both video and audio, because the audio-only case
        // already reaches onConfirm through Confirm.
        if (scroller.hasVideo()) {
            boolean hasVideo = scroller.hasAudio();
            if (hasVideo) {
                KeyBindingTable.bind(table, ActionType.Search, R.string.calvivio_rss_hint_listen, false, null, null, null, null, focusManager, 124);
            }
        }
        String link = scroller.link;
        // The flag is true when the link has at least one character, so the browser hint appears
        // only for a non-empty link; link must not be null.
        boolean isEmpty = link.length() > 0;
        if (isEmpty) {
            KeyBindingTable.bind(table, ActionType.Context, R.string.calvivio_rss_hint_browser, false, null, null, null, null, controller, 124);
        }
        // The remaining bindings are added unconditionally, and Back runs the stored onBack
        // action.
        KeyBindingTable.bind(table, ActionType.TabPrevious, R.string.calvivio_rss_hint_previous, false, null, null, null, null, new DefaultCallback(13), 124);
        KeyBindingTable.bind(table, ActionType.TabNext, R.string.calvivio_rss_hint_next, false, null, null, null, null, new DefaultCallback(14), 124);
        KeyBindingTable.bind(table, ActionType.SwitchScreen, R.string.calvivio_hint_switch_screen, false, null, null, null, null, new DefaultCallback(12), 124);
        KeyBindingTable.bind(table, ActionType.Back, R.string.calvivio_hint_back, false, null, null, null, null, item, 124);
        return Unit.INSTANCE;
    }
}
