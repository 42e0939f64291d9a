/*
 * Base class for a detail-view item that plays a timed effect. The constructor copies timing,
 * size, sound and background-music settings from an AnimationContentVO and scales the item to the
 * screen width. requestMediaFile downloads any sound, music or movie files as one batch and points
 * their paths at the downloaded copies. readyComplete then marks the item ready and starts it if
 * start was already requested. start and stop sleep for the configured delays and set the shared
 * Constant.isAnimationNow flag, which a scroll-delay timer may hold. start then plays music and
 * calls play, which subclasses override, and playSound is meant to be called once per frame.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.AnimationContentVO;
import com.pridalio.comico.th.manager.NetworkManager;
import com.pridalio.comico.th.manager.SoundManager;
import com.pridalio.comico.th.manager.TimerManager;
import com.pridalio.comico.th.ui.detailview.provider.DetailToonProvider;
import com.pridalio.comico.th.ui.detailview.provider.IDetailImageView;
import com.pridalio.comico.th.utils.DisplayUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.ArrayList;

/**
 * 애니메이션 효과 관련 시작 stop play 등 관련 기본 구현체
 *
 */
public class BaseDetailEffectItemLayout extends BaseDetailItemLayout implements IDetailImageView {
    //////////////////////////////////////////////////////////////////////////////////////////////// 애니메이션 관련 시작
    // 화면에 보임/사라짐 값
    public boolean isVisibleView = false;
    // 애니메이션 효과 종류 값
    public int      type       = 1;
    public int      index      = 0;

    public boolean isReading       = false;
    public boolean isReady         = false;
    public boolean isRunning       = false;
    public boolean enableAnimation = true;

    public boolean isRequiredDownload = false;

    public int currentFrame = 0;

    public int alignType = 0;
    public long duration   = 1000;

    public int sleeptimeStart = 0;
    public int sleeptimeStop  = 0;
    public int delayScrollTime = 0;

    public int width        = 0;
    public int height       = 0;
    public int realWidth    = 0;
    public int realHeight   = 0;
    public int totalHeight  = 0;

    public boolean hasBGM       = false;
    public String  pathBGM      = "";
    public boolean isLoopBGM    = false;
    public int     controlBGM   = 0;

    public boolean         hasSound       = false;
    private ArrayList<String> listMediaFile;
    public ArrayList<String>  pathSound;
    public ArrayList<Integer> frameSound;

    public boolean hasMovie = false;
    public String pathMovie = "";
    public boolean isStreeming = false;

    private TimerManager.TimerObject timerDelayScroll;
    private boolean isDelayScrollPending = false;

    protected final int reloadCount= 5;
    protected int reloadCurrent = 0;

    /**
     * 각 파일 등록된 count
     */
    public int fileDownloadCnt = 0;

    /**
     * 애니메이션 기본 세팅
     *
     * @param context
     * @param aCont
     */
    public BaseDetailEffectItemLayout(Context context, AnimationContentVO aCont) {
        super(context);

        type          = aCont.getContentType();
        index         = aCont.getIndex();
        alignType     = aCont.getAlign();
        duration      = aCont.getDuration();
        // The first entry is the pause before start and the second the pause before stop, both in
        // milliseconds as passed to Thread.sleep.
        int[] aSleeps = aCont.getSleepTime();
        sleeptimeStart = aSleeps[0];
        sleeptimeStop  = aSleeps[1];
        delayScrollTime = aCont.getScrollDelayTime();

        isRequiredDownload = aCont.isRequiredDownload();

        width  = aCont.getWidth();
        height = aCont.getHeight();
        realWidth  = width;
        realHeight = height;

        // realWidth is set before the division, so if width is 0 the ArithmeticException leaves
        // realWidth at the screen width and realHeight at the raw height.
        try {
            realWidth  = DisplayUtil.getScreenWidthForPortrateLandscape(getContext());
            // Keeps the aspect ratio at screen width, plus one pixel; for example width 720,
            // height 1080 on a 1080-wide screen gives 1080*1080/720 + 1 = 1621.
            realHeight = (realWidth * height) / width + 1;
        } catch (ArithmeticException e) {
        }

        totalHeight = aCont.getTotalHeight();

        hasBGM  = aCont.hasBGM();
        hasSound = aCont.hasSound();

        if (hasBGM) {
            pathBGM    = aCont.getBGMPath();
            isLoopBGM  = aCont.isBGMLooping();
            controlBGM = aCont.getBGMControlState();
        }

        if (hasSound) {
            pathSound = aCont.getSoundList();
            frameSound = aCont.getSoundFrameList();
        }

        // The timer exists only for a positive scroll delay, and its completion is what releases
        // the shared animation flag that start sets.
        if (delayScrollTime > 0) {
            timerDelayScroll = TimerManager.instance.create();
            timerDelayScroll.setDuration(delayScrollTime);
            timerDelayScroll.setListener(new TimerManager.TimerListener() {
                @Override
                public void onComplete(int id) {
                    isDelayScrollPending = false;
                    Constant.isAnimationNow = false;
                }
            });
        }
    }

    @Override
    public void ready(DetailToonProvider provider) {
        // Only marks loading as begun; isReady is set later by readyComplete.
        isReading = true;
    }

