package unnamed;

/**
 * Which way a packet travels: INBOUND toward the server, OUTBOUND toward the client. Each
 * connection state numbers the packets of each direction on its own.
 */
public enum PacketDirection {
    INBOUND,
    OUTBOUND;
}
