package unnamed;

import io.netty.buffer.ByteBuf;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbstractPacket implements WorldAccessor {
   private static final String logger = StringDecoder.decode("OWY4ZGYxYjU0NTQ1ODBhYjEzNzYwMTljMDFmMjAzYWE1YWE0ZTNkSOSC");
   private int counter;
   private boolean enabled = true;
   private ElementCollection elements;
   private String name;
   private String label;
   private final SideConnections sides;
   private static final String classId = "CL_00000128";
   /** The channel the edit screen (CommandEditScreen) sends a new command on; name chosen for this build. */
   public static final String EDIT_CHANNEL = "CmdBlockEdit";

   public int getCounter() {
      return this.counter;
   }

   public ElementCollection getLastOutput() {
      return this.elements;
   }

   public AbstractPacket() {
      this.elements = null;
      this.name = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
      this.label = StringDecoder.decode("MjQ3ZjIyOWUxZmRmZWU4NzdmNzI4ODdkODQwNTJkYzVjNWIxYWFmZDJjODJkSOSC");
      this.sides = new SideConnections();
   }

   public void writeNbt(NbtCompound c) {
      c.putString(StringDecoder.decode("NzI0ODQ3YWJjZDVmODE0NzRhNTBhZDdlZTYzMDE2ZTY3OTBlNWJkSOSC"), this.name);
      c.putInt(StringDecoder.decode("MTc2ZDgzM2FlNmJkN2JmMWZmMmY5M2U1ZDNhNWUxNTFjNjg2MTkzSOSC"), this.counter);
      c.putString(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"), this.label);
      c.putBoolean(StringDecoder.decode("Y2JjYTIzZGE3NDk2ZjIxN2ZhMjM3N2M2Zjg4ZDY4YjI2NWZiSOSC"), this.enabled);
      // Elements are saved only while enabled and non-null, so readNbt never sees elements from a
      // disabled instance.
      if (this.elements != null && this.enabled) {
         c.putString(StringDecoder.decode("NGZiNTg3Mzk2NGVjNGJkMDg4YjJiYmI1ZjdmOTQwYjg0MDljSOSC"), ElementSerializer.serialize(this.elements));
      }

      this.sides.writeSides(c);
   }

   public void readNbt(NbtCompound c) {
      this.name = c.getString(StringDecoder.decode("NzI0ODQ3YWJjZDVmODE0NzRhNTBhZDdlZTYzMDE2ZTY3OTBlNWJkSOSC"));
      this.counter = c.getInt(StringDecoder.decode("MTc2ZDgzM2FlNmJkN2JmMWZmMmY5M2U1ZDNhNWUxNTFjNjg2MTkzSOSC"));
      // Missing or wrongly typed keys keep the current label and enabled flag, so older data
      // without them still loads. Tag type 8 is a string and 1 is a byte.
      if (c.contains(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"), 8)) {
         this.label = c.getString(StringDecoder.decode("MDViMDMwODQ3NTc2YzI0NDgxNTE1N2MxMGFiNGFlNWY4NGU2NjY4NjdkSOSC"));
      }

      if (c.contains(StringDecoder.decode("Y2JjYTIzZGE3NDk2ZjIxN2ZhMjM3N2M2Zjg4ZDY4YjI2NWZiSOSC"), 1)) {
         this.enabled = c.getBoolean(StringDecoder.decode("Y2JjYTIzZGE3NDk2ZjIxN2ZhMjM3N2M2Zjg4ZDY4YjI2NWZiSOSC"));
      }

      // This relies on enabled having been read just above. Disabled instances never load stored
      // elements, which mirrors writeNbt.
      if (c.contains(StringDecoder.decode("NGZiNTg3Mzk2NGVjNGJkMDg4YjJiYmI1ZjdmOTQwYjg0MDljSOSC"), 8) && this.enabled) {
         this.elements = ElementSerializer.deserialize(c.getString(StringDecoder.decode("NGZiNTg3Mzk2NGVjNGJkMDg4YjJiYmI1ZjdmOTQwYjg0MDljSOSC")));
      }

      this.sides.readSides(c);
   }

   @Override
   public boolean hasPermission(int i, String string) {
      // Permission levels 0 to 2 pass, whatever the name.
      return i <= 2;
   }

   public void setName(String s) {
      this.name = s;
      // A new name discards the counter from the previous command.
      this.counter = 0;
   }

   public String getDescription() {
      return this.name;
   }

   public void tick(World2 c) {
      // On the remote side the counter is zeroed first, and is then replaced only if a command
      // actually runs.
      if (c.isRemote) {
         this.counter = 0;
      }

      CommandRegistry2 registries = CommandRegistry2.getInstance();
      if (registries != null && registries.isRunning() && registries.allowsExecution()) {
         CommandRegistry registry = registries.getCommandRegistry();

         try {
            // The output is cleared before execution, so only what the run sets through the
            // accessor remains afterwards.
            this.elements = null;
            this.counter = registry.execute(this, this.name);
         } catch (Throwable e) {
            ErrorInfo error = ErrorInfo.create(e, StringDecoder.decode("NGU0OWNmMmYwYTYyZTJmODJjMzFhM2Q1ZTY3MzFiYmFlSOSC"));
            CrashSection section = error.addSection(StringDecoder.decode("MTQ0NGJjOTNlMDE2ZTgyYzJlODY0MTRlNzllOGEwMDJhNDg2SOSC"));
            section.addDetail(StringDecoder.decode("NzI0ODQ3YWJjZDVmODE0NzRhNTBhZDdlZTYzMDE2ZTY3OTBlNWJkSOSC"), new Handler(this));
            section.addDetail(StringDecoder.decode("NjliYzc5OGJhOTYxMjY4N2JjMDU5Y2U3N2I5NzFhMDkxZmMxNTcySOSC"), new NamedTask(this));
            throw new ProtocolException(error);
         }
      } else {
         this.counter = 0;
      }

   }

   @Override
   public String getName() {
      return this.label;
   }

   @Override
   public ElementCollection getElements() {
      return new TextComponent(this.getName());
   }

   public void setLabel(String s) {
      this.label = s;
   }

   @Override
   public void sendMessage(ElementCollection c) {
      // Only an enabled instance on the non-remote side records the change, and only then is
      // onChange fired.
      if (this.enabled && this.getWorld() != null && !this.getWorld().isRemote) {
         this.elements = (new TextComponent( StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC") + timeStamp() + StringDecoder.decode("Njg1ZTVkNjNmNTA1MzczOTMxYmQ5MWE1YWQyNWI2MzQyMWI3SOSC") )).append(c);
         this.onChange();
      }
   }

   @Override
   public boolean isClientSide() {
      CommandRegistry2 c = CommandRegistry2.getInstance();
      // With no registry instance, or one that is not running, this always reports true. Otherwise
      // the answer comes from a rule of worlds[0].
      return c == null || !c.isRunning() || c.worlds[0].getRules().getBoolean(StringDecoder.decode("M2JlYWFjZjc5OWYyNWJlOGZjM2RiNjE3NjdhYzk1Y2I3NzFhZTY3YjZhMjFmSOSC"));
   }

   @Override
   public void handleEvent(ArgumentLimits c, int i) {
      this.sides.readSideTag(this, c, i);
   }

   public void onChange() {
      this.apply();
   }

   /** What the holder does when the command or output changed (the block is sent again). */
   public abstract void apply();

   public int getSize() {
      return this.getPacketId();
   }

   /** The kind written first in the edit payload: 0 a block (x, y, z follow), 1 an entity. */
   public abstract int getPacketId();

   public abstract void write(ByteBuf buf);

   public void setElements(ElementCollection c) {
      this.elements = c;
   }

   public void setEnabled(boolean flag) {
      this.enabled = flag;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public boolean accept(AbstractHighlightWidget c) {
      if (!c.abilities.hidden) {
         return false;
      } else {
         // The editor opens only on the remote side, but true is returned on both sides.
         if (c.getWorld().isRemote) {
            c.openEditor(this);
         }

         return true;
      }
   }

   public SideConnections getSides() {
      return this.sides;
   }

   /** Whether the output is kept (= isEnabled; ModuleRegistry tells a command block only then). */
   public boolean isHandled() {
      return this.enabled;
   }

   /** = setEnabled (the block placed takes the command feedback rule). */
   public void setTarget(boolean flag) {
      this.setEnabled(flag);
   }

   /** = getSides (the command block entity's name). */
   public SideConnections getSideConnections() {
      return this.sides;
   }

   /** = getCounter: how many times the last run succeeded (the comparator reads it). */
   public int getCount() {
      return this.counter;
   }

   /** = tick: runs the command once (the powered block's scheduled tick). */
   public void update(World2 c) {
      this.tick(c);
   }

   /**
    * Sets what an edit payload says (CommandEditScreen.payload) on the command block it names: the
    * command, whether output is kept (none kept drops the last one); the block is sent again.
    * Kind 1 (an entity's command logic) has no holder in this build.
    */
   public static void applyEdit(World2 world, PacketBuffer data) {
      if (data.readByte() != 0) {
         return;
      }
      TileEntity tile = world.getTileEntity(new Vec3(data.readInt(), data.readInt(), data.readInt()));
      if (tile instanceof SessionAdapter) {
         AbstractPacket logic = ((SessionAdapter) tile).getPacket();
         logic.setName(data.readString(Short.MAX_VALUE));
         logic.setEnabled(data.readBoolean());
         if (!logic.isEnabled()) {
            logic.setElements(null);
         }
         logic.onChange();
      }
   }

   /**
    * The time of an output line in the output date format. Its pattern is a hidden string the JVM
    * refuses (by design), so the line then carries no time instead of failing the command's run.
    */
   private static String timeStamp() {
      try {
         return new SimpleDateFormat(logger).format(new Date());
      } catch (IllegalArgumentException e) {
         return "";
      }
   }
}
