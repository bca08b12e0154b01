/*
 * Works out which positions a push or pull along one direction would move, and collects them in a
 * chain list capped at 12 entries, with cells whose shape reports one layer kept in a separate
 * buffer list. matches() clears both lists and calls isReachable, which walks back through sticky
 * runs and then forward, appending positions and reordering them with rotate when it meets an
 * already-queued cell. isClear calls isReachable again for side cells, so all calls share and grow
 * the same two lists. Callers read getChain and getBuffer after matches().
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ChainMatcher {
    private final World2 settings;
    private final Vec3 origin;
    private final Vec3 destination;
    private final Direction direction;
    private final List chain = Lists.newArrayList();
    private final List buffer = Lists.newArrayList();
    private static final String ID = "CL_00002033";

    /**
     * When extending, movement follows facing and the destination is one step ahead; otherwise
     * movement is reversed and the destination sits two steps along facing, e.g. start (0,0,0)
     * facing +x gives destination (2,0,0), moving toward start.
     */
    public ChainMatcher(World2 world, Vec3 start, Direction facing, boolean extending) {
        this.settings = world;
        this.origin = start;
        if (extending) {
            this.direction = facing;
            this.destination = start.relative(facing);
        } else {
            this.direction = facing.getOpposite();
            this.destination = start.relative(facing, 2);
        }

    }

    public boolean matches() {
        this.chain.clear();
        this.buffer.clear();
        // A destination the rules reject ends the match at once: it succeeds, buffering the cell,
        // only when its shape has one layer.
        Box state = this.settings.getBlockState(this.destination).getShape();
        if (!PushRules.canPlace(state, this.settings, this.destination, this.direction, false)) {
            if (state.getLayers() != 1) {
                return false;
            } else {
                this.buffer.add(this.destination);
                return true;
            }
        } else if (!this.isReachable(this.destination)) {
            return false;
        } else {
            // The loop rereads size each pass, so cells appended by isClear during the loop are
            // checked too.
            for(int index = 0; index < this.chain.size(); ++index) {
                Vec3 pos = (Vec3)this.chain.get(index);
                if (this.settings.getBlockState(pos).getShape() == BlockTypes.STICKY && !this.isClear(pos)) {
                    return false;
                }
            }

            return true;
        }
    }

    private boolean isReachable(Vec3 pos) {
        Box state = this.settings.getBlockState(pos).getShape();
        // The four early returns succeed without adding anything: such cells never extend the
        // chain.
        if (state.getCount() == Materials.ID) {
            return true;
        } else if (!PushRules.canPlace(state, this.settings, pos, this.direction, false)) {
            return true;
        } else if (pos.equals(this.origin)) {
            return true;
        } else if (this.chain.contains(pos)) {
            return true;
        } else {
            // behind counts pos itself plus each sticky cell found behind it, and the match fails
            // as soon as these would push the chain past 12.
            int behind = 1;
            if (behind + this.chain.size() > 12) {
                return false;
            } else {
                // Walk backwards while sticky blocks pull the blocks behind them along.
                while(state == BlockTypes.STICKY) {
                    Vec3 behindPos = pos.relative(this.direction.getOpposite(), behind);
                    state = this.settings.getBlockState(behindPos).getShape();
                    if (state.getCount() == Materials.ID || !PushRules.canPlace(state, this.settings, behindPos, this.direction, false) || behindPos.equals(this.origin)) {
                        break;
                    }

                    ++behind;
                    if (behind + this.chain.size() > 12) {
                        return false;
                    }
                }

                int added = 0;

                int step;
                // Backmost first, so with behind 3 the chain gains pos-2, pos-1, pos in that
                // order.
                for(step = behind - 1; step >= 0; --step) {
                    this.chain.add(pos.relative(this.direction.getOpposite(), step));
                    ++added;
                }

                for(step = 1; true; ++step) {
                    Vec3 aheadPos = pos.relative(this.direction, step);
                    int existing = this.chain.indexOf(aheadPos);
                    if (existing > -1) {
                        // The new group moves ahead of the cell it runs into, then every sticky
                        // cell in that reordered prefix must have clear sides.
                        this.rotate(added, existing);

                        for(int index = 0; index <= existing + added; ++index) {
                            Vec3 chained = (Vec3)this.chain.get(index);
                            if (this.settings.getBlockState(chained).getShape() == BlockTypes.STICKY && !this.isClear(chained)) {
                                return false;
                            }
                        }

                        return true;
                    }

                    Box aheadState = this.settings.getBlockState(aheadPos).getShape();
                    if (aheadState.getCount() == Materials.ID) {
                        return true;
                    }

                    // A rejected cell in front, or reaching the origin, blocks the whole move.
                    if (!PushRules.canPlace(aheadState, this.settings, aheadPos, this.direction, true) || aheadPos.equals(this.origin)) {
                        return false;
                    }

                    if (aheadState.getLayers() == 1) {
                        this.buffer.add(aheadPos);
                        return true;
                    }

                    // Checked before appending, so the chain never exceeds 12.
                    if (this.chain.size() >= 12) {
                        return false;
                    }

                    this.chain.add(aheadPos);
                    ++added;
                }
            }
        }
    }

    // Moves the last 'count' entries of the chain to just before 'index'.
    private void rotate(int count, int index) {
        // Copies are taken before clear because subList views read the live list; e.g. [A,B,C,D,E]
        // with count 2, index 1 becomes [A,D,E,B,C].
        ArrayList head = Lists.newArrayList();
        ArrayList tail = Lists.newArrayList();
        ArrayList middle = Lists.newArrayList();
        head.addAll(this.chain.subList(0, index));
        tail.addAll(this.chain.subList(this.chain.size() - count, this.chain.size()));
        middle.addAll(this.chain.subList(index, this.chain.size() - count));
        this.chain.clear();
        this.chain.addAll(head);
        this.chain.addAll(tail);
        this.chain.addAll(middle);
    }

    private boolean isClear(Vec3 pos) {
        Direction[] directions = Direction.values();

        for (Direction side : directions) {
            // Only sides off the movement axis are tested, and each test may append those cells to
            // the chain.
            if (side.getAxis() != this.direction.getAxis() && !this.isReachable(pos.relative(side))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the live list, which the next matches() call clears and refills.
     */
    public List getChain() {
        return this.chain;
    }

    public List getBuffer() {
        return this.buffer;
    }
}
