/*
 * Shows a confirm/cancel dialog about changing the user's title. When confirmed, it hands the
 * chosen emoticon back to its target fragment through onActivityResult. The caller sets the
 * emoticon with setEmoToChange and must have set a target fragment. The emoticon is saved in the
 * instance state and read back when the dialog is rebuilt. A static counter tracks how many
 * instances exist.
 */
package com.pridalio.comico.th.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.EmoticonListVO;
import com.pridalio.comico.th.utils.PopupUtil;

public class UserTitleChangeDialog extends DialogFragment {
    /**
     * Bundle key shared by onSaveInstanceState and onCreateDialog.
     */
    private static final String TAG_EMO = "emoToChange";
    
    private EmoticonListVO.EmoticonInfo mEmoToChange;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    
    // Counts live instances: incremented on construction, decremented on detach.
    private static int  sInstanceCnt;
    static int getInstanceCount() {
        return sInstanceCnt;
    }
    
    /**
     * The framework also uses this no-argument constructor when it recreates the fragment, so
     * restored instances are counted too.
     */
    public UserTitleChangeDialog(){
        super();
        sInstanceCnt++;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        sInstanceCnt--;
    }
    
    public void setEmoToChange(EmoticonListVO.EmoticonInfo newEmo) {
        mEmoToChange = newEmo;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A rebuilt dialog loses the value given by the setter, so it is restored from the bundle.
        // On first creation the bundle is null and the setter's value stays.
        if(savedInstanceState != null) {
            mEmoToChange = savedInstanceState.getParcelable(TAG_EMO);
        }
        // The anonymous listener given here is the one that reports the result. A dismissal
        // without it sends nothing back.
        return PopupUtil.getDialog(getContext(), R.string.user_title_title, R.string.user_title_message, R.string.confirm, R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The receiving fragment has to match request code 999 and read the emoticon from
                // the "EMO_TO_CHANGE" extra.
                getTargetFragment().onActivityResult(999, Activity.RESULT_OK,
                        new Intent().putExtra("EMO_TO_CHANGE", mEmoToChange));
            }
        }, null, false);
    }
    
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(TAG_EMO, mEmoToChange);
    }
}
