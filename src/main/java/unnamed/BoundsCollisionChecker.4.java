/*
 * Sends the logger field's state to client listeners. Pending tag changes and available slots
 * become messages through dispatch, which writes to each listener's channel and then to the logger
 * itself when it is a Client. notifyListeners and removeListener instead write the logger's whole
 * state.
 */
package unnamed;
import java.util.Set;

public class BoundsCollisionChecker {

    private void flushChanged() {
        TagCache TagCache = logger.getTags();
        if (TagCache.isChanged()) {
            dispatch(new ItemList5(logger.getEntries(), TagCache, false));
        }
        if (logger instanceof ParticleEmitter) {
            Set set = ((KeyedRegistry) ((ParticleEmitter) logger).getSlots()).getAvailable();
            if (!set.isEmpty()) {
                dispatch(new EntryListSerializer(logger.getEntries(), set));
            }
            // The set is cleared after every flush, whether or not it held anything to send.
            set.clear();
        }
    }

    public void fireEvent(Processor referenceMaterial) {
        for (Client Output : (Set<Client>) listeners) {
            Output.channel.flush(referenceMaterial);
        }
    }

    public void dispatch(Processor referenceMaterialIn) {
        fireEvent(referenceMaterialIn);
        if (logger instanceof Client) {
            ((Client) logger).channel
                    .flush(referenceMaterialIn);
        }
    }

    public void notifyListeners() {
        for (Client Output : (Set<Client>) listeners) {
            Output.writeAll(logger);
        }
    }

    public void removeListener(Client Output) {
        if (listeners.contains(Output)) {
            // Only a registered client gets this final write of the logger's state before it is
            // removed.
            Output.writeAll(logger);
            listeners.remove(Output);
        }
    }
}
