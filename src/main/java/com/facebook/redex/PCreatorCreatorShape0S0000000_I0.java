/*
 * Rebuilds objects from an Android Parcel for many unrelated parcelable types, using one creator
 * class whose integer type code, fixed at construction, picks the branch in both createFromParcel
 * and newArray. Some codes hand the parcel to another type's CREATOR or to a constructor that
 * takes the Parcel, and the rest read their fields inline. The inline readers follow two layouts.
 * One is a fixed positional sequence of reads, used for the in-app browser events and WebProps.
 * The other is a tagged loop that reads int headers up to a bound from SafeParcelReader and
 * dispatches on the low 16 bits of each header. Both switches list the same codes, and every code
 * they do not list, such as 3 or 42, lands in the RemoteMessage default of each.
 */
package com.facebook.redex;

import X.IabEventType;
import X.ParseException;
import X.SafeParcelReader;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.versionedparcelable.ParcelImpl;

import com.facebook.browser.lite.ipc.BrowserLiteJSBridgeCall;
import com.facebook.browser.lite.ipc.PrefetchCacheEntry;
import com.facebook.bugreporterlite.BugReport;
import com.facebook.iabeventlogging.model.IABBondiInteractionEvent;
import com.facebook.iabeventlogging.model.IABCopyLinkEvent;
import com.facebook.iabeventlogging.model.IABDropPixelsEvent;
import com.facebook.iabeventlogging.model.IABEvent;
import com.facebook.iabeventlogging.model.IABFirstPauseEvent;
import com.facebook.iabeventlogging.model.IABHistoryEvent;
import com.facebook.iabeventlogging.model.IABLandingPageFinishedEvent;
import com.facebook.iabeventlogging.model.IABLandingPageInteractiveEvent;
import com.facebook.iabeventlogging.model.IABLandingPageStartedEvent;
import com.facebook.iabeventlogging.model.IABLandingPageViewEndedEvent;
import com.facebook.iabeventlogging.model.IABLaunchEvent;
import com.facebook.iabeventlogging.model.IABOpenExternalEvent;
import com.facebook.iabeventlogging.model.IABOpenMenuEvent;
import com.facebook.iabeventlogging.model.IABOpenSecureInfoPopupEvent;
import com.facebook.iabeventlogging.model.IABReactivatePixelsEvent;
import com.facebook.iabeventlogging.model.IABRefreshEvent;
import com.facebook.iabeventlogging.model.IABReportStartEvent;
import com.facebook.iabeventlogging.model.IABShareEvent;
import com.facebook.iabeventlogging.model.IABWebviewEndEvent;
import com.facebook.lite.ScreenChangeDataParcelable;
import com.facebook.lite.components.scroll.twowayview.TwoWayLayoutManager$SavedState;
import com.facebook.lite.components.web.WebProps;
import com.facebook.lite.notification.NotificationLogObject;
import com.facebook.lite.webviewrtc.MWIncomingCallContext;
import com.facebook.lite.webviewrtc.P2PIncomingCallContext;
import com.facebook.lite.webviewrtc.RoomMetaData;
import com.facebook.push.fbns.ipc.FbnsAIDLRequest;
import com.facebook.push.fbns.ipc.FbnsAIDLResult;
import com.facebook.rti.mqtt.protocol.messages.SubscribeTopic;
import com.facebook.videolite.transcoder.base.SphericalMetadata;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;
import com.google.firebase.messaging.RemoteMessage;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each instance handles exactly one type code, held in type. Nothing checks the code, so adding a
 * type means adding matching branches to both switches below; otherwise the new code silently
 * reaches the RemoteMessage defaults.
 */
public class PCreatorCreatorShape0S0000000_I0 implements Parcelable.Creator {
    /**
     * Selects the branch in both switches; being final, it never changes after construction, so
     * one instance always yields the same type of object and array.
     */
    public final int type;

    /**
     * Accepts any int without checking. A code with no case makes this creator read and allocate
     * RemoteMessage: a negative value, 3, 4, 5, 6, 8, 10, 42 or anything above 50.
     */
    public PCreatorCreatorShape0S0000000_I0(int type) {
        this.type = type;
    }

