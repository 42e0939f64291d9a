/*
 * Builds a title bar with left, center and right areas, each reporting taps to one
 * TitleClickListener as a TitleEventType. At construction it inflates its layout, looks up every
 * child view, and tints the bar from PaycoIdConfig's UI color when one is set. It then wires the
 * three click areas and finally applies XML attributes that can show icons and a title. After
 * construction, the setters change icons, title, visibility, clickability and color directly on
 * the views found in initView, so those calls need initView to have run. Attributes and setters
 * make the views they fill VISIBLE.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.auth.PaycoIdConfig;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.StringUtils;

/**
 * 타이틀 메뉴를 구성하는 View 객체
 *
 */
public class TitleMenuView extends RelativeLayout {

    /**
     * 로그용 태그
     */
    private static final String TAG = TitleMenuView.class.getSimpleName();

    /**
     * 좌측 Title view ImageView
     */
    private ImageView leftIcon;

    /**
     * 좌측 Title wrap 객체
     */
    private RelativeLayout leftIconLayout;

    /**
     * 우측 Title view ImageView
     */
    private ImageView rightIcon;

    /**
     * 우측 Title wrap 객체
     */
    private RelativeLayout rightIconLayout;

    /**
     * 중앙 Title view ImageView
     */
    private ImageView centerIcon;

    /**
     * 중앙 Title view TextView
     */
    private TextView centerTitleView;

    /**
     * TitleBar 전체를 둘러싸는 Layout
     */
    private RelativeLayout titleBarLayout;

    /**
     * 클릭 리스너
     */
    private TitleClickListener listener;

    public TitleMenuView(Context context) {
        super(context);
        initView(null);
    }

