/*
 * Tracks the players watching one chunk column and batches the block changes they must be sent.
 * The constructor loads the chunk. addPlayer and removePlayer keep the player list and each
 * player's pending-chunk set in step. When the last player leaves, the entry unregisters itself
 * from the owner and drops the chunk. markDirty records changed blocks and queues the entry once
 * per batch, and sendChunkData later sends that batch as one of three packet forms and then resets
 * it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

class ChunkWatchList
{
    final List        players;
    final IntPair        pos;
    /**
     * Up to 64 packed block positions changed since the last flush; sectionCount counts the used
     * slots, and a count of 64 also means later positions were not stored.
     */
    private short[]        sections;
    private int            sectionCount;
    /**
     * Bit n is set when a change fell in vertical slice n (blocks 16n to 16n+15).
     */
    private int            dirtyMask;
    // world time at which the chunk's inhabited time was last updated
    private long        key;
    private static final String ID = "CL_00001435";
    final TileCache            cache;

    public ChunkWatchList(TileCache owner, int chunkX, int chunkZ) {
        cache = owner;
        players = Lists.newArrayList();
        sections = new short[64];
        pos = new IntPair(chunkX, chunkZ);
        owner.getWorld().chunkProvider.loadChunk(chunkX, chunkZ);
    }

    public void addPlayer(ClientPlayer player) {
        if (players.contains(player)) {
            TileCache.LOGGER.debug(StringDecoder.decode("MWVjZGRiYTU3NjczODZjNWIyYjQ3Zjk1ODhlYTQ4NDlmOGZmZTM1SOSC"), new Object[]{player, Integer.valueOf(pos.left), Integer.valueOf(pos.right)});
        } else {
            if (players.isEmpty()) {
                // The timer restarts only when the first watcher arrives, so time with no watchers
                // is not credited.
                key = cache.world.getTotalTime();
            }

            players.add(player);
            // The player counts as pending until it gets the full chunk, and sendTo skips pending
            // players.
            player.pendingChunks.add(pos);
        }
    }

    public void removePlayer(ClientPlayer player) {
        if (players.contains(player)) {
            BTreeNodeBalancer chunk = cache.world.getTile(pos.left, pos.right);

            if (chunk.isPopulated()) {
                player.connection.sendPacket(new ChunkDataPacket(chunk, true, 0));
            }

            players.remove(player);
            player.pendingChunks.remove(pos);

            if (players.isEmpty()) {
                // Both coordinates are offset by Integer.MAX_VALUE, and Z is shifted into the high
                // 32 bits, to form the long key for the owner's tileMap.
                long chunkKey = pos.left + 2147483647L | pos.right + 2147483647L << 32;
                // The watched time is credited before the entry is removed, or the span since key
                // would be lost.
                addInhabitedTime(chunk);
                cache.tileMap.remove(chunkKey);
                cache.activeTiles.remove(this);

                // The entry is on the queue only while a batch is pending.
                if (sectionCount > 0) {
                    cache.queue.remove(this);
                }

                cache.getWorld().chunkProvider.dropChunk(pos.left, pos.right);
            }
        }
    }

    public void updateInhabitedTime() {
        addInhabitedTime(cache.world.getTile(pos.left, pos.right));
    }

    private void addInhabitedTime(BTreeNodeBalancer chunk) {
        // The next line moves key forward, so the same span is not counted twice.
        chunk.setInhabitedTime(chunk.getInhabitedTime() + cache.world.getTotalTime() - key);
        key = cache.world.getTotalTime();
    }

    public void markDirty(int x, int y, int z) {
        // Only the first change of a batch queues the entry, because sendChunkData resets the
        // count.
        if (sectionCount == 0) {
            cache.queue.add(this);
        }

        // For example, y = 70 gives 70 >> 4 = 4, which sets bit 4. The mask is still updated after
        // the list is full.
        dirtyMask |= 1 << (y >> 4);

        if (sectionCount < 64) {
            // packed as x (4 bits), z (4 bits), y (8 bits)
            short packed = (short)(x << 12 | z << 8 | y);

            // This scan skips duplicates, so a block is stored only once.
            for (int i = 0; i < sectionCount; ++i) {
                if (sections[i] == packed) {
                    return;
                }
            }

            sections[sectionCount++] = packed;
        }
    }

    public void sendTo(Processor packet) {
        for (int i = 0; i < players.size(); ++i) {
            ClientPlayer player = (ClientPlayer)players.get(i);

            if (!player.pendingChunks.contains(pos)) {
                player.connection.sendPacket(packet);
            }
        }
    }

    public void sendChunkData() {
        if (sectionCount != 0) {
            if (sectionCount == 1) {
                int x = (sections[0] >> 12 & 15) + pos.left * 16;
                int y = sections[0] & 255;
                int z = (sections[0] >> 8 & 15) + pos.right * 16;
                Vec3 blockPos = new Vec3(x, y, z);
                sendTo(new ItemStackEntry(cache.world, blockPos));

                if (cache.world.getBlockState(blockPos).getBlock().hasTileEntity()) {
                    unwatch(cache.world.getTileEntity(blockPos));
                }
            } else if (sectionCount == 64) {
                int baseX = pos.left * 16;
                int baseZ = pos.right * 16;
                sendTo(new ChunkDataPacket(cache.world.getTile(pos.left, pos.right), false, dirtyMask));

                for (int section = 0; section < 16; ++section) {
                    if ((dirtyMask & 1 << section) != 0) {
                        int sectionY = section << 4;
                        List list = cache.world.getTileEntitiesIn(baseX, sectionY, baseZ, baseX + 16, sectionY + 16, baseZ + 16);

                        for (int k = 0; k < list.size(); ++k) {
                            unwatch((TileEntity)list.get(k));
                        }
                    }
                }
            } else {
                // Between 2 and 63 changes go out as one packet that carries the packed list,
                // followed by a tile entity update for each affected block.
                sendTo(new EntryTable2(sectionCount, sections, cache.world.getTile(pos.left, pos.right)));

                for (int i = 0; i < sectionCount; ++i) {
                    int x = (sections[i] >> 12 & 15) + pos.left * 16;
                    int y = sections[i] & 255;
                    int z = (sections[i] >> 8 & 15) + pos.right * 16;
                    Vec3 blockPos = new Vec3(x, y, z);

                    if (cache.world.getBlockState(blockPos).getBlock().hasTileEntity()) {
                        unwatch(cache.world.getTileEntity(blockPos));
                    }
                }
            }

            sectionCount = 0;
            dirtyMask = 0;
        }
    }

    /**
     * Sends the tile entity's own update packet to watchers, and does nothing when the entity or
     * its packet is null.
     */
    private void unwatch(TileEntity tileEntity) {
        if (tileEntity != null) {
            Processor packet = tileEntity.getUpdatePacket();

            if (packet != null) {
                sendTo(packet);
            }
        }
    }
}
