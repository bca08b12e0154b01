/*
 * Holds an entity together with a key and an int hash, all three supplied by the constructor.
 */
package unnamed;

class HashNode {
    public ParticleEmitter key;
    public int hash;
    private static final String ID = "CL_00001632";
    final AbstractAnimatedWidget entity;

    HashNode(AbstractAnimatedWidget entityIn, ParticleEmitter keyIn, int hashIn) {
        this.entity = entityIn;
        this.key = keyIn;
        this.hash = hashIn;
    }
}
