package reedsolomon;

/**
 *  GenericGF is a class that represents a finite field. It supports operations like addition, subtraction,
 *  multiplication, and inversion.
 *
 */
public final class GenericGF {

    // The fixed FIELD_929  GF used for Reed-Solomon error correction
    public static final GenericGF FIELD_929 = new GenericGF(929, 3);

    // The size of the field
    public final int size;

    // The exponential table used for multiplication
    public final int[] expTable;

    // The logarithm table
    public final int[] logTable;

    // Predefined polynomials for zero and one
    public final GenericGFPoly zero;
    public final GenericGFPoly one;

    /**
     * Constructs a GenericGF instance with the given field size and generator.
     *
     * @param size The size of the field.
     * @param g    The generator of the field.
     */
    public GenericGF(int size, int g) {
        // Only prime sizes with a generator g of full order give a field here, since arithmetic is
        // plain modulo size. FIELD_929 uses size 929 and generator 3.
        this.size = size;

        // Initialize the exponential and logarithm tables
        this.expTable = new int[size];
        this.logTable = new int[size];

        int x = 1;
        for (int i = 0; i < this.size; i++) {
            this.expTable[i] = x;
            x = (x * g) % this.size; // Generate the elements of the field
        }

        // Stops at size - 2: expTable[size - 1] is 1 again and would overwrite log(1) = 0.
        // logTable[0] stays 0 and has no meaning; multiply and log guard zero.
        for (int i = 0; i < this.size - 1; i++) {
            this.logTable[this.expTable[i]] = i; // Generate the logarithms of the field elements
        }

        this.zero = new GenericGFPoly(this, new int[]{ 0 });
        this.one  = new GenericGFPoly(this, new int[]{ 1 });
    }


    /**
     * Returns the size of the field.
     *
     * @return The size of the field.
     */
    public int getSize() {
        return this.size;
    }



    /**
     * Returns the zero polynomial.
     *
     * @return The zero polynomial.
     */
    public GenericGFPoly getZero() {
        return this.zero;
    }

    /**
     * Returns the one polynomial.
     *
     * @return The one polynomial.
     */
    public GenericGFPoly getOne() {
        return this.one;
    }

    /**
     * Adds two values in the field.
     *
     * @param a The first value.
     * @param b The second value.
     * @return The sum of the two values.
     */
    public int add(int a, int b) {
        // Operands must already lie in 0..size-1.
        return (a + b) % this.size;
    }

    /**
     * Subtracts two values in the field.
     *
     * @param a The first value.
     * @param b The second value.
     * @return The difference of the two values.
     */
    public int subtract(int a, int b) {
        // size is added first so the result is never negative; for example subtract(0, 5) = 924
        // when size is 929.
        return (a + this.size - b) % this.size;
    }

    /**
     * Multiplies two values in the field.
     *
     * @param a The first value.
     * @param b The second value.
     * @return The product of the two values.
     */
    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo size - 1 because g^(size-1) = 1.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    /**
     * Finds the multiplicative inverse of a value in the field.
     *
     * @param a The value to find the inverse of.
     * @return The multiplicative inverse of the value.
     */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }

        // The inverse of g^k is g^(size-1-k). For a = 1 this reads expTable[size - 1], which is 1.
        return this.expTable[this.size - this.logTable[a]- 1];
    }

    /**
     * Builds a polynomial representing a monomial.
     *
     * @param degree The degree of the monomial.
     * @param coefficient The coefficient of the monomial.
     * @return The polynomial representing the monomial.
     * @throws IllegalArgumentException If the degree is negative.
     */
    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }

        // A zero coefficient yields the shared zero polynomial, whatever the degree.
        if (coefficient == 0) {
            return this.zero;
        }

        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    /**
     * Returns the value of the element at a given position in the field's exponential table.
     *
     * @param a The position of the element in the exponential table.
     * @return The value of the element at the given position in the exponential table.
     */
    public int exp(int a) {
        // a must be within 0..size-1.
        return expTable[a];
    }

    /**
     * Returns the logarithm of a value in the field.
     *
     * @param a The value to compute the logarithm of.
     * @return The logarithm of the value.
     * @throws IllegalArgumentException If the value is zero.
     */
    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }


}
