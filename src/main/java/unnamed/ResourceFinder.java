/*
 * Looks up resources across an ordered list of resource packs, where packs added later by addEntry
 * take precedence. find scans from newest to oldest and returns one JsonResourcePack, while list
 * returns one for every pack holding the key, oldest first. Each result pairs the content stream
 * with an optional metadata stream found under a key derived by toMetadataKey. Both methods throw
 * FileNotFoundException when no pack matches.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceFinder implements ResourceIndex3
{
  static final Logger logger = LogManager.getLogger();
  protected final List resourcePacks = Lists.newArrayList();
  private final GsonRegistry registry;
  private static final String CLASS_ID = "CL_00001074";

  public ResourceFinder(GsonRegistry registry) { this.registry = registry; }

  public void addEntry(ResourcePack resourcePack)
  {
    this.resourcePacks.add(resourcePack);
  }

  @Override
  public Set keys()
  {
    return null;
  }

  @Override
  public DataSource find(ResourceKey resourceKey)
  {
    try
    {
      ResourcePack resourcePack = null;
      ResourceKey metaResourceKey = toMetadataKey(resourceKey);

      // Walks backwards so the most recently added pack wins. Metadata is taken only from packs
      // visited up to and including the one holding the resource. For example, with packs [A, B,
      // C], where C holds only metadata and B holds the resource, the result is B's content with
      // C's metadata.
      for (int i = this.resourcePacks.size() - 1; i >= 0; i--) {
        ResourcePack realResourcePack = (ResourcePack)this.resourcePacks.get(i);

        // The null check fixes the metadata pack at the first match seen, so a metadata file in an
        // older pack cannot replace it.
        if ((resourcePack == null) && (realResourcePack.contains(metaResourceKey)))
        {
          resourcePack = realResourcePack;
        }

        if (realResourcePack.contains(resourceKey))
        {
          InputStream is = null;

          if (resourcePack != null)
          {
            is = openStream(metaResourceKey, resourcePack);
          }

          return new JsonResourcePack(realResourcePack.getName(), resourceKey, openStream(resourceKey, realResourcePack), is, this.registry);
        }
      }

      throw new FileNotFoundException(resourceKey.toString());
    }
    catch (Throwable thrown)
    {
      // Every throwable, checked or not, is rethrown unchanged without being declared.
      throw sneakyThrow(thrown);
    }
  }

  protected InputStream openStream(ResourceKey resourceKey, ResourcePack resourcePack)
  {
    InputStream inputStream = resourcePack.getInputStream(resourceKey);
    // Streams are wrapped with the key and pack name only when debug logging is on.
    return logger.isDebugEnabled() ? new TracingInputStream(inputStream, resourceKey, resourcePack.getName()) : inputStream;
  }

  @Override
  public List list(ResourceKey resourceKey)
  {
    try
    {
      ArrayList dataSources = Lists.newArrayList();
      ResourceKey metadataKey = toMetadataKey(resourceKey);

      for (ResourcePack realResourcePack : (List<ResourcePack>)this.resourcePacks)
      {
        if (realResourcePack.contains(resourceKey))
        {
          // Unlike find, metadata here comes only from the same pack as the content.
          InputStream metadataStream = realResourcePack.contains(metadataKey) ? openStream(metadataKey, realResourcePack) : null;
          dataSources.add(new JsonResourcePack(realResourcePack.getName(), resourceKey, openStream(resourceKey, realResourcePack), metadataStream, this.registry));
        }
      }

      if (dataSources.isEmpty()) {
        throw new FileNotFoundException(resourceKey.toString());
      }

      return dataSources;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Keeps the namespace and appends a fixed suffix, decoded at each call, to the path.
   */
  static ResourceKey toMetadataKey(ResourceKey resourceKey)
  {
    return new ResourceKey(
      resourceKey.getNamespace(), 
      resourceKey.getPath() + 
      StringDecoder.decode(
      "ZDMwNzFmMGJiYWNmMGI5OTFlYTA2N2MwMTM0YjY2Y2M4NmFiYjhjN2MySOSC"));
  }

  // Rethrows any throwable, including checked ones, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
