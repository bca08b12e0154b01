/*
 * Stores one slot's fixed size settings and label under a StyleModifier, and reads that modifier's
 * source to report emitter status and its element collection.
 */
package unnamed;

public class Slot3 {
   private final StyleModifier parent;
   private final int slot;
   private final float offset;
   private final float minSize;
   private final String label;
   private final float defaultSize;
   private static final String CLASS_ID = "CL_00001519";

   public Slot3(StyleModifier parent, int slot, float minSize, float offset, String label, float defaultSize) {
      this.parent = parent;
      this.slot = slot;
      this.offset = offset;
      this.minSize = minSize;
      this.label = label;
      this.defaultSize = defaultSize;
   }

   public StyleModifier getParent() {
      return this.parent;
   }

   public float getOffset() {
      return this.offset;
   }

   public boolean isEmitter() {
      // A null source gives false, since instanceof never matches null.
      return this.parent.getSource() instanceof ParticleEmitter;
   }

   public String getLabel() {
      return this.label;
   }

   public ElementCollection getCollection() {
      // Yields null when the parent has no source, so callers must check before use.
      return this.getParent().getSource() == null ? null : this.getParent().getSource().getElements();
   }

   // The NONE modifier imposes no upper bound.
   public float getMaxSize() {
      // The check compares references to NONE; any other modifier is capped at defaultSize.
      return this.parent == StyleModifier.NONE ? Float.MAX_VALUE : this.defaultSize;
   }
}
