/*
 * Parcelable creator for PolicyBean: it rebuilds one through PolicyBean's Parcel constructor and
 * allocates a typed array of the requested size.
 */
package app.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.minofen.screen.PolicyBean;

public final class PolicyBeanCreator implements Parcelable.Creator<PolicyBean> {
    @Override
    public PolicyBean createFromParcel(Parcel parcel) {
        return new PolicyBean(parcel);
    }

    @Override
    public PolicyBean[] newArray(int i) {
        return new PolicyBean[i];
    }
}
