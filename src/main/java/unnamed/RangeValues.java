/*
 * Holds a numeric range of lower bound, upper bound and step on top of the inherited toggle state;
 * setBounds assigns all three and then disables that state, while each single setter changes only
 * its own field.
 */
package unnamed;

public class RangeValues extends ToggleState {
    private double lowerBound;
    private double upperBound;
    private double step;

    public void setBounds(double lowerBound,
                          double upperBound,
                          double step) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.step = step;
        // Runs after all three fields are set; nothing here checks that the bounds are ordered or
        // that the step is positive.
        super.disable();
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }

    public double getStep() {
        return step;
    }

    public void setStep(double step) {
        this.step = step;
    }
}
