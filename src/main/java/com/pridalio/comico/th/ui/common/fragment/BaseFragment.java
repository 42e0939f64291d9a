/*
 * Base class for fragment screens: each subclass names its layout, which is inflated and
 * view-bound on creation. Starting an activity from here also flags a BaseActionBarActivity host
 * and clears the shared Constant.isFromBackground flag. Saved child-fragment state is dropped
 * before the superclass sees it, and each later lifecycle step logs the time since onCreate.
 */
package com.pridalio.comico.th.ui.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.AndroidXFragmentConstant;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.ui.common.activity.BaseActionBarActivity;
import com.pridalio.comico.th.utils.DebugLog;

import javax.annotation.Nullable;

public abstract class BaseFragment extends Fragment {
    /**
     * Creation time in milliseconds, reset in onCreate and used as the base for every elapsed time
     * logged below.
     */
    private long startTimes = System.currentTimeMillis();

    /**
     * Inflates the layout returned by {@link #getLayout()} and binds its views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout params; the fragment
        // framework adds the returned view itself. getLayout must return a valid layout id.
        View view = inflater.inflate(getLayout(), container, false);
        // Binds the subclass's annotated fields to views inside this tree, so they can be used
        // once onCreateView returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The host flag and the shared flag are changed only after super returns; if super throws,
        // for example when the fragment is not attached, neither is changed.
        super.startActivityForResult(intent, requestCode);

        // Only a BaseActionBarActivity host is told that an activity was started; any other host
        // is skipped, but the shared flag below is still cleared.
        if(getActivity() != null && getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) getActivity()).setStartedActivity(true);
        }

        Constant.isFromBackground = false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        if(getActivity() != null && getActivity() instanceof BaseActionBarActivity) {
            ((BaseActionBarActivity) getActivity()).setStartedActivity(true);
        }

        Constant.isFromBackground = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before super.onCreate, which is where the superclass reads saved child-fragment
        // state; removing the key afterwards would have no effect. A null bundle on first creation
        // is left alone.
        disableRestoreChildFragments(savedInstanceState);
        super.onCreate(savedInstanceState);

        DebugLog.d("Fragment create", getClass().getSimpleName() + " hashCode " + hashCode());
        startTimes = System.currentTimeMillis();
    }


    private void disableRestoreChildFragments(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(AndroidXFragmentConstant.RESTORE_CHILD_FRAGMENT_TAG)) {
            DebugLog.d("Fragment disableRestoreChildFragments", getClass().getSimpleName() + " hashCode " + hashCode());
            savedInstanceState.remove(AndroidXFragmentConstant.RESTORE_CHILD_FRAGMENT_TAG);  // prevent restore state of child Fragments
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        DebugLog.d("Fragment start", getClass().getSimpleName() + " hashCode " + hashCode() + " time from create " +
                (System.currentTimeMillis() - startTimes));
    }

    @Override
    public void onResume() {
        super.onResume();

        DebugLog.d("Fragment resume", getClass().getSimpleName()  + " hashCode " + hashCode() + " time from create " +
                (System.currentTimeMillis() - startTimes));
    }

    @Override
    public void onStop() {
        super.onStop();

        DebugLog.d("Fragment stop", getClass().getSimpleName()  + " hashCode " + hashCode() + " time from create " +
                (System.currentTimeMillis() - startTimes));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DebugLog.d("Fragment destroy", getClass().getSimpleName()  + " hashCode " + hashCode() + " time from create " +
                (System.currentTimeMillis() - startTimes));
    }

    @Override
    public void onDetach() {
        super.onDetach();

        DebugLog.d("Fragment detach", getClass().getSimpleName()  + " hashCode " + hashCode() + " time from create " +
                (System.currentTimeMillis() - startTimes));
    }

    /**
     * Get fragment layout. Override this in fragment derived from BaseFragment
     */
    protected abstract
    int getLayout();
}
