/*
 * Packs rectangular items into a rectangle by splitting it recursively, where maxX and maxY hold
 * the node's width and height rather than far corners. insert either places an item in a node
 * whose size matches it exactly, or splits the node once into an item-sized child at its origin
 * plus leftover strips, then tries the children in order. collect then walks the tree and gathers
 * the nodes that ended up holding an item, each giving its position through getMinX and getMinY.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class QuadNode {
   private final int minX;
   private final int minY;
   private final int maxX;
   private final int maxY;
   /**
    * Created on the first split and never rebuilt, so later inserts reuse the same layout.
    */
   private List children;
   private SortableSlot item;
   private static final String registryName = "CL_00001056";


   public QuadNode(int minX, int minY, int maxX, int maxY) {
      this.minX = minX;
      this.minY = minY;
      this.maxX = maxX;
      this.maxY = maxY;
   }

   public SortableSlot getItem() {
      return this.item;
   }

   public int getMinX() {
      return this.minX;
   }

   public int getMinY() {
      return this.minY;
   }

   /**
    * Returns false when the node is already taken or too small. A split node never sets item
    * itself, so it keeps accepting items for as long as its children have room.
    */
   public boolean insert(SortableSlot item) {
      if(this.item != null) {
         return false;
      } else {
         int w = item.getScaledBase();
         int h = item.getScaledSize();
         // Base counts as width and size as height, checked against this node's width and height.
         if(w <= this.maxX && h <= this.maxY) {
            if(w == this.maxX && h == this.maxY) {
               this.item = item;
               return true;
            } else {
               if(this.children == null) {
                  this.children = Lists.newArrayListWithCapacity(1);
                  QuadNode first = new QuadNode(this.minX, this.minY, w, h);
                  this.children.add(first);
                  // Leftover width to the right and height below. For a 16x16 node and a 4x8 item,
                  // rw=12 and rh=8.
                  int rw = this.maxX - w;
                  int rh = this.maxY - h;
                  if(rh > 0 && rw > 0) {
                     // In that example max(16,12)=16 >= max(16,8)=16, so the node gets a 4x8 strip
                     // below the item and a 12x16 column to its right.
                     if(Math.max(this.maxY, rw) >= Math.max(this.maxX, rh)) {
                        this.children.add(new QuadNode(this.minX, this.minY + h, w, rh));
                        this.children.add(new QuadNode(this.minX + w, this.minY, rw, this.maxY));
                     } else {
                        this.children.add(new QuadNode(this.minX + w, this.minY, rw, h));
                        this.children.add(new QuadNode(this.minX, this.minY + h, this.maxX, rh));
                     }
                  } else if(rw == 0) {
                     this.children.add(new QuadNode(this.minX, this.minY + h, w, rh));
                  } else if(rh == 0) {
                     this.children.add(new QuadNode(this.minX + w, this.minY, rw, h));
                  }
               }

               // The first child matches the item's size exactly, so a newly split node always
               // places the item there.
               Iterator iterator = this.children.iterator();

               QuadNode quadnode;
               do {
                  if(!iterator.hasNext()) {
                     return false;
                  }

                  quadnode = (QuadNode)iterator.next();
               } while(!quadnode.insert(item));

               return true;
            }
         } else {
            return false;
         }
      }
   }

   /**
    * Adds nodes depth-first in child order, parents before their children's descendants.
    */
   public void collect(List list) {
      if(this.item != null) {
         list.add(this);
      } else if(this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            QuadNode quadnode = (QuadNode)iterator.next();
            quadnode.collect(list);
         }
      }

   }

   @Override
   public String toString() {
      return StringDecoder.decode("N2ZhZDVhYTUwZGY3MDY0ZjNmNDIxZDZlMDJkMGExZmYxYmUzZTMwODVhN2VkSOSC") + this.minX + StringDecoder.decode("ZWMyMTQxNDRiMGM4ZWQ1MzQyYTg0YjVhZTUwMDUyZDI2NTRhZWUxZjdkMjM0SOSC") + this.minY + StringDecoder.decode("MzVmNzI0MTM3MDRiMGVlMTE1NzRmMTVhYmFiM2EzNTM5ZDBhMzM1SOSC") + this.maxX + StringDecoder.decode("MTg1NDU5YjFmZGRiNjQzYTViMjc4OGRiNjhiNDU1ZjQ4YzMwSOSC") + this.maxY + StringDecoder.decode("MWQyYjBlMWVmMWJiMDBlYTU5ZGM1YWVmYjliY2NkNTIyOTQwNjdiNTcyOTg4SOSC") + this.item + StringDecoder.decode("MGUzYjIzODQzZDE5NmY5MzIyMzM0NjAwOGU3ZTVlYjY1NmRlMWYwSOSC") + this.children + '}';
   }
}
