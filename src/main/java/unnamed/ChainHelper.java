/*
 * Sends a Processor as a packet, either through defaultInstance's connection or through its
 * player's connection.
 */
package unnamed;

public class ChainHelper implements Provider {

    public static void process(Processor c) {
        defaultInstance.connection.sendPacket(c);
    }

    public static void applyChain(Processor e) {
        defaultInstance.player
                .connection
                .sendPacket(e);
    }

}
