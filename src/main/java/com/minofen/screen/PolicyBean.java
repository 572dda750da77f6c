/*
 * Carries a policy number and its start and end times between components as a Parcelable.
 * writeToParcel writes the three strings in the same order the Parcel constructor reads them back,
 * and CREATOR supplies the factory used for unparceling.
 */
package com.minofen.screen;

import android.os.Parcel;
import android.os.Parcelable;

import app.screen.PolicyBeanCreator;

public class PolicyBean implements Parcelable {

  public String policyNo;
  public String policyStartTime;
  public String policyEndTime;

  public static final Creator<PolicyBean> CREATOR = new PolicyBeanCreator();

  public PolicyBean(String policyNo, String policyStartTime, String policyEndTime) {
    this.policyNo = policyNo;
    this.policyStartTime = policyStartTime;
    this.policyEndTime = policyEndTime;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int i) {
    // This order must match the Parcel constructor below, or the fields come back swapped.
    parcel.writeString(this.policyNo);
    parcel.writeString(this.policyStartTime);
    parcel.writeString(this.policyEndTime);
  }

  public PolicyBean(Parcel parcel) {
    this.policyNo = parcel.readString();
    this.policyStartTime = parcel.readString();
    this.policyEndTime = parcel.readString();
  }
}
