/*
 * Handles a command that sends a LightPoint packet to a chosen target player at a point built from
 * the arguments, which defaults to the sender's position. The first argument is passed through
 * unchanged, and later arguments override the point, the spread and the grid size, and set a
 * fallback value. If the target is farther from the point than the search range, the command
 * either fails or, when the fallback is positive, pulls the point to two units from the target and
 * uses the fallback as the spread. Operators are then notified.
 */
package unnamed;

import java.util.List;

public class CommandSpreadPlayers extends ArgParser2 {

    private static final String logger = ("CL_00000774");



    @Override
    public String getName() {
        return StringDecoder.decode("ZjU3N2Q3ZDZjYjQzNTFkZTU0NDMyNmVlZTBmNjczNTkzMmU1NDEySOSC");
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    /**
     * Returns the usage text for this command.
     */
    @Override
    public String getUsage(WorldAccessor worldAccessor) {
        return StringDecoder.decode("ZjE0NmM0NzcxZmRkZTE5Y2MyYzg1NGZkMGU1MDNkYTMyMGIyNDgyOGMzNzBkSOSC");
    }

    @Override
    public void load(WorldAccessor worldAccessor, String[] strings) throws FormattedException {
        // At least the passed-through string and the target name are required; each later argument
        // is read only if present, in a fixed order, with index advancing past it.
        if (strings.length < 2) {
            throw new WrongUsageException(this.getUsage(worldAccessor));
        } else {
            int index = 0;
            String player = strings[index++];


            ClientPlayer target = getPlayer(worldAccessor, strings[index++]);
            Vec3 vec3 = worldAccessor.getPosition();
            double centerX = vec3.getX();

            if (strings.length > index) {
                centerX = parseCoordinate(centerX, strings[index++], true);
            }
            double centerY = vec3.getY();

            if (strings.length > index) {
                centerY = parseBounds(centerY, strings[index++], 0, 0, false).getMin();
            }

            double centerZ = vec3.getZ();

            if (strings.length > index) {
                centerZ = parseCoordinate(centerZ, strings[index++], true);
            }

            double spreadDistance = 1.0D;

            if (strings.length > index) {
                // The upper bound equals Float.MAX_VALUE, so the float cast when the packet is
                // built stays finite.
                spreadDistance = parseDouble(strings[index++], 0.0, 3.4028234663852886E38);
            }

            double maxGridSize = 1.0D;

            if (strings.length > index) {
                maxGridSize = parseDouble(strings[index++], 0.0D, 2.0D);
            }

            double brightness = 0.0D;

            if (strings.length > index) {
                // The last value is read without advancing index, so any further arguments are
                // ignored.
                brightness = parseDouble(strings[index], 0, 1.0D);
            }

            // The range never drops below 16: a spread of 4 gives 64, while a spread of 0.5 gives
            // 16.
            double searchRange = spreadDistance > 1.0D ? spreadDistance * 16 : 16;
            double distance = target.distanceTo(centerX, centerY, centerZ);

            if (distance > searchRange) {
                // With the default fallback of 0, an out-of-range point is an error naming the
                // target.
                if (brightness <= 0.0D) {
                    throw new FormattedException(StringDecoder.decode("OWFjODcwMWI2MGRhZGRhNzY1OTdmZjRjNTY2OTdlMDkxYjU0ZjUyOTYzN2Q4SOSC"), target.getName());
                }

                // Out of range: move the point to 2 units from the target, in the direction of the original point
                double dx = centerX - target.posX;
                double dy = centerY - target.posY;
                double dz = centerZ - target.posZ;
                double length = Math.sqrt(dx * dx + dy * dy + dz * dz);

                // Example: target at (0,0,0) and point (30,0,40) give length 50, so the point
                // becomes (1.2,0,1.6); a zero length leaves the point unchanged.
                if (length > 0.0D) {
                    centerX = target.posX + dx / length * 2.0D;
                    centerY = target.posY + dy / length * 2.0D;
                    centerZ = target.posZ + dz / length * 2.0D;
                }

                spreadDistance = brightness;
            }

            target.connection.sendPacket(new LightPoint(player, centerX, centerY, centerZ, (float) spreadDistance, (float) maxGridSize));
            notifyOperators(worldAccessor, this, StringDecoder.decode("OTZjNjJlY2I3OGU4ZjczZWM5Y2RlMmVhOGE1ZGNlMTk1ODFhOWViNDJmZWY5SOSC"), new Object[]{player, target.getName()});
        }
    }


    @Override
    public boolean matches2(String[] array, int i) {
        // Only the second argument, the target, is treated as a player name.
        return i == 1;
    }

    @Override
    public List resolve(WorldAccessor worldAccessor, String[] string, Vec3 pos) {
        // Completes player names for the second word and coordinates for the third to fifth words,
        // otherwise returns null.
        return string.length == 2 ? getListOfStringsMatchingLastWord(string, CommandRegistry2.getInstance().getPlayerNames()) : (string.length > 2 && string.length <= 5 ? completeCoordinates(string, 2, pos) : null);
    }
}
