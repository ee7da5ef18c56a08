/*
 * Collects view resource ids as int constants: forty-five numbered literals and ten named aliases
 * of R.id fields. The literals fall into two runs. The first runs from 2131361836 to 2131361868,
 * with all thirty-three values used once. The second runs from 2131364202 to 2131364216, with
 * twelve values used and 2131364206, 2131364207 and 2131364213 left unused. No literal value
 * appears twice, so each numbered constant names a distinct id.
 */
package res;

import com.blind.date.pan.xin.R;

/** View resource ids. */
public final class ViewIds {
	/**
	 * These values are written out as numbers, so they change only when edited here, not when the
	 * build regenerates R.
	 */
	public static final int viewId01 = 2131364210;

	public static final int viewId02 = 2131364203;

	public static final int viewId03 = 2131364208;

	public static final int viewId04 = 2131361866;

	public static final int viewId05 = 2131361865;

	public static final int viewId06 = 2131364215;

	public static final int viewId07 = 2131361862;

	public static final int viewId08 = 2131361857;

	public static final int viewId09 = 2131364204;

	public static final int viewId10 = 2131361847;

	public static final int viewId11 = 2131364209;

	public static final int viewId12 = 2131364216;

	public static final int viewId13 = 2131361849;

	public static final int viewId14 = 2131361864;

	public static final int viewId15 = 2131364211;

	public static final int viewId16 = 2131361854;

	public static final int viewId17 = 2131361860;

	public static final int viewId18 = 2131364205;

	public static final int viewId19 = 2131364212;

	public static final int viewId20 = 2131361848;

	public static final int viewId21 = 2131361859;

	public static final int viewId22 = 2131361845;

	public static final int viewId23 = 2131361863;

	public static final int viewId24 = 2131361839;

	public static final int viewId25 = 2131361861;

	public static final int viewId26 = 2131361846;

	public static final int viewId27 = 2131361858;

	public static final int viewId28 = 2131361867;

	public static final int viewId29 = 2131361852;

	public static final int viewId30 = 2131361838;

	public static final int viewId31 = 2131361855;

	public static final int viewId32 = 2131364202;

	public static final int viewId33 = 2131361851;

	public static final int viewId34 = 2131361840;

	public static final int viewId35 = 2131361850;

	public static final int viewId36 = 2131361868;

	public static final int viewId37 = 2131361836;

	public static final int viewId38 = 2131361844;

	public static final int viewId39 = 2131364214;

	public static final int viewId40 = 2131361853;

	public static final int viewId41 = 2131361841;

	public static final int viewId42 = 2131361842;

	public static final int viewId43 = 2131361856;

	public static final int viewId44 = 2131361837;

	public static final int viewId45 = 2131361843;

	/**
	 * From here on each constant copies its value from the R.id field of the same name, so these
	 * track whatever ids the build assigns.
	 */
	public static final int actionButtonId = R.id.actionButtonId;
	public static final int actionIconId = R.id.actionIconId;
	public static final int backIconId = R.id.backIconId;
	public static final int bottomViewId = R.id.bottomViewId;
	public static final int fragmentContainer = R.id.fragmentContainer;
	public static final int iv_prize_icon = R.id.iv_prize_icon;
	public static final int titleBarId = R.id.titleBarId;
	public static final int titleTextId = R.id.titleTextId;
	public static final int tv_prize_count = R.id.tv_prize_count;
	public static final int tv_prize_name = R.id.tv_prize_name;
}
