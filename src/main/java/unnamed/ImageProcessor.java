/*
 * Wraps a player as an image filter: filtering hands each image to the player's power-of-two
 * scaling, and reset puts the stored key back as the player's skin key.
 */
package unnamed;

import java.awt.image.BufferedImage;

class ImageProcessor
implements ImageFilter {
   Buffer3 cache;
   final ResourceKey key;
   final PlayerWithSkin player;

   ImageProcessor(PlayerWithSkin p, ResourceKey r) {
      this.player = p;
      this.key = r;
      this.cache = new Buffer3();
   }

   @Override
   public BufferedImage applyFilter(BufferedImage i) {
      return this.player.scaleToPowerOfTwo(i);
   }

   @Override
   public void reset() {
      this.player.skinKey = this.key;
   }
}
