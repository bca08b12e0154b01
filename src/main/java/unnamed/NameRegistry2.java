/*
 * Maps string names to primary (SpacePartition) and secondary (AbstractBoxFiller) classes in both
 * directions, so objects can be saved under a name and rebuilt from a tag later. Each kind has a
 * pair of static maps that registerPrimary or registerSecondary fill together. getPrimaryName and
 * getSecondaryName give the name for an object's class. createPrimary and createSecondary read a
 * name from a tag, build an instance of the matching class and let it load the rest of its state.
 * The static initializer fills both registries the first time the class is used, so they are ready
 * before any lookup.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NameRegistry2 {
   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * This pair and the secondary pair below are raw maps kept in step. Registering a name a second
    * time points it at the newest class, but the earlier class still maps back to that name.
    */
   private static Map primaryClassesByName = Maps.newHashMap();
   private static Map primaryNamesByClass = Maps.newHashMap();
   private static Map secondaryClassesByName = Maps.newHashMap();
   private static Map secondaryNamesByClass = Maps.newHashMap();
   private static final String CLASS_ID = "CL_00000509";

   private static void registerPrimary(Class clazz, String name) {
      primaryClassesByName.put(name, clazz);
      primaryNamesByClass.put(clazz, name);
   }

   /**
    * Package-private so that registration code elsewhere in the package can add secondary types.
    */
   static void registerSecondary(Class clazz, String name) {
      secondaryClassesByName.put(name, clazz);
      secondaryNamesByClass.put(clazz, name);
   }

   /**
    * The lookup uses the exact runtime class, so an unregistered class, including a subclass of a
    * registered one, gives null.
    */
   public static String getPrimaryName(SpacePartition area) {
      return (String)primaryNamesByClass.get(area.getClass());
   }

   public static String getSecondaryName(AbstractBoxFiller box) {
      return (String)secondaryNamesByClass.get(box.getClass());
   }

   // Looks up the registered class by the name stored in the tag, instantiates it and lets it read its state.
   public static SpacePartition createPrimary(NbtCompound nbt, World2 world) {
      SpacePartition result = null;

      try {
         // An unknown or missing name gives a null class, which leaves result null rather than
         // throwing.
         Class clazz = (Class)primaryClassesByName.get(nbt.getString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")));
         if (clazz != null) {
            // newInstance needs an accessible no-argument constructor. Any failure in the lookup,
            // the cast or construction is caught and logged, and result stays null.
            result = (SpacePartition)clazz.newInstance();
         }
      } catch (Exception e) {
         LOGGER.warn(StringDecoder.decode("N2RkODU2OTlmMDMyYWIyMTRjZjhhMmYwZThkNGExZTkwNWUxNGMzN2IzSOSC") + nbt.getString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")));
         e.printStackTrace();
      }

      // State is read only into an instance that was built. Otherwise the method logs a warning
      // and returns null, which callers must handle.
      if (result != null) {
         result.readNbt(world, nbt);
      } else {
         LOGGER.warn(StringDecoder.decode("MThiM2UyYjk3NTI5OGFjZDUzMTEwMWFhMWJjMGVmOGM3NzhiSOSC") + nbt.getString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")));
      }

      return result;
   }

   /**
    * Works the same way as createPrimary, but uses the secondary map and readFromNbt.
    */
   public static AbstractBoxFiller createSecondary(NbtCompound nbt, World2 world) {
      AbstractBoxFiller result = null;

      try {
         Class clazz = (Class)secondaryClassesByName.get(nbt.getString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")));
         if (clazz != null) {
            result = (AbstractBoxFiller)clazz.newInstance();
         }
      } catch (Exception e) {
         LOGGER.warn(StringDecoder.decode("MDgxZGI2ZTNhYTYzMTRjOTJhMzVkMmIzMzgzZGE1ZjQ1YjgxY2IwYWMyNDllSOSC") + nbt.getString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")));
         e.printStackTrace();
      }

      if (result != null) {
         result.readFromNbt(world, nbt);
      } else {
         LOGGER.warn(StringDecoder.decode("YjcxYWU3NTAwYzVjYWE3NDE3ZTFjNTE0MjVlOWI0ZmVlOGYyMzNhNDBkSOSC") + nbt.getString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")));
      }

      return result;
   }

   static {
      // Runs once, when the class is first initialized, so every lookup sees these entries.
      registerPrimary(RandomRoom.class, StringDecoder.decode("NDUyNzliYjIxMzAyMzgxNjdmOGVhMTIzYTkyYzE0ZTI2SOSC"));
      registerPrimary(MazeStructure.class, StringDecoder.decode("MjJhYTFmNzBlZDRkN2UzMDczNjhjYWQ0N2FiZTMwNDY4SOSC"));
      registerPrimary(StructureStartImpl.class, StringDecoder.decode("ZGQ0ZGYxN2I1OTk1MmE0OWZlMzk2MWY2MmYyZDk5Y2M4MzdmSOSC"));
      registerPrimary(RoomGenerator2.class, StringDecoder.decode("MTI4NGYyOGYwMTQzYjY3NzgzNWZjNjhiNWYzMmViOWMyY2M1NjI1SOSC"));
      registerPrimary(VillageStart.class, StringDecoder.decode("NzY0NTI4NDlhMGEyOTc0YzJiNzk5YWQxOTNmNDkwZjgzNzY0NmMySOSC"));
      // (excluded yet) registerPrimary(ScatterFeature4.class, StringDecoder.decode("NGQ0ODVlNTYwYzQ3YmNiYzQzMDU4NzM1ZTUwNGQxNjYwZjEySOSC"));
      // Each of these registers its secondary types through registerSecondary.
      VillagePieces.registerPieces();
      EntityRegistry.registerTypes();
      StructurePieceGenerator.registerPieceTypes();
      StructurePieceRegistry.registerAll();
      // (excluded yet) PieceFamilyTwo.registerPieces();
      StructurePieceRegistry2.registryPieces();
      // (excluded yet) PieceFamilyFour.registerPieces();
      // (excluded yet) PieceFamilyFive.registerPieces();
      // (excluded yet) PieceFamilySix.registerPieces();
   }
}
