/*
 * Rebuilds nearby request, listener and payload objects from a Parcel that uses a tagged-field
 * layout, with one creator instance per target class chosen by an integer type. Each branch of
 * createFromParcel reads an object header to get an end offset, loops over field headers whose low
 * 16 bits pick a field, keeps known fields in locals and skips the rest, then checks the end
 * position. It then wraps any raw binders as local interfaces or proxies and copies the locals
 * into a new instance. Type 17 also drains length-prefixed bytes from a file descriptor through
 * readSizedBytes. newArray repeats the same type-to-class mapping, so the two switches must change
 * together.
 */
package app.nearby.internal;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.ParcelUuid;
import android.os.Parcelable;

import app.ui.support.AppUtils;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionOptions;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.zzaa;
import com.google.android.gms.nearby.connection.zzo;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.invoke.VarHandle;

/**
 * Shared creator for the nearby parcelables; {@link #type} selects which class is read and allocated.
 */
public final class NearbyParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target class for both createFromParcel and newArray. Values 0 through 28 map to
     * specific classes, and any other value, including negatives, falls to the default branches
     * that produce BytesParams. Because it is final and set only in the constructor, one creator
     * instance always yields the same class for its whole life.
     */
    public final int type;

    /**
     * Stores the id with no range check, so an out-of-range id does not fail here; it silently
     * selects the BytesParams layout later. Example: new NearbyParcelCreator(16) reads IntParams,
     * while new NearbyParcelCreator(99) or new NearbyParcelCreator(-1) reads BytesParams.
     */
    public NearbyParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reading starts at the parcel's current position, which must be the object header written for
     * the class this type selects; a mismatched type would misread every field. Fields may arrive
     * in any order. A repeated field id overwrites the earlier value, so the last copy wins, and a
     * field that never appears keeps its local's initial value: 0, false, null, or -1 for
     * PayloadInfo's longValue.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                // readObjectHeader returns the absolute offset where this object's fields stop.
                // The loop compares dataPosition against that offset, so field reading stays
                // inside this object and does not run into whatever the parcel holds next.
                int end = AppUtils.readObjectHeader(parcel);
                IBinder callbackBinder = null;
                int value = 0;
                // With no fields before end, the loop body never runs, and the object is built
                // from the defaults: value 0 and a null callback.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits, and those bits are
                    // the field id matched by the case labels. The full header, upper bits
                    // included, is still handed to the reader. Example: a header whose low half is
                    // 0x0002 goes to case 2 whatever its upper half holds.
                    switch ((char) header) {
                        case 1:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 2:
                            callbackBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        default:
                            // Unrecognised ids are passed over, not rejected, so a sender that
                            // adds fields still parses here, and those extra values are dropped.
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // The end check runs after the field loop but before any binder is queried or any
                // object is created. Whatever enforceNoOverread does with a position past end
                // therefore happens before side effects such as proxy construction.
                AppUtils.enforceNoOverread(parcel, end);
                BooleanCallback callback;
                // A listener exists only if field 2 carried a binder. queryLocalInterface returns
                // the in-process implementation when the binder lives in this process and its
                // descriptor matches, and that object is then used directly. Otherwise it returns
                // null, the instanceof test fails, and calls go through a BooleanCallbackProxy
                // over the binder.
                if (callbackBinder == null) {
                    callback = null;
                } else {
                    IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.nearby.fastpair.internal.IBooleanCallback");
                    callback = localInterface instanceof BooleanCallback ? (BooleanCallback) localInterface : new BooleanCallbackProxy(callbackBinder);
                }
                // The result object is filled only after parsing finishes, so no half-read
                // instance ever exists. A missing field 1 leaves value 0, and a missing field 2
                // leaves the callback null.
                FastPairStatusParams fastPairStatusParams = new FastPairStatusParams();
                fastPairStatusParams.value = value;
                fastPairStatusParams.callback = callback;
                return fastPairStatusParams;
            }
            // Uses the same layout and binder handling as type 0: field 1 is an int and field 2 is
            // a boolean-callback binder. Only the resulting class differs, so a layout change to
            // one of these two branches usually needs the same change in the other.
            case 1: {
                int end = AppUtils.readObjectHeader(parcel);
                IBinder callbackBinder = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 2:
                            callbackBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                BooleanCallback callback;
                if (callbackBinder == null) {
                    callback = null;
                } else {
                    IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.nearby.fastpair.internal.IBooleanCallback");
                    callback = localInterface instanceof BooleanCallback ? (BooleanCallback) localInterface : new BooleanCallbackProxy(callbackBinder);
                }
                FastPairBoolParams fastPairBoolParams = new FastPairBoolParams();
                fastPairBoolParams.value = value;
                fastPairBoolParams.callback = callback;
                return fastPairBoolParams;
            }
            // Reads eight fields, three of them binders (ids 1, 2 and 5). The binders are
            // collected raw during the loop and turned into listeners only after the end check, in
            // the order result, event, payload. The nested parcelables in fields 7 and 8 are read
            // by their own CREATORs.
            case 2: {
                int end = AppUtils.readObjectHeader(parcel);
                IBinder resultBinder = null;
                IBinder eventBinder = null;
                String name = null;
                byte[] data = null;
                IBinder payloadBinder = null;
                ParcelableExtras extras = null;
                int value = 0;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            resultBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 2:
                            eventBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 3:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 4:
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        case 5:
                            payloadBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 6:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 7:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 8:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                DiscoveryCallback resultListener;
                if (resultBinder == null) {
                    resultListener = null;
                } else {
                    // The result-listener lookup uses the IResultListener descriptor, but the
                    // local type accepted is DiscoveryCallback with a ResultListenerProxy
                    // fallback. Several other branches repeat this exact pair, so a rename has to
                    // be applied everywhere.
                    IInterface localInterface = resultBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
                    resultListener = localInterface instanceof DiscoveryCallback ? (DiscoveryCallback) localInterface : new ResultListenerProxy(resultBinder);
                }
                ConnectionEventListenerProxy eventListener;
                if (eventBinder == null) {
                    eventListener = null;
                } else {
                    IInterface localInterface = eventBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IConnectionEventListener");
                    // Here the instanceof test and the fallback use the same class,
                    // ConnectionEventListenerProxy. A local implementation is used directly only
                    // if it is that type; any other local object gets wrapped in a new proxy
                    // around the same binder.
                    eventListener = localInterface instanceof ConnectionEventListenerProxy ? (ConnectionEventListenerProxy) localInterface : new ConnectionEventListenerProxy(eventBinder);
                }
                PayloadListener payloadListener;
                if (payloadBinder == null) {
                    payloadListener = null;
                } else {
                    IInterface localInterface = payloadBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IPayloadListener");
                    // Unlike ResultListenerProxy, this proxy takes its interface descriptor as a
                    // second argument, and the same IPayloadListener string is used for both the
                    // local lookup and the proxy, so the two must stay identical.
                    payloadListener = localInterface instanceof PayloadListener ? (PayloadListener) localInterface : new PayloadListenerProxy(payloadBinder, "com.google.android.gms.nearby.internal.connection.IPayloadListener");
                }
                // The null listeners from absent binders are copied as null; nothing here
                // substitutes a default listener, so users of these fields must handle null.
                ConnectionRequestParams connectionRequestParams = new ConnectionRequestParams();
                connectionRequestParams.resultListener = resultListener;
                connectionRequestParams.eventListener = eventListener;
                connectionRequestParams.name = name;
                connectionRequestParams.data = data;
                connectionRequestParams.payloadListener = payloadListener;
                connectionRequestParams.value = value;
                connectionRequestParams.extras = extras;
                connectionRequestParams.details = details;
                return connectionRequestParams;
            }
            // Field 2 is a 64-bit value read with readLong into a long local and stays 0 when
            // absent. Field 1 is the only binder and goes through the shared result-listener
            // wrapping.
            case 3: {
                int end = AppUtils.readObjectHeader(parcel);
                IBinder resultBinder = null;
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            resultBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 2:
                            value = AppUtils.readLong(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                DiscoveryCallback resultListener;
                if (resultBinder == null) {
                    resultListener = null;
                } else {
                    IInterface localInterface = resultBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
                    resultListener = localInterface instanceof DiscoveryCallback ? (DiscoveryCallback) localInterface : new ResultListenerProxy(resultBinder);
                }
                PayloadRequestParams payloadRequestParams = new PayloadRequestParams();
                payloadRequestParams.resultListener = resultListener;
                payloadRequestParams.value = value;
                return payloadRequestParams;
            }
            // Carries no known fields. Each header is read by readInt inside the call and
            // immediately skipped, so any content is consumed and discarded, and a fresh empty
            // object is returned. Types 24, 25 and 26 use the same pattern.
            case 4: {
                int end = AppUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    AppUtils.skipUnknownField(parcel, parcel.readInt());
                }
                AppUtils.enforceNoOverread(parcel, end);
                return new EmptyParams();
            }
            // Reads name, an int, extras and details at ids 1 to 4; absent strings and parcelables
            // stay null and the int stays 0.
            case 5: {
                int end = AppUtils.readObjectHeader(parcel);
                String name = null;
                int value = 0;
                ParcelableExtras extras = null;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 3:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 4:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                StringIntParams stringIntParams = new StringIntParams();
                stringIntParams.name = name;
                stringIntParams.value = value;
                stringIntParams.extras = extras;
                stringIntParams.details = details;
                return stringIntParams;
            }
            // Field ids do not follow the declaration order of the locals: id 1 is name, id 2 is
            // value, and secondValue and thirdValue come from ids 3 and 4. Extras and details are
            // ids 5 and 6.
            case 6: {
                int end = AppUtils.readObjectHeader(parcel);
                int value = 0;
                String name = null;
                int secondValue = 0;
                int thirdValue = 0;
                ParcelableExtras extras = null;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 3:
                            secondValue = AppUtils.readInt(parcel, header);
                            break;
                        case 4:
                            thirdValue = AppUtils.readInt(parcel, header);
                            break;
                        case 5:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 6:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                ScanParams scanParams = new ScanParams();
                scanParams.name = name;
                scanParams.value = value;
                scanParams.secondValue = secondValue;
                scanParams.thirdValue = thirdValue;
                scanParams.extras = extras;
                scanParams.details = details;
                // storeStoreFence keeps the field stores above from being reordered after later
                // stores, including any store that publishes the returned reference. The same
                // fence precedes the returns of types 6 to 14 and 27; the other branches return
                // without one.
                VarHandle.storeStoreFence();
                return scanParams;
            }
            // The widest plain-data layout, with twelve field ids: three strings, three byte
            // arrays, two booleans, two ints and the two nested parcelables. No binders are
            // involved, so nothing is wrapped after the end check.
            case 7: {
                int end = AppUtils.readObjectHeader(parcel);
                String name = null;
                String secondName = null;
                String thirdName = null;
                byte[] data = null;
                byte[] secondData = null;
                byte[] thirdData = null;
                ParcelableExtras extras = null;
                zzo details = null;
                int flag = 0;
                int value = 0;
                int secondValue = 0;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            secondName = AppUtils.readString(parcel, header);
                            break;
                        case 3:
                            thirdName = AppUtils.readString(parcel, header);
                            break;
                        case 4:
                            // The boolean from id 4 is held as a 0 or 1 int while parsing and
                            // converted back when the object is filled. A false field and an
                            // absent field both end up false, so the result cannot tell them
                            // apart.
                            flag = AppUtils.readBoolean(parcel, header) ? 1 : 0;
                            break;
                        case 5:
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        case 6:
                            secondData = AppUtils.readByteArray(parcel, header);
                            break;
                        case 7:
                            thirdData = AppUtils.readByteArray(parcel, header);
                            break;
                        case 8:
                            secondFlag = AppUtils.readBoolean(parcel, header);
                            break;
                        case 9:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 10:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 11:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        case 12:
                            secondValue = AppUtils.readInt(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                ExtendedParams extendedParams = new ExtendedParams();
                extendedParams.name = name;
                extendedParams.secondName = secondName;
                extendedParams.thirdName = thirdName;
                // Converts the held int back: 1 gives true, 0 gives false. secondFlag from id 8
                // was kept as a boolean throughout and needs no conversion.
                extendedParams.flag = flag != 0;
                extendedParams.data = data;
                extendedParams.secondData = secondData;
                extendedParams.thirdData = thirdData;
                extendedParams.secondFlag = secondFlag;
                extendedParams.value = value;
                extendedParams.extras = extras;
                extendedParams.details = details;
                extendedParams.secondValue = secondValue;
                VarHandle.storeStoreFence();
                return extendedParams;
            }
            // Reads name, value, a byte array and a second int at ids 1 to 4, then extras and
            // details at ids 5 and 6. Absent arrays stay null, not empty.
            case 8: {
                int end = AppUtils.readObjectHeader(parcel);
                String name = null;
                int value = 0;
                byte[] data = null;
                int secondValue = 0;
                ParcelableExtras extras = null;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 3:
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        case 4:
                            secondValue = AppUtils.readInt(parcel, header);
                            break;
                        case 5:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 6:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                ByteArrayParams byteArrayParams = new ByteArrayParams();
                byteArrayParams.name = name;
                byteArrayParams.value = value;
                byteArrayParams.data = data;
                byteArrayParams.secondValue = secondValue;
                byteArrayParams.extras = extras;
                byteArrayParams.details = details;
                VarHandle.storeStoreFence();
                return byteArrayParams;
            }
            // Reads the same four ids as type 5 (name, value, extras, details) in the same order,
            // and fills a StringBytesParams with them.
            case 9: {
                int end = AppUtils.readObjectHeader(parcel);
                String name = null;
                int value = 0;
                ParcelableExtras extras = null;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 3:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 4:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                StringBytesParams stringBytesParams = new StringBytesParams();
                stringBytesParams.name = name;
                stringBytesParams.value = value;
                stringBytesParams.extras = extras;
                stringBytesParams.details = details;
                VarHandle.storeStoreFence();
                return stringBytesParams;
            }
            // Field 3 is read with zzaa.CREATOR and field 5 with zzo.CREATOR. This layout has no
            // extras field, unlike types 5 to 9.
            case 10: {
                int end = AppUtils.readObjectHeader(parcel);
                zzaa info = null;
                String name = null;
                int value = 0;
                int secondValue = 0;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 3:
                            info = (zzaa) AppUtils.readParcelable(parcel, header, zzaa.CREATOR);
                            break;
                        case 4:
                            secondValue = AppUtils.readInt(parcel, header);
                            break;
                        case 5:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                EndpointParams endpointParams = new EndpointParams();
                endpointParams.name = name;
                endpointParams.value = value;
                endpointParams.info = info;
                endpointParams.secondValue = secondValue;
                endpointParams.details = details;
                VarHandle.storeStoreFence();
                return endpointParams;
            }
            // Field 4 is a platform BluetoothDevice read through its own CREATOR. The three
            // strings come from ids 1, 2 and 3, and the byte array from id 5.
            case 11: {
                int end = AppUtils.readObjectHeader(parcel);
                String name = null;
                String secondName = null;
                BluetoothDevice bluetoothDevice = null;
                String thirdName = null;
                int value = 0;
                zzo details = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            secondName = AppUtils.readString(parcel, header);
                            break;
                        case 3:
                            thirdName = AppUtils.readString(parcel, header);
                            break;
                        case 4:
                            // The cast relies on BluetoothDevice.CREATOR producing a
                            // BluetoothDevice; a null result stays null and leaves device unset.
                            bluetoothDevice = (BluetoothDevice) AppUtils.readParcelable(parcel, header, BluetoothDevice.CREATOR);
                            break;
                        case 5:
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        case 6:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 7:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                BluetoothEndpointParams bluetoothEndpointParams = new BluetoothEndpointParams();
                bluetoothEndpointParams.name = name;
                bluetoothEndpointParams.secondName = secondName;
                bluetoothEndpointParams.thirdName = thirdName;
                bluetoothEndpointParams.device = bluetoothDevice;
                bluetoothEndpointParams.data = data;
                bluetoothEndpointParams.value = value;
                bluetoothEndpointParams.details = details;
                VarHandle.storeStoreFence();
                return bluetoothEndpointParams;
            }
            // The smallest layout that carries details: name at id 1, value at id 2 and the nested
            // details object at id 3.
            case 12: {
                int end = AppUtils.readObjectHeader(parcel);
                String name = null;
                int value = 0;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 3:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                ProfileParams profileParams = new ProfileParams();
                profileParams.name = name;
                profileParams.value = value;
                profileParams.details = details;
                VarHandle.storeStoreFence();
                return profileParams;
            }
            // Field 2 nests a PayloadInfo read through PayloadInfo.CREATOR, and field 3 is a
            // boolean held as 0 or 1 like type 7's flag.
            case 13: {
                int end = AppUtils.readObjectHeader(parcel);
                String name = null;
                PayloadInfo payloadInfo = null;
                int flag = 0;
                int value = 0;
                ParcelableExtras extras = null;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            payloadInfo = (PayloadInfo) AppUtils.readParcelable(parcel, header, PayloadInfo.CREATOR);
                            break;
                        case 3:
                            // A false field and an absent field both give flag 0, and therefore
                            // false at assignment.
                            flag = AppUtils.readBoolean(parcel, header) ? 1 : 0;
                            break;
                        case 4:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 5:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 6:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                ConnectionParams connectionParams = new ConnectionParams();
                connectionParams.name = name;
                connectionParams.payload = payloadInfo;
                connectionParams.flag = flag != 0;
                connectionParams.value = value;
                connectionParams.extras = extras;
                connectionParams.details = details;
                VarHandle.storeStoreFence();
                return connectionParams;
            }
            // Field 2 is a PayloadTransferUpdate from the connection library, read through that
            // library's CREATOR; the rest follows the name, value, extras, details pattern.
            case 14: {
                int end = AppUtils.readObjectHeader(parcel);
                PayloadTransferUpdate payloadTransferUpdate = null;
                String name = null;
                int value = 0;
                ParcelableExtras extras = null;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 2:
                            payloadTransferUpdate = (PayloadTransferUpdate) AppUtils.readParcelable(parcel, header, PayloadTransferUpdate.CREATOR);
                            break;
                        case 3:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 4:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 5:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                PayloadUpdateParams payloadUpdateParams = new PayloadUpdateParams();
                payloadUpdateParams.name = name;
                payloadUpdateParams.update = payloadTransferUpdate;
                payloadUpdateParams.value = value;
                payloadUpdateParams.extras = extras;
                payloadUpdateParams.details = details;
                VarHandle.storeStoreFence();
                return payloadUpdateParams;
            }
            // Field 1 is the int and field 2 the string, the reverse of most layouts here. No
            // fence precedes this return.
            case 15: {
                int end = AppUtils.readObjectHeader(parcel);
                int value = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 2:
                            name = AppUtils.readString(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                IntStringParams intStringParams = new IntStringParams();
                intStringParams.value = value;
                intStringParams.name = name;
                return intStringParams;
            }
            // With a single known field, this branch uses if/else instead of a switch; any id
            // other than 1 is skipped.
            case 16: {
                int end = AppUtils.readObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits, so only a header whose low half is 1 is
                    // read as value.
                    if ((char) header == 1) {
                        value = AppUtils.readInt(parcel, header);
                    } else {
                        AppUtils.skipUnknownField(parcel, header);
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                IntParams intParams = new IntParams();
                intParams.value = value;
                return intParams;
            }
            // Parsing has two stages. First the parcel yields at most one ParcelFileDescriptor at
            // id 1. Then, if a descriptor is present, the length-prefixed bytes are read from it.
            case 17: {
                int end = AppUtils.readObjectHeader(parcel);
                ParcelFileDescriptor parcelFileDescriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header == 1) {
                        parcelFileDescriptor = (ParcelFileDescriptor) AppUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else {
                        AppUtils.skipUnknownField(parcel, header);
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                // With no descriptor field, the result holds an empty byte array and a null
                // descriptor, so bytes is non-null on this path too.
                if (parcelFileDescriptor == null) {
                    ParcelFileData emptyFileData = new ParcelFileData();
                    emptyFileData.bytes = new byte[0];
                    emptyFileData.descriptor = parcelFileDescriptor;
                    return emptyFileData;
                }
                // bytes starts as an empty array and is replaced only after a complete read. If
                // readSizedBytes throws, this object is dropped along with the exception and never
                // returned.
                ParcelFileData parcelFileData = new ParcelFileData();
                parcelFileData.bytes = new byte[0];
                parcelFileData.descriptor = parcelFileDescriptor;
                // The descriptor carries an int length followed by that many bytes.
                ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
                // The DataInputStream wraps an AutoCloseInputStream, which closes the underlying
                // descriptor when the stream is closed. Closing the outer stream in the finally
                // block therefore also releases the descriptor that was just read from the parcel.
                DataInputStream dataInputStream = new DataInputStream(autoCloseInputStream);
                try {
                    // readSizedBytes blocks until the declared number of bytes has arrived or the
                    // stream ends, and it does so on whichever thread is calling createFromParcel.
                    byte[] bytes = readSizedBytes(dataInputStream);
                    parcelFileData.bytes = bytes;
                    return parcelFileData;
                } catch (IOException e) {
                    throw new IllegalStateException("Could not read from parcel file descriptor", e);
                } finally {
                    // The finally block runs on both the successful return and the exception path,
                    // so the stream is always handed to closeQuietly, and through the auto-close
                    // stream the descriptor goes with it.
                    ParcelFileData.closeQuietly(dataInputStream);
                }
            }
            // This default label appears before cases 18 to 28, but Java matches labels by value,
            // so it still catches only types outside 0 to 28. It builds BytesParams through a
            // constructor instead of assigning fields.
            default: {
                int end = AppUtils.readObjectHeader(parcel);
                int value = 0;
                byte[] data = null;
                boolean flag = false;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 2:
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        case 3:
                            flag = AppUtils.readBoolean(parcel, header);
                            break;
                        // Field id 1000 lies far from ids 1 to 3 but is matched the same way,
                        // against the low 16 bits of the header. Type 28 uses the same id for its
                        // code.
                        case 1000:
                            code = AppUtils.readInt(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                // The constructor takes its arguments in the order data, code, value, flag, which
                // does not match the field id order 2, 1000, 1, 3. Reordering needs care because
                // code, value and flag types differ but code and value are both ints.
                return new BytesParams(data, code, value, flag);
            }
            // Builds PayloadInfo from fourteen ids, 1 through 14, covering two descriptors, a Uri,
            // a nested ParcelFileData, three strings and three longs. No binders are present, so
            // it returns straight after the end check.
            case 18: {
                int end = AppUtils.readObjectHeader(parcel);
                long id = 0;
                // longValue starts at -1, while every other numeric local in this file starts at
                // 0. A parcel without field 6 therefore yields -1, which callers can tell apart
                // from an explicit 0.
                long longValue = -1;
                byte[] data = null;
                boolean flag = false;
                Uri uri = null;
                ParcelFileData fileData = null;
                String name = null;
                String secondName = null;
                String thirdName = null;
                ParcelFileDescriptor parcelFileDescriptor = null;
                ParcelFileDescriptor secondDescriptor = null;
                long secondLongValue = 0;
                long thirdLongValue = 0;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            id = AppUtils.readLong(parcel, header);
                            break;
                        case 2:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 3:
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        case 4:
                            parcelFileDescriptor = (ParcelFileDescriptor) AppUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 5:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 6:
                            longValue = AppUtils.readLong(parcel, header);
                            break;
                        case 7:
                            secondDescriptor = (ParcelFileDescriptor) AppUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            break;
                        // The character literals stand for field ids: backslash-b is 8,
                        // backslash-t is 9, backslash-n is 10, backslash-f is 12 and backslash-r
                        // is 13. They compare against the char-cast header exactly like the int
                        // labels 11 and 14.
                        case '\b':
                            uri = (Uri) AppUtils.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case '\t':
                            secondLongValue = AppUtils.readLong(parcel, header);
                            break;
                        case '\n':
                            flag = AppUtils.readBoolean(parcel, header);
                            break;
                        case 11:
                            // Field 11 nests a ParcelFileData read through its own CREATOR. This
                            // is separate from the two raw descriptors at ids 4 and 7, which are
                            // kept as plain ParcelFileDescriptor values.
                            fileData = (ParcelFileData) AppUtils.readParcelable(parcel, header, ParcelFileData.CREATOR);
                            break;
                        case '\f':
                            thirdLongValue = AppUtils.readLong(parcel, header);
                            break;
                        case '\r':
                            secondName = AppUtils.readString(parcel, header);
                            break;
                        case 14:
                            thirdName = AppUtils.readString(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                PayloadInfo payloadInfo = new PayloadInfo();
                payloadInfo.id = id;
                payloadInfo.value = value;
                payloadInfo.data = data;
                payloadInfo.descriptor = parcelFileDescriptor;
                payloadInfo.name = name;
                payloadInfo.longValue = longValue;
                payloadInfo.secondDescriptor = secondDescriptor;
                payloadInfo.uri = uri;
                payloadInfo.secondLongValue = secondLongValue;
                payloadInfo.flag = flag;
                payloadInfo.fileData = fileData;
                payloadInfo.thirdLongValue = thirdLongValue;
                payloadInfo.secondName = secondName;
                payloadInfo.thirdName = thirdName;
                return payloadInfo;
            }
            // Uses one binder at id 1, wrapped with the shared result-listener logic, plus name,
            // value, extras and details at ids 2 to 5.
            case 19: {
                int end = AppUtils.readObjectHeader(parcel);
                IBinder resultBinder = null;
                int value = 0;
                String name = null;
                ParcelableExtras extras = null;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            resultBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 2:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 3:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 4:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 5:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                DiscoveryCallback resultListener;
                if (resultBinder == null) {
                    resultListener = null;
                } else {
                    IInterface localInterface = resultBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
                    resultListener = localInterface instanceof DiscoveryCallback ? (DiscoveryCallback) localInterface : new ResultListenerProxy(resultBinder);
                }
                RequestConnectionParams requestConnectionParams = new RequestConnectionParams();
                requestConnectionParams.resultListener = resultListener;
                requestConnectionParams.name = name;
                requestConnectionParams.value = value;
                requestConnectionParams.extras = extras;
                requestConnectionParams.details = details;
                return requestConnectionParams;
            }
            // The largest layout: fourteen ids, four of them binders (1, 2, 3 and 7). All four are
            // wrapped after the end check, in the order result, event, response, lifecycle, and
            // each one stays null if its field is absent.
            case 20: {
                int end = AppUtils.readObjectHeader(parcel);
                IBinder resultBinder = null;
                IBinder eventBinder = null;
                IBinder responseBinder = null;
                String name = null;
                String secondName = null;
                byte[] data = null;
                IBinder lifecycleBinder = null;
                byte[] secondData = null;
                ConnectionOptions connectionOptions = null;
                zzo details = null;
                byte[] thirdData = null;
                String thirdName = null;
                ParcelableExtras extras = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            resultBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 2:
                            eventBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 3:
                            responseBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 4:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 5:
                            secondName = AppUtils.readString(parcel, header);
                            break;
                        case 6:
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        case 7:
                            lifecycleBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case '\b':
                            secondData = AppUtils.readByteArray(parcel, header);
                            break;
                        case '\t':
                            connectionOptions = (ConnectionOptions) AppUtils.readParcelable(parcel, header, ConnectionOptions.CREATOR);
                            break;
                        case '\n':
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 11:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case '\f':
                            thirdData = AppUtils.readByteArray(parcel, header);
                            break;
                        case '\r':
                            thirdName = AppUtils.readString(parcel, header);
                            break;
                        case 14:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                DiscoveryCallback resultListener;
                if (resultBinder == null) {
                    resultListener = null;
                } else {
                    IInterface localInterface = resultBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
                    resultListener = localInterface instanceof DiscoveryCallback ? (DiscoveryCallback) localInterface : new ResultListenerProxy(resultBinder);
                }
                ConnectionEventListenerProxy eventListener;
                if (eventBinder == null) {
                    eventListener = null;
                } else {
                    IInterface localInterface = eventBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IConnectionEventListener");
                    eventListener = localInterface instanceof ConnectionEventListenerProxy ? (ConnectionEventListenerProxy) localInterface : new ConnectionEventListenerProxy(eventBinder);
                }
                // The response listener uses one class both as the accepted local type and as the
                // fallback wrapper, which is built with the binder and the same
                // IConnectionResponseListener descriptor used for the lookup.
                ConnectionResponseListener connectionResponseListener;
                if (responseBinder == null) {
                    connectionResponseListener = null;
                } else {
                    IInterface localInterface = responseBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IConnectionResponseListener");
                    connectionResponseListener = localInterface instanceof ConnectionResponseListener ? (ConnectionResponseListener) localInterface : new ConnectionResponseListener(responseBinder, "com.google.android.gms.nearby.internal.connection.IConnectionResponseListener");
                }
                ConnectionLifecycleListener connectionLifecycleListener;
                if (lifecycleBinder == null) {
                    connectionLifecycleListener = null;
                } else {
                    IInterface localInterface = lifecycleBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
                    // The lifecycle fallback is ConnectionLifecycleListenerProxy, built with the
                    // binder alone. Type 22 wraps this listener the same way.
                    connectionLifecycleListener = localInterface instanceof ConnectionLifecycleListener ? (ConnectionLifecycleListener) localInterface : new ConnectionLifecycleListenerProxy(lifecycleBinder);
                }
                // Every parsed local is copied, including the four listeners. Fields whose ids
                // were absent keep null or 0, since no defaults are filled in here.
                ConnectParams connectParams = new ConnectParams();
                connectParams.resultListener = resultListener;
                connectParams.eventListener = eventListener;
                connectParams.responseListener = connectionResponseListener;
                connectParams.name = name;
                connectParams.secondName = secondName;
                connectParams.data = data;
                connectParams.lifecycleListener = connectionLifecycleListener;
                connectParams.secondData = secondData;
                connectParams.options = connectionOptions;
                connectParams.value = value;
                connectParams.extras = extras;
                connectParams.details = details;
                connectParams.thirdData = thirdData;
                connectParams.thirdName = thirdName;
                return connectParams;
            }
            // Besides the result binder and the usual value, extras and details, this layout has a
            // string array at id 2 parsed inline, a nested PayloadInfo at id 3 and a boolean at id
            // 4 held as 0 or 1.
            case 21: {
                int end = AppUtils.readObjectHeader(parcel);
                int flag = 0;
                IBinder resultBinder = null;
                String[] names = null;
                PayloadInfo payloadInfo = null;
                int value = 0;
                ParcelableExtras extras = null;
                zzo details = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            resultBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 2:
                            // The string array is handled here, not by a helper. readSize gives
                            // the byte size of the field's payload, and a size of 0 produces null,
                            // not an empty array.
                            int size = AppUtils.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                names = null;
                            } else {
                                String[] stringArray = parcel.createStringArray();
                                // After createStringArray, the position is set to the field start
                                // plus its declared size, so the next header is read at the
                                // boundary the sender declared, however many bytes
                                // createStringArray consumed. Example: size 40 starting at
                                // position 200 resumes at 240.
                                parcel.setDataPosition(dataPosition + size);
                                names = stringArray;
                            }
                            break;
                        case 3:
                            payloadInfo = (PayloadInfo) AppUtils.readParcelable(parcel, header, PayloadInfo.CREATOR);
                            break;
                        case 4:
                            flag = AppUtils.readBoolean(parcel, header) ? 1 : 0;
                            break;
                        case 5:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 6:
                            extras = (ParcelableExtras) AppUtils.readParcelable(parcel, header, ParcelableExtras.CREATOR);
                            break;
                        case 7:
                            details = (zzo) AppUtils.readParcelable(parcel, header, zzo.CREATOR);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                DiscoveryCallback resultListener;
                if (resultBinder == null) {
                    resultListener = null;
                } else {
                    IInterface localInterface = resultBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
                    resultListener = localInterface instanceof DiscoveryCallback ? (DiscoveryCallback) localInterface : new ResultListenerProxy(resultBinder);
                }
                StringArrayParams stringArrayParams = new StringArrayParams();
                stringArrayParams.resultListener = resultListener;
                stringArrayParams.names = names;
                stringArrayParams.payload = payloadInfo;
                stringArrayParams.flag = flag != 0;
                stringArrayParams.value = value;
                stringArrayParams.extras = extras;
                stringArrayParams.details = details;
                return stringArrayParams;
            }
            // Reads three binders at ids 1, 2 and 7, two strings, a long at id 5,
            // AdvertisingOptions at id 6 and a byte array at id 8, then wraps the binders in the
            // order start, advertising, lifecycle.
            case 22: {
                int end = AppUtils.readObjectHeader(parcel);
                IBinder startBinder = null;
                IBinder advertisingBinder = null;
                IBinder lifecycleBinder = null;
                String name = null;
                String secondName = null;
                AdvertisingOptions advertisingOptions = null;
                byte[] data = null;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            startBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 2:
                            advertisingBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 3:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 4:
                            secondName = AppUtils.readString(parcel, header);
                            break;
                        case 5:
                            longValue = AppUtils.readLong(parcel, header);
                            break;
                        case 6:
                            advertisingOptions = (AdvertisingOptions) AppUtils.readParcelable(parcel, header, AdvertisingOptions.CREATOR);
                            break;
                        case 7:
                            lifecycleBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case '\b':
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                StartAdvertisingListener startAdvertisingListener;
                if (startBinder == null) {
                    startAdvertisingListener = null;
                } else {
                    IInterface localInterface = startBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IStartAdvertisingResultListener");
                    // The start-advertising fallback proxy takes the descriptor explicitly, and it
                    // repeats the IStartAdvertisingResultListener string used for the lookup.
                    startAdvertisingListener = localInterface instanceof StartAdvertisingListener ? (StartAdvertisingListener) localInterface : new StartAdvertisingListenerProxy(startBinder, "com.google.android.gms.nearby.internal.connection.IStartAdvertisingResultListener");
                }
                AdvertisingCallback advertisingCallback;
                if (advertisingBinder == null) {
                    advertisingCallback = null;
                } else {
                    IInterface localInterface = advertisingBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IAdvertisingCallback");
                    // AdvertisingCallback serves both as the accepted local type and as the
                    // fallback wrapper, built from the binder and its descriptor.
                    advertisingCallback = localInterface instanceof AdvertisingCallback ? (AdvertisingCallback) localInterface : new AdvertisingCallback(advertisingBinder, "com.google.android.gms.nearby.internal.connection.IAdvertisingCallback");
                }
                ConnectionLifecycleListener connectionLifecycleListener;
                if (lifecycleBinder == null) {
                    connectionLifecycleListener = null;
                } else {
                    IInterface localInterface = lifecycleBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
                    connectionLifecycleListener = localInterface instanceof ConnectionLifecycleListener ? (ConnectionLifecycleListener) localInterface : new ConnectionLifecycleListenerProxy(lifecycleBinder);
                }
                AdvertisingOptionsParams advertisingOptionsParams = new AdvertisingOptionsParams();
                advertisingOptionsParams.startListener = startAdvertisingListener;
                advertisingOptionsParams.advertisingCallback = advertisingCallback;
                advertisingOptionsParams.name = name;
                advertisingOptionsParams.secondName = secondName;
                advertisingOptionsParams.longValue = longValue;
                advertisingOptionsParams.options = advertisingOptions;
                advertisingOptionsParams.lifecycleListener = connectionLifecycleListener;
                advertisingOptionsParams.data = data;
                return advertisingOptionsParams;
            }
            // Reads three binders at ids 1, 2 and 6 alongside a name, a long and DiscoveryOptions.
            // Each binder becomes a listener of a different type, and an absent binder leaves that
            // listener null.
            case 23: {
                int end = AppUtils.readObjectHeader(parcel);
                IBinder resultBinder = null;
                IBinder callbackBinder = null;
                String name = null;
                long longValue = 0;
                DiscoveryOptions discoveryOptions = null;
                IBinder listenerBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            resultBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 2:
                            callbackBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        case 3:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 4:
                            longValue = AppUtils.readLong(parcel, header);
                            break;
                        case 5:
                            discoveryOptions = (DiscoveryOptions) AppUtils.readParcelable(parcel, header, DiscoveryOptions.CREATOR);
                            break;
                        case 6:
                            listenerBinder = AppUtils.readIBinder(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                DiscoveryCallback resultListener;
                if (resultBinder == null) {
                    resultListener = null;
                } else {
                    IInterface localInterface = resultBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
                    resultListener = localInterface instanceof DiscoveryCallback ? (DiscoveryCallback) localInterface : new ResultListenerProxy(resultBinder);
                }
                DiscoveryCallback2 discoveryCallback2;
                if (callbackBinder == null) {
                    discoveryCallback2 = null;
                } else {
                    IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IDiscoveryCallback");
                    // DiscoveryCallback2 is both the accepted local type and the fallback wrapper.
                    // It is separate from the DiscoveryCallback type used for the result listener
                    // above, despite the similar name.
                    discoveryCallback2 = localInterface instanceof DiscoveryCallback2 ? (DiscoveryCallback2) localInterface : new DiscoveryCallback2(callbackBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryCallback");
                }
                DiscoveryListener discoveryListener;
                if (listenerBinder == null) {
                    discoveryListener = null;
                } else {
                    IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
                    discoveryListener = localInterface instanceof DiscoveryListener ? (DiscoveryListener) localInterface : new DiscoveryListenerProxy(listenerBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
                }
                DiscoveryRequest discoveryRequest = new DiscoveryRequest();
                discoveryRequest.resultListener = resultListener;
                discoveryRequest.discoveryCallback = discoveryCallback2;
                discoveryRequest.name = name;
                discoveryRequest.longValue = longValue;
                discoveryRequest.options = discoveryOptions;
                discoveryRequest.discoveryListener = discoveryListener;
                return discoveryRequest;
            }
            // Like type 4, this layout has no known fields: every header is skipped and an empty
            // DisconnectParams is returned.
            case 24: {
                int end = AppUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    AppUtils.skipUnknownField(parcel, parcel.readInt());
                }
                AppUtils.enforceNoOverread(parcel, end);
                return new DisconnectParams();
            }
            // Same skip-all pattern, returning an empty StopParams.
            case 25: {
                int end = AppUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    AppUtils.skipUnknownField(parcel, parcel.readInt());
                }
                AppUtils.enforceNoOverread(parcel, end);
                return new StopParams();
            }
            // Same skip-all pattern, returning an empty StopAllParams.
            case 26: {
                int end = AppUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    AppUtils.skipUnknownField(parcel, parcel.readInt());
                }
                AppUtils.enforceNoOverread(parcel, end);
                return new StopAllParams();
            }
            // Ids 2 and 3 have no case, so they fall to the default skip like any unknown id. The
            // three ParcelUuid fields come from ids 4 to 6 and the four byte arrays from ids 7, 8,
            // 10 and 11.
            case 27: {
                int end = AppUtils.readObjectHeader(parcel);
                int value = 0;
                ParcelUuid thirdUuid = null;
                ParcelUuid secondUuid = null;
                byte[] thirdData = null;
                byte[] fourthData = null;
                byte[] secondData = null;
                ParcelUuid uuid = null;
                byte[] data = null;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = AppUtils.readInt(parcel, header);
                            break;
                        case 4:
                            uuid = (ParcelUuid) AppUtils.readParcelable(parcel, header, ParcelUuid.CREATOR);
                            break;
                        case 5:
                            secondUuid = (ParcelUuid) AppUtils.readParcelable(parcel, header, ParcelUuid.CREATOR);
                            break;
                        case 6:
                            thirdUuid = (ParcelUuid) AppUtils.readParcelable(parcel, header, ParcelUuid.CREATOR);
                            break;
                        case 7:
                            data = AppUtils.readByteArray(parcel, header);
                            break;
                        case '\b':
                            secondData = AppUtils.readByteArray(parcel, header);
                            break;
                        case '\t':
                            secondValue = AppUtils.readInt(parcel, header);
                            break;
                        case '\n':
                            thirdData = AppUtils.readByteArray(parcel, header);
                            break;
                        case 11:
                            fourthData = AppUtils.readByteArray(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                ParcelUuidParams parcelUuidParams = new ParcelUuidParams();
                parcelUuidParams.value = value;
                parcelUuidParams.uuid = uuid;
                parcelUuidParams.secondUuid = secondUuid;
                parcelUuidParams.thirdUuid = thirdUuid;
                parcelUuidParams.data = data;
                parcelUuidParams.secondData = secondData;
                parcelUuidParams.secondValue = secondValue;
                parcelUuidParams.thirdData = thirdData;
                parcelUuidParams.fourthData = fourthData;
                VarHandle.storeStoreFence();
                return parcelUuidParams;
            }
            // Only ids 3, 6 and 1000 are read; everything else is skipped. The constructor takes
            // them as code, then the id-3 string, then the id-6 string.
            case 28: {
                int end = AppUtils.readObjectHeader(parcel);
                int code = 0;
                String secondName = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 3:
                            name = AppUtils.readString(parcel, header);
                            break;
                        case 6:
                            secondName = AppUtils.readString(parcel, header);
                            break;
                        case 1000:
                            code = AppUtils.readInt(parcel, header);
                            break;
                        default:
                            AppUtils.skipUnknownField(parcel, header);
                            break;
                    }
                }
                AppUtils.enforceNoOverread(parcel, end);
                return new CodeParams(code, name, secondName);
            }
        }
    }

    /**
     * Reads a length-prefixed block: a 4-byte big-endian int from DataInputStream.readInt, then
     * exactly that many bytes. Bytes after the block are left unread in the stream.
     */
    private static byte[] readSizedBytes(DataInputStream in) throws IOException {
        int length = in.readInt();
        // A negative length is rejected before any allocation, so a bad prefix cannot size the
        // buffers below.
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        // Data is copied through a fixed 8192-byte buffer, so each read call asks for at most that
        // much.
        byte[] buffer = new byte[8192];
        // The starting capacity is capped at 8192 so a large declared length does not preallocate
        // that much memory before any data arrives; the output grows as bytes are written.
        // Example: length 20000 starts at 8192, and length 100 starts at 100.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, buffer.length));
        int remaining = length;
        // Each pass requests at most the remaining count, so the read never goes past the declared
        // length. read may return fewer bytes than asked, and the loop simply continues. Example
        // with full reads of length 20000: 8192, then 8192, then 3616, leaving 0.
        while (remaining > 0) {
            int n = in.read(buffer, 0, Math.min(remaining, buffer.length));
            // A result of -1 means the stream ended before the declared length was reached, which
            // becomes an EOFException.
            if (n < 0) {
                throw new EOFException();
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        // A length of 0 skips the loop and returns an empty array.
        return out.toByteArray();
    }

    /**
     * Maps the type to an array of the same class createFromParcel builds, so a type added there
     * must be added here with the same id.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new FastPairStatusParams[i];
            case 1:
                return new FastPairBoolParams[i];
            case 2:
                return new ConnectionRequestParams[i];
            case 3:
                return new PayloadRequestParams[i];
            case 4:
                return new EmptyParams[i];
            case 5:
                return new StringIntParams[i];
            case 6:
                return new ScanParams[i];
            case 7:
                return new ExtendedParams[i];
            case 8:
                return new ByteArrayParams[i];
            case 9:
                return new StringBytesParams[i];
            case 10:
                return new EndpointParams[i];
            case 11:
                return new BluetoothEndpointParams[i];
            case 12:
                return new ProfileParams[i];
            case 13:
                return new ConnectionParams[i];
            case 14:
                return new PayloadUpdateParams[i];
            case 15:
                return new IntStringParams[i];
            case 16:
                return new IntParams[i];
            case 17:
                return new ParcelFileData[i];
            case 18:
                return new PayloadInfo[i];
            case 19:
                return new RequestConnectionParams[i];
            case 20:
                return new ConnectParams[i];
            case 21:
                return new StringArrayParams[i];
            case 22:
                return new AdvertisingOptionsParams[i];
            case 23:
                return new DiscoveryRequest[i];
            case 24:
                return new DisconnectParams[i];
            case 25:
                return new StopParams[i];
            case 26:
                return new StopAllParams[i];
            case 27:
                return new ParcelUuidParams[i];
            case 28:
                return new CodeParams[i];
            // Matches the default branch of createFromParcel, so any unknown type gets BytesParams
            // arrays as well as BytesParams objects.
            default:
                return new BytesParams[i];
        }
    }
}
