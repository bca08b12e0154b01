/*
 * Builds one small shelter at height 64, seven wide, five high and nine deep, from walls, corner
 * posts, rails, furniture and an overhanging eave roof, and spawns one wandering mob inside it.
 * The constructor passes the size and random source to SpacePiece. writeToNbt and readFromNbt save
 * and reload the spawned flag, so a reloaded piece does not spawn its mob again. isValidLocation
 * does the building: it stops early if canPlaceAt rejects the spot, and otherwise places every
 * block in piece-local coordinates, limited to the given box.
 */
package unnamed;

import java.util.Random;

public class ShelterPiece extends SpacePiece {
    /**
     * Set once the mob has been spawned. It is stored in NBT so the spawn happens only once for
     * the piece's lifetime.
     */
    private boolean spawned;
    private static final String CLASS_ID = "CL_00000480";

    public ShelterPiece() {}

    public ShelterPiece(Random random, int x, int z) {
        // Fixes the base height at 64 and the size at 7 by 5 by 9.
        super(random, x, 64, z, 7, 5, 9);
    }

    @Override
    protected void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);
        // The key must match the one in readFromNbt. Otherwise the flag reads back as false and
        // the mob spawns again.
        nbt.putBoolean(StringDecoder.decode(
                                    "ZWZhY2U2NjRjZjJlYTVlZWRmZjNmYTJjYWZiMDk4OTFmYTg4MGJjSOSC"), spawned);
    }

    @Override
    protected void readFromNbt(NbtCompound nbt) {
        super.readFromNbt(nbt);
        spawned = nbt.getBoolean(StringDecoder.decode(
                                         "ZWZhY2U2NjRjZjJlYTVlZWRmZjNmYTJjYWZiMDk4OTFmYTg4MGJjSOSC"));
    }

    @Override
    public boolean isValidLocation(World2 world, Random random, BoundingBox2 box) {
        // If canPlaceAt fails, nothing is placed and false is returned.
        if (!canPlaceAt(world, box, 0)) {
            return false;
        } else {
            // The floor at y 1 covers x 1 to 5 and z 1 to 7. The ceiling on the next line starts
            // at z 2, leaving the front row at z 1 open above.
            placeBox(world, box, 1, 1, 1, 5, 1, 7, BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), false);
            placeBox(world, box, 1, 4, 2, 5, 4, 7, BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), false);
            // The z 0 row is a step in front of the floor. The following boxes raise the walls at
            // y 2 to 3 on all four sides.
            placeBox(world, box, 2, 1, 0, 4, 1, 0, BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), false);
            placeBox(world, box, 2, 2, 2, 3, 3, 2, BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), false);
            placeBox(world, box, 1, 2, 3, 1, 3, 6, BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), false);
            placeBox(world, box, 5, 2, 3, 5, 3, 6, BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), false);
            placeBox(world, box, 2, 2, 7, 4, 3, 7, BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), BlockTypes.WALL_BLOCK.stateFromMeta(MaterialVariant.SHELTER.getMetadata()), false);

            // Posts run from y 0 to 3 at the four corners (x 1 or 5, z 2 or 7).
            placeBox(world, box, 1, 0, 2, 1, 3, 2, BlockTypes.POST_BLOCK.defaultState(), BlockTypes.POST_BLOCK.defaultState(), false);
            placeBox(world, box, 5, 0, 2, 5, 3, 2, BlockTypes.POST_BLOCK.defaultState(), BlockTypes.POST_BLOCK.defaultState(), false);
            placeBox(world, box, 1, 0, 7, 1, 3, 7, BlockTypes.POST_BLOCK.defaultState(), BlockTypes.POST_BLOCK.defaultState(), false);
            placeBox(world, box, 5, 0, 7, 5, 3, 7, BlockTypes.POST_BLOCK.defaultState(), BlockTypes.POST_BLOCK.defaultState(), false);

            placeBlock(world, BlockTypes.RAIL_BLOCK.defaultState(), 2, 3, 2, box);
            placeBlock(world, BlockTypes.RAIL_BLOCK.defaultState(), 3, 3, 7, box);
            placeBlock(world, BlockTypes.EMPTY_BLOCK.defaultState(), 1, 3, 4, box);
            placeBlock(world, BlockTypes.EMPTY_BLOCK.defaultState(), 5, 3, 4, box);
            placeBlock(world, BlockTypes.EMPTY_BLOCK.defaultState(), 5, 3, 5, box);
            /* (excluded yet: flower pots)
            placeBlock(world, BlockTypes.ORNAMENT_BLOCK.defaultState()
                    .withProperty(StateProperties.CONTENT, ContentType.SHELTER_CONTENT), 1, 3, 5, box);
            (excluded yet: flower pots) */
            placeBlock(world, BlockTypes.FURNITURE_BLOCK.defaultState(), 3, 2, 6, box);
            placeBlock(world, BlockTypes.UTILITY_BLOCK.defaultState(), 4, 2, 6, box);
            placeBlock(world, BlockTypes.RAIL_BLOCK.defaultState(), 1, 2, 1, box);
            placeBlock(world, BlockTypes.RAIL_BLOCK.defaultState(), 5, 2, 1, box);

            // Each side of the roof gets its own orientation from getRotatedMeta, so the eaves
            // face outward after the piece is rotated.
            int meta3 = getRotatedMeta(BlockTypes.ORIENTED_BLOCK, 3);
            int meta1 = getRotatedMeta(BlockTypes.ORIENTED_BLOCK, 1);
            int meta0 = getRotatedMeta(BlockTypes.ORIENTED_BLOCK, 0);
            int meta2 = getRotatedMeta(BlockTypes.ORIENTED_BLOCK, 2);
            // The eave ring at y 4 spans x 0 to 6 and z 1 to 8, one block past the walls at x 1 to
            // 5. The front edge uses meta3, the x 0 edge meta0, the x 6 edge meta1 and the back
            // edge meta2.
            placeBox(world, box, 0, 4, 1, 6, 4, 1, BlockTypes.EAVE_BLOCK.stateFromMeta(meta3), BlockTypes.EAVE_BLOCK.stateFromMeta(meta3), false);
            placeBox(world, box, 0, 4, 2, 0, 4, 7, BlockTypes.EAVE_BLOCK.stateFromMeta(meta0), BlockTypes.EAVE_BLOCK.stateFromMeta(meta0), false);
            placeBox(world, box, 6, 4, 2, 6, 4, 7, BlockTypes.EAVE_BLOCK.stateFromMeta(meta1), BlockTypes.EAVE_BLOCK.stateFromMeta(meta1), false);
            placeBox(world, box, 0, 4, 8, 6, 4, 8, BlockTypes.EAVE_BLOCK.stateFromMeta(meta2), BlockTypes.EAVE_BLOCK.stateFromMeta(meta2), false);

            // extend the four corner posts downwards below the piece
            for (int z = 2; z <= 7; z += 5) {
                // The steps of 5 and 4 visit only z 2 and 7 and x 1 and 5, giving the same four
                // corners as the posts above.
                for (int x = 1; x <= 5; x += 4) {
                    fillBelow(world, BlockTypes.POST_BLOCK.defaultState(), x, -1, z, box);
                }
            }

            // the resident is spawned only once per piece
            if (!spawned) {
                // The spawn spot is local (2, 2, 5), which is on the floor inside the walls.
                int worldX = getWorldX(2, 5);
                int worldY = getWorldY(2);
                int worldZ = getWorldZ(2, 5);
                // The mob spawns only when the box holds the spot, so exactly one call places it.
                if (box.contains(new BlockPos2(worldX, worldY, worldZ))) {
                    // The flag is set before spawning, so the mob is spawned only once.
                    spawned = true;
                    WanderingMobEntity2 mob = new WanderingMobEntity2(world);
                    // Adding 0.5 centres the mob on the block.
                    mob.setPositionAndRotation(worldX + 0.5, worldY, worldZ + 0.5, 0.0F, 0.0F);
                    mob.initializeSpawn(world.getSpawnConditionsAt(new BlockPos2(worldX, worldY, worldZ)), (SpawnData) null);
                    world.spawnEntity(mob);
                }
            }

            // Once the check passes, the method always returns true, whether or not the mob was
            // spawned.
            return true;
        }
    }

}
