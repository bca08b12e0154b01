/*
 * Reads the running JVM's input arguments through the platform RuntimeMXBean and keeps only those
 * that begin with one fixed prefix. It joins the kept arguments with a separator and formats their
 * count together with the joined text. call simply returns that string, so the collector can run
 * as a Callable.
 */
package unnamed;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class JvmArgumentsCollector implements Callable {
   private static final String CLASS_ID = "CL_00001329";
   final ErrorInfo errorInfo;

   JvmArgumentsCollector(ErrorInfo errorInfo) {
      this.errorInfo = errorInfo;
   }

   // Joins the matching JVM input arguments and formats them together with their count.
   public String getJvmArguments() {
      RuntimeMXBean runtimeBean = ManagementFactory.getRuntimeMXBean();
      List inputArguments = runtimeBean.getInputArguments();
      int count = 0;
      StringBuilder builder = new StringBuilder();
      Iterator iterator = inputArguments.iterator();

      while(iterator.hasNext()) {
         String argument = (String)iterator.next();
         if(argument.startsWith(StringDecoder.decode("Y2U5N2RjMzZmNzdlNWQ0YThiMGIzYWVhM2RhYmIzZDQ0ODVhMzBhY2NkNjc5SOSC"))) {
            // The post-increment adds the separator before every match except the first. Three
            // matches a, b, c produce a, separator, b, separator, c, and leave count at 3.
            if(count++ > 0) {
               builder.append(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
            }

            builder.append(argument);
         }
      }

      // Count and joined text go into the format pattern in that order. With no matching argument
      // the count is 0 and the text is empty.
      return String.format(StringDecoder.decode("M2ZhYWU3ZTQ1NTU2ODNlMWUxOTM5NTZhMTExYTkyNWY1N2Q4M2NiZjI3SOSC"), new Object[]{Integer.valueOf(count), builder.toString()});
   }

   @Override
   public Object call() {
      return this.getJvmArguments();
   }
}
