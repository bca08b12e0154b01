/*
 * Downloads one URL through a given proxy into a local file, as a task meant to run on its own
 * thread. It sends the configured request headers, skips the transfer when a file of the same
 * reported length already exists, and otherwise replaces the file with the streamed body. An
 * optional listener receives log lines and a percentage level as headers are applied and as bytes
 * arrive, and flush() once the task ends. An optional byte limit aborts the transfer when either
 * the announced size or the bytes received exceed it.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

final class FileDownloader implements Runnable {
   private static final String CLASS_ID = "CL_00001486";
   /**
    * Byte limit for the download; zero or a negative value turns both size checks off.
    */
   final int expectedSize;
   final StringEventListener listener;
   final String url;
   final Proxy proxy;
   final Map headers;
   final File file;

   FileDownloader(StringEventListener listener, String url, Proxy proxy, Map headers, File file, int expectedSize) {
      this.listener = listener;
      this.url = url;
      this.proxy = proxy;
      this.headers = headers;
      this.file = file;
      this.expectedSize = expectedSize;
   }

   @Override
   public void run() {
      InputStream inputStream = null;
      DataOutputStream outputStream = null;
      if(this.listener != null) {
         this.listener.logInfo(StringDecoder.decode("ZjJkOGM3NGU4NjI5MzVhMmFiMzk2ODMzNjAyN2MzMzIzSOSC"));
         this.listener.logError(StringDecoder.decode("ZTY1ZmZlMTU4Y2FlNThhNmQzNDA5ZGE0OWYzNTk2ZDczNDNjYjJmN2EwZjdlSOSC"));
      }

      try {
         byte[] buffer = new byte[4096];
         URL address = new URL(this.url);
         URLConnection connection = address.openConnection(this.proxy);
         float progress = 0.0F;
         // The header loop reports progress as the share of headers applied. With four headers the
         // levels are 25, 50, 75 and 100. An empty map never enters the loop, so this divisor is
         // never used as zero.
         float headerCount = (float)this.headers.entrySet().size();
         Iterator iterator = this.headers.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            connection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
            if(this.listener != null) {
               int percent = (int)(++progress / headerCount * 100.0F);
               this.listener.setLevel(percent);
            }
         }

         inputStream = connection.getInputStream();
         // The same length is kept as a float for percentages and for the megabyte figure
         // (2,500,000 bytes logs as 2.5), and as an int for the comparison with the existing file.
         float contentSize = (float)connection.getContentLength();
         int contentLength = connection.getContentLength();
         if(this.listener != null) {
            this.listener.logError(String.format(StringDecoder.decode("YzdjNTUyYjE5Yjk1ZmNlYzU5MDMxNjFmNDk1MjI4MTMyNDZjNjc1NTljSOSC"), new Object[]{Float.valueOf(contentSize / 1000.0F / 1000.0F)}));
         }

         long existingLength;
         if(this.file.exists()) {
            existingLength = this.file.length();
            // an existing file of the same size counts as already downloaded
            if(existingLength == (long)contentLength) {
               if(this.listener != null) {
                  this.listener.flush();
               }

               return;
            }

            DownloadUtil.logger.warn(StringDecoder.decode("ZDRkMzQ1NDRkM2YwZDAyMWUxOGQ1YWY4YWI0OGI0Njc3OTUzNDQyMWZjSOSC") + this.file + StringDecoder.decode("OWI1NWI1YWU0ZjhiM2MyY2FkNzNiNjFiMzI5YTA0YzM2MzA0ODE5SOSC") + contentLength + StringDecoder.decode("ZWJiODJkNWFlMDUwMzdmMTgxYWE1ODQ5OTllOTJlMzBjYjlmYTA5YTI5NTE0SOSC") + existingLength + StringDecoder.decode("ZmM5YjExODNkNGJiMzNhOTQyNzEzYTVlY2M4MDUxMTU5ZjVkMTJjYTk2NGRlSOSC"));
            // A file whose length differs from the reported one is removed and downloaded again
            // from the start.
            FileUtils.deleteQuietly(this.file);
         } else if(this.file.getParentFile() != null) {
            // getParentFile() is null for a bare file name, so directories are created only when a
            // parent path exists.
            this.file.getParentFile().mkdirs();
         }

         outputStream = new DataOutputStream(new FileOutputStream(this.file));
         // abort when the announced size exceeds the limit
         if(this.expectedSize > 0 && contentSize > (float)this.expectedSize) {
            if(this.listener != null) {
               this.listener.flush();
            }

            throw new IOException(StringDecoder.decode("ODFlMGUyOGJiMzA4MGJlNTE2ZTJjZDk1NWM5MDBlOWFmZmY0NzdmSOSC") + progress + StringDecoder.decode("OGNhZjJmMTA1YWYyMDUyZTA5YWNiMjZmMDI3NGE0ZGM2Y2MxZDQ4SOSC") + this.expectedSize + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"));
         }

         int read;
         // read() returns -1 at end of stream; a zero-length read just continues the loop.
         while((read = inputStream.read(buffer)) >= 0) {
            progress += (float)read;
            if(this.listener != null) {
               int percent = (int)(progress / contentSize * 100.0F);
               this.listener.setLevel(percent);
            }

            // This check catches bodies that grow past the limit even when the announced length
            // was within it.
            if(this.expectedSize > 0 && progress > (float)this.expectedSize) {
               if(this.listener != null) {
                  this.listener.flush();
               }

               throw new IOException(StringDecoder.decode("MDk2YWI4YTUwMTg0OTU0YWRhZDM3NDMxNjk2YmMzOTgyZjdkYmJmSOSC") + progress + StringDecoder.decode("ZTZmZGIzMjIwMmMxOWNhZWE3MWQzNDFkZDk0YjY4NDk4ZGE5SOSC") + this.expectedSize + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"));
            }

            // The write comes after the limit check, so a chunk that crosses the limit is never
            // written.
            outputStream.write(buffer, 0, read);
         }

         // This return still runs the finally block, so both streams are closed.
         if(this.listener == null) {
            return;
         }

         this.listener.flush();
      } catch (Throwable throwable) {
         // Every failure, including the size-limit exceptions, ends here. run() never throws, and
         // callers see only the stack trace and the listener calls.
         throwable.printStackTrace();
      } finally {
         // closeQuietly accepts null, which covers failures that happen before either stream is
         // opened.
         IOUtils.closeQuietly(inputStream);
         IOUtils.closeQuietly(outputStream);
      }

   }
}
