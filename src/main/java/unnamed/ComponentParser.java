package unnamed;

/**
 * Resolves a text component for a sender before it is shown. The text kinds of this build (plain
 * text, translated text, composite nodes) hold no selector or score parts, so resolving hands back
 * a copy of the component with its style and children.
 */
public class ComponentParser {

    public static ElementCollection parse(WorldAccessor sender, ElementCollection component, AbstractAnimatedWidget entity) throws FormattedException {
        return ComponentSerializer.fromJson(ComponentSerializer.toJson(component));
    }
}
