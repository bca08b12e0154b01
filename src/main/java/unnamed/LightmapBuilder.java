package unnamed;

import java.util.Collection;

class LightmapBuilder {
  /**
   * Map data read by this builder: its label forms part of the texture key, update copies its
   * colors and renderMarkers draws its decorations.
   */
  private final MapDataState renderContext;
  private final ArgbImage    image;

  final ResourceKey          textureKey;

  /**
   * Pixel array of the 128x128 image; it holds raw map bytes after update's copy and ARGB colours
   * after buildColorTable.
   */
  private final int[]        colorIndexes;

  private static final String SOURCE_ID = "CL_00000665";
  final EntryCache cache;

  private LightmapBuilder(EntryCache cache, MapDataState renderContext) {
    this.cache = cache;

    this.renderContext = renderContext;
    // 128 * 128 = 16384 pixels, the bound used by both pixel loops.
    image = new ArgbImage(128, 128);
    this.colorIndexes = image.getPixels();
    this.textureKey = cache.textures.register(StringDecoder.decode("MTlkNDE3YTEyYmNmZWFlOGIyYzhkMmYxYmE3MTUzOGM2ZTA4ZjY4NDBmODcwSOSC")
        + renderContext.label, image);

    for (int i1 = 0; i1 < colorIndexes.length; ++i1) {
      colorIndexes[i1] = 0;
    }
  }

  final void buildColorTable() {
    // Converts in place, so each call must follow a fresh copy of raw bytes; run twice, it would
    // read ARGB values as colour indexes. The checker alpha alternates with column and row parity,
    // for example 16 at i = 0, 24 at i = 1 and 24 at i = 128.
    for (int i = 0; i < 16384; i++) {
      // The low byte packs colour index * 4 + shade, for example 45 gives entry 11, shade 1; entry
      // 0 counts as empty.
      final int value = colorIndexes[i] & 0xff;
      // empty entries become a translucent checker pattern
      if ((value / 4) == 0)
        colorIndexes[i] = ((i + i / 128 & 0x1) * 8 + 16) << 24;
      else
        colorIndexes[i] = Colors.BLOCK[value / 4].get(value & 0x3);
    }
    image.fill();
  }

  /**
   * Draws the map as one 128x128 quad at depth -0.01, then each decoration as an icon; with
   * filterMarkers set, only decorations of icon 1 are drawn.
   */
  final void renderMarkers(boolean filterMarkers) {
    final int xo = 0;
    final int yo = 0;

    final IdRegistry registry = IdRegistry.getInstance();
    final VertexBufferWriter worldRenderer = registry.getWriter();
    final float f4 = 0.0F;

    cache.textures.bind(textureKey);
    GlState.enableBlend();
    GlState.blendFunc(1, 771, 0, 1);
    GlState.disableBlend();

    worldRenderer.begin();
    worldRenderer.putPixel(xo + 0 + f4, yo + 128 - f4, -0.01F, 0.0, 1.0);
    worldRenderer.putPixel(xo + 128 - f4, yo + 128 - f4, -0.01F, 1.0, 1.0);
    worldRenderer.putPixel(xo + 128 - f4, yo + 0 + f4, -0.01F, 1.0, 0.0);
    worldRenderer.putPixel(xo + 0 + f4, yo + 0 + f4, -0.01F, 0.0, 0.0);
    registry.draw();

    GlState.disableLighting();
    GlState.enableLighting();

    cache.textures.bind(EntryCache.ICONS);

    int cursorIndex = 0;

    for (final ByteQuad marker : (Collection<ByteQuad>) renderContext.decorations.values()) {
      if (!(filterMarkers) || marker.getTextureIndex() == 1) {
        GlState.pushMatrix();
        // Halving and adding 64 maps byte coordinates -128..127 onto 0..127.5, inside the map
        // quad.
        GlState.translate(xo + marker.getX() / 2f + 64, yo + marker.getY() / 2f + 64, -0.02f);
        // Rotation counts sixteenths of a turn, so 4 gives 90 degrees.
        GlState.rotate(marker.getRotation() * 360 / 16f, 0, 0, 1);
        GlState.scale(4, 4, 3);
        GlState.translate(-0.125f, 0.125f, 0);
        final byte textureIndex = marker.getTextureIndex();

        // texture coordinates of the cell in a 4x4 icon atlas
        final float f5 = (textureIndex % 4 + 0) / 4.0F;
        // Icon 5, for example, takes column 1, row 1: u and v both run from 0.25 to 0.5.
        final float f6 = (textureIndex / 4 + 0) / 4.0F;
        final float f7 = (textureIndex % 4 + 1) / 4.0F;
        final float f8 = (textureIndex / 4 + 1) / 4.0F;

        worldRenderer.begin();
        // Each drawn marker gets its own depth, 0.001 apart, so overlapping icons do not share one
        // depth.
        worldRenderer.putPixel(-1, +1, 0.001f * cursorIndex, f5, f6);
        worldRenderer.putPixel(+1, +1, 0.001f * cursorIndex, f7, f6);
        worldRenderer.putPixel(+1, -1, 0.001f * cursorIndex, f7, f8);
        worldRenderer.putPixel(-1, -1, 0.001f * cursorIndex, f5, f8);

        registry.draw();
        GlState.popMatrix();

        cursorIndex++;
      }
    }

    GlState.pushMatrix();
    GlState.translate(0.0F, 0.0F, -0.04F);
    GlState.scale(1.0F, 1.0F, 1.0F);
    GlState.popMatrix();
  }

  /** The same builder (EntryCache's form, with a third argument it does not use). */
  LightmapBuilder(EntryCache cache, MapDataState renderContext, Object unused) {
    this(cache, renderContext);
  }

  /** Takes the map data's pixels (colour index * 4 + shade) into the texture, as colours. */
  final void update() {
    // Any sign extension from this copy is masked off by the & 0xff in buildColorTable.
    for (int i = 0; i < 16384; i++) {
      colorIndexes[i] = renderContext.colors[i];
    }
    buildColorTable();
  }
}
