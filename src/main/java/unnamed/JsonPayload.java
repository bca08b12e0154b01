/*
 * Sends one Record as JSON text: write serializes it with a shared Gson whose registered adapters
 * handle the record and its nested types, and read parses a string, passing Short.MAX_VALUE as the
 * length limit, back into a Record.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonPayload implements Processor<NodeVisitor4> {

  /**
   * Built once and shared by every instance; the hierarchy adapters also apply to subclasses of
   * ElementCollection and ChatStyle.
   */
  private static final Gson GSON = new GsonBuilder()
      .registerTypeAdapter(NamedCount.class, new SettingAdapter())
      .registerTypeAdapter(GameProfileHolder.class, new ProfileHolderSerializer())
      .registerTypeAdapter(Record.class, new ContainerJsonAdapter())
      .registerTypeHierarchyAdapter(ElementCollection.class, new ComponentSerializer())
      .registerTypeHierarchyAdapter(ChatStyle.class, new ConfigJsonAdapter())
      .registerTypeAdapterFactory(new EnumTypeAdapterFactory())
      .create();

  private static final String CLASS_ID = "CL_00001384";

  private Record record;

  public JsonPayload() {
  }

  public JsonPayload(Record record) {
    this.record = record;
  }

  @Override
  public void read(PacketBuffer c) {
    record = GSON.fromJson(c.readString(Short.MAX_VALUE), Record.class);
  }

  @Override
  public void write(PacketBuffer c) {
    c.writeString(GSON.toJson(record));
  }

  @Override
  public void visit(NodeVisitor4 c) {
    c.visitNode(this);
  }

  public Record getRecord() {
    return record;
  }

}
