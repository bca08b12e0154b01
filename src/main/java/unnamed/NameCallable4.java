/*
 * Wraps an index in a Callable whose result is one of several decoded strings chosen by that
 * index, so the text can be produced through an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameCallable4 implements Callable {
   private static final String CLASS_ID = "CL_00000919";
   final int index;
   final CacheLevels levels;

   NameCallable4(CacheLevels c, int i) {
      this.levels = c;
      this.index = i;
   }

   /**
    * Indexes 0, 1 and 3 each map to their own fixed decoded string; any other index, including 2,
    * gets a fourth decoded string followed by the index, so index 2 yields that string plus "2".
    */
   public String describe() {
      return this.index == 0?StringDecoder.decode("YTc1YWE5YTYwNGFhMTc5YmFhNDQ5OTMxZGM0YjVjYjBkMTYzZjhmNDgySOSC"):(this.index == 1?StringDecoder.decode("ZmMyOTI2YmIyMjkxMGQwYjljM2EyMThmNzc2NjViOWRiNmMwSOSC"):(this.index == 3?StringDecoder.decode("NmI2NzlkNzNmNzhmNjczYTE2YWEyMWMwYTliZWQwNzJjNGQxSOSC"):StringDecoder.decode("ZTFlZWE0YjA0YTY5MWMwMDUxNmYzMjA1OTFjNjU2ZDc2MDI5NDc0SOSC") + this.index));
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
