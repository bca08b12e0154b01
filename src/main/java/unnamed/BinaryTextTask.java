/*
 * Builds a text description of one int, either a message for a negative value or a formatted
 * binary rendering, and returns it from call as a Callable result.
 */
package unnamed;

import java.util.concurrent.Callable;

final class BinaryTextTask implements Callable {
   private static final String tag = "CL_00001441";
   final int value;

   BinaryTextTask(int value) {
      this.value = value;
   }

   public String describe() {
      // Negative values skip the binary path and are placed between two decoded fragments.
      if(this.value < 0) {
         return StringDecoder.decode("MTliM2U1MWQ0OGYyOTUyOTExYzM4ODE1OTk5NjY5MTgxSOSC") + this.value + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC");
      } else {
         // The binary digits go through a decoded format pattern, then one decoded substring is
         // replaced before the final format.
         String binary = String.format(StringDecoder.decode("OWExNzc0YTYyMGIyOWRjYjI4ZmMxYmJhZjJlNmI1NjRmNjlkMWVmSOSC"), new Object[]{Integer.toBinaryString(this.value)}).replace(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"), StringDecoder.decode("NzZiMzc5NTJkNDU4NjQ1NzQzY2IzYjc5Y2QwODhmYmJkYjFlNmFkSOSC"));
         return String.format(StringDecoder.decode("ZGNhNWVlYWNiOTg2MmUzMTZmZjYwMGYxMzYxNDgyNTBlMmU0ZTRmNDczMWEzSOSC"), new Object[]{Integer.valueOf(this.value), binary});
      }
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
