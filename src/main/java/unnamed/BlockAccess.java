/*
 * Declares the operations a block-access object must offer: reading and writing BTreeNodeBalancer
 * entries by two int coordinates or a Vec3, checks against another BlockAccess, listing by
 * CreatureType, and flush.
 */
package unnamed;

import java.util.List;

public abstract interface BlockAccess {
   public abstract boolean isInRange(int x, int y);

   public abstract BTreeNodeBalancer getSlot(int x, int y);

   public abstract BTreeNodeBalancer getEntry(Vec3 pos);

   public abstract void copyRegion(BlockAccess source, int x, int y);

   public abstract boolean canPlace(BlockAccess source, BTreeNodeBalancer entry, int x, int y);

   public abstract boolean applyFlag(boolean flag, StringEventListener listener);

   public abstract boolean isSolid();

   public abstract boolean getDefaultSlot();

   public abstract String getName();

   /**
    * Returns a raw List, so the signature does not fix the element type and callers must cast.
    */
   public abstract List listEntries(CreatureType type, Vec3 pos);

   public abstract Vec3 resolveNode(World2 world, String name, Vec3 pos);

   public abstract int getSize();

   public abstract void setSlot(BTreeNodeBalancer entry, int x, int y);

   public abstract void flush();
}
