package reedsolomon;

import com.google.zxing.ChecksumException;

/**
 * Decodes data using Reed-Solomon error correction.
 *
 */
public final class ReedSolomonDecoder {

    public final GenericGF field;

    /**
     * Creates a ReedSolomonDecoder over the fixed 929 Galois Field.
     */
    public ReedSolomonDecoder() {
        this.field = GenericGF.FIELD_929;
    }

    /**
     * Decodes the received data using the Reed-Solomon algorithm.
     *
     * @param received  The received data.
     * @param twoS      The number of error correction symbols used in the data.
     * @param erasurePositions The positions of erasures (known errors), or null if none.
     * @return The number of errors corrected.
     * @throws ChecksumException If there are too many errors to correct.
     */
    public int decode(int[] received, int twoS, int[] erasurePositions)
            throws ChecksumException {
        // The received array is read highest degree first, so received[0] is the coefficient of
        // x^(n-1).
        GenericGFPoly poly = new GenericGFPoly(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;

        // Syndromes are stored with the highest power first. With twoS = 2 the array is
        // [r(exp(2)), r(exp(1))], so the coefficient of x^(i-1) is r(exp(i)).
        for (int i = twoS; i > 0; i--) {
            int eval = poly.evaluateAt(field.exp(i));
            syndromeCoefficients[twoS - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }

        // All syndromes zero means the input is already a codeword, and received is returned
        // unchanged.
        if (noError) {
            return 0;
        }

        GenericGFPoly knownErrors = field.getOne();
        if (erasurePositions != null) {
            for (int erasure : erasurePositions) {
                // An erasure index counts from received[0], the highest-degree term. The exponent
                // received.length - 1 - erasure must stay within 0..size-1, or exp() throws.
                int position = field.exp(received.length - 1 - erasure);
                GenericGFPoly term = new GenericGFPoly(field, new int[]{ field.subtract(0, position), 1 });
                knownErrors = knownErrors.multiply(term);
            }
        }

        GenericGFPoly syndrome = new GenericGFPoly(field, syndromeCoefficients);
        // The Euclidean step starts from x^twoS and the syndrome polynomial. It yields the locator
        // sigma and the evaluator omega, both normalised so sigma(0) = 1.
        GenericGFPoly[] sigmaOmega = runEuclideanAlgorithm(field.buildMonomial(twoS, 1), syndrome, twoS);
        GenericGFPoly sigma = sigmaOmega[0];
        GenericGFPoly omega = sigmaOmega[1];

        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, sigma, errorLocations);

        for (int i = 0; i < errorLocations.length; i++) {
            // The log of a location is its power of x. The array index is counted back from the
            // end, because received[0] holds the highest degree.
            int position = received.length - 1 - field.log(errorLocations[i]);
            // A root that points before the start of the array cannot be a real error position, so
            // the data is treated as uncorrectable.
            if (position < 0) {
                throw ChecksumException.getChecksumInstance();
            }
            // Corrections are written into received in place. The return value only reports how
            // many symbols changed.
            received[position] = field.subtract(received[position], errorMagnitudes[i]);
        }

        return errorLocations.length;
    }

    /**
     * Finds the error locations using the error locator polynomial.
     *
     * @param errorLocator The error locator polynomial.
     * @return The positions of the errors.
     * @throws ChecksumException If the number of found errors does not match the expected number.
     */
    public final int[] findErrorLocations(GenericGFPoly errorLocator) throws ChecksumException {
        // Brute-force root search: every nonzero field element is tried. The locator's degree is
        // the number of roots that must be found.
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int errorCount = 0;

        for (int i = 1; i < field.getSize() && errorCount < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                // A root at i marks the error location inverse(i).
                result[errorCount] = field.inverse(i);
                errorCount++;
            }
        }

        // Fewer distinct roots than the degree means the locator does not split over the field, so
        // too many errors occurred.
        if (errorCount != numErrors) {
            throw ChecksumException.getChecksumInstance();
        }

        return result;
    }

