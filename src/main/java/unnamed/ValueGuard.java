/*
 * Manages a program for a SpriteAtlasLoader through ProgramHelper: computeCount creates a program
 * id, validateAndLog attaches the loader's two providers and links the program, and validate
 * detaches them and deletes the program. One shared instance is kept statically; getInstance
 * returns null until initInstance runs. A failed link is logged as warnings and never thrown.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ValueGuard {
   private static final Logger LOGGER = LogManager.getLogger();
   private static ValueGuard instance;
   private static final String sourceId = "CL_00001045";

   /**
    * Replaces any existing shared instance on each call.
    */
   public static void initInstance() {
      instance = new ValueGuard();
   }

   public static ValueGuard getInstance() {
      return instance;
   }

   /**
    * Both providers are detached before the program id is deleted.
    */
   public void validate(SpriteAtlasLoader atlas) {
      atlas.getPrimaryProvider().detach(atlas);
      atlas.getSecondaryProvider().detach(atlas);
      ProgramHelper.deleteProgram(atlas.getProgramId());
   }

   /**
    * Returns the new program id; zero or negative raises LabeledIOException, which the catch
    * rethrows through sneakyThrow, so no throws clause is needed.
    */
   public int computeCount()
   {
	   try {
		   int num = ProgramHelper.createProgram();
		   if (num <= 0) throw new LabeledIOException(StringDecoder.decode("OGQ5NTI1ZTNjN2U4MDdmNzc0MTgzMjI0NmZmMWYzNjdhOTlhSOSC")
				   + num
				   + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"));
		   return num;
	   } catch (Throwable thrown) {
		   throw sneakyThrow(thrown);
	   }
   }
   
   /**
    * Both providers are attached before linking, and a link status of zero is reported with the
    * provider names and program log.
    */
   public void validateAndLog(SpriteAtlasLoader atlas) {
      atlas.getPrimaryProvider().attach(atlas);
      atlas.getSecondaryProvider().attach(atlas);
      ProgramHelper.linkProgram(atlas.getProgramId());

      if (ProgramHelper.getProgramParameter(atlas.getProgramId(), ProgramHelper.LINK_STATUS) == 0) {
         LOGGER.warn(StringDecoder.decode("ODM4MzZjOGZlMDhhYzk4OTIwMzA2NWZlZWE4OGE1YTIwSOSC")
               + atlas.getSecondaryProvider().getName()
               + StringDecoder.decode("ZTQ2NTIwODBjYTUwNTAxY2Y3NGY4MTlkZTQ0M2QwNGEyMjVhSOSC")
               + atlas.getPrimaryProvider().getName()
               + StringDecoder.decode("ZDJmOWQwYzE1MzZkMDBhZTkwNThmMjUzNzg3MTdjMTBmYmU4MGViSOSC"));
         // 0x8000 is the maximum length of the log text fetched
         LOGGER.warn(ProgramHelper.getProgramLog(atlas.getProgramId(), 0x8000));
      }
   }

   // Rethrows any throwable, checked or not, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
