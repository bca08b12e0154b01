/*
 * Handles the first packet from a client by switching the client's connection state and installing
 * the next handler, either a login handler or a status handler, depending on the requested state.
 * A login request with a version other than 47 gets a text packet and then a close with that same
 * text.
 */
package unnamed;

public class ProtocolHandler implements Renderer {

    private final CommandRegistry2 connection;
    private final NetworkClient networkClient;
    private static final String sourceId = "CL_00001456";

    public ProtocolHandler(CommandRegistry2 registry, NetworkClient client) {
        connection = registry;
        networkClient = client;

    }

    @Override
    public void render(ItemStackPacket packet) {
        switch (packet.getState()) {
            case LOGIN:
                // The state is set before the version check, so even a refused login leaves the
                // client in LOGIN state.
                networkClient.setState(ConnectionState.LOGIN);
                // only protocol version 47 is accepted; any other version is refused with a message
                if(packet.getVersion() > 47){
                    TextComponent text = new TextComponent(StringDecoder.decode("Njc3MjhhZTc5NjMyYzZhNDE0YTQ1ZTNiZjU1Yjg1YjZhODU1ZjJiMTVlSOSC"));
                    networkClient.sendPacket(new Chunk2(text));
                    networkClient.closeConnection(text);
                    break;
                } else if (packet.getVersion() < 47) {
                    TextComponent text = new TextComponent(StringDecoder.decode("MjkxZWM3MzViMzYwMGEwM2RjNjE5NWE3ZjcyNmRhMjc3SOSC"));
                    networkClient.sendPacket(new Chunk2(text));
                    networkClient.closeConnection(text);
                    break;
                } else {
                    networkClient.setHandler(new LoginHandler(connection, networkClient));
                }

                break;
            case STATUS:
                networkClient.setState(ConnectionState.STATUS);
                networkClient.setHandler(new NetworkHandler(connection, networkClient));
                break;
            default:
                // Any state other than LOGIN or STATUS ends up here, with the state appended to
                // the message.
                throw new UnsupportedOperationException(StringDecoder.decode("NGM0NzdhZjU0NTBiOWMyNGZjNzA0NGM1MzAzZTExZGQ4SOSC") + packet.getState());
        }

    }

    @Override
    public void accept(ElementCollection item) {
    }
}
