/*
 * Serves resource-pack files from a directory on disk: openResource and hasResource resolve a
 * relative path against the pack's root file, and getNamespaces builds its namespace names from
 * the subdirectories of one fixed child folder of that root.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public class FolderResourcePack2 extends FolderResourcePack {
   private static final String classId = "CL_00001076";

   public FolderResourcePack2(File file) {
      super(file);
   }

   @Override
   protected InputStream openResource(String string) {
      try {
         return new BufferedInputStream(new FileInputStream(new File(this.file, string)));
      } catch (Throwable thrown) {
         // Any failure, checked or not, propagates unchanged through rethrow, so this method needs
         // no throws clause.
         throw rethrow(thrown);
      }
   }

   @Override
   protected boolean hasResource(String string) {
      // True only for a regular file, so a directory at that path counts as absent.
      return (new File(this.file, string)).isFile();
   }

   @Override
   public Set getNamespaces() {
      HashSet set = Sets.newHashSet();
      File directory = new File(this.file, StringDecoder.decode("NjdhOGQ3ZmIxNTcyNmJiZWRlMjIxMDYzNDBlYWI0NGUwMzcxNTcxOTVkSOSC"));
      if (directory.isDirectory()) {
         File[] files = directory.listFiles((FileFilter)DirectoryFileFilter.DIRECTORY);
         int length = files.length;

         for(int index = 0; index < length; ++index) {
            File folder = files[index];
            String s = relativePath(directory, folder);
            // A folder whose relative path has upper-case letters is passed to logWarning and left
            // out of the set.
            if (!s.equals(s.toLowerCase())) {
               logWarning(s);
            } else {
               // Keeps all but the last character of the relative path, so a 5-character path adds
               // its first 4.
               set.add(s.substring(0, s.length() - 1));
            }
         }
      }

      return set;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
