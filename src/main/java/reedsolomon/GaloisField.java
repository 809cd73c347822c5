/*
 * Builds antilog (expTable) and log (logTable) tables for a binary Galois field GF(size) from a
 * primitive polynomial, and multiplies elements through them; GaloisPolynomial reads these tables
 * and the shared zero polynomial.
 */
package reedsolomon;

public final class GaloisField {

    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256 = new GaloisField(0x11d, 256, 0);
    public static final GaloisField FIELD_256_ALT = new GaloisField(0x12d, 256, 1);

    public final int[] expTable;

    public final int[] logTable;

    public final GaloisPolynomial zero;

    public final int size;

    public final int primitive;

    public final int generatorBase;

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // Each step doubles x, and once x reaches size, XOR with primitive reduces it. For
        // example, in FIELD_16 (primitive 19) 8 doubles to 16, then 16^19=3, so expTable[4]=3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // The loop stops before size-1 because, for a primitive polynomial, expTable[size-1] is 1
        // again and would overwrite logTable[1]=0. logTable[0] stays 0 since zero has no
        // logarithm.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GaloisPolynomial(this, new int[]{0});
        new GaloisPolynomial(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Adds logarithms modulo size-1; in FIELD_16, 8*2 gives 3+1=4, and expTable[4]=3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
