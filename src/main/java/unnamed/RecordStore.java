/*
 * Keeps an in-memory list of named records, each with a position, an index and a description, and
 * persists it to a file with one line per record. Construction registers the store as the shared
 * instance and then loads the file. Each added record triggers a save of the whole list.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordStore {
   /**
    * Holds the most recently constructed store and stays null until a constructor has run.
    */
   private static RecordStore instance;
   private List<Marker6> records = new CopyOnWriteArrayList<>();

   public RecordStore() {
      instance = this;
      this.load();
   }

   /**
    * Field initializers run before the constructor body, so this file is already set when the
    * constructor calls load.
    */
   private final File file = FileUtils2.getOrCreateFile(StringDecoder.decode("YzQ3NDM1OGMwMzYzMjAzOTIxMjEzNTIwNzg1Yjk1Yjk4SOSC"));

   public void load() {
      try {
         for (String line : FileUtils2.readLines(this.file)) {
            String[] parts = line.split(StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC"));
            String name = parts[0];
            // The assert is checked only when assertions are enabled; a line with fewer fields
            // throws on indexing and ends up in the catch below.
            assert parts.length == 6;
            // addRecord saves after every line, so loading rewrites the file once per record. A
            // failing line stops the loop, but records added before it stay.
            this.addRecord(name, new Vec32(Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3])), Integer.parseInt(parts[4]), parts[5]);
         }
      } catch (Exception e) {
         System.out.println(StringDecoder.decode("MzgwYzlkYjQwYjM1NzYyNTlmYTRhMzYzMGM5ZWNjMTVmMTg0SOSC"));
         e.printStackTrace();
      }
   }

   public void save() {
      List<String> list = new ArrayList<String>();
      for (Marker6 record : this.getRecords()) {
         String name = record.getName();
         String x = String.valueOf(record.getPosition().xCoord);
         String y = String.valueOf(record.getPosition().yCoord);
         String z = String.valueOf(record.getPosition().zCoord);
         list.add(String.format(StringDecoder.decode("YTM1OWZkZDgyZTY1MTQwYjUzMzIzNzU1MTg4YmU3ZDdkNDJlMGJmSOSC"), name, x, y, z, record.getIndex(), record.getDescription()));
      }
      FileUtils2.writeLines(this.file, list, true);
   }

   /**
    * Removal does not save, so the file keeps the record until the next save.
    */
   public void remove(Marker6 record) {
      this.records.remove(record);
   }

   public void addRecord(String name, Vec32 position, int index, String description) {
      this.records.add(new Marker6(name, position, index, description));
      this.save();
   }

   public List<Marker6> getRecords() {
      return this.records;
   }

   public static RecordStore getInstance() {
      return instance;
   }

   public boolean contains(String name) {
      for (Marker6 record : this.getRecords()) {
         // Names match case-insensitively; for example, "Home" matches "home".
         if (!record.getName().equalsIgnoreCase(name)) continue;
         return true;
      }
      return false;
   }
}
