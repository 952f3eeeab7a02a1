// Stand-in for the zxing scanner library (com.yzq.zxinglibrary): the intent extra names.
package com.yzq.zxinglibrary.common;

public final class Constant {

    /** Result extra: the text the scanner read. */
    public static final String CODED_CONTENT = "codedContent";

    /** Start extra of the stand-in CaptureActivity: the text a camera would read (see CaptureActivity). */
    public static final String STUB_CODE = "stub_code";

    private Constant() {
    }
}
