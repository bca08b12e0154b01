/*
 * Holds a rectangular patch of a 128-wide byte grid plus a list of four-byte entries, and moves
 * both between a PacketBuffer and a MapDataState. The full constructor cuts the patch out of a
 * complete grid; read and write use one field order; loadPalette copies the entries into the
 * state's decorations and pastes the patch back into its colors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChunkSection implements Processor {
   private int sectionY;
   private byte layer;
   private ByteQuad[] quads;
   private int xOffset;
   private int zOffset;
   private int width;
   private int height;
   private byte[] blockData;
   private static final String CLASS_ID = "CL_00001311";

   public ChunkSection() {
   }

   /**
    * Expects xOffset + width <= 128 and blocks to hold (zOffset + height) * 128 bytes, or the copy
    * throws; with xOffset 2, zOffset 1, width 3, cell (0,1) takes blocks[2 + 2 * 128].
    */
   public ChunkSection(int sectionY, byte layer, Collection collection, byte[] blocks, int xOffset, int zOffset, int width, int height) {
      this.sectionY = sectionY;
      this.layer = layer;
      this.quads = (ByteQuad[])collection.toArray(new ByteQuad[collection.size()]);
      this.xOffset = xOffset;
      this.zOffset = zOffset;
      this.width = width;
      this.height = height;
      this.blockData = new byte[width * height];

      // copy the width x height region out of the 128-wide source grid
      for(int x = 0; x < width; ++x) {
         for(int z = 0; z < height; ++z) {
            this.blockData[x + z * width] = blocks[xOffset + x + (zOffset + z) * 128];
         }
      }

   }

   @Override
   public void read(PacketBuffer c) {
      this.sectionY = c.readVarInt();
      this.layer = c.readByte();
      int count = c.readVarInt();
      List<ByteQuad> list = new ArrayList<ByteQuad>();

      for(int i = 0; i < count; ++i) {
         // One byte carries the first value in its high nibble and the fourth in its low nibble,
         // so 0x3A yields 3 and 10.
         short packed = (short)c.readByte();
         list.add(new ByteQuad((byte)(packed >> 4 & 15), c.readByte(), c.readByte(), (byte)(packed & 15)));
      }

      this.quads = list.toArray(new ByteQuad[list.size()]);

      // A width of 0 means no patch follows, so height, offsets and blockData keep their earlier
      // values.
      this.width = c.readUnsignedByte();
      if (this.width > 0) {
         this.height = c.readUnsignedByte();
         this.xOffset = c.readUnsignedByte();
         this.zOffset = c.readUnsignedByte();
         this.blockData = c.readByteArray();
      }

   }

   @Override
   public void write(PacketBuffer c) {
      c.writeVarInt(this.sectionY);
      c.writeByte(this.layer);
      c.writeVarInt(this.quads.length);

      for(ByteQuad quad : this.quads) {
         // Only the low four bits of the first and fourth values survive the packing.
         c.writeByte(((quad.getFirst() & 15) << 4 | quad.getFourth() & 15));
         c.writeByte(quad.getSecond());
         c.writeByte(quad.getThird());
      }

      c.writeByte(this.width);
      if (this.width > 0) {
         c.writeByte(this.height);
         c.writeByte(this.xOffset);
         c.writeByte(this.zOffset);
         c.writeByteArray(this.blockData);
      }

   }

   public void accept(NodeVisitor2 nodeVisitor2) {
      nodeVisitor2.visit(this);
   }

   public int getSectionY() {
      return this.sectionY;
   }

   public void loadPalette(MapDataState mapDataState) {
      mapDataState.dimension = this.layer;
      // Clearing first drops entries left by an earlier section; each key is a decoded prefix plus
      // the entry's index.
      mapDataState.decorations.clear();

      for(int k = 0; k < this.quads.length; ++k) {
         ByteQuad quad = this.quads[k];
         mapDataState.decorations.put(StringDecoder.decode("MGMzZTkxN2RhMmRlMTNhOTI3YmMwOWEzOTJjMzgxZDVjSOSC") + k, quad);
      }

      // write the region back into the 128-wide grid
      if (this.width > 0 && this.xOffset + this.width <= 128 && this.zOffset + this.height <= 128
            && this.blockData != null && this.blockData.length >= this.width * this.height
            && mapDataState.colors.length >= (this.zOffset + this.height) * 128) {
         for(int x = 0; x < this.width; ++x) {
            for(int z = 0; z < this.height; ++z) {
               mapDataState.colors[this.xOffset + x + (this.zOffset + z) * 128] = this.blockData[x + z * this.width];
            }
         }
      }

   }

   @Override
   public void visit(ValueVisitor2 visitor) {
      // Throws ClassCastException when the visitor is not also a NodeVisitor2.
      this.accept((NodeVisitor2)visitor);
   }
}
