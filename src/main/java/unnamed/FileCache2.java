/*
 * Keeps a directory of resource pack files in sync with a list of PackEntry objects, and downloads
 * and caches one extra pack under tempDir. reload scans the directory through the file filter. It
 * keeps existing entries whose files are still present, loads new ones, and closes the ones whose
 * files are gone. The constructor then fills loadedEntries in the order of the loader's pack
 * names. fetch reuses a cached file when its SHA-1 matches the checksum, and otherwise starts a
 * download that is hash-checked before FileSaveCallback sees it. future and pack are shared state
 * guarded by lock; reset clears them and loadZip replaces pack.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.hash.Hashing;
import com.google.common.io.Files;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileCache2 {
	private static final Logger logger = LogManager.getLogger();
	private static final FileFilter fileFilter = new ResourceFileFilter();
	private final File directory;
	public final ResourcePack source;
	private final File tempDir;
	public final GsonRegistry registry;
	private ResourcePack pack;
	/**
	 * Reentrant, so reset can take it again while fetch already holds it.
	 */
	private final ReentrantLock lock = new ReentrantLock();
	private ListenableFuture future;
	private List entries = Lists.newArrayList();
	private List loadedEntries = Lists.newArrayList();
	private static final String registryName = "CL_00001087";

	public FileCache2(File directory, File dir, ResourcePack pack, GsonRegistry registry, ConfigFileLoader loader) {
		this.directory = directory;
		tempDir = dir;
		source = pack;
		this.registry = registry;
		ensureDirectory();
		reload();

		// reload has already filled entries here. Names with no matching entry are skipped, and
		// the break keeps only the first entry with a given name.
		for (String files : (List<String>)loader.packNames) {
			for (PackEntry entry : (List<PackEntry>)entries) {
				if (entry.getName().equals(files)) {
					loadedEntries.add(entry);
					break;
				}
			}
		}
	}

	private void ensureDirectory() {
		// Because of short-circuiting, mkdirs is tried only after delete succeeds; any failure
		// here is only logged, not thrown.
		if (!directory.isDirectory() && (!directory.delete() || !directory.mkdirs())) {
			logger.debug(StringDecoder.decode("YTc0MTE3YzA1NmQyM2RjMGQ3MzIwZWExNTc4OGFiNTFjODA5MTE4SOSC") + directory);
		}
	}

	private List listFiles() {
		// When the path is not a directory the list is empty, so reload ends up closing every
		// known entry.
		return directory.isDirectory() ? Arrays.asList(directory.listFiles(fileFilter)) : Collections.emptyList();
	}

	public void reload() {
		ArrayList arraylist = Lists.newArrayList();

		for (Iterator iterator = listFiles().iterator(); iterator.hasNext(); ) {
			PackEntry entry = new PackEntry(this, (File)iterator.next(), null);

			// Membership uses PackEntry's equals, so a file already known keeps its existing,
			// already loaded entry instead of being loaded again.
			if (!entries.contains(entry)) {
				try {
					entry.load();
					arraylist.add(entry);
				}
				catch (Exception e) {
					// A file whose entry fails to load is left out of the new list, so it is not
					// reported.
					arraylist.remove(entry);
				}
			}
			else {
				int i = entries.indexOf(entry);

				if (i > -1 && i < entries.size()) {
					arraylist.add(entries.get(i));
				}
			}
		}

		// Once the survivors are removed, entries holds only entries whose files disappeared;
		// these are closed before the list is swapped.
		entries.removeAll(arraylist);
		Iterator iterator1 = entries.iterator();

		while (iterator1.hasNext()) {
			PackEntry entry1 = (PackEntry)iterator1.next();
			entry1.closePack();
		}

		entries = arraylist;
	}

	public List getEntries() {
		return ImmutableList.copyOf(entries);
	}

	public List getLoadedEntries() {
		return ImmutableList.copyOf(loadedEntries);
	}

	/**
	 * Refills the existing list in place rather than replacing the list object.
	 */
	public void setLoadedEntries(List entries) {
		loadedEntries.clear();
		loadedEntries.addAll(entries);
	}

	public File getDirectory() {
		return directory;
	}

	public ListenableFuture fetch(String location, String checksum) {
		String s2;

		// A checksum matching this pattern is used directly as the file name; otherwise the name
		// comes from the last segment of location.
		if (checksum.matches(StringDecoder.decode("ODdhMjI4NjRkZmZkNzkzZWJlZDI3MTQyZTZlNDVjNmRiY2M2NGRmSOSC"))) {
			s2 = checksum;
		}
		else {
			s2 = location.substring(location.lastIndexOf(StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC")) + 1);

			if (s2.contains(StringDecoder.decode("NGJiZGZlYTk2OGU5MzNhOWQ2N2FjNTE1MWU3ZmU0Nzg2NzE4N2M0SOSC"))) {
				s2 = s2.substring(0, s2.indexOf(StringDecoder.decode("NGJiZGZlYTk2OGU5MzNhOWQ2N2FjNTE1MWU3ZmU0Nzg2NzE4N2M0SOSC")));
			}

			if (!s2.endsWith(StringDecoder.decode("NmY5Zjc4NTFjYjA3Zjk4NWIzZDViYWNkMGFmMTEzZjFkYTljNDljSOSC"))) {
				return Futures.immediateFailedFuture(new IllegalArgumentException(StringDecoder.decode("ZDY1NjBiYjQ2NWM3NDkzY2VkYzlkZTVmMDBmYjFjMzUxOGE4ODdkSOSC")));
			}

			s2 = StringDecoder.decode("ZDg1MThlZmVhZWY0Y2IyMzI4ZjYwYzM1ZmNkMmIwODdkNjI3ZjVmYzJiZjJkSOSC") + s2.replaceAll(StringDecoder.decode("ZGUyNzlkYmMyNmUyN2E3YWY0ZjE1YmI5ZWZhNDM5ZDNmNjgxNTIxOWJhOWQySOSC"), StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
		}

		File file1 = new File(tempDir, s2);
		// The lock is held across reset and the start of the download, so a new future replaces
		// the old one as a single step.
		lock.lock();

		try {
			reset();

			// A cached file is reused only when the checksum has 40 characters, the length of a
			// hex SHA-1, and matches exactly. On a mismatch or a read error the file is deleted
			// and the download path runs.
			if (file1.exists() && checksum.length() == 40) {
				try {
					String s1 = Hashing.sha1().hashBytes(Files.toByteArray(file1)).toString();

					if (s1.equals(checksum)) {
						return loadZip(file1);
					}

					logger.warn(StringDecoder.decode("ZTAwMDg3MjFjZWY1MzBlOTZlYWZkMDFjNjU3ZTc0Yzg0YmVlNDFmMjE5SOSC") + file1 + StringDecoder.decode("NTdhNTNlNTVhMjg0ZGUzYzM2OGYwMWJmZGQ2MTg0ZWYxNjdhYzcyZTZhSOSC") + checksum + StringDecoder.decode("MzhlMGIzNDZiZDIzODA0NGI5YzAyZWNlZTk5OGE2MDk4ZjRmMzcyZWFkMGVlSOSC") + s1 + StringDecoder.decode("Y2QxYzYzNmMyNDMwMjY1OWNlN2FiNDYwNWUyYjRlNzQzSOSC"));
					FileUtils.deleteQuietly(file1);
				}
				catch (IOException ioexception) {
					logger.warn(StringDecoder.decode("ZTAwMDg3MjFjZWY1MzBlOTZlYWZkMDFjNjU3ZTc0Yzg0YmVlNDFmMjE5SOSC") + file1 + StringDecoder.decode("YjBhNDg3NGY0NThjMTVkOWVjYzAxZjNhNWUyYTg5MDk2MTJjMThhSOSC"), ioexception);
					FileUtils.deleteQuietly(file1);
				}
			}

			LabelWidget labelwidget = new LabelWidget();
			Map map = AppBootstrap.getOptions();
			AppBootstrap appbootstrap = AppBootstrap.getBootstrap();
			// Blocks until the TaskRunner job on the bootstrap finishes, before the download
			// starts.
			Futures.getUnchecked(appbootstrap.runTask(new TaskRunner(this, appbootstrap, labelwidget)));
			SettableFuture settablefuture = SettableFuture.create();
			// The checksum transform runs when the download completes, so a failed hash fails this
			// future before FileSaveCallback receives the result.
			this.future = Futures.transform(DownloadUtil.create(file1, location, map, 52428800, labelwidget, appbootstrap.getExecutor()), verifyChecksum(file1, checksum));
			Futures.addCallback(this.future, new FileSaveCallback(this, file1, settablefuture));
			return this.future;
		}
		finally {
			this.lock.unlock();
		}
	}

	/**
	 * Checksums that are not 40 characters skip verification. Otherwise the hash is compared
	 * ignoring case, and the file is deleted before the exception is thrown.
	 */
	private static Function verifyChecksum(final File file, final String checksum) {
		return new Function() {
			public Object apply(Object input) {
				if (checksum.length() == 40) {
					String actual;

					try {
						actual = Hashing.sha1().hashBytes(Files.toByteArray(file)).toString();
					}
					catch (IOException ioexception) {
						FileUtils.deleteQuietly(file);
						throw new IllegalStateException("Could not read downloaded file " + file, ioexception);
					}

					if (!actual.equalsIgnoreCase(checksum)) {
						FileUtils.deleteQuietly(file);
						throw new IllegalStateException("Downloaded file " + file + " has hash " + actual + " instead of " + checksum);
					}
				}

				return input;
			}
		};
	}

	public ListenableFuture loadZip(File zip) {
		this.pack = new ZipResourcePack(zip);
		AppBootstrap bootstrap = AppBootstrap.getBootstrap();
		return bootstrap.submitPack();
	}

	public ResourcePack getPack() {
		return this.pack;
	}

	public void reset() {
		this.lock.lock();

		try {
			if (this.future != null) {
				// Passing true also interrupts the download if it is running.
				this.future.cancel(true);
			}

			this.future = null;
			this.pack = null;
		}
		finally {
			this.lock.unlock();
		}
	}
}