    public TitleMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview nothing is inflated, so every view field stays null.
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    public TitleMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    private void initView(AttributeSet attrs) {
        // Each field below must be found here before applyAttributeSet or any setter touches it.
        View rootView = inflate(getContext(), R.layout.com_pridalio_android_paycoid_title_menu_view, this);

        leftIcon = (ImageView) rootView.findViewById(R.id.com_pridalio_android_paycoid_main_left_icon);
        leftIconLayout = (RelativeLayout) rootView
                .findViewById(R.id.com_pridalio_android_paycoid_titlebar_left_button_layout);
        rightIcon = (ImageView) rootView.findViewById(R.id.com_pridalio_android_paycoid_main_right_icon);
        rightIconLayout = (RelativeLayout) rootView
                .findViewById(R.id.com_pridalio_android_paycoid_main_right_icon_layout);
        centerTitleView = (TextView) rootView.findViewById(R.id.com_pridalio_android_paycoid_main_center_title);
        centerIcon = (ImageView) rootView.findViewById(R.id.com_pridalio_android_paycoid_main_center_icon);
        LinearLayout centerLayout = (LinearLayout) rootView
                .findViewById(R.id.com_pridalio_android_paycoid_main_center_layout);
        titleBarLayout = (RelativeLayout) rootView.findViewById(R.id.com_pridalio_android_paycoid_titlebar_layout);

        // A blank or absent config value keeps the layout's own background. A non-blank value must
        // be parseable by Color.parseColor, such as a #RRGGBB string, or it throws
        // IllegalArgumentException during construction.
        if (StringUtils.isNotBlank(PaycoIdConfig.getUiColor())) {
            titleBarLayout.setBackgroundColor(Color.parseColor(PaycoIdConfig.getUiColor()));
        }

        // Clicks are taken on the wrapping layouts, so a tap anywhere in an area counts, not only
        // a tap on its icon.
        leftIconLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClicked(TitleEventType.LEFT);
                }
            }
        });

        centerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClicked(TitleEventType.CENTER);
                }
            }
        });

        rightIconLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClicked(TitleEventType.RIGHT);
                }
            }
        });

        // Runs last so the XML attributes override the visibility and images from the inflated
        // layout.
        applyAttributeSet(attrs);
    }

    /**
     * paycoid_title_menu_view 속성 바인딩
     * 해당 어트리뷰트 속성에 따라 복수개가 세팅되어야 될 경우 하나씩 처리하도록 한다.
     *
     * @param attrs 속성 set
     */
    private void applyAttributeSet(AttributeSet attrs) {
        // With null attrs, as from the code-only constructor, nothing from XML is applied.
        if (attrs != null) {
            try {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                        R.styleable.com_pridalio_android_paycoid_title_menu_view_style);
                // Only attributes written in the XML are counted, and getIndex returns each one's
                // position in the styleable array, which the branches match: 0 left icon, 1 right
                // icon, 2 title text, 3 center icon. For example, XML setting the title and the
                // right icon gives count 2 with indices 1 and 2, so only the right area and the
                // title are filled and shown.
                int count = typedArray.getIndexCount();
                for (int i = 0; i < count; ++i) {
                    int attr = typedArray.getIndex(i);
                    if (attr == 0) {
                        // The default 0 is returned when the value is not a resource reference,
                        // and setBackgroundResource(0) then clears the background rather than
                        // failing.
                        int leftDrw = typedArray.getResourceId(attr, 0);
                        leftIconLayout.setVisibility(View.VISIBLE);
                        leftIcon.setVisibility(View.VISIBLE);
                        leftIcon.setBackgroundResource(leftDrw);
                    } else if (attr == 1) {
                        int rightDrw = typedArray.getResourceId(attr, 0);
                        rightIconLayout.setVisibility(View.VISIBLE);
                        rightIcon.setVisibility(View.VISIBLE);
                        rightIcon.setBackgroundResource(rightDrw);
                    } else if (attr == 2) {
                        String title = typedArray.getString(attr);
                        centerTitleView.setVisibility(View.VISIBLE);
                        centerTitleView.setText(title);
                    } else if (attr == 3) {
                        int centerDrw = typedArray.getResourceId(attr, 0);
                        centerIcon.setVisibility(View.VISIBLE);
                        centerIcon.setBackgroundResource(centerDrw);
                    }
                }
                typedArray.recycle();
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * One callback serves all three areas; the enum argument tells them apart.
     */
    public interface TitleClickListener {
        void onTitleClicked(TitleEventType titleEventType);
    }

    public enum TitleEventType {
        LEFT, RIGHT, CENTER
    }

    public void setTitleClickListener(TitleClickListener listener) {
        this.listener = listener;
    }

    public void setLeftIcon(int resourceId) {
        // The null check guards only the icon; the wrapper is shown along with it so the tap area
        // appears too.
        if (leftIcon != null) {
            leftIcon.setBackgroundResource(resourceId);
            leftIcon.setVisibility(View.VISIBLE);
            leftIconLayout.setVisibility(View.VISIBLE);
        }
    }

    public void invisibleRightIconButton() {
        // GONE also frees the area's space in the layout; visibleRightIconButton reverses it.
        rightIconLayout.setVisibility(View.GONE);
    }

    public void visibleRightIconButton() {
        rightIconLayout.setVisibility(View.VISIBLE);
    }

    public void blockEventRightButton() {
        // The right area stays visible but no longer routes taps to its handler.
        rightIconLayout.setClickable(false);
    }

    public void setRightIcon(int resourceId) {
        if (rightIcon != null) {
            // Unlike the left and center setters, this sets the image source rather than the
            // background, so the ImageView's scale type applies.
            rightIcon.setImageResource(resourceId);
            rightIconLayout.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
        }
    }

    public void invisibleCenterTitle() {
        centerTitleView.setVisibility(View.GONE);
    }

    public void setCenterTitle(String title) {
        // A null title leaves the current text and visibility unchanged; an empty string is still
        // applied and shown.
        if (centerTitleView != null && title != null) {
            centerTitleView.setText(title);
            centerTitleView.setVisibility(View.VISIBLE);
        }
    }

    public void setCenterIcon(int resourceId) {
        if (centerIcon != null) {
            // Sets the background like the XML attribute does, so the drawable is stretched to the
            // view's bounds.
            centerIcon.setBackgroundResource(resourceId);
            centerIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This overload takes a color string and tints the inner title bar layout, not this view; it
     * throws IllegalArgumentException for strings Color.parseColor cannot read. The inherited int
     * version still colors this view itself.
     */
    public void setBackgroundColor(String uiColor) {
        titleBarLayout.setBackgroundColor(Color.parseColor(uiColor));
    }

}
