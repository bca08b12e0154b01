package unnamed;

public abstract class AbstractNavigation {

    public BoxOutlineRenderer getBoxOutlineRenderer()
    {
        return boxOutlineRenderer;
    }
}
