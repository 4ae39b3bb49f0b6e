/*
 * A list-backed type whose kind picks among separate roles. Kind 2 holds a list of WorkManager
 * constraint controllers built from a Trackers set. Other kinds hold byte-array chunks that
 * toByteArray joins, l_2 entries kept in ascending order of their a.b value, or act as a key
 * selector for Kotlin Grouping. Only the Trackers and capacity constructors create items. The
 * (int, byte) and no-arg forms leave items null until insertSorted or addAllFrom creates it, and
 * the other methods need items to exist.
 */
package app.backup;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.compose.ui.graphics.Color;

import app.bytes.ByteArraySource;
import app.layout.NarrowReason;
import app.library2.CollectionMemberRow;

import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;

import svg.l_2;

import kotlin.collections.Grouping;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class ChunkedBuffer implements Grouping, ByteArraySource {
    public ArrayList items;
    public final int kind;

    /**
     * Kind 2 gets one controller each for the charging, battery-not-low and storage-not-low
     * trackers, and four network controllers that share the one network state tracker. It ends
     * with an h4.d_2 given the ConnectivityManager, eight entries in that order.
     */
    public ChunkedBuffer(Trackers trackers) {
        this.kind = 2;
        ConstraintTracker firstTracker = trackers.getBatteryChargingTracker();
        BaseConstraintController networkStateTracker = new BatteryChargingController(firstTracker);
        // Each storeStoreFence orders the writes that set up an object before any later store that
        // publishes it.
        VarHandle.storeStoreFence();
        BatteryNotLowTracker secondTracker = trackers.getBatteryNotLowTracker();
        BaseConstraintController storageNotLowTracker = new BatteryNotLowController(secondTracker);
        VarHandle.storeStoreFence();
        ConstraintTracker thirdTracker = trackers.getStorageNotLowTracker();
        BaseConstraintController chargingTracker = new StorageNotLowController(thirdTracker);
        VarHandle.storeStoreFence();
        ConstraintTracker sharedTracker = trackers.getNetworkStateTracker();
        BaseConstraintController batteryChargingTracker = new NetworkConnectedController(sharedTracker);
        VarHandle.storeStoreFence();
        BaseConstraintController batteryNotLowTracker = new NetworkUnmeteredController(sharedTracker);
        VarHandle.storeStoreFence();
        BaseConstraintController storageNotLowTracker2 = new NetworkNotRoamingController(sharedTracker);
        VarHandle.storeStoreFence();
        BaseConstraintController constraintsTracker = new NetworkMeteredController(sharedTracker);
        VarHandle.storeStoreFence();
        Context context = trackers.getContext();
        String tag = h4.k.a;
        Object systemService = context.getSystemService("connectivity");
        // Throws NullPointerException if the connectivity service is not available.
        systemService.getClass();
        h4.d_2 workConstraintsTracker = new h4.d_2();
        workConstraintsTracker.a = (ConnectivityManager) systemService;
        VarHandle.storeStoreFence();
        // The cast relies on filterNotNull returning an ArrayList.
        this.items = (ArrayList) ArraysKt.filterNotNull(new androidx.work.impl.constraints.controllers.ConstraintController[]{networkStateTracker, storageNotLowTracker, chargingTracker, batteryChargingTracker, batteryNotLowTracker, storageNotLowTracker2, constraintsTracker, workConstraintsTracker});
    }

    /**
     * Kind 4 starts an empty list with room for i5 entries.
     */
    public ChunkedBuffer(int i5) {
        this.kind = 4;
        this.items = new ArrayList(i5);
    }

    /**
     * The byte argument is only there to tell this form apart from the capacity constructor. kind
     * takes the given value and items stays null.
     */
    public ChunkedBuffer(int kindOrCapacity, byte marker) {
        this.kind = kindOrCapacity;
    }

    /**
     * Kind 7 starts with no list; insertSorted creates it on first use.
     */
    public ChunkedBuffer() {
        this.kind = 7;
        this.items = null;
    }

    @Override
    public Object keyOf(Object input) {
        switch (this.kind) {
            case 0:
                Object memberId = ((CollectionMemberRow) input).memberId;
                return memberId;
            case 1:
                return (String) input;
            case 3:
                return (NarrowReason) input;
            case 5:
                Color color = Color.box_impl(((Color) input).unbox_impl());
                return color;
            default:
                return (String) input;
        }
    }

    @Override
    public byte[] toByteArray() {
        ArrayList items = this.items;
        int totalLength = 0;
        for (Object obj : items) {
            totalLength += ((byte[]) obj).length;
        }
        byte[] result = new byte[totalLength];
        Iterator it = items.iterator();
        int position = 0;
        while (it.hasNext()) {
            byte[] bytes = (byte[]) it.next();
            ArraysKt.copyInto(bytes, result, position, 0, bytes.length);
            position += bytes.length;
        }
        return result;
    }

    @Override
    public Iterator sourceIterator() {
        // Every kind returns the same iterator over items.
        switch (this.kind) {
            case 0:
                return this.items.iterator();
            case 1:
                return this.items.iterator();
            case 3:
                return this.items.iterator();
            case 5:
                return this.items.iterator();
            default:
                return this.items.iterator();
        }
    }

    /**
     * Each byte becomes its own one-element chunk.
     */
    public void addByte(byte value) {
        this.items.add(new byte[] { value });
    }

    public void addItem(Object item) {
        this.items.add(item);
    }

    /**
     * The entry goes in before the first entry whose a.b is strictly greater, so entries with
     * equal keys keep insertion order. With keys 1, 3, 3, a new 3 goes last and a new 2 lands at
     * index 1. Each insert is a linear scan.
     */
    public void insertSorted(l_2 sortedItem) {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        for (int i5 = 0; i5 < this.items.size(); i5++) {
            if (((l_2) this.items.get(i5)).a.b > sortedItem.a.b) {
                this.items.add(i5, sortedItem);
                return;
            }
        }
        this.items.add(sortedItem);
    }

    /**
     * Each entry of other goes in one at a time through insertSorted, so the result stays ordered
     * when this list already was. A null list in other changes nothing.
     */
    public void addAllFrom(ChunkedBuffer other) {
        if (other.items != null) {
            if (this.items == null) {
                this.items = new ArrayList(other.items.size());
            }
            ArrayList otherItems = other.items;
            int size = otherItems.size();
            for (int i = 0; i < size; i++) {
                insertSorted((l_2) otherItems.get(i));
            }
        }
    }

    /**
     * An empty list adds nothing, so no zero-length chunk is stored.
     */
    public void addList(List list) {
        if (!list.isEmpty()) {
            this.items.add(CollectionsKt.toByteArray(list));
        }
    }

    public void addBytes(byte[] bytes) {
        // A null array throws; an empty one is skipped.
        bytes.getClass();
        if (bytes.length != 0) {
            this.items.add(bytes);
        }
    }

    /**
     * Checks, in this order, for an Object array, a Collection, any other Iterable and an
     * Iterator. Null and empty arrays add nothing, and any other type throws
     * UnsupportedOperationException. A primitive array such as int[] is not an Object[], so it
     * throws too.
     */
    public void spreadItems(Object toSpread) {
        ArrayList items = this.items;
        if (toSpread == null) {
            return;
        }
        if (toSpread instanceof Object[]) {
            Object[] values = (Object[]) toSpread;
            if (values.length > 0) {
                // The list grows once before the bulk add rather than during it.
                items.ensureCapacity(items.size() + values.length);
                Collections.addAll(items, values);
                return;
            }
            return;
        }
        if (toSpread instanceof Collection) {
            items.addAll((Collection) toSpread);
            return;
        }
        if (toSpread instanceof Iterable) {
            Iterator it = ((Iterable) toSpread).iterator();
            while (it.hasNext()) {
                items.add(it.next());
            }
            return;
        }
        if (toSpread instanceof Iterator) {
            Iterator it = (Iterator) toSpread;
            while (it.hasNext()) {
                items.add(it.next());
            }
            return;
        }
        throw new UnsupportedOperationException("Don't know how to spread " + toSpread.getClass());
    }

    /**
     * Returns the shared empty list when there are no items. Otherwise it returns a copy taken
     * while holding the list's monitor, so later changes to items don't show in the result.
     */
    public List toList() {
        if (this.items.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        ArrayList copy;
        synchronized (this.items) {
            copy = new ArrayList(this.items);
        }
        return copy;
    }

    @Override
    public String toString() {
        // Kind 7 prints each entry followed by a newline, or an empty string before anything was
        // inserted. Other kinds use Object's default form.
        switch (this.kind) {
            case 7:
                if (this.items == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                ArrayList items = this.items;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    builder.append(((l_2) items.get(i)).toString());
                    builder.append('\n');
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }
}
