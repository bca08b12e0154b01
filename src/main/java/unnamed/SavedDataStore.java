/*
 * Keeps keyed AbstractPlacement objects in memory, loads each from its own compressed tag file the
 * first time it is asked for, and writes back those whose enabled flag is set. The map and the
 * list hold the same objects: the map serves lookups and the list fixes the order in which
 * saveDirtyData walks them. A separate map of per-key short counters is read once in the
 * constructor and rewritten in full each time a new id is handed out. With no ResourceLocator2,
 * all state stays in memory.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SavedDataStore
{
	private ResourceLocator2 saveHandler;
	/**
	 * Key to object; setData and loadData keep this and dataList in step, so each cached object
	 * appears in both.
	 */
	protected Map dataCache = Maps.newHashMap();
	private List dataList = Lists.newArrayList();
	/**
	 * Last id handed out per key, as a Short.
	 */
	private Map idCounts = Maps.newHashMap();
	private static final String ID = "CL_00000604";

	public SavedDataStore(ResourceLocator2 saveHandler)
	{
		this.saveHandler = saveHandler;
		this.loadIdCounts();
	}

	/**
	 * Returns null when nothing is cached and no file exists. The null is not cached, so a later
	 * call looks for the file again.
	 */
	public AbstractPlacement loadData(Class dataClass, String key)
	{
		AbstractPlacement mapdatabase = (AbstractPlacement)this.dataCache.get(key);

		if (mapdatabase != null)
		{
			return mapdatabase;
		}
		else
		{
			if (this.saveHandler != null)
			{
				try
				{
					File file1 = this.saveHandler.getDataFile(key);

					if (file1 != null && file1.exists())
					{
						try
						{
							// The data class needs a public constructor taking the key. A failure
							// here is rethrown, then caught by the outer catch below, so the call
							// prints it and returns null.
							mapdatabase = (AbstractPlacement)dataClass.getConstructor(new Class[] {String.class}).newInstance(new Object[] {key});
						}
						catch (Exception exception)
						{
							throw new RuntimeException(StringDecoder.decode("MGE4NTFjNDVhZmRiMGUzNzFlZDI4MWRkODMxNTlkYjM2YTE0MzIxMzEyOTc5SOSC") + dataClass.toString(), exception);
						}

						FileInputStream fileinputstream = new FileInputStream(file1);
						NbtCompound nbttagcompound = CompressedTagIo.readCompressed(fileinputstream);
						fileinputstream.close();
						// If reading fails after construction, the new object is still cached and
						// returned without its stored data.
						mapdatabase.visit(nbttagcompound.getCompound(StringDecoder.decode("ODAyNzI1NWYxZDNjOWM2ZWE4ODZiZGFhZDczZTU5OGE1N2NjYzUxSOSC")));
					}
				}
				catch (Exception exception1)
				{
					exception1.printStackTrace();
				}
			}

			if (mapdatabase != null)
			{
				this.dataCache.put(key, mapdatabase);
				this.dataList.add(mapdatabase);
			}

			return mapdatabase;
		}
	}

	public void setData(String key, AbstractPlacement data)
	{
		if (this.dataCache.containsKey(key))
		{
			// Drops the old object from the list so saveDirtyData no longer writes it.
			this.dataList.remove(this.dataCache.remove(key));
		}

		this.dataCache.put(key, data);
		this.dataList.add(data);
	}

	public void saveDirtyData()
	{
		for (int i = 0; i < this.dataList.size(); ++i)
		{
			AbstractPlacement mapdatabase = (AbstractPlacement)this.dataList.get(i);

			// The enabled flag marks an object as needing a write; clearing it after the write
			// means unchanged objects are skipped next time.
			if (mapdatabase.isEnabled())
			{
				this.writeData(mapdatabase);
				mapdatabase.setEnabled(false);
			}
		}
	}

	private void writeData(AbstractPlacement data)
	{
		if (this.saveHandler != null)
		{
			try
			{
				// The file is chosen by the object's label, so it must match the key used with
				// loadData for the data to load again.
				File file1 = this.saveHandler.getDataFile(data.label);

				if (file1 != null)
				{
					NbtCompound nbttagcompound = new NbtCompound();
					data.accept(nbttagcompound);
					NbtCompound nbttagcompound1 = new NbtCompound();
					// Wraps the data under the same inner key that loadData reads back.
					nbttagcompound1.put(StringDecoder.decode("ODAyNzI1NWYxZDNjOWM2ZWE4ODZiZGFhZDczZTU5OGE1N2NjYzUxSOSC"), nbttagcompound);
					FileOutputStream fileoutputstream = new FileOutputStream(file1);
					CompressedTagIo.writeCompressed(nbttagcompound1, fileoutputstream);
					fileoutputstream.close();
				}
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
		}
	}

	private void loadIdCounts()
	{
		try
		{
			this.idCounts.clear();

			if (this.saveHandler == null)
			{
				return;
			}

			File file1 = this.saveHandler.getDataFile(StringDecoder.decode("Y2FjNzBiNDI3ZDBmZTdkYmNiMzY1MDZkMTUyYWU4MzUwNDhmMGE5MzE1SOSC"));

			if (file1 != null && file1.exists())
			{
				DataInputStream datainputstream = new DataInputStream(new FileInputStream(file1));
				NbtCompound nbttagcompound = CompressedTagIo.readRootTag(datainputstream);
				datainputstream.close();
				Iterator iterator = nbttagcompound.keySet().iterator();

				while (iterator.hasNext())
				{
					String s = (String)iterator.next();
					Tag nbtbase = nbttagcompound.get(s);

					// Entries of any other tag type are skipped.
					if (nbtbase instanceof ShortTag)
					{
						short ashort = ((ShortTag)nbtbase).asShort();
						this.idCounts.put(s, Short.valueOf(ashort));
					}
				}
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public int getUniqueDataId(String key)
	{
		Short oshort = (Short)this.idCounts.get(key);
		Short oshort1;

		if (oshort == null)
		{
			oshort1 = Short.valueOf((short)0);
		}
		else
		{
			// The cast wraps around: after 32767 the next id is -32768.
			oshort1 = Short.valueOf((short)(oshort.shortValue() + 1));
		}

		this.idCounts.put(key, oshort1);

		if (this.saveHandler == null)
		{
			return oshort1.shortValue();
		}
		else
		{
			try
			{
				File file1 = this.saveHandler.getDataFile(StringDecoder.decode("Y2FjNzBiNDI3ZDBmZTdkYmNiMzY1MDZkMTUyYWU4MzUwNDhmMGE5MzE1SOSC"));

				if (file1 != null)
				{
					NbtCompound nbttagcompound = new NbtCompound();
					// Rewrites every counter, not just the changed one, so the file always matches
					// idCounts.
					Iterator iterator = this.idCounts.keySet().iterator();

					while (iterator.hasNext())
					{
						String s1 = (String)iterator.next();
						nbttagcompound.put(s1, ((Short)this.idCounts.get(s1)).shortValue());
					}

					DataOutputStream dataoutputstream = new DataOutputStream(new FileOutputStream(file1));
					CompressedTagIo.writeRootTag(nbttagcompound, (DataOutput)dataoutputstream);
					dataoutputstream.close();
				}
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}

			return oshort1.shortValue();
		}
	}
}
