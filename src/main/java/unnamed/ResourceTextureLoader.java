/*
 * Loads an image from a resource store and uploads it under this texture's id. It deletes the
 * current texture, looks up the resource by location, decodes the image and, when the resource
 * reports a fallback, reads two flags from one metadata entry before the upload. Any throwable,
 * checked or not, leaves loadTexture unchanged and undeclared.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceTextureLoader extends AbstractTexture {
	private static final Logger logger = LogManager.getLogger();
	protected final ResourceKey location;
	private static final String ID = "CL_00001052";

	public ResourceTextureLoader(ResourceKey location) {
		this.location = location;
	}

	@Override
	public void loadTexture(ResourceIndex3 store) {
		try {
			// This runs before the lookup, so a failed load still leaves the previous texture
			// deleted.
			this.deleteTexture();
			InputStream stream = null;

			try {
				DataSource resource = store.find(location);
				stream = resource.openStream();
				BufferedImage image = TextureUtil.readImage(stream);
				// Both flags stay false when there is no fallback, the entry is null, or reading
				// it throws first.
				boolean enabled = false;
				boolean clamped = false;
				if (resource.hasFallback()) {
					try {
						FlaggedList metadata = (FlaggedList) resource.findEntry(StringDecoder.decode("ZWZlYzBjZGQ5MmFhYzc5MmUxN2JmMmFhMzc4OTUyODJjZmZmSOSC"));
						if (metadata != null) {
							enabled = metadata.isEnabled();
							clamped = metadata.isReadOnly();
						}
					} catch (RuntimeException e) {
						// A bad metadata entry is only logged with the location. The image still
						// uploads with any flag set before the failure.
						logger.warn(StringDecoder.decode("OWU1M2Y2ZTc1ZTUyZTI1MDAxMGZhNmYxYjU2MjAwNGFhODNmNjdhMmJlOWFhSOSC") + this.location, e);
					}
				}

				TextureUtil.upload(this.getTextureId(), image, enabled, clamped);
			} finally {
				// The stream is still null if find or openStream threw, so only an opened stream
				// is closed, even when decoding or the upload fails.
				if (stream != null) {
					stream.close();
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so a checked exception such as
		// IOException passes through with no throws clause, and the method never returns.
		throw (T) thrown;
	}
}
