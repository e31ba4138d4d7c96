/*
 * Builds WindowInsetsCompat values on top of a platform WindowInsets.Builder. Each setter converts
 * its Insets2 with toPlatform() and forwards it to that builder. build() then copies the base
 * class's per-type, stable and system insets onto the result.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Implementation of {@link WindowInsetsBuilderBase} that wraps a platform
 * {@link android.view.WindowInsets.Builder}.
 */
public class WindowInsetsBuilderConsumer extends WindowInsetsBuilderBase {

    public final WindowInsets.Builder builder;

    /**
     * Constructs a new instance seeded with the platform insets of the given insets, or an empty
     * builder when they have none.
     */
    public WindowInsetsBuilderConsumer(WindowInsetsCompat insets) {
        super(insets);
        WindowInsets source = insets.toWindowInsets();
        builder = source != null ? WindowInsetsBuilders.fromWindowInsets(source) : WindowInsetsBuilders.create();
    }

    /**
     * Starts from an empty platform builder, and the base class receives no insets.
     */
    public WindowInsetsBuilderConsumer() {
        builder = WindowInsetsBuilders.create();
    }

    @Override
    public WindowInsetsCompat build() {
        prepare();
        WindowInsetsCompat insets =
                WindowInsetsCompat.toWindowInsetsCompat(null, builder.build());
        Insets2[] overriddenInsets = this.typeInsets;
        WindowInsetsImpl impl = insets.impl;
        impl.setChildInsets(overriddenInsets);
        // The display cutout is set to null on every built result, whatever the builder held.
        impl.setDisplayCutout(null);
        impl.setStableInsetsImpl(stableInsets);
        impl.setSystemInsetsImpl(systemInsets);
        return insets;
    }

    @Override
    public void setMandatorySystemGestureInsets(Insets2 mandatoryInsets) {
        builder.setMandatorySystemGestureInsets(mandatoryInsets.toPlatform());
    }

    @Override
    public void setStableInsets(Insets2 stableInsets) {
        builder.setStableInsets(stableInsets.toPlatform());
    }

    @Override
    public void setSystemGestureInsets(Insets2 systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets.toPlatform());
    }

    @Override
    public void setSystemWindowInsets(Insets2 systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets.toPlatform());
    }

    @Override
    public void setTappableElementInsets(Insets2 tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets.toPlatform());
    }
}
