/*
 * Gathers animated textures from folder-based resource packs by reading a list of properties files
 * from each pack's directory or zip archive and turning each into an AnimatedTexture built from
 * decoded image bytes. Control runs from loadSprites to collectSprites, then loadSpriteSource for
 * each pack, parseSprite for each properties entry, and readImageBytes and decodeImageBytes for
 * the pixel data. The static sprites array is the shared state: loadSprites fills it, clearSprites
 * drops it, and refreshSprites and disposeSprites act on whatever it holds, doing nothing while it
 * is null. Packs that are not folder packs, lack a file or yield no entries add nothing rather
 * than failing.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

public class SpriteLoader {
	/**
	 * Holds the last loaded set; null means none is loaded, and every dispose path checks for that
	 * before iterating.
	 */
	private static AnimatedTexture[] sprites = null;

	public static void clearSprites() {
		sprites = null;
	}

	public static void loadSprites() {
		// The array is replaced first, so the dispose call that follows acts on the newly
		// collected textures.
		sprites = collectSprites(Main.getResourcePacks());
		disposeSprites();
	}

	public static void refreshSprites() {
		// Disposes only when textures exist and Main reports animation enabled; otherwise this is
		// a no-op.
		if (sprites != null && Main.isAnimationEnabled()) {
			disposeSprites();
		}
	}

	public static void disposeSprites() {
		if (sprites != null) {
			for (AnimatedTexture c : sprites) {
				c.dispose();
			}
		}
	}

	public static AnimatedTexture[] collectSprites(ResourcePack[] cs) {
		// Results are concatenated in the order of the input array, and packs returning null are
		// skipped, so an empty input gives an empty array, never null.
		ArrayList list = new ArrayList();
		for (ResourcePack c : cs) {
			AnimatedTexture[] cs2 = loadSpriteSource(c);
			if (cs2 == null) {
				continue;
			}
			list.addAll(Arrays.asList(cs2));
		}
		return (AnimatedTexture[]) list
				.toArray(new AnimatedTexture[list.size()]);
	}

	public static AnimatedTexture[] loadSpriteSource(ResourcePack c) {
		// Non-folder packs yield null, which collectSprites treats as nothing to add.
		if (!(c instanceof FolderResourcePack)) {
			return null;
		}
		File file = PackPaths.getPackFile((FolderResourcePack) c);
		if (file == null) {
			return null;
		}
		if (!file.exists()) {
			return null;
		}
		String[] as = null;
		// A regular file is read as a zip archive; anything else is treated as a directory.
		if (file.isFile()) {
			as = listZipEntries(file);
		} else {
			as = listDirectoryEntries(file);
		}
		if (as == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		for (String s : as) {
			Main.log(StringDecoder.decode(
					"ZTM4ZTYwNmVmNTM0NDdlYmIxMGEwZDRjZTQxYWZlOWM0ZDg2MmY1ODE0SOSC") //$NON-NLS$
					+ s);
			try {
				// Each entry string becomes a resource location used to open the properties
				// through the same pack.
				ResourceLocation2 c1 = new ResourceLocation2(s);
				InputStream stream = c.getInputStream(c1);
				Properties properties = new Properties();
				properties.load(stream);
				AnimatedTexture c2 = parseSprite(properties, c1);
				if (c2 == null) {
					continue;
				}
				// A texture is kept only when the pack Main resolves for its location is this same
				// pack object, compared by reference; otherwise the entry is logged and dropped.
				if (Main.findResourcePack(new ResourceLocation2(c2
						.getLocation())) != c) {
					Main.log(StringDecoder.decode(
							"YjkzNDI1NGYzZGI3M2U5OTU0MmQ2NWQ2YjczMzJjNTQwMGYzMWNmNmJiZDFmSOSC")
							+ s
							+ StringDecoder.decode("NTE2OGNmYzA3Yjc3NjhmZjg1Njg1MjBhODZiNjIyNjU5SOSC")); //$NON-NLS$
				} else {
					list.add(c2);
				}
			} catch (FileNotFoundException e) {
				Main.logWarning(StringDecoder.decode(
						"YWNiNDE0ZTg2MThjYTRiN2EzNzlmMDQ4ZTZlMjg0NTJkMWNlYjE3OTA4M2YzSOSC") //$NON-NLS$
						+ e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return (AnimatedTexture[]) list.toArray(new AnimatedTexture[list.size()]);
	}

	public static AnimatedTexture parseSprite(Properties properties,
			ResourceLocation2 c) {
		// Reads two string keys and four integer keys; missing or unparseable integers default to
		// -1 through Main.parseInt.
		String s = properties.getProperty(StringDecoder.decode(
				"MTM1Y2FmYTcwMWNmMmIyZjY4YTFhOWQyN2IzMzg4YWNlYzY0NDNiSOSC")); //$NON-NLS$
		String s1 = properties.getProperty(StringDecoder.decode(
				"MDk5YzUwMTJjZThiY2M1NWM0ZDUyNzcyYjlmZGUzNjI4MzAwMTIyY2YySOSC")); //$NON-NLS$
		int i = Main.parseInt(
				properties.getProperty(StringDecoder.decode(
						"NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC")), //$NON-NLS$
				-1);
		int i1 = Main.parseInt(
				properties.getProperty(StringDecoder.decode(
						"NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC")), //$NON-NLS$
				-1);
		int i2 = Main.parseInt(
				properties.getProperty(StringDecoder.decode(
						"NDYyNTViYmE1NDkyYTlhZWU1NjNkOWUwZTYzYTBlOTg0NGEzM2IxZTQ3SOSC")), //$NON-NLS$
				-1);
		int i3 = Main.parseInt(
				properties.getProperty(StringDecoder.decode(
						"M2E5MTdmN2I0M2E4ZDNhMmMxMmFlZWQzNzQ3ZDkyNzc0MGRlSOSC")), //$NON-NLS$
				-1);
		if (s == null || s1 == null) {
			Main.logWarning(StringDecoder.decode(
					"Mzg5NTU4YmUyOTc1ZmQzYWVjNTU1MDA5ODBiNGZhYzhiMmYySOSC")); //$NON-NLS$
			return null;
		}
		// Any negative integer, including the -1 default, rejects the sprite.
		if (i < 0 || i1 < 0 || i2 < 0 || i3 < 0) {
			Main.logWarning(StringDecoder.decode(
					"NmM1ODE4MWJkNjFjNGJjM2I1NWIwOWI0OWQ1YTdlODAxZmY4NmUzSOSC")); //$NON-NLS$
			return null;
		}
		// Both paths are resolved against the path derived from the properties file's own
		// location, so relative names in the file resolve from there.
		String s2 = ResourceUtil.resolvePath(c.getPath());
		String s3 = ResourceUtil.resolve(s, s2);
		String s4 = ResourceUtil.resolve(s1, s2);
		// i2 is passed as the target width for the image bytes; a value of 0 keeps the source
		// width.
		byte[] bs = readImageBytes(s3, i2);
		if (bs == null) {
			Main.logWarning(StringDecoder.decode(
					"NjY2ZTUzZWZhNDM0OTdjYzBkNWQxOGY5Mjc4ZDM2MDc4YzM1SOSC") //$NON-NLS$
					+ s4);
			return null;
		}
		ResourceLocation2 c1 = new ResourceLocation2(s4);
		if (!Main.isResourceValid(c1)) {
			Main.logWarning(StringDecoder.decode(
					"MjVlZTE4MmU4NTkwNjJjY2YzMmQyZWQzNGMyM2RhMDhjNjA2NjAxNWYySOSC") //$NON-NLS$
					+ s4);
			return null;
		}
		// The texture at the second path must be valid and loadable; its frame time is passed to
		// the AnimatedTexture along with the image bytes and all four integers.
		Texture c2 = ResourceUtil.loadTexture(c1);
		if (c2 == null) {
			Main.logWarning(StringDecoder.decode(
					"MjVlZTE4MmU4NTkwNjJjY2YzMmQyZWQzNGMyM2RhMDhjNjA2NjAxNWYySOSC") //$NON-NLS$
					+ c1);
			return null;
		}
		int i4 = c2.getFrameTime();
		return new AnimatedTexture(s3, bs, s4, i4, i, i1, i2, i3, properties, 1);
	}

	public static String[] listDirectoryEntries(File file) {
		// Looks for a fixed subdirectory under the pack folder; a missing path or a non-directory
		// gives null.
		File file1 = new File(file, StringDecoder.decode(
				"NGU3ZjZhMDJkZWZhNDhmNGNmNDM5OTZiYWQ0MWQ2N2NkZjhmSOSC")); //$NON-NLS$
		if (!file1.exists()) {
			return null;
		}
		if (!file1.isDirectory()) {
			return null;
		}
		File[] files = file1.listFiles();
		if (files == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		for (File file2 : files) {
			String name = file2.getName();
			// Skips names with the excluded prefix, names without the required suffix, and
			// anything that is not a readable regular file; each kept name gets a fixed prefix so
			// it forms a resource path.
			if (name.startsWith(StringDecoder.decode(
					"ZmY1Yzc1MmNhMWQyMzgzNmY5YmMyOTgwZjgzZGVkMDYxNTI1SOSC")) //$NON-NLS$
					|| !name.endsWith(StringDecoder.decode(
							"MTllMWFjMWMxZWI5MWQ3ZmM1NThkNmM5ZTY4NzhkMTU5NzIzMmZiZGFiMzA5SOSC")) //$NON-NLS$
					|| !file2.isFile() || !file2.canRead()) {
				continue;
			}
			Main.log(StringDecoder.decode(
					"YmQ3MDhiMTA2YTUzY2NlYThhMTgzMDk0NjI1NDkzODg0NmQ0SOSC") //$NON-NLS$
					+ file2.getName());
			list.add(StringDecoder.decode(
					"ZDBiYzcxY2ViOGYwNzU3YWJiZDMzNmVmZDk1OTE1YzFhZDQ5ODJkZTIzSOSC") //$NON-NLS$
					+ name);
		}
		return (String[]) list.toArray(new String[list.size()]);
	}

	public static String[] listZipEntries(File file) {
		try {
			ZipFile file1 = new ZipFile(file);
			Enumeration enumeration = file1.entries();
			ArrayList list = new ArrayList();
			while (enumeration.hasMoreElements()) {
				String name = ((ZipEntry) enumeration.nextElement()).getName();
				// Keeps only entries under the required prefix, not under the excluded one, and
				// ending with the suffix; each kept name is then cut by the length of a fixed
				// string.
				if (!name.startsWith(StringDecoder.decode(
						"ZjU2OGQwOGQwY2IwNGNlMTczNmZmNGFlNzlhMDY1OWNjSOSC")) //$NON-NLS$
						|| name.startsWith(StringDecoder.decode(
								"ZTA1YTU4ODk0NTM5ZDRiOWZhZWMzZDc0M2VmODA1YjQ3NjI2NDhhSOSC")) //$NON-NLS$
						|| !name.endsWith(StringDecoder.decode(
								"MTllMWFjMWMxZWI5MWQ3ZmM1NThkNmM5ZTY4NzhkMTU5NzIzMmZiZGFiMzA5SOSC"))) { //$NON-NLS$
					continue;
				}
				list.add(name.substring(StringDecoder.decode(
						"MTk2YWQ0MmZhNDYzOWExOTcwNDU2NzA1Yjg3OWQxM2Q1ZTNkNTE0SOSC") //$NON-NLS$
						.length()));
			}
			file1.close();
			return (String[]) list.toArray(new String[list.size()]);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Tries the given path first, then the same path with a fixed prefix, and returns null only if
	 * both fail.
	 */
	public static byte[] readImageBytes(String s, int i) {
		byte[] bs = decodeImageBytes(s, i);
		if (bs == null) {
			bs = decodeImageBytes(StringDecoder.decode(
					"N2YyOTU5MWMxODAwNzhiZTlkMTc1ZjIzZDJlNWUyMTc4SOSC") //$NON-NLS$
					+ s, i);
		}
		return bs;
	}

	private static byte[] decodeImageBytes(String s, int i) {
		ConfigFileLoader c = Main.getConfigFileLoader();
		try {
			InputStream stream = Main.getResourceStream(new ResourceLocation2(s));
			if (stream == null) {
				return null;
			}
			BufferedImage image = readImage(stream);
			if (image == null) {
				return null;
			}
			// Rescales only when a positive target width differs from the source; the height keeps
			// the aspect ratio, so 64x128 with a target of 32 gives 32x64 (32*128/64).
			if (i > 0 && i != image.getWidth()) {
				image = resizeImage(image, i,
						(int) ((double) i * image.getHeight() / image.getWidth()));
			}
			int width = image.getWidth();
			int height = image.getHeight();
			// Output is four bytes per pixel in R, G, B, A order, unpacked from the packed ARGB
			// ints that getRGB fills in.
			int[] pixels = new int[width * height];
			byte[] bytes = new byte[width * height * 4];
			image.getRGB(0, 0, width, height, pixels, 0, width);
			for (int i1 = 0; i1 < pixels.length; ++i1) {
				int alpha = pixels[i1] >> 24 & 0xFF;
				int red = pixels[i1] >> 16 & 0xFF;
				int green = pixels[i1] >> 8 & 0xFF;
				int blue = pixels[i1] & 0xFF;
				// remix the colour channels when the option is set
				if (c != null && c.keyGroupC) {
					int newRed = (red * 30 + green * 59 + blue * 11) / 100;
					int newGreen = (red * 30 + green * 70) / 100;
					int newBlue = (red * 30 + blue * 70) / 100;
					red = newRed;
					green = newGreen;
					blue = newBlue;
				}
				bytes[i1 * 4 + 0] = (byte) red;
				bytes[i1 * 4 + 1] = (byte) green;
				bytes[i1 * 4 + 2] = (byte) blue;
				bytes[i1 * 4 + 3] = (byte) alpha;
			}
			return bytes;
		} catch (FileNotFoundException e) {
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static BufferedImage readImage(InputStream stream)
			throws IOException {
		// ImageIO.read returns null when no reader recognises the stream, and the caller treats
		// that as a failure.
		BufferedImage image = ImageIO.read(stream);
		stream.close();
		return image;
	}

	public static BufferedImage resizeImage(BufferedImage image, int i, int j) {
		// Draws the whole source, scaled, into a new ARGB image of the requested size using
		// bilinear interpolation.
		BufferedImage image2 = new BufferedImage(i, j, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image2.createGraphics();
		graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		graphics.drawImage(image, 0, 0, i, j, null);
		return image2;
	}
}
