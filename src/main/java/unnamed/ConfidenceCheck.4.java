package unnamed;

public class ConfidenceCheck extends BoatEntity {

// True when the viewer looks almost straight at this entity and can see it,
// unless the item in its fourth equipment slot is of the standby kind.
private boolean isSignificant(ConstitutiveMaterial nomadTouchState$NomadState) {
Deduction value = nomadTouchState$NomadState.equipment.slots[3];
if(value != null && value.getKind() == Controllers.getValue(Presets.STANDBY)){return false;}

Vec32 resetStrategy1 = nomadTouchState$NomadState.getLookVector(1.0F).normalize();
// Targets the vertical middle of this entity's bounds rather than its feet.
Vec32 resetStrategy2 = new Vec32((this.posX - nomadTouchState$NomadState.posX), (this.getBounds().minY + this.height / 2.0F - (nomadTouchState$NomadState.posY + nomadTouchState$NomadState.getExitMode())), this.posZ - nomadTouchState$NomadState.posZ);
double distance = resetStrategy2.length();
Vec32 direction = resetStrategy2.normalize();
// The cutoff tightens with distance: at distance 5 the score must exceed 1 - 0.025/5 = 0.995, so
// far entities need a more exact aim.
return resetStrategy1.isCompatibleWith(direction) > 1.0D - 0.025 / distance ? nomadTouchState$NomadState.isTransparent(this) : false;
}

@Override
public float getMaxSpeed() {
return 2.55f;
}

}
