package unnamed;

/** An attribute kind under the name the zombie (EntityAiBase) uses (= Transformable). */
public interface EntityAttribute extends Transformable {
}
