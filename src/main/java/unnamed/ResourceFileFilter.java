/*
 * Accepts regular files whose name ends with one decoded suffix, and directories holding a regular
 * file under another decoded name; anything else is rejected.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

final class ResourceFileFilter implements FileFilter
{
    private static final String tag = "CL_00001088";
    
    @Override
	public boolean accept(final File file) {
        return (file.isFile() && file.getName().endsWith(StringDecoder.decode("NmY5Zjc4NTFjYjA3Zjk4NWIzZDViYWNkMGFmMTEzZjFkYTljNDljSOSC"))) || (file.isDirectory() && new File(file, StringDecoder.decode("Y2MzZjcxYjE1Yjc3ZmVmM2E4MzE2YmQ0YzY3NDY0MzAyZGQ1ZDBlMzBiSOSC")).isFile());
    }
}
