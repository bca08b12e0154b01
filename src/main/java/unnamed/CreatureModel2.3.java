/*
 * Draws a creature model: it casts the widget to BlockProcessor, reads its pose, pose progress,
 * growth and flags, then draws the body parts in groups. Adults with an overlay get an extra
 * overlay layer, plus saddle and bridle when equipment is set. For non-adults, the head, body and
 * leg groups are each drawn inside their own push/pop pair with a growth-based color and a
 * vertical shift. Packs are drawn last, and only for adults.
 */
package unnamed;

public class CreatureModel2 extends ModelBase {

    @Override
    public void render(AbstractAnimatedWidget widget, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The cast assumes every widget passed here is a BlockProcessor; any other type throws
        // ClassCastException.
        BlockProcessor blockProcessor = (BlockProcessor) widget;
        int pose = blockProcessor.getPose();
        float poseProgress = blockProcessor.getPoseProgress(0.0F);
        boolean adult = blockProcessor.isAdult();
        int showOverlay = adult && blockProcessor.hasOverlay() ? 1 : 0;
        int showPacks = adult && blockProcessor.hasPacks() ? 1 : 0;
        // Poses 1 and 2 use the folded leg pair; every other pose uses the standard legs.
        int altLegs = pose != 1 && pose != 2 ? 0 : 1;
        float growth = blockProcessor.getGrowthScale();
        int hasEquipment = blockProcessor.equipment != null ? 1 : 0;
        if (showOverlay != 0) {
            overlayHead.render(scale);
            overlayNeck.render(scale);
            overlayBody.render(scale);
            overlayTail.render(scale);
            overlayLegFrontLeft.render(scale);
            overlayLegFrontRight.render(scale);
            overlayLegBackLeft.render(scale);
            overlayLegBackRight.render(scale);
            overlayMane.render(scale);
            overlayHorn.render(scale);
            if (hasEquipment != 0) {
                saddle.render(scale);
                bridle.render(scale);
            }
        }
        // Young creatures get a scaled, shifted head
        if (!adult) {
            RenderStateManager.pushMatrix();
            // Green never drops below 0.5 here; for growth 0.5 the color is (0.5, 0.75, 0.5) and
            // the shift is 0.95 * 0.5 = 0.475.
            RenderStateManager.color(growth, 0.5F + growth * 0.5F, growth);
            RenderStateManager.translate(0.0F, 0.95F * (1.0F - growth), 0.0F);
        }
        head.render(scale);
        neck.render(scale);
        mane.render(scale);
        snout.render(scale);
        jaw.render(scale);
        leftEar.render(scale);
        rightEar.render(scale);
        leftEye.render(scale);
        rightEye.render(scale);
        nose.render(scale);
        leftHorn.render(scale);
        rightHorn.render(scale);
        if (!adult) {
            RenderStateManager.popMatrix();
            // Popping before the next push discards the head group's transform, so the shifts
            // don't add up across groups.
            RenderStateManager.pushMatrix();
            RenderStateManager.color(growth, growth, growth);
            RenderStateManager.translate(0.0F, 1.35F * (1.0F - growth), 0.0F);
        }
        body.render(scale);
        chest.render(scale);
        back.render(scale);
        belly.render(scale);
        tailBase.render(scale);
        tail.render(scale);
        if (!adult) {
            RenderStateManager.popMatrix();
            RenderStateManager.pushMatrix();
            // With growth 0.5, legScale = 0.5 + 0.25 * 0.5 = 0.625.
            float legScale = 0.5F + growth * growth * 0.5F;
            RenderStateManager.color(legScale, legScale, legScale);
            if (poseProgress <= 0.0F) {
                RenderStateManager.translate(0.0F, 1.35F * (1.0F - growth), 0.0F);
            } else {
                // The vertical offset blends from 1.35 to 0.9 times (1 - growth) as poseProgress
                // rises, and a forward z shift is added; at progress 1 and growth 0.5 the
                // translate is (0, 0.45, 0.075).
                RenderStateManager.translate(0.0F, 0.9F * (1.0F - growth) * poseProgress + 1.35F * (1.0F - growth) * (1.0F - poseProgress), 0.15F * (1.0F - growth) * poseProgress);
            }
        }
        if (altLegs != 0) {
            foldedLeftLeg.render(scale);
            foldedRightLeg.render(scale);
        } else {
            leftLeg.render(scale);
            rightLeg.render(scale);
        }
        lowerBody.render(scale);
        // This pop closes the leg group pushed above, keeping push and pop balanced for
        // non-adults.
        if (!adult) {
            RenderStateManager.popMatrix();
        }
        if (showPacks != 0) {
            leftPack.render(scale);
            rightPack.render(scale);
        }
    }
}
