/*
 * Collects notification settings in public fields and turns them into a platform Notification.
 * build passes this object to PlatformNotificationBuilder, lets any attached style apply itself,
 * builds, and then records the style's template class in the notification extras. setStyle links
 * builder and style to each other. setLargeIcon shrinks oversized bitmaps below API 27.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import it.selvitia.midi.R;

import java.util.ArrayList;

public final class NotificationBuilder {

    public final Context context;
    public final ArrayList actions = new ArrayList();
    public final ArrayList invisibleActions = new ArrayList();
    public final ArrayList extensions = new ArrayList();
    public Bundle extras;
    /**
     * Created in the constructor, with when set to the construction time.
     */
    public final Notification notification;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public final boolean showWhen = true;
    public boolean localOnly = false;
    public BaseValue style;
    public String channelId;
    public int priority;
    public final boolean showTimestamp;
    public final ArrayList people;

    public static CharSequence limitText(CharSequence charSequence) {
        // Caps text at 5120 chars: a 6000-char string is cut to its first 5120, and null passes
        // through unchanged.
        return charSequence == null || charSequence.length() <= 5120 ? charSequence : charSequence.subSequence(0, 5120);
    }

    public final void setLargeIcon(Bitmap bitmap) {
        // From API 27 on, the bitmap is used at its given size.
        if (Build.VERSION.SDK_INT < 27) {
            Resources resources = context.getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                // One scale factor for both sides keeps the aspect ratio, and Math.max(1, ...)
                // prevents division by zero. A 400x200 bitmap with a 100x100 limit gives min(0.25,
                // 0.5) = 0.25, so it is scaled to 100x50.
                double min = Math.min((double) dimensionPixelSize / Math.max(1, bitmap.getWidth()),
                        (double) dimensionPixelSize2 / Math.max(1, bitmap.getHeight()));
                // Math.ceil rounds each scaled side up, so 33.3 becomes 34.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min),
                        (int) Math.ceil(bitmap.getHeight() * min), true);
            }
        }
        // Throws NullPointerException on a null bitmap before any icon is built.
        bitmap.getClass();
        IconCompat icon = new IconCompat(1);
        icon.b = bitmap;
        largeIcon = icon;
    }

    public final void setStyle(BaseValue baseValue) {
        // Setting the same style again does nothing, which also ends the recursive call below.
        if (style != baseValue) {
            style = baseValue;
            // After this, style points at the style object and that object's owner points back at
            // this builder.
            if (baseValue.owner != this) {
                baseValue.owner = this;
                setStyle(baseValue);
            }
        }
    }

    public final Notification build() {
        Notification build;
        var compatBuilder = new PlatformNotificationBuilder(this);
        BaseValue baseValue = ((NotificationBuilder)compatBuilder.builder).style;
        Bundle extras;
        if (baseValue != null) {
            baseValue.apply(compatBuilder);
        }
        int sdk = Build.VERSION.SDK_INT;
        // Only below API 24 are the compat extras copied onto the platform builder before
        // building; the higher branches build directly.
        if (sdk >= 26) {
            build = ((Notification.Builder) compatBuilder.platformBuilder).build();
        } else if (sdk >= 24) {
            build = ((Notification.Builder) compatBuilder.platformBuilder).build();
        } else {
            ((Notification.Builder) compatBuilder.platformBuilder).setExtras((Bundle) compatBuilder.extras);
            build = ((Notification.Builder) compatBuilder.platformBuilder).build();
        }

        if (baseValue != null) {
            this.style.getClass();
        }
        // The template class name is stored only when a style was set and the built notification
        // has an extras Bundle.
        if (baseValue != null && (extras = build.extras) != null) {
            extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", baseValue.getTemplateClass());
        }

        return build;
    }

    /**
     * str becomes the channel id, and priority starts at 0.
     */
    public NotificationBuilder(Context context, String str) {
        var build = new Notification();
        this.notification = build;
        this.context = context;
        this.channelId = str;
        build.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.people = new ArrayList();
        this.showTimestamp = true;
    }
}
