/*
 * Resolves any item stack to the same VariantLocation, built from two fixed decoded strings;
 * neither the stack nor the stored renderer is read.
 */
package unnamed;

class VariantResolver implements Resolver {
  private static final String ID = "CL_00002439";
  final OverlayRenderer renderer;

  VariantResolver(OverlayRenderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public VariantLocation resolve(ItemStack stack) {
    return new VariantLocation(
        StringDecoder.decode("NjI1ZDJhZGQyNTdlNjFjNzU0ODNjMzE0ZDk1NzI4ODExSOSC"),
        StringDecoder.decode("YmEyOTUyNDJlNjYzOWUzMjEzNmQxYjU2OWYxYzQxOWNkOWNhZWU5Y2QySOSC"));
  }
}
