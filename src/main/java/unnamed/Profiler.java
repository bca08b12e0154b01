/*
 * Times nested, named sections of work and reports how each section's time splits among its direct
 * children. startSection extends a separator-joined path and pushes that path and a start
 * timestamp onto two parallel lists used as stacks; endSection pops both, adds the elapsed
 * nanoseconds to a running total for that path and restores the enclosing path. getScores turns
 * the totals of one path's children into percentages and then decays every total. Timing happens
 * only while both active and recording are true, and active is copied from enabled in the
 * constructor, clear and getScores.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Profiler
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Full paths of the open sections, innermost last; each entry pairs with the entry at the same
     * index in sectionStartTimes, so both must be pushed and popped together.
     */
    private final List sectionNames = Lists.newArrayList();
    private final List sectionStartTimes = Lists.newArrayList();
    public boolean recording;
    private String currentPath = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    /**
     * Nanoseconds per full path, summed over every entry into that path; getScores shrinks these
     * values each time it runs, so recent time weighs more than old time.
     */
    private final Map sectionTotals = Maps.newHashMap();
    private static final String classTag = "CL_00001497";
    public boolean enabled = true;
    private boolean active;
    private static final String firstSectionKey = "Mjk4NTIwNGI3ODY3ZjViOWY4OTdlZDgyY2M5YjQ5NGEwNjQxNGMzSOSC";
    private static final String secondSectionKey = "YmY1OTk0YjQ1MjY0OGNjM2NmY2JmNTRmOWNmMzE4ZmRiYzQ4SOSC";
    private static final String thirdSectionKey = "ZjYyZDhmNGJiMDdiOGE1YzU5NWNiZWM5OTQxNzU4MjNkZjFiYjc3SOSC";
    /**
     * Hash codes are computed once so startSection can reject most names with an int comparison
     * before the string equals check, which is still needed because different strings can share a
     * hash.
     */
    private static final int firstSectionHash = StringDecoder.decode("Mjk4NTIwNGI3ODY3ZjViOWY4OTdlZDgyY2M5YjQ5NGEwNjQxNGMzSOSC").hashCode();
    private static final int secondSectionHash = StringDecoder.decode("YmY1OTk0YjQ1MjY0OGNjM2NmY2JmNTRmOWNmMzE4ZmRiYzQ4SOSC").hashCode();
    private static final int thirdSectionHash = StringDecoder.decode("ZjYyZDhmNGJiMDdiOGE1YzU5NWNiZWM5OTQxNzU4MjNkZjFiYjc3SOSC").hashCode();
    public Profiler()
    {
        this.active = this.enabled;
    }

    public void clear()
    {
        this.sectionTotals.clear();
        this.currentPath = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        this.sectionNames.clear();
        this.active = this.enabled;
    }

    public void startSection(String name)
    {
        // Certain section names trigger work on the hook profilers before the section is recorded
        if (ProfilerHooks.ResourceLocation3())
        {
            int hash = name.hashCode();

            if (hash == firstSectionHash && name.equals(StringDecoder.decode("Mjk4NTIwNGI3ODY3ZjViOWY4OTdlZDgyY2M5YjQ5NGEwNjQxNGMzSOSC")))
            {
                ProfilerHooks.ResourceLocation3.start();
            }
            else if (hash == secondSectionHash && name.equals(StringDecoder.decode("YmY1OTk0YjQ1MjY0OGNjM2NmY2JmNTRmOWNmMzE4ZmRiYzQ4SOSC")) && ProfilerHooks.enabled)
            {
                ProfilerHooks.ResourceLocation3.stop();
                ProfilerHooks.sectionTracker.start();
            }
            else if (hash == thirdSectionHash && name.equals(StringDecoder.decode("ZjYyZDhmNGJiMDdiOGE1YzU5NWNiZWM5OTQxNzU4MjNkZjFiYjc3SOSC")))
            {
                ProfilerHooks.sectionTracker.stop();
            }
        }

        if (this.active && this.recording)
        {
            // The separator is added only when a path already exists, so a nested name is joined
            // as parent, separator, child.
            if (this.currentPath.length() > 0)
            {
                this.currentPath = this.currentPath + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC");
            }

            this.currentPath = this.currentPath + name;
            this.sectionNames.add(this.currentPath);
            this.sectionStartTimes.add(Long.valueOf(System.nanoTime()));
        }
    }

    public void endSection()
    {
        if (this.active && this.recording)
        {
            long i = System.nanoTime();
            // With no matching startSection the start-time list is empty and this remove throws
            // IndexOutOfBoundsException.
            long j = ((Long)this.sectionStartTimes.remove(this.sectionStartTimes.size() - 1)).longValue();
            this.sectionNames.remove(this.sectionNames.size() - 1);
            long k = i - j;

            // Adding to an existing total lets repeated entries into the same path between reports
            // accumulate.
            if (this.sectionTotals.containsKey(this.currentPath))
            {
                this.sectionTotals.put(this.currentPath, Long.valueOf(((Long)this.sectionTotals.get(this.currentPath)).longValue() + k));
            }
            else
            {
                this.sectionTotals.put(this.currentPath, Long.valueOf(k));
            }

            // A limit of 100,000,000 ns is 100 ms; a section taking 150,000,000 ns is logged as
            // 150.0 after division by 1,000,000.
            if (k > 100000000L)
            {
                logger.warn(StringDecoder.decode("YTk4MmI3YWYxMjkxOGRkZGFmMDIwOTFkMGI3MTFmZDE4ZTllNWJjMjQzSOSC") + this.currentPath + StringDecoder.decode("MDVkZDQ3ZTY0YTczNmUwZDAyNmE5ZGM1NzA5MTQxNTM2ZmUySOSC") + (double)k / 1000000.0D + StringDecoder.decode("YmQ3Njk1N2JhMDM2Y2QyOWY3NWM0N2Q1ZjVlMDIzMDVkY2M3SOSC"));
            }

            // After popping, the parent's path becomes current again, or the reset value when no
            // section remains open.
            this.currentPath = this.sectionNames.isEmpty() ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : (String)this.sectionNames.get(this.sectionNames.size() - 1);
        }
    }

    /**
     * Returns one fixed placeholder score when disabled and null when enabled but not recording;
     * otherwise the first entry is path itself and the rest are its direct children.
     */
    public List getScores(String path)
    {
        this.active = this.enabled;

        if (!this.active)
        {
            return new ArrayList<>(Arrays.asList(new Score[]{new Score(StringDecoder.decode("MDdmMzUwMjkwNGE1MmQyYWM4NWQ4MDhkZGFiY2NlM2IxSOSC"), 0.0D, 0.0D)}));
        }
        else if (!this.recording)
        {
            return null;
        }
        else
        {
            // j is the total under a fixed key and serves as the overall denominator; k is path's
            // own total, or -1 when path was never timed.
            long j = this.sectionTotals.containsKey(StringDecoder.decode("MDdmMzUwMjkwNGE1MmQyYWM4NWQ4MDhkZGFiY2NlM2IxSOSC")) ? ((Long)this.sectionTotals.get(StringDecoder.decode("MDdmMzUwMjkwNGE1MmQyYWM4NWQ4MDhkZGFiY2NlM2IxSOSC"))).longValue() : 0L;
            long k = this.sectionTotals.containsKey(path) ? ((Long)this.sectionTotals.get(path)).longValue() : -1L;
            ArrayList<Score> arraylist = Lists.newArrayList();

            if (path.length() > 0)
            {
                path = path + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC");
            }

            long i1 = 0L;

            for (String s1 : (Set<String>)this.sectionTotals.keySet())
            {
                // Only direct children match: a key must extend path and contain no separator
                // after the child name's first character, which is why the search begins at
                // path.length() + 1.
                if (s1.length() > path.length() &&
                        s1.startsWith(path) &&
                        s1.indexOf(StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC"), path.length() + 1) < 0)
                {
                    i1 += ((Long)this.sectionTotals.get(s1)).longValue();
                }
            }

            // f keeps the children's sum before i1 may be raised to the parent's own total.
            float f = (float)i1;

            // Taking the larger of the children's sum and the parent's total keeps child
            // percentages at or below 100; with children 60 and 20 and parent 100, the children
            // score 60 and 20.
            if (i1 < k)
            {
                i1 = k;
            }

            // Raising j to at least i1 keeps the overall percentages at or below 100.
            if (j < i1)
            {
                j = i1;
            }

            for (String s2 : (Set<String>)this.sectionTotals.keySet())
            {
                if (s2.length() > path.length() &&
                        s2.startsWith(path) &&
                        s2.indexOf(StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC"), path.length() + 1) < 0)
                {
                    long j1 = ((Long)this.sectionTotals.get(s2)).longValue();
                    // d0 is the share of the parent, d1 the share of the overall total.
                    double d0 = (double)j1 * 100.0D / (double)i1;
                    double d1 = (double)j1 * 100.0D / (double)j;
                    String s3 = s2.substring(path.length());
                    arraylist.add(new Score(s3, d0, d1));
                }
            }

            for (String s4 : (Set<String>)this.sectionTotals.keySet())
            {
                // Each total becomes 95 percent with integer division, so 1,000 becomes 950 and
                // older time fades across reports; i1, j and f were read before this.
                this.sectionTotals.put(s4, Long.valueOf(((Long)this.sectionTotals.get(s4)).longValue() * 950L / 1000L));
            }

            // Time the parent spent outside any child gets an extra entry; in the example above,
            // 100 minus 80 gives 20 percent.
            if ((float)i1 > f)
            {
                arraylist.add(new Score(StringDecoder.decode("NDU5MzRiNTgwYWQxZTIyOGZmZjMwZWI0ZTAwOTQ5NDBmOWFiZjM3ZjdhSOSC"), (double)((float)i1 - f) * 100.0D / (double)i1, (double)((float)i1 - f) * 100.0D / (double)j));
            }

            Collections.sort(arraylist);
            // Inserted after sorting so the entry for path itself always comes first.
            arraylist.add(0, new Score(path, 100.0D, (double)i1 * 100.0D / (double)j));
            return arraylist;
        }
    }

    /**
     * Closes the current section and opens a sibling in its place; it does nothing while inactive,
     * and the recording check is left to the two calls.
     */
    public void replaceSection(String name)
    {
        if (this.active)
        {
            this.endSection();
            this.startSection(name);
        }
    }

    public String getCurrentSection()
    {
        // Because sectionNames is filled only while recording, this returns the fixed fallback
        // string whenever recording is off.
        return this.sectionNames.size() == 0 ? StringDecoder.decode("ZmI2ZTNhMzdkZWI2ZWJkMDRlYTY0MDU4MmNkZTI4MzdjYTM5SOSC") : (String)this.sectionNames.get(this.sectionNames.size() - 1);
    }
}
