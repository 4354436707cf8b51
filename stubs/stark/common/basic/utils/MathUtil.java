// Stand-in for the maker's number helper (library not served).
package stark.common.basic.utils;

import java.util.Random;

public class MathUtil {

    private static final Random RANDOM = new Random();

    /** A random number from min up to, but not including, max. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }
}
