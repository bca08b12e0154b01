package unnamed;

import java.util.Random;

abstract class SpacePiece extends AbstractBoxFiller {

  protected int width;

  protected int height;

  protected int depth;

  // The piece's box under the name these pieces use: the same object as boundingBox (set together)
  protected BoundingBox2 position;

  // Average ground height under the piece; -1 until it has been measured
  protected int cachedScore = -1;

  private static final String CLASS_ID = "CL_00000479";

  public SpacePiece() {
  }

  protected SpacePiece(Random random, int x, int y, int z, int width, int height, int depth) {
    super(0);
    this.width = width;
    this.height = height;
    this.depth = depth;
    this.orientation = Orientation.PLANE.random(random);
    // Width and depth swap axes depending on the chosen orientation
    switch (OrientationSwitchMap.ORIENTATION[this.orientation.ordinal()]) {
      case 1:
      case 2:
        this.position = new BoundingBox2(x, y, z, x + width - 1, y + height - 1, z + depth - 1);
        break;
      default:
        // Width then runs along z. Width 5 and depth 7 at x = 0 give maxX 6 here and 4 above.
        this.position = new BoundingBox2(x, y, z, x + depth - 1, y + height - 1, z + width - 1);
        break;
    }
    this.boundingBox = this.position;
  }

  /**
   * Writes the piece's size and measured ground height to the tag.
   */
  @Override
  protected void writeToNbt(NbtCompound tag) {
    tag.putInt(StringDecoder.decode("YjIyZDM3MTYyYzA0NWRhZDdhNWQ3ZjRlNjdmMTBjNWIwSOSC"), this.width);
    tag.putInt(StringDecoder.decode("ZjRjMTE2MGFkYzhiMmU4NTdmYWZlZGVmYTg1MGM5NmM5NDJiYmYxMTQxSOSC"), this.height);
    tag.putInt(StringDecoder.decode("OTRjMTVmODE1ZTU3ZmU3NmE1YjMxMDc3ODQ5ZGFlY2Q1MjM0ZmUxMzg5YmI2SOSC"), this.depth);
    tag.putInt(StringDecoder.decode("OGI4MDA3MmZkMDIzNzU5YTM3NmRiZjBlOWQ3ZWEyODJlOTMwY2Y4SOSC"), this.cachedScore);
  }

  /**
   * Reads the piece's size and measured ground height from the tag.
   */
  @Override
  protected void readFromNbt(NbtCompound tag) {
    this.width = tag.getInt(StringDecoder.decode("YjIyZDM3MTYyYzA0NWRhZDdhNWQ3ZjRlNjdmMTBjNWIwSOSC"));
    this.height = tag.getInt(StringDecoder.decode("ZjRjMTE2MGFkYzhiMmU4NTdmYWZlZGVmYTg1MGM5NmM5NDJiYmYxMTQxSOSC"));
    this.depth = tag.getInt(StringDecoder.decode("OTRjMTVmODE1ZTU3ZmU3NmE1YjMxMDc3ODQ5ZGFlY2Q1MjM0ZmUxMzg5YmI2SOSC"));
    this.cachedScore = tag.getInt(StringDecoder.decode("OGI4MDA3MmZkMDIzNzU5YTM3NmRiZjBlOWQ3ZWEyODJlOTMwY2Y4SOSC"));
    this.position = this.boundingBox;
  }

  /** addChildren under the name the village start calls it by. */
  public void addPiece(AbstractBoxFiller start, java.util.List pieces, Random random) {
    this.addChildren(start, pieces, random);
  }

  /** Builds the piece's blocks that fall inside box; false when it cannot stand there. */
  public abstract boolean isValidLocation(World2 world, Random random, BoundingBox2 box);

  @Override
  public boolean collidesWith(World2 world, Random random, BoundingBox2 box) {
    return this.isValidLocation(world, random, box);
  }

  /** Moves the piece onto the ground under it (offsetToAverageGroundLevel). */
  protected boolean canPlaceAt(World2 world, BoundingBox2 box, int offset) {
    return this.offsetToAverageGroundLevel(world, box, offset);
  }

  /**
   * Measures the average ground height under the piece within the given box and moves the
   * piece vertically onto it. Returns false if no column of the piece lies inside the box.
   */
  protected boolean offsetToAverageGroundLevel(World2 world, BoundingBox2 box, int offset) {
    // A measured score is never negative, so a piece already placed returns at once instead of
    // being shifted a second time.
    if (this.cachedScore >= 0) {
      return true;
    }

    int score = 0;
    int hits = 0;
    for (int z = this.position.minZ; z <= this.position.maxZ; z++) {
      for (int x = this.position.minX; x <= this.position.maxX; x++) {
        // y is fixed at 64, so a column counts only if the box also spans y 64 at that x and z.
        Vec3 pos = new Vec3(x, 64, z);
        if (box.contains(pos)) {
          // Each column's height is floored at the provider's average ground level.
          score += Math.max(world.getTopSolidBlock(pos).getY(), world.provider.getAverageGroundLevel());
          hits++;
        }
      }
    }

    if (hits == 0) {
      return false;
    }

    // Integer division truncates: heights 70, 71 and 71 give 212 / 3 = 70.
    this.cachedScore = score / hits;
    // Moves the piece so its minY equals average plus offset; minY 64, average 70 and offset -1
    // shift it up 5.
    this.position.offset(0, this.cachedScore - this.position.minY + offset, 0);
    return true;
  }

}
