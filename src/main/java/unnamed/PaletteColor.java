/*
 * Defines a fixed palette of 36 map colours, each a singleton that registers itself in a 64-slot
 * table under its index, plus alias constants that point at the same instances. Static fields
 * initialise in textual order, so colorTable must stay declared before the colour constants, or
 * their constructors would write into a null array. getShadedRgb turns a colour's packed RGB into
 * an opaque ARGB value darkened by a shade level.
 */
package unnamed;

public class PaletteColor {

   /**
    * Lookup by index: slot n holds the colour built with index n, slots 36 to 63 stay null, and a
    * second colour built with an existing index would replace the first in its slot.
    */
   public static final PaletteColor[] colorTable = new PaletteColor[64];
   public static final PaletteColor colorId0 = new PaletteColor(0, 0);
   public static final PaletteColor colorId1 = new PaletteColor(1, 8368696);
   public static final PaletteColor colorId2 = new PaletteColor(2, 16247203);
   public static final PaletteColor colorId3 = new PaletteColor(3, 10987431);
   public static final PaletteColor colorId4 = new PaletteColor(4, 16711680);
   public static final PaletteColor colorId5 = new PaletteColor(5, 10526975);
   /**
    * colorId6 has the same rgb as colorId3 but is a separate instance with its own index, and
    * equals is not overridden, so HIDDEN and TINTED compare unequal.
    */
   public static final PaletteColor colorId6 = new PaletteColor(6, 10987431);
   public static final PaletteColor colorId7 = new PaletteColor(7, 31744);
   public static final PaletteColor colorId8 = new PaletteColor(8, 16777215);
   public static final PaletteColor colorId9 = new PaletteColor(9, 10791096);
   public static final PaletteColor colorId10 = new PaletteColor(10, 12020271);
   public static final PaletteColor colorId11 = new PaletteColor(11, 7368816);
   public static final PaletteColor colorId12 = new PaletteColor(12, 4210943);
   public static final PaletteColor colorId13 = new PaletteColor(13, 6837042);
   public static final PaletteColor colorId14 = new PaletteColor(14, 16776437);
   public static final PaletteColor colorId15 = new PaletteColor(15, 14188339);
   public static final PaletteColor colorId16 = new PaletteColor(16, 11685080);
   public static final PaletteColor colorId17 = new PaletteColor(17, 6724056);
   public static final PaletteColor colorId18 = new PaletteColor(18, 15066419);
   public static final PaletteColor colorId19 = new PaletteColor(19, 8375321);
   public static final PaletteColor colorId20 = new PaletteColor(20, 15892389);
   public static final PaletteColor colorId21 = new PaletteColor(21, 5000268);
   public static final PaletteColor colorId22 = new PaletteColor(22, 10066329);
   public static final PaletteColor colorId23 = new PaletteColor(23, 5013401);
   public static final PaletteColor colorId24 = new PaletteColor(24, 8339378);
   public static final PaletteColor colorId25 = new PaletteColor(25, 3361970);
   public static final PaletteColor colorId26 = new PaletteColor(26, 6704179);
   public static final PaletteColor colorId27 = new PaletteColor(27, 6717235);
   public static final PaletteColor colorId28 = new PaletteColor(28, 10040115);
   public static final PaletteColor colorId29 = new PaletteColor(29, 1644825);
   public static final PaletteColor colorId30 = new PaletteColor(30, 16445005);
   public static final PaletteColor colorId31 = new PaletteColor(31, 6085589);
   public static final PaletteColor colorId32 = new PaletteColor(32, 4882687);
   public static final PaletteColor colorId33 = new PaletteColor(33, 55610);
   public static final PaletteColor colorId34 = new PaletteColor(34, 1381407);
   public static final PaletteColor colorId35 = new PaletteColor(35, 7340544);
   // The names the materials use for their map colours.
   public static final PaletteColor EMPTY = colorId0;
   public static final PaletteColor SOLID = colorId1;
   public static final PaletteColor FLUID = colorId2;
   public static final PaletteColor HIDDEN = colorId3;
   public static final PaletteColor LUMINOUS = colorId4;
   public static final PaletteColor GLASS = colorId5;
   public static final PaletteColor TINTED = colorId6;
   public static final PaletteColor MIRRORED = colorId7;
   public static final PaletteColor FROSTED = colorId8;
   public static final PaletteColor SOFT = colorId9;
   public static final PaletteColor ARMORED = colorId10;
   public static final PaletteColor CAST = colorId11;
   public static final PaletteColor GLOWING = colorId12;
   public static final PaletteColor CHILLED = colorId13;
   // The colours the plain blocks give (ConstantResolver, DefaultRecordLookup, DefaultFactory; RandomFeature2), chosen for this build.
   public static final PaletteColor DEFAULT = colorId11, DEFAULT_COLOR = DEFAULT, BASE = colorId15;
   /** Nothing drawn on a map (air's colour) and the water's colour a map shades by depth (Material.TINTED is water). */
   public static final PaletteColor NONE = EMPTY, LIQUID = TINTED;
   /**
    * Packed as 0xRRGGBB with no alpha; getShadedRgb reads red from bits 16 to 23, green from 8 to
    * 15 and blue from 0 to 7.
    */
   public final int rgb;
   /** The same as rgb, under the name the banner texture (LayeredTexture) reads. */
   public final int colorValue;
   /**
    * Ranges 0 to 63 and is also this colour's slot in colorTable.
    */
   public final int index;
   private static final String classId = "CL_00000544";

   private PaletteColor(int index, int rgb) {
      // The bounds match colorTable's length of 64; an index outside them throws before any field
      // is set or any slot is written.
      if (index >= 0 && index <= 63) {
         this.index = index;
         this.rgb = rgb;
         this.colorValue = rgb;
         colorTable[index] = this;
      } else {
         throw new IndexOutOfBoundsException(StringDecoder.decode("ODMyMTI2NWMzYjFkYWIzZTRjOTI1OGJmMzc5ZjIwNWExYjAxOTMwSOSC"));
      }
   }

   // Scales each RGB channel by a brightness chosen from the shade level, with full alpha.
   public int getShadedRgb(int shade) {
      // Any shade other than 0 to 3 keeps this starting value, so it is shaded the same as shade
      // 1.
      int brightness = 220;
      if (shade == 3) {
         brightness = 135;
      }

      if (shade == 2) {
         brightness = 255;
      }

      if (shade == 1) {
         brightness = 220;
      }

      if (shade == 0) {
         brightness = 180;
      }

      // Integer division truncates each channel. For example, colorId4 has rgb 16711680
      // (0xFF0000): at shade 3, red is 255 * 135 / 255 = 135 and green and blue stay 0, giving
      // 0xFF870000. At shade 2 the brightness is 255, so each channel comes back unchanged.
      int red = (this.rgb >> 16 & 255) * brightness / 255;
      int green = (this.rgb >> 8 & 255) * brightness / 255;
      int blue = (this.rgb & 255) * brightness / 255;
      // -16777216 is 0xFF000000 and sets full alpha; each channel is at most 255, so the shifted
      // channels never overlap.
      return -16777216 | red << 16 | green << 8 | blue;
   }


   /** The same as getShadedRgb. */
   public int get(int shade) {
      return this.getShadedRgb(shade);
   }
}
