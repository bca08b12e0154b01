/*
 * A solid block with a fixed handler whose colour is the default palette colour for any state
 * passed in.
 */
package unnamed;

public class ConstantResolver extends Box {

   private static final String ID = "CL_00000255";

   public ConstantResolver() {
      super( Material.SOLID );
      setHandler( Handlers.HANDLER );
   }

   @Override
   public PaletteColor encodeColor( KeyedStore c ) {
      return PaletteColor.DEFAULT_COLOR;
   }

}
