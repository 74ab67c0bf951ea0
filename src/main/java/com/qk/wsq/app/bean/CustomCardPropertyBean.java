/*
 * Carries the settings for one custom card row: a left label, a right line colour given as a
 * string, the hint and content of a right edit field, and margins. It declares no constructor, so
 * every field starts null until it is set.
 */
package com.qk.wsq.app.bean;

public class CustomCardPropertyBean {
    private String leftTextName;
    private String rightLineColor;
    private String rightEditHint;
    private String rightEditContent;
    //  left,top,right,bottom
    private int[] margin;

    public int[] getMargin() {
        return margin;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through here.
     */
    public void setMargin(int[] margin) {
        this.margin = margin;
    }

    public String getLeftTextName() {
        return leftTextName;
    }

    public void setLeftTextName(String leftTextName) {
        this.leftTextName = leftTextName;
    }

    public String getRightLineColor() {
        return rightLineColor;
    }

    public void setRightLineColor(String rightLineColor) {
        this.rightLineColor = rightLineColor;
    }

    public String getRightEditHint() {
        return rightEditHint;
    }

    public void setRightEditHint(String rightEditHint) {
        this.rightEditHint = rightEditHint;
    }

    public String getRightEditContent() {
        return rightEditContent;
    }

    public void setRightEditContent(String rightEditContent) {
        this.rightEditContent = rightEditContent;
    }
}
