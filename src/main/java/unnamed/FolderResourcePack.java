/*
 * Reads pack content from a folder-backed source by turning resource keys into name strings and
 * passing them to the subclass hooks openResource and hasResource. Pack metadata is read as UTF-8
 * JSON and handed to a GsonRegistry by section name, the pack image is decoded with ImageIO, and
 * the pack name is the folder's file name.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class FolderResourcePack implements ResourcePack {
	private static final Logger logger;
	public final File file;
	private static final String CLASS_ID = "CL_00001072";

	public FolderResourcePack(File folder) {
		file = folder;
	}

	/**
	 * Formats a decoded pattern with a decoded prefix, the key's namespace and its path, so
	 * getInputStream and contains look up the same name.
	 */
	private static String formatLocation(ResourceKey identifier) {
		return String.format(StringDecoder.decode("N2RkNTk4NjNiZjkzMjIyYjQzYWIwMDZlODk0YzE5YjBlZGM5NDY2SOSC"), new Object[] { StringDecoder.decode("ZWNlYzAyZGZiNjA4OTVjOWIyYTNhNmRiNjFmN2I1YmYwMjU2ZjI0MmI4MWRmSOSC"), identifier.getNamespace(), identifier.getPath() });
	}

	/**
	 * If file is not below dir, URI.relativize returns file's URI unchanged, so the result is its
	 * full path.
	 */
	protected static String relativePath(File dir, File file) {
		return dir.toURI().relativize(file.toURI()).getPath();
	}

	@Override
	public InputStream getInputStream(ResourceKey location) {
		return openResource(formatLocation(location));
	}

	@Override
	public boolean contains(ResourceKey location) {
		return hasResource(formatLocation(location));
	}

	protected abstract InputStream openResource(String name);

	protected abstract boolean hasResource(String name);

	protected void logWarning(String folder) {
		logger.warn(StringDecoder.decode("NmY0ZjM4NTg1ZjA4Yjk2MTQ2MGQ5MjNlNTVmMjlkYTRiOTc3MDk3SOSC"), new Object[] { folder, file });
	}

	@Override
	public Marker4 getPackMetadata(GsonRegistry metaReader, String sectionName) {
		return parseMetadata(metaReader, openResource(StringDecoder.decode("Y2MzZjcxYjE1Yjc3ZmVmM2E4MzE2YmQ0YzY3NDY0MzAyZGQ1ZDBlMzBiSOSC")), sectionName);
	}

	/**
	 * Any runtime failure while parsing, including a top-level value that is not an object, is
	 * rethrown as JsonParseException, and the reader is closed before the registry reads the
	 * section.
	 */
	static Marker4 parseMetadata(GsonRegistry metaReader, InputStream in, String sectionName) {
		BufferedReader bufferedReader = null;

		JsonObject jsonObject;
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(in, Charsets.UTF_8));
			jsonObject = new JsonParser().parse(bufferedReader).getAsJsonObject();
		} catch (RuntimeException e) {
			throw new JsonParseException(e);
		} finally {
			IOUtils.closeQuietly(bufferedReader);
		}

		return metaReader.readObject(sectionName, jsonObject);
	}

	@Override
	public BufferedImage getPackImage() throws IOException {
		return ImageIO.read(openResource(StringDecoder.decode("M2VmNDg0NGY5OGIyZGVhODg1OTg1N2Y1NDMwMzM5MWUySOSC")));
	}

	@Override
	public String getName() {
		return file.getName();
	}

	static {
		logger = LogManager.getLogger();
	}
}
