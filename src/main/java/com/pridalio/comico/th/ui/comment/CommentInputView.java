/*
 * Comment text box that strips disallowed characters as they are entered, caps input at 400 chars
 * and drives a separate counter TextView. Focus changes and text edits both go through setMode,
 * which shows or hides the counter and keypad and adds the counter's height to the bottom padding.
 * setCountOfField must be called before the first focus change or text edit, because the watcher
 * and setMode use countOfText without a null check. The Back key is consumed before the IME sees
 * it, and clearing focus then hides the keypad.
 */
package com.pridalio.comico.th.ui.comment;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.utils.KeypadUtil;
import com.pridalio.comico.th.utils.Utils;

public class CommentInputView extends AppCompatEditText {
    private Handler handler = null;
    private TextView countOfText;
    
    /**
     * Serves as both the LengthFilter cap and the denominator of the counter text, for example
     * "37/400".
     */
    private final int TOTALCNT = 400;

    private int mCommentInputPadding = 0;

    public CommentInputView(Context context) {
        super(context);

        initView();
    }
    
    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        initView();
    }
    
    public CommentInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }
    
    private void initView() {
        setOnFocusChangeListener(focusChangeListener);

        addTextChangedListener(textWatcher);
        // Filters run in order, so characters are removed before the length cap counts; a 410-char
        // paste with 20 rejected chars keeps all 390 that remain.
        setFilters(new InputFilter[] { new InputFilter() {
            // Allowed characters: Thai, letters, anything below U+1400 and Thai symbols, never emoji
            private boolean isComment(final char code) {
                // A char passes only if one of the four tests holds and isEmoji is false; the
                // check is per char, not per code point.
                if(Utils.isThai(code) || Character.isLetter(code) || code < 0x1400 || Utils.isThaiSymbol(code)) {
                    return !Utils.isEmoji(code);
                }
                return false;
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                    Spanned dest, int dstart, int dend) {
                
                Editable result = null;
                // An Editable source is edited in place; any other source is copied, keeping its
                // spans, so the deletions below can run on it.
                if(source instanceof Editable) {
                    result = (Editable)source;
                } else {
                    result = new SpannableStringBuilder(source);
                    if(source instanceof Spanned) {
                        TextUtils.copySpansFrom((Spanned)source, start, end, null, result, start);
                    }
                }
                
                // The index advances only when a char is kept, since a delete shifts the next char
                // into the same index; in "x?y" with "?" rejected, 'y' moves to index 1 and is
                // tested next.
                for(int index = 0; index < result.length(); ) {
                    char code = result.charAt(index);
                    if(isComment(code) == false) {
                        result.delete(index, index + 1);
                    } else {
                        index++;
                    }
                }
                return result;
            }
        }, new InputFilter.LengthFilter(TOTALCNT)
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                requestFocus();
                // Returning false lets the default long-click handling run after focus is
                // requested.
                return false;
            }
        });

        mCommentInputPadding = getResources().getDimensionPixelSize(R.dimen.comment_edittext_padding);
    }

    private OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // setMode runs before the external listener, so that listener sees the updated counter
            // and padding.
            setMode(hasFocus);
            if(mOnFocusChangeListener != null) {
                mOnFocusChangeListener.onFocusChange(v, hasFocus);
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            if("".equals(text)) {
            }
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            // The counter updates after every edit, including ones trimmed by the filters.
            countOfText.setText(s.length() + "/" + TOTALCNT);

            // Emptying the text hides the counter and keypad and clears the parent's focus even
            // while this view is focused.
            setMode(s.length() != 0);
        }
    };
    
    private void setMode(boolean showMode) {
        countOfText.setVisibility(showMode ? View.VISIBLE : View.INVISIBLE);

        if(showMode) {
            KeypadUtil.show(this);

            // Reserves room under the text for the counter; getHeight() is 0 if the counter has
            // not been laid out yet.
            setPadding(mCommentInputPadding, mCommentInputPadding, mCommentInputPadding, mCommentInputPadding + countOfText.getHeight());

        }else {
            // Also clears focus on the parent, which assumes the parent is a View.
            KeypadUtil.hide(this);
            ((View)getParent()).clearFocus();

            setPadding(mCommentInputPadding, mCommentInputPadding, mCommentInputPadding, mCommentInputPadding);
        }
    }
    
    
    
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        
        // Returning true stops the IME and activity from handling Back; clearFocus triggers
        // focusChangeListener, which calls setMode(false).
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            clearFocus();

            // Sending only on ACTION_DOWN posts once per press, although both down and up are
            // consumed.
            if (handler != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                handler.sendEmptyMessage(3);
            }
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
    
    public void setCountOfField(TextView view) {
        countOfText = view;
    }
    
    /**
     * Optional listener called after the view's own focus handling in focusChangeListener.
     */
    private OnFocusChangeListener mOnFocusChangeListener;
    public void setOnCommentFocusChangeListener(OnFocusChangeListener listener) {
        mOnFocusChangeListener = listener;
    }
}
