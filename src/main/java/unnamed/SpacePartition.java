/*
 * Groups child box fillers and keeps a bounding box that is rebuilt as the union of their boxes;
 * the group can be shifted vertically, pruned against a region, and saved to or restored from an
 * NbtCompound. createTag writes depth, ground level, box and each child's tag, then reaches the
 * writeToNbt hook through writeTag; readNbt reads the same keys, rebuilds children through
 * NameRegistry2, then reaches the readFromNbt hook through writeChildren. boundingBox starts null,
 * so reset or readNbt must set it before fillColumn, fillRange or createTag run.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public abstract class SpacePartition {
    protected LinkedList children = new LinkedList<>();
    /** The same list as children, under the name the starts use. */
    protected LinkedList pieces = this.children;
    /**
     * pieces and rooms are bound once to the children instance, so they see every add or remove
     * but would not follow a later reassignment of children.
     */
    protected LinkedList rooms = this.children;
    protected BoundingBox2 boundingBox;
    private int genDepth;
    private int groundLevel;
    private static final String CLASS_ID = "CL_00000513";

    public SpacePartition() {
    }

    public SpacePartition(int i, int groundLevel) {
        this.genDepth = i;
        this.groundLevel = groundLevel;
    }

    public BoundingBox2 getBoundingBox() {
        return this.boundingBox;
    }

    public LinkedList getChildren() {
        return this.children;
    }

    /**
     * Removes only children whose box intersects c2 and whose collidesWith returns false; the
     * iterator's remove lets the list shrink during the loop. boundingBox is not recomputed here,
     * so call reset afterwards if it must match.
     */
    public void removeIntersecting(World2 c, Random random,
            BoundingBox2 c2) {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            AbstractBoxFiller c3 = (AbstractBoxFiller) it.next();
            if (!c3.getChildBox().intersects(c2) || c3.collidesWith(c, random,
                    c2)) continue;
            it.remove();
        }
    }

    /**
     * Starting from an empty box and encompassing each child's box yields their union; with no
     * children the empty box is kept.
     */
    protected void reset() {
        this.boundingBox = BoundingBox2.createEmpty();
        for (AbstractBoxFiller c : (LinkedList<AbstractBoxFiller>) this.children) {
            this.boundingBox.encompass(c.getChildBox());
        }
    }

    public NbtCompound createTag(int i, int i2) {
        NbtCompound c = new NbtCompound();
        c.put(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), NameRegistry2.getPrimaryName(this));
        // These two keys are the same ones readNbt reads back into genDepth and groundLevel.
        c.put(StringDecoder.decode("MjRiNGU2NjIwNzU5MzllNjRmYWJhMzJiZjQzMmQ5NTc1NGFiSOSC"), i);
        c.put(StringDecoder.decode("MzNhMDc5NTVlMzMzZWU1NWIzZTk1NDY0NDZhMzExNTg5OTQxNzY1OTc0SOSC"), i2);
        c.put(StringDecoder.decode("ZTExNzcyYzhiYmYxM2QxZGZkZjA0MzBjZWRkYzllYWYxMzcwSOSC"), this.boundingBox.createTag());
        ListTag c3 = new ListTag();
        for (AbstractBoxFiller c2 : (LinkedList<AbstractBoxFiller>) this.children) {
            c3.add(c2.createTag());
        }
        c.put(StringDecoder.decode("Y2U5ZjVlYzEyODZlOGRkYzE4ZDVlZTI4NTk4OGZlNTQ1SOSC"), c3);
        this.writeTag(c);
        return c;
    }

    public void writeTag(NbtCompound c) {
        this.writeToNbt(c);
    }

    /** The start's own fields, under the names the village start overrides (read after its pieces). */
    public void writeToNbt(NbtCompound c) {
    }

    public void readFromNbt(NbtCompound c) {
    }

    public void readNbt(World2 c, NbtCompound c2) {
        this.genDepth = c2.getInt(StringDecoder.decode("MjRiNGU2NjIwNzU5MzllNjRmYWJhMzJiZjQzMmQ5NTc1NGFiSOSC"));
        this.groundLevel = c2.getInt(StringDecoder.decode("MzNhMDc5NTVlMzMzZWU1NWIzZTk1NDY0NDZhMzExNTg5OTQxNzY1OTc0SOSC"));
        // When the box key is absent, boundingBox keeps whatever value it already had.
        if (c2.contains(StringDecoder.decode("ZTExNzcyYzhiYmYxM2QxZGZkZjA0MzBjZWRkYzllYWYxMzcwSOSC"))) {
            this.boundingBox = new BoundingBox2(c2.getIntArray(StringDecoder.decode("ZTExNzcyYzhiYmYxM2QxZGZkZjA0MzBjZWRkYzllYWYxMzcwSOSC")));
        }
        ListTag c3 = c2.getList(StringDecoder.decode("Y2U5ZjVlYzEyODZlOGRkYzE4ZDVlZTI4NTk4OGZlNTQ1SOSC"), 10);
        for (int i = 0; i < c3.size(); ++i) {
            // Restored children are appended without clearing the list first, so a second call
            // adds them again.
            this.children.add(NameRegistry2.createSecondary(c3.getCompound(i), c));
        }
        this.writeChildren(c2);
    }

    public void writeChildren(NbtCompound c) {
        this.readFromNbt(c);
    }

    protected void fillColumn(World2 c, Random random, int i) {
        // Example: i=10 gives i2=53; a box of ySize 20 gives n=21, and the random step raises n to
        // 21..52. The nextInt bound stays positive only because of the n < i2 guard.
        int i2 = 63 - i;
        int n = this.boundingBox.getYSize() + 1;
        if (n < i2) {
            n += random.nextInt(i2 - n);
        }
        // Shifting by k puts maxY at n; children move by the same k so the box remains their
        // union.
        int k = n - this.boundingBox.maxY;
        this.boundingBox.offset(0, k, 0);
        for (AbstractBoxFiller abstractBoxFiller : (LinkedList<AbstractBoxFiller>) this.children) {
            abstractBoxFiller.getChildBox().offset(0, k, 0);
        }
    }

    protected void fillRange(World2 c, Random random, int i, int i3) {
        int n2 = i3 - i + 1 - this.boundingBox.getYSize();
        int j = 1;
        // Example: i=20, i3=50, ySize=10 gives n2=21, so b falls in 20..40; when n2 is 1 or less,
        // b is simply i.
        int b = n2 > j ? i + random.nextInt(n2) : i;
        int k = b - this.boundingBox.maxY;
        this.boundingBox.offset(0, k, 0);
        for (AbstractBoxFiller abstractBoxFiller : (LinkedList<AbstractBoxFiller>) this.children) {
            abstractBoxFiller.getChildBox().offset(0, k, 0);
        }
    }

    /** reset and fillColumn under the names the mineshaft start uses. */
    protected void finishLayout() {
        this.reset();
    }

    protected void generateRooms(World2 world, Random random, int i) {
        this.fillColumn(world, random, i);
    }

    /** Sets the box to the union of the pieces once they are all added (finishPieces: the same). */
    protected void finishPieces() {
        this.reset();
    }

    protected void postProcess() {
        this.reset();
    }

    public boolean isValid() {
        return true;
    }

    public boolean isValidAt(IntPair arg) {
        return true;
    }

    /**
     * Unlike the no-argument postProcess, this overload leaves the box unchanged.
     */
    public void postProcess(IntPair c) {
    }

    public int getGenDepth() {
        return this.genDepth;
    }

    public int getGroundLevel() {
        return this.groundLevel;
    }

}
