// Stand-in for the maker's progress helper (library not served): maps a bar's progress onto a range.
package stark.common.basic.utils;

public class ProgressConvertUtil {

    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
