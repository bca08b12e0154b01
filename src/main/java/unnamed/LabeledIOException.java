/*
 * An IOException that keeps a list of label entries plus a fixed base label. Both constructors
 * seed the list with one entry. setCurrentLabel passes text to the entry at index 0, while
 * pushLabel assigns that entry's prefix and then inserts a fresh entry at the front. getMessage
 * combines the last entry, which is the one created in the constructor, with the base label. wrap
 * returns the same instance for this type and wraps any other exception.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class LabeledIOException extends IOException
{
    /**
     * Never empty, because both constructors add an entry; index 0 is always the newest entry.
     */
    private final List labels = Lists.newArrayList();
    private final String baseLabel;
    private static final String CLASS_ID = "CL_00001414";

    public LabeledIOException(String label)
    {
        this.labels.add(new JoinedStringList(null));
        this.baseLabel = label;
    }

    public LabeledIOException(String label, Throwable cause)
    {
        super(cause);
        this.labels.add(new JoinedStringList(null));
        this.baseLabel = label;
    }

    public void setCurrentLabel(String label)
    {
        ((JoinedStringList)this.labels.get(0)).prepend(label);
    }

    public void pushLabel(String label)
    {
        ((JoinedStringList)this.labels.get(0)).prefix = label;
        // After two pushes the size is 3, so setCurrentLabel targets the new index 0 and
        // getMessage still reads index 2.
        this.labels.add(0, new JoinedStringList(null));
    }

    // Built from the outermost label entry followed by the base label
    @Override
    public String getMessage()
    {
        return StringDecoder.decode("YzE1MTFmYTQ4YTE0OTA4ODBjYmE4NDQ4MjE5ODA4NzIxMWQ3N2U5ZWRjSOSC") + ((JoinedStringList)this.labels.get(this.labels.size() - 1)).toString() + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + this.baseLabel;
    }

    public static LabeledIOException wrap(Exception exception)
    {
        if (exception instanceof LabeledIOException)
        {
            // Returns the same instance, so its labels are kept.
            return (LabeledIOException)exception;
        }
        else
        {
            String message = exception.getMessage();

            if (exception instanceof FileNotFoundException)
            {
                // Only for FileNotFoundException is the message replaced; the original exception
                // is still kept as the cause.
                message = StringDecoder.decode("NzdjN2YwMTkzMTUxMzAyZjJmYzUwMTUyMGQ1NTgzN2E1SOSC");
            }

            return new LabeledIOException(message, exception);
        }
    }
}
