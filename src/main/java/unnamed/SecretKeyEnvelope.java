/*
 * Holds an encrypted key and an encrypted payload, both produced with one public key and recovered
 * with the matching private key. read and write move the two arrays through a PacketBuffer in the
 * same order, key first, so a written envelope reads back intact.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.SecretKey;

public class SecretKeyEnvelope implements Processor {

    private static final String ID = "CL_00001380";
    /**
     * Both arrays start empty so a default-built envelope can still be written.
     */
    private byte[] encryptedKey = new byte[0];
    private byte[] payload = new byte[0];

    public SecretKeyEnvelope() { }

    public void accept(Visitor4 visitor) {
        visitor.removeListener(this);
    }

    public SecretKeyEnvelope(SecretKey secretKey, PublicKey publicKey, byte[] data) {
        encryptedKey = CryptoUtils.encrypt(publicKey, secretKey.getEncoded());
        payload = CryptoUtils.encrypt(publicKey, data);
    }

    public SecretKey decryptKey(PrivateKey privateKey) {
        return CryptoUtils.deriveSecretKey(privateKey, encryptedKey);
    }

    public byte[] decryptPayload(PrivateKey privateKey) {
        if(privateKey == null) {
            return payload;
        }
        return CryptoUtils.decrypt(privateKey, payload);
    }

    @Override
    public void read(PacketBuffer buffer) {
        encryptedKey = buffer.readByteArray();
        payload = buffer.readByteArray();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeByteArray(encryptedKey);
        buffer.writeByteArray(payload);
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        // The visitor must also be a Visitor4, or the cast throws.
        this.accept((Visitor4)visitor);
    }
}
