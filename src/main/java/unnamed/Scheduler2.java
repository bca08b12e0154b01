/*
 * Collects timeline entries in one shared instance and hands them to a ScrollingListRenderer on
 * flush. Every enqueue overload fills in defaults and ends in the four-argument form, which
 * appends a QueuedEntry.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Scheduler2 {
    private static Scheduler2 instance = new Scheduler2();


    public List<TimelineEntry> getEntries() { return entries; }
    /**
     * Copy-on-write, so adds from other threads don't disturb an iteration already in progress.
     */
    private List<TimelineEntry> entries = new CopyOnWriteArrayList<>();

    private ScrollingListRenderer renderer = new ScrollingListRenderer();

    private Scheduler2() {
        instance = this;
    }

    public static Scheduler2 getInstance() {
        return instance;
    }

    /**
     * Defaults to 2500L as the timestamp, then picks up TimeUnit2.DEFAULT through the
     * three-argument overload.
     */
    public void enqueue(String name,
            String text) {
        enqueue(
                name,
                text,
                2500L);
    }

    public void enqueue(String name,
            String text,
            TimeUnit2 timeUnit) {
        enqueue(
                name,
                text,
                2500L,
                timeUnit);
    }

    public void enqueue(String name,
            String text, long timestamp) {
        enqueue(
                name, 
                text, 
                timestamp, 
                TimeUnit2.DEFAULT);
    }

    public void enqueue(String name,
            String text, long timestamp, TimeUnit2 timeUnit) {
        entries.add(new QueuedEntry(
                name, 
                text, 
                timestamp, 
                timeUnit));
    }

    public void flush() {
        // An empty list never reaches the renderer; otherwise the live list itself, not a copy, is
        // passed.
        if (entries.isEmpty()) { return; }
        renderer.handleItems(entries);
    }
}
