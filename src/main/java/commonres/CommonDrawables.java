package commonres;

import com.blind.date.pan.xin.R;

/** Drawable resource ids, pointing at the generated R. */
public final class CommonDrawables {
    public static final int bgGenderFemale = R.drawable.bg_gender_female;
    public static final int bgGenderMale = R.drawable.bg_gender_male;
    public static final int icGenderFemale = R.drawable.ic_gender_female;
    public static final int icGenderMale = R.drawable.ic_gender_male;
}
