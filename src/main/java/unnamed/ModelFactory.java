/*
 * Creates ScreenModel instances, and kind selects the behaviour of all three create overloads.
 * Kind 0 builds EncoderOptions(true) and kind 1 builds a DefaultScreenModel. Kind 2 rejects
 * class-based creation with UnsupportedOperationException but returns a FallbackScreenModel for a
 * ModelClassRef. Any other kind instantiates the requested class through StringUtil.instantiate.
 * The overloads that take extras ignore them and end in create(Class).
 */
package unnamed;

public class ModelFactory implements ViewModelFactory {

    public static ModelFactory sharedInstance;

    public final int kind;

    public ModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ScreenModel create(Class klass) {
        if (kind == 0) {
            return new EncoderOptions(true);
        }
        if (kind == 1) {
            return new DefaultScreenModel();
        }
        if (kind == 2) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. "
                    + "You may need to override the method and provide a custom implementation. "
                    + "Note that using `Factory.create(String)` is not supported and "
                    + "considered an error.");
        }
        // Reached for any kind outside 0 to 2; for example, new ModelFactory(3) builds whatever
        // class is passed in.
        return StringUtil.instantiate(klass);
    }

    @Override
    public ScreenModel create(Class klass, CreationParams extras) {
        if (kind == 0) {
            return create(klass);
        }
        if (kind == 1) {
            return create(klass);
        }
        if (kind == 2) {
            // create(klass) always throws for this kind
            create(klass);
            throw null;
        }
        return create(klass);
    }

    @Override
    public final ScreenModel create(ModelClassRef klass, CreationParams extras) {
        if (kind == 0) {
            return create(FocusNavigationHelper.getJavaClass(klass), extras);
        }
        if (kind == 1) {
            return create(FocusNavigationHelper.getJavaClass(klass), extras);
        }
        if (kind == 2) {
            // Kind 2 ignores klass here, so this overload succeeds where the Class-based overloads
            // throw.
            return new FallbackScreenModel();
        }
        return create(FocusNavigationHelper.getJavaClass(klass), extras);
    }
}
