/*
 * Walks every world in the registry, clears the savingDisabled flag on each BatchFlusher found,
 * then reports a message via notifyCommand if any flag was cleared, or throws FormattedException
 * if none was.
 */
package unnamed;

public class CommandParser extends ArgParser2 {
    private static final String CLASS_TAG = "CL_00000873";

    @Override
    public String getName() {
        return StringDecoder.decode("Y2NhMzU1NWJiNDRlMmU5NWU2MTU4MDYwZjIzZTIxYjllOTBlYmNiMjU1SOSC");
    }

    @Override
    public String getUsage(WorldAccessor c) {
        return StringDecoder.decode("OTkxN2I5ODk0OGZjZGVlOTQ2NmY0ZDhkZGJjY2Y3YjdhMjYzNGMwNDI1YjFmSOSC");
    }
    @Override
    public void load(WorldAccessor c, String[] ss) throws FormattedException {
        CommandRegistry2 c1 = CommandRegistry2.getInstance();
        // Stays false when the worlds array is empty or holds no BatchFlusher, which leads to the
        // exception below.
        boolean i = false;
        for(int i1=0; i1 < c1.worlds.length; i1++) {
            if (c1.worlds[i1] instanceof BatchFlusher) {
                BatchFlusher c2 = (BatchFlusher) c1.worlds[i1];
                // Only worlds whose flag was set count toward success, so running this again with
                // nothing disabled fails.
                if (c2.savingDisabled) {
                    c2.savingDisabled = false;
                    i = true;
                }
            }
        }

        // report success if any slot was deactivated, otherwise fail
        if (i) {
            notifyCommand(c, this, StringDecoder.decode("NzJlMzBmY2UyMTcwYjAyMWM2ODhkYjM3ZjE4MmYyZWFhSOSC"));
        } else {
            throw new FormattedException(StringDecoder.decode("N2ZjYjIyYzkzZGJiMTZkMmU0ODU3OTRjZGRlODJhNzU5SOSC"));
        }
    }

}
