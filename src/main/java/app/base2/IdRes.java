/*
 * Holds int view IDs for findViewById lookups. Most are literals fixed in source, while
 * TARGET_VIEW_ID and errorImage copy entries from R.id. IosPromptDialog.bindViews looks up
 * titleView, messageView, confirmButton, linkContainer, linkView and dividerView inside the view
 * inflated from AttrRes.dialogLayout. Each of those IDs must therefore match a view in that
 * layout.
 */
package app.base2;

import com.blind.date.pan.xin.R;

public final class IdRes {
    public static final int id2131364259 = 2131364259;

    public static final int id2131363602 = 2131363602;

    public static final int id2131364162 = 2131364162;

    public static final int id2131363455 = 2131363455;

    public static final int id2131363454 = 2131363454;

    public static final int id2131364372 = 2131364372;

    public static final int id2131363224 = 2131363224;

    public static final int id2131363031 = 2131363031;

    /**
     * Used by bindViews for the link row, which is hidden when the builder has no link text and
     * shown otherwise.
     */
    public static final int linkContainer = 2131363907;

    /**
     * bindViews hides this view when the builder's title is empty.
     */
    public static final int titleView = 2131362323;

    public static final int id2131364175 = 2131364175;

    public static final int id2131364386 = 2131364386;

    public static final int id2131362411 = 2131362411;

    public static final int id2131363453 = 2131363453;

    public static final int id2131364344 = 2131364344;

    public static final int id2131362503 = 2131362503;

    public static final int id2131363220 = 2131363220;

    public static final int id2131364148 = 2131364148;

    public static final int id2131364358 = 2131364358;

    public static final int id2131364536 = 2131364536;

    public static final int id2131362324 = 2131362324;

    public static final int id2131363216 = 2131363216;

    public static final int id2131364693 = 2131364693;

    /**
     * Besides the text, bindViews sets this view's gravity and a link movement method so spans in
     * the message can be tapped.
     */
    public static final int messageView = 2131362321;

    public static final int id2131363256 = 2131363256;

    public static final int id2131362195 = 2131362195;

    /**
     * bindViews shows this view only when link text is present and the confirm button is not
     * hidden.
     */
    public static final int dividerView = 2131363221;

    public static final int id2131364503 = 2131364503;

    /**
     * Receives the builder's link text; taps on it reach ButtonListener.onCancel.
     */
    public static final int linkView = 2131362322;

    public static final int id2131364494 = 2131364494;

    public static final int id2131363076 = 2131363076;

    public static final int id2131363459 = 2131363459;

    public static final int id2131362420 = 2131362420;

    public static final int id2131362147 = 2131362147;

    public static final int id2131362508 = 2131362508;

    public static final int id2131363461 = 2131363461;

    public static final int id2131362419 = 2131362419;

    public static final int id2131362208 = 2131362208;

    public static final int id2131362412 = 2131362412;

    public static final int id2131363460 = 2131363460;

    public static final int id2131362064 = 2131362064;

    /**
     * The dialog keeps the view found under this ID in a field and sets that field to null in
     * onDestroyView.
     */
    public static final int confirmButton = 2131362320;

    public static final int id2131364360 = 2131364360;

    public static final int id2131362421 = 2131362421;

    public static final int id2131362242 = 2131362242;

    public static final int id2131362243 = 2131362243;

    public static final int id2131362989 = 2131362989;

    public static final int id2131362103 = 2131362103;

    public static final int id2131362244 = 2131362244;

    /**
     * These two copy R.id values, so they follow the generated IDs instead of fixed literals.
     */
    public static final int TARGET_VIEW_ID = R.id.TARGET_VIEW_ID;
    public static final int errorImage = R.id.errorImage;
}
