/*
 * Guava predicate passing particle emitters that are non-null, active and of a kind the stored
 * BatchFlusher accepts.
 */
package unnamed;

import com.google.common.base.Predicate;

class EntityPredicate implements Predicate {

    private static final String classTag = "CL_00001889";

    final BatchFlusher flusher;

    EntityPredicate(BatchFlusher particleRenderOrder) {
        this.flusher = particleRenderOrder;
    }

    public boolean isValidEntity(ParticleEmitter particle) {
        return particle != null && particle.isActive() && flusher.accepts(particle.getKind());
    }

    @Override
    public boolean apply(Object o) {
        // Casts unconditionally, so a non-ParticleEmitter argument throws ClassCastException.
        return this.isValidEntity((ParticleEmitter) o);
    }
}
