/*
 * Defines a command requiring permission level 2 that sends the caller a formatted message
 * carrying a world's seed. Its name, usage and message text all come from StringDecoder. In a
 * local game it is always usable; otherwise the parent's isValid decides.
 */
package unnamed;

public class ValueTag extends ArgParser2
{
    private static final String logger = "CL_00001053";
    
    @Override
    public boolean isValid(final WorldAccessor c) {
        // A local game short-circuits, so the parent check is not consulted there.
        return CommandRegistry2.getInstance().isLocalGame() || super.isValid(c);
    }
    
    @Override
    public String getName() {
        return StringDecoder.decode("YTU2YzFkMjg1MTgxYzZlZDljOGE4YjFkMDc0YWNlZTI3NTVkZmIwNzU2N2ZiSOSC");
    }
    
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }
    
    @Override
    public String getUsage(final WorldAccessor c) {
        return StringDecoder.decode("MTUwMDI1YjUwNjliNjM2YmVjMDc2NmU1ZTc3MGI0MDg3YTY5OTdhMDU0M2FiSOSC");
    }
    
    @Override
    public void load(final WorldAccessor c, final String[] array) {
        // A caller that is an AbstractHighlightWidget uses its own world; any other caller falls
        // back to section 0 from the registry.
        final World2 world = (c instanceof AbstractHighlightWidget) ? ((AbstractHighlightWidget)c).world : CommandRegistry2.getInstance().getSection(0);
        // The argument array is never read; the seed is passed as the message's format argument.
        c.sendMessage(new FormattedText(StringDecoder.decode("OWU4ZTFiNDg2OGQ1M2NhOTMwNjk0YmRiYzMxYjQ4ZGI4YzEwMDkwZDA3SOSC"), ((World2)world).getSeed()));
    }
}