    /**
     * Reads the next object starting at the parcel's current position, choosing the layout by
     * type. In the inline branches the reads must stay in the exact order the writer used, because
     * Parcel values carry no names, and one missed, extra or reordered read shifts every later
     * field.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every case returns directly, so no case falls through into the next one.
        switch (this.type) {
            case 0:
                // Codes 0, 1, 7, 9, 11 and 27 to 30, 32 and 34 to 40 and 44 delegate to the target
                // type's own CREATOR, so the byte layout for them is whatever that creator reads.
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            case 1:
                return ActivityResult.CREATOR.createFromParcel(parcel);
            case 2:
                // Codes 2, 12 to 14, 16, 17 and 19 to 26 pass the parcel to a constructor of the
                // target type, which takes over the reading from the current position.
                return new IntentSenderRequest(parcel);
            case 7:
                return LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 9:
                return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 11:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 12:
                return new BrowserLiteJSBridgeCall(parcel);
            case 13:
                return new PrefetchCacheEntry(parcel);
            case 14:
                return new BugReport(parcel);
            case 15: {
                // The serialized type name selects which event fields follow the common header.
                String typeName = parcel.readString();
                // A name the map does not hold yields null here, and the check below replaces it
                // with EMPTY, so the ordinal switch always receives a value.
                IabEventType eventType = (IabEventType) IabEventType.NAME_MAP.get(typeName);
                if (eventType == null) {
                    eventType = IabEventType.EMPTY;
                }

                // After the type name comes a common header: session id, event timestamp and
                // creation timestamp, in that order. It is read before any event-specific field
                // and passed to every event constructor below, though not to the UNKNOWN default.
                String sessionId = parcel.readString();
                long eventTs = parcel.readLong();
                long createdAtTs = parcel.readLong();
                // Branches on the enum ordinal rather than on named constants. Reordering or
                // inserting IabEventType constants would change which layout each name decodes
                // with, because each case number is tied to a declaration position.
                switch (eventType.ordinal()) {
                    // The longest layout: 11 longs, one list, 7 strings, 4 ints and 7 flags. Its
                    // reads up to and including extraFlag2 match ordinal 12 read for read, and
                    // everything after that is specific to this event.
                    case 0: {
                        long extraLong1 = parcel.readLong();
                        long extraLong2 = parcel.readLong();
                        long extraLong3 = parcel.readLong();
                        long extraLong4 = parcel.readLong();
                        long extraLong5 = parcel.readLong();
                        long extraLong6 = parcel.readLong();
                        long extraLong7 = parcel.readLong();
                        // The list is read with the class loader of ArrayList itself, and Parcel
                        // uses that loader to resolve the classes of any elements it contains.
                        ArrayList extraList = parcel.readArrayList(ArrayList.class.getClassLoader());
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        String extraString3 = parcel.readString();
                        int extraInt1 = parcel.readInt();
                        int extraInt2 = parcel.readInt();
                        int extraInt3 = parcel.readInt();
                        int extraInt4 = parcel.readInt();
                        // Flags are stored as a byte and only the value 1 reads as true. A byte of
                        // 0, 2 or any other value reads as false.
                        boolean extraFlag1 = parcel.readByte() == 1;
                        String extraString4 = parcel.readString();
                        boolean extraFlag2 = parcel.readByte() == 1;
                        long extraLong8 = parcel.readLong();
                        boolean extraFlag3 = parcel.readByte() == 1;
                        String extraString5 = parcel.readString();
                        String extraString6 = parcel.readString();
                        long extraLong9 = parcel.readLong();
                        long extraLong10 = parcel.readLong();
                        boolean extraFlag4 = parcel.readByte() == 1;
                        boolean extraFlag5 = parcel.readByte() == 1;
                        boolean extraFlag6 = parcel.readByte() == 1;
                        boolean extraFlag7 = parcel.readByte() == 1;
                        long extraLong11 = parcel.readLong();
                        String extraString7 = parcel.readString();
                        // Arguments are regrouped by type (strings, list, ints, timestamps, longs,
                        // flags) rather than following read order. The variable names carry the
                        // mapping: extraString4, read between the first two flags, still fills the
                        // fourth string slot.
                        return new IABWebviewEndEvent(sessionId, extraString1, extraString2, extraString3, extraString4,
                                extraString5, extraString6, extraString7, extraList, extraInt1, extraInt2, extraInt3,
                                extraInt4, eventTs, createdAtTs, extraLong1, extraLong2, extraLong3, extraLong4,
                                extraLong5, extraLong6, extraLong7, extraLong8, extraLong9, extraLong10, extraLong11,
                                extraFlag1, extraFlag2, extraFlag3, extraFlag4, extraFlag5, extraFlag6, extraFlag7);
                    }
                    // Strings and longs alternate here, so swapping any two reads would misread
                    // both values and everything after them.
                    case 1: {
                        String extraString1 = parcel.readString();
                        long extraLong1 = parcel.readLong();
                        String extraString2 = parcel.readString();
                        long extraLong2 = parcel.readLong();
                        return new IABLaunchEvent(sessionId, extraString1, extraString2, eventTs, createdAtTs,
                                extraLong1, extraLong2);
                    }
                    // A string then a byte flag; the flag becomes the constructor's last argument,
                    // after the two timestamps.
                    case 2: {
                        String extraString1 = parcel.readString();
                        boolean extraFlag = parcel.readByte() == 1;
                        return new IABLandingPageStartedEvent(sessionId, extraString1, eventTs, createdAtTs, extraFlag);
                    }
                    // Two strings, two ints and a flag. The constructor takes the ints before the
                    // timestamps and the flag after them.
                    case 3: {
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        int extraInt1 = parcel.readInt();
                        int extraInt2 = parcel.readInt();
                        boolean extraFlag = parcel.readByte() == 1;
                        return new IABLandingPageInteractiveEvent(sessionId, extraString1, extraString2, extraInt1,
                                extraInt2, eventTs, createdAtTs, extraFlag);
                    }
                    // Ordinals 4 to 7, 9, 10 and 11 carry only strings after the common header,
                    // passed in read order before the timestamps.
                    case 4: {
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        return new IABLandingPageFinishedEvent(sessionId, extraString1, extraString2, eventTs,
                                createdAtTs);
                    }
                    case 5: {
                        String extraString1 = parcel.readString();
                        return new IABLandingPageViewEndedEvent(sessionId, extraString1, eventTs, createdAtTs);
                    }
                    case 6: {
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        return new IABOpenExternalEvent(sessionId, extraString1, extraString2, eventTs, createdAtTs);
                    }
                    case 7: {
                        String extraString1 = parcel.readString();
                        return new IABCopyLinkEvent(sessionId, extraString1, eventTs, createdAtTs);
                    }
                    // Ordinal 8 has no fields beyond the common header, so nothing more is read.
                    case 8:
                        return new IABOpenMenuEvent(sessionId, eventTs, createdAtTs);
                    case 9: {
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        return new IABShareEvent(sessionId, extraString1, extraString2, eventTs, createdAtTs);
                    }
                    case 10: {
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        String extraString3 = parcel.readString();
                        return new IABReportStartEvent(sessionId, extraString1, extraString2, extraString3, eventTs,
                                createdAtTs);
                    }
                    case 11: {
                        String extraString1 = parcel.readString();
                        return new IABRefreshEvent(sessionId, extraString1, eventTs, createdAtTs);
                    }
                    // Reads the same eighteen values in the same order as the start of ordinal 0
                    // and stops after extraFlag2, so this event carries none of ordinal 0's later
                    // longs, strings or flags.
                    case 12: {
                        long extraLong1 = parcel.readLong();
                        long extraLong2 = parcel.readLong();
                        long extraLong3 = parcel.readLong();
                        long extraLong4 = parcel.readLong();
                        long extraLong5 = parcel.readLong();
                        long extraLong6 = parcel.readLong();
                        long extraLong7 = parcel.readLong();
                        ArrayList extraList = parcel.readArrayList(ArrayList.class.getClassLoader());
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        String extraString3 = parcel.readString();
                        int extraInt1 = parcel.readInt();
                        int extraInt2 = parcel.readInt();
                        int extraInt3 = parcel.readInt();
                        int extraInt4 = parcel.readInt();
                        boolean extraFlag1 = parcel.readByte() == 1;
                        String extraString4 = parcel.readString();
                        boolean extraFlag2 = parcel.readByte() == 1;
                        return new IABFirstPauseEvent(sessionId, extraString1, extraString2, extraString3,
                                extraString4, extraList, extraInt1, extraInt2, extraInt3, extraInt4, eventTs,
                                createdAtTs, extraLong1, extraLong2, extraLong3, extraLong4, extraLong5, extraLong6,
                                extraLong7, extraFlag1, extraFlag2);
                    }
                    case 13: {
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        // Ordinals 13, 14 and 15 replace a null string with the empty string, so
                        // their constructors never receive null for these fields. The other
                        // ordinals, and sessionId in every ordinal, pass null through unchanged.
                        if (extraString1 == null) {
                            extraString1 = "";
                        }

                        if (extraString2 == null) {
                            extraString2 = "";
                        }

                        return new IABDropPixelsEvent(sessionId, extraString1, extraString2, eventTs, createdAtTs);
                    }
                    case 14: {
                        String extraString1 = parcel.readString();
                        String extraString2 = parcel.readString();
                        if (extraString1 == null) {
                            extraString1 = "";
                        }

                        if (extraString2 == null) {
                            extraString2 = "";
                        }

                        return new IABReactivatePixelsEvent(sessionId, extraString1, extraString2, eventTs,
                                createdAtTs);
                    }
                    // Each string is normalised right after it is read. Then four long-and-int
                    // pairs follow, read alternately, while the constructor takes the four ints
                    // before the four longs.
                    case 15: {
                        String extraString1 = parcel.readString();
                        if (extraString1 == null) {
                            extraString1 = "";
                        }

                        String extraString2 = parcel.readString();
                        if (extraString2 == null) {
                            extraString2 = "";
                        }

                        String extraString3 = parcel.readString();
                        if (extraString3 == null) {
                            extraString3 = "";
                        }

                        // Read order here is long, int, long, int and so on. Grouping all longs
                        // first would misalign every later value.
                        long extraLong1 = parcel.readLong();
                        int extraInt1 = parcel.readInt();
                        long extraLong2 = parcel.readLong();
                        int extraInt2 = parcel.readInt();
                        long extraLong3 = parcel.readLong();
                        int extraInt3 = parcel.readInt();
                        long extraLong4 = parcel.readLong();
                        int extraInt4 = parcel.readInt();
                        return new IABBondiInteractionEvent(sessionId, extraString1, extraString2, extraString3,
                                extraInt1, extraInt2, extraInt3, extraInt4, eventTs, createdAtTs, extraLong1,
                                extraLong2, extraLong3, extraLong4);
                    }
                    case 16: {
                        boolean extraFlag = parcel.readByte() == 1;
                        return new IABOpenSecureInfoPopupEvent(sessionId, eventTs, createdAtTs, extraFlag);
                    }
                    // Reads a string array, three longs and an int flag. A null array from the
                    // parcel becomes an empty array, so the event always receives a non-null urls
                    // array.
                    case 17: {
                        String[] urls = parcel.createStringArray();
                        if (urls == null) {
                            urls = new String[0];
                        }

                        long rawLong1 = parcel.readLong();
                        long rawLong2 = parcel.readLong();
                        long rawLong3 = parcel.readLong();
                        // Unlike the other events, this flag is read as an int and any nonzero
                        // value is true. For example, 2 reads as true here, while a byte of 2
                        // elsewhere reads as false.
                        boolean extraFlag = parcel.readInt() != 0;
                        // -1 marks an absent value
                        Long optionalLong1 = rawLong1 == -1L ? null : Long.valueOf(rawLong1);
                        Long optionalLong2 = rawLong2 == -1L ? null : Long.valueOf(rawLong2);
                        // The test is written the other way round but gives the same result: -1
                        // gives null, and any other value, such as 0 or 42, is boxed, so 0 still
                        // counts as present.
                        Long optionalLong3 = rawLong3 != -1L ? Long.valueOf(rawLong3) : null;
                        // The three optional longs come first in the constructor, ahead of
                        // sessionId, unlike every other event here.
                        return new IABHistoryEvent(optionalLong1, optionalLong2, optionalLong3, sessionId, urls,
                                eventTs, createdAtTs, extraFlag);
                    }
                    // Reached for any ordinal without a case. It returns the shared UNKNOWN
                    // instance without reading anything past the common header, so any fields that
                    // event wrote stay unread in the parcel.
                    default:
                        return IABEvent.UNKNOWN;
                }
            }
            case 16:
                return new ScreenChangeDataParcelable(parcel);
            case 17:
                return new TwoWayLayoutManager$SavedState(parcel);
            // WebProps is read inline: seven strings, one raw byte, two ints and seven flags,
            // interleaved in the order below.
            case 18: {
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                boolean flag1 = parcel.readByte() == 1;
                boolean flag2 = parcel.readByte() == 1;
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                // Kept as the raw byte rather than compared with 1, so every byte value from -128
                // to 127 reaches the constructor unchanged.
                byte byteValue = parcel.readByte();
                boolean flag3 = parcel.readByte() == 1;
                boolean flag4 = parcel.readByte() == 1;
                boolean flag5 = parcel.readByte() == 1;
                boolean flag6 = parcel.readByte() == 1;
                String string6 = parcel.readString();
                String string7 = parcel.readString();
                int int1 = parcel.readInt();
                int int2 = parcel.readInt();
                boolean flag7 = parcel.readByte() == 1;
                // As with the events, the constructor regroups the reads by type: strings, then
                // the byte, the ints and the flags. string4 is read after two flags but is still
                // the fourth string argument.
                return new WebProps(string1, string2, string3, string4, string5, string6, string7, byteValue, int1,
                        int2, flag1, flag2, flag3, flag4, flag5, flag6, flag7);
            }
            case 19:
                return new NotificationLogObject(parcel);
            case 20:
                return new MWIncomingCallContext(parcel);
            case 21:
                return new P2PIncomingCallContext(parcel);
            case 22:
                return new RoomMetaData(parcel);
            case 23:
                return new FbnsAIDLRequest(parcel);
            case 24:
                return new FbnsAIDLResult(parcel);
            case 25:
                return new SubscribeTopic(parcel);
            case 26:
                return new SphericalMetadata(parcel);
            case 27:
                return Credential.CREATOR.createFromParcel(parcel);
            case 28:
                return CredentialPickerConfig.CREATOR.createFromParcel(parcel);
            case 29:
                return CredentialRequest.CREATOR.createFromParcel(parcel);
            case 30:
                return HintRequest.CREATOR.createFromParcel(parcel);
            case 31: {
                // Start of the tagged layout shared by codes 31, 33, 41, 43, 45 to 50 and the
                // default. The value from A00 serves as the loop's position bound and is handed to
                // A06 once the loop ends.
                int end = SafeParcelReader.A00(parcel);
                String field1 = null;
                String field2 = null;

                // Fields can arrive in any order. An id seen twice keeps the later value, and a
                // field whose id never appears keeps its initial value, here null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits, so a header of 0x00100002 gives
                    // field id 2. The full header, not just the id, is what each reader call below
                    // receives.
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.A04(parcel, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.A04(parcel, header);
                            break;
                        default:
                            // Any id without its own case, such as 3 in this branch, is handed to
                            // A07 with its header instead of being stored.
                            SafeParcelReader.A07(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.A06(parcel, end);
                return new IdToken(field1, field2);
            }
            case 32:
                return GoogleSignInOptionsExtensionParcelable.CREATOR.createFromParcel(parcel);
            // Id 2 is a string and id 5 a nested GoogleSignInOptions read through A03 with that
            // type's CREATOR. The result is cast, so the CREATOR passed must build the type it is
            // cast to.
            case 33: {
                int end = SafeParcelReader.A00(parcel);
                String field2 = null;
                GoogleSignInOptions field5 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = SafeParcelReader.A04(parcel, header);
                            break;
                        case 5:
                            field5 = (GoogleSignInOptions) SafeParcelReader.A03(parcel, GoogleSignInOptions.CREATOR,
                                    header);
                            break;
                        default:
                            SafeParcelReader.A07(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.A06(parcel, end);
                // The constructor receives null for either id that did not appear.
                return new SignInConfiguration(field2, field5);
            }
            case 34:
                return GoogleSignInAccount.CREATOR.createFromParcel(parcel);
            case 35:
                return GoogleSignInOptions.CREATOR.createFromParcel(parcel);
            case 36:
                return SignInAccount.CREATOR.createFromParcel(parcel);
            case 37:
                return TokenData.CREATOR.createFromParcel(parcel);
            case 38:
                return Scope.CREATOR.createFromParcel(parcel);
            case 39:
                return Status.CREATOR.createFromParcel(parcel);
            case 40:
                return DataHolder.CREATOR.createFromParcel(parcel);
            // Omitted ids keep the defaults 0 and false. Each int is read directly with readInt
            // after an A08 call given 4, and the longs in later branches follow an A08 call given
            // 8, so the number passed matches the width of the read that follows.
            case 41: {
                int end = SafeParcelReader.A00(parcel);
                int field1 = 0;
                boolean field2 = false;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            SafeParcelReader.A08(parcel, header, 4);
                            field1 = parcel.readInt();
                            break;
                        case 2:
                            field2 = SafeParcelReader.A09(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.A09(parcel, header);
                            break;
                        case 4:
                            SafeParcelReader.A08(parcel, header, 4);
                            field4 = parcel.readInt();
                            break;
                        case 5:
                            SafeParcelReader.A08(parcel, header, 4);
                            field5 = parcel.readInt();
                            break;
                        default:
                            SafeParcelReader.A07(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.A06(parcel, end);
                // Arguments keep id order, 1 through 5, so the id numbers and constructor
                // positions line up directly.
                return new RootTelemetryConfiguration(field1, field2, field3, field4, field5);
            }
            // Combines a nested RootTelemetryConfiguration, read through its CREATOR at id 1, with
            // two flags, an int and two int arrays.
            case 43: {
                int end = SafeParcelReader.A00(parcel);
                RootTelemetryConfiguration field1 = null;
                int[] field4 = null;
                int[] field6 = null;
                boolean field2 = false;
                boolean field3 = false;
                int field5 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = (RootTelemetryConfiguration) SafeParcelReader.A03(parcel,
                                    RootTelemetryConfiguration.CREATOR, header);
                            break;
                        case 2:
                            field2 = SafeParcelReader.A09(parcel, header);
                            break;
                        case 3:
                            field3 = SafeParcelReader.A09(parcel, header);
                            break;
                        // Array fields use a size from A01 and the start position. After
                        // createIntArray the position is set to start + size, whatever the array
                        // read itself consumed. For example, start 200 with size 24 leaves the
                        // position at 224, ready for the next header.
                        case 4: {
                            int size = SafeParcelReader.A01(parcel, header);
                            int start = parcel.dataPosition();
                            // With size 0 nothing is read and the position is not moved, since the
                            // field has no data to pass over.
                            if (size == 0) {
                                field4 = null;
                            } else {
                                field4 = parcel.createIntArray();
                                parcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        case 5:
                            SafeParcelReader.A08(parcel, header, 4);
                            field5 = parcel.readInt();
                            break;
                        // Same sized-array handling as id 4, written separately for the second
                        // array.
                        case 6: {
                            int size = SafeParcelReader.A01(parcel, header);
                            int start = parcel.dataPosition();
                            if (size == 0) {
                                field6 = null;
                            } else {
                                field6 = parcel.createIntArray();
                                parcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.A07(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.A06(parcel, end);
                // Both int arrays, ids 4 and 6, stay null when absent or of size 0.
                return new ConnectionTelemetryConfiguration(field1, field2, field3, field4, field5, field6);
            }
            case 44:
                return ConnectionResult.CREATOR.createFromParcel(parcel);
            // Feature reads a string at id 1, an int at id 2 and a long at id 3.
            case 45: {
                int end = SafeParcelReader.A00(parcel);
                String field1 = null;
                int field2 = 0;
                // Unlike the other longs in this file, this one defaults to -1 rather than 0, so a
                // parcel without id 3 yields -1.
                long field3 = -1L;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = SafeParcelReader.A04(parcel, header);
                            break;
                        case 2:
                            SafeParcelReader.A08(parcel, header, 4);
                            field2 = parcel.readInt();
                            break;
                        case 3:
                            SafeParcelReader.A08(parcel, header, 8);
                            field3 = parcel.readLong();
                            break;
                        default:
                            SafeParcelReader.A07(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.A06(parcel, end);
                return new Feature(field1, field2, field3);
            }
            // Reads only id 2, a string, and hands every other header to A07. If id 2 appears
            // twice, the later string wins, and if it never appears zza receives null.
            case 46: {
                int end = SafeParcelReader.A00(parcel);
                String field2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        SafeParcelReader.A07(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.A04(parcel, header);
                }

                SafeParcelReader.A06(parcel, end);
                return new zza(field2);
            }
            // A string at id 2, a sized byte array at id 3 handled like the int arrays of code 43
            // (size 0 gives null), and an int at id 4.
            case 47: {
                int end = SafeParcelReader.A00(parcel);
                String field2 = null;
                byte[] field3 = null;
                int field4 = 0;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = SafeParcelReader.A04(parcel, header);
                            break;
                        case 3: {
                            int size = SafeParcelReader.A01(parcel, header);
                            int start = parcel.dataPosition();
                            if (size == 0) {
                                field3 = null;
                            } else {
                                field3 = parcel.createByteArray();
                                parcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        case 4:
                            SafeParcelReader.A08(parcel, header, 4);
                            field4 = parcel.readInt();
                            break;
                        default:
                            SafeParcelReader.A07(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.A06(parcel, end);
                return new HarmfulAppsData(field2, field3, field4);
            }
            // Reads a long, an array of HarmfulAppsData through A0A with that type's CREATOR, an
            // int and a flag. The constructor takes the long before the array, following id order
            // rather than declaration order.
            case 48: {
                int end = SafeParcelReader.A00(parcel);
                HarmfulAppsData[] field3 = null;
                long field2 = 0L;
                int field4 = 0;
                boolean field5 = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            SafeParcelReader.A08(parcel, header, 8);
                            field2 = parcel.readLong();
                            break;
                        case 3:
                            field3 = (HarmfulAppsData[]) SafeParcelReader.A0A(parcel, HarmfulAppsData.CREATOR, header);
                            break;
                        case 4:
                            SafeParcelReader.A08(parcel, header, 4);
                            field4 = parcel.readInt();
                            break;
                        case 5:
                            field5 = SafeParcelReader.A09(parcel, header);
                            break;
                        default:
                            SafeParcelReader.A07(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.A06(parcel, end);
                return new zzd(field2, field3, field4, field5);
            }
            // Same single-string layout as code 46, with the result built into zzf instead of zza.
            case 49: {
                int end = SafeParcelReader.A00(parcel);
                String field2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        SafeParcelReader.A07(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.A04(parcel, header);
                }

                SafeParcelReader.A06(parcel, end);
                return new zzf(field2);
            }
            // Uses most of the reader kinds together: a string, two nested parcelables through A03
            // with their CREATORs, a long preceded by an A08 call given 8, and a sized byte array
            // where size 0 gives null.
            case 50: {
                int end = SafeParcelReader.A00(parcel);
                String field2 = null;
                DataHolder field3 = null;
                ParcelFileDescriptor field4 = null;
                byte[] field6 = null;
                long field5 = 0L;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = SafeParcelReader.A04(parcel, header);
                            break;
                        case 3:
                            field3 = (DataHolder) SafeParcelReader.A03(parcel, DataHolder.CREATOR, header);
                            break;
                        case 4:
                            field4 = (ParcelFileDescriptor) SafeParcelReader.A03(parcel, ParcelFileDescriptor.CREATOR,
                                    header);
                            break;
                        case 5:
                            SafeParcelReader.A08(parcel, header, 8);
                            field5 = parcel.readLong();
                            break;
                        case 6: {
                            int size = SafeParcelReader.A01(parcel, header);
                            int start = parcel.dataPosition();
                            if (size == 0) {
                                field6 = null;
                            } else {
                                field6 = parcel.createByteArray();
                                parcel.setDataPosition(start + size);
                            }
                            break;
                        }
                        default:
                            SafeParcelReader.A07(parcel, header);
                            break;
                    }
                }

                SafeParcelReader.A06(parcel, end);
                return new SafeBrowsingData(field2, field3, field4, field5, field6);
            }
            // Every unlisted code reaches this branch, not just one. It builds a RemoteMessage
            // from a Bundle read at id 2, and without id 2 the Bundle passed is null.
            default: {
                int end = SafeParcelReader.A00(parcel);
                Bundle field2 = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        SafeParcelReader.A07(parcel, header);
                        continue;
                    }
                    field2 = SafeParcelReader.A02(parcel, header);
                }

                SafeParcelReader.A06(parcel, end);
                return new RemoteMessage(field2);
            }
        }
    }

    /**
     * Allocates an array of the type createFromParcel builds for the same code, with size null
     * elements; a negative size throws NegativeArraySizeException. The cases list exactly the same
     * codes as createFromParcel, so an array's element type matches the objects this creator
     * returns.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ResultReceiver[size];
            case 1:
                return new ActivityResult[size];
            case 2:
                return new IntentSenderRequest[size];
            case 7:
                return new LinearLayoutManager.SavedState[size];
            case 9:
                return new StaggeredGridLayoutManager.SavedState[size];
            case 11:
                return new ParcelImpl[size];
            case 12:
                return new BrowserLiteJSBridgeCall[size];
            case 13:
                return new PrefetchCacheEntry[size];
            case 14:
                return new BugReport[size];
            // Code 15 uses one IABEvent array type for every event layout and for UNKNOWN, rather
            // than one array type per event class.
            case 15:
                return new IABEvent[size];
            case 16:
                return new ScreenChangeDataParcelable[size];
            case 17:
                return new TwoWayLayoutManager$SavedState[size];
            case 18:
                return new WebProps[size];
            case 19:
                return new NotificationLogObject[size];
            case 20:
                return new MWIncomingCallContext[size];
            case 21:
                return new P2PIncomingCallContext[size];
            case 22:
                return new RoomMetaData[size];
            case 23:
                return new FbnsAIDLRequest[size];
            case 24:
                return new FbnsAIDLResult[size];
            case 25:
                return new SubscribeTopic[size];
            case 26:
                return new SphericalMetadata[size];
            case 27:
                return new Credential[size];
            case 28:
                return new CredentialPickerConfig[size];
            case 29:
                return new CredentialRequest[size];
            case 30:
                return new HintRequest[size];
            case 31:
                return new IdToken[size];
            case 32:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 33:
                return new SignInConfiguration[size];
            case 34:
                return new GoogleSignInAccount[size];
            case 35:
                return new GoogleSignInOptions[size];
            case 36:
                return new SignInAccount[size];
            case 37:
                return new TokenData[size];
            case 38:
                return new Scope[size];
            case 39:
                return new Status[size];
            case 40:
                return new DataHolder[size];
            case 41:
                return new RootTelemetryConfiguration[size];
            case 43:
                return new ConnectionTelemetryConfiguration[size];
            case 44:
                return new ConnectionResult[size];
            case 45:
                return new Feature[size];
            case 46:
                return new zza[size];
            case 47:
                return new HarmfulAppsData[size];
            case 48:
                return new zzd[size];
            case 49:
                return new zzf[size];
            case 50:
                return new SafeBrowsingData[size];
            // Matches the RemoteMessage default of createFromParcel, so unlisted codes stay
            // consistent between the two methods.
            default:
                return new RemoteMessage[size];
        }
    }
}
