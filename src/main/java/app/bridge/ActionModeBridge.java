package app.bridge;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.compose.runtime.MutableState;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.i0_2;
import androidx.recyclerview.widget.k1_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import collect.IndexedMap;
import collect.LetterTab;
import collect.SparseList;
import delegate.FadeListener;
import delegate.WindowDelegate;
import helpers.DataSheetData;
import menu.MenuModel;
import menu.MenuWrapper;
import mode.ActionModeBase;
import mode.ActionModeWrapper;
import parsing.ParseFailure;
import store.SerializerBuilder;
import tasks.FailureListener;
import tasks.PendingTask;
import theme.ArtType;
import theme.StartToken;
import time.InstantParser;
import time.InstantValue;
import time.TextClip;
import app.theme5.ThemeRect;
import app.theme5.ThemeSource;
import androidx.core.view.ViewCompat;

/**
 * Each method casts state and lock to its own types, so an instance works only with the methods
 * matching how its two fields were set.
 */
public final class ActionModeBridge implements ArtType, FailureListener, InstantParser {
    public Object state;
    public Object lock;

    public ActionModeBridge(ThemeSource themeSource, ThemeRect themeRect) {
        this.state = themeRect;
        this.lock = themeSource;
    }

    /**
     * Creates a pooled record on first use, then stores info as the post value and sets flag 8
     * alongside any flags already present.
     */
    public void putChildInfo(b1_2 holder, i0_2 info) {
        IndexedMap map = (IndexedMap) this.state;
        k1_2 info2 = (k1_2) map.get(holder);
        if (info2 == null) {
            info2 = k1_2.a();
            map.put(holder, info2);
        }
        info2.c = info;
        info2.a |= 8;
    }

    /**
     * Returns false once the flag held in lock is set; otherwise counts one more holder, which
     * unblock2 must later release.
     */
    public boolean tryAcquire() {
        synchronized (this) {
            if (((AtomicBoolean) this.lock).get()) {
                return false;
            }
            ((AtomicInteger) this.state).incrementAndGet();
            return true;
        }
    }

    public boolean hasKey(WorkKey key) {
        boolean containsKey;
        synchronized (this.lock) {
            containsKey = ((SerializerBuilder) this.state).entries.containsKey(key);
        }
        return containsKey;
    }

    public boolean isActive() {
        return ((Boolean) ((MutableState) this.state).getValue()).booleanValue();
    }

