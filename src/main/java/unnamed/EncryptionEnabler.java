/*
 * Enables encryption on the handler's network client with the stored secret key once a Netty
 * future completes, without checking whether that future succeeded.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import javax.crypto.SecretKey;

class EncryptionEnabler implements GenericFutureListener {
    private static final String CLASS_ID = "CL_00000877";
    final SecretKey secretKey;
    final LoginEncryptionHandler handler;

    EncryptionEnabler(LoginEncryptionHandler handler, SecretKey secretKey) {
        this.handler    = handler;
        this.secretKey  = secretKey;
    }

    @Override
    public void operationComplete(Future future) {
        handler.networkClient.enableEncryption(this.secretKey);
    }
}
