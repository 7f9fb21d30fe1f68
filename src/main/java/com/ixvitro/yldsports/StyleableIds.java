/*
 * Holds fixed tables of ids. Each int array lists the ids of one named group, and the int
 * constants prefixed with that group's name are positions into that array. Nothing here is
 * computed: every value is a literal.
 */
package com.ixvitro.yldsports;

public final class StyleableIds
{
  /**
   * CustomTheme has one entry, so its only valid position is 0.
   */
  public static final int CustomTheme_gifViewStyle = 0;
  /**
   * GifView_gif is 0 and GifView_paused is 1, selecting the first and second entries of the
   * two-entry GifView array.
   */
  public static final int GifView_gif = 0;
  public static final int GifView_paused = 1;
  /**
   * The PagerSlidingTabStrip positions run from 0 to 12 with no gaps or repeats, matching its 13
   * entries. They are listed by name, not by position.
   */
  public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
  public static final int PagerSlidingTabStrip_pstsDividerPadding = 6;
  public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
  public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
  public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
  public static final int PagerSlidingTabStrip_pstsSelectedTextColor = 3;
  public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
  public static final int PagerSlidingTabStrip_pstsTabBackground = 9;
  public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
  public static final int PagerSlidingTabStrip_pstsTextAllCaps = 11;
  public static final int PagerSlidingTabStrip_pstsTextSize = 12;
  public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
  public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 5;
  /**
   * ProgressWheel positions cover 0 to 13 once each, one per entry of its 14-entry array.
   */
  public static final int ProgressWheel_barColor = 3;
  public static final int ProgressWheel_barLength = 11;
  public static final int ProgressWheel_barWidth = 10;
  public static final int ProgressWheel_circleColor = 8;
  public static final int ProgressWheel_contourColor = 12;
  public static final int ProgressWheel_contourSize = 13;
  public static final int ProgressWheel_delayMillis = 7;
  public static final int ProgressWheel_radius = 9;
  public static final int ProgressWheel_rimColor = 4;
  public static final int ProgressWheel_rimWidth = 5;
  public static final int ProgressWheel_spinSpeed = 6;
  public static final int ProgressWheel_text = 0;
  public static final int ProgressWheel_textColor = 1;
  public static final int ProgressWheel_textSize = 2;
  /**
   * PullToRefresh positions cover 0 to 18 once each for its 19 entries, so
   * ptrRefreshableViewBackground at 0 reads the first id.
   */
  public static final int PullToRefresh_ptrAdapterViewBackground = 16;
  public static final int PullToRefresh_ptrAnimationStyle = 12;
  public static final int PullToRefresh_ptrDrawable = 6;
  public static final int PullToRefresh_ptrDrawableBottom = 18;
  public static final int PullToRefresh_ptrDrawableEnd = 8;
  public static final int PullToRefresh_ptrDrawableStart = 7;
  public static final int PullToRefresh_ptrDrawableTop = 17;
  public static final int PullToRefresh_ptrHeaderBackground = 1;
  public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
  public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
  public static final int PullToRefresh_ptrHeaderTextColor = 2;
  public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
  public static final int PullToRefresh_ptrMode = 4;
  public static final int PullToRefresh_ptrOverScroll = 9;
  public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
  public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
  public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
  public static final int PullToRefresh_ptrShowIndicator = 5;
  public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
  /**
   * SwitchButton_bmWidth is 0 and bmHeight is 1, the reverse of their listed order.
   */
  public static final int SwitchButton_bmHeight = 1;
  public static final int SwitchButton_bmWidth = 0;
  /**
   * TagFlowLayout positions 0, 2 and 1 all fall within its three entries.
   */
  public static final int TagFlowLayout_auto_select_effect = 0;
  public static final int TagFlowLayout_gravity = 2;
  public static final int TagFlowLayout_max_select = 1;
  /**
   * WheelView_type is 0, the sole entry of WheelView.
   */
  public static final int WheelView_type = 0;
  /**
   * Each array is in ascending order, and no id appears in two arrays. Reordering an array without
   * renumbering its constants would make every lookup read the wrong entry.
   */
  public static final int[] CustomTheme = {2130772019};
  public static final int[] GifView = {2130772017, 2130772018};
  public static final int[] PagerSlidingTabStrip = {2130772002, 2130772003, 2130772004, 2130772005, 2130772006,
      2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014};
  public static final int[] ProgressWheel = {2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993,
      2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001};
  public static final int[] PullToRefresh = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974,
      2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983,
      2130771984, 2130771985, 2130771986, 2130771987};
  public static final int[] SwitchButton = {2130772015, 2130772016};
  public static final int[] TagFlowLayout = {2130772020, 2130772021, 2130772022};
  public static final int[] WheelView = {2130771968};
}
