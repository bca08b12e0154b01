/*
 * Moves ARGB pixel data between images, int arrays and OpenGL textures, and builds the data for
 * smaller mipmap levels. The upload paths set filtering and wrapping on the currently bound
 * texture. They then copy pixels in row chunks through one shared 4194304-int direct buffer,
 * recolouring them first when the anaglyph setting is on. Missing mipmap levels are made by
 * averaging 2x2 blocks in a gamma-corrected space, and texture levels can be read back and written
 * to image files. A 16x16 two-colour checkerboard image is built once when the class loads.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureUtil {
   private static final Logger logger = LogManager.getLogger();
   /**
    * Shared staging buffer for every upload. Its capacity caps how many rows one glTexSubImage2D
    * call sends, and each fill overwrites the previous chunk, so a chunk must be sent before the
    * next fill.
    */
   private static final IntBuffer intBuffer = BufferUtils.createIntBuffer(4194304);
   public static final ArgbImage missingTexture = new ArgbImage(16, 16);
   public static final int[] missingTexturePixels = missingTexture.getPixels();
   private static final int[] scratchPixels = new int[4];
   private static final String CLASS_ID = "CL_00001067";

   public static int getMaxTextureSize() {
      return GlState.getMaxTextureSize();
   }

   public static int createTextureId() {
      return GL11.glGenTextures();
   }

   public static void releaseTextureId(int textureId) {
      GL11.glDeleteTextures(textureId);
   }

   /** Binds the texture and gives it an empty ARGB level 0 of the given size. */
   public static void allocateTexture(int textureId, int width, int height) {
      selectTextureUnit(textureId);
      GL11.glTexParameteri(3553, 33085, 0);
      // Passing a null buffer reserves storage for the level at this size without supplying any
      // pixels; later sub-image uploads fill it in.
      GL11.glTexImage2D(3553, 0, 6408, width, height, 0, 32993, 33639, (IntBuffer) null);
   }

   /** Allocates the texture at the image's size and uploads the image into it. */
   public static int upload(int textureId, BufferedImage image, boolean blur, boolean clamp) {
      allocateTexture(textureId, image.getWidth(), image.getHeight());
      return uploadTexture(textureId, image, 0, 0, blur, clamp);
   }

   public static void bindTexture(int textureId) {
      GlState.bindTexture(textureId);
   }

   public static int uploadTexture(int textureId, BufferedImage image) {
      return uploadTexture(textureId, image, 0, 0, false, false);
   }

   public static void uploadTexture(int textureId, int[] buffer, int width, int height) {
      selectTextureUnit(textureId);
      uploadLevel(0, buffer, width, height, 0, 0, false, false, false);
   }

   /**
    * Returns levels + 1 arrays. Slot 0 and any non-null buffers[k] are used as given, and each
    * null slot is made by halving the level before it. buffers must therefore have at least levels
    * + 1 entries.
    */
   public static int[][] buildMipmapChain(int levels, int width, int[][] buffers) {
      int[][] result = new int[levels + 1][];
      result[0] = buffers[0];
      if (levels > 0) {
         boolean transparent = false;

         for (int i = 0; i < buffers.length; i++) {
            if (buffers[0][i] >> 24 == 0) {
               transparent = true;
               break;
            }
         }

         for (int k = 1; k <= levels; k++) {
            if (buffers[k] != null) {
               result[k] = buffers[k];
            } else {
               // halve the previous level by blending each 2x2 block
               int[] previous = result[k - 1];
               int[] next = new int[previous.length >> 2];
               // For width 16 at k = 1: previous has 256 pixels, next has 64, l = 8 columns, i1 =
               // 64 / 8 = 8 rows, and j1 = 16 is the previous level's row width.
               int l = width >> k;
               int i1 = next.length / l;
               int j1 = l << 1;

               for (int k1 = 0; k1 < l; k1++) {
                  for (int l1 = 0; l1 < i1; l1++) {
                     // Output pixel (k1, l1) reads column 2*k1 of row 2*l1 in the previous level;
                     // i2 + j1 is the pixel directly below it.
                     int i2 = 2 * (k1 + l1 * j1);
                     next[k1 + l1 * l] = blendPixels(previous[i2 + 0], previous[i2 + 1], previous[i2 + 0 + j1], previous[i2 + 1 + j1], transparent);
                  }
               }

               result[k] = next;
            }
         }
      }

      return result;
   }

   private static int blendPixels(int i0, int i1, int i2, int i3, boolean transparent) {
      // Blends each channel separately and packs the results back into ARGB positions, alpha
      // included.
      return gammaAverage(i0, i1, i2, i3, 24) << 24 | gammaAverage(i0, i1, i2, i3, 16) << 16 | gammaAverage(i0, i1, i2, i3, 8) << 8 | gammaAverage(i0, i1, i2, i3, 0);
   }

   private static int gammaAverage(int i0, int i1, int i2, int i3, int shift) {
      // Converts each 8-bit channel to linear light with exponent 2.2, averages the four values
      // and converts back with 1/2.2. For two pixels at 255 and two at 0, this gives 0.5 ^ 0.4545
      // * 255 ≈ 186, where a plain average would give 127.
      return (int)((float)Math.pow(((float)Math.pow((float)(i0 >> shift & 255) / 255.0F, 2.2D) + (float)Math.pow((float)(i1 >> shift & 255) / 255.0F, 2.2D) + (float)Math.pow((float)(i2 >> shift & 255) / 255.0F, 2.2D) + (float)Math.pow((float)(i3 >> shift & 255) / 255.0F, 2.2D)) * 0.25D, 0.45454545454545453D) * 255.0D);
   }

   /**
    * Does not bind a texture itself, so the caller must bind one first. Level i uses sizes and
    * offsets shifted right by i: a 64x32 image at (16, 8) gives a 16x8 level 2 at (4, 2). The
    * mipmap filter is chosen only when more than one level is passed.
    */
   public static void uploadLevels(int[][] amipmapData, int width, int height, int xOffset, int yOffset, boolean blur, boolean clamp) {
      for (int i = 0; i < amipmapData.length; i++) {
         uploadLevel(i, amipmapData[i], width >> i, height >> i, xOffset >> i, yOffset >> i, blur, clamp, amipmapData.length > 1);
      }
   }

   private static void uploadLevel(int level, int[] buffer, int textureWidth, int textureHeight, int xOffset, int yOffset, boolean blur, boolean clamp, boolean setMipmapLinear) {
      // Number of whole rows that fit in the staging buffer. For width 1024 it is 4096 rows, so a
      // 1024x8192 level goes up in two calls.
      int i = 4194304 / textureWidth;
      setFilter(blur, setMipmapLinear);
      setWrap(clamp);

      for (int j = 0; j < textureWidth * textureHeight; j += textureWidth * i) {
         int k = j / textureWidth;
         // The last chunk may be shorter than a full chunk, so its height is clipped to the rows
         // that remain.
         int l = Math.min(i, textureHeight - k);
         int i1 = textureWidth * l;
         fillBuffer(buffer, j, i1);
         GL11.glTexSubImage2D(3553, level, xOffset, yOffset + k, textureWidth, l, 32993, 33639, intBuffer);
      }
   }

   public static int uploadTexture(int textureId, BufferedImage bufferedImage, int xOffset, int yOffset, boolean blur, boolean clamp) {
      selectTextureUnit(textureId);
      uploadImageData(bufferedImage, xOffset, yOffset, blur, clamp);
      return textureId;
   }

   private static void uploadImageData(BufferedImage bufferedImage, int xOffset, int yOffset, boolean blur, boolean clamp) {
      int i = bufferedImage.getWidth();
      int j = bufferedImage.getHeight();
      int k = 4194304 / i;
      // Scratch array sized for one full chunk of rows; getRGB refills it on each pass, with the
      // image width as the scan stride.
      int[] pixels = new int[k * i];
      setFilter(blur);
      setWrap(clamp);

      for (int l = 0; l < i * j; l += i * k) {
         int i1 = l / i;
         int j1 = Math.min(k, j - i1);
         int k1 = i * j1;
         bufferedImage.getRGB(0, i1, i, j1, pixels, 0, i);
         fillBuffer(pixels, k1);
         GL11.glTexSubImage2D(3553, 0, xOffset, yOffset + i1, i, j1, 32993, 33639, intBuffer);
      }
   }

   private static void setWrap(boolean val) {
      if (val) {
         GL11.glTexParameteri(3553, 10242, 10496);
         GL11.glTexParameteri(3553, 10243, 10496);
      } else {
         GL11.glTexParameteri(3553, 10242, 10497);
         GL11.glTexParameteri(3553, 10243, 10497);
      }
   }

   private static void setFilter(boolean val) {
      setFilter(val, false);
   }

   private static void setFilter(boolean val, boolean val2) {
      if (val) {
         GL11.glTexParameteri('\u0de1', 10241, val2 ? 9987 : 9729);
         GL11.glTexParameteri(3553, 10240, 9729);
      } else {
         GL11.glTexParameteri('\u0de1', 10241, val2 ? 9986 : 9728);
         GL11.glTexParameteri(3553, 10240, 9728);
      }
   }

   private static void fillBuffer(int[] dataSource, int length) {
      fillBuffer(dataSource, 0, length);
   }

   private static void fillBuffer(int[] dataSource, int offset, int length) {
      int[] data = dataSource;

      // With anaglyph on, the whole source array is copied and recoloured before slicing, even
      // when only one chunk of it is needed.
      if (AppBootstrap.getInstance().settings.anaglyph) {
         data = convertPixels(dataSource);
      }

      intBuffer.clear();
      intBuffer.put(data, offset, length);
      // Rewinding and limiting to length makes the GL call read exactly this chunk from the start
      // of the buffer.
      intBuffer.position(0).limit(length);
   }

   public static void selectTextureUnit(int textureId) {
      GlState.bindTexture(textureId);
   }

   public static int[] loadTexturePixels(ResourceIndex3 resourceManager, ResourceKey key) throws IOException {
      // Loads the image for the key through the resource manager and returns its pixels as
      // row-major ARGB ints, width times height long.
      BufferedImage bufferedimage = readImage(resourceManager.find(key).openStream());
      int i = bufferedimage.getWidth();
      int j = bufferedimage.getHeight();
      int[] pixels = new int[i * j];
      bufferedimage.getRGB(0, 0, i, j, pixels, 0, i);
      return pixels;
   }

   public static BufferedImage readImage(InputStream textureStream) {
      try {
         try {
            BufferedImage bufferedimage = ImageIO.read(textureStream);
            return bufferedimage;
         } finally {
            // The stream is closed whether decoding succeeds or throws.
            IOUtils.closeQuietly(textureStream);
         }
      } catch (Throwable throwable) {
         // Any failure, including an IOException, escapes unchecked even though this method
         // declares no exceptions.
         throw sneakyThrow(throwable);
      }
   }

   public static int[] convertPixels(int[] pixels) {
      int[] converted = new int[pixels.length];

      for (int i = 0; i < pixels.length; i++) {
         converted[i] = convertPixel(pixels[i]);
      }

      return converted;
   }

   public static int convertPixel(int inPixel) {
      int i = inPixel >> 24 & 255;
      int j = inPixel >> 16 & 255;
      int k = inPixel >> 8 & 255;
      int l = inPixel & 255;
      // Mixes the channels for anaglyph colour and keeps alpha. Pure red (255, 0, 0) becomes (76,
      // 76, 76); pure green becomes (150, 178, 0).
      int i1 = (j * 30 + k * 59 + l * 11) / 100;
      int j1 = (j * 30 + k * 70) / 100;
      int k1 = (j * 30 + l * 70) / 100;
      return i << 24 | i1 << 16 | j1 << 8 | k1;
   }

   public static void dumpTextures(String name, int textureId, int mipmapLevel, int width, int height) {
      selectTextureUnit(textureId);
      GL11.glPixelStorei(3333, 1);
      GL11.glPixelStorei(3317, 1);

      for (int i = 0; i <= mipmapLevel; i++) {
         // Writes one file per mipmap level, with the level number placed between the two fixed
         // name parts.
         File file1 = new File(name + StringDecoder.decode("YzkzMDFlYzNmMzFiMDZjNDUwYWQ1NWY4YjZmODc5NzM2ODU4MGQ0SOSC") + i + StringDecoder.decode("OGJhOTZmYjI3MjNhNzllZmNkNWU3MmM1MWVlODdlY2IxYmFiSOSC"));
         int j = width >> i;
         int k = height >> i;
         int l = j * k;
         // Each level gets its own buffer sized for that level, width >> i by height >> i, instead
         // of using the shared staging buffer.
         IntBuffer intbuffer = BufferUtils.createIntBuffer(l);
         int[] pixels = new int[l];
         GL11.glGetTexImage(3553, i, 32993, 33639, intbuffer);
         intbuffer.get(pixels);
         // Type 2 is BufferedImage.TYPE_INT_ARGB, which matches the ARGB ints read back from the
         // texture.
         BufferedImage bufferedimage = new BufferedImage(j, k, 2);
         bufferedimage.setRGB(0, 0, j, k, pixels, 0, j);

         try {
            ImageIO.write(bufferedimage, StringDecoder.decode("MzEwYjI3M2RkNWRkZTk5MTA4ZGUzNjBiYzk3ZTdjODkwNDQ1ZTcxZDQxZTJmSOSC"), file1);
            logger.debug(StringDecoder.decode("ZGU1N2FlOTVlOTc3NjBjNmRkZWM0ZGRhYjg5NjU4MDliODQzNDU4NDNlOTdhSOSC"), new Object[] {file1.getAbsolutePath()});
         } catch (Exception exception) {
            // A failed write is only logged, and the loop goes on to the next level.
            logger.debug(StringDecoder.decode("YmYxNWJjMzkxYjcxN2I1ZTFjMWQ4ODI4NTcxYjIzNjMyZDBkMzRiSOSC"), exception);
         }
      }
   }

   public static void flipVertically(int[] pixels, int width, int height) {
      int[] row = new int[width];
      // Swaps row j with row height - 1 - j through a one-row temporary. With height 5, rows 0 and
      // 4 and rows 1 and 3 swap, and row 2 stays put.
      int i = height / 2;

      for (int j = 0; j < i; j++) {
         System.arraycopy(pixels, j * width, row, 0, width);
         System.arraycopy(pixels, (height - 1 - j) * width, pixels, j * width, width);
         System.arraycopy(row, 0, pixels, (height - 1 - j) * width, width);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked, so the original throwable is thrown as it is. The RuntimeException
      // return type lets callers write throw at the call site.
      throw (T) thrown;
   }

   static {
      int margin = -524040;
      int padding = -16777216;
      int[] pat0 = new int[] {-524040, -524040, -524040, -524040, -524040, -524040, -524040, -524040};
      int[] pat1 = new int[] {-16777216, -16777216, -16777216, -16777216, -16777216, -16777216, -16777216, -16777216};
      int nPatSlice = pat0.length;

      // two-colour checkerboard of 8x8 quadrants
      for (int i = 0; i < 16; i++) {
         // Rows 0 to 7 start with the first colour and end with the second; rows 8 to 15 are
         // reversed, which gives four 8x8 quadrants.
         int[] pat = i < nPatSlice ? pat0 : pat1;
         System.arraycopy(pat, 0, missingTexturePixels, 16 * i, nPatSlice);
         pat = i < nPatSlice ? pat1 : pat0;
         System.arraycopy(pat, 0, missingTexturePixels, 16 * i + nPatSlice, nPatSlice);
      }

      missingTexture.fill();
   }
}
