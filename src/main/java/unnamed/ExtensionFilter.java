/*
 * Filename filter that decides on the name's suffix alone; the directory argument and the held
 * converter play no part.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class ExtensionFilter implements FilenameFilter
{
    private static final String ID = "CL_00000583";
    final WorldDataConverter converter;

    ExtensionFilter(WorldDataConverter converter)
    {
        this.converter = converter;
    }

    @Override
    public boolean accept(File file, String name)
    {
        // The match is case-sensitive, because endsWith compares characters exactly.
        return name.endsWith(StringDecoder.decode("ZjM0ODhiNTM2YzIyNGZiZGVkMjBhMDYwNjI3MTY3MDZlMmNkNzZkSOSC"));
    }
}
