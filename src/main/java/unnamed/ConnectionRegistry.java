/*
 * Keeps a synchronized list of timestamped entries keyed by sender address and parsed port.
 * register either refreshes the timestamp of an entry with the same key or appends a new one, and
 * only an append sets the dirty flag that callers read with isDirty and reset with clearDirty.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ConnectionRegistry {

    private List entries = Lists.newArrayList();

    boolean dirty;
    private static final String ID = "CL_00001136";

    public synchronized boolean isDirty()
    {
        return this.dirty;
    }

    public synchronized void clearDirty()
    {
        this.dirty = false;
    }

    public synchronized List getEntries()
    {
        // Returns a read-only view of the live list rather than a copy, so later registrations
        // show through it.
        return Collections.unmodifiableList(entries);
    }

    public synchronized void register(String s, InetAddress inetaddress)
    {
        String name = MessageParser.parseName(s);
        String s1 = MessageParser.parsePort(s);

        // Messages with no parsed port are ignored entirely.
        if (s1 != null)
        {
            // The key joins the host address and port around a decoded constant; the parsed name
            // is stored but plays no part in matching.
            String s2 = inetaddress.getHostAddress() + StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC") + s1;
            boolean flag = false;
            Iterator iterator = entries.iterator();

            // Refresh a known entry, otherwise add a new one and mark the list as changed
            while (iterator.hasNext())
            {
                NamedTimestamp entry = (NamedTimestamp)iterator.next();

                if (entry.getKey().equals(s2))
                {
                    entry.updateTimestamp();
                    flag = true;
                    break;
                }
            }

            if (!flag)
            {
                entries.add(new NamedTimestamp(name, s2));
                dirty = true;
            }
        }
    }

}
