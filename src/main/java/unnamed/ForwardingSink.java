/*
 * Forwards each byte and object pair to the delegate's accept method, then returns true.
 */
package unnamed;

class ForwardingSink implements Acceptor {
    final BackingMap10 delegate;

    ForwardingSink(BackingMap10 delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(byte i, Object t) {
        delegate.accept(i, t);
        return true;
    }
}
