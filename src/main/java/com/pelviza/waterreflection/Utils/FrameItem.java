package com.pelviza.waterreflection.Utils;

/**
 * One entry of the water-effect and colour-effect lists: the thumbnail shown in the list and the
 * overlay put over the photo when it is tapped.
 */
public class FrameItem {
    private final int thumbId;
    private final int frmId;

    /**
     * thumbId is the drawable shown in the list. Both fields are final, so an item never changes
     * after it is built.
     */
    public FrameItem(int thumbId, int frmId) {
        this.thumbId = thumbId;
        this.frmId = frmId;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getFrmId() {
        return frmId;
    }
}
