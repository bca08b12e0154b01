/*
 * Netty future listener that, when the future completes, closes the network connection held by its
 * play handler, passing along the stored text component.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class CompletionListener implements GenericFutureListener {
    private static final String registryId = "CL_00001453";
    final TextComponent component;
    final ServerPlayHandler binder;

    CompletionListener(ServerPlayHandler c, TextComponent comp) {
        binder = c;
        component = comp;
    }

    public void operationComplete(Future future) {
        // Netty calls this once the future is done, whether it succeeded, failed or was cancelled,
        // so the close happens in every case.
        binder.networkClient.closeConnection(component);
    }
}
