package unnamed;

public class FlagSet2 {
   public static final FlagSet2 EMPTY;
   public static final FlagSet2 SOLID;
   public static final FlagSet2 FLUID;
   public static final FlagSet2 HIDDEN;
   public static final FlagSet2 LUMINOUS;
   public static final FlagSet2 base;
   public static final FlagSet2 GLASS;
   public static final FlagSet2 TINTED;
   public static final FlagSet2 MIRRORED;
   public static final FlagSet2 FROSTED;
   public static final FlagSet2 BRITTLE;
   public static final FlagSet2 DENSE;
   public static final FlagSet2 SOFT;
   public static final FlagSet2 RIGID;
   public static final FlagSet2 CHARGED;
   public static final FlagSet2 ARMORED;
   public static final FlagSet2 SHIELDED;
   public static final FlagSet2 CORRODED;
   public static final FlagSet2 PLATED;
   public static final FlagSet2 GILDED;
   public static final FlagSet2 WOVEN;
   public static final FlagSet2 BRACED;
   public static final FlagSet2 CAST;
   public static final FlagSet2 FORGED;
   public static final FlagSet2 GLOWING;
   public static final FlagSet2 SEALED;
   public static final FlagSet2 VENTED;
   public static final FlagSet2 CHILLED;
   public static final FlagSet2 HEATED;
   public static final FlagSet2 PAINTED;
   public static final FlagSet2 CLEAR;
   public static final FlagSet2 POLISHED;
   public static final FlagSet2 MATTE;
   public static final FlagSet2 TEXTURED;
   public static final FlagSet2 PRISMATIC;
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
   public FlagSet2(PaletteColor color) {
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

   public boolean isFluid() {
      return true;
   }

   public boolean isVisible() {
      return true;
   }

   /**
    * This is private, so within this class only the static block can mark an instance blocked.
    */
   private FlagSet2 setBlocked() {
      this.blockedFlag = true;
      return this;
   }

   protected FlagSet2 hide() {
      this.visibleFlag = false;
      return this;
   }

   protected FlagSet2 markEmpty() {
      this.emptyFlag = true;
      return this;
   }

   public boolean hasEmptyFlag() {
      return this.emptyFlag;
   }

   public FlagSet2 setOpaque() {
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
   protected FlagSet2 withLevel1() {
      this.level = 1;
      return this;
   }

   protected FlagSet2 withLevel2() {
      this.level = 2;
      return this;
   }

   protected FlagSet2 withEmissive() {
      this.emissiveFlag = true;
      return this;
   }

   public PaletteColor getColor() {
      return this.color;
   }

   static {
      EMPTY = new DisabledState(PaletteColor.EMPTY);
      SOLID = new FlagSet2(PaletteColor.SOLID);
      FLUID = new FlagSet2(PaletteColor.FLUID);
      HIDDEN = (new FlagSet2(PaletteColor.HIDDEN)).markEmpty();
      LUMINOUS = (new FlagSet2(PaletteColor.LUMINOUS)).hide();
      base = (new FlagSet2(PaletteColor.GLASS)).hide();
      GLASS = ((new FlagSet2(PaletteColor.GLASS)).hide()).withLevel2();
      TINTED = (new PeacefulState(PaletteColor.TINTED)).withLevel1();
      MIRRORED = (new PeacefulState(PaletteColor.MIRRORED)).withLevel1();
      FROSTED = ((new FlagSet2(PaletteColor.FROSTED)).markEmpty().setBlocked()).withLevel1();
      BRITTLE = (new ToggleableHolder(PaletteColor.FROSTED)).withLevel1();
      DENSE = ((new ToggleableHolder(PaletteColor.FROSTED)).markEmpty().withLevel1()).setOpaque();
      SOFT = new FlagSet2(PaletteColor.SOFT);
      RIGID = (new FlagSet2(PaletteColor.SOFT)).markEmpty();
      CHARGED = (new DisabledState(PaletteColor.EMPTY)).withLevel1();
      ARMORED = (new FlagSet2(PaletteColor.ARMORED));
      SHIELDED = (new ToggleableHolder(PaletteColor.EMPTY)).withLevel1();
      CORRODED = (new ToggleableHolder(PaletteColor.SOFT)).markEmpty();
      PLATED = (new FlagSet2(PaletteColor.EMPTY)).setBlocked().withEmissive();
      GILDED = (new FlagSet2(PaletteColor.EMPTY)).withEmissive();
      WOVEN = ((new FlagSet2(PaletteColor.MIRRORED)).markEmpty()).setBlocked();
      BRACED = (new FlagSet2(PaletteColor.FROSTED)).withLevel1();
      CAST = ((new FlagSet2(PaletteColor.CAST)).setBlocked()).withEmissive();
      FORGED = (new FlagSet2(PaletteColor.CAST)).withEmissive();
      GLOWING = ((((new ToggleableHolder(PaletteColor.GLOWING)).setOpaque()).setBlocked()).hide()).withLevel1();
      SEALED = (new FlagSet2(PaletteColor.GLOWING)).hide();
      VENTED = (new FlagSet2(PaletteColor.FROSTED)).setBlocked().withLevel1();
      CHILLED = (new FlagSet2(PaletteColor.CHILLED));
      HEATED = (new FlagSet2(PaletteColor.FROSTED)).withLevel1();
      PAINTED = (new FlagSet2(PaletteColor.FROSTED)).withLevel1();
      CLEAR = (new TrackedFlagSet(PaletteColor.EMPTY)).withLevel2();
      POLISHED = (new FlagSet2(PaletteColor.EMPTY)).withLevel1();
      MATTE = ((new EmptyCacheRecord(PaletteColor.SOFT)).hide()).withLevel1();
      TEXTURED = (new FlagSet2(PaletteColor.LUMINOUS)).withLevel2();
      PRISMATIC = ((new FlagSet2(PaletteColor.EMPTY)).hide()).withLevel2();
   }
}
