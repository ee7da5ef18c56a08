/*
 * Holds the rating icons as constants read from the generated R: a checked and an unchecked image
 * for each of the results 0, 1 and 2, six ids in all.
 */
package resources;

import com.blind.date.pan.xin.R;

/** Mipmap ids of the matchmaker rating icons, pointing at the generated R. */
public final class Mipmap {
    /**
     * The two images of a pair share their number and differ only in the suffix.
     */
    public static final int evaluation_result_0_checked = R.mipmap.evaluation_result_0_checked;
    public static final int evaluation_result_0_unchecked = R.mipmap.evaluation_result_0_unchecked;
    public static final int evaluation_result_1_checked = R.mipmap.evaluation_result_1_checked;
    public static final int evaluation_result_1_unchecked = R.mipmap.evaluation_result_1_unchecked;
    public static final int evaluation_result_2_checked = R.mipmap.evaluation_result_2_checked;
    public static final int evaluation_result_2_unchecked = R.mipmap.evaluation_result_2_unchecked;
}
