/*
 * Implements a command that changes the timed effects on a target resolved from the first
 * argument. The second argument is either a keyword that clears every active effect, or an effect
 * type given by number or by name. Optional third, fourth and fifth arguments set the duration in
 * seconds, a particle count and a flag. A positive duration adds the effect, and zero removes it.
 * Each successful change is reported through notifyOperators, and resolve offers tab completion
 * for the argument positions.
 */
package unnamed;

import java.util.List;

public class CommandSpawnMob extends ArgParser2 {
    private static final String CLASS_ID = "CL_00000323";

    @Override
    public String getName() {
        return StringDecoder.decode("NzdmMGJiN2U3YzAyMTMwY2RiOWIxNmI1NWEwMDM3NTM0OTM3YmNiYjA3YjA4SOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor world) {
        return StringDecoder.decode("NGE5YzA0NzY0MjZjMzgwNGFhNDdjNDlhYTYxZDVjNDhlSOSC");
    }

    @Override
    public void load(WorldAccessor world, String[] args) throws FormattedException {
        // Fewer than two arguments is rejected with the usage message before any target lookup
        // happens.
        if (args.length < 2) {
            throw new WrongUsageException(StringDecoder.decode("NGE5YzA0NzY0MjZjMzgwNGFhNDdjNDlhYTYxZDVjNDhlSOSC"));
        }
        // The resolved target is cast to ParticleEmitter, because every later step calls effect
        // methods on it.
        ParticleEmitter emitter = (ParticleEmitter) ArgParser2.getTarget(world, args[0]);
        // Only this exact keyword selects the clear-all branch. Any other second argument is
        // parsed as an effect type.
        if (args[1].equals(StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC"))) {
            if (emitter.getActiveEffects().isEmpty()) {
                // Clearing fails with an error naming the target when it has no active effects.
                throw new FormattedException(StringDecoder.decode("ZDk1YTFkMzEwMjE4OGI2OWZiZDdlZTkzNWQ1YzUzNTdlMmUyYTkxMzZlMTliSOSC"), emitter.getName());
            }

            // Clear all active effects
            emitter.clearEffects();

            // Notify caller
            ArgParser2.notifyOperators(world, this, StringDecoder.decode("OGI3YmE5ZDFjMDBkY2ZhZjAzZGExYWRmYWMxNzdjNjg0NTBjNWI5YjVkMGM1SOSC"), emitter.getName());
        }else {
            // Parse type, by number or by name
            int index;
            try {
                // If the number does not parse, the type is looked up by name. If that lookup
                // returns null, the original parse exception is rethrown.
                index = ArgParser2.parseInt(args[1], 1);
            } catch (FormattedText2 e) {
                ColorStyle colorStyle = ColorStyle.getByName(args[1]);

                if (colorStyle != null) {
                    index = colorStyle.id;
                } else {
                    throw e;
                }
            }
            // Parse ticks
            // Parse particle count
            int ticks = 600;
            // The default of 30 is positive, so leaving out the duration adds the effect instead
            // of removing it.
            int seconds = 30;
            int particleCount = 0;
            boolean isClose = true;
            // The index must fall inside ColorStyle.values and point at a non-null entry.
            // Otherwise the command fails and reports the index.
            if (index >= 0 && index < ColorStyle.values.length && ColorStyle.values[index] != null) {
                ColorStyle colorStyle = ColorStyle.values[index];
                if (args.length >= 3) {
                    seconds = ArgParser2.parseInt(args[2], 0, 1000000);
                    // Seconds are converted to ticks at 20 per second. For example, 10 gives 200
                    // ticks, but a style that applies immediately gets 10 ticks.
                    ticks = colorStyle.appliesImmediately() ? seconds : seconds * 20;
                }else if (colorStyle.appliesImmediately()) {
                    // If no duration is given and the style applies immediately, ticks drops from
                    // 600 to 1.
                    ticks = 1;
                }

                if (args.length >= 4) {
                    particleCount = ArgParser2.parseInt(args[3], 0, 255);
                }

                if (args.length >= 5) {
                    // The fifth argument is compared ignoring case. Any other value leaves isClose
                    // true.
                    if (StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC").equalsIgnoreCase(args[4])) {
                        isClose = false;
                    }
                }
            }else {
                throw new FormattedText2(StringDecoder.decode("NDI2ZTJhOThhMDExNWNkNjcxNDA1OGIzMGVlZjAxZTM1SOSC"), Integer.valueOf(index));
            }

            ColorStyle colorStyle = ColorStyle.values[index];

            // A positive duration applies the effect, zero removes it
            if (seconds > 0) {
                StackCount stackCount = new StackCount(index, ticks, particleCount, false, isClose);
                emitter.addEffect(stackCount);
                ArgParser2.notifyOperators(world, this, StringDecoder.decode("NjE0ZGJiZDNjMTM0ZWVmNjQzYWNiMWYxYTQ0N2RiOTAyODUwMGEyYTdiSOSC"), new FormattedText(stackCount.describe()), Integer.valueOf(index), Integer.valueOf(particleCount), emitter.getName(), Integer.valueOf(seconds));
            }else {
                // Nothing to remove if the effect is not active
                if (!emitter.hasEffect(index)) {
                    // Removing an effect with a zero duration fails if the target does not
                    // currently have that effect.
                    throw new FormattedException(StringDecoder.decode("OWU1YjIxMjEzMzE0MWJkNmFmOTM3NmUyOWFmMGY4ZjhhSOSC"), new FormattedText(colorStyle.getName()), emitter.getName());
                }

                // Remove the effect
                emitter.removeEffect(index);

                // Notify caller
                ArgParser2.notifyOperators(world, this, StringDecoder.decode("YmM5YWQwZjgxNDJiN2JmMmZiOGViNWM5M2ZjNDRjNjg2NWQwNDljNzcySOSC"), new FormattedText(colorStyle.getName()), emitter.getName());
            }
        }
    }

    @Override
    public List resolve(WorldAccessor world, String[] args, Vec3 pos) {
        // The completion depends on the argument position: player names for the first, style names
        // for the second, two fixed words for the fifth, and null for every other position.
        return args.length == 1 ? ArgParser2.getListOfStringsMatchingLastWord(args, getEntityNames()) : (args.length == 2 ? ArgParser2.getListOfStringsMatchingLastWord(args, ColorStyle.getNames()) : (args.length == 5 ? ArgParser2.getListOfStringsMatchingLastWord(args, new String[]{StringDecoder.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC"), StringDecoder.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC")}) : null));
    }

    protected String[] getEntityNames() {
        // The candidates are the names of online players, taken from the server's player manager.
        return CommandRegistry2.getServer().getPlayerManager().getOnlinePlayerNames();
    }

    @Override
    public boolean matches2(String[] args, int pos) {
        // Only argument position 0, the target, returns true.
        return pos == 0;
    }
}
