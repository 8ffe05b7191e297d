/*
 * Names the styleable arrays and attribute indexes of three custom views, so view code can read
 * its XML attributes through these fields.
 */
package app.template.res.values;

import fenbetro.fun.xm.R;

/** Styleable attributes of the tools' custom views; each is declared in src/main/res/values/attrs_tools.xml. */
public final class SessionStore {
    /**
     * Each int[] is passed to obtainStyledAttributes, and each int after it is an index into the
     * resulting TypedArray. For example, getDrawable(attrLeftIcon) reads the title bar's left
     * icon.
     */
    public static final int[] styleableTitleBar = R.styleable.CustomTitleBar;
    public static final int attrLeftIcon = R.styleable.CustomTitleBar_ctb_leftIcon;
    public static final int attrRightIcon = R.styleable.CustomTitleBar_ctb_rightIcon;
    public static final int attrTitle = R.styleable.CustomTitleBar_ctb_titleText;
    public static final int attrTitleColor = R.styleable.CustomTitleBar_ctb_titleTextColor;
    public static final int attrRightText = R.styleable.CustomTitleBar_ctb_rightText;
    public static final int attrStyle = R.styleable.CustomTitleBar_ctb_rightTextColor;
    public static final int attrShowDivider = R.styleable.CustomTitleBar_ctb_showDivider;

    /**
     * The indexes below belong only to this array; reading one from another view's TypedArray gets
     * the wrong attribute.
     */
    public static final int[] styleableButton = R.styleable.CycleRulerView;
    public static final int attrValueColor = R.styleable.CycleRulerView_crv_valueColor;
    public static final int attrCorner = R.styleable.CycleRulerView_crv_scaleTextColor;
    public static final int attrArcColor = R.styleable.CycleRulerView_crv_arcColor;
    public static final int attrColor = R.styleable.CycleRulerView_crv_tickColor;

    /**
     * The same pairing holds here: the three indexes below are read from a TypedArray obtained
     * with styleableText.
     */
    public static final int[] styleableText = R.styleable.GuahuaView;
    public static final int attrId = R.styleable.GuahuaView_ghv_lineOffsetX;
    public static final int attrOffsetY = R.styleable.GuahuaView_ghv_lineOffsetY;
    public static final int attrWidth = R.styleable.GuahuaView_ghv_lineColor;
}
