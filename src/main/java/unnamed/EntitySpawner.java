/*
 * Keeps a shared list of Jitter entities and updates it once per call to spawnEntities. While the
 * list holds at most 5000 entries, each call may add up to five randomly typed entities scattered
 * around the display center. It then drops entities whose margin has reached zero and has every
 * entity trim its margin. Bounds come from a new ScaledImage sized to the bootstrap display.
 */
package unnamed;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class EntitySpawner {

    /**
     * A copy-on-write list lets the sweep loop remove entries while iterating, because the
     * iterator walks a snapshot.
     */
    private List<Jitter> entities = new CopyOnWriteArrayList<>();
    public AppBootstrap bootstrap = AppBootstrap.getInstance();
    private boolean active;

    public EntitySpawner(){
        getEntities().clear();
    }

    public void spawnEntities(int min, int max){

        // The check runs before adding five, so the list can peak at 5005.
        if(getEntities().size() <= 5000){
            for (int i = 0; i < 5; i++) {

                // The upper bound is exclusive, so values 1 to 5 each pick one entity type.
                int type = randomInt(0, 6); // 0 spawns nothing

                if(type == 1){
                    // The offset spans -width to width-1, so with width 800 x lands in -400..1199.
                    // randomInt(1,2) always gives 1.
                    getEntities().add(new Bullet(getCenterX() + randomInt(-createBounds().getWidth(), createBounds().getWidth()), getCenterY()  + randomInt(-createBounds().getHeight(), createBounds().getHeight()), randomInt(1,2), 0.35f, randomInt(40, 200)));
                }

                if(type == 2){
                    getEntities().add(new TintedBox(getCenterX() + randomInt(-createBounds().getWidth(), createBounds().getWidth()), getCenterY()  + randomInt(-createBounds().getHeight(), createBounds().getHeight()), randomInt(1,3), 0.35f, randomInt(40, 220)));
                }

                if(type == 3){
                    getEntities().add(new TintFilter(getCenterX() + randomInt(-createBounds().getWidth(), createBounds().getWidth()), getCenterY()  + randomInt(-createBounds().getHeight(), createBounds().getHeight()), randomInt(1,3), 0.35f, randomInt(40, 220)));
                }

                if(type == 4){
                    getEntities().add(new ColoredPanel(getCenterX() + randomInt(-createBounds().getWidth(), createBounds().getWidth()), getCenterY()  + randomInt(-createBounds().getHeight(), createBounds().getHeight()), randomInt(1,3), 0.35f, randomInt(40, 220)));
                }

                if(type == 5){
                    getEntities().add(new RoundedRect(getCenterX() + randomInt(-createBounds().getWidth(), createBounds().getWidth()), getCenterY()  + randomInt(-createBounds().getHeight(), createBounds().getHeight()), randomInt(1,3), 0.35f, randomInt(40, 220)));
                }
            }
        }

        // An entity removed here still gets trimMargin this pass.
        for (Jitter c : getEntities()) {
            if(c.getMargin() <= 0f){
                getEntities().remove(c);
            }

            c.trimMargin(this);
        }

    }

    public int randomInt(int min, int max) {
        // The result is min to max-1; nextInt throws when max is not above min.
        return new Random().nextInt(max - min) + min;
    }

    public ScaledImage createBounds() {
        return new ScaledImage(bootstrap, bootstrap.displayWidth, bootstrap.displayHeight);
    }

    public int getCenterX(){
        // Integer division: width 801 gives 400.
        return (createBounds().getWidth() / 2);
    }

    public int getCenterY(){
        return (createBounds().getHeight() / 2);
    }

    public List<Jitter> getEntities() {
        return entities;
    }
}
