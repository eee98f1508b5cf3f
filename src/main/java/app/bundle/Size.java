/*
 * Holds a width and height. validateDimensions passes each positivity test, with a message naming
 * the bad value, to Checks.checkArgument, checking width before height; zero counts as not
 * positive.
 */
package app.bundle;

import util.Checks;

public final class Size {

    private int width;
    private int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void validateDimensions() {
        Checks.checkArgument(this.width > 0, "width must be positive, but is: " + this.width);
        Checks.checkArgument(this.height > 0, "height must be positive, but is: " + this.height);
    }

    public final void setScale(float f) {
    }
}
