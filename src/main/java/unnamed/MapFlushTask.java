/*
 * Builds a snapshot of a reporter's stats each time a java.util.Timer runs it, then hands that
 * snapshot to a dispatcher. Runs where the stats source is disabled send nothing.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.TimerTask;

class MapFlushTask extends TimerTask
{
    private static final String registryId = "CL_00001516";
    final TelemetryReporter reporter;
    
    MapFlushTask(final TelemetryReporter reporter) {
        this.reporter = reporter;
    }
    
    @Override
    public void run() {
        if (!this.reporter.statsSource.isEnabled()) {
            return;
        }
        HashMap hashMap;
        // The copy is made while holding the reporter's lock, so later changes to the shared stats
        // cannot alter this snapshot.
        synchronized (this.reporter.lock) {
            hashMap = Maps.newHashMap(this.reporter.stats);
            // the first report also carries the initial stats
            if (this.reporter.count == 0) {
                hashMap.putAll(this.reporter.initialStats);
            }
            hashMap.put(StringDecoder.decode("NWVkNGQ2MGNkYmZlMWEzZDM2N2Y1NGYxMzYxMjk1OWViSOSC"), TelemetryReporter.nextSequence(this.reporter));
            hashMap.put(StringDecoder.decode("Y2ViZDQ5MzQwNjQyMmZjNzE2YzRlYTY5OTM0MmEyNjhiYTE1SOSC"), this.reporter.properties);
        }
        // Dispatch happens after the lock is released, using only the local copy.
        ReportDispatcher.logger(this.reporter.target, hashMap, true);
    }
}
