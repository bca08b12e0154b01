/*
 * Keeps a cache of structure starts keyed by packed chunk coordinates, loaded once from saved
 * world data and written back whenever a start is added or updated. generateAt asks the subclass
 * hooks canSpawnStructureAtCoords and createStart whether a chunk holds a start, records it in
 * both maps and saves it. generateStructures then lets each valid start overlapping a chunk place
 * its pieces there. The query methods scan the same starts map. ensureStructureMap must run before
 * the maps are read, so the public generation and query methods call it first.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public abstract class StructureGenerator4 extends SeedScatterGenerator {
   private static final String __OBFID = "CL_00000505";
   /**
    * Keyed by the long from IntPair.pack; every generation and query loop iterates its values.
    */
   protected Map starts = Maps.newHashMap();
   /**
    * Holds the same keys and starts as the starts map, but is only used for the per-chunk
    * membership test in generateAt.
    */
   private LongHashMap packedStarts = new LongHashMap();
   /**
    * Null until ensureStructureMap loads or creates it; storeStart needs it set.
    */
   private BufferedNode bufferedNode;

   public abstract String getStructureName();

   /** = getStructureName (the stronghold generator names it so). */
   public String getName() {
      return this.getStructureName();
   }

   /** Whether a start stands at this chunk, for generators that name canSpawnStructureAtCoords so (RadialPatternGenerator). */
   protected boolean isArmPosition(int chunkX, int chunkZ) {
      return false;
   }

   @Override
   protected final void generateAt(World2 world, int baseX, int baseZ, int offsetX, int offsetZ, BlockStorage blocks) {
      this.ensureStructureMap(world);
      // Chunks already present, including starts reloaded from saved data, are never rebuilt;
      // chunks that were rejected are not recorded, so they are checked again on each call.
      if (!this.packedStarts.containsKey(IntPair.pack(baseX, baseZ))) {
         // Consumes one value from the shared random whether or not a start is created.
         this.random.nextInt();

         try {
            if (this.canSpawnStructureAtCoords(baseX, baseZ)) {
               SpacePartition structurestart = this.createStart(baseX, baseZ);
               // Both maps get the same start under the same key, so they stay in step.
               this.starts.put(IntPair.pack(baseX, baseZ), structurestart);
               this.packedStarts.put(IntPair.pack(baseX, baseZ), structurestart);
               this.storeStart(baseX, baseZ, structurestart);
            }
         } catch (Throwable e) {
            ErrorInfo crashreport = ErrorInfo.create(e, StringDecoder.decode("Mjc3ZmFmOWRiMGQyMDdhZDAxMzk4ZjYwZDNmMzlmNzBhMzE5ZGI1YTM0SOSC"));
            CrashSection crashreportcategory = crashreport.addCategory(StringDecoder.decode("NDJiNDc2MzFiMTk0OWNiYTJmNTU0OWY5OTM5MmE0NDliMzFiMWI5SOSC"));
            crashreportcategory.addDetail(StringDecoder.decode("ZmQyYmJlMjY5ODNlMDVmMjEyMjUzZmM2ZGIzZWFjZGY4M2FlOGEwYmQySOSC"), new DeferredLabel(this, baseX, baseZ));
            crashreportcategory.addSection(StringDecoder.decode("MzlhZjA3NWQ5ZmI5MTNhMmI5N2E5MjQzNmJhMmM1MDc3OWZmMzAySOSC"), String.format(StringDecoder.decode("Y2NmMmJiYTZhODRmOWEyODBjMGE4MWY5OTY3MDNmNzcwYzA2YTJjSOSC"), baseX, baseZ));
            crashreportcategory.addDetail(StringDecoder.decode("YjVlMDU2ZmUzOTI2MGQ0MmY5ZDRmYjJjYjM4ZDAxMTY5NDZmNDQ4MzZmZTE0SOSC"), new ToStringTask(this, baseX, baseZ));
            crashreportcategory.addDetail(StringDecoder.decode("ZmNmMDA1ODUyMWNjOGRiMDYwOWIxM2ZiNTdhODIxZDVhMWM0SOSC"), new ClassNameCallable2(this));
            throw new ProtocolException(crashreport);
         }
      }
   }

   public boolean generateStructures(World2 worldIn, Random randomIn, IntPair chunkCoord) {
      this.ensureStructureMap(worldIn);
      // Offsets the chunk origin by 8 blocks; chunk (2,-1) gives i=40, j=-8, so the tested square
      // is x 40..55, z -8..7.
      int i = (chunkCoord.left << 4) + 8;
      int j = (chunkCoord.right << 4) + 8;
      boolean flag = false;

      for(SpacePartition structurestart : (Collection<SpacePartition>)this.starts.values()) {
         if (structurestart.isValid() && structurestart.isValidAt(chunkCoord) && structurestart.getBoundingBox().intersects(i, j, i + 15, j + 15)) {
            structurestart.removeIntersecting(worldIn, randomIn, new BoundingBox2(i, j, i + 15, j + 15));
            structurestart.postProcess(chunkCoord);
            flag = true;
            // Saves the start under the coordinates returned by getGenDepth and getGroundLevel.
            this.storeStart(structurestart.getGenDepth(), structurestart.getGroundLevel(), structurestart);
         }
      }

      // True when at least one start placed pieces in this chunk.
      return flag;
   }

   public boolean isInsideStructure(Vec3 pos) {
      this.ensureStructureMap(this.world);
      return this.getStructureAt(pos) != null;
   }

   /**
    * A position must be inside a start's overall box and also inside one of its child boxes; a
    * position in a gap between children yields null.
    */
   protected SpacePartition getStructureAt(Vec3 pos) {
      for(SpacePartition structurestart : (Collection<SpacePartition>)this.starts.values()) {
         if (structurestart.isValid() && structurestart.getBoundingBox().contains(pos)) {
            for(AbstractBoxFiller structurecomponent : (LinkedList<AbstractBoxFiller>)structurestart.getChildren()) {
               if (structurecomponent.getChildBox().contains(pos)) {
                  return structurestart;
               }
            }
         }
      }

      return null;
   }

   /**
    * Looser than isInsideStructure: only the overall bounding box is tested, not the child boxes.
    */
   public boolean hasStructureNear(World2 world, Vec3 pos) {
      this.ensureStructureMap(world);

      for(SpacePartition structurestart : (Collection<SpacePartition>)this.starts.values()) {
         if (structurestart.isValid() && structurestart.getBoundingBox().contains(pos)) {
            return true;
         }
      }

      return false;
   }

   public Vec3 findNearestStructure(World2 world, Vec3 pos) {
      this.world = world;
      this.ensureStructureMap(world);
      // seed the random from the world seed and the chunk of the given position
      this.random.setSeed(world.getSeed());
      long rx = this.random.nextLong();
      long rz = this.random.nextLong();
      long xr = (long)(pos.getX() >> 4) * rx;
      long zr = (long)(pos.getZ() >> 4) * rz;
      this.random.setSeed(xr ^ zr ^ world.getSeed());
      // Runs generation for the position's own chunk with no block storage, so a start for that
      // chunk is created first if the hooks allow one.
      this.generateAt(world, pos.getX() >> 4, pos.getZ() >> 4, 0, 0, (BlockStorage)null);
      double d0 = Double.MAX_VALUE;
      Vec3 Vec3 = null;

      for(SpacePartition structurestart : (Collection<SpacePartition>)this.starts.values()) {
         if (structurestart.isValid()) {
            // The first child's centre stands for the whole start when distances are compared.
            Vec3 blockpos1 = ((AbstractBoxFiller)structurestart.getChildren().get(0)).getCenter();
            double d1 = blockpos1.distanceSq(pos);
            if (d1 < d0) {
               d0 = d1;
               Vec3 = blockpos1;
            }
         }
      }

      if (Vec3 != null) {
         return Vec3;
      } else {
         // Reached only when no valid start exists, so d0 is still Double.MAX_VALUE and any
         // pending position beats it.
         List list = this.getPendingStarts();
         if (list != null) {
            Vec3 Vec32 = null;

            for(Vec3 pos1 : (List<Vec3>)list) {
               double d1 = pos1.distanceSq(pos);
               if (d1 < d0) {
                  d0 = d1;
                  Vec32 = pos1;
               }
            }

            return Vec32;
         } else {
            return null;
         }
      }
   }

   /**
    * By default there are no pending positions, so findNearestStructure returns null when no valid
    * start exists.
    */
   protected List getPendingStarts() {
      return null;
   }

   /**
    * Loads at most once per generator instance; after bufferedNode is set, the world argument of
    * later calls is ignored.
    */
   private void ensureStructureMap(World2 worldIn) {
      if (this.bufferedNode == null) {
         this.bufferedNode = (BufferedNode)worldIn.loadData(BufferedNode.class, this.getStructureName());
         if (this.bufferedNode == null) {
            this.bufferedNode = new BufferedNode(this.getStructureName());
            // Registers an empty node under the structure name so later storeStart calls have
            // somewhere to write.
            worldIn.setData(this.getStructureName(), this.bufferedNode);
         } else {
            NbtCompound nbttagcompound = this.bufferedNode.getBuffer();

            for(String s : (Set<String>)nbttagcompound.keySet()) {
               Tag nbtbase = nbttagcompound.get(s);
               // only compound entries hold saved structure starts
               if (nbtbase.getId() == 10) {
                  NbtCompound nbttagcompound1 = (NbtCompound)nbtbase;
                  // Entries missing either coordinate key are skipped.
                  if (nbttagcompound1.contains(StringDecoder.decode("MjRiNGU2NjIwNzU5MzllNjRmYWJhMzJiZjQzMmQ5NTc1NGFiSOSC")) && nbttagcompound1.contains(StringDecoder.decode("MzNhMDc5NTVlMzMzZWU1NWIzZTk1NDY0NDZhMzExNTg5OTQxNzY1OTc0SOSC"))) {
                     int i = nbttagcompound1.getInt(StringDecoder.decode("MjRiNGU2NjIwNzU5MzllNjRmYWJhMzJiZjQzMmQ5NTc1NGFiSOSC"));
                     int j = nbttagcompound1.getInt(StringDecoder.decode("MzNhMDc5NTVlMzMzZWU1NWIzZTk1NDY0NDZhMzExNTg5OTQxNzY1OTc0SOSC"));
                     SpacePartition structurestart = NameRegistry2.createPrimary(nbttagcompound1, worldIn);
                     // A null result from createPrimary is dropped, so that entry is not cached
                     // and its chunk can be generated again.
                     if (structurestart != null) {
                        this.starts.put(IntPair.pack(i, j), structurestart);
                        this.packedStarts.put(IntPair.pack(i, j), structurestart);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Serializes the start together with its chunk coordinates, places the tag in the buffer at
    * those coordinates and flushes it right away.
    */
   private void storeStart(int chunkX, int chunkZ, SpacePartition start) {
      NbtCompound nbttagcompound = start.createTag(chunkX, chunkZ);
      this.bufferedNode.setRange(nbttagcompound, chunkX, chunkZ);
      this.bufferedNode.flush();
   }

   /**
    * Decides from chunk coordinates alone whether generateAt should build a start there.
    */
   protected abstract boolean canSpawnStructureAtCoords(int i, int j);

   /**
    * Called only after canSpawnStructureAtCoords has accepted the same coordinates.
    */
   protected abstract SpacePartition createStart(int i, int j);
}
