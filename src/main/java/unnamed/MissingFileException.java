/*
 * Signals a missing file via FileNotFoundException, its message formatting a decoded template with
 * the name, then the file.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public class MissingFileException extends FileNotFoundException {
    private static final String CLASS_ID = "CL_00001086";

    public MissingFileException(File file, String name) {
        super(String.format(StringDecoder.decode("NDZlM2FjZjA3ZWYzNjNkOWE5YzNjNTY0YWNlMTc2OGZmOWU2MmEwSOSC"), name, file));
    }
}
