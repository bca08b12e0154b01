/*
 * Builds one section of an error report: a description, an ordered list of named detail values and
 * a trimmed copy of the current thread's stack trace, then writes them as text into a
 * StringBuilder. Details are added one by one, and a failing value is stored in place of the
 * missing one. The stack trace is first captured with pruneStackTrace, then may be matched against
 * a frame with isSameFrame and shortened with truncateStackTrace before appendDetails reads it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class CrashSection {
   private final ErrorInfo owner;
   private final String description;
   /**
    * Holds DetailEntry objects in insertion order; duplicate names are kept and written out in
    * turn.
    */
   private final List details = Lists.newArrayList();
   /**
    * Starts empty, so until pruneStackTrace runs, isSameFrame returns false and appendDetails
    * writes no trace lines.
    */
   private StackTraceElement[] stackTrace = new StackTraceElement[0];
   private static final String CLASS_ID = "CL_00001409";

   public CrashSection(ErrorInfo owner, String description) {
      this.owner = owner;
      this.description = description;
   }

   /**
    * Formats the three raw doubles together with the block description of the same point.
    */
   public static String formatCoordinates(double x, double y, double z) {
      return String.format(StringDecoder.decode("NmJmZWVjZTUwMDFlYjE1ZjQ4MDMyMTBhNGQzM2QyZWU0ODA1SOSC"), new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z), describeBlock(new Vec3(x, y, z))});
   }

   /**
    * Each of the three parts sits in its own try block, so a failure in one part appends a
    * fallback text and the other parts are still written.
    */
   public static String describeBlock(Vec3 pos) {
      int x = pos.getX();
      int y = pos.getY();
      int z = pos.getZ();
      StringBuilder builder = new StringBuilder();

      try {
         builder.append(String.format(StringDecoder.decode("YjI5NWY1ZjdkMTBlMWE0Y2RiNmEyOGRjN2YxMzk3Mjk0ZTQwNDRmODAxNGNhSOSC"), new Object[]{Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)}));
      } catch (Throwable e) {
         builder.append(StringDecoder.decode("NTY0N2UyM2EyZDMyYWFmMjIyZTI5NTM2YzljMjE0YmQ5YzM2MGMxMmVlSOSC"));
      }

      builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));

      try {
         // Arithmetic shifts round toward negative infinity, so negative coordinates map to the
         // right chunk: x = -1 gives chunk -1 and local x = -1 & 15 = 15. For x = 37, the chunk is
         // 2, local x is 5 and the chunk spans blocks 32 to 47.
         int chunkX = x >> 4;
         int chunkZ = z >> 4;
         builder.append(String.format(StringDecoder.decode("NTI1NDE1ZDZiMTZlNTJkYTZiM2JjZTdmYzVhNjZhNjVkZTJlYmZhMjQwZWFlSOSC"), new Object[]{Integer.valueOf(x & 15), Integer.valueOf(y >> 4), Integer.valueOf(z & 15), Integer.valueOf(chunkX), Integer.valueOf(chunkZ), Integer.valueOf(chunkX << 4), Integer.valueOf(chunkZ << 4), Integer.valueOf((chunkX + 1 << 4) - 1), Integer.valueOf((chunkZ + 1 << 4) - 1)}));
      } catch (Throwable e) {
         builder.append(StringDecoder.decode("NzU1MmEzMGQwZjJjNWE1ZmI2YjVhMzA3YWEyNjQ5MWUwSOSC"));
      }

      builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));

      try {
         // A region covers 512 blocks, or 32 chunks. For x = 1000, the region is 1, its chunks run
         // from 32 to 63 and its blocks from 512 to 1023.
         int regionX = x >> 9;
         int regionZ = z >> 9;
         builder.append(String.format(StringDecoder.decode("NDU1NjllZWMyNzc1MmI5ODM0Zjg3NTg1NjMyOGEyNTNlNTMzZjgxYmNkNWZhSOSC"), new Object[]{Integer.valueOf(regionX), Integer.valueOf(regionZ), Integer.valueOf(regionX << 5), Integer.valueOf(regionZ << 5), Integer.valueOf((regionX + 1 << 5) - 1), Integer.valueOf((regionZ + 1 << 5) - 1), Integer.valueOf(regionX << 9), Integer.valueOf(regionZ << 9), Integer.valueOf((regionX + 1 << 9) - 1), Integer.valueOf((regionZ + 1 << 9) - 1)}));
      } catch (Throwable e) {
         builder.append(StringDecoder.decode("NTY0N2UyM2EyZDMyYWFmMjIyZTI5NTM2YzljMjE0YmQ5YzM2MGMxMmVlSOSC"));
      }

      return builder.toString();
   }

   /**
    * Any Throwable from the callable, errors included, is stored as the value under the same name,
    * so one bad detail does not stop the report.
    */
   public void addDetail(String name, Callable callable) {
      try {
         this.addSection(name, callable.call());
      } catch (Throwable e) {
         this.addSectionThrowable(name, e);
      }

   }

   public void addSection(String name, Object value) {
      this.details.add(new DetailEntry(name, value));
   }

   public void addSectionThrowable(String name, Throwable throwable) {
      this.addSection(name, throwable);
   }

   /**
    * Precondition: skip must be at most the trace length minus 3, or the array size is negative
    * and creation throws. Returns the number of frames kept, or 0 if the thread reports no frames.
    */
   public int pruneStackTrace(int skip) {
      StackTraceElement[] currentTrace = Thread.currentThread().getStackTrace();
      if(currentTrace.length <= 0) {
         return 0;
      } else {
         // leaves out getStackTrace, this method, its caller and the requested extra frames
         this.stackTrace = new StackTraceElement[currentTrace.length - 3 - skip];
         System.arraycopy(currentTrace, 3 + skip, this.stackTrace, 0, this.stackTrace.length);
         return this.stackTrace.length;
      }
   }

   /**
    * Frames are compared by native flag, class, file and method but not line number. A match also
    * needs a second stored frame exactly when next is given, and it must equal next. On a match
    * the first stored frame is replaced by current, so its line number is used from then on.
    */
   public boolean isSameFrame(StackTraceElement current, StackTraceElement next) {
      if(this.stackTrace.length != 0 && current != null) {
         StackTraceElement first = this.stackTrace[0];
         if(first.isNativeMethod() == current.isNativeMethod() && first.getClassName().equals(current.getClassName()) && first.getFileName().equals(current.getFileName()) && first.getMethodName().equals(current.getMethodName())) {
            if((next != null) != this.stackTrace.length > 1) {
               return false;
            } else if(next != null && !this.stackTrace[1].equals(next)) {
               return false;
            } else {
               this.stackTrace[0] = current;
               return true;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public void truncateStackTrace(int count) {
      // Keeps the first length minus count frames; a count larger than the length throws on array
      // creation.
      StackTraceElement[] trimmed = new StackTraceElement[this.stackTrace.length - count];
      System.arraycopy(this.stackTrace, 0, trimmed, 0, trimmed.length);
      this.stackTrace = trimmed;
   }

   /**
    * Writes the description header, then each entry's name and value in insertion order, then one
    * line per stored frame if any exist.
    */
   public void appendDetails(StringBuilder builder) {
      builder.append(StringDecoder.decode("YTY4NTFkYzhjMThiOWIwNDc4MjkzZTNhOTViM2IyN2E0MzJkMzY0MmQxSOSC")).append(this.description).append(StringDecoder.decode("MmQzYTcyZTcwY2Q1OTBmODBiZjFlZDYyZjdlM2Y0MGIySOSC"));
      builder.append(StringDecoder.decode("YzgzZGI5ODMxZDMyZDRlOGNmODU1NDk0NTQ0MzYwZmNlSOSC"));
      Iterator iterator = this.details.iterator();

      while(iterator.hasNext()) {
         DetailEntry entry = (DetailEntry)iterator.next();
         builder.append(StringDecoder.decode("YTljNTgzMzQwMjVhZTFlYzk3Yjk4MDNiMzk3YTY4OWE4SOSC"));
         builder.append(entry.getKey());
         builder.append(StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC"));
         builder.append(entry.getValue());
      }

      if(this.stackTrace != null && this.stackTrace.length > 0) {
         builder.append(StringDecoder.decode("YzExYzI4MGZiODAyYTU5MGQ3N2QyNzRjMWU3MTBkYzRjSOSC"));
         StackTraceElement[] elements = this.stackTrace;
         int length = elements.length;

         for(int index = 0; index < length; ++index) {
            StackTraceElement element = elements[index];
            builder.append(StringDecoder.decode("YTI5ZWYxNjQ5MjIwMmQ5Y2U4OWRmYjE2ZDllNjgxODlhSOSC"));
            builder.append(element.toString());
         }
      }

   }

   /**
    * Returns the internal array itself, so changes made by the caller change this section's trace.
    */
   public StackTraceElement[] getStackTrace() {
      return this.stackTrace;
   }
}
