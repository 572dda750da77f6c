/*
 * Pairs a string key with a Bitmap so both can be passed through a Parcel. Equality and hashing
 * use only the key, so two thumbnails with the same key but different bitmaps count as equal.
 */
package com.welrotra.util;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class Thumbnail implements Parcelable {
	public String key;
	public String getKey(){
		return key;
	}

	public Bitmap bitmap;

	@Override
	public boolean equals(Object other) {
		if (other instanceof Thumbnail) {
			Thumbnail o = (Thumbnail) other;
			return o.getKey().equals(getKey());
		}
		return false;
	}

	@Override
	public int hashCode() {
		return key == null ? 0 : key.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeParcelable(bitmap, flags);
	}

	public Thumbnail(){}

	/**
	 * Reads the fields in the same order writeToParcel writes them: the key first, then the
	 * bitmap.
	 */
	public Thumbnail(Parcel src) {
		key = src.readString();
		bitmap = src.readParcelable(null);
	}

	public static final Parcelable.Creator<Thumbnail> CREATOR = new Parcelable.Creator<Thumbnail> () {

		@Override
		public Thumbnail createFromParcel(Parcel source) {
			return new Thumbnail(source);
		}

		@Override
		public Thumbnail[] newArray(int size) {
			return new Thumbnail[size];
		}
	};
}
