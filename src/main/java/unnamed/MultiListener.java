/*
 * One object serves several unrelated callback interfaces. Each callback casts the four untyped
 * fields back to its own types. An instance therefore works only for the callback whose types
 * match its constructor arguments, and any other callback fails with ClassCastException. Uses
 * include reacting to a no-ads billing status on a consent screen, applying system window insets
 * as padding or margin, completing a task exactly once through an atomic flag, and forwarding SDK
 * callbacks to static methods in com.applovin classes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import it.selvitia.cmp.CmpGdprScreen;
import it.selvitia.midi.R;
import it.selvitia.util.appcompat.CompatUtils$InsetUsage;
import it.selvitia.util.googleplay.billing.BillingNoAdsStatus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class MultiListener implements
        DataListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        com.applovin.impl.sdk.d.c,
        com.applovin.impl.d.b,
        com.applovin.impl.u2.a,
        OnApplyWindowInsetsListener {

    /**
     * The meaning of each field depends on the callback. For example, host is a CmpGdprScreen in
     * onChanged, a RequestHandler in completeOrPost and a padding Rect in onApplyWindowInsets.
     */
    public final Object host;
    public final Object guard;
    public final Object handler;
    public final Object extra;

    public MultiListener(CmpGdprScreen host, Button guard, PurchaseViewModel handler, Button extra) {
        this.host = host;
        this.guard = guard;
        this.handler = handler;
        this.extra = extra;
    }

    /**
     * The parameters take extra before handler, unlike the typed constructor, so callers must pass
     * arguments in this order for them to reach the fields each callback casts.
     */
    public MultiListener(Object host, Object guard, Object extra, Object handler) {
        this.host = host;
        this.guard = guard;
        this.extra = extra;
        this.handler = handler;
    }

    @Override
    public void a(com.applovin.impl.l2 listItem, com.applovin.impl.t2 detailItem) {
        com.applovin.impl.l.a((com.applovin.impl.l) host, (com.applovin.impl.sdk.l) guard, (com.applovin.impl.n) extra, (com.applovin.impl.o) handler, listItem, detailItem);
    }

    public void completeOrPost() {
        RequestHandler requestHandler = (RequestHandler) host;
        AtomicBoolean atomicBoolean = (AtomicBoolean) guard;
        TaskCompletionSource source = (TaskCompletionSource) extra;
        TaskQueue dispatcher = (TaskQueue) handler;
        // compareAndSet lets only the first caller complete the task. Every later call, including
        // one racing with it, posts a BillingRunnable to the queue instead.
        if (atomicBoolean.compareAndSet(false, true)) {
            // Asserts that nothing else completed the task before the flag was set.
            Checks.hardAssert(!source.getTask().isComplete(),"Already fulfilled first user task");
            source.setResult(Results.DONE);
        } else {
            dispatcher.enqueue(new BillingRunnable(27, requestHandler));
        }
    }

    @Override
    public void onChanged(Object value) {
        CmpGdprScreen host = (CmpGdprScreen) this.host;
        Button guard = (Button) this.guard;
        PurchaseViewModel handler = (PurchaseViewModel) this.handler;
        Button extra = (Button) this.extra;
        // Ordinals 2 and 3 show the extra button. Ordinal 4 shows the guard button with a purchase
        // action and appends the purchase text. Ordinal 5 dismisses the screen. Any other ordinal
        // changes nothing.
        switch (((BillingNoAdsStatus) value).ordinal()) {
            case 2:
            case 3:
                extra.setVisibility(View.VISIBLE);
                extra.setOnClickListener(new GdprScreenClickListener(host, 1));
                break;
            case 4:
                guard.setVisibility(View.VISIBLE);
                guard.setOnClickListener(new GdprActionListener(host, 0, handler));
                // The two strings are joined with a blank line between them.
                host.screenText.setText(host.getString(R.string.gdpr_cmp_screen_text) + "\n\n" + host.getString(R.string.gdpr_cmp_screen_text_purchase_avail));
                break;
            case 5:
                host.dismissScreen();
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Rect rect = (Rect) host;
        InsetUsageQuad quad = (InsetUsageQuad) guard;
        Rect rect2 = (Rect) extra;
        View view2 = (View) handler;
        Insets systemInsets = insets.getInsets(647);
        if (DebugFlags.enabled) {
            Log.d("CompatUtils", "Insets: " + systemInsets + ", view: " + view);
        }
        // Each side's padding is the base rect plus that side's system inset, but only where its
        // usage is PADDING. For example, rect.left 8 with inset 24 gives 32 when left is PADDING
        // and 8 otherwise.
        view.setPadding(rect.left + (quad.left == CompatUtils$InsetUsage.PADDING ? systemInsets.left : 0), rect.top + (quad.top == CompatUtils$InsetUsage.PADDING ? systemInsets.top : 0), rect.right + (quad.right == CompatUtils$InsetUsage.PADDING ? systemInsets.right : 0), rect.bottom + (quad.bottom == CompatUtils$InsetUsage.PADDING ? systemInsets.bottom : 0));
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are set only when the view has layout params, and those params must be
        // MarginLayoutParams. A side adds the inset to rect2 only when its usage is MARGIN, so no
        // side gets the inset both as padding and as margin.
        if (marginLayoutParams != null) {
            marginLayoutParams.leftMargin = rect2.left + (quad.left == CompatUtils$InsetUsage.MARGIN ? systemInsets.left : 0);
            marginLayoutParams.topMargin = rect2.top + (quad.top == CompatUtils$InsetUsage.MARGIN ? systemInsets.top : 0);
            marginLayoutParams.rightMargin = rect2.right + (quad.right == CompatUtils$InsetUsage.MARGIN ? systemInsets.right : 0);
            marginLayoutParams.bottomMargin = rect2.bottom + (quad.bottom == CompatUtils$InsetUsage.MARGIN ? systemInsets.bottom : 0);
            view.setLayoutParams(marginLayoutParams);
        }
        // A Consumer stored as a tag on the handler view, if present, receives the usage quad
        // after each pass.
        Object tag = view2.getTag(R.id.compatutils_handleInsets_observer);
        if (tag instanceof Consumer) {
            ((Consumer) tag).accept(quad);
        }
        // Returning CONSUMED reports that these insets have all been used.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Like the other SDK callbacks, this only forwards the fields and the callback argument to
        // a static method.
        com.applovin.impl.privacy.cmp.a.e((com.applovin.impl.privacy.cmp.a) host, (com.applovin.impl.privacy.cmp.a.a_2) guard, (FormError) extra, (com.applovin.impl.m0) handler, consentForm);
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.l.b((com.applovin.impl.t2) host, (com.applovin.impl.n) guard, (com.applovin.impl.o) extra, (com.applovin.impl.sdk.l) handler, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b ad, String text) {
        com.applovin.impl.sdk.e.a((com.applovin.impl.sdk.e) host, (com.applovin.impl.sdk.e.a) guard, (com.applovin.impl.sdk.d.a) extra, (com.applovin.impl.u) handler, ad, text);
    }
}
