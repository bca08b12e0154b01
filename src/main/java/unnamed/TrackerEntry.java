/*
 * Decides whether one player client should currently be shown the owner object. When the client
 * qualifies and has not yet been added to the visited set, it sends a spawn packet and then
 * follow-up packets for slots, tag, velocity, vehicle, holder, equipment and spawn stacks over
 * that client's connection. When the client no longer qualifies but was visited, it is removed
 * from the set and track(owner) is called on it.
 */
package unnamed;

import java.util.Collection;

public class TrackerEntry {

    public void visitNode(ClientPlayer c) {
        // The owner's own client is skipped entirely.
        if (c != owner) {
            if (isOwner(c)) {
                // The visited check means each client gets this packet burst once, until the else
                // branch removes it.
                if (!visited.contains(c) && (accepts(c) || ((AbstractAnimatedWidget) owner).visible)) {
                    visited.add(c);
                    // The spawn packet goes first so that the later packets, which carry the
                    // owner's id, follow it.
                    Processor c1 = createPacket();
                    c.connection.send(c1);
                    if (!owner.getSlots().hasSlots()) {
                        c.connection.send(new DataSyncPacket(owner.getId(), owner.getSlots(), true));
                    }
                    EntityTag c2 = owner.getTag();
                    if (c2 != null) {
                        c.connection.send(new TagPacket(owner.getId(), c2));
                    }
                    if (owner instanceof ParticleEmitter) {
                        Collection collection = ((KeyedRegistry) ((ParticleEmitter) owner).getRegistry()).getAvailable();
                        if (!collection.isEmpty()) {
                            c.connection.send(new EntryListSerializer(owner.getId(), collection));
                        }
                    }
                    // The velocity is copied into these fields for every newly visited client,
                    // even when the packet below is not sent.
                    state = owner.velocityX;
                    lastSeen = owner.velocityY;
                    lastVelocityZ = owner.velocityZ;
                    // Velocity is sent only when inRange is set and the spawn packet is not a
                    // ColorPacket2.
                    if (inRange && !(c1 instanceof ColorPacket2)) {
                        c.connection.send(new PackedVelocity(owner.getId(), owner.velocityX, owner.velocityY, owner.velocityZ));
                    }
                    if (owner.vehicle != null) {
                        // The first argument tells the two links apart: 0 for the vehicle, 1 for
                        // the holder.
                        c.connection.send(new SetSlotPacket(0, owner, owner.vehicle));
                    }
                    if (owner instanceof AbstractGenome && ((AbstractGenome) owner).getHolder() != null) {
                        c.connection.send(new SetSlotPacket(1, owner, ((AbstractGenome) owner).getHolder()));
                    }
                    if (owner instanceof ParticleEmitter) {
                        // Slots 0 through 4 are checked, and empty (null) slots are skipped.
                        for (int i = 0; i < 5; i++) {
                            ItemStack c3 = ((ParticleEmitter) owner).getSlot(i);
                            if (c3 != null) {
                                c.connection.send(new Force(owner.getId(), i, c3));
                            }
                        }
                    }
                    if (owner instanceof AbstractHighlightWidget) {
                        AbstractHighlightWidget c3 = (AbstractHighlightWidget) owner;
                        if (c3.sleepTimer()) {
                            c.connection.send(new PathWrapper(c3, new Vec3(owner)));
                        }
                    }
                    if (owner instanceof ParticleEmitter) {
                        for (StackCount c3 : (Collection<StackCount>) ((ParticleEmitter) owner).getSpawnStacks()) {
                            c.connection.send(new MapMarkerData(owner.getId(), c3));
                        }
                    }
                }
            } else if (visited.contains(c)) {
                // Removing the client lets it be re-added and sent a fresh spawn if it qualifies
                // again later.
                visited.remove(c);
                c.track(owner);
            }
        }
    }

}