    /**
     * The callback is told first; the pending popup post is removed and any running fade stopped
     * before a new one replaces fadeAnim.
     */
    public void finishActionMode(ActionModeBase mode) {
        CanvasFolderSheets sheets = (CanvasFolderSheets) this.state;
        ((ActionMode.Callback) sheets.callback).onDestroyActionMode(sheets.wrap(mode));
        WindowDelegate bridge = (WindowDelegate) this.lock;
        if (bridge.actionModePopup != null) {
            bridge.window.getDecorView().removeCallbacks(bridge.showActionModePopup);
        }
        if (bridge.actionModeView != null) {
            ViewPropertyAnimatorCompat running = bridge.fadeAnim;
            if (running != null) {
                running.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(bridge.actionModeView);
            animator.alpha(0.0f);
            bridge.fadeAnim = animator;
            FadeListener listener = new FadeListener(2);
            listener.target = this;
            // Orders the write to listener.target before the listener is handed to the animator,
            // so another thread cannot see it unset.
            VarHandle.storeStoreFence();
            animator.setListener(listener);
        }
        bridge.actionMode = null;
        ViewGroup parent = bridge.subDecor;
        ViewCompat.requestApplyInsets(parent);
        // Runs after actionMode is cleared, so the back callback sees no active mode.
        bridge.refreshBackCallback();
    }

    public boolean prepareActionMode(ActionModeBase mode, Menu menu) {
        ViewGroup parent = ((WindowDelegate) this.lock).subDecor;
        ViewCompat.requestApplyInsets(parent);
        CanvasFolderSheets sheets = (CanvasFolderSheets) this.state;
        ActionMode.Callback callback = (ActionMode.Callback) sheets.callback;
        ActionModeWrapper wrapper = sheets.wrap(mode);
        IndexedMap map = (IndexedMap) sheets.menus;
        // Menu wrappers are cached per menu, so repeated prepares hand the callback the same
        // wrapper.
        Menu orDefault = (Menu) map.get(menu);
        if (orDefault == null) {
            orDefault = new MenuWrapper((Context) sheets.context, (MenuModel) menu);
            map.put(menu, orDefault);
        }
        return callback.onPrepareActionMode(wrapper, orDefault);
    }

    // Clears the given flag (4 = pre, 8 = post) and returns the matching info;
    // the record is recycled once neither flag is left.
    public i0_2 consumeFlag(b1_2 holder, int flag) {
        k1_2 info;
        IndexedMap map = (IndexedMap) this.state;
        int indexOfKey = map.indexOf(holder);
        // Returns null when the holder has no record or the requested flag is not set.
        if (indexOfKey >= 0 && (info = (k1_2) map.valueAt(indexOfKey)) != null) {
            int flags = info.a;
            if ((flags & flag) != 0) {
                int remaining = flags & (~flag);
                info.a = remaining;
                i0_2 result = null;
                if (flag == 4) {
                    result = info.b;
                } else if (flag == 8) {
                    result = info.c;
                } else {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                // 12 is both flags. With flags 12, consuming 8 leaves 4 and keeps the record;
                // consuming 4 then leaves 0, and the cleared record goes back to the pool.
                if ((remaining & 12) == 0) {
                    map.removeAt(indexOfKey);
                    info.a = 0;
                    info.b = null;
                    info.c = null;
                    k1_2.d.f(info);
                }
                return result;
            }
        }
        return null;
    }

    public StartToken getResult(WorkKey key) {
        key.getClass();
        StartToken token;
        synchronized (this.lock) {
            token = ((SerializerBuilder) this.state).find(key);
        }
        return token;
    }

    public List getByTag(String tag) {
        tag.getClass();
        List tokens;
        synchronized (this.lock) {
            tokens = ((SerializerBuilder) this.state).findByTag(tag);
        }
        return tokens;
    }

    /**
     * Clears only bit 1, since -2 is ~1; other flags stay. Does nothing when the holder has no
     * record.
     */
    public void clearFlag(b1_2 holder) {
        k1_2 info = (k1_2) ((IndexedMap) this.state).get(holder);
        if (info == null) {
            return;
        }
        info.a &= -2;
    }

    /**
     * Scans from the end and drops only the last matching slot; the record is removed and recycled
     * even if the list held no match.
     */
    public void removeEntry(b1_2 holder) {
        SparseList list = (SparseList) this.lock;
        int index = list.size() - 1;
        while (true) {
            if (index < 0) {
                break;
            }
            if (holder == list.valueAt(index)) {
                // Mark the slot as removed; the list compacts itself later.
                Object[] values = list.values;
                if (values[index] != LetterTab.REMOVED) {
                    values[index] = LetterTab.REMOVED;
                    list.garbage = true;
                }
                break;
            } else {
                index--;
            }
        }
        IndexedMap map = (IndexedMap) this.state;
        k1_2 record = (k1_2) map.remove(holder);
        if (record != null) {
            record.a = 0;
            record.b = null;
            record.c = null;
            k1_2.d.f(record);
        }
    }

    public void setActive(boolean flag) {
        ((MutableState) this.state).setValue(Boolean.valueOf(flag));
    }

    public StartToken peekResult(WorkKey key) {
        StartToken token;
        synchronized (this.lock) {
            token = ((SerializerBuilder) this.state).peek(key);
        }
        return token;
    }

    /**
     * The count is decremented before the check, so after the exception it stays negative.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.state).decrementAndGet();
            if (((AtomicInteger) this.state).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Failures of type i_2 with status code 8003 are not reported; all others are reported
        // under the tag.
        if ((exception instanceof i_2) && ((i_2) exception).b.b == 8003) {
            return;
        }
        DataSheetData dataSheetData = (DataSheetData) this.lock;
        String tag = (String) this.state;
        dataSheetData.report(tag);
    }

    /**
     * Both maps are copied under their own locks and failed outside them, so callbacks that change
     * the maps do not disturb iteration. With z false, only entries mapped to true are failed.
     */
    public void failAll(Status status, boolean z) {
        HashMap resultsCopy;
        synchronized ((Map) this.state) {
            resultsCopy = new HashMap((Map) this.state);
        }
        HashMap tasksCopy;
        synchronized ((Map) this.lock) {
            tasksCopy = new HashMap((Map) this.lock);
        }
        for (Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
            if (z || ((Boolean) entry.getValue()).booleanValue()) {
                ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) tasksCopy.entrySet()) {
            if (z || ((Boolean) entry2.getValue()).booleanValue()) {
                ((PendingTask) entry2.getKey()).fail(new i_2(status));
            }
        }
    }

    @Override
    public InstantValue toInstant() {
        String message = (String) this.state;
        String input = (String) this.lock;
        throw new ParseFailure(message + " when parsing an Instant from \"" + TextClip.clip(64, input) + '\"');
    }

    /**
     * Leaves both fields null; they must be set before any method is called.
     */
    public ActionModeBridge() {
    }
}
