package unnamed;

/**
 * How fast a plant on farmland grows (the stem ForestBiome4): the weight of the farmland around
 * it, as the crop StructureHutPiece works it out (more when wet, less when crowded by its kind).
 */
public class Density {
    public static float compute(Box box, World2 world, Vec3 pos) {
        return StructureHutPiece.computeWeight(box, world, pos);
    }
}
