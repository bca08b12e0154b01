/*
 * Loads sky configurations for each dimension from numbered resource files into a static
 * two-dimensional array, then reads that array at render time. reloadCache clears the cache and,
 * only when custom sky is enabled, refills it through loadLevels. drawLevel and hasLevel both read
 * this shared field and do nothing, or return false, while it is null or render distance is below
 * 8 chunks. The outer array index is the dimension id, and each inner array holds the valid,
 * textured configurations found for that group, in file order.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

public class LevelCache {
  /**
   * Null means nothing is loaded, either because the feature is disabled or because no group
   * produced an entry.
   */
  private static SkyConfig[][] levelCache = null;

  public static void clearCache() {
    levelCache = null;
  }

  public static void reloadCache() {
    clearCache();
    if (!Config.isCustomSkyEnabled()) return;
    levelCache = loadLevels();
  }

  private static SkyConfig[][] loadLevels() {
    // Unfilled groups stay as empty arrays, not null
    SkyConfig[][] levels = new SkyConfig[10][0];
    String basePath = StringDecoder.decode("MjE2MjJhY2MwMjdkM2MwYmQ4NTIzZWJiYzk4YzE0YzkwMjUyMWZjNTU4SOSC");

    // Holds the highest group index with at least one config, so the result can be trimmed after
    // the scan.
    int lastIndex = -1;
    for (int group = 0; group < levels.length; group++)
    {
      String groupPath = basePath + group
          + StringDecoder.decode("YTZlNTM2OTYzYjNiMjA3OWM2OTFlMzU4NTU3Y2QyOGIzYTY4YmVkY2NjYWMwSOSC");
      ArrayList levelList = new ArrayList<>();

      // Levels are probed from 1 upward, and the first missing stream or FileNotFoundException
      // ends the group, so a gap at level 3 hides level 4 onward.
      for (int level = 1; level < 1000; level++)
      {
        String levelPath = groupPath + level
            + StringDecoder.decode("MTllMWFjMWMxZWI5MWQ3ZmM1NThkNmM5ZTY4NzhkMTU5NzIzMmZiZGFiMzA5SOSC");
        try
        {
          InputStream in = Config.getResourceStream(new ResourceKey(levelPath));
          // No more files in this group
          if (in == null) {
            break;
          }
          Properties props = new Properties();
          props.load(in);

          Config.dbg(StringDecoder.decode("ZWFiZjdjN2I3MmVjYTFiMmNlMTU1MjJjYzMwYTA1N2FkMThlYzQxSOSC")
              + levelPath);
          String name = groupPath + level
              + StringDecoder.decode("OGJhOTZmYjI3MjNhNzllZmNkNWU3MmM1MWVlODdlY2IxYmFiSOSC");
          SkyConfig skyConfig = new SkyConfig(props, name);
          // A config that fails validation, or whose texture does not load, is skipped without
          // ending the scan of the group.
          if (skyConfig.isValid(levelPath))
          {
            ResourceKey location = new ResourceKey(skyConfig.skyName);
            Texture texture = TextureLoader.getTexture(location);
            if (texture == null) {
              Config.warn(StringDecoder.decode("NmQzYTUyYTA2NzEzNDk1MzJjYzk3OWM1NGQxYTRkYzEzMmMyMTY3MTU3ZDJlSOSC")
                  + location);
            } else {
              skyConfig.textureId = texture.getGlTextureId();
              levelList.add(skyConfig);
              in.close();
            }
          }
        }
        catch (FileNotFoundException e)
        {
          break;
        }
        catch (IOException e)
        {
          // Other IO errors are printed, and scanning continues with the next level number.
          e.printStackTrace();
        }
      }
      if (levelList.size() > 0)
      {
        levels[group] = ((SkyConfig[])(SkyConfig[])levelList.toArray(new SkyConfig[levelList.size()]));
        lastIndex = group;
      }
    }
    // Returns null when no group had entries, which leaves the cache null after reloadCache.
    if (lastIndex < 0) {
      return null;
    }
    // Trim to the last group that has entries
    SkyConfig[][] levels2 = new SkyConfig[lastIndex + 1][0];
    for (int i = 0; i < levels2.length; i++) {
      levels2[i] = levels[i];
    }
    return levels2;
  }

  public static void drawLevel(World2 world, TextureManager textureMan, float partialTick, float timer)
  {
    if ((levelCache == null) || (Config.getGameSettings().renderDistanceChunks < 8)) {
      return;
    }
    int groupIndex = world.dimension.getDimensionId();
    if ((groupIndex < 0) || (groupIndex >= levelCache.length)) {
      return;
    }
    SkyConfig[] group = levelCache[groupIndex];
    if (group == null) {
      return;
    }
    // The world time is reduced modulo 24000 so that it fits a single day cycle.
    int time = (int)(world.getWorldTime() % 24000L);

    // Every config active at that time renders in array order, and finishSkyRender then runs once
    // whether or not any of them rendered.
    for (SkyConfig levelType : group)
    {
      if (levelType.isActive(time)) {
        levelType.renderSky(time, partialTick, timer);
      }
    }
    SkyRenderHelper.finishSkyRender(timer);
  }

  public static boolean hasLevel(World2 world)
  {
    if (levelCache == null) {
      return false;
    }
    if (Config.getGameSettings().renderDistanceChunks < 8) {
      return false;
    }
    int groupIndex = world.dimension.getDimensionId();
    if ((groupIndex < 0) || (groupIndex >= levelCache.length)) {
      return false;
    }
    SkyConfig[] group = levelCache[groupIndex];
    // A group left empty, including one kept only as padding by the trim, reports false.
    return group == null ? false : group.length > 0;
  }
}
