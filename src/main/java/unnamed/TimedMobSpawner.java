/*
 * Tracks the world time each tick to add timed particle entries and send messages. Once the time
 * passes 120500, it blocks the base handler's interaction and spawn checks. tick sets spawnActive
 * and advances spawnTimer, and the overridden checks read that flag, so it is only as current as
 * the last tick.
 */
package unnamed;

/**
 * Player handler that announces the passing days and, once the world time is past its limit,
 * refuses interactions and periodically sends a notice instead.
 */
public class TimedMobSpawner extends PlayerEntryBase {
    private boolean nightSpawned;
    private boolean spawnActive;
    private int spawnTimer;
    private int ticks;
    private static final String ID = "CL_00001429";

    public TimedMobSpawner(World2 level) {
        super(level);
    }

    @Override
    public void tick() {
        super.tick();
        ++ticks;

        long l = level.getWorldTime();
        // Days count from 1 in blocks of 24000: time 0 gives day 1, and 48500 gives day 3.
        long day = l / 24000L + 1L;

        // nightSpawned makes this fire once, on the first tick where ticks exceeds 20.
        if (!nightSpawned && ticks > 20) {
            nightSpawned = true;
            world.particles.add(new ByteFloatPair(5, 0.0F));
        }

        // Recomputed each tick, so the flag clears if the time falls back, but spawnTimer keeps
        // its count.
        spawnActive = l > 120500L;
        if (spawnActive) {
            ++spawnTimer;
        }

        // The message ends in the day number and is sent only on days 1 to 6, for example at time
        // 48500 on day 3.
        if (l % 24000L == 500L) {
            if (day <= 6L) {
                world.sendMessage(new FormattedText(StringDecoder.decode("ZGJhMmJiYTM2YTczOTA3YTE5Y2M5MThhNzNmYTFmNDdmYTdhNWUxZDQ3SOSC") + day));
            }
        }
        else if (day == 1L) {
            // These exact times occur only on day 1, and each entry is added only on a tick that
            // lands exactly on that time.
            if (l == 100L) {
                world.particles.add(new ByteFloatPair(5, 101.0F));
            }
            else if (l == 175L) {
                world.particles.add(new ByteFloatPair(5, 102.0F));
            }
            else if (l == 250L) {
                world.particles.add(new ByteFloatPair(5, 103.0F));
            }
        }
        else if (day == 5L && l % 24000L == 22000L) {
            // This is 22000 into day 5, which is time 118000.
            world.sendMessage(new FormattedText(StringDecoder.decode("Mzg4YzE3MmI5ZjkyNjcxM2U0OTkxMzBjNmQzNGFkMmU2NTU1SOSC")));
        }
    }

    // Sends the notice at most once every 100 ticks.
    private void trySpawn() {
        // spawnTimer grows only while active, so a refusal soon after activation sends nothing
        // until more than 100 active ticks have passed.
        if (spawnTimer > 100) {
            world.sendMessage(new FormattedText(StringDecoder.decode("MDlkNWNlNTZiM2YyNTdmM2ExMTliNzYyZWUzZmVlMjliNTA0YzAySOSC")));
            spawnTimer = 0;
        }
    }

    @Override
    public void onStateChange(Vec3 pos, Direction face) {
        if (spawnActive) {
            trySpawn();
        } else {
            super.onStateChange(pos, face);
        }
    }

    @Override
    public void handleTarget(Vec3 pos) {
        // Unlike onStateChange and the spawn checks, this and canBeHit refuse without calling
        // trySpawn.
        if (!spawnActive) {
            super.handleTarget(pos);
        }
    }

    @Override
    public boolean canBeHit(Vec3 pos) {
        return spawnActive ? false : super.canBeHit(pos);
    }

    @Override
    public boolean canSpawnAt(AbstractHighlightWidget livingEntity, World2 world, ItemStack itemStack) {
        if (spawnActive) {
            trySpawn();
            return false;
        }

        return super.canSpawnAt(livingEntity, world, itemStack);
    }

    @Override
    public boolean canSpawnAtWithBounds(AbstractHighlightWidget player, World2 world, ItemStack itemStack, Vec3 pos, Direction face, float hitX, float hitY, float hitZ) {
        if (spawnActive) {
            trySpawn();
            return false;
        }

        return super.canSpawnAtWithBounds(player, world, itemStack, pos, face, hitX, hitY, hitZ);
    }
}
