package unnamed;

public class Material implements FlagSet2 {
   public static final Material AIR;
   /** AIR under the name the mineshaft corridor's chest cart spot check uses. */
   public static final Material NONE;
   public static final Material SOLID;
   public static final Material FLUID;
   public static final Material HIDDEN;
   public static final Material LUMINOUS;
   public static final Material base;
   public static final Material GLASS;
   public static final Material TINTED;
   public static final Material MIRRORED;
   public static final Material FROSTED;
   public static final Material BRITTLE;
   public static final Material DENSE;
   public static final Material SOFT;
   public static final Material RIGID;
   public static final Material CHARGED;
   public static final Material ARMORED;
   public static final Material SHIELDED;
   public static final Material CORRODED;
   public static final Material PLATED;
   public static final Material GILDED;
   public static final Material WOVEN;
   public static final Material BRACED;
   public static final Material CAST;
   public static final Material FORGED;
   public static final Material GLOWING;
   public static final Material SEALED;
   public static final Material VENTED;
   public static final Material CHILLED;
   public static final Material HEATED;
   public static final Material PAINTED;
   public static final Material CLEAR;
   public static final Material POLISHED;
   public static final Material MATTE;
   public static final Material TEXTURED;
   public static final Material PRISMATIC;
   /** The leaves of trees, which tree features grow through; chosen for this build. */
   public static final Material LEAVES;
   private boolean emptyFlag;
   private boolean opaqueFlag;
   private boolean blockedFlag;
   private final PaletteColor color;
   private boolean visibleFlag;
   private int level;
   private boolean emissiveFlag;
   private static final String CLASS_ID = "CL_00000542";

   /**
    * A new instance starts visible, not empty, not opaque, not blocked, not emissive and at level
    * 0.
    */
   public Material(PaletteColor color) {
      this.visibleFlag = true;
      this.color = color;
   }

   /**
    * In this class this always returns false and ignores the empty flag; hasEmptyFlag() reports
    * that flag.
    */
   public boolean isEmpty2() {
      return false;
   }

   public boolean isSolid() {
      return true;
   }

   /** Whether this is a liquid: water and lava are the PeacefulState materials. */
   public boolean isLiquid() {
      return this instanceof PeacefulState;
   }

   public boolean isFluid() {
      return true;
   }

   public boolean isVisible() {
      return true;
   }

   /**
    * This is private, so within this class only the static block can mark an instance blocked.
    */
   private Material setBlocked() {
      this.blockedFlag = true;
      return this;
   }

   protected Material hide() {
      this.visibleFlag = false;
      return this;
   }

   protected Material markEmpty() {
      this.emptyFlag = true;
      return this;
   }

   public boolean hasEmptyFlag() {
      return this.emptyFlag;
   }

   public Material setOpaque() {
      this.opaqueFlag = true;
      return this;
   }

   public boolean isOpaque() {
      return this.opaqueFlag;
   }

   /**
    * Rendering is refused whenever the blocked flag is set, whatever the visibility; otherwise the
    * answer comes from isVisible(), not from the visibleFlag field.
    */
   public boolean canRender() {
      return this.blockedFlag ? false : this.isVisible();
   }

   public boolean getVisibleFlag() {
      return this.visibleFlag;
   }

   public int getLevel() {
      return this.level;
   }

   /**
    * This overwrites the level, so the last withLevel call in a chain decides it. Levels used here
    * are 0, 1 and 2.
    */
   protected Material withLevel1() {
      this.level = 1;
      return this;
   }

   protected Material withLevel2() {
      this.level = 2;
      return this;
   }

   protected Material withEmissive() {
      this.emissiveFlag = true;
      return this;
   }

   public PaletteColor getColor() {
      return this.color;
   }

