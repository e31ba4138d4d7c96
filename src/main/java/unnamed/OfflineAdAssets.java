/*
 * Value class holding an advertiser name, an image URL and an icon drawable. The name and icon may
 * be null, but the URL may not. equals, hashCode and toString all use these three fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class OfflineAdAssets {
    public final String advertiserName;
    public final String imageUrl;
    public final Drawable icon;

    public OfflineAdAssets(String advertiserName, String imageUrl, Drawable icon) {
        this.advertiserName = advertiserName;
        // A null imageUrl ends construction with a NullPointerException, which is why equals and
        // hashCode can call imageUrl directly.
        if (imageUrl != null) {
            this.imageUrl = imageUrl;
            this.icon = icon;
        } else {
            ThrowingHelper.throwNullPointer("Null imageUrl");
            throw null;
        }
    }

    public final String toString() {
        String i = String.valueOf(icon);
        String m = advertiserName;
        String j = String.valueOf(m);
        String k = imageUrl;
        // Capacity is a size estimate: the field lengths plus 42 for the first two labels, 7 for
        // the icon label and 1 for the closing brace.
        StringBuilder builder = new StringBuilder((j.length() + 42) + k.length() + 7 + i.length() + 1);
        StringUtil.appendFields(builder, "OfflineAdAssets{advertiserName=", m, ", imageUrl=", k);
        return TextHelper.appendAll(builder, ", icon=", i, "}");
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof OfflineAdAssets) {
            OfflineAdAssets other = (OfflineAdAssets) object;
            String otherAdvertiserName = other.advertiserName;
            String myAdvertiserName = advertiserName;
            // Name and icon are compared null-safely; imageUrl is compared directly, since it is
            // never null.
            return (myAdvertiserName == null ? otherAdvertiserName == null : myAdvertiserName.equals(otherAdvertiserName))
                    && imageUrl.equals(other.imageUrl) &&
                    (icon == null ? other.icon == null : icon.equals(other.icon));
        }
        return false;
    }

    public final int hashCode() {
        String r = advertiserName;
        int n = r == null ? 0 : r.hashCode();
        // Fields are mixed in order with multiplier 1000003. A null name contributes 0, so the
        // first step is 1000003 * 1000003, wrapping in int arithmetic.
        int i = (n ^ 1000003) * 1000003;
        int k = imageUrl.hashCode();
        Drawable drawable = icon;
        return ((i ^ k) * 1000003) ^ (drawable != null ? drawable.hashCode() : 0);
    }

}
