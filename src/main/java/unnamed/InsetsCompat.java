/*
 * Applies insets for a type mask to the platform builder, converting both mask and insets to
 * platform forms.
 */
package unnamed;

public class InsetsCompat extends WindowInsetsBuilderConsumer {
    public InsetsCompat() {
    }

    public InsetsCompat(WindowInsetsState insets) {
        super(insets);
    }

    @Override
    public void applyInsets(int typeMask, Insets2 insets) {
        builder.setInsets(InsetsTypeMapper.toPlatformType(typeMask), insets.toPlatformInsets());
    }
}
