/*
 * Binding loads texture pixels for one fixed resource key through the supplied index and installs
 * them as the ColorTable palette.
 */
package unnamed;

import java.io.IOException;

public class Writable implements Renderable2 {
  private static final ResourceKey codec = new ResourceKey(StringDecoder.decode("MTllZDA3NTA1MmY1ZmJjYTI3NmJjZGViZGRjMTdjZTgzMDAxY2Y4SOSC"));

  private static final String ID = "CL_00001078";

  @Override
  public void bind(ResourceIndex3 index) {
    try {
      // Unreachable; keeps the IOException handler valid for the compiler
      if (false) {
        throw (IOException) null;
      }
      // If loading throws, setPalette is skipped and the exception is swallowed, so no palette is
      // set by this call.
      ColorTable.setPalette(TextureUtil.loadTexturePixels(index, codec));
    }
    catch (IOException ignored) {}
  }
}
