/*
 * Implements a console command needing permission level 2 that takes a block position and applies
 * it world-wide. With no arguments the sender's position is used; with exactly three arguments
 * they are parsed as coordinates. The position is copied into the world state, sent to every
 * player in a ContextVisitor2, and reported to operators as x, y, z.
 */
package unnamed;

import java.util.List;

public class ConsoleCommand extends ArgParser2 {
    private static final String ID = "CL_00000973";

    @Override
    public String getName() {
        return StringDecoder.decode("YzkxZWEyODA1ZGUyN2UyMGVhMWY5ZDYxZGQ0YzI4NjQzZjM2SOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor c) {
        return StringDecoder.decode("MjA2ODNlMTIwYTQ0MGZmZmIyMzQ2MzJiMTg0ODUzOTQ1OTllNTA3MGMwSOSC");
    }

    @Override
    public void load(WorldAccessor c, String[] ss) throws FormattedText3,
            WrongUsageException, FormattedText2 {
        Vec3 chunkposition;

        if (ss.length == 0) {
            chunkposition = getSenderAsPlayer(c).getPosition();
        } else {
            // One, two, four or more arguments, or a missing world when arguments are given, end
            // in the usage exception.
            if (ss.length != 3 || c.getWorld() == null) {
                throw new WrongUsageException(StringDecoder.decode("MjA2ODNlMTIwYTQ0MGZmZmIyMzQ2MzJiMTg0ODUzOTQ1OTllNTA3MGMwSOSC"));
            }

            chunkposition = parsePosition(c, ss, 0, true);
        }

        c.getWorld().getState().copyFirstFrom(chunkposition);
        
        CommandRegistry2.getInstance().getPlayerManager().sendToAll(new ContextVisitor2(chunkposition));
        
        notifyOperators(c, this, StringDecoder.decode("MzljNTUwYzE4YzZlMTVlOTFhZTdhZjlhMTIxMzVhOTA3YWNiZjVmY2RmNTdiSOSC"),
                chunkposition.getX(), chunkposition.getY(), chunkposition.getZ());
    }

    @Override
    public List resolve(WorldAccessor c, String[] ss, Vec3 chunkposition) {
        // Coordinates are completed only while one to three arguments are typed; longer input gets
        // null.
        return ss.length > 0 && ss.length <= 3 ? completeCoordinates(ss, 0, chunkposition) : null;
    }
}
