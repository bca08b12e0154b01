package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceTextureLoader extends AbstractTexture {
	private static final Logger logger = LogManager.getLogger();
	protected final ResourceLocation2 location;
	private static final String ID = "CL_00001052";

	public ResourceTextureLoader(ResourceLocation2 location) {
		this.location = location;
	}

	@Override
	public void loadTexture(ContextStore store) {
		try {
			// This runs before the resource is read, so a failed load still discards any earlier
			// texture.
			this.deleteTexture();
			InputStream stream = null;

			try {
				DataSource resource = store.getResource(location);
				stream = resource.openStream();
				BufferedImage image = ImageLoader.readImage(stream);
				boolean enabled = false;
				boolean clamped = false;
				if (resource.hasMetadata()) {
					// Malformed metadata is logged, and the image is still uploaded with both
					// flags false.
					try {
						FlaggedList metadata = (FlaggedList) resource.findEntry(StringDecoder.decode("ZWZlYzBjZGQ5MmFhYzc5MmUxN2JmMmFhMzc4OTUyODJjZmZmSOSC"));
						if (metadata != null) {
							enabled = metadata.isEnabled();
							clamped = metadata.isClamped();
						}
					} catch (RuntimeException e) {
						logger.warn(StringDecoder.decode("OWU1M2Y2ZTc1ZTUyZTI1MDAxMGZhNmYxYjU2MjAwNGFhODNmNjdhMmJlOWFhSOSC") + this.location, e);
					}
				}

				ImageLoader.upload(this.getGlTextureId(), image, enabled, clamped);
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		} catch (Throwable thrown) {
			// Checked exceptions such as IOException pass out unwrapped and undeclared.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
