/*
 * Computes the Ed25519 constants over the prime 2^255-19 with BigInteger arithmetic when the class
 * loads, then fills two tables of precomputed multiples of the base point B. Each constant is
 * written as 32 little-endian bytes by toLittleEndian32 and passed to zzhlw.g. Table entries go
 * through toPrecomp in the same way, and addPoints does every addition and doubling.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhlw;

import java.lang.reflect.Array;
import java.math.BigInteger;

/**
 * Precomputed constants and base point tables of the Ed25519 curve.
 */
public abstract class Curve25519Tables {
    public static final BigInteger prime;

    public static final long[] curveDLimbs;

    public static final BigInteger curveD;

    public static final BigInteger twoD;

    public static final long[] twoDLimbs;

    public static final long[] sqrtMinusOneLimbs;

    public static final PrecompPoint[][] precompTable;

    public static final PrecompPoint[] baseTable;

    static {
        prime = BigInteger.valueOf(2L).pow(255).subtract(BigInteger.valueOf(19L));
        // Division by 121666 is done as multiplication by its modular inverse, and mod moves the
        // negative product into [0, p).
        curveD = BigInteger.valueOf(-121665L).multiply(BigInteger.valueOf(121666L).modInverse(prime)).mod(prime);
        twoD = BigInteger.valueOf(2L).multiply(curveD).mod(prime);
        // 2 is a quadratic non-residue because p ≡ 5 (mod 8), so 2^((p-1)/4) squares to -1 mod p.
        BigInteger sqrtMinusOne = BigInteger.valueOf(2L).modPow(prime.subtract(BigInteger.ONE).divide(BigInteger.valueOf(4L)), prime);
        curveDLimbs = zzhlw.g(toLittleEndian32(curveD));
        twoDLimbs = zzhlw.g(toLittleEndian32(twoD));
        sqrtMinusOneLimbs = zzhlw.g(toLittleEndian32(sqrtMinusOne));
        Point2 baseP = new Point2(22);
        baseP.y = BigInteger.valueOf(4L).multiply(BigInteger.valueOf(5L).modInverse(prime)).mod(prime);
        // x² = (y² - 1)/(d·y² + 1) comes from -x² + y² = 1 + d·x²·y². It is left unreduced because
        // modPow reduces it.
        BigInteger x2 = ((BigInteger) baseP.y).pow(2).subtract(BigInteger.ONE).multiply(curveD.multiply(((BigInteger) baseP.y).pow(2)).add(BigInteger.ONE).modInverse(prime));
        // The candidate root x2^((p+3)/8) is only right up to a factor of sqrt(-1), which the
        // check below corrects.
        BigInteger baseX = x2.modPow(prime.add(BigInteger.valueOf(3L)).divide(BigInteger.valueOf(8L)), prime);
        if (!baseX.pow(2).subtract(x2).mod(prime).equals(BigInteger.ZERO))
            baseX = baseX.multiply(sqrtMinusOne).mod(prime);
        // Of the two roots ±x, the even one is kept.
        if (baseX.testBit(0))
            baseX = prime.subtract(baseX);
        baseP.x = baseX;
        precompTable = (PrecompPoint[][])Array.newInstance(PrecompPoint.class, new int[] { 32, 8 });
        Point2 q = baseP;
        // Row i, entry j holds (j+1)·256^i·B. The inner loop keeps adding q, and eight doublings
        // then scale q by 256 for the next row.
        for (int i = 0; i < 32; i++) {
            Point2 p = q;
            for (int j = 0; j < 8; j++) {
                precompTable[i][j] = toPrecomp(p);
                p = addPoints(p, q);
            }
            for (int k = 0; k < 8; k++)
                q = addPoints(q, q);
        }
        // Adding 2B steps through the odd multiples B, 3B, 5B, … 15B.
        Point2 baseMult = addPoints(baseP, baseP);
        baseTable = new PrecompPoint[8];
        Point2 p2 = baseP;
        for (int x = 0; x < 8; x++) {
            baseTable[x] = toPrecomp(p2);
            p2 = addPoints(p2, baseMult);
        }
    }

    public static PrecompPoint toPrecomp(Point2 p) {
        long[] yPlusX = zzhlw.g(toLittleEndian32(((BigInteger) p.y).add((BigInteger) p.x).mod(prime)));
        long[] yMinusX = zzhlw.g(toLittleEndian32((((BigInteger) p.y).subtract((BigInteger) p.x)).mod(prime)));
        long[] xy2d = zzhlw.g(toLittleEndian32(twoD.multiply((BigInteger) p.x).multiply((BigInteger) p.y).mod(prime)));
        return new PrecompPoint(yPlusX, yMinusX, xy2d);
    }

    public static byte[] toLittleEndian32(BigInteger x) {
        // The value must satisfy 0 ≤ x < 2^255 so that its big-endian toByteArray form fits. It is
        // right-aligned with zero padding, then reversed into little-endian order.
        byte[] out = new byte[32];
        byte[] b = x.toByteArray();
        System.arraycopy(b, 0, out, out.length - b.length, b.length);
        for (int i = 0; i < out.length / 2; i++) {
            byte temp = out[i];
            out[i] = out[out.length - 1 - i];
            out[out.length - 1 - i] = temp;
        }
        return out;
    }

    public static Point2 addPoints(Point2 a, Point2 b) {
        Point2 c = new Point2(22);
        BigInteger ax = (BigInteger) a.x;
        BigInteger ay = (BigInteger) a.y;
        BigInteger bx = (BigInteger) b.x;
        BigInteger by = (BigInteger) b.y;
        // These are the twisted Edwards addition formulas for a = -1, and they also double a point
        // when a equals b.
        BigInteger t = curveD.multiply(ax.multiply(bx).multiply(ay).multiply(by)).mod(prime);
        c.x = ax.multiply(by).add(bx.multiply(ay))
                .multiply(BigInteger.ONE.add(t).modInverse(prime)).mod(prime);
        c.y = ay.multiply(by).add(ax.multiply(bx))
                .multiply(BigInteger.ONE.subtract(t).modInverse(prime)).mod(prime);
        return c;
    }
}
