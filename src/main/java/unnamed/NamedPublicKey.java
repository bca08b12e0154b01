package unnamed;

import java.security.PublicKey;

/**
 * Holds a name together with a public key and an extra byte array.
 */
public class NamedPublicKey implements Processor {

    private String name;
    private PublicKey key;
    private byte[] encoded;

    /**
     * Instantiates a {@link NamedPublicKey} with the specified parameters.
     *
     * @param name The name.
     * @param key The public key.
     * @param encoded The extra byte array.
     */
    public NamedPublicKey(String name, PublicKey key, byte[] encoded) {
        this.name = name;
        this.key = key;
        this.encoded = encoded;
    }

    public NamedPublicKey() {
    }

    @Override
    public void read(PacketBuffer c) {
        // Fields are taken from c in the same order write puts them: name, encoded key, then the
        // extra bytes. Changing one side means changing the other.
        this.name = c.readString(20);
        this.key = CryptoUtils.decodePublicKey(c.readByteArray());
        this.encoded = c.readByteArray();
    }

    @Override
    public void write(PacketBuffer c) {
        // The key must be set here, since a null key throws NullPointerException. The field order
        // must match read.
        c.writeString(this.name);
        c.writeByteArray(this.key.getEncoded());
        c.writeByteArray(this.encoded);
    }


    public void accept(Visitor c) {
        c.visitNode(this);
    }

    /**
     * Gets the name.
     *
     * @return The name.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Gets the public key.
     *
     * @return The public key
     */
    public PublicKey getKey() {
        return this.key;
    }

    /**
     * Gets the extra byte array.
     *
     * @return The extra byte array.
     */
    public byte[] getEncoded() {
        return this.encoded;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        // The cast throws ClassCastException unless c is also a Visitor.
        this.accept((Visitor) c);
    }

    private static final String classId = "CL_00001376";
}
