/*
 * Runs periodic mob spawning around players and one-time pack spawning over a rectangle.
 * countSpawnable fills the shared placed set with the inner chunks of a 17 by 17 chunk window
 * around each counted player. It uses the window count to scale each creature type's limit. For
 * each type under its cap, it random-walks from a random point in each stored chunk to try small
 * groups, and returns the spawns it tallied. spawnPack draws weighted biome entries and scatters
 * each pack around a random start inside the given area. Both build entities reflectively and
 * check placement with canSpawnAt.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class MobSpawnHelper {

    /**
     * Equals 289, the chunk count of one player's 17 by 17 window, so a lone player whose chunks
     * are all counted gives limit * 289 / 289, exactly the type's spawn limit.
     */
    private static final int radiusSquared = (int)Math.pow(17.0D, 2.0D);

    /**
     * Chunk coordinates chosen as spawn targets in the current countSpawnable call; it is cleared
     * at the start of each call, so two calls running at once would share it.
     */
    private final Set placed = Sets.newHashSet();

    private static final String classId = "CL_00000152";

    public int countSpawnable(World2 world, boolean spawnHostile, boolean spawnPeaceful, boolean spawnAnimals) {
        int count; // number of chunks around the players

        // With neither flag set, no creature type could pass the filter below, so the chunk scan
        // is skipped.
        if (!spawnHostile && !spawnPeaceful)
            return 0;

        placed.clear();
        count = 0;

        for (AbstractHighlightWidget player : (List<AbstractHighlightWidget>) world.players) {
            // Players for which isLeaf returns true add no chunks.
            if (!player.isLeaf()) {
                // Floor keeps negative positions in the right chunk, e.g. posX -1 gives chunk -1
                // rather than 0.
                int halfW = MathUtil.floor(player.posX / 16.0D);
                int halfD = MathUtil.floor(player.posZ / 16.0D);
                int range = 8;

                for (int dx = -range; dx <= range; ++dx) {
                    for (int dz = -range; dz <= range; ++dz) {
                        // edge is 1 on the window's outer ring (dx or dz equal to -8 or 8). Those
                        // chunks raise count but are not added here, so a chunk becomes a target
                        // only when it is interior to some player's window and inside the world
                        // border.
                        int edge = dx != -range && dx != range && dz != -range && dz != range ? 0 : 1;
                        IntPair chunk = new IntPair(dx + halfW, dz + halfD);

                        // Chunks already stored as interior to an earlier player's window are not
                        // counted again.
                        if (!placed.contains(chunk)) {
                            ++count;

                            if (edge == 0 && world.getWorldBorder().overlaps(chunk))
                                placed.add(chunk);
                        }
                    }
                }
            }
        }

        int total = 0;
        Vec3 center = world.getCenter();

        for (CreatureType type : CreatureType.values()) {
            if ((!type.isPeaceful() || spawnPeaceful) && (type.isPeaceful() || spawnHostile)) {
                if (!type.isAnimal() || spawnAnimals) {
                    // With limit 70 and two non-overlapping players (count 578), up to 70 * 578 /
                    // 289 = 140 may exist before the type is skipped; integer division truncates.
                    if (world.countOf(type.getType()) <= type.getSpawnLimit() * count / MobSpawnHelper.radiusSquared) {
                        Iterator iterator = placed.iterator();

                        nextChunk:
                        while (iterator.hasNext()) {
                            IntPair chunk = (IntPair) iterator.next();
                            // A random block in the chunk; if it is solid, the chunk is skipped
                            // for this type.
                            Vec3 pos = MobSpawnHelper.findRandomPosition(world, chunk.left, chunk.right);
                            int baseX = pos.getX();
                            int halfX = pos.getY();
                            int baseZ = pos.getZ();

                            if (!world.getBlockState(pos).getBlock().isSolid()) {
                                // Declared outside the attempt loop, so the group cap counts
                                // spawns across all three attempts at this chunk.
                                int spawned = 0;

                                for (int attempt = 0; attempt < 3; ++attempt) {
                                    int x = baseX;
                                    int y = halfX;
                                    int z = baseZ;
                                    int spread = 6;
                                    TypedSlot entry = null;
                                    // Reset per attempt, so the steps of one attempt share one
                                    // placement entry and one chain of group data.
                                    GroupData groupData = null;

                                    for (int step = 0; step < 4; ++step) {
                                        // Each step moves x and z by nextInt(6) - nextInt(6),
                                        // between -5 and 5, so four steps reach at most 20 blocks
                                        // away; nextInt(1) is always 0, so y stays at the sampled
                                        // height.
                                        x += world.random.nextInt(spread) - world.random.nextInt(spread);
                                        y += world.random.nextInt(1) - world.random.nextInt(1);
                                        z += world.random.nextInt(spread) - world.random.nextInt(spread);
                                        Vec3 spawnPos = new Vec3(x, y, z);
                                        float centerX = x + 0.5F;
                                        float centerZ = z + 0.5F;

                                        // Requires isInBounds at radius 24 to be false and the
                                        // spot to be at least 24 blocks (576 is 24 squared) from
                                        // the world center.
                                        if (!world.isInBounds(centerX, y, centerZ, 24.0D) && center.distanceSq(centerX, y, centerZ) >= 576.0D) {
                                            if (entry == null) {
                                                // Picked at the first qualifying step; a null result
                                                // ends this attempt, and the next attempt restarts
                                                // from the chunk's sampled point.
                                                entry = world.pickPlacement(type, spawnPos);

                                                if (entry == null) {
                                                    break;
                                                }
                                            }

                                            // Aquatic types need fluid placement, every other type
                                            // solid ground.
                                            if (world.canStack(type, entry, spawnPos) && canSpawnAt(type == CreatureType.AQUATIC ? Materials.FLUID : Materials.SOLID, world, spawnPos)) {
                                                AbstractGenome entity;

                                                try {
                                                    // getConstructor finds only a public constructor
                                                    // taking World2; any reflection failure abandons the
                                                    // whole pass and returns the running total.
                                                    entity = (AbstractGenome) entry.type.getConstructor(new Class[]{World2.class}).newInstance(new Object[]{world});
                                                } catch (Exception exception) {
                                                    exception.printStackTrace();
                                                    return total;
                                                }

                                                // Placed at the block's horizontal center with
                                                // random yaw before canStart and isSpawned are
                                                // queried.
                                                entity.setPosition(centerX, y, centerZ, world.random.nextFloat() * 360.0F, 0.0F);
                                                if (entity.canStart() && entity.isSpawned()) {
                                                    // The returned group data is passed to the next
                                                    // member, so one attempt's group shares it.
                                                    groupData = entity.getMarker(groupData);

                                                    if (entity.isSpawned()) {
                                                        ++spawned;
                                                        world.spawnEntity(entity);
                                                    }

                                                    // the group for this chunk is full
                                                    if (spawned >= entity.getMaxCount()) {
                                                        // Skips the remaining steps and attempts for this
                                                        // chunk.
                                                        continue nextChunk;
                                                    }
                                                }

                                                total += spawned;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return total;
    }

    protected static Vec3 findRandomPosition(World2 world, int chunkX, int chunkZ) {
        BTreeNodeBalancer chunk = world.getChunk(chunkX, chunkZ);
        // Picks x and z uniformly within the chunk's 16 by 16 column, in block coordinates.
        int x = chunkX * 16 + world.random.nextInt(16);
        int z = chunkZ * 16 + world.random.nextInt(16);
        int height = MathUtil.roundUp(chunk.getHeight(x, z) + 1, 16);
        // y is drawn from 0 to height - 1; when height is zero or less, the range falls back to
        // 0..270.
        int y = world.random.nextInt(height > 0 ? height : 256 + 16 - 1);

        return new Vec3(x, y, z);
    }

    public static boolean canSpawnAt(Materials placement, World2 world, Vec3 pos) {
        // Positions outside the world border never qualify.
        if (!world.getWorldBorder().overlaps(pos))
            return false;

        Box block = world.getBlockState(pos).getBlock();

        if (placement == Materials.FLUID) {
            // Fluid placement needs fluid at pos and below it, and a non-solid block above.
            return block.getMaterial().isFluid() && world.getBlockState(pos.down()).getBlock().getMaterial().isFluid() && !world.getBlockState(pos.up()).getBlock().isSolid();
        }

        Vec3 below = pos.down();

        // Solid placement needs a solid-sided block below that is neither air nor water, a block
        // at pos that is neither solid nor fluid, and a non-solid block above it.
        if (!World2.isSideSolid(world, below))
            return false;

        Box belowBlock = world.getBlockState(below).getBlock();
        boolean flag = belowBlock != Blocks.AIR && belowBlock != Blocks.WATER;

        return flag && !block.isSolid() && !block.getMaterial().isFluid() && !world.getBlockState(pos.up()).getBlock().isSolid();
    }

    public static void spawnPack(World2 world, Biome biome, int originX, int originZ, int width, int depth, Random random) {
        List list = biome.getSpawnEntries(CreatureType.CREATURE);

        if (!list.isEmpty()) {
            // Each loop places one pack; getSpawningChance() must stay below 1 or this never ends.
            while (random.nextFloat() < biome.getSpawningChance()) {
                // The weighted choice uses world.random, while the rest of the pack uses the
                // random argument.
                TypedSlot entry = (TypedSlot) WeightedPicker.getRandomItem(world.random, list);
                // Gives entry.index..entry.depth inclusive, e.g. index 1 and depth 4 give 1..4; depth
                // below index makes nextInt throw.
                int groupSize = entry.index + random.nextInt(1 + entry.depth - entry.index);
                GroupData groupData = null;
                // The start point lies in the area: x runs from originX to originX + width - 1,
                // and width and depth must be positive or nextInt throws.
                int x = originX + random.nextInt(width);
                int z = originZ + random.nextInt(depth);
                int startX = x;
                int startZ = z;

                for (int member = 0; member < groupSize; ++member) {
                    int spawned = 0;

                    // Up to four tries per member, stopping at the first spawn; a member that
                    // finds no valid spot is skipped.
                    for (int attempt = 0; spawned == 0 && attempt < 4; ++attempt) {
                        Vec3 pos = world.getSpawnPos(new Vec3(x, 0, z));

                        if (canSpawnAt(Materials.SOLID, world, pos)) {
                            AbstractGenome entity;

                            try {
                                entity = (AbstractGenome) entry.type.getConstructor(new Class[]{World2.class}).newInstance(new Object[]{world});
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                // On construction failure, continue skips the jitter below, so the
                                // next try reuses the same x and z.
                                continue;
                            }

                            entity.setPosition(x + 0.5F, pos.getY(), z + 0.5F, random.nextFloat() * 360.0F, 0.0F);
                            world.spawnEntity(entity);
                            groupData = entity.getMarker(groupData);
                            spawned = 1;
                        }

                        // Jitter of -4 to 4 on each axis after every try, so the next try or
                        // member starts nearby.
                        x += random.nextInt(5) - random.nextInt(5);

                        // If the jittered point leaves the area, x and z are redrawn from the
                        // pack's start point until it is inside again; a zero offset is always
                        // possible, so the loop ends.
                        for (z += random.nextInt(5) - random.nextInt(5); x < originX || x >= originX + width || z < originZ || z >= originZ + depth; z = startZ + random.nextInt(5) - random.nextInt(5)) {
                            x = startX + random.nextInt(5) - random.nextInt(5);
                        }
                    }
                }
            }
        }
    }
}
