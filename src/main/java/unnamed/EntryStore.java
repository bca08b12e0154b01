/*
 * Keeps a file-backed registry of ValueHolder7 entries in a HashMap, keyed by the toString of each
 * entry's value. Each register, add or remove rewrites the whole file through save, which writes
 * every stored entry as one pretty-printed JSON array. The Gson instance doing this is built with
 * an adapter bound to this store, and load uses it to rebuild the map from that file. Only find
 * drops expired entries, so other methods can still see stale ones.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EntryStore
{

    protected static final Logger    logger     = LogManager.getLogger();

    protected final Gson             gson;

    private final File               file;

    /**
     * Maps keyOf(value) to the entry holding that value; a later entry whose key string is equal
     * replaces the earlier one.
     */
    private final Map                entries    = Maps.newHashMap();

    private boolean                  modified   = true;

    private static final ParameterizedType ENTRY_TYPE = new ParameterizedTypeImpl();

    private static final String      ID = "CL_00001876";

    public EntryStore(File file)
    {
        this.file = file;
        GsonBuilder gsonbuilder = new GsonBuilder().setPrettyPrinting();
        // The adapter receives this store, and it converts ValueHolder7 and any subclass to and
        // from JSON.
        gsonbuilder.registerTypeHierarchyAdapter(ValueHolder7.class, new ObjectJsonAdapter(this, null));
        this.gson = gsonbuilder.create();
    }

    /** The lists are always in force in this build. */
    public boolean isEnabled()
    {
        return true;
    }

    public boolean isModified()
    {
        return this.modified;
    }

    public void setModified(boolean flag)
    {
        this.modified = flag;
    }

    public void register(ValueHolder7 entry)
    {
        // The map changes before the save, so if the write fails the entry stays registered in
        // memory only; the IOException is logged, not rethrown.
        this.entries.put(this.keyOf(entry.getValue()), entry);

        try
        {
            this.save();
        }
        catch (IOException ioexception)
        {
            logger.warn(StringDecoder.decode("ZmQ2YWMzZWYyMDcwMDBjMzliMTllOWRhMWRjZDI0YTU0MDVlN2Y1Y2JhOWEwSOSC"), ioexception);
        }
    }

    public void add(ValueHolder7 entry)
    {
        this.register(entry);
    }

    public ValueHolder7 find(Object object)
    {
        this.purgeStale();
        // Returns null when no entry has this key, including an entry purged just above as
        // expired.
        return (ValueHolder7)this.entries.get(this.keyOf(object));
    }

    public void remove(Object object)
    {
        // Unlike find, this does not purge expired entries before saving, so they are written out
        // too.
        this.entries.remove(this.keyOf(object));

        try
        {
            this.save();
        }
        catch (IOException ioexception)
        {
            logger.warn(StringDecoder.decode("Mzg3MWE0NDNhMjE5NzUwNGFkZTgxM2Y5NjU0YTUzYTM3YjkxSOSC"), ioexception);
        }
    }

    public String[] getNames()
    {
        // Gives a snapshot of the current keys, which may include expired entries that find has
        // not yet purged.
        return (String[])((String[])(this.entries.keySet().toArray(new String[this.entries.size()])));
    }

    protected String keyOf(Object object)
    {
        // A null object throws NullPointerException here, so every lookup, insert and removal
        // needs a non-null value.
        return object.toString();
    }

    protected boolean contains(Object object)
    {
        return this.entries.containsKey(this.keyOf(object));
    }

    private void purgeStale()
    {
        ArrayList arraylist = Lists.newArrayList();
        

        // Iterate the values looking for expired entries.
        for (ValueHolder7 entry : (Collection<ValueHolder7>)this.entries.values())
        {
            if (entry.isExpired())
            {
                // Add the values of expired entries to the list.
                arraylist.add(entry.getValue());
            }
        }

        // Remove the collected values from the map.
        for (Object object : arraylist)
        {
            // Removal waits for this second loop because removing from the map while iterating its
            // values view can throw ConcurrentModificationException.
            this.entries.remove(this.keyOf(object));
        }
    }

    protected ValueHolder7 fromJson(JsonObject obj)
    {
        return new ValueHolder7(null, obj);
    }

    protected Map getEntries()
    {
        return this.entries;
    }

    public void save() throws IOException
    {
        Collection collection = this.entries.values();
        String s = this.gson.toJson(collection);
        BufferedWriter bufferedwriter = null;

        try
        {
            // Truncates the file and writes the full current contents on every call.
            bufferedwriter = Files.newWriter(this.file, Charsets.UTF_8);
            bufferedwriter.write(s);
            
        }
        finally
        {
            IOUtils.closeQuietly(bufferedwriter);
        }
    }

    /**
     * Reads the file written by save back in; entries that read as null are skipped.
     */
    public void load() throws IOException
    {
        Collection collection = null;
        BufferedReader bufferedreader = null;

        try
        {
            bufferedreader = Files.newReader(this.file, Charsets.UTF_8);
            collection = (Collection)this.gson.fromJson(bufferedreader, ENTRY_TYPE);
        }
        finally
        {
            IOUtils.closeQuietly(bufferedreader);
        }

        // A null result, as from an empty file, leaves the current entries untouched instead of
        // clearing them.
        if (collection != null)
        {
            this.entries.clear();

            for (ValueHolder7 entry : (Collection<ValueHolder7>)collection)
            {
                if (entry != null && entry.getValue() != null)
                {
                    // When the file holds duplicate keys, the entry read last wins.
                    this.entries.put(this.keyOf(entry.getValue()), entry);
                }
            }
        }
    }
}
