/*
 * A button bound to one SkinPart and the ModeOptionsScreen that built it, whose label is the
 * screen's status text for that part, read once at construction.
 */
package unnamed;

class ContainerSlot extends Button {


   private static final String classId = "CL_00001930";
   final SkinPart kind;
   final ModeOptionsScreen screen;

   private ContainerSlot(ModeOptionsScreen screen, int id, int x, int y, int width, int height, SkinPart kind) {
      super(id, x, y, width, height, screen.getStatusText(kind));
      this.screen = screen;
      this.kind = kind;
   }

   ContainerSlot(ModeOptionsScreen screen, int id, int x, int y, int width, int height, SkinPart kind, Object ignored) {
      this(screen, id, x, y, width, height, kind);



   }


}
