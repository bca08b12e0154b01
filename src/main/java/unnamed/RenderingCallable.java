/*
 * Wraps a NetworkClient in a Callable so its string form can be produced by whatever runs the
 * task, for example an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

class RenderingCallable
        implements Callable {
    private static final String CLASS_ID = "CL_00002272";
    final NetworkClient client;
    final LocalServerHost host;

    RenderingCallable(LocalServerHost paramLocalServerHost, NetworkClient paramNetworkClient) {
        this.host = paramLocalServerHost;
        this.client = paramNetworkClient;
    }

    public String render() {
        return this.client.toString();
    }

    @Override
    public Object call() {
        return render();
    }
}
