// Stand-in for the zxing scanner library (com.yzq.zxinglibrary): the scanner options the callers
// pass in the "zxingConfig" extra. The stand-in scanner has no camera view, so they are kept only.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean shake = true;
    private int reactColor;
    private int scanLineColor;
    private boolean fullScreenScan = true;

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
