// Stand-in for the SplitEditTextView library (com.al.open): told the whole text once every box of
// the split input is filled.
package com.al.open;

public interface OnInputListener {
    void onInputFinished(String content);
}
