/*
 * Builds a fixed set of textured box parts on a 128 by 128 texture inside one constructor, with no
 * other methods or state of its own. Every part is a ModelPart given texture offsets, one box
 * through addBox and a triple through lerpAngle, and many also get a further triple through
 * copyRotation. The parts are stored in fields that come from BaseModel's hierarchy. Only two
 * parts are attached to another part with addChild; the rest stay as separate fields.
 */
package unnamed;

public class CreatureModel2 extends BaseModel {

    public CreatureModel2() {
        // Set before the first ModelPart is built with this model; all texture offsets below, up
        // to u 106 and v 51, fall within these bounds.
        textureWidth = 128;
        textureHeight = 128;
        head = new ModelPart(this, 0, 34);
        head.addBox(-5F, -8F, -19F, 10, 10, 24);
        head.lerpAngle(0F, 11F, 9F);
        headWear = new ModelPart(this, 44, 0);
        headWear.addBox(-1F, -1F, 0F, 2, 2, 3);
        headWear.lerpAngle(0F, 3F, 14F);

        // headWear and leftEar share the copyRotation triple -1.134464, 0, 0 and the lerpAngle
        // triple 0, 3, 14, while rightEar below keeps that lerpAngle triple but uses -1.40215.
        copyRotation(headWear, -1.134464F, 0F, 0F);
        leftEar = new ModelPart(this, 38, 7);
        leftEar.addBox(-1.5F, -2F, 3F, 3, 4, 7);
        leftEar.lerpAngle(0F, 3F, 14F);

        copyRotation(leftEar, -1.134464F, 0F, 0F);
        rightEar = new ModelPart(this, 24, 3);
        rightEar.addBox(-1.5F, -4.5F, 9F, 3, 4, 7);
        rightEar.lerpAngle(0F, 3F, 14F);

        copyRotation(rightEar, -1.40215F, 0F, 0F);
        // jaw, neck and chest use lerpAngle x 4, and age, hasTarget and isAngry repeat the same y
        // and z with x -4; the two trios read texture columns 78 and 96 at rows 29, 43 and 51.
        jaw = new ModelPart(this, 78, 29);
        jaw.addBox(-2.5F, -2F, -2.5F, 4, 9, 5);
        jaw.lerpAngle(4F, 9F, 11F);
        neck = new ModelPart(this, 78, 43);
        neck.addBox(-2F, 0F, -1.5F, 3, 5, 3);
        neck.lerpAngle(4F, 16F, 11F);
        chest = new ModelPart(this, 78, 51);
        chest.addBox(-2.5F, 5.1F, -2F, 4, 3, 4);
        chest.lerpAngle(4F, 16F, 11F);
        // age's box runs from x -1.5 to 2.5, the mirror of jaw's -2.5 to 1.5 about x 0.
        age = new ModelPart(this, 96, 29);
        age.addBox(-1.5F, -2F, -2.5F, 4, 9, 5);
        age.lerpAngle(-4F, 9F, 11F);
        hasTarget = new ModelPart(this, 96, 43);
        hasTarget.addBox(-1F, 0F, -1.5F, 3, 5, 3);
        hasTarget.lerpAngle(-4F, 16F, 11F);
        isAngry = new ModelPart(this, 96, 51);
        isAngry.addBox(-1.5F, 5.1F, -2F, 4, 3, 4);
        isAngry.lerpAngle(-4F, 16F, 11F);
        // The same trio pattern repeats for hip, tailBase and leftArm at x 4 and z -8, mirrored at
        // x -4 by leftForearm, rightArm and rightForearm on texture column 60; hip covers x -1.9
        // to 1.1 and leftForearm -1.1 to 1.9.
        hip = new ModelPart(this, 44, 29);
        hip.addBox(-1.9F, -1F, -2.1F, 3, 8, 4);
        hip.lerpAngle(4F, 9F, -8F);
        tailBase = new ModelPart(this, 44, 41);
        tailBase.addBox(-1.9F, 0F, -1.6F, 3, 5, 3);
        tailBase.lerpAngle(4F, 16F, -8F);
        leftArm = new ModelPart(this, 44, 51);
        leftArm.addBox(-2.4F, 5.1F, -2.1F, 4, 3, 4);
        leftArm.lerpAngle(4F, 16F, -8F);
        leftForearm = new ModelPart(this, 60, 29);
        leftForearm.addBox(-1.1F, -1F, -2.1F, 3, 8, 4);
        leftForearm.lerpAngle(-4F, 9F, -8F);
        rightArm = new ModelPart(this, 60, 41);
        rightArm.addBox(-1.1F, 0F, -1.6F, 3, 5, 3);
        rightArm.lerpAngle(-4F, 16F, -8F);
        rightForearm = new ModelPart(this, 60, 51);
        rightForearm.addBox(-1.6F, 5.1F, -2.1F, 4, 3, 4);
        rightForearm.lerpAngle(-4F, 16F, -8F);
        body = new ModelPart(this, 0, 0);
        body.addBox(-2.5F, -10F, -1.5F, 5, 5, 7);
        body.lerpAngle(0F, 4F, -10F);
        copyRotation(body, 0.5235988F, 0F, 0F);
        leftLeg = new ModelPart(this, 24, 18);
        leftLeg.addBox(-2F, -10F, -7F, 4, 3, 6);
        leftLeg.lerpAngle(0F, 3.95F, -10F);

        copyRotation(leftLeg, 0.5235988F, 0F, 0F);
        classId = new ModelPart(this, 24, 27);
        classId.addBox(-2F, -7F, -6.5F, 4, 2, 5);
        classId.lerpAngle(0F, 4F, -10F);

        copyRotation(classId, 0.5235988F, 0F, 0F);
        // Only leftLeg and classId are passed to addChild, both to body; they share body's
        // copyRotation triple 0.5235988 (π/6), 0, 0, and their lerpAngle triples equal body's or
        // differ by 0.05.
        body.addChild(leftLeg);
        body.addChild(classId);
        // blueFactor spans x 0.45 to 2.45 and angleKey -2.45 to -0.45, a pair symmetric about x 0;
        // both read texture offset 0, 0 like body.
        blueFactor = new ModelPart(this, 0, 0);
        blueFactor.addBox(0.45F, -12F, 4F, 2, 3, 1);
        blueFactor.lerpAngle(0F, 4F, -10F);

        copyRotation(blueFactor, 0.5235988F, 0F, 0F);
        angleKey = new ModelPart(this, 0, 0);
        angleKey.addBox(-2.45F, -12F, 4F, 2, 3, 1);
        angleKey.lerpAngle(0F, 4F, -10F);

        copyRotation(angleKey, 0.5235988F, 0F, 0F);
        // base covers x -2 to 0 and cursor 0 to 2, and their third copyRotation values are
        // 0.2617994 (π/12) and its negative; limit reuses their texture offset 0, 12.
        base = new ModelPart(this, 0, 12);
        base.addBox(-2F, -16F, 4F, 2, 7, 1);
        base.lerpAngle(0F, 4F, -10F);

        copyRotation(base, 0.5235988F, 0F, 0.2617994F);
        cursor = new ModelPart(this, 0, 12);
        cursor.addBox(0F, -16F, 4F, 2, 7, 1);
        cursor.lerpAngle(0F, 4F, -10F);

        copyRotation(cursor, 0.5235988F, 0F, -0.2617994F);
        limit = new ModelPart(this, 0, 12);
        limit.addBox(-2.05F, -9.8F, -2F, 4, 14, 8);
        limit.lerpAngle(0F, 4F, -10F);

        copyRotation(limit, 0.5235988F, 0F, 0F);
        // rightLeg and leftWing share box size and the copyRotation 0, 1.5707964 (π/2), 0,
        // differing in lerpAngle x, -7.5 versus 4.5; rightLeg reuses head's texture offset 0, 34.
        rightLeg = new ModelPart(this, 0, 34);
        rightLeg.addBox(-3F, 0F, 0F, 8, 8, 3);
        rightLeg.lerpAngle(-7.5F, 3F, 10F);

        copyRotation(rightLeg, 0F, 1.5707964F, 0F);
        leftWing = new ModelPart(this, 0, 47);
        leftWing.addBox(-3F, 0F, 0F, 8, 8, 3);
        leftWing.lerpAngle(4.5F, 3F, 10F);

        copyRotation(leftWing, 0F, 1.5707964F, 0F);
        // tail, wingTip and rightWing share lerpAngle 0, 2, 2 and get no copyRotation; tail's
        // offset 80, 0 is reused by rightEarTip.
        tail = new ModelPart(this, 80, 0);
        tail.addBox(-5F, 0F, -3F, 10, 1, 8);
        tail.lerpAngle(0F, 2F, 2F);
        wingTip = new ModelPart(this, 106, 9);
        wingTip.addBox(-1.5F, -1F, -3F, 3, 1, 2);
        wingTip.lerpAngle(0F, 2F, 2F);
        rightWing = new ModelPart(this, 80, 9);
        rightWing.addBox(-4F, -1F, 3F, 8, 1, 2);
        rightWing.lerpAngle(0F, 2F, 2F);
        leftHorn = new ModelPart(this, 74, 0);
        leftHorn.addBox(-0.5F, 6F, -1F, 1, 2, 2);
        leftHorn.lerpAngle(5F, 3F, 2F);
        rightHorn = new ModelPart(this, 70, 0);
        rightHorn.addBox(-0.5F, 0F, -0.5F, 1, 6, 1);
        rightHorn.lerpAngle(5F, 3F, 2F);
        // leftEarTip and rightEarTip repeat leftHorn and rightHorn's boxes with lerpAngle x -5
        // instead of 5.
        leftEarTip = new ModelPart(this, 74, 4);
        leftEarTip.addBox(-0.5F, 6F, -1F, 1, 2, 2);
        leftEarTip.lerpAngle(-5F, 3F, 2F);
        rightEarTip = new ModelPart(this, 80, 0);
        rightEarTip.addBox(-0.5F, 0F, -0.5F, 1, 6, 1);
        rightEarTip.lerpAngle(-5F, 3F, 2F);
        // mane and snout share texture offset 74, 13 and mirror each other, at x 1.5 to 2.5 and
        // -2.5 to -1.5.
        mane = new ModelPart(this, 74, 13);
        mane.addBox(1.5F, -8F, -4F, 1, 2, 2);
        mane.lerpAngle(0F, 4F, -10F);

        copyRotation(mane, 0.5235988F, 0F, 0F);
        snout = new ModelPart(this, 74, 13);
        snout.addBox(-2.5F, -8F, -4F, 1, 2, 2);
        snout.lerpAngle(0F, 4F, -10F);

        copyRotation(snout, 0.5235988F, 0F, 0F);
        // nose and chin have width 0 in x, giving flat 3 by 16 boxes at x 2.6 and -2.6.
        nose = new ModelPart(this, 44, 10);
        nose.addBox(2.6F, -6F, -6F, 0, 3, 16);
        nose.lerpAngle(0F, 4F, -10F);
        chin = new ModelPart(this, 44, 5);
        chin.addBox(-2.6F, -6F, -6F, 0, 3, 16);
        chin.lerpAngle(0F, 4F, -10F);
        hump = new ModelPart(this, 58, 0);
        hump.addBox(-1F, -11.5F, 5F, 2, 16, 4);
        hump.lerpAngle(0F, 4F, -10F);
        copyRotation(hump, 0.5235988F, 0F, 0F);
        belly = new ModelPart(this, 80, 12);
        // belly is the only part whose addBox gets a seventh argument, 0.2; its box starts at y
        // -10.1, 0.1 beyond body's -10, and runs 12 deep from z -7.
        belly.addBox(-2.5F, -10.1F, -7F, 5, 5, 12, 0.2F);
        belly.lerpAngle(0F, 4F, -10F);
        copyRotation(belly, 0.5235988F, 0F, 0F);
    }
}
