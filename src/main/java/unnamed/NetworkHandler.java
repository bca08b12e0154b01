/*
 * Turns visited values into packets sent through the client; visiting an adapter sends the
 * channel's payload as JSON, and accept does nothing.
 */
package unnamed;

public class NetworkHandler implements ItemVisitor {

    private final CommandRegistry2 channel;
    private final NetworkClient client;

    private static final String SOURCE_ID = "CL_00001464";

    public NetworkHandler(CommandRegistry2 channel, NetworkClient client) {
        this.channel = channel;
        this.client = client;
    }

    @Override
    public void accept(ElementCollection visitor) {

    }

    @Override
    public void visit(VisitorAdapter visitor) {
        // The payload is created anew from the channel on every visit.
        client.sendPacket(new JsonPayload(channel.createPayload()));
    }

    @Override
    public void visit(LongValue value) {
        // The long is unwrapped and sent on its own.
        client.sendPacket(new LongPacket(value.getValue()));
    }
}
