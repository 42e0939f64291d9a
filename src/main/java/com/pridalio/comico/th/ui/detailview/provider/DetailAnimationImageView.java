/*
 * Plays a frame-by-frame animation effect inside a detail view item, with optional per-frame
 * vibration and shake. ready() first preloads every frame URL one at a time through
 * DetailImageLoader, using a one-second watchdog timer and a shared retry counter. Only after that
 * preload ends does it call requestMediaFile, and it does so once. play() then steps through the
 * frames on a timer: nextFrame shows each image, fires sound, vibration and shake at their frame
 * indices, and stops once the last frame is passed. A copy of the frame list is drained during the
 * preload while the original stays whole for playback.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pridalio.comico.th.data.AnimationContentVO;
import com.pridalio.comico.th.manager.TimerManager;
import com.pridalio.comico.th.manager.TweenManager;
import com.pridalio.comico.th.manager.VibrationManager;
import com.pridalio.comico.th.ui.detailview.imageloader.DetailImageLoader;
import com.pridalio.comico.th.ui.detailview.ui.BaseDetailEffectItemLayout;

import java.util.ArrayList;

public class DetailAnimationImageView extends BaseDetailEffectItemLayout implements IDetailImageView {
    // for Debug
    private String TAG = DetailAnimationImageView.class.getSimpleName();

    /** 백그라운드 이미지 */
    private String mImageUrl = "";

    /** Animation 이미지 리스트 */
    private ArrayList<String> frameImagePath;
    /** Animation 이미지 리스트 복사용 */
    private ArrayList<String> frameImagePathTemp;
    /** Animation 재생 타이머 */
    private TimerManager.TimerObject timerFrame;
    /** Animation 이미지 불러오기 타이머 */
    private TimerManager.TimerObject timerImageLoad;
    
    /** 애니메이션 동작에 사용할 ImageView */
    private ImageView imageView;

    /** Animation 이미지를 가지고 있을 경우 true */
    private boolean hasFrame = false;

    /** 진동을 가지고 있을 경우 true */
    private boolean hasVibration = false;
    /** 진동 시작 프로임 값 */
    private int vibrationStart = 0;
    /** 진동 종료 프로임 값 */
    private int vibrationStop = 0;
    /** shake 효과를 가지고 있을 경우 true */
    private boolean hasShake = false;

    /** Animation 이미지 Shake 효과 리스트 */
    public ArrayList<Integer[]> frameShake;
    /** Animation Shake 효과용 트윈 객체 */
    private TweenManager.TweenObject twShake;

    /** Animation 이미지 모두 로딩이 완료 되었을 경우 true */
    private boolean isImageLoadComplete = false;

    /** Number of the current frame load attempt; callbacks of earlier attempts are ignored. */
    private int loadAttempt = 0;

    /**
     * Stored by ready() so the watchdog timer can restart the preload; destroy() clears it, after
     * which the watchdog callback does nothing.
     */
    private DetailToonProvider mToonProvider;

    public DetailAnimationImageView(Context context, AnimationContentVO animationContentVO) {
        super(context, animationContentVO);

        mImageUrl = animationContentVO.getFullUrl();
        imageView = createImageView();

        hasFrame = animationContentVO.hasFrame() && (animationContentVO.getFrameImageList().size() > 0);
        if (hasFrame) {
            frameImagePath = animationContentVO.getFrameImageList();
            // The clone is the preload queue: each successful load removes its head, so
            // frameImagePath itself keeps every frame for playback.
            frameImagePathTemp = (ArrayList<String>) frameImagePath.clone();

            // Each frame gets an equal share of the base class's duration, truncated to int; for
            // example 1000 over 3 frames gives 333 per frame.
            final int frameByTime = (int) (duration / (float) frameImagePath.size());

            timerFrame = TimerManager.instance.create();
            timerFrame.setDuration(frameByTime);
            timerFrame.setListener(new TimerManager.TimerListener() {
                @Override
                public void onComplete(int status) {
                    nextFrame();
                }
            });

            // 이미지 로드
            timerImageLoad = TimerManager.instance.create();
            // Watchdog: if a frame load gives no callback within 1000 ms, that counts as a failure
            // and the load of the same head item is started again.
            timerImageLoad.setDuration(1000L);
            timerImageLoad.setListener(new TimerManager.TimerListener() {
                @Override
                public void onComplete(int status) {
                    if(mToonProvider != null) {
                        // Counting a hung load here uses up one of the five retries, and the new
                        // attempt number makes any late callback of the hung load be ignored.
                        reloadCurrent++;
                        imageLoadListener(mToonProvider);
                    }
                }
            });

        }

        hasVibration = animationContentVO.hasVibration();
        if (hasVibration) {
            int[] values = animationContentVO.getVibrationFrame();
            vibrationStart = values[0];
            vibrationStop = values[1];

            // When the stop frame does not come after the start frame, vibration runs to the last
            // frame; for example 6 frames with values 2 and 0 give a stop frame of 5.
            if (vibrationStart >= vibrationStop && frameImagePath != null) {
                vibrationStop = frameImagePath.size() - 1;
            }
        }

        hasShake = animationContentVO.hasShake() && (animationContentVO.getShakeFrameList().size() > 0);
        if (hasShake) {
            frameShake = animationContentVO.getShakeFrameList();
            // Moves imageView to a random offset between -10 and 10 px from its position at
            // construction time over 50 ms; onComplete restarts the tween, so it repeats until
            // nextFrame stops it.
            twShake = TweenManager.instance
                .create(true).
                setListener(new TweenManager.TweenListener() {
                    @Override
                    public boolean onComplete(String category, float value) {
                        twShake.start();

                        return super.onComplete(category, value);
                    }
                })

                .setDuration(50L)
                .setTranslate((float)(Math.random() * 20.0D - 10.0D + imageView.getLeft()),
                        (float)(Math.random() * 20.0D - 10.0D + imageView.getTop()))
                .setTarget(imageView);
        }
    }

    /**
     * Each call stops the watchdog, then loads the head of the queue while the queue has items and
     * reloadCurrent is below 5, and otherwise finishes through imageLoadComplete. reloadCurrent is
     * not reset after a success, so five failures, cancellations or timeouts in total across all
     * frames end the preload.
     */
    private void imageLoadListener(final DetailToonProvider toonProvider){
        // 이미지 로드 타이머 중지
        if(timerImageLoad != null){
            timerImageLoad.stop(false);
        }

        if(frameImagePathTemp != null
                && frameImagePathTemp.size() > 0
                && reloadCurrent < 5){

            if(timerImageLoad != null) {
                timerImageLoad.start();
            }

            // Every load gets a new attempt number; callbacks compare against it, so a load
            // replaced by the watchdog cannot advance the queue or start a second chain.
            final int attempt = ++loadAttempt;
            try {
                DetailImageLoader.getInstance().loadImage(
                        frameImagePathTemp.get(0), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {} // donothing

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                                if (attempt != loadAttempt) {
                                    return;
                                }
                                // A failure retries the same head item, because nothing is removed
                                // from the queue.
                                reloadCurrent++;
                                imageLoadListener(toonProvider);
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                if(attempt == loadAttempt
                                        && frameImagePathTemp != null
                                        && frameImagePathTemp.size() > 0){
                                    frameImagePathTemp.remove(0);
                                }

                                // The bitmap is recycled rather than shown, even for an outdated
                                // attempt; playback later displays frames by URL through
                                // displayImage.
                                bitmap.recycle();

                                if (attempt == loadAttempt) {
                                    imageLoadListener(toonProvider);
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                                if (attempt != loadAttempt) {
                                    return;
                                }
                                reloadCurrent++;
                                imageLoadListener(toonProvider);
                            }
                        });
            } catch (Exception exception) {
                // If the loader throws, the preload is treated as finished and not retried.
                imageLoadComplete(toonProvider);
            }

        } else {
            // 이미지 로드 완료
            imageLoadComplete(toonProvider);
        }
    }

    /**
     * Destroys the watchdog and drops the queue; requestMediaFile runs only on the first call,
     * because isImageLoadComplete stays true afterwards.
     */
    private void imageLoadComplete(DetailToonProvider toonProvider){
        // 이미지 로드 타이머 삭제
        if(timerImageLoad != null){
            timerImageLoad.destroy();
        }

        // 이미지 복사본 삭제
        if(frameImagePathTemp != null){
            frameImagePathTemp.clear();
            frameImagePathTemp = null;
        }

        if(!isImageLoadComplete){
            // 컨텐츠 사용 가능 처리
            isImageLoadComplete = true;
            requestMediaFile(toonProvider);
        }
    }
    
    @Override
    public void ready(DetailToonProvider toonProvider){
        // Returns at once while the base class's isReading flag is set, so the preload chain is
        // not started from here again.
        if(isReading){
            return;
        }

        // Set before the preload starts, because the watchdog callback checks it before retrying.
        mToonProvider = toonProvider;

        super.ready(toonProvider);

        // 이미지 로드 시작
        imageLoadListener(toonProvider);
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Only a change of visibility does anything; becoming visible with animation enabled and a
        // non-empty background URL loads that URL into the image view.
        if (isVisible == isVisibleView) {
            return;
        }

        isVisibleView = isVisible;

        if (isVisibleView) {
            if (enableAnimation && !mImageUrl.equals("")) {
                DetailImageLoader.getInstance().displayImage(mImageUrl, imageView);
            }
        } else {
            if (enableAnimation) {
            }
        }
    }

    @Override
    public void start() {
        // Without readiness or enabled animation, only isRunning is set and the base start is not
        // called.
        if (isReady && enableAnimation) {
            super.start();
        } else {
            isRunning = true;
        }
    }

    @Override
    public void play() {
        // With frames, the first frame is shown at once and the timer drives the rest; without
        // frames, the sound is played and the effect stops straight away.
        if (hasFrame && frameImagePath != null) {
            nextFrame();
            timerFrame.start();
        } else {
            // Animation이 없는 경우 사운드만 재생하고 종료
            playSound();
            stop();
        }


    }

    public void nextFrame() {
        // Past the last frame the effect stops, the frame timer halts and the shake tween is
        // cleared; no restart follows, so the timer chain ends here.
        if (currentFrame >= frameImagePath.size()) {
            stop();

            if (timerFrame != null) {
                timerFrame.stop(false);
            }

            if (twShake != null) {
                twShake.clear();
                twShake.stop();
            }
        } else {
            playSound();

            // 진동 효과
            if (hasVibration) {
                if (vibrationStart == currentFrame) {
                    // Vibration starts at vibrationStart for the whole animation duration and is
                    // cut off when vibrationStop is reached; with frames 2 and 5 it runs from
                    // frame 2 until frame 5.
                    VibrationManager.getInstance().vibe(getContext(), duration);
                } else if (vibrationStop == currentFrame) {
                    VibrationManager.getInstance().stop(getContext());
                }
            }

            // shake 효과
            if (hasShake && frameShake.size() > 0) {
                // frameShake holds [start, end] frame pairs used in order: the head pair's start
                // frame starts the tween, and its end frame stops it and removes the pair, so
                // [[1,3],[6,7]] shakes from frame 1 to 3, then from 6 to 7.
                if (currentFrame == frameShake.get(0)[0]) {
                    twShake.start();
                } else if (currentFrame == frameShake.get(0)[1]) {
                    twShake.stop();
                    frameShake.remove(0);
                }
            }

            if (hasFrame) {
                try {
                    // A display error on one frame is swallowed, so playback goes on to the next
                    // frame.
                    DetailImageLoader.getInstance().displayImage(frameImagePath.get(currentFrame), imageView);
                } catch (Exception e) {
                }
            }

            currentFrame++;
            // Restarting the timer after every frame is what chains them; its completion calls
            // nextFrame again.
            timerFrame.start();
        }
    }

    /**
     * Releases the timers and the shake tween; clearing mToonProvider makes a late watchdog
     * callback skip its retry.
     */
    @Override
    public void destroy() {
        if (timerFrame != null) {
            timerFrame.destroy();
        }

        if (timerImageLoad != null) {
            timerImageLoad.destroy();
            timerImageLoad = null;
        }

        if (twShake != null) {
            twShake.clear();
        }

        if(mToonProvider != null){
            mToonProvider = null;
        }
    }
}
