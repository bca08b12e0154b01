/*
 * Reports how an asynchronous task ended by sending the provider's connection a LimitedLabel with
 * the stored name, marked LOADED on success or FAILED on failure.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

class FutureCallbackHandler implements FutureCallback {
    private static final String CLASS_ID = "CL_00000879";
    final ArrayVisitor provider;
    final String name;

    FutureCallbackHandler(ArrayVisitor provider, String name) {
        this.provider = provider;
        this.name = name;
    }

    public void onSuccess(Object o) {
        // The connection is fetched when the callback runs, not when the handler is built.
        provider.getConnection().sendPacket(new LimitedLabel(this.name, LoadMessages.LOADED));
    }

    public void onFailure(Throwable e) {
        provider.getConnection().sendPacket(new LimitedLabel(this.name, LoadMessages.FAILED));
    }

}
