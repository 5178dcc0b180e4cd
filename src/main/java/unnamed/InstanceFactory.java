package unnamed;

/**
 * A {@link Factory} that hands its stored instance, together with the context, to {@link Providers}.
 */
public final class InstanceFactory implements Factory {

    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static Factory of(Object instance) {
        return new InstanceFactory(instance);
    }

    @Override
    public Object create(Context2 context) {
        // Every call resolves through Providers with the given context rather than returning
        // instance directly.
        return Providers.resolve(instance, context);
    }

}
