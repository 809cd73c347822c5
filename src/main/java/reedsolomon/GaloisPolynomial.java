/*
 * Holds a polynomial over a GaloisField as coefficients ordered from highest degree down. Every
 * instance passes through the constructor, which strips leading zeros and stores the zero
 * polynomial as {0}, so getDegree and isZero can read the array directly. Addition and subtraction
 * are the same coefficient-wise XOR, with the shorter array aligned to the low-degree end.
 * Multiplying by a monomial scales through field.multiply and shifts by appending zeros. toString
 * prints coefficients as powers of the generator using the field's log table.
 */
package reedsolomon;

public final class GaloisPolynomial {

    public final GaloisField field;

    public final int[] coefficients;

    /**
     * Throws on an empty array. Otherwise leading zeros are dropped, so {0,0,5,1} becomes {5,1},
     * and all-zero input collapses to {0}. An array without a leading zero is stored as given, not
     * copied.
     */
    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        // GaloisField declares no equals, so this is an identity check on the field object.
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // The other operand itself is returned, so the result shares its coefficient array.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // High-order terms only the longer array has are copied unchanged. For example, {1,2,3}
        // with {4,5} gives lengthDiff 1 and sumDiff {1, 2^4, 3^5} = {1,6,6}.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        // Cancellation can zero the leading terms, as in {3,1} with {3,7} giving {0,6}; the
        // constructor trims that to {6}.
        return new GaloisPolynomial(field, sumDiff);
    }


    public int getCoefficient(int degree) {
        // Degree d sits at index length-1-d, so a degree below 0 or above getDegree throws
        // ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }


    public int getDegree() {
        return coefficients.length - 1;
    }


    public boolean isZero() {
        // This depends on normalization: only the zero polynomial keeps a zero leading
        // coefficient.
        return coefficients[0] == 0;
    }

    /**
     * Multiplies every coefficient by coefficient and leaves degree zeros at the low end, which
     * multiplies by x^degree; {1,2} with degree 2 becomes {c, 2c, 0, 0}. A negative degree throws,
     * and a zero coefficient returns the shared field.zero.
     */
    public GaloisPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        int size = coefficients.length;
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPolynomial(field, product);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    // the logarithm is undefined for zero
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Coefficients are printed as generator powers: log 0 prints 1, log 1 prints
                    // a. A coefficient of 1 is omitted above degree 0, giving output such as x^3 +
                    // a^4x + 1.
                    int coefficientLog = field.logTable[coefficient];
                    if (coefficientLog == 0) {
                        result.append('1');
                    } else if (coefficientLog == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(coefficientLog);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
