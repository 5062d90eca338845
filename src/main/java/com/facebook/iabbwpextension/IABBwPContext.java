/*
 * Holds an in-app browser context whose type is fixed to ContextTypes.BWP, carrying click ids,
 * eligible experience types, an optional extension and a label. It exposes the ids and types
 * through IabCommonTrait. toString renders a JSON summary rather than a field dump. writeToParcel
 * defines the binary layout that CREATOR reads back.
 */
package com.facebook.iabbwpextension;

import common.BaseDataModel;
import common.CollectionUtils;
import common.ContextTypeNames;
import common.ContextTypes;
import common.ExperienceType;
import common.IndexedParcelableCreator;
import common.RuntimeChecks;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.browser.iabcontext.IabCommonTrait;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IABBwPContext extends BaseDataModel implements Parcelable, IabCommonTrait {
    /**
     * Reconstruction is delegated to the shared indexed creator, which has to mirror the write
     * order in writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(37);
    public final List clickIds;
    /**
     * Holds ExperienceType elements, as the cast in toString shows; it is parceled with
     * writeSerializable, so the list and its elements have to be serializable.
     */
    public final ImmutableList eligibleExperienceTypes;
    public final IABBwPExtension extension;
    public final String label;
    /**
     * Never taken from the caller and always set to ContextTypes.BWP; it is left out of equals,
     * hashCode and the parcel, and appears only in toString.
     */
    public final Integer type;

    /**
     * Rejects a null click id list or a null experience type list; the extension and the label may
     * be null.
     */
    public IABBwPContext(IABBwPExtension iABBwPExtension, ImmutableList immutableList, String str, List list) {
        super();
        RuntimeChecks.checkParameterNotNull(list, 1);
        RuntimeChecks.checkParameterNotNull(immutableList, 2);
        this.clickIds = list;
        this.eligibleExperienceTypes = immutableList;
        this.extension = iABBwPExtension;
        this.label = str;
        this.type = ContextTypes.BWP;
    }

    @Override // com.facebook.browser.iabcontext.IabCommonTrait
    public final List getClickIds() {
        return this.clickIds;
    }

    @Override // com.facebook.browser.iabcontext.IabCommonTrait
    public final List getEligibleExperienceTypes() {
        return this.eligibleExperienceTypes;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IABBwPContext) {
                IABBwPContext iABBwPContext = (IABBwPContext) obj;
                if (RuntimeChecks.areEqual(this.clickIds, iABBwPContext.clickIds) && RuntimeChecks.areEqual(this.eligibleExperienceTypes, iABBwPContext.eligibleExperienceTypes) && RuntimeChecks.areEqual(this.extension, iABBwPContext.extension) && RuntimeChecks.areEqual(this.label, iABBwPContext.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode;
        // The two list fields are hashed without null checks because the constructor has already
        // rejected null for both; clickIds seeds the sum before the multiply-by-31 chain
        // continues.
        int hashCode2 = (this.eligibleExperienceTypes.hashCode() + (this.clickIds.hashCode() * 31)) * 31;
        IABBwPExtension iABBwPExtension = this.extension;
        int i = 0;
        if (iABBwPExtension == null) {
            hashCode = 0;
        } else {
            hashCode = iABBwPExtension.hashCode();
        }
        int i2 = (hashCode2 + hashCode) * 31;
        String str = this.label;
        if (str != null) {
            i = str.hashCode();
        }
        return i2 + i;
    }

    /**
     * Emits JSON with only type, click_ids and eligible_experience_types, each type given by its
     * value field; the extension and label are omitted from the output.
     */
    public final String toString() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", ContextTypeNames.of(this.type));
            jSONObject.put("click_ids", new JSONArray((Collection) this.clickIds));
            ImmutableList immutableList = this.eligibleExperienceTypes;
            // Presizes the list to the source size, using 10 as the fallback capacity.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(immutableList, 10));
            Iterator it = immutableList.iterator();
            while (it.hasNext()) {
                arrayList.add(((ExperienceType) it.next()).value);
            }
            jSONObject.put("eligible_experience_types", new JSONArray((Collection) arrayList));
            String jSONObject2 = jSONObject.toString();
            RuntimeChecks.checkResultNotNull(jSONObject2);
            return jSONObject2;
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's rule that the
            // method must end by returning or throwing.
            throw sneakyThrow(e);
        }
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        RuntimeChecks.checkParameterNotNull(parcel, 0);
        // Layout: click ids, then the serialized type list, then a presence flag for the
        // extension, then the label.
        parcel.writeStringList(this.clickIds);
        parcel.writeSerializable(this.eligibleExperienceTypes);
        IABBwPExtension iABBwPExtension = this.extension;
        if (iABBwPExtension == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The extension's own fields are written inline after the flag rather than through
            // writeParcelable, so no class name precedes them and a reader must know the type.
            iABBwPExtension.writeToParcel(parcel, i);
        }
        parcel.writeString(this.label);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable propagates
        // unchanged without being wrapped.
        throw (T) thrown;
    }
}
