package unnamed;

public class BinaryPayload2 {

   private static final String classId = "CL_00001305";
   /**
        * Nothing here ties bitMask to data.length; both are public and set separately.
    */
   public int bitMask;
   public byte[] data;
}
