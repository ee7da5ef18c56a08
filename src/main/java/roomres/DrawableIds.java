package roomres;

import com.blind.date.pan.xin.R;

/** Drawable resource ids, pointing at the generated R. */
public final class DrawableIds {
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
}
