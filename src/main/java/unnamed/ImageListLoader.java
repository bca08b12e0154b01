/*
 * Builds a WidgetPanel from a parsed JSON object. parse walks an array of image entries and turns
 * each one into a SpriteView through parseSprite, which reads a resource by name and maps its
 * JSON. When that sprite has no image yet, parse fetches one with loadImageFromUrl. Entries that
 * fail along the way are logged or skipped rather than thrown, so the panel holds only the sprites
 * that finished.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class ImageListLoader {

	/**
	 * Used only in error messages and in the fallback image URL that parse builds.
	 */
	private String baseUrl = null;

	/**
	 * parse decodes the same literals inline instead of reading these fields, so reassigning a
	 * field does not change what parse looks up.
	 */
	public static String imagesKey = StringDecoder.decode("ZTczOGY2ZmEzZjhiNDRhOGM5YmM4NzA0MzFiZTkxYjZmNTJmYzRiNmM3SOSC");

	public static String nameKey = StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC");

	public static String pathKey = StringDecoder.decode("NjFmMzMzZmFlZTc2OGE0Y2QxMjJjNTU0MTA3MjY3ZTcyYWRhYzFlZTJlNjg2SOSC");

	public ImageListLoader(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * A null element throws JsonParseException with baseUrl appended, and a non-object element
	 * fails the cast. A missing array yields an empty panel.
	 */
	public WidgetPanel parse(JsonElement element) {
		if (element == null) {
			throw new JsonParseException(
					StringDecoder.decode("NjA4NjYwNDQ3NjBiMmMzNDYzMjkyOTEwNDUxZGVmMmZjSOSC")
							+ baseUrl);
		}

		JsonObject root = (JsonObject) element;
		WidgetPanel panel = new WidgetPanel();

		JsonArray images = (JsonArray) root.get(StringDecoder.decode("ZTczOGY2ZmEzZjhiNDRhOGM5YmM4NzA0MzFiZTkxYjZmNTJmYzRiNmM3SOSC"));
		if (images != null) {
			// Each entry must be a JSON object or the cast throws. The boolean check defaults to
			// true, so entries without that key are kept.
			for (int i = 0; i < images.size(); i++) {
				JsonObject imageObject = (JsonObject) images.get(i);
				if (JsonUtils.getBoolean(imageObject,
						StringDecoder.decode("NjFmMzMzZmFlZTc2OGE0Y2QxMjJjNTU0MTA3MjY3ZTcyYWRhYzFlZTJlNjg2SOSC"), true)) {
					String path = JsonUtils.getString(imageObject,
							StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"));
					// An entry without this string is logged and skipped, and the loop goes on to
					// the next entry.
					if (path == null) {
						Log.error(
								StringDecoder.decode("OGU3MTFhYjYwZGUxMTFhYTkxODRjOGM2YjM4ZTNhNTdhNTZiZTdkSOSC")
								+ baseUrl);
					} else {
						String name = JsonUtils.getString(imageObject,
								StringDecoder.decode("ZTdmNzVjM2QwM2YxNGIyNWVmZTZjMDYwZDJlYzcwMmY2SOSC"));
						// The default name wraps path between two decoded fragments.
						if (name == null) {
							name = StringDecoder.decode("YWI2ZTk5NTMyYWZmNzlkMDIyOGExNjY3YTU4YTUzOTIzZWFjSOSC")
									+ path
									+ StringDecoder.decode("NDY4OGExYjg3YjI1MjA0YTczZTUzNDk2MTdiODg0MTVjYzhjNzkyZTQzSOSC");
						}

						SpriteView sprite = parseSprite(name);
						// A null sprite means parseSprite already logged a failure, so the entry
						// is dropped here without a second message.
						if (sprite != null) {
							// Sprites that already carry an image keep it, and only image-less
							// ones trigger a fetch.
							if (!sprite.hasImage()) {
								String url = JsonUtils.getString(imageObject,
										StringDecoder.decode("ZWZlYzBjZGQ5MmFhYzc5MmUxN2JmMmFhMzc4OTUyODJjZmZmSOSC"));
								if (url == null) {
									url = StringDecoder.decode("YWI2ZTk5NTMyYWZmNzlkMDIyOGExNjY3YTU4YTUzOTIzZWFjSOSC")
											+ path
											+ StringDecoder.decode("YzdmZjY3Njk3ZTJmMzY1NjY4NTA3YzI5NmIwYjg3YTZiZWYwZjMySOSC")
											+ baseUrl
											+ StringDecoder.decode("OGJhOTZmYjI3MjNhNzllZmNkNWU3MmM1MWVlODdlY2IxYmFiSOSC");
								}

								BufferedImage bufferedImage = loadImageFromUrl(url);
								// This continue skips addSprite, so a sprite whose image could not
								// be fetched never reaches the panel.
								if (bufferedImage == null) {
									continue;
								}

								sprite.setImage(bufferedImage);
								// The key stores url as given to loadImageFromUrl, before that
								// method adds its prefix.
								sprite.setResourceKey(
										new ResourceKey(StringDecoder.decode("YmEzOGIzZjgxN2U0ZDUyNjRkNzE1MzdlZjMzZGU5MjRjOTI2ZTFkSOSC"), url));
							}

							panel.addSprite(sprite);
						}
					}
				}
			}
		}

		return panel;
	}

	/**
	 * Prepends a decoded prefix and reads through ImageIO. Null comes back either from
	 * ImageIO.read when no reader handles the stream or from an IOException (which includes
	 * MalformedURLException), logged with path, exception class and message.
	 */
	private BufferedImage loadImageFromUrl(String path) {
		String fullUrl = StringDecoder.decode("NzZmYTVjNDUzMWM4MzRmZmExZDc4Y2VlMzU5YjA0ZmNmOTk5M2FiSOSC")
				+ path;

		try {
			return ImageIO.read(new URL(fullUrl));
		} catch (IOException e) {
			Log.error(
					StringDecoder.decode("MzlkOWQ2MTQ0ODJkNWNmZjNhOWFiMDcxNzc1NmQ1OWZiZmZlY2I1MzZhSOSC")
						+ path
						+ StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC")
						+ e.getClass().getName()
						+ StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC")
						+ e.getMessage());
			return null;
		}
	}

	/**
	 * Treats prefix plus name as a resource path and decodes its bytes with a charset whose name
	 * is itself decoded. Catching Exception means any failure, including JSON that is not an
	 * object, returns null after logging.
	 */
	private SpriteView parseSprite(String name) {
		String resourcePath = StringDecoder.decode("NzZmYTVjNDUzMWM4MzRmZmExZDc4Y2VlMzU5YjA0ZmNmOTk5M2FiSOSC")
				+ name;

		try {
			byte[] bytes = ResourceReader.readBytes(resourcePath);

			String json = new String(bytes,
					StringDecoder.decode("NDFiY2ZiZGNjMjNkOWZmNzI1Y2ZjNmQ1ZWJjZjcyMjk5YWNkZjU3YTFhYzRjSOSC"));

			JsonObject object = (JsonObject) new JsonParser().parse(json);
			new JsonMapper();
			return JsonMapper.toSprite(object);
		} catch (Exception e) {
			Log.error(
					StringDecoder.decode("MWQyMTNmZjEwZTk0NWE5YmE5NDNjNjAxMzUxMzNhZGRhNjE0NjZmMGM5NDcxSOSC")
							+ name
							+ StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC")
							+ e.getClass().getName()
							+ StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC")
							+ e.getMessage());
			return null;
		}
	}

}
