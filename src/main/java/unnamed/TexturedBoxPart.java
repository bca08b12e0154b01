package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class TexturedBoxPart extends VillageHousePiece3 {
    public TileLayer owner;
    public boolean valid;
    public int limit;
    public SpanCursor cursor;
    public List pieces;
    public List cubes = Lists.newArrayList();
    public List pendingBoxes = Lists.newArrayList();
    /** The same lists under the names the piece generator and the start use: houses waiting to grow, paths waiting to grow. */
    public List pendingPieces = this.cubes;
    public List candidates = this.pendingBoxes;
    public List pieceWeights;
    public SpanCursor lastPieceWeight;
    public int maxDepth;
    private static final String CLASS_ID = "CL_00000527";

    public TexturedBoxPart() {}

    public TexturedBoxPart(TileLayer owner, int index, Random random, int x, int z, List pieces, int limit) {
        // The parent piece is null and the index is 0, so the constructor's own index argument is
        // never passed to the superclass.
        super((TexturedBoxPart) null, 0, random, x, z);
        this.owner = owner;
        this.pieces = pieces;
        this.limit = limit;
        this.pieceWeights = pieces;
        this.maxDepth = limit;
        // The biome is sampled at height 0, and Biome.DEFAULT is the fallback.
        Biome biome = owner.getBiome(new Vec3(x, 0, z), Biome.DEFAULT);
        // only two specific biomes mark this piece as valid
        this.valid = biome == Biome.VALID_PRIMARY || biome == Biome.VALID_SECONDARY;
        this.setValid(this.valid);
    }

    public TileLayer getLayout() {
        return this.owner;
    }

    public TileLayer getOwner() {
        return this.owner;
    }
}
