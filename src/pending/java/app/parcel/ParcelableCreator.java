package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import androidx.recyclerview.widget.g1;
import androidx.recyclerview.widget.h1;
import androidx.recyclerview.widget.w_2;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import app.launcher.JarnHelpers;
import app.result.IntentResult;
import app.result.PendingSenderRequest;
import app.savedstate.IntSavedState;
import app.status.ResultHolder;
import app.status.StatusResult;
import app.status.StringListResult;
import app.versioned.VersionedParcelReader;
import app.view.BooleanSavedState;
import app.widgetstate.IntegerSavedState;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.common.internal.j_2;
import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.common.internal.s_2;
import com.google.android.gms.common.internal.x_2;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

import moe.shizuku.api.BinderContainer;
import android.support.v4.os.ResultReceiver;

public final class ParcelableCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    private final int type;
    
    public ParcelableCreator(final int type) {
        this.type = type;
    }
    
    public static void writeToParcel(final j_2 request, final Parcel parcel, final int flags) {
        final int header = JarnHelpers.writeHeader(parcel, 20293);
        JarnHelpers.writeShortPair(parcel, 1, 4);
        parcel.writeInt(request.b);
        JarnHelpers.writeShortPair(parcel, 2, 4);
        parcel.writeInt(request.c);
        JarnHelpers.writeShortPair(parcel, 3, 4);
        parcel.writeInt(request.d);
        JarnHelpers.writeStringField(parcel, 4, request.e);
        JarnHelpers.writeBinderField(parcel, 5, request.f);
        JarnHelpers.writeParcelableArrayField(parcel, 6, request.g, flags);
        final Bundle extras = request.h;
        if (extras != null) {
            final int headerPos = JarnHelpers.writeHeader(parcel, 7);
            parcel.writeBundle(extras);
            JarnHelpers.finishHeader(parcel, headerPos);
        }
        JarnHelpers.writeParcelableField(parcel, 8, request.i, flags);
        JarnHelpers.writeParcelableArrayField(parcel, 10, request.j, flags);
        JarnHelpers.writeParcelableArrayField(parcel, 11, request.k, flags);
        JarnHelpers.writeShortPair(parcel, 12, 4);
        parcel.writeInt(request.l ? 1 : 0);
        JarnHelpers.writeShortPair(parcel, 13, 4);
        parcel.writeInt(request.m);
        JarnHelpers.writeShortPair(parcel, 14, 4);
        parcel.writeInt(request.n ? 1 : 0);
        JarnHelpers.writeStringField(parcel, 15, request.o);
        JarnHelpers.finishHeader(parcel, header);
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.type) {
            default: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                long field8 = 0L;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                String field9 = null;
                ArrayList list = null;
                String field11 = null;
                String field12 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            uri = (Uri)SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            continue;
                        }
                        case 7: {
                            field7 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 10: {
                            list = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 11: {
                            field11 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, list, field11, field12);
            }
            case 27: {
                final ParcelImpl parcelImpl = new ParcelImpl();
                parcelImpl.b = new VersionedParcelReader(parcel).readVersionedParcelable();
                return parcelImpl;
            }
            case 26: {
                final IntegerSavedState savedState = new IntegerSavedState(parcel);
                savedState.value = (Integer)parcel.readValue(IntegerSavedState.class.getClassLoader());
                return savedState;
            }
            case 25: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                x_2 details = null;
                PendingStatus pendingStatus = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                details = (x_2)SafeParcelReader.createParcelable(parcel, header, x_2.CREATOR);
                            }
                        }
                        else {
                            pendingStatus = (PendingStatus)SafeParcelReader.createParcelable(parcel, header, PendingStatus.CREATOR);
                        }
                    }
                    else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ResultHolder(field1, pendingStatus, details);
            }
            case 24: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<String> items = null;
                String message = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            message = SafeParcelReader.createString(parcel, header);
                        }
                    }
                    else {
                        final int size = SafeParcelReader.readSize(parcel, header);
                        final int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            items = parcel.createStringArrayList();
                            parcel.setDataPosition(dataPosition + size);
                        }
                        else {
                            items = null;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                final StringListResult stringListResult = new StringListResult();
                stringListResult.items = items;
                stringListResult.message = message;
                VarHandle.storeStoreFence();
                return stringListResult;
            }
            case 23: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                int statusCode = 0;
                int errorCode = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                intent = (Intent)SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                            }
                        }
                        else {
                            errorCode = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                    else {
                        statusCode = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                final StatusResult statusResult = new StatusResult();
                statusResult.statusCode = statusCode;
                statusResult.errorCode = errorCode;
                statusResult.intent = intent;
                VarHandle.storeStoreFence();
                return statusResult;
            }
            case 22: {
                final BooleanSavedState savedState = new BooleanSavedState(parcel);
                savedState.value = (parcel.readByte() != 0);
                return savedState;
            }
            case 21: {
                final BinderContainer binderContainer = new BinderContainer();
                binderContainer.b = parcel.readStrongBinder();
                return binderContainer;
            }
            case 20: {
                final Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                parcelable.getClass();
                return new PendingSenderRequest((IntentSender)parcelable, (Intent)parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 19: {
                final int resultCode = parcel.readInt();
                Intent data;
                if (parcel.readInt() != 0) {
                    data = Intent.CREATOR.createFromParcel(parcel);
                }
                else {
                    data = null;
                }
                return new IntentResult(data, resultCode);
            }
            case 18: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle field7 = new Bundle();
                Scope[] field6 = j_2.p;
                NamedTimestamp[] field10 = j_2.q;
                NamedTimestamp[] field11 = field10;
                String field4 = null;
                IBinder binder = null;
                Account account = null;
                String field15 = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                boolean field12 = false;
                int field13 = 0;
                boolean field14 = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 15: {
                            field15 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 14: {
                            field14 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 13: {
                            field13 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 12: {
                            field12 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 11: {
                            field11 = (NamedTimestamp[])SafeParcelReader.createTypedArray(parcel, header, NamedTimestamp.CREATOR);
                            continue;
                        }
                        case 10: {
                            field10 = (NamedTimestamp[])SafeParcelReader.createTypedArray(parcel, header, NamedTimestamp.CREATOR);
                            continue;
                        }
                        case 8: {
                            account = (Account)SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            continue;
                        }
                        case 7: {
                            final int size = SafeParcelReader.readSize(parcel, header);
                            final int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                field7 = parcel.readBundle();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            else {
                                field7 = null;
                            }
                            continue;
                        }
                        case 6: {
                            field6 = (Scope[])SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            continue;
                        }
                        case 5: {
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new j_2(field1, field2, field3, field4, binder, field6, field7, account, field10, field11, field12, field13, field14, field15);
            }
            case 17: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                r_2 field1 = null;
                boolean field2 = false;
                boolean field3 = false;
                int[] field4 = null;
                int field5 = 0;
                int[] field6 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.createIntArray(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.createIntArray(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = (r_2)SafeParcelReader.createParcelable(parcel, header, r_2.CREATOR);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                final i_2 config = new i_2();
                config.b = field1;
                config.c = field2;
                config.d = field3;
                config.e = field4;
                config.f = field5;
                config.g = field6;
                VarHandle.storeStoreFence();
                return config;
            }
            case 16: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                NamedTimestamp[] timestamps = null;
                i_2 config = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    config = (i_2)SafeParcelReader.createParcelable(parcel, header, i_2.CREATOR);
                                }
                            }
                            else {
                                field3 = SafeParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            timestamps = (NamedTimestamp[])SafeParcelReader.createTypedArray(parcel, header, NamedTimestamp.CREATOR);
                        }
                    }
                    else {
                        final int size = SafeParcelReader.readSize(parcel, header);
                        final int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            bundle = null;
                        }
                        else {
                            bundle = parcel.readBundle();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                final g0_2 result = new g0_2();
                result.b = bundle;
                result.c = timestamps;
                result.d = field3;
                result.e = config;
                return result;
            }
            case 15: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    }
                                    else {
                                        field5 = SafeParcelReader.readInt(parcel, header);
                                    }
                                }
                                else {
                                    field4 = SafeParcelReader.readInt(parcel, header);
                                }
                            }
                            else {
                                field3 = SafeParcelReader.readBoolean(parcel, header);
                            }
                        }
                        else {
                            field2 = SafeParcelReader.readBoolean(parcel, header);
                        }
                    }
                    else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new r_2(field2, field1, field3, field4, field5);
            }
            case 14: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                PendingStatus pendingStatus = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    }
                                    else {
                                        field5 = SafeParcelReader.readBoolean(parcel, header);
                                    }
                                }
                                else {
                                    field4 = SafeParcelReader.readBoolean(parcel, header);
                                }
                            }
                            else {
                                pendingStatus = (PendingStatus)SafeParcelReader.createParcelable(parcel, header, PendingStatus.CREATOR);
                            }
                        }
                        else {
                            binder = SafeParcelReader.readIBinder(parcel, header);
                        }
                    }
                    else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                final x_2 response = new x_2();
                response.b = field1;
                response.c = binder;
                response.d = pendingStatus;
                response.e = field4;
                response.f = field5;
                VarHandle.storeStoreFence();
                return response;
            }
            case 13: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field3 = 0;
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    googleSignInAccount = (GoogleSignInAccount)SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            }
                            else {
                                field3 = SafeParcelReader.readInt(parcel, header);
                            }
                        }
                        else {
                            account = (Account)SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        }
                    }
                    else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new com.google.android.gms.common.internal.w_2(field1, account, field3, googleSignInAccount);
            }
            case 12: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                long field4 = 0L;
                long field5 = 0L;
                String field6 = null;
                String field7 = null;
                int field8 = 0;
                int field9 = -1;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch ((char)header) {
                        default: {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        case 9: {
                            field9 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 8: {
                            field8 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 7: {
                            field7 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 6: {
                            field6 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        case 5: {
                            field5 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 4: {
                            field4 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        case 3: {
                            field3 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 2: {
                            field2 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        case 1: {
                            field1 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new p_2(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 11: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList list = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            list = SafeParcelReader.createTypedList(parcel, header, p_2.CREATOR);
                        }
                    }
                    else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new s_2(field1, list);
            }
            case 10: {
                final IntSavedState savedState = new IntSavedState(parcel);
                savedState.value = parcel.readInt();
                return savedState;
            }
            case 9: {
                final h1 savedState = new h1();
                savedState.b = parcel.readInt();
                savedState.c = parcel.readInt();
                final int firstCount = parcel.readInt();
                savedState.d = firstCount;
                if (firstCount > 0) {
                    savedState.e = new int[firstCount];
                    parcel.readIntArray(savedState.e);
                }
                final int secondCount = parcel.readInt();
                savedState.f = secondCount;
                if (secondCount > 0) {
                    savedState.g = new int[secondCount];
                    parcel.readIntArray(savedState.g);
                }
                savedState.i = (parcel.readInt() == 1);
                savedState.j = (parcel.readInt() == 1);
                savedState.k = (parcel.readInt() == 1);
                savedState.h = parcel.readArrayList(g1.class.getClassLoader());
                return savedState;
            }
            case 8: {
                final g1 spanItem = new g1();
                spanItem.b = parcel.readInt();
                spanItem.c = parcel.readInt();
                spanItem.e = (parcel.readInt() == 1);
                final int count = parcel.readInt();
                if (count > 0) {
                    spanItem.d = new int[count];
                    parcel.readIntArray(spanItem.d);
                }
                return spanItem;
            }
            case 7: {
                final w_2 savedState = new w_2();
                savedState.b = parcel.readInt();
                savedState.c = parcel.readInt();
                savedState.d = (parcel.readInt() == 1);
                return savedState;
            }
            case 6: {
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            }
            case 5: {
                final int ratingStyle = parcel.readInt();
                final float ratingValue = parcel.readFloat();
                final RatingCompat ratingCompat = new RatingCompat();
                ratingCompat.b = ratingStyle;
                ratingCompat.c = ratingValue;
                VarHandle.storeStoreFence();
                return ratingCompat;
            }
            case 4: {
                final MediaMetadataCompat mediaMetadataCompat = new MediaMetadataCompat();
                mediaMetadataCompat.b = parcel.readBundle(android.support.v4.media.session.b_2.class.getClassLoader());
                VarHandle.storeStoreFence();
                return mediaMetadataCompat;
            }
            case 3: {
                final Object created = MediaDescription.CREATOR.createFromParcel(parcel);
                if (created == null) {
                    return null;
                }
                final MediaDescription mediaDescription = (MediaDescription)created;
                final String mediaId = android.support.v4.media.a_2.g(mediaDescription);
                final CharSequence title = android.support.v4.media.a_2.i(mediaDescription);
                final CharSequence subtitle = android.support.v4.media.a_2.h(mediaDescription);
                final CharSequence descriptionText = android.support.v4.media.a_2.c(mediaDescription);
                final Bitmap iconBitmap = android.support.v4.media.a_2.e(mediaDescription);
                final Uri iconUri = android.support.v4.media.a_2.f(mediaDescription);
                Bundle extras = android.support.v4.media.a_2.d(mediaDescription);
                if (extras != null) {
                    extras = android.support.v4.media.session.b_2.Q(extras);
                }
                Uri mediaUri;
                if (extras != null) {
                    mediaUri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                }
                else {
                    mediaUri = null;
                }
                // Extras that only carried the media URI and the null-bundle flag are dropped.
                Bundle compatExtras = null;
                if (mediaUri != null) {
                    if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        compatExtras = extras;
                    }
                }
                else {
                    compatExtras = extras;
                }
                if (mediaUri == null) {
                    mediaUri = android.support.v4.media.b_2.a(mediaDescription);
                }
                final MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat();
                mediaDescriptionCompat.b = mediaId;
                mediaDescriptionCompat.c = title;
                mediaDescriptionCompat.d = subtitle;
                mediaDescriptionCompat.e = descriptionText;
                mediaDescriptionCompat.f = iconBitmap;
                mediaDescriptionCompat.g = iconUri;
                mediaDescriptionCompat.h = compatExtras;
                mediaDescriptionCompat.i = mediaUri;
                VarHandle.storeStoreFence();
                mediaDescriptionCompat.j = mediaDescription;
                return mediaDescriptionCompat;
            }
            case 2: {
                final MediaBrowserCompat$MediaItem mediaItem = new MediaBrowserCompat$MediaItem();
                mediaItem.b = parcel.readInt();
                mediaItem.c = MediaDescriptionCompat.CREATOR.createFromParcel(parcel);
                VarHandle.storeStoreFence();
                return mediaItem;
            }
            case 1: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                String name = null;
                int code = 0;
                long timestamp = -1L;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            }
                            else {
                                timestamp = SafeParcelReader.readLong(parcel, header);
                            }
                        }
                        else {
                            code = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                    else {
                        name = SafeParcelReader.createString(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                final NamedTimestamp namedTimestamp = new NamedTimestamp();
                namedTimestamp.name = name;
                namedTimestamp.code = code;
                namedTimestamp.timestamp = timestamp;
                VarHandle.storeStoreFence();
                return namedTimestamp;
            }
            case 0: {
                final int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                String message = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    final char fieldId = (char)header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                }
                                else {
                                    message = SafeParcelReader.createString(parcel, header);
                                }
                            }
                            else {
                                pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        }
                        else {
                            field2 = SafeParcelReader.readInt(parcel, header);
                        }
                    }
                    else {
                        field1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new PendingStatus(field1, field2, pendingIntent, message);
            }
        }
    }
    
    @Override
    public final Object[] newArray(final int size) {
        switch (this.type) {
            default: {
                return new GoogleSignInAccount[size];
            }
            case 27: {
                return new ParcelImpl[size];
            }
            case 26: {
                return new IntegerSavedState[size];
            }
            case 25: {
                return new ResultHolder[size];
            }
            case 24: {
                return new StringListResult[size];
            }
            case 23: {
                return new StatusResult[size];
            }
            case 22: {
                return new BooleanSavedState[size];
            }
            case 21: {
                return new BinderContainer[size];
            }
            case 20: {
                return new PendingSenderRequest[size];
            }
            case 19: {
                return new IntentResult[size];
            }
            case 18: {
                return new j_2[size];
            }
            case 17: {
                return new i_2[size];
            }
            case 16: {
                return new g0_2[size];
            }
            case 15: {
                return new r_2[size];
            }
            case 14: {
                return new x_2[size];
            }
            case 13: {
                return new com.google.android.gms.common.internal.w_2[size];
            }
            case 12: {
                return new p_2[size];
            }
            case 11: {
                return new s_2[size];
            }
            case 10: {
                return new IntSavedState[size];
            }
            case 9: {
                return new h1[size];
            }
            case 8: {
                return new g1[size];
            }
            case 7: {
                return new w_2[size];
            }
            case 6: {
                return new ResultReceiver[size];
            }
            case 5: {
                return new RatingCompat[size];
            }
            case 4: {
                return new MediaMetadataCompat[size];
            }
            case 3: {
                return new MediaDescriptionCompat[size];
            }
            case 2: {
                return new MediaBrowserCompat$MediaItem[size];
            }
            case 1: {
                return new NamedTimestamp[size];
            }
            case 0: {
                return new PendingStatus[size];
            }
        }
    }
}
