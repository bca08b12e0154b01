package unnamed;

public interface Transformable {
    String getName();
    double transform(double f);
    double getRotation();
    boolean isVisible();
    Transformable copy();
}
