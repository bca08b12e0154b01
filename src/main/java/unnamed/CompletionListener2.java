package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class CompletionListener2 implements GenericFutureListener {

    private static final String CLASS_ID = "CL_00002271";
    final NetworkClient connection;
    final TextComponent component;
    final LocalServerHost server;

    CompletionListener2(LocalServerHost server, NetworkClient connection, TextComponent component) {
        this.server = server;
        this.connection = connection;
        this.component = component;
    }

    /**
     * Netty calls this when the future finishes, whether it succeeded, failed or was cancelled.
     * The connection closes with the message in every case.
     */
    public void operationComplete(Future future) {
        connection.closeConnection(this.component);
    }
}
