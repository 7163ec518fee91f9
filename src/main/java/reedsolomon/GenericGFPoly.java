package reedsolomon;

/**
 * The GenericGFPoly class represents a polynomial over a finite field, which is a field with a finite number of elements.
 * The class provides various operations that can be performed on polynomials, such as addition, subtraction, and multiplication,
 * as well as the evaluation of the polynomial at a given point.
 * <p>
 * The coefficients of the polynomial are represented as an array of integers.
 *
 */
public final class GenericGFPoly {

    public final GenericGF field;
    public final int[] coefficients;

    /**
     * Constructs a new instance of the GenericGFPoly class with the given field and coefficients.
     *
     * @param field        The field over which the polynomial is defined.
     * @param coefficients The coefficients of the polynomial.
     * @throws IllegalArgumentException If the coefficients array is empty.
     */
    public GenericGFPoly(GenericGF field, int[] coefficients) {
        // Coefficients run highest degree first: {1, 0, 4} is x^2 + 4.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;

        // Leading zeros are stripped, so coefficients[0] is nonzero for every polynomial except
        // the constant 0. isZero and getDegree depend on this.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                // An all-zero array collapses to {0}, which has degree 0.
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // Without leading zeros the caller's array is stored as is, so it must not be changed
            // afterwards.
            this.coefficients = coefficients;
        }
    }

    /**
     * Returns the coefficient of the term with the given degree.
     *
     * @param degree The degree of the term to retrieve the coefficient for.
     * @return The coefficient of the term with the given degree.
     */
    public int getCoefficient(int degree) {
        // degree must be within 0..getDegree(); for {1, 0, 4}, getCoefficient(0) is 4.
        return coefficients[coefficients.length - 1 - degree];
    }


    /**
     * Returns true if the polynomial is zero.
     *
     * @return True if the polynomial is zero, false otherwise.
     */
    public boolean isZero() {
        // Relies on the constructor's normalisation: only the zero polynomial has a zero leading
        // coefficient.
        return coefficients[0] == 0;
    }

    /**
     * Returns the degree of the polynomial.
     *
     * @return The degree of the polynomial.
     */
    public int getDegree() {
        return coefficients.length - 1;
    }

    /**
     * Returns the sum or difference of this polynomial and another polynomial.
     *
     * @param other The other polynomial.
     * @return The sum or difference of this polynomial and the other polynomial.
     * @throws IllegalArgumentException If the two polynomials do not have the same field.
     */
    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // When one operand is zero, the other operand object itself is returned.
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
        // Coefficients are added aligned at the low end. {1, 2, 3} plus {5, 6} gives {1, 7, 9}.
        int[] sumDiffCoefficients = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiffCoefficients, 0, lengthDiff);

        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            // This always adds; subtract() negates its argument before calling here.
            sumDiffCoefficients[i] = field.add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        return new GenericGFPoly(field, sumDiffCoefficients);
    }




    /**
     * Evaluates the polynomial at the given value.
     *
     * @param a The value to evaluate the polynomial at.
     * @return The result of evaluating the polynomial at the given value.
     */
    public int evaluateAt(int a) {
        // Horner's rule. {2, 3} at a = 5 gives 2*5 + 3 = 13.
        int result = 0;
        if (a == 0) {
            // Just return the x^0 coefficient
            return getCoefficient(0);
        }
        int size = coefficients.length;
        if (a == 1) {
            // Just the sum of the coefficients
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        result = coefficients[0];
        for (int i = 1; i < size; i++) {
            result = field.add(field.multiply(a, result), coefficients[i]);
        }
        return result;
    }

    /**
     * Multiplies this polynomial by another polynomial.
     *
     * @param other The polynomial to multiply this polynomial by.
     * @return The product of this polynomial and the given polynomial.
     * @throws IllegalArgumentException If the two polynomials do not have the same field.
     */
    public GenericGFPoly multiply(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (this.isZero() || other.isZero()) {
            return this.field.getZero();
        }

        int[] aCoefficients = this.coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // The product of degrees m and n has degree m + n, so m + n + 1 coefficients. For example
        // {1, 1} times {1, 2} gives {1, 3, 2}.
        int[] product = new int[aLength + bLength - 1];

        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                product[i + j] = this.field.add(product[i + j],
                        this.field.multiply(aCoeff, bCoefficients[j]));
            }
        }

        return new GenericGFPoly(this.field, product);
    }

    /**
     * Negates this polynomial.
     *
     * @return A new polynomial with all coefficients negated.
     */
    public GenericGFPoly negate() {
        int size = coefficients.length;
        int[] negatedCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            // Zero stays zero; any other c becomes size - c.
            negatedCoefficients[i] = field.subtract(0, coefficients[i]);
        }
        return new GenericGFPoly(field, negatedCoefficients);
    }

    /**
     * Subtracts another polynomial from this polynomial.
     *
     * @param other The polynomial to subtract from this polynomial.
     * @return A new polynomial representing the difference of the two polynomials.
     * @throws IllegalArgumentException If the two polynomials do not have the same field.
     */
    public GenericGFPoly subtract(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // When other is zero, this same object is returned.
        if (other.isZero()) {
            return this;
        }
        return addOrSubtract(other.negate());
    }

    /**
     * Multiplies this polynomial by a monomial of the given degree and coefficient.
     *
     * @param degree The degree of the monomial.
     * @param coefficient The coefficient of the monomial.
     * @return A new polynomial representing the product of this polynomial and the monomial.
     * @throws IllegalArgumentException If the degree is negative.
     */
    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        int size = coefficients.length;
        // The product array is longer by degree. Slots left at 0 at the end are the new low-order
        // terms.
        int[] product = new int[size + degree];

        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }

        return new GenericGFPoly(field, product);
    }

    /**
     * Scales this polynomial by a scalar value.
     *
     * @param scalar The scalar value to scale the polynomial by.
     * @return A new polynomial with all coefficients scaled by the given value.
     */
    public GenericGFPoly scale(int scalar) {
        if (scalar == 0) {
            return field.getZero();
        }
        // A scalar of 1 returns this object without copying.
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];

        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }

        return new GenericGFPoly(field, product);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(8 * getDegree());

        // Terms are printed highest degree first. Zero terms are skipped and coefficient 1 is
        // omitted except on the constant, so {1, 0, 4} prints "x^2 + 4".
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
                    result.append(coefficient);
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
