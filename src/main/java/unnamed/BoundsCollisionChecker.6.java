/*
 * Builds the packet that describes one tracked subject and removes players from its listener set.
 * The packet method tests the subject against a fixed chain of type checks, and the first match
 * wins. Most branches build an OxygenAddedPacket with a numeric id and an optional extra value, a
 * few add scaled colour or position fields, and some types get their own packet class.
 * Unregistering detaches a player from the same subject the packets describe.
 */
package unnamed;

/**
 * State shared by both methods: the subject whose type picks the packet, and the listeners
 * collection of players attached to it.
 */
public class BoundsCollisionChecker {

    /**
     * Creates a representation of the current state of the entity as a processor.
     *
     * @return A processor representing the entity
     */
    private Processor toPacket() {
        // A removed subject only logs a warning, and a packet is still built and returned for it.
        if (subject.removed) {
            logger.warn(StringDecoder.decode("N2VlYTRkMWI3MDliMzEwNDhiZjkyNDUxZmM3NDY0YWMxNzdhYTk1MWFlNzBiSOSC"));
        }

        // The instanceof tests run top to bottom, so a subject matching several types takes the
        // earliest branch. Reordering the checks can change which packet a subtype gets.
        if (subject instanceof ConfigApplier) {
            return new OxygenAddedPacket(subject, 2, 1);
        } else if (subject instanceof ClientPlayer) {
            return new ColorSample((AbstractHighlightWidget) subject);
        } else if (subject instanceof AbstractContactSolver) {
            final AbstractContactSolver trackedBoat = (AbstractContactSolver) subject;

            return new OxygenAddedPacket(subject, 10, trackedBoat.getRotation().getAngle());
        } else if (subject instanceof CollisionRule) {
            return new OxygenAddedPacket(subject, 1);
        } else if (subject instanceof RotatableEntity) {
            // Maps degrees onto 256 steps per full turn
            packedAngle = MathUtil.wrap(subject.getHue() * 256.0F / 360.0F);

            return new ColorPacket2((ParticleEmitter) subject);
        } else if (subject instanceof ArmModel2) {
            final AbstractHighlightWidget carriedEntity = ((ArmModel2) subject).target;

            // With no carried target, the extra value falls back to the subject's own offset
            // rather than failing.
            return new OxygenAddedPacket(subject, 90, carriedEntity != null ? carriedEntity.getOffset() : subject.getOffset());
        } else if (subject instanceof ClientSettingsWriter) {
            final AbstractAnimatedWidget horse = ((ClientSettingsWriter) subject).prevSlot;
            // Uses the same fallback as the branch above: the subject's own offset when prevSlot
            // is null.
            return new OxygenAddedPacket(subject, 60, horse != null ? horse.getOffset() : subject.getOffset());
        } else if (subject instanceof SpawnedEntity) {
            return new OxygenAddedPacket(subject, 61);
        } else if (subject instanceof Alpha) {
            return new OxygenAddedPacket(subject, 73, ((Alpha) subject).getLevel());
        } else if (subject instanceof WanderingEntity) {
            return new OxygenAddedPacket(subject, 75);
        } else if (subject instanceof SpawnableEntity) {
            return new OxygenAddedPacket(subject, 65);
        } else if (subject instanceof SteeringCreature) {
            return new OxygenAddedPacket(subject, 72);
        } else if (subject instanceof DriftingEntity) {
            return new OxygenAddedPacket(subject, 76);
        } else if (subject instanceof FlockingEntity) {
            final FlockingEntity livingEntity = (FlockingEntity) subject;
            final Object tile = null;
            // Id 63 is the default. The nested checks raise it to 64 or 66, and the FenceBlock
            // check wins if both apply.
            int id = 63;

            if (subject instanceof FenceBlock) {
                id = 64;
            } else if (subject instanceof SmallMobEntity) {
                id = 66;
            }

            final OxygenAddedPacket packet;
            if (livingEntity.target != null) {
                packet = new OxygenAddedPacket(subject, id, ((FlockingEntity) subject).target.getOffset());
            } else {
                // With no target, the extra value is 0 instead of an offset.
                packet = new OxygenAddedPacket(subject, id, 0);
            }

            // Each colour component is multiplied by 8000 and truncated toward zero, so a
            // saturation of 0.5 becomes 4000.
            packet.setRed((int) (livingEntity.saturation * 8000.0));
            packet.setGreen((int) (livingEntity.hue * 8000.0));
            packet.setBlue((int) (livingEntity.brightness * 8000.0));

            return packet;
        } else if (subject instanceof ThrownEntity) {
            return new OxygenAddedPacket(subject, 62);
        } else if (subject instanceof DriftEntity) {
            return new OxygenAddedPacket(subject, 50);
        } else if (subject instanceof Creature) {
            return new OxygenAddedPacket(subject, 51);
        } else if (subject instanceof FlyingMob) {
            final FlyingMob imposterBounds = (FlyingMob) subject;

            return new OxygenAddedPacket(subject, 70, ColorUtil.toHex(imposterBounds.getColor()));
        } else if (subject instanceof AnimationStep) {
            return new OxygenAddedPacket(subject, 78);
        } else if (subject instanceof RandomVariantEntity) {
            return new DataPacket((RandomVariantEntity) subject);
        } else if (subject instanceof HoveringCreature) {
            final HoveringCreature sender = (HoveringCreature) subject;
            // Unlike the earlier target branches, owner has no null fallback here.
            final OxygenAddedPacket executionFailedException = new OxygenAddedPacket(subject, 71, sender.owner.getOffset());
            final Vec3 senderLoc = sender.getCenter();

            // Coordinates are scaled by 32 before wrapping, so an x of 1.5 becomes 48.0 and then
            // passes through MathUtil.wrap.
            executionFailedException.setX(MathUtil.wrap(senderLoc.getX() * 32));
            executionFailedException.setY(MathUtil.wrap(senderLoc.getY() * 32));
            executionFailedException.setZ(MathUtil.wrap(senderLoc.getZ() * 32));

            return executionFailedException;
        } else if (subject instanceof RedstoneWire) {
            final RedstoneWire core = (RedstoneWire) subject;
            final OxygenAddedPacket executionFailedException = new OxygenAddedPacket(subject, 77);
            final Vec3 senderLoc = core.getCenter();

            // Applies the same 32-times scaling as the HoveringCreature branch to the wire's
            // centre.
            executionFailedException.setX(MathUtil.wrap(senderLoc.getX() * 32));
            executionFailedException.setY(MathUtil.wrap(senderLoc.getY() * 32));
            executionFailedException.setZ(MathUtil.wrap(senderLoc.getZ() * 32));

            return executionFailedException;
        } else if (subject instanceof ExperienceOrb2) {
            return new EntityPositionPacket2((ExperienceOrb2) subject);
        } else {
            // Any subject matching no branch is rejected, with its runtime class in the exception
            // message.
            throw new IllegalArgumentException(StringDecoder.decode("ZjljNjcwMTUxZDc3NGUxZGJjMjc3ZDk0Njc5NTUzMWEzN2M3ZDM3YjhjSOSC")
                    + subject.getClass()
                    + StringDecoder.decode("MjQ2MDI1MWJkZmQwMzQ1NWY4ZGE4OGFmY2I4NjhhNTcwSOSC"));
        }
    }

    public void unregister(final ClientPlayer player) {
        // detachFrom runs only for a player actually in listeners, so unregistering the same
        // player twice has no further effect.
        if (listeners.contains(player)) {
            listeners.remove(player);
            player.detachFrom(subject);
        }
    }

}
