/*
 * Compiles shader source read from resources into GL shader objects and caches one per path in the
 * owning type's cache, tracked by a reference count. getOrLoad returns the cached entry or reads
 * the file, copies it into a direct buffer, compiles it and caches it only on success. acquire and
 * release adjust the count, and the last release deletes the shader and evicts the entry.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.nio.ByteBuffer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.lwjgl.BufferUtils;

public class CachedResource {

   private final TextureType owner;
   private final String name;
   private int textureId;
   /**
    * Starts at zero, so the first acquire brings it to one.
    */
   private int refCount;
   private static final String CLASS_ID = "CL_00001043";

   private CachedResource(TextureType owner, int textureId, String name) {
      this.refCount = 0;
      this.owner = owner;
      this.textureId = textureId;
      this.name = name;
   }

   public void acquire(SpriteAtlasLoader holder) {
      ++this.refCount;
      GlStateUtil.bindHandle(holder.getHandle(), this.textureId);
   }

   public void release(SpriteAtlasLoader holder) {
      --this.refCount;
      // A release with no matching acquire still deletes, since the count drops to -1.
      if(this.refCount <= 0) {
         GlStateUtil.deleteTexture(this.textureId);
         // The name equals the path key used in getOrLoad, so a later lookup recompiles.
         this.owner.getCache().remove(this.name);
      }

   }

   public String getName() {
      return this.name;
   }

   public static CachedResource getOrLoad(ResourceIndex resources, TextureType type, String path) {
      try {
         CachedResource resource = (CachedResource)type.getCache().get(path);
         if(resource == null) {
            ResourcePath location = new ResourcePath(StringDecoder.decode("MWE0ODFlYzRhZDU1ZmEwYjIyNjhkZDVlYTAxNjM2ZGFjZmNlSOSC")
                  + path
                  + type.getFileSuffix());
            byte[] bytes = readStream(new BufferedInputStream(resources.getResource(location).getInputStream()));
            ByteBuffer buffer = BufferUtils.createByteBuffer(bytes.length);
            buffer.put(bytes);
            // Resets the position after put so shaderSource reads from the first byte.
            buffer.position(0);
            int handle = GlStateUtil.createShader(type.getGlType());
            GlStateUtil.shaderSource(handle, buffer);
            GlStateUtil.compileShader(handle);
            // A status of 0 means compilation failed; up to 32768 characters of the log are read
            // and trimmed.
            if(GlStateUtil.getShaderParameter(handle, GlStateUtil.COMPILE_STATUS) == 0) {
               String log = StringUtils.trim(GlStateUtil.getShaderInfoLog(handle, 32768));
               LoadException exception = new LoadException(StringDecoder.decode("N2RlMjY0YzVhOGE2YzZhOWIwYjUyM2Q0YzYxN2JjZTAzSOSC")
                     + type.getTypeName()
                     + StringDecoder.decode("MDhkNWFhNWZiNWRkNDk0MDBmMWI4OTBlYmYwZmUwZTE1OWZmNjBlYzg5SOSC")
                     + log);
               exception.setFileName(location.getPath());
               throw exception;
            }
            // Reached only after a successful compile, so a failed shader is never cached and each
            // retry compiles again.
            resource = new CachedResource(type, handle, path);
            type.getCache().put(path, resource);
         }
         return resource;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected static byte[] readStream(BufferedInputStream stream) {
      try {
         byte[] bytes;
         try {
            bytes = IOUtils.toByteArray(stream);
         } finally {
            // Closing in finally releases the stream even when the read fails.
            stream.close();
         }

         return bytes;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the throwable escapes unchanged; the return type lets callers write
      // throw.
      throw (T) thrown;
   }
}
