/*
 * Builds a map from names to font renderers once, in the constructor, and hands renderers out by
 * name, falling back to a fixed default renderer when a name is absent. Each loop loads one
 * bundled TrueType resource per listed size and keys it by a decoded prefix plus the size, so
 * prefix "p" with size 8 gives key "p8".
 */
package unnamed;

import java.awt.Font;
import java.util.HashMap;

public class FontCache {
  private ResourceKey key = new ResourceKey(StringDecoder.decode("ZTk1YTMwYTVhZGZkN2ZlZGE2ZjRjNTBiZTQ5MDM5ZTliYjFhSOSC"));
  private FontRenderer defaultFont;
  /**
   * Set to this object in the constructor, so getInstance returns the same FontCache it is called
   * on.
   */
  private FontCache instance;

  public FontCache getInstance() {
    return instance;
  }

  public FontRenderer getFont(String name) {
    // Unknown names, null included, yield defaultFont.
    return fonts.getOrDefault(name, defaultFont);
  }

  private HashMap<String, FontRenderer> fonts = new HashMap<String, FontRenderer>();

  public FontCache() {
    this.instance = this;
    this.defaultFont = new FontRenderer(new Font(StringDecoder.decode("YjllNmViNTI0NjI1YTg5Njg4M2M4Y2E2MjIwNTRkOGE3OTA5YWVkSOSC"), Font.PLAIN, 18));
    // The first failure to read or parse a resource is swallowed, so earlier entries stay and
    // later ones are never added. The default is set before this block and is always present.
    try {
      int[] sizes = {6,7,8,10,11,12,14};

      for (int i: sizes) {
        // deriveFont keeps the plain style and widens the int size to a float point size.
        Font font = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream(StringDecoder.decode("ZjY5NTAxZTdlMjBhODA4MTQxYzRlMjQ2YjgzOWRhZDNiNGE0NWE4MTYwSOSC"))).deriveFont(Font.PLAIN, i);
        fonts.put(StringDecoder.decode("MzM3Yzk2M2JjNmRiYTMyZmY3NTY2NzkxZTdlZDUyZTljM2ZiMTUwY2Q4ODE5SOSC") + i, new FontRenderer(font));
      }

      sizes = new int[] {7,8,11};
      for (int i: sizes) {
        Font font = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream(StringDecoder.decode("ZmNmNmQ5YjIyYjVlZGJjNmU1NTI2OGExZjhiMjQzNDg2ZmU5ODE5SOSC"))).deriveFont(Font.PLAIN, i);
        fonts.put(StringDecoder.decode("YmFiMDQxMTMzNzlmYzhlYjJhMTU4NGIxODA0MmM4YjUzMTA0SOSC") + i, new FontRenderer(font));
      }

      sizes = new int[] {6,7,8,9,12};
      for (int i: sizes) {
        Font font = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream(StringDecoder.decode("MTc5M2RjNDk2MWM1NzdkNGYwMDhlZjFmMjA3NzRjMDViSOSC"))).deriveFont(Font.PLAIN, i);
        fonts.put(StringDecoder.decode("MjE4YzYwY2FlZDVlMGUwZjQyNTA4ZmQ1YTU1NDY5MmJhNzgzSOSC") + i, new FontRenderer(font));
      }

      sizes = new int[] {10,8};
      for (int i: sizes) {
        Font font = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream(StringDecoder.decode("ZWQ4MjNjYzU4YTk3NDMyNzRhZjAzYzQ5NzA3NGQ3Mjg2NjIzMDI5NjZmSOSC"))).deriveFont(Font.PLAIN, i);
        fonts.put(StringDecoder.decode("Y2YxYWZkODE1OTQ2MTMxNDVmMDA2OTkyYjY2M2U5MTE1NWE1N2MxYmFkSOSC") + i, new FontRenderer(font));
      }

      // These two entries have no size suffix in their keys and use fonts looked up by name, not
      // loaded from resources.
      fonts.put(StringDecoder.decode("MTE0MmE3NzVlMzY2YzhlYzhkZTgzZTY4ODFkZjEyYTYwOWFjY2Q5MGViSOSC"), new FontRenderer(new Font(StringDecoder.decode("YjllNmViNTI0NjI1YTg5Njg4M2M4Y2E2MjIwNTRkOGE3OTA5YWVkSOSC"), Font.PLAIN, 12)));
      fonts.put(StringDecoder.decode("ZWEwNmM5Mzk0YjNlNGY0YzEwNTZjYTIwODU3YzRjOTJmYjkxMDAyMzZjSOSC"), new FontRenderer(new Font(StringDecoder.decode("YjFhNWQzNDJkYzFjMTM5NDQzNzE2YzZiMmNjOTk0YmJjMzE5Zjg3NGNiOWY2SOSC"), Font.PLAIN, 16)));
    }
    catch (Exception ignored) {}
  }
}
