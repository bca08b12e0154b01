package unnamed;

import java.util.Random;

public class Jitter {

  private float originX;
  private float originY;
  private float margin;
  private float originZ;
  private float weight;

  public AppBootstrap bootstrap = AppBootstrap.getInstance();

  public Jitter(float originX, float originY, float originZ, float weight, float margin) {
    this.setOriginX(originX);
    this.setOriginY(originY);
    this.setOriginZ(originZ);
    this.setWeight(weight);
    this.setMargin(margin);
  }

  /**
   * Returns a value from from up to but not including to, e.g. from 3, to 7 gives 3 to 6. to must
   * be greater than from, or nextInt throws IllegalArgumentException.
   */
  public int randomInt(int from, int to) {
    return new Random().nextInt(to - from) + from;
  }

  public ScaledImage copy() {

    return new ScaledImage(this.bootstrap, this.bootstrap.displayWidth, this.bootstrap.displayHeight);

  }

  /**
   * Lowers margin by 0.5 only while it stays at or above zero, e.g. 1.2 becomes 0.7, but 0.3 is
   * left unchanged.
   */
  public void trimMargin(EntitySpawner c) {
    if (this.getMargin() - 0.5f < 0) {} else {
      this.setMargin(this.getMargin() - 0.5f);
    }
  }




  /**
   * @return the originX
   */
  public float getOriginX() {
    return originX;
  }

  /**
   * @param originX the originX to set
   */
  public void setOriginX(float originX) {
    this.originX = originX;
  }

  /**
   * @return the originY
   */
  public float getOriginY() {
    return originY;
  }

  /**
   * @param originY the originY to set
   */
  public void setOriginY(float originY) {
    this.originY = originY;
  }

  /**
   * @return the margin
   */
  public float getMargin() {
    return margin;
  }

  /**
   * @param margin the margin to set
   */
  public void setMargin(float margin) {
    this.margin = margin;
  }

  /**
   * @return the originZ
   */
  public float getOriginZ() {
    return originZ;
  }

  /**
   * @param originZ the originZ to set
   */
  public void setOriginZ(float originZ) {
    this.originZ = originZ;
  }

  /**
   * @return the weight
   */
  public float getWeight() {
    return weight;
  }

  /**
   * @param weight the weight to set
   */
  public void setWeight(float weight) {
    this.weight = weight;
  }
}
