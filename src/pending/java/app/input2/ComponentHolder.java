/*
 * Bundles unrelated helpers behind one class whose two Object fields, state and holder, carry
 * different types depending on which constructor or setter filled them. Each method casts them to
 * the types it needs, so a method may only be called on an instance set up for it. Groups of
 * methods share those fields: the slot methods use an int array plus an item list, the flag-record
 * methods use a SimpleMap of j1_2 records, the window methods use a Window or
 * WindowInsetsController, and the component builder methods take a component in state and a
 * required argument in holder.
 */
package app.input2;

import app.uwb.ComponentBuilder;
import support.ItemInfo;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.app.Service;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.MutableState;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.recyclerview.widget.a1_2;
import androidx.recyclerview.widget.f1;
import androidx.recyclerview.widget.i1;
import androidx.recyclerview.widget.j0_2;
import androidx.recyclerview.widget.j1_2;
import androidx.recyclerview.widget.l0_2;

import actionmode.ActionModeWrapper;
import actionmode.MenuItemWrapper;
import collection.ContainerMarkers;
import collection.IndexedMap;
import collection.SimpleMap;
import app.core.ActivityRetainedComponentImpl;
import app.core.ActivityRetainedLifecycleProvider;
import app.core.AppComponent;
import app.core.ServiceComponentImpl;
import app.confetti.WidgetUpdater;
import app.coroutine.SuspendState;
import datetime.InstantParseResult;
import datetime.InstantValue;
import app.mapping.InvalidInputException;
import datetime.ParseStrings;
import delegate.FadeListener;
import delegate.WindowDelegate;
import emoji.EmojiSpanCallback;
import emoji.GlyphSpan;
import emoji.SpannableWrapper;
import emoji.TableEntry;
import kotlin.jvm.functions.Function0;
import gestures.ActionButtonUpdater;
import gestures.FocusStateSetter;
import glyph.PlaybackState;
import input.MutationRunner;
import app.input.SuspendInvokeLambda;
import lang.LazyValue;
import kotlin.Unit;
import menu.MenuHolder;
import menu.MenuWrapper;
import party.Party;
import androidx.compose.foundation.MutatePriority;
import providers.ProviderCache;
import app.ui.screens.SuspendTask;
import app.launcher.ComposeUtils;
import tasks.Callback;
import tasks.CompletionListener;
import tasks.TaskResult;
import app.nearby.internal.AppUtils;
import validation.Check;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class ComponentHolder implements ActivityRetainedComponentBuilder, ServiceComponentBuilder, NotificationBuilderWithBuilderAccessor, ActionButtonUpdater, InstantParseResult, CompletionListener, WidgetUpdater, EmojiSpanCallback {
    /**
     * Set by each constructor; in the shown code only toString reads it, where 17 selects the
     * key=value format.
     */
    public final int kind;
    /**
     * Primary payload whose type depends on use, for example an int[] of slots, a SimpleMap of
     * records, a Notification.Builder, an AppComponent, an AtomicInteger counter or a lazily
     * created SpannableWrapper.
     */
    public Object state;

    /**
     * Secondary payload whose type also depends on use, for example a Window, the item list
     * adjusted alongside the slot array, an AtomicBoolean, a LazyValue, or the Service or
     * SavedStateHandleHolder given to the builder setters.
     */
    public Object holder;

    /**
     * Counts how many groups of groupSize fill up when count items of size 1 are packed in order;
     * a trailing partial group is not counted. Example: count 5 and groupSize 2 close groups at
     * index 1 and index 3, filled ends at 1, 1+1 > 2 fails, so the result is 2. With groupSize 1
     * every item closes a group and the result equals count; count 0 with a positive groupSize
     * returns 0.
     */
    public static int countSpanGroups(int count, int groupSize) {
        int filled = 0;
        int groups = 0;
        for (int index = 0; index < count; index++) {
            int next = filled + 1;
            if (next == groupSize) {
                groups++;
                filled = 0;
            } else if (next > groupSize) {
                groups++;
                filled = 1;
            } else {
                filled = next;
            }
        }
        // Adds one more group only if another item would overflow the current one, which never
        // holds for groupSize of 1 or more because filled stays below groupSize.
        return filled + 1 > groupSize ? groups + 1 : groups;
    }

    /**
     * Fails every tracked pending result and callback whose map value is true, or all of them when
     * force is set. Both maps are copied under their own lock first, so the failure calls run
     * without holding those locks and removals made meanwhile, such as by onComplete, cannot
     * disturb the iteration.
     */
    public void failPendingResults(Status status, boolean force) {
        Map map = (Map) this.state;
        HashMap hashMap;
        synchronized (map) {
            hashMap = new HashMap(map);
        }
        Map map2 = (Map) this.holder;
        HashMap hashMap2;
        synchronized (map2) {
            hashMap2 = new HashMap(map2);
        }
        // Keys of the first map are BasePendingResult objects, each failed with the given status
        // unless already ready.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        // Keys of the second map are Callback objects; each is failed with a new i_2 built from
        // the status.
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
            if (force || ((Boolean) entry2.getValue()).booleanValue()) {
                ((Callback) entry2.getKey()).fail(new i_2(status));
            }
        }
    }

    @Override
    public void onStepFinished(Party finishedParty, int activeCount) {
        // Only the call reporting zero active parties completes; the state is set to DONE before
        // the Function0 in state runs, so that callback already sees DONE.
        if (activeCount == 0) {
            ((MutableState) this.holder).setValue(PlaybackState.DONE);
            ((Function0) this.state).invoke();
        }
    }

    @Override
    public Object getSpannableHolder() {
        // Null until applyStyleSpan adds a first span, since the wrapper is created there.
        return (SpannableWrapper) this.state;
    }

    @Override
    public ServiceComponent build() {
        // The Service given to service(...) is passed to AppUtils.requireSet before the component
        // is built; state supplies the singleton component.
        AppUtils.requireSet((Service) this.holder, Service.class);
        ServiceComponentImpl impl = new ServiceComponentImpl();
        impl.singletonComponent = (AppComponent) state;
        // The fence orders the store of singletonComponent before the component is handed out, so
        // a thread that receives it sees the field set.
        VarHandle.storeStoreFence();
        return impl;
    }

    /**
     * Converts a NotificationCompat.Action into a platform Notification.Action and adds it to the
     * Notification.Builder held in state.
     */
    public void addNotificationAction(NotificationCompat.Action action) {
        IconCompat iconCompat = action.getIconCompat();
        RemoteInput[] remoteInputArr;
        boolean allowGeneratedReplies = action.getAllowGeneratedReplies();
        Bundle bundle = action.getExtras();
        // Without an IconCompat the platform action is built with a null icon.
        Icon icon = iconCompat != null ? iconCompat.g() : null;
        CharSequence charSequence = action.getTitle();
        PendingIntent pendingIntent = action.getActionIntent();
        Notification.Action.Builder builder = new Notification.Action.Builder(icon, charSequence, pendingIntent);
        androidx.core.app.RemoteInput[] compatInputs = action.getRemoteInputs();
        if (compatInputs != null) {
            remoteInputArr = new RemoteInput[compatInputs.length];
            // Compat remote inputs cannot be converted here.
            if (compatInputs.length > 0) {
                throw null;
            }
        } else {
            remoteInputArr = null;
        }
        if (remoteInputArr != null) {
            for (RemoteInput remoteInput : remoteInputArr) {
                builder.addRemoteInput(remoteInput);
            }
        }
        // Extras are copied into a new Bundle so the compat action's own bundle is not changed;
        // each setting below is written both under its compat key in that bundle and through the
        // matching builder setter.
        Bundle bundle2 = bundle != null ? new Bundle(bundle) : new Bundle();
        bundle2.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
        builder.setAllowGeneratedReplies(allowGeneratedReplies);
        // The semantic action is fixed at 0, and the action is always marked non-contextual and
        // not requiring authentication, whatever the compat action holds.
        bundle2.putInt("android.support.action.semanticAction", 0);
        builder.setSemanticAction(0);
        builder.setContextual(false);
        builder.setAuthenticationRequired(false);
        bundle2.putBoolean("android.support.action.showsUserInterface", action.e);
        builder.addExtras(bundle2);
        ((Notification.Builder) this.state).addAction(builder.build());
    }

    /**
     * Gets or creates the j1_2 record for viewHolder, stores callback in its c field and sets bit
     * 8 in a; consumeCallbackFlag with flag 8 later returns that same c.
     */
    public void setFlaggedCallback(a1_2 viewHolder, ItemInfo callback) {
        SimpleMap records = (SimpleMap) this.state;
        j1_2 orCreateFlags = (j1_2) records.get(viewHolder);
        if (orCreateFlags == null) {
            orCreateFlags = j1_2.a();
            records.put(viewHolder, orCreateFlags);
        }
        orCreateFlags.c = callback;
        orCreateFlags.a |= 8;
    }

    @Override
    public ActivityRetainedComponent build_2() {
        // holder must have been set through savedStateHandleHolder(...) and is checked by
        // AppUtils.requireSet; state supplies the singleton component.
        AppUtils.requireSet((SavedStateHandleHolder) this.holder, SavedStateHandleHolder.class);
        AppComponent appComponent = (AppComponent) this.state;
        ActivityRetainedComponentImpl impl = new ActivityRetainedComponentImpl();
        // The new component references itself and its provider is wrapped through ProviderCache;
        // each fence orders the preceding field stores before later ones, so a thread that gets
        // the component sees them set.
        impl.activityRetainedCImpl = impl;
        impl.singletonC = appComponent;
        ActivityRetainedLifecycleProvider activityRetainedLifecycleProvider = new ActivityRetainedLifecycleProvider();
        VarHandle.storeStoreFence();
        impl.activityRetainedLifecycleProvider = ProviderCache.wrap(activityRetainedLifecycleProvider);
        VarHandle.storeStoreFence();
        return impl;
    }

    @Override
    public Object collectUserInput(SuspendTask suspendTask, FocusStateSetter focusStateSetter) {
        // Runs the suspend task inside a UserInput-priority mutation on the MutationRunner in
        // holder, giving the invoke lambda this holder and the task.
        Object result = ((MutationRunner) this.holder).mutate(MutatePriority.UserInput, new SuspendInvokeLambda(this, suspendTask, null), focusStateSetter);
        // Follows the suspend convention: the COROUTINE_SUSPENDED marker is passed up unchanged
        // when the mutation suspends, otherwise the call completes with Unit.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Counts one more block unless the AtomicBoolean in holder is already true, in which case it
     * refuses with false. Locking on this makes the check and the increment one step relative to
     * unblock2.
     */
    public boolean tryBlock() {
        synchronized (this) {
            try {
                if (((AtomicBoolean) this.holder).get()) {
                    return false;
                }
                ((AtomicInteger) this.state).incrementAndGet();
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public InstantValue toInstant() {
        // Always throws: state holds the error text and holder the input, which is quoted after
        // ParseStrings.truncate is applied with 64, so no value is ever returned.
        throw new InvalidInputException((String) this.state + " when parsing an Instant from \"" + ParseStrings.truncate(64, (String) this.holder) + '\"');
    }

    @Override
    public boolean applyStyleSpan(CharSequence charSequence, int start, int end, TableEntry styleInfo) {
        // Entries with bit 4 set in flags are skipped but still report success; every path returns
        // true.
        if ((styleInfo.flags & 4) > 0) {
            return true;
        }
        // The wrapper is made from the first charSequence seen, reused as is when already
        // Spannable and copied into a SpannableString otherwise; later calls add their spans to
        // that same wrapper.
        if (((SpannableWrapper) this.state) == null) {
            this.state = new SpannableWrapper(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        GlyphSpan span = new GlyphSpan();
        span.fontMetrics = new Paint.FontMetricsInt();
        // Fresh font metrics, height -1 and ratio 1 are set before the fence, so the span is fully
        // set up before it is attached.
        span.height = -1;
        span.ratio = 1.0F;
        span.entry = styleInfo;
        VarHandle.storeStoreFence();
        ((SpannableWrapper) this.state).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Opens count empty slots at start by shifting later slots right, and moves items in holder at
     * or after start up by count. Nothing happens when no array exists or start is past its end.
     */
    public void insertSlots(int start, int count) {
        int[] slots = (int[]) this.state;
        if (slots != null && start < slots.length) {
            // Grows the array so it is longer than start + count, which keeps the copy length
            // below non-negative.
            ensureCapacity(start + count);
            int[] grown = (int[]) this.state;
            // Slots shift right by count and the last count values fall off the end. Example:
            // [5,6,7,-1,...] with start 1 and count 2 becomes [5,-1,-1,6,7,...] after the fill
            // below.
            System.arraycopy(grown, start, grown, start + count, grown.length - start - count);
            Arrays.fill((int[]) this.state, start, count + start, -1);
            ArrayList arrayList = (ArrayList) this.holder;
            if (arrayList != null) {
                // Items are scanned from the end; an item exactly at start also moves, so it stays
                // with the slot that was shifted.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    f1 spanItem = (f1) ((ArrayList) this.holder).get(size);
                    if (spanItem.b >= start) {
                        spanItem.b += count;
                    }
                }
            }
        }
    }

    /**
     * Adds one str=obj entry for the kind 17 toString; a null obj is written as null.
     */
    public void appendPair(Object obj, String str) {
        ((ArrayList) this.state).add(ComposeUtils.concatThree(str, "=", String.valueOf(obj)));
    }

    /**
     * Releases one block taken by tryBlock; the count is decremented first, so a call without a
     * matching successful tryBlock takes it to -1 and throws.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.state).decrementAndGet();
            if (((AtomicInteger) this.state).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * Takes one of the two callback flags from viewHolder's record: flag 4 returns the record's b,
     * flag 8 its c, and null comes back when there is no record or the bit is not set. Example:
     * with a = 12, consuming 4 returns b and leaves a = 8; consuming 8 next returns c and drops
     * the record.
     */
    public ItemInfo consumeCallbackFlag(a1_2 viewHolder, int flag) {
        SimpleMap records = (SimpleMap) this.state;
        int index = records.indexOf(viewHolder);
        if (index >= 0) {
            j1_2 record = (j1_2) records.valueAt(index);
            if (record != null) {
                if ((record.a & flag) != 0) {
                    // Clears only the requested bit; other bits in a stay set.
                    record.a = (flag ^ -1) & record.a;
                    ItemInfo callback;
                    if (flag == 4) {
                        callback = record.b;
                    } else {
                        if (flag != 8) {
                            Check.fail("Must provide flag PRE or POST");
                            return null;
                        }
                        callback = record.c;
                    }
                    // Once neither bit 4 nor bit 8 remains, the record is removed from the map,
                    // cleared and passed to j1_2.d.j; bits outside those two do not keep it in the
                    // map.
                    if ((record.a & 12) == 0) {
                        records.removeAt(index);
                        record.a = 0;
                        record.b = null;
                        record.c = null;
                        j1_2.d.j(record);
                    }
                    return callback;
                }
            }
        }
        return null;
    }

    /**
     * Marks every slot empty with -1 while keeping the array's size, and drops the item list so
     * later slot shifts have no items to adjust.
     */
    public void clearTracking() {
        int[] slots = (int[]) this.state;
        if (slots != null) {
            Arrays.fill(slots, -1);
        }
        this.holder = null;
    }

    /**
     * Ensures the slot array has an entry at index; new and added slots start as -1.
     */
    public void ensureCapacity(int index) {
        int[] slots = (int[]) this.state;
        if (slots == null) {
            // A first array gets at least 11 entries: index 3 gives max(3,10)+1 = 11, index 20
            // gives 21.
            int[] created = new int[Math.max(index, 10) + 1];
            this.state = created;
            Arrays.fill(created, -1);
            return;
        }
        if (index >= slots.length) {
            int length = slots.length;
            // Doubles until the length exceeds index: length 11 with index 30 goes to 22, then 44.
            while (true) {
                length *= 2;
                if (length > index) {
                    break;
                }
            }
            int[] grown = new int[length];
            this.state = grown;
            System.arraycopy(slots, 0, grown, 0, slots.length);
            int[] current = (int[]) this.state;
            Arrays.fill(current, slots.length, current.length, -1);
        }
    }

    /**
     * Walks child indices from from toward to, excluding to, and tests each child's bounds against
     * the parent's with the i1 in holder. The first child matching preferredFlags is returned at
     * once; otherwise the last child matching acceptableFlags is returned, or null when none
     * matches or from equals to.
     */
    public View findViewInRange(int from, int to, int preferredFlags, int acceptableFlags) {
        View view;
        int step = (to > from ? 1 : -1);
        j0_2 layout = (j0_2) this.state;
        int parentStart = layout.d();
        int parentEnd = layout.c();
        i1 selector = (i1) this.holder;
        View acceptableView = null;
        for (int index = from; index != to; index += step) {
            switch (layout.a) {
                case 0:
                    view = ((l0_2) layout.b).t(index);
                    break;
                default:
                    view = ((l0_2) layout.b).t(index);
                    break;
            }
            int childStart = layout.b(view);
            int childEnd = layout.a(view);
            // The same i1 object is reused for every child, so its four bound fields are
            // overwritten before each test.
            selector.b = parentStart;
            selector.c = parentEnd;
            selector.d = childStart;
            selector.e = childEnd;
            if (preferredFlags != 0) {
                selector.a = preferredFlags;
                if (selector.a()) {
                    return view;
                }
            }
            // acceptableView is overwritten on each match, so the later child in walking order
            // wins.
            if (acceptableFlags != 0) {
                selector.a = acceptableFlags;
                if (selector.a()) {
                    acceptableView = view;
                }
            }
        }
        return acceptableView;
    }

    /**
     * holder must be a Window; the given bits are ORed into its decor view's system UI visibility,
     * leaving other bits as they were.
     */
    public void addSystemUiFlags(int flags) {
        View decorView = ((Window) this.holder).getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    public void clearSparseArray() {
        ((SparseIntArray) this.state).clear();
    }

    /**
     * Loads the parent's and the view's bounds into the i1 in holder and tests them with the fixed
     * flag set 24579, overwriting any flags left there by findViewInRange.
     */
    public boolean updateLayoutForView(View view) {
        j0_2 layoutManager = (j0_2) this.state;
        i1 layout = (i1) this.holder;
        int parentStart = layoutManager.d();
        int parentEnd = layoutManager.c();
        int childStart = layoutManager.b(view);
        int childEnd = layoutManager.a(view);

        layout.b = parentStart;
        layout.c = parentEnd;
        layout.d = childStart;
        layout.e = childEnd;
        layout.a = 24579;

        return layout.a();
    }

    /**
     * Removes this callback from the callback map of the ComponentHolder stored in holder, the
     * same map failPendingResults copies, so a completed callback is not failed later.
     */
    @Override
    public void onComplete(TaskResult taskResult) {
        ((Map) ((ComponentHolder) this.holder).holder).remove((Callback) this.state);
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) this.holder).getValue();
    }

    /**
     * Removes viewHolder from both tracking structures: the last IndexedMap value that is the same
     * object, and its flag record in the SimpleMap.
     */
    public void removeItem(a1_2 viewHolder) {
        IndexedMap map = (IndexedMap) this.holder;
        int index = map.size() - 1;
        while (true) {
            if (index < 0) {
                break;
            }
            // Matches by identity; only the highest matching index is marked, then the scan stops.
            if (viewHolder == map.valueAt(index)) {
                Object[] values = map.values;
                Object obj = values[index];
                Object deleted = ContainerMarkers.DELETED;
                // The value is replaced with the DELETED marker instead of being removed, and
                // garbage is set; a slot already marked is left untouched.
                if (obj != deleted) {
                    values[index] = deleted;
                    map.garbage = true;
                }
                break;
            }
            index--;
        }
        // A removed record is cleared and passed to j1_2.d.j, as in consumeCallbackFlag.
        j1_2 flags = (j1_2) ((SimpleMap) this.state).remove(viewHolder);
        if (flags != null) {
            flags.a = 0;
            flags.b = null;
            flags.c = null;
            j1_2.d.j(flags);
        }
    }

    /**
     * Deletes count slots at start by shifting later slots left and filling the freed tail with
     * -1; items in holder inside the deleted range are removed and later ones move down by count.
     * Example: start 2 and count 3 remove an item at 3, move one at 7 to 4 and leave one at 1.
     */
    public void removeSlots(int start, int count) {
        int[] slots = (int[]) this.state;
        if (slots != null && start < slots.length) {
            ensureCapacity(start + count);
            int[] grown = (int[]) this.state;
            System.arraycopy(grown, start + count, grown, start, grown.length - start - count);
            int[] current = (int[]) this.state;
            Arrays.fill(current, current.length - count, current.length, -1);
            ArrayList arrayList = (ArrayList) this.holder;
            if (arrayList != null) {
                // Scanning from the end lets items be removed by index without skipping the one
                // after.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    f1 spanItem = (f1) ((ArrayList) this.holder).get(size);
                    int p = spanItem.b;
                    if (p >= start) {
                        if (p < start + count) {
                            ((ArrayList) this.holder).remove(size);
                        } else {
                            spanItem.b = p - count;
                        }
                    }
                }
            }
        }
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // getClass() rejects a null argument with a NullPointerException; returning this lets the
        // build call follow.
        holder.getClass();
        this.holder = holder;
        return this;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // Same null check as savedStateHandleHolder; build() later reads this Service from holder.
        service.getClass();
        this.holder = service;
        return this;
    }

    /**
     * Ends an action mode: the wrapped platform callback's onDestroyActionMode runs first, then
     * the WindowDelegate in holder cancels any pending popup show, fades its action mode view out,
     * clears actionMode and requests new insets.
     */
    public void finishActionMode(ActionModeWrapper actionMode) {
        ComponentBuilder callbackWrapper = (ComponentBuilder) state;
        ((ActionMode.Callback) callbackWrapper.payload).onDestroyActionMode(callbackWrapper.getOrCreateMenuItem(actionMode));
        WindowDelegate decorToolbar = (WindowDelegate) this.holder;
        if (decorToolbar.actionModePopup != null) {
            decorToolbar.window.getDecorView().removeCallbacks(decorToolbar.showActionModePopup);
        }

        // Fade out the action mode view
        if (decorToolbar.actionModeView != null) {
            // A fade still running is cancelled before the new one starts, and the new animator is
            // kept in fadeAnimator so the next call can cancel it.
            ViewPropertyAnimatorCompat decorToolbarListener = decorToolbar.fadeAnimator;
            if (decorToolbarListener != null) {
                decorToolbarListener.cancel();
            }
            ViewPropertyAnimatorCompat adapter = ViewCompat.animate(decorToolbar.actionModeView);
            adapter.alpha(0.0f);
            decorToolbar.fadeAnimator = adapter;
            FadeListener delegate = new FadeListener(2);
            // The listener gets this holder as owner before it is attached to the animator.
            delegate.owner = this;
            VarHandle.storeStoreFence();
            adapter.setListener(delegate);
        }
        // actionMode is cleared and insets are requested even when there is no action mode view to
        // fade.
        decorToolbar.actionMode = null;
        ViewGroup viewGroup = decorToolbar.subDecor;
        ViewCompat.requestApplyInsets(viewGroup);
        decorToolbar.onActionModeDestroyed();
    }

    /**
     * Prepares an action mode through the platform callback held by the ComponentBuilder in state,
     * passing wrapped versions of the mode and the menu and returning the callback's answer.
     */
    public boolean prepareActionMode(ActionModeWrapper actionMode, Menu menu) {
        ViewGroup viewGroup = (((WindowDelegate) this.holder).subDecor);
        ViewCompat.requestApplyInsets(viewGroup);
        ComponentBuilder statusBarOverlayCompat = (ComponentBuilder) this.state;
        ActionMode.Callback compatCallback = (ActionMode.Callback) statusBarOverlayCompat.payload;
        MenuItemWrapper wrappedActionMode = statusBarOverlayCompat.getOrCreateMenuItem(actionMode);
        SimpleMap menuMap = (SimpleMap) statusBarOverlayCompat.extra;
        // Each platform menu gets one MenuWrapper, cached in the extra map, so repeated prepare
        // calls reuse the same wrapper; the menu must be a MenuHolder.
        Menu wrappedMenu = (Menu) menuMap.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) statusBarOverlayCompat.name, (MenuHolder) menu);
            menuMap.put(menu, wrappedMenu);
        }
        return compatCallback.onPrepareActionMode(wrappedActionMode, wrappedMenu);
    }

    /**
     * With a Window in holder, tags the decor view and swaps one system UI flag for another;
     * without one, sets the insets controller in state to show bars transiently on swipe. The
     * Window constructor always leaves a window in holder, so it takes the Window path.
     */
    public void enableImmersiveMode() {
        Window window = (Window) this.holder;
        if (window != null) {
            window.getDecorView().setTag(356039078, 2);
            clearSystemUiFlags(2048);
            addSystemUiFlags(4096);
            return;
        }

        ((WindowInsetsController) state).setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * holder must be a Window; only the given bits are cleared from its decor view's system UI
     * visibility.
     */
    public void clearSystemUiFlags(int flags) {
        View decorView = ((Window) this.holder).getDecorView();
        decorView.setSystemUiVisibility((~flags) & decorView.getSystemUiVisibility());
    }

    /**
     * General form: kind picks the toString behaviour, and state and holder must match the methods
     * that will be called.
     */
    public ComponentHolder(int kind, Object state, Object holder) {
        this.kind = kind;
        this.state = state;
        this.holder = holder;
    }

    /**
     * Leaves kind 2 with both payloads null.
     */
    public ComponentHolder() {
        this.kind = 2;
        this.state = null;
        this.holder = null;
    }

    /**
     * state and holder start null; the builder setters and applyStyleSpan can fill them later.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 7 for the window methods: holder keeps the window and state its insets controller.
     */
    public ComponentHolder(Window window, SoftwareKeyboardControllerCompat keyboardController) {
        this.kind = 7;
        WindowInsetsController insetsController;
        insetsController = window.getInsetsController();
        this.state = insetsController;
        this.holder = window;
    }

    /**
     * Kind 10 for the bounds tests: state keeps the layout and holder a new i1 whose a starts at
     * 0.
     */
    public ComponentHolder(j0_2 layout) {
        this.kind = 10;
        this.state = layout;
        i1 selector = new i1();
        selector.a = 0;
        this.holder = selector;
    }

    /**
     * For kind 17, prints holder's simple class name followed by the appendPair entries in braces,
     * so two entries give Name{a=1, b=2}; other kinds use Object.toString. holder must not be null
     * for kind 17.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 17:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.holder.getClass().getSimpleName());
                sb.append('{');
                int size = ((ArrayList) this.state).size();
                for (int index = 0; index < size; index++) {
                    sb.append((String) ((ArrayList) this.state).get(index));
                    if (index < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Clears bit 1 of viewHolder's record; unlike consumeCallbackFlag, the record stays in the map
     * even when no bits remain, and a missing record is ignored.
     */
    public void clearFlag(a1_2 viewHolder) {
        SimpleMap records = (SimpleMap) this.state;
        j1_2 flags = (j1_2) records.get(viewHolder);
        if (flags == null) {
            return;
        }
        flags.a &= ~1;
    }
}
