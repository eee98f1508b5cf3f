package app.bundle;

import mediautil.Checks;

public final class Size {

    private int width;
    private int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Zero counts as invalid, and width is checked before height.
     */
    public final void validateDimensions() {
        int i = this.width;
        int i2 = this.height;
        Checks.require(i > 0, "width must be positive, but is: " + i);
        Checks.require(i2 > 0, "height must be positive, but is: " + i2);
    }

    public final void setScale(float f) {
    }
}
