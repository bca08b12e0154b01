package unnamed;

import java.util.Random;

/** What a spider is handed at spawn: the id of a potion it keeps for good (0 = none). */
public class SpawnData implements Marker5 {
   public int typeId;

   /** Picks one of the potions of this build that help a mob (the choice is chosen for this build). */
   public void randomize(Random random) {
      this.typeId = random.nextInt(2) == 0 ? ColorStyle.SPEED.id : ColorStyle.STRENGTH.id;
   }
}
