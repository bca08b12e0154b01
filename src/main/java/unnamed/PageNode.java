/*
 * Stores one int depth and moves it through a PacketBuffer, reading and writing it the same way.
 */
package unnamed;

public class PageNode implements Processor{
  private static final String LABEL = "CL_00002300";
  private int depth;

  @Override
  public void read(PacketBuffer c){
    depth = c.readInt();
  }

  @Override
  public void write(PacketBuffer c){
    c.writeInt(depth);
  }

  public void accept(NodeVisitor2 c){
    c.visit(this);
  }

  public int getDepth(){
    return depth;
  }

  @Override
  public void visit(ValueVisitor2 c){
    // The cast throws ClassCastException unless the passed visitor also implements NodeVisitor2.
    accept((NodeVisitor2) c);
  }
}