   static {
      AIR = new DisabledState(PaletteColor.EMPTY);
      NONE = AIR;
      SOLID = new Material(PaletteColor.SOLID);
      FLUID = new Material(PaletteColor.FLUID);
      HIDDEN = (new Material(PaletteColor.HIDDEN)).markEmpty();
      LUMINOUS = (new Material(PaletteColor.LUMINOUS)).hide();
      base = (new Material(PaletteColor.GLASS)).hide();
      GLASS = ((new Material(PaletteColor.GLASS)).hide()).withLevel2();
      TINTED = (new PeacefulState(PaletteColor.TINTED)).withLevel1();
      MIRRORED = (new PeacefulState(PaletteColor.MIRRORED)).withLevel1();
      FROSTED = ((new Material(PaletteColor.FROSTED)).markEmpty().setBlocked()).withLevel1();
      BRITTLE = (new ToggleableHolder(PaletteColor.FROSTED)).withLevel1();
      DENSE = ((new ToggleableHolder(PaletteColor.FROSTED)).markEmpty().withLevel1()).setOpaque();
      SOFT = new Material(PaletteColor.SOFT);
      RIGID = (new Material(PaletteColor.SOFT)).markEmpty();
      CHARGED = (new DisabledState(PaletteColor.EMPTY)).withLevel1();
      ARMORED = (new Material(PaletteColor.ARMORED));
      SHIELDED = (new ToggleableHolder(PaletteColor.EMPTY)).withLevel1();
      CORRODED = (new ToggleableHolder(PaletteColor.SOFT)).markEmpty();
      PLATED = (new Material(PaletteColor.EMPTY)).setBlocked().withEmissive();
      GILDED = (new Material(PaletteColor.EMPTY)).withEmissive();
      WOVEN = ((new Material(PaletteColor.MIRRORED)).markEmpty()).setBlocked();
      BRACED = (new Material(PaletteColor.FROSTED)).withLevel1();
      CAST = ((new Material(PaletteColor.CAST)).setBlocked()).withEmissive();
      FORGED = (new Material(PaletteColor.CAST)).withEmissive();
      GLOWING = ((((new ToggleableHolder(PaletteColor.GLOWING)).setOpaque()).setBlocked()).hide()).withLevel1();
      SEALED = (new Material(PaletteColor.GLOWING)).hide();
      VENTED = (new Material(PaletteColor.FROSTED)).setBlocked().withLevel1();
      CHILLED = (new Material(PaletteColor.CHILLED));
      HEATED = (new Material(PaletteColor.FROSTED)).withLevel1();
      PAINTED = (new Material(PaletteColor.FROSTED)).withLevel1();
      CLEAR = (new ToggleableHolder(PaletteColor.EMPTY)).withLevel2();
      POLISHED = (new Material(PaletteColor.EMPTY)).withLevel1();
      MATTE = ((new EmptyCacheRecord(PaletteColor.SOFT)).hide()).withLevel1();
      TEXTURED = (new Material(PaletteColor.LUMINOUS)).withLevel2();
      PRISMATIC = ((new Material(PaletteColor.EMPTY)).hide()).withLevel2();
      LEAVES = new Material(PaletteColor.SOFT);
   }

   /** The sponge's material (WalkNodeEvaluator); colour chosen for this build. */
   public static final Material ABSORBENT = new Material(PaletteColor.SOFT);

   /** The teleporting egg's material (FencePostBlock); colour chosen for this build. */
   public static final Material FENCE_POST = new Material(PaletteColor.SOLID);

   /** The command block's material (TreeFeature2): as SOLID. */
   public static final Material DEFAULT = SOLID;

   /** The skull block's material (MultiBoundsBlock): as SOLID. */
   public static final Material STONE = SOLID;

   /** Whether the material stops movement (the same as isSolid). */
   public boolean isCollidable() {
      return this.isSolid();
   }

   /** Flat blocks that let things pass (repeater, comparator): the wire's material, chosen for this build. */
   public static final Material PASSTHROUGH = BRITTLE;
}
