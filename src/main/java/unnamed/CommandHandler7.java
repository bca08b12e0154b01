/*
 * Builds a protocol packet from command arguments and sends it to one player's connection. The
 * first argument picks the player and the second picks the packet type by name. The type then
 * decides how many more arguments are needed and what payload they become. Each successful send
 * also notifies the command listener. Tab completion offers online player names for the first
 * position and packet type names for the second.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.util.List;

import lombok.SneakyThrows;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommandHandler7 extends ArgParser2 {

    private static final Logger logger = LogManager.getLogger();
    private static final String SOURCE_ID = "CL_00002338";

    public CommandHandler7() {
    }

    @Override
    public String getName() {
        return StringDecoder.decode("ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        // Senders need permission level 2 or higher to run this command.
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("NzZlZjA1ZDQxOGJlY2EyMmYxODZmYTNkZTFiMDAwZjhkNmYzODEyNTgwSOSC");
    }

    @Override
    @SneakyThrows
    public void load(WorldAccessor sender, String[] args) {
        // The player and the type name are both needed before any branch can be chosen.
        if (args.length < 2) {
            throw new WrongUsageException(StringDecoder.decode("NzZlZjA1ZDQxOGJlY2EyMmYxODZmYTNkZTFiMDAwZjhkNmYzODEyNTgwSOSC"));
        } else {
            // With only two arguments, some type names get their own usage message here, before
            // the player is looked up or the type is parsed.
            if (args.length < 3) {
                if (StringDecoder.decode("ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC").equals(args[1]) || StringDecoder.decode("Nzg0YmVhZWJkYjM3ODU0YWMxY2U4MWZlMTUxNThhYzQ5YzYxODgyNDU3SOSC").equals(args[1])) {
                    throw new WrongUsageException(StringDecoder.decode("MDFmNGZmNDM5Mjk1OTExODMyNTcyNjI3ZjJiYTUxZDgyNGE2ZTE3MmJiZmMwSOSC"));
                }

                if (StringDecoder.decode("NDE5OWE2MzRhMzBkNzg1MWNiMzE3ZTg2YTRkYzIyNzA4SOSC").equals(args[1])) {
                    throw new WrongUsageException(StringDecoder.decode("NDYwM2ExZjMyYThlZjIwMWQ2ZjZjOTA2OTMwMmVjYzdjYzZiNDVmMmIwSOSC"));
                }
            }

            // The player is resolved before the type, so a bad player argument fails first even
            // when the type name is also wrong.
            ClientPlayer player = ArgParser2.getPlayer(sender, args[0]);
            PacketType type = PacketType.byName(args[1]);
            // CLEAR and RESET carry no payload and take no further arguments
            if (type != PacketType.CLEAR && type != PacketType.RESET) {
                if (type == PacketType.INDEXED) {
                    // An indexed packet takes exactly three integers after the type, for five
                    // arguments in total; for example "p", type, "1", "2", "3" builds the packet
                    // from x=1, y=2, z=3.
                    if (args.length != 5) {
                        throw new WrongUsageException(StringDecoder.decode("NzZlZjA1ZDQxOGJlY2EyMmYxODZmYTNkZTFiMDAwZjhkNmYzODEyNTgwSOSC"));
                    }

                    int x = ArgParser2.parseInt(args[2]);
                    int y = ArgParser2.parseInt(args[3]);
                    int z = ArgParser2.parseInt(args[4]);
                    ProtocolPacket packet = new ProtocolPacket(x, y, z);
                    player.connection.sendPacket(packet);
                    ArgParser2.notifyCommandListener(sender, this, StringDecoder.decode("NTg1MGEyNWI2OGY0OWU0Mzg5MmEyYmFmNTRhYWQ3OGNhNTA1SOSC"));
                } else {
                    // Every other payload type needs at least one argument after the type to hold
                    // the JSON text.
                    if (args.length < 3) {
                        throw new WrongUsageException(StringDecoder.decode("NzZlZjA1ZDQxOGJlY2EyMmYxODZmYTNkZTFiMDAwZjhkNmYzODEyNTgwSOSC"));
                    }

                    // The text is joined from index 2 onward, so JSON that the command line split
                    // into several arguments is parsed as one string.
                    String json = ArgParser2.joinArgs(args, 2);
                    ElementCollection element;

                    try {
                        element = ComponentSerializer.fromJson(json);
                    } catch (JsonParseException e) {
                        // The root cause's message is reported when there is one; otherwise the
                        // second, fixed message is used.
                        Throwable cause = ExceptionUtils.getRootCause(e);
                        throw new ResourceTemplate(StringDecoder.decode("MzU0YzA0ZGZjMGFlNTJmZDU1ZTI2ZTI0Y2E2ZDE2OTQ5MWE2SOSC"), cause == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : cause.getMessage());
                    }

                    ProtocolPacket packet2 = new ProtocolPacket(type, element); // (selectors in the text: no resolver in the code yet)
                    player.connection.sendPacket(packet2);
                    ArgParser2.notifyCommandListener(sender, this, StringDecoder.decode("NTg1MGEyNWI2OGY0OWU0Mzg5MmEyYmFmNTRhYWQ3OGNhNTA1SOSC"));
                }
            } else {
                // These types must have nothing after the type name, so exactly two arguments are
                // allowed.
                if (args.length != 2) {
                    throw new WrongUsageException(StringDecoder.decode("NzZlZjA1ZDQxOGJlY2EyMmYxODZmYTNkZTFiMDAwZjhkNmYzODEyNTgwSOSC"));
                }

                // The cast picks the constructor that takes an element collection and passes no
                // payload.
                ProtocolPacket packet = new ProtocolPacket(type, (ElementCollection) null);
                player.connection.sendPacket(packet);
                ArgParser2.notifyCommandListener(sender, this, StringDecoder.decode("NTg1MGEyNWI2OGY0OWU0Mzg5MmEyYmFmNTRhYWQ3OGNhNTA1SOSC"));
            }
        }

    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // Completion depends only on how many arguments there are. One argument completes player
        // names, two complete type names, and any other count returns null.
        return args.length == 1 ? ArgParser2.matchingLastWord(args, CommandRegistry2.getInstance().getPlayerManager().getOnlinePlayerNames()) : (args.length == 2 ? ArgParser2.matchingLastWord(args, PacketType.names()) : null);
    }

    @Override
    public boolean matches2(String[] args, int index) {
        // Only the argument at index 0, the player argument, gives true.
        return index == 0;
    }

}
