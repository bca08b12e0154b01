package unnamed;

/**
 * The handshake handler of a local (in-memory) connection: the integrated server's own client
 * only ever logs in, so the handshake switches straight to the login state.
 */
public class PipelineHandler implements Renderer {
    private final CommandRegistry2 registry;
    private final NetworkClient networkClient;

    public PipelineHandler(CommandRegistry2 registry, NetworkClient networkClient) {
        this.registry = registry;
        this.networkClient = networkClient;
    }

    @Override
    public void render(ItemStackPacket packet) {
        this.networkClient.setState(packet.getState());
        this.networkClient.setHandler(new LoginHandler(this.registry, this.networkClient));
    }

    @Override
    public void accept(ElementCollection reason) {
    }
}
