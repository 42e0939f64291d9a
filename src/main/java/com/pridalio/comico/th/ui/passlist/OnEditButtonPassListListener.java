/*
 * Callback the pass list activity invokes when its edit button is pressed, passing that button.
 */
package com.pridalio.comico.th.ui.passlist;

import android.widget.TextView;

public interface OnEditButtonPassListListener{
    void onCompleted(TextView editBtn);
}
