/*
 * Rebuilds a family of nearby and ranging value objects from Android Parcels, with the integer
 * type given at construction choosing which class is read and which array type is allocated. Every
 * branch of createFromParcel follows one pattern: read an object header that yields an end offset,
 * loop over tagged fields until that offset, dispatch on each field's tag, skip tags it does not
 * know, check the end position, then copy the collected locals into a new instance. Fields absent
 * from the parcel keep their local defaults. Binder fields become listener objects, reusing an
 * in-process implementation when one exists and wrapping the binder in a proxy otherwise. newArray
 * maps the same type numbers to arrays, so both switches must keep the same numbering.
 */
package app.nearby.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.zzae;
import com.google.android.gms.nearby.connection.zzg;
import com.google.android.gms.nearby.connection.zzi;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import app.ui.support.AppUtils;

// Shared creator for the nearby parcelables; the type picks which class is read or allocated.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. The values 0 to 28 each name one
     * class, and any other value, negative ones included, falls through to the DataPayload branch
     * in both methods. It is final, so one creator instance always produces the same class.
     */
    public final int type;

    /**
     * No range check is made, so any int is accepted. For example, new ParcelCreator(18) produces
     * Range objects and Range arrays, while new ParcelCreator(99) produces DataPayload objects
     * through the default branches.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Each case reads only the fields of one class, then builds and returns that instance, so the
     * parcel must have been written in the matching tagged format. Nested objects are read through
     * other classes' CREATOR fields and may in turn read further nested objects. The return type
     * is Object because the raw Parcelable.Creator is implemented, so callers cast the result to
     * the class that belongs to the creator's type.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Each case is its own block with its own locals, so names such as end, header, binder and
        // listener are reused without clashing between branches.
        switch (type) {
            // CastId has a single string field under tag 1, and any other tag is ignored.
            case 0: {
                String value = null;
                // The returned value is used as the exclusive end position of this object's
                // fields. The loop below runs while dataPosition is below it, so each reader or
                // skip call must move the position forward, or the loop would not reach the end.
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field tag.
                    // For example, a header of 0x00080001 gives tag 1. The full header is still
                    // passed to the reader, which gets whatever else it needs from it.
                    if (((char) header) == 1) {
                        // If tag 1 appears more than once, each read overwrites value, so the last
                        // occurrence wins. The same rule holds for every tag in every branch
                        // below.
                        value = AppUtils.readString(in, header);
                    } else {
                        // Skipping unknown tags lets a parcel that carries extra fields still be
                        // read, because only the known tags are taken and the rest are stepped
                        // over.
                        AppUtils.skipUnknownField(in, header);
                    }
                }
                // This check runs after the loop and before any object is built, comparing the
                // final position with the end offset taken from the header. Every branch makes the
                // same call at the same point.
                AppUtils.enforceNoOverread(in, end);
                CastId id = new CastId();
                // The check call receives the message and the result of value.length() <= 32. For
                // example, a 32-character id gives true and a 33-character id gives false. Because
                // length() is called on value, tag 1 must be present: without it value stays null
                // and the call throws NullPointerException before the check is reached.
                com.google.android.gms.common.internal.a0_2.a("Cast id should be at most 32 characters.", value.length() <= 32);
                id.id = value;
                // The store-store fence keeps the write to id ordered before any store made after
                // it, such as one that hands the new reference to another thread. Cases 0 to 6 and
                // 23 end with this fence before returning.
                VarHandle.storeStoreFence();
                return id;
            }
            // ConnectionInfo2 takes nine tagged fields: nested objects, a byte array, a boolean
            // and three typed lists. Object fields stay null and asap stays false when their tags
            // are missing.
            case 1: {
                SequenceNumber sn = null;
                CastId cast = null;
                byte[] payload = null;
                boolean asap = false;
                ArrayList gro = null;
                ArrayList services = null;
                ArrayList dns = null;
                ToggleState toggle = null;
                Handle handle = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    // Switching on the low 16 bits lets each known tag go to its reader, so the
                    // order of tags in the parcel does not matter. A parcel that writes tag 9
                    // before tag 1 gives the same result.
                    switch ((char) header) {
                        case 1:
                            // Nested parcelables are read through the nested class's own CREATOR,
                            // and the result is cast to that class. The nested object carries its
                            // own header and end check, so it consumes exactly its own bytes
                            // before the loop continues.
                            sn = (SequenceNumber) AppUtils.readParcelable(in, header, SequenceNumber.CREATOR);
                            break;
                        case 2:
                            cast = (CastId) AppUtils.readParcelable(in, header, CastId.CREATOR);
                            break;
                        case 3:
                            payload = AppUtils.readByteArray(in, header);
                            break;
                        case 4:
                            asap = AppUtils.readBoolean(in, header);
                            break;
                        case 5:
                            // Tags 5 to 7 are lists whose elements are built by the given element
                            // creators. Each list stays null, rather than empty, when its tag is
                            // missing.
                            gro = AppUtils.readTypedList(in, header, zzg.CREATOR);
                            break;
                        case 6:
                            services = AppUtils.readTypedList(in, header, zzae.CREATOR);
                            break;
                        case 7:
                            dns = AppUtils.readTypedList(in, header, zzi.CREATOR);
                            break;
                        case 8:
                            toggle = (ToggleState) AppUtils.readParcelable(in, header, ToggleState.CREATOR);
                            break;
                        case 9:
                            handle = (Handle) AppUtils.readParcelable(in, header, Handle.CREATOR);
                            break;
                        // This default is the last arm of the switch, so it needs no break. Any
                        // tag above 9 or equal to 0 is skipped here.
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                // Every collected local is copied into the new instance, including nulls and false
                // for tags that never appeared, so a missing field and an explicitly absent value
                // look the same afterwards.
                ConnectionInfo2 out = new ConnectionInfo2();
                out.sequenceNumber = sn;
                out.castId = cast;
                out.payload = payload;
                out.asap = asap;
                out.gro = gro;
                out.services = services;
                out.dns = dns;
                out.toggle = toggle;
                out.handle = handle;
                // The fence keeps all nine field stores ordered before any later store that
                // publishes out.
                VarHandle.storeStoreFence();
                return out;
            }
            // Handle carries one int under tag 1. It defaults to 0 when the tag is missing, so an
            // empty field list gives a Handle with value 0.
            case 2: {
                int value = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) == 1) {
                        value = AppUtils.readInt(in, header);
                    } else {
                        AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                Handle handle = new Handle();
                handle.value = value;
                VarHandle.storeStoreFence();
                return handle;
            }
            // Status2 carries a single int code under tag 1, with the same default of 0 and the
            // same last-one-wins rule for repeated tags.
            case 3: {
                int code = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) == 1) {
                        code = AppUtils.readInt(in, header);
                    } else {
                        AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                Status2 status2 = new Status2();
                status2.code = code;
                VarHandle.storeStoreFence();
                return status2;
            }
            // ParcelableExtras uses tags 1 to 15. The locals are declared by kind rather than by
            // tag number, but the tag switch alone decides which local each field fills. Longs and
            // ints default to 0, while strings, arrays, the list and the nested object default to
            // null.
            case 4: {
                long value = 0L;
                long duration = 0L;
                String label = null;
                String description = null;
                String extra = null;
                byte[] data = null;
                byte[] extraData = null;
                ArrayList statuses = null;
                ConnectionInfo2 ci2 = null;
                String tag = null;
                byte[] token = null;
                int status = 0;
                int count = 0;
                int flags = 0;
                int mode = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            value = AppUtils.readLong(in, header);
                            break;
                        case 2:
                            label = AppUtils.readString(in, header);
                            break;
                        case 3:
                            status = AppUtils.readInt(in, header);
                            break;
                        case 4:
                            description = AppUtils.readString(in, header);
                            break;
                        case 5:
                            duration = AppUtils.readLong(in, header);
                            break;
                        case 6:
                            extra = AppUtils.readString(in, header);
                            break;
                        case 7:
                            data = AppUtils.readByteArray(in, header);
                            break;
                        case 8:
                            extraData = AppUtils.readByteArray(in, header);
                            break;
                        case 9:
                            // Tag 9 is a list of Status2 elements. Each element is built with
                            // Status2.CREATOR and carries its own nested header.
                            statuses = AppUtils.readTypedList(in, header, Status2.CREATOR);
                            break;
                        case 10:
                            count = AppUtils.readInt(in, header);
                            break;
                        case 11:
                            token = AppUtils.readByteArray(in, header);
                            break;
                        case 12:
                            // Tag 12 nests a whole ConnectionInfo2. That object can itself contain
                            // a SequenceNumber and a CastId, so one ParcelableExtras read can pass
                            // through several nested headers.
                            ci2 = (ConnectionInfo2) AppUtils.readParcelable(in, header, ConnectionInfo2.CREATOR);
                            break;
                        case 13:
                            flags = AppUtils.readInt(in, header);
                            break;
                        case 14:
                            mode = AppUtils.readInt(in, header);
                            break;
                        case 15:
                            tag = AppUtils.readString(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                            // An unknown tag is skipped, and the break ends only the switch, not
                            // the enclosing while loop.
                            break;
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                // All fifteen locals are copied in the order of their tags. The fields
                // description, extra and tag come from tags 4, 6 and 15.
                ParcelableExtras out = new ParcelableExtras();
                out.value = value;
                out.label = label;
                out.status = status;
                out.description = description;
                out.duration = duration;
                out.extra = extra;
                out.data = data;
                out.extraData = extraData;
                out.statuses = statuses;
                out.count = count;
                out.token = token;
                out.connectionInfo = ci2;
                out.flags = flags;
                out.mode = mode;
                out.tag = tag;
                VarHandle.storeStoreFence();
                return out;
            }
            // SequenceNumber carries one int under tag 1, defaulting to 0 when the tag is missing.
            case 5: {
                int number = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    if (((char) header) == 1) {
                        number = AppUtils.readInt(in, header);
                    } else {
                        AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                SequenceNumber sequenceNumber = new SequenceNumber();
                // The condition passed to the check is true only for 0 to 15 inclusive, the range
                // that fits in 4 bits. For example, 15 gives true, while 16 and -1 give false. The
                // default of 0 passes, so a parcel without tag 1 still meets the range.
                com.google.android.gms.common.internal.a0_2.a("Sequence number should be 4 bits.", number >= 0 && number <= 15);
                sequenceNumber.number = number;
                VarHandle.storeStoreFence();
                return sequenceNumber;
            }
            // ToggleState reads two booleans. Tag 1 fills the enabled field and tag 2 fills
            // active, and both default to false.
            case 6: {
                boolean flag = false;
                boolean active = false;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = AppUtils.readBoolean(in, header);
                            break;
                        case 2:
                            active = AppUtils.readBoolean(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                ToggleState state = new ToggleState();
                state.enabled = flag;
                state.active = active;
                VarHandle.storeStoreFence();
                return state;
            }
            // StartResult pairs a listener binder under tag 1 with a nested DataPayload under tag
            // 2.
            case 7: {
                IBinder binder = null;
                DataPayload bundle = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        case 2:
                            bundle = (DataPayload) AppUtils.readParcelable(in, header, DataPayload.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                // The listener stays null when no binder was read, so a missing tag 1 produces a
                // StartResult with a null listener instead of a proxy around nothing.
                ResultListener2 listener = null;
                if (binder != null) {
                    // queryLocalInterface returns the object attached to the binder under this
                    // descriptor when it lives in the same process, and null otherwise. The
                    // instanceof test also sends a local object of some other type to the proxy
                    // path.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
                    if (queryLocalInterface instanceof ResultListener2) {
                        listener = (ResultListener2) queryLocalInterface;
                    } else {
                        // The proxy wraps the raw binder, so calls on the listener go across the
                        // binder to the other side rather than being made directly.
                        listener = new ResultListenerProxy2(binder);
                    }
                }
                StartResult startResult = new StartResult();
                startResult.listener = listener;
                startResult.payload = bundle;
                return startResult;
            }
            // StopResult follows the same binder-to-listener rule as case 7, but tag 2 holds a
            // nested PayloadEnvelope instead of a DataPayload.
            case 8: {
                IBinder binder = null;
                PayloadEnvelope envelope = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        case 2:
                            envelope = (PayloadEnvelope) AppUtils.readParcelable(in, header, PayloadEnvelope.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                ResultListener2 listener = null;
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
                    if (queryLocalInterface instanceof ResultListener2) {
                        listener = (ResultListener2) queryLocalInterface;
                    } else {
                        listener = new ResultListenerProxy2(binder);
                    }
                }
                StopResult stopResult = new StopResult();
                stopResult.listener = listener;
                stopResult.envelope = envelope;
                return stopResult;
            }
            // EmptyParcel has no known tags. Every field is skipped, yet the loop still walks up
            // to the end offset and the end check still runs, so the parcel position ends up after
            // this object.
            case 9: {
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    AppUtils.skipUnknownField(in, header);
                }
                AppUtils.enforceNoOverread(in, end);
                return new EmptyParcel();
            }
            // RangingParams reads tags 1 to 14: ints, longs, two floats and two byte arrays.
            // Numbers default to zero and the arrays to null when their tags are missing.
            case 10: {
                float value = 0.0f;
                float autoStopMax = 0.0f;
                long startTime = 0L;
                long duration = 0L;
                long timeout = 0L;
                long delay = 0L;
                byte[] data = null;
                byte[] extraData = null;
                int protocol = 0;
                int channel = 0;
                int preamble = 0;
                int slot = 0;
                int interval = 0;
                int flags = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            protocol = AppUtils.readInt(in, header);
                            break;
                        case 2:
                            channel = AppUtils.readInt(in, header);
                            break;
                        case 3:
                            preamble = AppUtils.readInt(in, header);
                            break;
                        case 4:
                            slot = AppUtils.readInt(in, header);
                            break;
                        case 5:
                            interval = AppUtils.readInt(in, header);
                            break;
                        case 6:
                            startTime = AppUtils.readLong(in, header);
                            break;
                        case 7:
                            duration = AppUtils.readLong(in, header);
                            break;
                        case 8:
                            // Floats are read directly from the Parcel, so the size check comes
                            // first and insists on 4 bytes, the size of one float, before
                            // readFloat runs.
                            AppUtils.ensureFieldSize(in, header, 4);
                            value = in.readFloat();
                            break;
                        case 9:
                            AppUtils.ensureFieldSize(in, header, 4);
                            autoStopMax = in.readFloat();
                            break;
                        case 10:
                            timeout = AppUtils.readLong(in, header);
                            break;
                        case 11:
                            delay = AppUtils.readLong(in, header);
                            break;
                        case 12:
                            flags = AppUtils.readInt(in, header);
                            break;
                        case 13:
                            data = AppUtils.readByteArray(in, header);
                            break;
                        case 14:
                            extraData = AppUtils.readByteArray(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                // All fourteen locals are copied over. The tag 8 float lands in value and the tag
                // 9 float in autoStopMax.
                RangingParams out = new RangingParams();
                out.protocol = protocol;
                out.channel = channel;
                out.preamble = preamble;
                out.slot = slot;
                out.interval = interval;
                out.startTime = startTime;
                out.duration = duration;
                out.value = value;
                out.autoStopMax = autoStopMax;
                out.timeout = timeout;
                out.delay = delay;
                out.flags = flags;
                out.data = data;
                out.extraData = extraData;
                return out;
            }
            // ComplexChannelRequest holds only a listener binder under tag 1. It is checked
            // against its own interface descriptor, which differs from the one used in cases 7, 8
            // and 24 to 28.
            case 11: {
                IBinder binder = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                ComplexChannelListener listener = null;
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IUwbComplexChannelResultListener");
                    if (queryLocalInterface instanceof ComplexChannelListener) {
                        listener = (ComplexChannelListener) queryLocalInterface;
                    } else {
                        // This proxy receives both the binder and the descriptor string, unlike
                        // ResultListenerProxy2, which is built from the binder alone.
                        listener = new ComplexChannelListenerProxy(binder, "com.google.android.gms.nearby.uwb.internal.IUwbComplexChannelResultListener");
                    }
                }
                ComplexChannelRequest complexChannelRequest = new ComplexChannelRequest();
                complexChannelRequest.listener = listener;
                return complexChannelRequest;
            }
            // AddressRequest follows the same pattern as case 11, but with the address-result
            // listener descriptor and the AddressListener types.
            case 12: {
                IBinder binder = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                AddressListener listener = null;
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IUwbAddressResultListener");
                    if (queryLocalInterface instanceof AddressListener) {
                        listener = (AddressListener) queryLocalInterface;
                    } else {
                        listener = new AddressListenerProxy(binder, "com.google.android.gms.nearby.uwb.internal.IUwbAddressResultListener");
                    }
                }
                AddressRequest addressRequest = new AddressRequest();
                addressRequest.listener = listener;
                return addressRequest;
            }
            // CapabilitiesRequest wraps a capabilities listener binder in the same way: it reuses
            // the local object when the descriptor matches in-process and builds a proxy
            // otherwise.
            case 13: {
                IBinder binder = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                CapabilitiesListener listener = null;
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IRangingCapabilitiesResultListener");
                    if (queryLocalInterface instanceof CapabilitiesListener) {
                        listener = (CapabilitiesListener) queryLocalInterface;
                    } else {
                        listener = new CapabilitiesListenerProxy(binder, "com.google.android.gms.nearby.uwb.internal.IRangingCapabilitiesResultListener");
                    }
                }
                CapabilitiesRequest capabilitiesRequest = new CapabilitiesRequest();
                capabilitiesRequest.listener = listener;
                return capabilitiesRequest;
            }
            // BooleanRequest wraps a boolean-result listener binder with the same null, local and
            // proxy handling as the branches above.
            case 14: {
                IBinder binder = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                BooleanListener listener = null;
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IBooleanResultListener");
                    if (queryLocalInterface instanceof BooleanListener) {
                        listener = (BooleanListener) queryLocalInterface;
                    } else {
                        listener = new BooleanListenerProxy(binder, "com.google.android.gms.nearby.uwb.internal.IBooleanResultListener");
                    }
                }
                BooleanRequest booleanRequest = new BooleanRequest();
                booleanRequest.listener = listener;
                return booleanRequest;
            }
            // RangingInitEvent carries one nested Device under tag 1, which stays null when the
            // tag is missing.
            case 15: {
                Device device = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            device = (Device) AppUtils.readParcelable(in, header, Device.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                RangingInitEvent event = new RangingInitEvent();
                event.device = device;
                return event;
            }
            // RangingReportEvent reads tag 1 as a Device and tag 2 as a nested SessionInfo. The
            // local called bundle is copied into sessionInfo.
            case 16: {
                SessionInfo bundle = null;
                Device device = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            device = (Device) AppUtils.readParcelable(in, header, Device.CREATOR);
                            break;
                        case 2:
                            bundle = (SessionInfo) AppUtils.readParcelable(in, header, SessionInfo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                RangingReportEvent event = new RangingReportEvent();
                event.device = device;
                event.sessionInfo = bundle;
                return event;
            }
            // RangingClosedEvent pairs a Device with an int reason. The reason is 0 when tag 2 is
            // missing.
            case 17: {
                Device device = null;
                int reason = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            device = (Device) AppUtils.readParcelable(in, header, Device.CREATOR);
                            break;
                        case 2:
                            reason = AppUtils.readInt(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                RangingClosedEvent event = new RangingClosedEvent();
                event.device = device;
                event.reason = reason;
                return event;
            }
            // Range reads min, max and step as tags 1 to 3 and stores them as read, with no
            // ordering check. For example, min 5 and max 2 are kept unchanged.
            case 18: {
                int min = 0;
                int max = 0;
                int step = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            min = AppUtils.readInt(in, header);
                            break;
                        case 2:
                            max = AppUtils.readInt(in, header);
                            break;
                        case 3:
                            step = AppUtils.readInt(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                Range range = new Range();
                range.min = min;
                range.max = max;
                range.step = step;
                return range;
            }
            // RangingOptions mixes five booleans, two ints, one float and five int arrays. Each
            // array stays null when its tag is missing. Tags 12 and 13 add the elevation and
            // background flags after the array tags.
            case 19: {
                boolean fira = false;
                boolean ccc = false;
                boolean azimuthSupported = false;
                boolean elevationSupported = false;
                boolean backgroundSupported = false;
                int minInterval = 0;
                int maxCount = 0;
                float bprf = 0.0f;
                int[] channels = null;
                int[] preambles = null;
                int[] configIds = null;
                int[] slotDurations = null;
                int[] roundUsages = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            fira = AppUtils.readBoolean(in, header);
                            break;
                        case 2:
                            ccc = AppUtils.readBoolean(in, header);
                            break;
                        case 3:
                            azimuthSupported = AppUtils.readBoolean(in, header);
                            break;
                        case 4:
                            minInterval = AppUtils.readInt(in, header);
                            break;
                        case 5:
                            maxCount = AppUtils.readInt(in, header);
                            break;
                        case 6:
                            channels = AppUtils.readIntArray(in, header);
                            break;
                        case 7:
                            preambles = AppUtils.readIntArray(in, header);
                            break;
                        case 8:
                            // The same 4-byte size check as in case 10 guards the raw readFloat
                            // for bprf.
                            AppUtils.ensureFieldSize(in, header, 4);
                            bprf = in.readFloat();
                            break;
                        case 9:
                            configIds = AppUtils.readIntArray(in, header);
                            break;
                        case 10:
                            slotDurations = AppUtils.readIntArray(in, header);
                            break;
                        case 11:
                            roundUsages = AppUtils.readIntArray(in, header);
                            break;
                        case 12:
                            elevationSupported = AppUtils.readBoolean(in, header);
                            break;
                        case 13:
                            backgroundSupported = AppUtils.readBoolean(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                RangingOptions options = new RangingOptions();
                options.fira = fira;
                options.ccc = ccc;
                options.azimuthSupported = azimuthSupported;
                options.minInterval = minInterval;
                options.maxCount = maxCount;
                options.channels = channels;
                options.preambles = preambles;
                options.bprf = bprf;
                options.configIds = configIds;
                options.slotDurations = slotDurations;
                options.roundUsages = roundUsages;
                options.elevationSupported = elevationSupported;
                options.backgroundSupported = backgroundSupported;
                return options;
            }
            // PayloadEnvelope pairs a nested DataPayload under tag 1 with an int type under tag 2
            // and a raw byte array under tag 3.
            case 20: {
                DataPayload bundle = null;
                byte[] payload = null;
                int payloadType = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            bundle = (DataPayload) AppUtils.readParcelable(in, header, DataPayload.CREATOR);
                            break;
                        case 2:
                            payloadType = AppUtils.readInt(in, header);
                            break;
                        case 3:
                            payload = AppUtils.readByteArray(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                PayloadEnvelope envelope = new PayloadEnvelope();
                envelope.payload = bundle;
                envelope.type = payloadType;
                envelope.data = payload;
                return envelope;
            }
            // AngleInfo reads an int confidence under tag 1 and a float under tag 2. The float is
            // read directly after the 4-byte size check.
            case 21: {
                float value = 0.0f;
                int confidence = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            confidence = AppUtils.readInt(in, header);
                            break;
                        case 2:
                            AppUtils.ensureFieldSize(in, header, 4);
                            value = in.readFloat();
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                AngleInfo angle = new AngleInfo();
                angle.confidence = confidence;
                angle.value = value;
                return angle;
            }
            // SessionConfig reads thirteen tags. They cover ids, two byte arrays, nested
            // AntennaInfo, Device and Range objects, and an array of peer devices.
            case 22: {
                int sessionId = 0;
                int version = 0;
                int configId = 0;
                int channel = 0;
                int slotDuration = 0;
                int interval = 0;
                boolean flag = false;
                byte[] payload = null;
                AntennaInfo bundle = null;
                Device[] devices = null;
                byte[] extraPayload = null;
                Device device = null;
                Range range = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            sessionId = AppUtils.readInt(in, header);
                            break;
                        case 2:
                            version = AppUtils.readInt(in, header);
                            break;
                        case 3:
                            payload = AppUtils.readByteArray(in, header);
                            break;
                        case 4:
                            bundle = (AntennaInfo) AppUtils.readParcelable(in, header, AntennaInfo.CREATOR);
                            break;
                        case 5:
                            configId = AppUtils.readInt(in, header);
                            break;
                        case 6:
                            // The cast to Device[] succeeds only if the array returned for tag 6
                            // has the runtime type Device[]. An array of Object or of another
                            // class would throw ClassCastException here.
                            devices = (Device[]) AppUtils.readTypedArray(in, header, Device.CREATOR);
                            break;
                        case 7:
                            channel = AppUtils.readInt(in, header);
                            break;
                        case 8:
                            extraPayload = AppUtils.readByteArray(in, header);
                            break;
                        case 9:
                            device = (Device) AppUtils.readParcelable(in, header, Device.CREATOR);
                            break;
                        case 10:
                            range = (Range) AppUtils.readParcelable(in, header, Range.CREATOR);
                            break;
                        case 11:
                            slotDuration = AppUtils.readInt(in, header);
                            break;
                        case 12:
                            interval = AppUtils.readInt(in, header);
                            break;
                        case 13:
                            flag = AppUtils.readBoolean(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                SessionConfig config = new SessionConfig();
                config.sessionId = sessionId;
                config.version = version;
                config.payload = payload;
                config.antennaInfo = bundle;
                config.configId = configId;
                // The tag 6 array is stored as peers, and the single tag 9 Device becomes
                // localDevice.
                config.peers = devices;
                config.channel = channel;
                config.extraPayload = extraPayload;
                config.localDevice = device;
                config.range = range;
                config.slotDuration = slotDuration;
                config.interval = interval;
                config.enabled = flag;
                return config;
            }
            // SessionInfo reads three AngleInfo objects, a long timestamp under tag 4, an int
            // under tag 5 and a nested RangingParams under tag 6.
            case 23: {
                AngleInfo distance = null;
                AngleInfo azimuth = null;
                AngleInfo elevation = null;
                RangingParams params = null;
                long value = 0L;
                // rssi starts at -128 rather than 0, so a parcel without tag 5 yields -128. A
                // parcel that writes 0 yields 0, which keeps the two cases apart.
                int rssi = -128;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            distance = (AngleInfo) AppUtils.readParcelable(in, header, AngleInfo.CREATOR);
                            break;
                        case 2:
                            azimuth = (AngleInfo) AppUtils.readParcelable(in, header, AngleInfo.CREATOR);
                            break;
                        case 3:
                            elevation = (AngleInfo) AppUtils.readParcelable(in, header, AngleInfo.CREATOR);
                            break;
                        case 4:
                            value = AppUtils.readLong(in, header);
                            break;
                        case 5:
                            rssi = AppUtils.readInt(in, header);
                            break;
                        case 6:
                            params = (RangingParams) AppUtils.readParcelable(in, header, RangingParams.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                SessionInfo sessionInfo = new SessionInfo();
                sessionInfo.distance = distance;
                sessionInfo.azimuth = azimuth;
                sessionInfo.elevation = elevation;
                sessionInfo.timestamp = value;
                sessionInfo.rssi = rssi;
                sessionInfo.params = params;
                // This branch ends with the same store-store fence as cases 0 to 6, ordering all
                // six field writes before any later store that publishes sessionInfo.
                VarHandle.storeStoreFence();
                return sessionInfo;
            }
            // ParamsResult pairs a result listener binder under tag 1 with a nested Range under
            // tag 2. The listener local is declared before the loop but only set after it.
            case 24: {
                ResultListener2 listener = null;
                IBinder binder = null;
                Range range = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        case 2:
                            range = (Range) AppUtils.readParcelable(in, header, Range.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
                    if (queryLocalInterface instanceof ResultListener2) {
                        listener = (ResultListener2) queryLocalInterface;
                    } else {
                        listener = new ResultListenerProxy2(binder);
                    }
                }
                ParamsResult paramsResult = new ParamsResult();
                paramsResult.listener = listener;
                paramsResult.range = range;
                return paramsResult;
            }
            // RequestResult pairs the result listener with an int under tag 2, which defaults to
            // 0.
            case 25: {
                ResultListener2 listener = null;
                IBinder binder = null;
                int value = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        case 2:
                            value = AppUtils.readInt(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
                    if (queryLocalInterface instanceof ResultListener2) {
                        listener = (ResultListener2) queryLocalInterface;
                    } else {
                        listener = new ResultListenerProxy2(binder);
                    }
                }
                RequestResult result = new RequestResult();
                result.listener = listener;
                result.value = value;
                return result;
            }
            // Reply pairs the result listener with a nested DataPayload under tag 2, which stays
            // null when the tag is missing.
            case 26: {
                ResultListener2 listener = null;
                IBinder binder = null;
                DataPayload bundle = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        case 2:
                            bundle = (DataPayload) AppUtils.readParcelable(in, header, DataPayload.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
                    if (queryLocalInterface instanceof ResultListener2) {
                        listener = (ResultListener2) queryLocalInterface;
                    } else {
                        listener = new ResultListenerProxy2(binder);
                    }
                }
                Reply reply = new Reply();
                reply.listener = listener;
                reply.payload = bundle;
                return reply;
            }
            // Callbacks reads two independent binders. Tag 1 becomes a result listener, tag 3
            // becomes a session callback, and tag 2 holds a nested SessionConfig.
            case 27: {
                RangingSessionListener sessionListener = null;
                ResultListener2 listener = null;
                SessionConfig config = null;
                IBinder binder = null;
                IBinder callbackBinder = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        case 2:
                            config = (SessionConfig) AppUtils.readParcelable(in, header, SessionConfig.CREATOR);
                            break;
                        case 3:
                            callbackBinder = AppUtils.readIBinder(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                // Each binder is converted separately, so one may be present while the other is
                // missing. For example, a parcel with only tag 3 gives a null listener and a
                // non-null sessionCallback.
                if (binder == null) {
                    listener = null;
                } else {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
                    if (queryLocalInterface instanceof ResultListener2) {
                        listener = (ResultListener2) queryLocalInterface;
                    } else {
                        listener = new ResultListenerProxy2(binder);
                    }
                }
                // The session callback binder is checked against its own descriptor, and a proxy
                // built from the binder and that descriptor is used when no matching local object
                // exists.
                if (callbackBinder != null) {
                    IInterface queryLocalInterface = callbackBinder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IRangingSessionCallback");
                    if (queryLocalInterface instanceof RangingSessionListener) {
                        sessionListener = (RangingSessionListener) queryLocalInterface;
                    } else {
                        sessionListener = new SessionCallbackProxy(callbackBinder, "com.google.android.gms.nearby.uwb.internal.IRangingSessionCallback");
                    }
                }
                Callbacks callbacks = new Callbacks();
                callbacks.listener = listener;
                callbacks.config = config;
                callbacks.sessionCallback = sessionListener;
                return callbacks;
            }
            // ListenerOnly holds just the result listener from tag 1. Every other tag is skipped.
            case 28: {
                ResultListener2 listener = null;
                IBinder binder = null;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            binder = AppUtils.readIBinder(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
                    if (queryLocalInterface instanceof ResultListener2) {
                        listener = (ResultListener2) queryLocalInterface;
                    } else {
                        listener = new ResultListenerProxy2(binder);
                    }
                }
                ListenerOnly listenerOnly = new ListenerOnly();
                listenerOnly.listener = listener;
                return listenerOnly;
            }
            // Any type not matched above lands here, whether it is negative or above 28. It reads
            // a DataPayload from a byte array under tag 1 and an int type under tag 2.
            default: {
                byte[] payload = null;
                int payloadType = 0;
                int end = AppUtils.readObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            payload = AppUtils.readByteArray(in, header);
                            break;
                        case 2:
                            payloadType = AppUtils.readInt(in, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(in, header);
                    }
                }
                AppUtils.enforceNoOverread(in, end);
                DataPayload dataPayload = new DataPayload();
                dataPayload.data = payload;
                dataPayload.type = payloadType;
                return dataPayload;
            }
        }
    }

    /**
     * Returns an array of the class that createFromParcel builds for the same type, with every
     * slot null. For example, type 21 with size 3 gives an AngleInfo array of length 3. A negative
     * size throws NegativeArraySizeException. The numbering must match the createFromParcel
     * switch, or arrays and elements would disagree in type.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0: return new CastId[size];
            case 1: return new ConnectionInfo2[size];
            case 2: return new Handle[size];
            case 3: return new Status2[size];
            case 4: return new ParcelableExtras[size];
            case 5: return new SequenceNumber[size];
            case 6: return new ToggleState[size];
            case 7: return new StartResult[size];
            case 8: return new StopResult[size];
            case 9: return new EmptyParcel[size];
            case 10: return new RangingParams[size];
            case 11: return new ComplexChannelRequest[size];
            case 12: return new AddressRequest[size];
            case 13: return new CapabilitiesRequest[size];
            case 14: return new BooleanRequest[size];
            case 15: return new RangingInitEvent[size];
            case 16: return new RangingReportEvent[size];
            case 17: return new RangingClosedEvent[size];
            case 18: return new Range[size];
            case 19: return new RangingOptions[size];
            case 20: return new PayloadEnvelope[size];
            case 21: return new AngleInfo[size];
            case 22: return new SessionConfig[size];
            case 23: return new SessionInfo[size];
            case 24: return new ParamsResult[size];
            case 25: return new RequestResult[size];
            case 26: return new Reply[size];
            case 27: return new Callbacks[size];
            case 28: return new ListenerOnly[size];
            // Any type outside 0 to 28 allocates DataPayload arrays, matching the default branch
            // of createFromParcel.
            default: return new DataPayload[size];
        }
    }
}
