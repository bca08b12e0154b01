package unnamed;

public class EntityAiBase extends BoatEntity {

public void setSelected2(boolean selected) {
    // Only a real change of selection touches the registry.
    if (this.selected != selected) {
        this.selected = selected;
        if (selected) {
            this.registry.setEntryState(1, activeFlag);
        } else {
            this.registry.setEntryState(activeFlag);
        }
    }
}

@Override
public boolean isFull() {
    return this.getController().readState(12) == 1;
}

@Override
protected int getPriority(AbstractHighlightWidget c) {
    if (isFull()) {
       // a full entity weighs in with two and a half times its impact
       impactScale = (int) (impactScale * 2.5F);
    }
    return super.getPriority(c);
}

/**
 * Slot 12 is the one isFull reads, so pressing also marks the entity full.
 */
public void setPressed(boolean z) {
     getController().writeState(12, (byte) (z ? 1 : 0));
      // Without a handler, or with a locked one, the registry is skipped, but state and half speed
      // still change.
      if (handler != null && !handler.locked )
     {
         EntryRegistry2 c = findEntryById(EntryKeys.PRESSED);
         c.addEntry(this.activeEntry);
         if (z) {
            c.activateEntry(this.activeEntry);
         }
     }
    this.setHalfSpeed(z);
}

public boolean isStateTwo() {
    return this.getController().readState(13) == 1;
}

public void setEnabled6(boolean z) {
     getController().writeState(13, (byte) (z ? 1 : 0));
}

}
