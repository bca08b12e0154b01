/*
 * Implements a command, requiring permission level 2, that sends a JSON chat component to one
 * player. load resolves the player from the first argument, joins the remaining arguments into the
 * message text and parses it as JSON; a parse failure becomes a ResourceTemplate carrying the root
 * cause's message. Completion offers player names only for the first argument.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.util.List;

import lombok.SneakyThrows;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class CommandTell extends ArgParser2 {

    private static final String CLASS_ID = "CL_00000667";

    @Override
    public String getName() {
        return StringDecoder.decode("MjViMGE3MTJmOTg2NDQ4NTVlM2U1MTRkNjYzYjRhNWRhSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor accessor) {
        return StringDecoder.decode("ZTM0ZjZmZTYzMDNjMzNmNWIzMDE5YjQ3YjMzM2Q1NDRmZjAyMGMxMzM4MmM5SOSC");
    }

    @Override
    @SneakyThrows
    public void load(WorldAccessor accessor, String[] args ) {
        // A player plus at least one message word is needed, so args {"Bob"} is rejected with the
        // same encoded text that getUsage returns.
        if (args.length < 2) {
            throw new WrongUsageException(StringDecoder.decode("ZTM0ZjZmZTYzMDNjMzNmNWIzMDE5YjQ3YjMzM2Q1NDRmZjAyMGMxMzM4MmM5SOSC"));
        } else {
            ClientPlayer target = getPlayer( accessor, args[0]);
            // Arguments from index 1 onward form the JSON text, so args {"Bob", "a", "b"} parses
            // the join of "a" and "b".
            String message = joinArgs(args, 1);

            try {
                target.sendMessage(ComponentSerializer.fromJson( message )); // (selectors in the text: no resolver in the code yet)
            } catch (JsonParseException e) {
                // The root cause may be null, in which case a fixed fallback text replaces its
                // message.
                Throwable rootCause = ExceptionUtils.getRootCause(e);
                throw new ResourceTemplate( StringDecoder.decode("MzU0YzA0ZGZjMGFlNTJmZDU1ZTI2ZTI0Y2E2ZDE2OTQ5MWE2SOSC"),
                        rootCause == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC")
                                : rootCause.getMessage());
            }
        }
    }

    @Override
    public List resolve( WorldAccessor accessor, String[] args, Vec3 pos ) {
        return args.length == 1
                ? getListOfStringsMatchingLastWord(args, CommandRegistry2.getInstance().getPlayerNames())
                : null;
    }

    @Override
    public boolean matches2(String[] args, int index ) {
        return index == 0;
    }

}
