/*
 * Runs once per tick to decide which attachment, map, movement, look, velocity and metadata
 * packets to send about one tracked entity to the players watching it. The watcher set is
 * refreshed first, when the entity has drifted more than 4 blocks from where it was last
 * refreshed. Position and rotation are kept as encoded baselines in fields and sent as byte-sized
 * deltas against them, with a full teleport as fallback. The ticks counter rises once per call and
 * drives every periodic check, so the method must be called exactly once per tick.
 */
package unnamed;

import java.util.List;

public class BoundsCollisionChecker {

    /**
     * Entries of list are cast to ServerPlayer in the display-frame branch, so a non-player entry
     * there throws ClassCastException.
     */
    public void updatePalette(List list) {
        playerVisibilityUpdated = false;
        // The 16.0 is a squared distance, so this means 4 blocks; on the first call the flag is
        // false, so the watcher set is always built then.
        if (!playerEntitiesUpdated
                || trackedEntity.getDistanceSq(lastTrackedX, lastTrackedY, lastTrackedZ) > 16.0) {
            lastTrackedX = trackedEntity.posX;
            lastTrackedY = trackedEntity.posY;
            lastTrackedZ = trackedEntity.posZ;
            playerEntitiesUpdated = true;
            playerVisibilityUpdated = true;
            updatePlayerEntities(list);
        }

        // Fires when the mount changes, including dismount where the packet carries null, and
        // otherwise every 60 ticks while riding.
        if (lastRidingEntity != trackedEntity.ridingEntity
                || trackedEntity.ridingEntity != null && ticks % 60 == 0) {
            lastRidingEntity = trackedEntity.ridingEntity;
            sendToTrackingPlayers(new AttachEntityPacket(0, trackedEntity, trackedEntity.ridingEntity));
        }

        // Every 10 ticks a frame's map data is pushed to each listed player; metadata is sent even
        // if the frame holds no map.
        if (trackedEntity instanceof DisplayFrameEntity
                && ticks % 10 == 0) {
            ItemStack item = ((DisplayFrameEntity) trackedEntity).getDisplayedStack();
            if (item != null && item.getItem() instanceof MapItem) {
                MapData mapData = Items.FILLED_MAP.getMapData(item, trackedEntity.world);
                for (PlayerEntity entry : (List<PlayerEntity>) list) {
                    ServerPlayer player = (ServerPlayer) entry;
                    mapData.updateVisiblePlayers(player, item);
                    Packet packet = Items.FILLED_MAP.createMapDataPacket(item, trackedEntity.world, player);
                    if (packet != null) {
                        player.connection.sendPacket(packet);
                    }
                }
            }
            sendMetadata();
        }

        // An updateFrequency of zero would make this modulo throw ArithmeticException.
        if (ticks % this.updateFrequency == 0
                || trackedEntity.positionDirty
                || trackedEntity.getDataWatcher().hasChanged()) {
            if (trackedEntity.ridingEntity == null) {
                ticksSinceLastForcedTeleport++;

                // Positions are encoded in fixed point, 32 steps per block
                int encodedX = MathUtil.floor(trackedEntity.posX * 32.0);
                int encodedY = MathUtil.floor(trackedEntity.posY * 32.0);
                int encodedZ = MathUtil.floor(trackedEntity.posZ * 32.0);

                // Angles are encoded as 256 steps per full turn
                int encodedYaw = MathUtil.floor(trackedEntity.rotationYaw * 256.0F / 360.0F);
                int encodedPitch = MathUtil.floor(trackedEntity.rotationPitch * 256.0F / 360.0F);

                int deltaX = encodedX - encodedPosX;
                int deltaY = encodedY - encodedPosY;
                int deltaZ = encodedZ - encodedPosZ;
                Packet packet = null;

                // 4 encoded units is 1/8 block; moving x from 10.0 to 10.1 gives 320 to 323, delta
                // 3, so nothing is sent and, since encodedPosX is unchanged, the delta keeps
                // growing until it reaches 4.
                boolean sendBuild = Math.abs(deltaX) >= 4 || Math.abs(deltaY) >= 4 || Math.abs(deltaZ) >= 4
                        || ticks % 60 == 0;
                // 4 angle steps is about 5.6 degrees; a yaw of 90 degrees encodes as 64.
                boolean sendBonusXY = Math.abs(encodedYaw - encodedRotationYaw) >= 4
                        || Math.abs(encodedPitch - encodedRotationPitch) >= 4;

                // On the very first call no movement packet is built unless the entity is a
                // ContinuouslyTrackedEntity.
                if (ticks > 0 || trackedEntity instanceof ContinuouslyTrackedEntity) {
                    // Relative moves fit in a byte; otherwise a full teleport is sent
                    if (deltaX >= -128 && deltaX < 128 && deltaY >= -128 && deltaY < 128 && deltaZ >= -128 && deltaZ < 128
                            && ticksSinceLastForcedTeleport <= 400
                            && !wasRiding
                            && lastOnGround == trackedEntity.onGround) {
                        if (sendBuild && sendBonusXY) {
                            packet = new RelMoveLookPacket(trackedEntity.getEntityId(),
                                    (byte) deltaX, (byte) deltaY, (byte) deltaZ, (byte) encodedYaw, (byte) encodedPitch,
                                    trackedEntity.onGround);
                        } else if (sendBuild) {
                            packet = new RelMovePacket(trackedEntity.getEntityId(),
                                    (byte) deltaX, (byte) deltaY, (byte) deltaZ,
                                    trackedEntity.onGround);
                        } else if (sendBonusXY) {
                            packet = new LookPacket(trackedEntity.getEntityId(),
                                    (byte) encodedYaw, (byte) encodedPitch,
                                    trackedEntity.onGround);
                        }
                    } else {
                        // Reached when a delta overflows a byte, 400 ticks have passed since the
                        // last teleport, the entity just stopped riding, or onGround flipped;
                        // lastOnGround is refreshed only here, so any ground change forces a
                        // teleport.
                        lastOnGround = trackedEntity.onGround;
                        ticksSinceLastForcedTeleport = 0;
                        packet = new TeleportPacket(trackedEntity.getEntityId(),
                                encodedX, encodedY, encodedZ,
                                (byte) encodedYaw, (byte) encodedPitch,
                                trackedEntity.onGround);
                    }
                }

                if (sendVelocityUpdates) {
                    double motionDeltaX = trackedEntity.motionX - lastMotionX;
                    double motionDeltaY = trackedEntity.motionY - lastMotionY;
                    double motionDeltaZ = trackedEntity.motionZ - lastMotionZ;
                    double threshold = 0.02;
                    double motionDeltaSq = motionDeltaX * motionDeltaX + motionDeltaY * motionDeltaY + motionDeltaZ * motionDeltaZ;
                    // Sends when the motion change is longer than 0.02, or when the entity has
                    // come to an exact stop after any change, so watchers do not keep stale
                    // motion.
                    if (motionDeltaSq > threshold * threshold || motionDeltaSq > 0.0
                            && trackedEntity.motionX == 0.0
                            && trackedEntity.motionY == 0.0
                            && trackedEntity.motionZ == 0.0) {
                        lastMotionX = trackedEntity.motionX;
                        lastMotionY = trackedEntity.motionY;
                        lastMotionZ = trackedEntity.motionZ;
                        sendToTrackingPlayers(new VelocityPacket(trackedEntity.getEntityId(),
                                lastMotionX, lastMotionY, lastMotionZ));
                    }
                }

                // The velocity packet, if any, goes out before the movement packet.
                if (packet != null) {
                    sendToTrackingPlayers(packet);
                }
                sendMetadata();

                // Baselines move only when their packet was due, so small changes accumulate
                // instead of being lost.
                if (sendBuild) {
                    encodedPosX = encodedX;
                    encodedPosY = encodedY;
                    encodedPosZ = encodedZ;
                }
                if (sendBonusXY) {
                    encodedRotationYaw = encodedYaw;
                    encodedRotationPitch = encodedPitch;
                }
                wasRiding = false;
            } else {
                // While riding only look is sent; the position baseline tracks the entity so
                // deltas stay small, and wasRiding forces a teleport on the first update after
                // dismounting.
                int encodedYaw = MathUtil.floor(trackedEntity.rotationYaw * 256.0F / 360.0F);
                int encodedPitch = MathUtil.floor(trackedEntity.rotationPitch * 256.0F / 360.0F);
                if (Math.abs(encodedYaw - encodedRotationYaw) >= 4
                        || Math.abs(encodedPitch - encodedRotationPitch) >= 4) {
                    sendToTrackingPlayers(new LookPacket(trackedEntity.getEntityId(),
                            (byte) encodedYaw, (byte) encodedPitch,
                            trackedEntity.onGround));
                    encodedRotationYaw = encodedYaw;
                    encodedRotationPitch = encodedPitch;
                }
                encodedPosX = MathUtil.floor(trackedEntity.posX * 32.0);
                encodedPosY = MathUtil.floor(trackedEntity.posY * 32.0);
                encodedPosZ = MathUtil.floor(trackedEntity.posZ * 32.0);
                sendMetadata();
                wasRiding = true;
            }

            // Head yaw has its own baseline with the same 4-step threshold, checked in both
            // branches.
            int encodedHeadYaw = MathUtil.floor(trackedEntity.getRotationYawHead() * 256.0F / 360.0F);
            if (Math.abs(encodedHeadYaw - lastHeadYaw) >= 4) {
                sendToTrackingPlayers(new HeadLookPacket(trackedEntity, (byte) encodedHeadYaw));
                lastHeadYaw = encodedHeadYaw;
            }
            // Clearing the flag means the next update waits for the interval or a metadata change.
            trackedEntity.positionDirty = false;
        }

        // Incremented after all periodic checks, so the first call sees ticks 0 and every modulo
        // test passes then.
        ticks++;

        // Checked on every call regardless of the update interval, and sent to the entity itself
        // as well as its watchers.
        if (trackedEntity.velocityChanged) {
            sendToTrackingPlayersAndSelf(new VelocityPacket(trackedEntity));
            trackedEntity.velocityChanged = false;
        }
    }
}
