/*
 * Declares a ModelBase subclass that holds thirty-nine private ModelPart fields and a private
 * string constant, and declares no constructor or methods of its own.
 */
package unnamed;

public class CreatureModel2 extends ModelBase
{
    /**
     * Each part field is declared without an initializer, so each starts as null.
     */
    private ModelPart head;
    private ModelPart body;
    /**
     * Despite their names, classId, blueFactor, angleKey and limit hold ModelPart references like
     * the other fields.
     */
    private ModelPart classId;
    private ModelPart blueFactor;
    private ModelPart angleKey;
    private ModelPart limit;
    private ModelPart arm;
    private ModelPart leg;
    private ModelPart tail;
    private ModelPart wing;
    private ModelPart ear;
    private ModelPart horn;
    private ModelPart neck;
    private ModelPart snout;
    private ModelPart jaw;
    /**
     * Likewise, age, hasTarget and isAngry are ModelPart fields, not numbers or flags.
     */
    private ModelPart age;
    private ModelPart hasTarget;
    private ModelPart isAngry;
    private ModelPart eye;
    private ModelPart nose;
    private ModelPart mouth;
    private ModelPart hair;
    private ModelPart saddle;
    private ModelPart collar;
    private ModelPart bell;
    private ModelPart spot;
    private ModelPart stripe;
    private ModelPart mane;
    private ModelPart hoof;
    private ModelPart claw;
    private ModelPart fin;
    private ModelPart scale;
    private ModelPart crest;
    private ModelPart plume;
    private ModelPart rib;
    private ModelPart spine;
    private ModelPart tooth;
    private ModelPart accessory;
    private ModelPart ornament;
    private static final String __OBFID = "CL_00000846";
}
