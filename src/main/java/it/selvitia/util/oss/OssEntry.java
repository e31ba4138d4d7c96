package it.selvitia.util.oss;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One third-party component in the licences list: its title, an optional attribution, and where
 * its licence is: an asset path under foss/, a web address, or a slice (start, length) of the
 * third_party_licenses raw resource.
 */
public class OssEntry implements Parcelable {

	public static final Parcelable.Creator<OssEntry> CREATOR = new Parcelable.Creator<OssEntry>() {
		@Override
		public OssEntry createFromParcel(Parcel in) {
			return new OssEntry(in);
		}

		@Override
		public OssEntry[] newArray(int size) {
			return new OssEntry[size];
		}
	};

	public final String title;
	public final long start;
	public final String url;
	public final long length;
	public final String assetPath;
	public final String attribution;

	/** An entry whose licence is an asset under foss/ or a web address. */
	public OssEntry(String title, String attribution, String assetPath) {
		this.title = title;
		this.attribution = attribution;
		this.assetPath = assetPath;
		this.start = 0;
		this.length = 0;
		this.url = null;
	}

	/** An entry whose licence is a slice of the third_party_licenses raw resource. */
	public OssEntry(String title, long start, String url, long length, String assetPath) {
		this.title = title;
		this.start = start;
		this.url = url;
		this.length = length;
		this.assetPath = assetPath;
		this.attribution = null;
	}

	private OssEntry(Parcel in) {
		this.title = in.readString();
		this.start = in.readLong();
		this.url = in.readString();
		this.length = in.readLong();
		this.assetPath = in.readString();
		this.attribution = in.readString();
	}

	/**
	 * When src is a web address, opens it in the system browser and returns true; otherwise
	 * returns false and the caller shows src itself.
	 */
	public final boolean openIfUrl(Context context, String src) {
		if (src == null)
			return false;
		String address = src.trim();
		if (!address.startsWith("http://") && !address.startsWith("https://"))
			return false;
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
		} catch (ActivityNotFoundException e) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return attribution != null ? title + "\n" + attribution : title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeLong(start);
		dest.writeString(url);
		dest.writeLong(length);
		dest.writeString(assetPath);
		dest.writeString(attribution);
	}
}
