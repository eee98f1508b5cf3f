/*
 * Value pair of a final int rank and a final float weight, with value-based equality; the only
 * constructor sets both fields to zero.
 */
package app.bundle;

import androidx.annotation.Nullable;

public final class IntFloatPair {

    public final int rank;
    public final float weight;

    public IntFloatPair() {
        this.rank = 0;
        this.weight = 0.0f;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IntFloatPair.class == obj.getClass()) {
            IntFloatPair other = (IntFloatPair) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==, which keeps equals in step with floatToIntBits in hashCode.
            if (this.rank != other.rank || Float.compare(other.weight, this.weight) != 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: rank 0 and weight 0.0f give (0 + 527) * 31 + 0 = 16337.
        return Float.floatToIntBits(this.weight) + ((this.rank + 527) * 31);
    }
}
