/*
 * Maps profile textures to resource keys, asking the texture manager to load any unregistered one
 * from a hash-named file or its URL, and caches each profile's texture map. Keys are returned at
 * once; a given callback runs directly when the texture is already present, or else goes inside
 * the loader's task.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftSessionService;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TextureCache
{
  /**
   * No core threads and at most two; idle threads end after a minute, and tasks queue without
   * bound.
   */
  private static final ExecutorService executor = new ThreadPoolExecutor(0, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue());
  private final TextureManager textureManager;
  private final File directory;
  final MinecraftSessionService sessionService;
  private final LoadingCache cache;
  private static final String classId = "CL_00001830";
  
  public TextureCache(TextureManager manager, File dir, MinecraftSessionService service)
  {
    textureManager = manager;
    directory = dir;
    sessionService = service;
    // Entries are computed by ProfileCacheLoader with this instance and dropped 15 seconds after
    // their last read.
    cache = CacheBuilder.newBuilder().expireAfterAccess(15L, TimeUnit.SECONDS).build(new ProfileCacheLoader(this));
  }
  
  public ResourceKey loadTexture(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type)
  {
    return loadTexture(texture, type, (TextureCallback)null);
  }
  
  public ResourceKey loadTexture(MinecraftProfileTexture texture, final MinecraftProfileTexture.Type type, final TextureCallback callback)
  {
    ResourceKey location = new ResourceKey(StringDecoder.decode("ZTIyMmUyYzhiZmFjOGFmMDc3YTNmNjk2OWUzNDhjMDAySOSC") + texture.getHash());
    
    // Already registered: nothing is loaded, and the callback runs synchronously on the calling
    // thread.
    if (textureManager.getTexture(location) != null)
    {
      if (callback != null)
      {
        callback.onTextureLoaded(type, location, texture);
      }
    }
    else
    {
      // Files are stored in a subdirectory named after the first two characters of the hash
      File subdirectory = new File(directory, texture.getHash().substring(0, 2));
      // The hash needs at least two characters; for hash ab3f the file is directory/ab/ab3f.
      File textureFile = new File(subdirectory, texture.getHash());
      // Only skins get a buffer; other types pass null to the task.
      final Buffer3 imageBuffer = type == MinecraftProfileTexture.Type.SKIN ? new Buffer3() : null;
      ImageFileLoader loader = new ImageFileLoader(textureFile, texture.getUrl(), UuidPicker.getDefault(), new SkinTextureTask(this, imageBuffer, callback, type, location, texture));
      textureManager.loadTexture(location, loader);
    }
    
    return location;
  }
  
  public void fillAsync(GameProfile profile, TextureCallback callback, boolean requireSecure)
  {
    // Returns without waiting for the submitted task.
    executor.submit(new TextureFetchTask(this, profile, requireSecure, callback));
  }
  
  /** The same as getTextures (the skull renderer's name). */
  public Map loadSkinTextures(GameProfile profile)
  {
    return this.getTextures(profile);
  }

  /** The same as loadTexture (the skull renderer's name). */
  public ResourceKey loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type)
  {
    return this.loadTexture(texture, type);
  }

  public Map getTextures(GameProfile profile)
  {
    // getUnchecked wraps a loader's checked exception in an unchecked one instead of declaring it.
    return (Map)cache.getUnchecked(profile);
  }
}
