/*
 * Builds sessions: create wraps the request and callback in a SessionImpl along with this factory,
 * whose public key and delegate the session can then reach.
 */
package unnamed;

/** A SessionFactory that holds a key and a delegate. */
public class KeyedSessionFactory implements SessionFactory {

    public final String key;

    public final Delegate delegate;

    public KeyedSessionFactory(String key, Delegate delegate) {
        this.key = key;
        this.delegate = delegate;
    }

    @Override
    public Session create(Request2 request, Context2 context, Callback callback) {
        // The context argument is not passed on; only the request, the callback and this factory
        // reach the new session.
        return new SessionImpl(request, callback, this);
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public String getKey() {
        return key;
    }
}
