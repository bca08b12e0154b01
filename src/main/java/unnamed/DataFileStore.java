/*
 * Keeps a store on disk in a folder named by name inside parent, with a data subfolder, a cache
 * subfolder and several files in the root. The constructor creates the folders and writes a long
 * key taken from the clock, which load later reads back to check the file is unchanged. State
 * snapshots are saved as compressed tag files by writing a temp file and rotating it in, keeping
 * the prior copy, and getSnapshot reads the current copy first and falls back to the prior one.
 * Per-widget tag files in the data folder are named from the widget's name plus a suffix, and
 * descriptions lists them with that suffix removed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DataFileStore implements ResourceLocator2, EventListener {

   private static final Logger logger = LogManager.getLogger();

   private final File rootFolder;
   private final File dataFolder;
   private final File cacheFolder;
   /**
    * Clock value fixed for this instance and written by writeKey; any store constructed later on
    * the same folder overwrites the key file with its own value, so load on this instance then
    * fails.
    */
   private final long key = System.currentTimeMillis();
   private final String name;
   private static final String CLASS_ID = "CL_00000585";

   public DataFileStore(File parent, String name, boolean create) {
      this.rootFolder = new File(parent, name);
      // mkdirs also creates parent if needed; its boolean result is ignored.
      this.rootFolder.mkdirs();
      this.dataFolder = new File(this.rootFolder, StringDecoder.decode("NGU3ZjFiNmUwNjc1M2YwNjc3YzY0M2RmMzg3MTQxM2YzSOSC"));
      this.cacheFolder = new File(this.rootFolder, StringDecoder.decode("ODAyNzI1NWYxZDNjOWM2ZWE4ODZiZGFhZDczZTU5OGE1N2NjYzUxSOSC"));
      this.cacheFolder.mkdirs();
      this.name = name;
      // Only the data folder depends on create, while the cache folder is always made;
      // descriptions copes with a missing data folder.
      if (create) {
         this.dataFolder.mkdirs();
      }
      // The key is written last, after the root exists; a write failure becomes a
      // RuntimeException, so the constructor itself fails.
      this.writeKey();
   }

   // Writes this store's key into the root folder so it can be verified later
   private void writeKey() {
      File keyFile;
      DataOutputStream dos;

      try {
         keyFile = new File(rootFolder, StringDecoder.decode("OGMyOGIyY2FlODYyYjkxNDdjNWU0M2MyYmUwOWFiNTZmSOSC"));
         dos = new DataOutputStream(new FileOutputStream(keyFile));

         try {
            dos.writeLong(this.key);
         } finally {
            dos.close();
         }
      } catch (IOException ioe) {
         ioe.printStackTrace();
         throw new RuntimeException(StringDecoder.decode("Mjc4MzIwMDA4MTQ4MTM2ODEzZjEyMTk2Y2Y5OWRiYmVhNGU4SOSC"));
      }
   }

   @Override
   public void load() throws LoadException {
      try {
         File keyFile = new File(rootFolder, StringDecoder.decode("OGMyOGIyY2FlODYyYjkxNDdjNWU0M2MyYmUwOWFiNTZmSOSC"));
         DataInputStream dis = new DataInputStream(new FileInputStream(keyFile));

         try {
            // A mismatch means the key file no longer holds the value this instance wrote.
            if (dis.readLong() != key) {
               throw new LoadException(StringDecoder.decode("MzA4YzU2MDEwYzAxYzdiZTQ0N2I0Zjc0YjZmYWZiYjMwM2UyMDhlOTFiOThmSOSC"));
            }
         } finally {
            dis.close();
         }
      } catch (IOException ioe) {
         // Any IOException, such as a missing key file or one shorter than eight bytes, is
         // reported as a LoadException.
         throw new LoadException(StringDecoder.decode("Mjc4MzIwMDA4MTQ4MTM2ODEzZjEyMTk2Y2Y5OWRiYmVhNGU4SOSC"));
      }
   }

   @Override
   public File getDataFolder() {
      // Returns the root folder, not the data subfolder.
      return this.rootFolder;
   }

   @Override
   public Sampler createSampler(DimensionProvider2 provider) {
      // Always throws, whatever provider is passed.
      throw new RuntimeException(StringDecoder.decode("MTQxYWYzZGRlM2Q4ZmNjYmY1YTA5NjhlMTJiNjNiOGU4ZmJkYTA4YTRjSOSC"));
   }

   @Override
   public StateSnapshot getSnapshot() {
      File state = new File(rootFolder, StringDecoder.decode("ZTZiYmIyZDIxZGM3YTc1MGEwOWVlYmMyOTlhNmI4YzEzYjc5SOSC"));

      // A missing or unparsable current file is not fatal: the error is printed and the prior copy
      // is tried next.
      if (state.exists()) {
         try {
            NbtCompound ct = CompressedTagIo.readCompressed(new FileInputStream(state)).getCompound(StringDecoder.decode("NDEyZjI2MDQyM2ZiOTlmNGZjNmMzYTAzODI4ODg3ZmZkY2M5ODI5ZDIySOSC"));
            StateSnapshot s = new StateSnapshot(ct);
            return s;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // fall back to the previous state file
      state = new File(rootFolder, StringDecoder.decode("MzE2MzFiYjI0NzViYWZmMDUxMjQ2YTdjNDgyZTFlNjlkZGZjYTZlNzQ5SOSC"));

      if (state.exists()) {
         try {
            NbtCompound ct = CompressedTagIo.readCompressed(new FileInputStream(state)).getCompound(StringDecoder.decode("NDEyZjI2MDQyM2ZiOTlmNGZjNmMzYTAzODI4ODg3ZmZkY2M5ODI5ZDIySOSC"));
            StateSnapshot s = new StateSnapshot(ct);
            return s;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Reached only when neither file exists or both fail to parse.
      return null;
   }

   @Override
   public void write(StateSnapshot close, NbtCompound delta) {
      NbtCompound data = close.bindView(delta);

      NbtCompound root = new NbtCompound();
      // Stored under the same key that getSnapshot reads its compound from.
      root.put(StringDecoder.decode("NDEyZjI2MDQyM2ZiOTlmNGZjNmMzYTAzODI4ODg3ZmZkY2M5ODI5ZDIySOSC"), data);

      try {
         File temp = new File(rootFolder, StringDecoder.decode("OWE1ODM3MjAwZDA5NWE0OTZkMWYzYTIwOTA5OWYxMmYzYTdkSOSC"));
         File old = new File(rootFolder, StringDecoder.decode("MzE2MzFiYjI0NzViYWZmMDUxMjQ2YTdjNDgyZTFlNjlkZGZjYTZlNzQ5SOSC"));
         File state = new File(rootFolder, StringDecoder.decode("ZTZiYmIyZDIxZGM3YTc1MGEwOWVlYmMyOTlhNmI4YzEzYjc5SOSC"));
         // write to a temp file, then rotate current -> old and temp -> current
         CompressedTagIo.writeCompressed(root, new FileOutputStream(temp));
         if (old.exists()) {
            old.delete();
         }
         // If this rename fails, the current file is deleted on the next lines so the temp rename
         // can take its place; until then only the prior copy exists, which getSnapshot falls back
         // to.
         state.renameTo(old);
         if (state.exists()) {
            state.delete();
         }
         temp.renameTo(state);
         if (temp.exists()) {
            temp.delete();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void read(StateSnapshot close) {
      // Differs from write only in taking the compound from close.create(); the save and rotation
      // steps are the same.
      NbtCompound data = close.create();

      NbtCompound root = new NbtCompound();
      root.put(StringDecoder.decode("NDEyZjI2MDQyM2ZiOTlmNGZjNmMzYTAzODI4ODg3ZmZkY2M5ODI5ZDIySOSC"), data);

      try {
         File temp = new File(rootFolder, StringDecoder.decode("OWE1ODM3MjAwZDA5NWE0OTZkMWYzYTIwOTA5OWYxMmYzYTdkSOSC"));
         File old = new File(rootFolder, StringDecoder.decode("MzE2MzFiYjI0NzViYWZmMDUxMjQ2YTdjNDgyZTFlNjlkZGZjYTZlNzQ5SOSC"));
         File state = new File(rootFolder, StringDecoder.decode("ZTZiYmIyZDIxZGM3YTc1MGEwOWVlYmMyOTlhNmI4YzEzYjc5SOSC"));
         CompressedTagIo.writeCompressed(root, new FileOutputStream(temp));
         if (old.exists()) {
            old.delete();
         }
         state.renameTo(old);
         if (state.exists()) {
            state.delete();
         }
         temp.renameTo(state);
         if (temp.exists()) {
            temp.delete();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void clearSelection(AbstractHighlightWidget map) {
      try {
         NbtCompound ent = new NbtCompound();
         map.writeNbt(ent);

         File temp = new File(dataFolder, map.getName() + StringDecoder.decode("NDU3OWNlMGQwOTJhOGFhMzZiYWQ2ODM1NTE0NDA4MDc1ZDM3ZWUzSOSC"));
         File result = new File(dataFolder, map.getName() + StringDecoder.decode("OTAyZWM2YWYyNjcxYTFmOTY3M2RhOTA2ZWE3ZmVlYTc5YjNmNjE4SOSC"));

         // Writing to the temp name first means a failed write leaves any earlier result file in
         // place.
         CompressedTagIo.writeCompressed(ent, new FileOutputStream(temp));

         if (result.exists()) {
            result.delete();
         }
         temp.renameTo(result);
      } catch (Exception e) {
         // Failures are only logged with the widget name; the caller is not told.
         logger.warn(StringDecoder.decode("OWM5ZWQ4ZjA4YWFiZDE4ZDQ1YzA3MTE0NjVkMzY4ZmM5NzkxZDI3NjRkSOSC") + map.getName());
      }
   }

   @Override
   public NbtCompound createResult(AbstractHighlightWidget map) {
      NbtCompound ent = null;
      try {
         File result = new File(dataFolder, map.getName() + StringDecoder.decode("OTAyZWM2YWYyNjcxYTFmOTY3M2RhOTA2ZWE3ZmVlYTc5YjNmNjE4SOSC"));

         // A missing file or a path that is a directory leaves ent null, so readNbt is skipped and
         // null is returned.
         if (result.exists() && result.isFile()) {
            ent = CompressedTagIo.readCompressed(new FileInputStream(result));
         }
      } catch (Exception e) {
         logger.warn(StringDecoder.decode("Y2E3OTIxYTExMmEwNjk3MGM1MTcwYTNjNTRmN2Q5ZmU0YTU1NGQ5MGNhSOSC") + map.getName());
      }

      if (ent != null) {
         map.readNbt(ent);
      }
      return ent;
   }

   @Override
   public EventListener getListener() {
      return this;
   }

   @Override
   public String[] descriptions() {
      // list returns null when the data folder is missing or not a directory, for example when the
      // store was built with create false.
      String[] ret = this.dataFolder.list();
      if (ret == null) {
         ret = new String[0];
      }

      for (int i = 0; i < ret.length; i++) {
         if (ret[i].endsWith(StringDecoder.decode("OTAyZWM2YWYyNjcxYTFmOTY3M2RhOTA2ZWE3ZmVlYTc5YjNmNjE4SOSC"))) {
            // Drops the last four characters of names ending in the result suffix; names without
            // it are returned unchanged.
            ret[i] = ret[i].substring(0, ret[i].length() - 4);
         }
      }
      return ret;
   }

   @Override
   public void update() {
   }

   @Override
   public File getDataFile(String name) {
      // Only builds a path in the cache folder; nothing is created or checked on disk.
      File f = new File(cacheFolder, name + StringDecoder.decode("OTAyZWM2YWYyNjcxYTFmOTY3M2RhOTA2ZWE3ZmVlYTc5YjNmNjE4SOSC"));
      return f;
   }

   @Override
   public String getName() {
      return name;
   }

}
