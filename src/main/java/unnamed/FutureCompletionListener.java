package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

/** Turns on compression once the packet telling the client the threshold has gone out. */
class FutureCompletionListener implements GenericFutureListener
{
    final LoginHandler handler;

    FutureCompletionListener(LoginHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void operationComplete(Future future)
    {
        this.handler.networkClient.setCompression(this.handler.registry.getCompressionThreshold());
    }
}
