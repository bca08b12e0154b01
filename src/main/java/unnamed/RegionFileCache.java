/*
 * Keeps each opened RegionFile in a static map keyed by its File, so that requests for coordinates
 * in the same 32-by-32 block reuse one open file. The stream accessors pick the file by shifting
 * the coordinates and pick the slot inside that file by masking them.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class RegionFileCache {
	/** A map containing the cache of region files currently being used */
	private static final Map cache = Maps.newHashMap();
	private static final String classId = "CL_00000383";

	public static synchronized RegionFile getRegionFile(File saveDir, int x, int z) {
		File dir = new File(saveDir, StringDecoder.decode("NTBiNzNkMjllNTMyZWIyZTQ0YjA1Nzg0YjdkNzY1YWZhSOSC"));
		// Coordinates that give the same value after shifting right by five map to one file: x =
		// 70 and x = 95 both give 2, and x = -1 gives -1.
		File regionFile = new File(dir, StringDecoder.decode("MjAwY2YyY2I1NzAwMjJhYjNkZTllZWFiMTczMTk4NWFkODBkZmUyNTVhSOSC") + (x >> 5) +
				StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + (z >> 5) + StringDecoder.decode("ZjlkZTA5NWUyYmQ0MjZmMTgwMDE4MTQzNmY0YzVkZGI3MGVkSOSC"));
		RegionFile cached = (RegionFile) cache.get(regionFile);

		if(cached != null) {
			return cached;
		} else {
			if(!dir.exists()) {
				dir.mkdirs();
			}

			// Too many open region files: close and forget all of them
			if(cache.size() >= 256) {
				closeAll();
			}

			RegionFile created = new RegionFile(regionFile);
			cache.put(regionFile, created);
			return created;
		}
	}

	public static synchronized void closeAll() {
		Iterator regions = cache.values().iterator();

		while(regions.hasNext()) {
			RegionFile regionFile = (RegionFile) regions.next();

			try {
				if(regionFile != null) {
					regionFile.close();
				}
			} catch(IOException name) {
				name.printStackTrace();
			}
		}

		cache.clear();
	}

	public static DataInputStream getInputStream(File par0File, int par1, int par2) {
		// The low five bits select the slot inside the file: x = 70 gives 6, and x = -1 gives 31.
		return getRegionFile(par0File, par1, par2).getInputStream(par1 & 31, par2 & 31);
	}

	public static DataOutputStream getOutputStream(File par0File, int par1, int par2) {
		return getRegionFile(par0File, par1, par2).getOutputStream(par1 & 31, par2 & 31);
	}
}
