/*
 * Callback contract that takes a one-byte packet id and a checksum and returns a boolean.
 */
package unnamed;

public interface PacketSink {
    public boolean process(byte packetId, long checksum);
}
