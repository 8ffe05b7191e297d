/*
 * Returns a uniform random int with both bounds inclusive, given in either order: (5, 2) yields 2
 * to 5 from nextInt(4) + 2.
 */
package app.main.core.base.module.util;

import java.util.Random;

public class RandomUtil {

    /**
     * 生成一个指定范围的随机数
     */
    public static int randomInRange(int min, int max) {
        if (min == max) {
            return min;
        }
        int lower = Math.min(min, max);
        int upper = Math.max(min, max);
        Random random = new Random();
        return random.nextInt(upper - lower + 1) + lower;
    }
}
