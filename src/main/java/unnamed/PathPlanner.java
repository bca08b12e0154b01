/*
 * Records a sequence of SlotNode entries about one ParticleEmitter and turns them into a text
 * describing how it ended. Each addCandidate call first lets checkStuck drop stale entries, then
 * tick refreshes the label for the emitter's current block. The call then appends a node and may
 * switch into the active state, which calls startMoving. checkStuck later clears the list and
 * calls stopMoving once the emitter dies or too many ticks pass without a new node. describe reads
 * the list, with findBestNode choosing an earlier node to combine with the last one.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PathPlanner {

    /**
     * SlotNode entries in the order addCandidate added them; emptied only by checkStuck.
     */
    private final List pathNodes = Lists.newArrayList();
    private final ParticleEmitter emitter;
    /**
     * Emitter age at the most recent addCandidate call, which checkStuck measures its timeout
     * from.
     */
    private int minSpacing;
    /**
     * Emitter age when the active state last began.
     */
    private int cooldown;
    /**
     * Equals cooldown on activation and becomes the emitter age on reset, so remainingTicks can
     * report the length of the last active period.
     */
    private int pathIndex;
    /**
     * Set when a ready node arrives while the emitter is alive, and cleared only by checkStuck.
     */
    private boolean active;
    /**
     * True while the list holds nodes that checkStuck has not yet reset.
     */
    private boolean pending;
    /**
     * Rebuilt by every tick call and copied into each new node.
     */
    private String label;
    private static final String TAG = "CL_00001520";

    public PathPlanner(ParticleEmitter emitter) {
        this.emitter = emitter;
    }

    public void tick() {
        // Cleared first so that a block other than ladder or vine leaves no label from an earlier
        // call.
        this.clearLabel();

        if (this.emitter.isAlive()) {
            // Looks up the block at the emitter's horizontal position and the bottom of its
            // bounding box, that is, the block at its feet.
            Box state = this.emitter.world.getBlockState(new Vec3(this.emitter.posX, this.emitter.getBoundingBox().minY, this.emitter.posZ)).getBlock();

            if (state == Blocks.LADDER) {
                this.label = StringDecoder.decode("MWU1OTMyNTY4MjNmNDhjYjU4OGEyMzAzNGM1MzliNjg1YTUxMWZkSOSC");
            } else if (state != Blocks.AIR && state == Box.getBlockFromName("vine")) {
                this.label = StringDecoder.decode("ZTcyYjcyY2MxOTMwMDU5NjM2YmEwOWRjNGFkMDE5YTFlMWJmY2Y4NTEySOSC");
            }
        } else if (this.emitter.isInWater()) {
            this.label = StringDecoder.decode("ZGZiNTZhOGFhNzRlZGMxYjhlZmM3ZDZmMDBkZTUwOWNkOTY2MGE1SOSC");
        }
    }

    public void addCandidate(StyleModifier source, float amount, float health) {
        // Resetting before appending keeps a new node from joining a list that has already timed
        // out.
        this.checkStuck();
        this.tick();
        SlotNode node = new SlotNode(source, this.emitter.age, amount, health, this.label, ((ParticleEmitter) this.emitter).fallDistance);
        this.pathNodes.add(node);
        this.minSpacing = this.emitter.age;
        this.pending = true;

        if (node.isReady() && !this.active && this.emitter.isAlive()) {
            this.active = true;
            this.cooldown = this.emitter.age;
            // Both fields start at the same age, so remainingTicks returns 0 for an inactive
            // planner until checkStuck sets pathIndex.
            this.pathIndex = this.cooldown;
            this.emitter.startMoving();
        }
    }

    public ElementCollection describe() {
        // An empty list, for example right after checkStuck cleared it, yields a text built only
        // from the emitter's name.
        if (this.pathNodes.size() == 0) {
            return new FormattedText(StringDecoder.decode("YTU1MDJhYmFlNGE0ZGI5MzQ5MmNkYjEyN2QzM2I1Y2ZmOWY1SOSC"), this.emitter.getName());
        } else {
            SlotNode best = this.findBestNode();
            SlotNode last = (SlotNode) this.pathNodes.get(this.pathNodes.size() - 1);
            ElementCollection lastResult = last.getResult();
            AbstractAnimatedWidget lastHandle = last.getParent().getEntity();
            ElementCollection result;

            // The branch combining two nodes is used only when the newest node is FALL; otherwise
            // the last node's parent builds the text alone.
            if (best != null && last.getParent() == StyleModifier.FALL) {
                ElementCollection bestResult = best.getResult();

                if (best.getParent() != StyleModifier.FALL && best.getParent() != StyleModifier.NONE) {
                    // The best node's result is named only when it exists and differs from the
                    // last one; otherwise the last node's result is used if present.
                    if (bestResult != null && (lastResult == null || !bestResult.equals(lastResult))) {
                        AbstractAnimatedWidget bestHandle = best.getParent().getEntity();
                        ItemStack stack = bestHandle instanceof ParticleEmitter ? ((ParticleEmitter) bestHandle).getMainHandItem() : null;

                        // The held item's display name is added only when that entity is a
                        // ParticleEmitter holding a stackable item.
                        if (stack != null && stack.isStackable()) {
                            result = new FormattedText(StringDecoder.decode("ZDYyMDk2N2UyYjJkOTA0NDgxODA1YjAzZTAyYzdhMzBiYTQxZWQ4SOSC"), this.emitter.getName(), bestResult, stack.getDisplayName());
                        } else {
                            result = new FormattedText(StringDecoder.decode("NzRkOWY2M2JkYTIyOWZlMThkZWQxYmRjODhiYWI4OWVkSOSC"), this.emitter.getName(), bestResult);
                        }
                    } else if (lastResult != null) {
                        ItemStack stack = lastHandle instanceof ParticleEmitter ? ((ParticleEmitter) lastHandle).getMainHandItem() : null;

                        if (stack != null && stack.isStackable()) {
                            result = new FormattedText(StringDecoder.decode("NjQxN2M5NGNjYTU2ZTEwZGVkYTA0OTYxMjFlMGRhZGJkMzMwZGNjYWNhSOSC"), this.emitter.getName(), lastResult, stack.getDisplayName());
                        } else {
                            result = new FormattedText(StringDecoder.decode("MjI0Y2JmNDE2ZmE4NmFjM2M2NjIxZDJmODAzNDQ5MzRhNjY1MmVmOGQ4SOSC"), this.emitter.getName(), lastResult);
                        }
                    } else {
                        result = new FormattedText(StringDecoder.decode("NzlmNGUyZDE3ZWRmYjNmY2Q3ZDk1ZmY0NzFlNDk1ZTQ1MDMzYTY0SOSC"), this.emitter.getName());
                    }
                } else {
                    // A FALL or NONE best node appends describeNode's text to the key and adds no
                    // result.
                    result = new FormattedText(StringDecoder.decode("NzJmNjA5ODE0NTE1Y2U2OTI5ZDIwMjhlN2U1Mjk5OTE2YzVhNGFhSOSC") + this.describeNode(best), this.emitter.getName());
                }
            } else {
                result = last.getParent().describeText(this.emitter);
            }

            return (ElementCollection) result;
        }
    }

    /**
     * Keeps the highest getDistance seen per entity kind; the first node of each kind is always
     * taken. Example: player 4 and living 10 gives 4 >= 10/3 ≈ 3.33, so the player wins; player 3
     * loses.
     */
    public ParticleEmitter pickBestEmitter() {
        ParticleEmitter bestLiving = null;
        AbstractHighlightWidget bestPlayer = null;
        float livingScore = 0.0F;
        float playerScore = 0.0F;

        for (SlotNode node : (List<SlotNode>) this.pathNodes) {
            if (node.getParent().getEntity() instanceof AbstractHighlightWidget && (bestPlayer == null || node.getDistance() > playerScore)) {
                playerScore = node.getDistance();
                bestPlayer = (AbstractHighlightWidget) node.getParent().getEntity();
            }

            if (node.getParent().getEntity() instanceof ParticleEmitter && (bestLiving == null || node.getDistance() > livingScore)) {
                livingScore = node.getDistance();
                bestLiving = (ParticleEmitter) node.getParent().getEntity();
            }
        }

        // A player wins if its score reaches at least a third of the best overall score
        if (bestPlayer != null && playerScore >= livingScore / 3.0F) {
            return bestPlayer;
        } else {
            return bestLiving;
        }
    }

    private SlotNode findBestNode() {
        SlotNode bestSized = null;
        SlotNode bestLabeled = null;
        int labeledScore = 0;
        float maxSize = 0.0F;

        for (int index = 0; index < this.pathNodes.size(); ++index) {
            SlotNode node = (SlotNode) this.pathNodes.get(index);
            SlotNode previous = index > 0 ? (SlotNode) this.pathNodes.get(index - 1) : null;

            // Among FALL or NONE nodes with a positive max size, a strictly larger size replaces
            // the choice. It records the node just before it, or the node itself at index 0.
            if ((node.getParent() == StyleModifier.FALL || node.getParent() == StyleModifier.NONE) && node.getMaxSize() > 0.0F && (bestSized == null || node.getMaxSize() > maxSize)) {
                if (index > 0) {
                    bestSized = previous;
                } else {
                    bestSized = node;
                }

                maxSize = node.getMaxSize();
            }

            if (node.getEntity() != null && (bestLabeled == null || node.getDistance() > labeledScore)) {
                bestLabeled = node;
            }
        }

        // The sized choice counts only when its size is above 5, for example 6.0 but not 5.0.
        if (maxSize > 5.0F && bestSized != null) {
            return bestSized;
        } else if (labeledScore > 5 && bestLabeled != null) {
            return bestLabeled;
        } else {
            return null;
        }
    }

    private String describeNode(SlotNode node) {
        // Falls back to a fixed decoded string when the node has no entity text.
        return node.getEntity() == null ? StringDecoder.decode("ZDBmNTIyODY4NTQzMjZhMmNmMDk3YzRjNDQ3OTA0ZGY1NDQyMjMxSOSC") : node.getEntity();
    }

    public int remainingTicks() {
        // Example: activated at age 100 and reset at age 450 gives 350, and that value stays until
        // the next activation.
        return this.active ? this.emitter.age - this.cooldown : this.pathIndex - this.cooldown;
    }

    private void clearLabel() {
        this.label = null;
    }

    public void checkStuck() {
        // Longer timeout while active
        int threshold = this.active ? 300 : 100;

        // Example: the last node was added at age 1000 while inactive, so the reset happens at age
        // 1101 or as soon as the emitter dies.
        if (this.pending && (!this.emitter.isAlive() || this.emitter.age - this.minSpacing > threshold)) {
            boolean wasActive = this.active;
            this.pending = false;
            this.active = false;
            this.pathIndex = this.emitter.age;

            // stopMoving is called only if the reset ends an active state, pairing it with the
            // startMoving call in addCandidate.
            if (wasActive) {
                this.emitter.stopMoving();
            }

            this.pathNodes.clear();
        }
    }

    public ParticleEmitter getEmitter() {
        return this.emitter;
    }

    /** The same as describe: the death text. */
    public ElementCollection build() {
        return this.describe();
    }
}
