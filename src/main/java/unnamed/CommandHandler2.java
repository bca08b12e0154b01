/*
 * A command whose name and usage come from StringDecoder.decode. Running it reports a message to
 * the caller when the server's worlds field is non-null, then asks the server to shut down.
 */
package unnamed;

public class CommandHandler2 extends ArgParser2 {
    private static final String CLASS_ID = "CL_00001132";

    @Override
    public String getName() {
        return StringDecoder.decode("Njc5N2RkNDIzOTZhZmEyOTRiNDZhYjQ0ZjM3ZmY0MjEwMjhmMGQyM2Q5SOSC");
    }

    @Override
    public String getUsage(WorldAccessor accessor) {
        return StringDecoder.decode("NzczZWI2MzY5ZDYwYmFiNzUyM2JlODg1Y2FjYmM5MDViYjE3ZjNhSOSC");
    }

    /**
     * Reports a message to the given source when a hook is present, then runs the service.
     */
    @Override
    public void load(WorldAccessor accessor,
            String[] args) {
        if (CommandRegistry2.getServer().worlds != null) {
            report(accessor,
                    this,
                    StringDecoder.decode("YTQ3NWMwZGZlNzg0MDA4MDZlNWU1MGQ2ZDc4ZWU0ODA4ZTg5MTdmMTBmSOSC"));
        }
        // Shutdown is requested in both cases, so a null worlds field only skips the message.
        CommandRegistry2.getServer()
                .initiateShutdown();
    }

}
