package unnamed;

/**
 * Data shared by the mobs of one spawned group: the first mob may make it, the next ones read it.
 */
public interface GroupData {
}