    /**
     * Finds the error magnitudes using the error evaluator polynomial and error locations.
     *
     * @param errorEvaluator The error evaluator polynomial.
     * @param errorLocator   The error locator polynomial.
     * @param errorLocations The positions of the errors.
     * @return The magnitudes of the errors.
     */
    public final int[] findErrorMagnitudes(GenericGFPoly errorEvaluator,
                                      GenericGFPoly errorLocator,
                                      int[] errorLocations) {
        // Forney's method. The formal derivative of sum s_i x^i is sum i*s_i x^(i-1). The loop
        // writes it highest degree first at index s - i.
        int s = errorLocator.getDegree();
        int[] formalDerivativeCoefficients = new int[s];

        for (int i = 1; i <= s; i++) {
            // i runs from 1 to s, with s below the field size, so i is a valid nonzero field
            // element for multiply().
            formalDerivativeCoefficients[s - i] = field.multiply(i, errorLocator.getCoefficient(i));
        }

        GenericGFPoly formalDerivative = new GenericGFPoly(field, formalDerivativeCoefficients);
        int numErrors = errorLocations.length;
        int[] magnitudes = new int[numErrors];

        for (int i = 0; i < numErrors; i++) {
            int inverse = field.inverse(errorLocations[i]);
            int numerator = field.subtract(0, errorEvaluator.evaluateAt(inverse));
            // Throws ArithmeticException when the derivative is zero at the root.
            int denominator = field.inverse(formalDerivative.evaluateAt(inverse));
            magnitudes[i] = field.multiply(numerator, denominator);
        }

        return magnitudes;
    }

    /**
     * Runs the Euclidean algorithm to find the error locator and evaluator polynomials.
     *
     * @param a         The first polynomial.
     * @param b         The second polynomial.
     * @param R         The number of error correction symbols used in the data.
     * @return An array containing the error locator and evaluator polynomials.
     * @throws ChecksumException If there are too many errors to correct.
     */
    public final GenericGFPoly[] runEuclideanAlgorithm(GenericGFPoly a, GenericGFPoly b, int R)
            throws ChecksumException {
        // The higher-degree polynomial must be the first dividend.
        if (a.getDegree() < b.getDegree()) {
            GenericGFPoly temp = a;
            a = b;
            b = temp;
        }

        GenericGFPoly rLast = a;
        GenericGFPoly r = b;
        GenericGFPoly tLast = field.getZero();
        GenericGFPoly t = field.getOne();

        while (true) {
            // Shift the remainders and the locator terms one step forward
            GenericGFPoly rLastLast = rLast;
            rLast = r;
            r = rLastLast;
            GenericGFPoly tLastLast = tLast;
            tLast = t;

            // Stop once the remainder degree drops below half the check-symbol count. Then rLast
            // is omega and tLast is sigma, up to a constant factor.
            if (rLast.getDegree() < R / 2) {
                break;
            }

            // A zero remainder before that bound means the syndrome cannot be explained by a
            // correctable error pattern.
            if (rLast.isZero()) {
                throw ChecksumException.getChecksumInstance();
            }

            GenericGFPoly quotient = field.getZero();
            int lastCoeff = rLast.getCoefficient(rLast.getDegree());
            int invLastCoeff = field.inverse(lastCoeff);

            // Each pass removes r's leading term. The isZero check is needed because the zero
            // polynomial also reports degree 0 and would never leave the loop.
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int coeff = field.multiply(r.getCoefficient(r.getDegree()), invLastCoeff);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, coeff));
                r = r.subtract(rLast.multiplyByMonomial(degreeDiff, coeff));
            }

            // New t = tLastLast - quotient * tLast, written as a negated difference.
            t = quotient.multiply(tLast).subtract(tLastLast).negate();
        }

        // sigma(0) must be nonzero so both results can be divided by it; otherwise inverse() would
        // throw.
        int sigmaTildeAtZero = tLast.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw ChecksumException.getChecksumInstance();
        }

        int inverse = field.inverse(sigmaTildeAtZero);
        return new GenericGFPoly[]{tLast.scale(inverse), rLast.scale(inverse)};
    }


}
