/*
 * Keeps one LightmapBuilder per map id, made on first use by builderFor and reused by refresh and
 * refreshIfChanged; clearAll deletes every builder's texture and then drops all builders.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class EntryCache {

  static final ResourceKey sharedCodec =
          new ResourceKey(StringDecoder.decode("MDgwYjA0M2U3ZjFmNGJkNDYwYjdhNmEwZDA2NjRjZmE2ODRlOWIxSOSC"));

  final TextureManager textureManager;

  /** The same as textureManager (the map textures register and bind through it). */
  final TextureManager textures;

  /** The marker icons of the maps (4 x 4 cells). */
  static final ResourceKey ICONS = sharedCodec;

  private final Map builders = Maps.newHashMap();

  public EntryCache(TextureManager c) {
    textureManager = c;
    textures = c;
  }

  public void refresh(MapDataState c) {
    builderFor(c).update();
  }

  public void refreshIfChanged(MapDataState c, boolean z) {
    builderFor(c).renderMarkers(z);
  }

  /**
   * Looks up by c.id, so two MapDataState objects with the same id share one builder, which keeps
   * the state it was first built with.
   */
  private LightmapBuilder builderFor(MapDataState c) {
    LightmapBuilder c1 = (LightmapBuilder) builders.get(c.id);
    if (c1 == null) {
      c1 = new LightmapBuilder(this, c, null);
      builders.put(c.id, c1);
    }

    return c1;
  }

  public void clearAll() {
    for (LightmapBuilder c : (Collection<LightmapBuilder>) builders.values()) {
      // Textures are deleted before clear(), because afterwards their keys can no longer be
      // reached.
      textureManager.deleteTexture(c.textureKey);
    }

    builders.clear();
  }

  private static final String classId = "CL_00000663";
}
