/*
 * Lets a block of this class spread copies of itself into nearby space, choosing one random
 * direction and placing at most one new state per call. A 1 in 4 roll on the world's own random
 * source gates the whole method, while the passed random picks the direction and the per-side coin
 * flips. A scan of nearby blocks can mark the area as crowded, which stops upward and sideways
 * growth but not downward growth. Every new state is built from a KeyedStore by chained put calls
 * and written with world.setBlock using flag 2.
 */
package unnamed;

import java.util.Random;

public class ChunkFeatureDecorator extends Box
{
    /**
     * Nothing happens when world.classId is true. Otherwise each branch below returns, so at most
     * one setBlock runs per call.
     */
    @Override
    public void clearState(final World2 world, final Vec3 pos, final KeyedStore store, final Random random)
    {
        if (!world.classId && world.rand.nextInt(4) == 0)
        {
            final int radius = 4;
            // The counter drops only on a match, because the && short-circuits, so the fifth
            // matching position in the 9 by 9 by 3 box sets crowded. The scan includes pos itself,
            // so four other matches are enough.
            int remaining = 5;
            boolean crowded = false;

            // Stop spreading once enough blocks of this kind are close by.
            search:
            for (int dx = -radius; dx <= radius; dx++)
            {
                for (int dz = -radius; dz <= radius; dz++)
                {
                    for (int dy = -1; dy <= 1; dy++)
                    {
                        if (world.getBlockState(pos.offsetAt(dx, dy, dz)).getCore() == this && --remaining <= 0)
                        {
                            crowded = true;
                            break search;
                        }
                    }
                }
            }

            final Direction direction = Direction.pickRandom(random);

            // Growth straight up needs a count below 255 and an empty space above. If either test
            // fails, the later branches are tried with the same direction.
            if (direction == Direction.UP && pos.getCount() < 255 && world.isEmptyAt(pos.above()))
            {
                if (!crowded)
                {
                    KeyedStore cursor = store;

                    for (final Direction side : (Iterable<Direction>) DirectionGroup.DIRECTIONS)
                    {
                        // A side's flag survives only when the coin says keep and the block beside
                        // pos on that side is connectable. In every other case it is set false, so
                        // the state placed above never gains a flag this block lacks.
                        if (!random.nextBoolean() && this.isConnectable(world.getBlockState(pos.getOffset(side)).getCore()))
                        {
                            continue;
                        }

                        cursor = cursor.put(getPropertyFor(side), Boolean.valueOf(false));
                    }

                    // If topShape, tallShape, wideShape and smallShape are all false after the
                    // flips, nothing is placed.
                    if (!(Boolean)cursor.get(topShape) && !(Boolean)cursor.get(tallShape) && !(Boolean)cursor.get(wideShape) && !(Boolean)cursor.get(smallShape))
                    {
                        return;
                    }

                    world.setBlock(pos.above(), cursor, 2);
                }

                return;
            }

            // This branch runs only for a direction whose group is solid and whose flag is not yet
            // set on this block. Its checks are ordered, and the first that matches places one
            // state and ends the call.
            if (direction.getGroup().isSolid() && !(Boolean)store.get(getPropertyFor(direction)))
            {
                if (!crowded)
                {
                    final Vec3 target = pos.getOffset(direction);
                    final Box targetBlock = world.getBlockState(target).getCore();

                    if (targetBlock.material == Material.EMPTY)
                    {
                        // Both flags are read from this block's own store, not from the target.
                        final Direction left = direction.getOpposite();
                        final Direction right = direction.getSide();
                        final boolean leftSet = (Boolean)store.get(getPropertyFor(left));
                        final boolean rightSet = (Boolean)store.get(getPropertyFor(right));
                        final Vec3 leftPos = target.getOffset(left);
                        final Vec3 rightPos = target.getOffset(right);

                        // First choice: place at target with the left flag set when the block
                        // beside target on that side is connectable, then the same test for right.
                        if (leftSet && isConnectable(world.getBlockState(leftPos).getCore()))
                        {
                            world.setBlock(target, getDefaultStore().put(getPropertyFor(left), Boolean.valueOf(true)), 2);
                            return;
                        }

                        if (rightSet && isConnectable(world.getBlockState(rightPos).getCore()))
                        {
                            world.setBlock(target, getDefaultStore().put(getPropertyFor(right), Boolean.valueOf(true)), 2);
                            return;
                        }

                        // Next, grow around the corner: place at leftPos with the flag for
                        // direction.reversed(), provided leftPos is empty and the block beside pos
                        // on the left is connectable.
                        if (leftSet && world.isEmptyAt(leftPos) && isConnectable(world.getBlockState(pos.getOffset(left)).getCore()))
                        {
                            world.setBlock(leftPos, getDefaultStore().put(getPropertyFor(direction.reversed()), Boolean.valueOf(true)), 2);
                            return;
                        }

                        if (rightSet && world.isEmptyAt(rightPos) && isConnectable(world.getBlockState(pos.getOffset(right)).getCore()))
                        {
                            world.setBlock(rightPos, getDefaultStore().put(getPropertyFor(direction.reversed()), Boolean.valueOf(true)), 2);
                            return;
                        }

                        // As a last choice, target gets the default state only when the block
                        // above it is connectable.
                        if (isConnectable(world.getBlockState(target.above()).getCore()))
                        {
                            world.setBlock(target, getDefaultStore(), 2);
                        }

                        return;
                    }

                    // A full opaque cube in that direction sets this block's own flag for it
                    // instead of placing a new block.
                    if (targetBlock.material.isOpaque() && targetBlock.isFullCube())
                    {
                        world.setBlock(pos, store.put(getPropertyFor(direction), Boolean.valueOf(true)), 2);
                        return;
                    }
                }

                return;
            }

            // Downward growth needs a count above 1 and runs even when crowded.
            if (pos.getCount() > 1)
            {
                final Vec3 below = pos.below();
                final KeyedStore belowStore = world.getBlockState(below);
                final Box belowBlock = belowStore.getCore();

                if (belowBlock.material == Material.EMPTY)
                {
                    KeyedStore cursor = store;

                    // Each set flag survives a coin flip with probability one half, and an
                    // all-false result places nothing.
                    for (final Direction side : (Iterable<Direction>) DirectionGroup.DIRECTIONS)
                    {
                        if (random.nextBoolean())
                        {
                            cursor = cursor.put(getPropertyFor(side), Boolean.valueOf(false));
                        }
                    }

                    if (!(Boolean)cursor.get(topShape) && !(Boolean)cursor.get(tallShape) && !(Boolean)cursor.get(wideShape) && !(Boolean)cursor.get(smallShape))
                    {
                        return;
                    }

                    world.setBlock(below, cursor, 2);
                    return;
                }

                // When the block below is already this block, start from its state. Each flag is
                // cleared unless the coin says keep and this block has the same flag, so this
                // branch only ever turns the lower block's flags off.
                if (belowBlock == this)
                {
                    KeyedStore cursor = belowStore;

                    for (final Direction side : (Iterable<Direction>) DirectionGroup.DIRECTIONS)
                    {
                        final StateProperty property = getPropertyFor(side);

                        if (!random.nextBoolean() && (Boolean)store.get(property))
                        {
                            continue;
                        }

                        cursor = cursor.put(property, Boolean.valueOf(false));
                    }

                    if (!(Boolean)cursor.get(topShape) && !(Boolean)cursor.get(tallShape) && !(Boolean)cursor.get(wideShape) && !(Boolean)cursor.get(smallShape))
                    {
                        return;
                    }

                    world.setBlock(below, cursor, 2);
                    return;
                }
            }

            return;
        }
    }
}