    /**
     * 미디어 파일(사운드, 배경음 등) 사전 다운로드
     *
     * @param provider
     */
    public void requestMediaFile(final DetailToonProvider provider) {
        try {
            listMediaFile = new ArrayList<String>();
            if (hasSound) {
                // The sound list is copied so that adding the music and movie paths below does not
                // change pathSound itself.
                listMediaFile = (ArrayList<String>) pathSound.clone();
            }
            if (hasBGM) {
                listMediaFile.add(pathBGM);
            }
            // A streamed movie is played from its path and is not downloaded.
            if (hasMovie && !isStreeming) {
                listMediaFile.add(pathMovie);
            }

            // With nothing to download the item becomes ready at once, on the calling thread.
            if (listMediaFile.size() == 0) {
                readyComplete(provider);
            } else {
                // 사운드 비급 다운로드 실행
                NetworkManager.instance.asyncHttpFileDownLoadMethod(1, listMediaFile, new EventListener.FileDownLoadResponseListener() {
                    @Override
                    public void onComplete(String result) {
                        // 파일명 매칭시켜준다
                        if (hasBGM) {
                            // Each downloaded file is looked up in the result directory under the
                            // MD5 hash of its original path.
                            pathBGM = result + "/" + Utils.getMD5Hash(pathBGM);
                        }
                        if (hasSound) {
                            for (int i = 0; i < pathSound.size(); i++) {
                                String s = result + "/" + Utils.getMD5Hash(pathSound.get(i));
                                pathSound.set(i, s);
                            }
                        }
                        if (hasMovie && !isStreeming) {
                            pathMovie = result + "/" + Utils.getMD5Hash(pathMovie);
                        }

                        readyComplete(provider);
                    }

                    @Override
                    public void onFailure(String error_code) {
                        // On failure the paths stay unchanged and the item is still marked ready.
                        listMediaFile.clear();
                        readyComplete(provider);
                    }
                });
            }
        } catch (StackOverflowError e) {
            readyComplete(provider);
        } catch (Exception e) {
            readyComplete(provider);
        }
    }

    /**
     * Clears the download list, marks the item ready, and lets the provider refresh. If start ran
     * before the files arrived, isRunning is already true and the animation starts here.
     */
    public void readyComplete(DetailToonProvider provider) {
        if (listMediaFile != null) {
            listMediaFile.clear();
        }
        isReady   = true;
        isReading = false;

        provider.setAnimationDetailImage();
        if (isRunning) {
            start();
        }
    }

    @Override
    public void setVisible(boolean aIsVisible) {
    }

    @Override
    public void destroy() {
        // Destroying the timer means its onComplete will not run, so a pending delay must clear
        // the shared flag here or it would stay true.
        if (timerDelayScroll != null) {
            timerDelayScroll.destroy();
            if (isDelayScrollPending) {
                isDelayScrollPending = false;
                Constant.isAnimationNow = false;
            }
        }
        if (pathSound != null) {
            pathSound.clear();
        }
        if (frameSound != null) {
            frameSound.clear();
        }
    }

    /**
     * 애니메이션 시작
     */
    public void start() {
        isRunning = true;
        // Set false once started, so callers checking it do not start the item again.
        enableAnimation = false;

        Constant.isAnimationNow = true;
        System.gc();

        if (sleeptimeStart > 0) {
            try {
                // The sleep blocks whichever thread called start.
                Thread.sleep(sleeptimeStart);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // With a positive delay the flag stays true until the timer finishes; with zero it is
        // cleared at once; with a negative delay it stays true until stop.
        if (delayScrollTime > 0 && timerDelayScroll != null) {
            isDelayScrollPending = true;
            timerDelayScroll.start();
        } else if (delayScrollTime == 0) {
            Constant.isAnimationNow = false;
        }

        // 애니메이션 시작
        this.playBGM();
        this.play();
    }

    /**
     * Empty hook; subclasses put the frame animation here.
     */
    public void play() {

    }

    /**
     * 음악 플레이
     */
    protected void playBGM() {
        if (hasBGM) {
            try {
                SoundManager.instance.controllBGM(getContext(), pathBGM, controlBGM, isLoopBGM);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 사운드 플레이
     */
    protected void playSound() {
        if (hasSound) {
            if (frameSound != null && frameSound.size() > 0) {
                try {
                    // Plays at most one sound per call, taken from the head of the parallel lists.
                    // For example, with frameSound [3, 10] and currentFrame 5, the first sound
                    // plays and both heads are removed; frame 10's sound waits for a later call.
                    if (frameSound.get(0) <= currentFrame) {
                        SoundManager.instance.playSound(getContext(), pathSound.get(0));
                        frameSound.remove(0);
                        pathSound.remove(0);
                    }
                } catch (Exception e) {
                }
            }

            // Once every sound has been played the item stops checking.
            if (frameSound.size() == 0) {
                hasSound = false;
            }
        }
    }

    /**
     * 애니메이션 스톱
     */
    public void stop() {
        if (sleeptimeStop > 0) {
            try {
                Thread.sleep(sleeptimeStop);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        isRunning = false;
        // The flag is cleared here only when no scroll-delay timer handles it, which covers a
        // negative delay or a missing timer.
        if (delayScrollTime < 0 || timerDelayScroll == null) {
            Constant.isAnimationNow = false;
        }
    }

    protected ImageView createImageView() {
        return createImageView(this);
    }

    protected ImageView createImageView(ViewGroup aParent) {
        ImageView view = new ImageView(getContext());
        // The view takes the scaled size from the constructor, and FIT_XY stretches the image to
        // fill it.
        view.setLayoutParams(new FrameLayout.LayoutParams(realWidth, realHeight));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        aParent.addView(view);

        return view;
    }
    //////////////////////////////////////////////////////////////////////////////////////////////// 애니메이션 관련 끝
}
