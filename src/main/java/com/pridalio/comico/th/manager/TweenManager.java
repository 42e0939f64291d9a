/*
 * Animates View properties and freely named numeric values, reporting each step and the end value
 * to a TweenListener. create registers a TweenObject in tweenList so that delete or clear can
 * destroy and drop it; tween returns one that is not registered. A TweenObject built with
 * animators uses an ObjectAnimator on the target for x, y, scaleX, scaleY, rotation and alpha,
 * plus a ValueAnimator for any other category. Without animators, a java.util.Timer fires every
 * 1000 / frameRate ms and posts each tick to a Handler, which reads the easing table and
 * interpolates every category itself.
 */
package com.pridalio.comico.th.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pridalio.comico.th.core.Tween;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TweenManager {

	public static TweenManager instance = new TweenManager();

	/**
	 * Ticks per second for timer-mode tweens: it sets the timer period and, through setDuration,
	 * the tick count.
	 */
	private int frameRate = 30;
	private ArrayList<TweenObject> tweenList = new ArrayList<TweenObject>();

	private TweenManager() {

		if (instance != null)
			throw new Error( "Singleton double-instantiation, should never happen!" );
	}

	public int getFrameRate() {
		return frameRate;
	}

	public void setFrameRate(int value) {
		frameRate = value;
	}

	public TweenObject create(boolean isAnimators) {

		TweenObject tweenObject = new TweenObject( isAnimators );

		tweenList.add( tweenObject );

		return tweenObject;
	}

	/**
	 * Destroys the object even when it is not in tweenList; the result only tells whether it was
	 * listed, so objects from tween() give false.
	 */
	public boolean delete(TweenObject tweenObject) {

		tweenObject.destroy();

		return tweenList.remove( tweenObject );
	}

	public TweenObject tween(boolean isAnimators) {

		return new TweenObject( isAnimators );
	}

	public class TweenObject {

		private boolean enableAnimator = true;

		private TimeInterpolator interpolator = new LinearInterpolator();
		/**
		 * Easing table for timer mode, read at progress per mille minus one, so at indices up to
		 * 999; it needs at least 1000 entries.
		 */
		private double[] ease = Tween.None.none;
		private TweenListener listener = new TweenListener();

		private View target;
		private ObjectAnimator animatorView;
		private ValueAnimator animatorValue;
		private HashMap<String, PropertyValuesHolder> listProperty;
		private HashMap<String, PropertyValuesHolder> listValue;
		/**
		 * Categories in the order they were first set, without repeats; in animator mode it holds
		 * only non-view categories, so it lines up with listValue when start builds valueList.
		 */
		private ArrayList<String> listValueCategory;
		private HashMap<String, ValueObject> listValueObject;
		private String[] propertys = { "x", "y", "scaleX", "scaleY", "rotation", "alpha" };

		private long duration = 1000;
		private int currentCount = 0;
		private int completeCount = 0;
		/**
		 * Bound to the constructing thread's Looper, so timer-mode ticks and listener calls run on
		 * that thread rather than on the Timer thread; the object must be built on a thread that
		 * has a Looper.
		 */
		private final Handler handler = new Handler();
		private TimerTask mTimerTask;
		private Timer timer = new Timer();

		public boolean isRunning = false;

		/**
		 * Only animator mode needs the PropertyValuesHolder maps; the category list and value
		 * objects are used by both modes.
		 */
		private TweenObject(boolean isAnimators) {

			enableAnimator = isAnimators;

			if (isAnimators) {

				listProperty = new HashMap<String, PropertyValuesHolder>();
				listValue = new HashMap<String, PropertyValuesHolder>();
			}

			listValueCategory = new ArrayList<String>();
			listValueObject = new HashMap<String, ValueObject>();
		}

		/**
		 * Cancels any running tween, then empties the maps; reached through delete.
		 */
		private void destroy() {

			initTween();

			if (listProperty != null)
				listProperty.clear();

			if (listValue != null)
				listValue.clear();

			if (listValueObject != null)
				listValueObject.clear();
		}

		public TweenObject setListener(TweenListener value) {

			listener = value;

			return this;
		}

		public TweenObject setEasing(double[] value) {

			ease = value;

			return this;
		}

		public TweenObject setInterpolator(TimeInterpolator value) {

			interpolator = value;

			return this;
		}

		public TweenObject setTarget(View view) {

			target = view;

			return this;
		}

		/**
		 * The pivot is set on the view right away and stays, affecting its scale and rotation.
		 */
		public TweenObject setTarget(View view, float pivotX, float pivotY) {

			target = view;

			target.setPivotX( pivotX );
			target.setPivotY( pivotY );

			return this;
		}

		public TweenObject setDuration(long value) {

			duration = value;
			// completeCount is the number of ticks: 1000 ms at frameRate 30 gives 30 ticks of 33
			// ms, about 1000 ms. Timer-mode start() sets it again from the current duration. At
			// least one tick is kept.
			completeCount = Math.max( 1, (int)(value * frameRate / 1000) );

			return this;
		}

		public TweenObject setX(float... values) {

			setValue( "x", values );

			return this;
		}

		public TweenObject setY(float... values) {

			setValue( "y", values );

			return this;
		}

		public TweenObject setTranslate(float valueX, float valueY) {

			setX( valueX );
			setY( valueY );

			return this;
		}

		public TweenObject setWidth(float... values) {
			return this;
		}

		public TweenObject setHeight(float... values) {

			return this;
		}

		public TweenObject setScaleX(float... values) {

			setValue( "scaleX", values );

			return this;
		}

		public TweenObject setScaleY(float... values) {

			setValue( "scaleY", values );

			return this;
		}

		public TweenObject setScale(float valueX, float valueY) {

			setScaleX( valueX );
			setScaleY( valueY );

			return this;
		}

		public TweenObject setRotate(float... values) {

			setValue( "rotation", values );

			return this;
		}

		public TweenObject setAlpha(float... values) {

			setValue( "alpha", values );

			return this;
		}

		public TweenObject setValue(float... values) {

			return setValue( "value", values );
		}

		/**
		 * In animator mode a view property goes only into listProperty and returns early, so it
		 * never reaches the category list or listValueObject and stop reports no end value for it.
		 * Any other category goes into listValue and also into listValueObject. Setting a category
		 * again replaces its values but keeps its first place in the order.
		 */
		public TweenObject setValue(String category, float... values) {

			if (enableAnimator) {

				if (category == "x" || category == "y" || category == "scaleX" || category == "scaleY" || category == "rotation" || category == "alpha") {
					listProperty.put( category, PropertyValuesHolder.ofFloat( category, values ) );
					return this;
				}
				else {
					listValue.put( category, PropertyValuesHolder.ofFloat( category, values ) );
				}
			}

			if (listValueObject.get( category ) == null)
				listValueCategory.add( category );

			listValueObject.put( category, new ValueObject( category, values ) );

			return this;
		}

		/**
		 * One value means from 0 to that value; two mean start and end; further values are
		 * ignored, and an empty array throws.
		 */
		private class ValueObject {

			private String category;

			private float startValue = 0;
			private float endValue = 0;

			private ValueObject(String category, float... values) {

				this.category = category;

				if (values.length == 1)
					endValue = values[0];
				else {

					startValue = values[0];
					endValue = values[1];
				}
			}

			public String getCategory() {
				return category;
			}

			public float getEndValue() {
				return endValue;
			}


			/**
			 * Linear blend by the eased fraction: start 0, end 200 and ease 0.25 give 50.
			 */
			public float getCurrentValue(double ease) {

				return (float)(startValue + (endValue - startValue) * ease);
			}
		}


		/**
		 * Listeners are removed before cancel because cancelling an Animator also fires
		 * onAnimationEnd, which would report completion. Timer mode cancels the task and rewinds
		 * the count, so the next start begins at tick one.
		 */
		private void initTween() {

			if (enableAnimator) {

				if (animatorView != null && animatorView.isRunning()) {

					animatorView.removeAllListeners();
					animatorView.cancel();
					animatorView = null;
				}

				if (animatorValue != null && animatorValue.isRunning()) {

					animatorValue.removeAllListeners();
					animatorValue.cancel();
					animatorValue = null;
				}
			} else {

				if (mTimerTask != null) {

					currentCount = 0;
					isRunning = false;

					mTimerTask.cancel();
					mTimerTask = null;
				}
			}
		}

		public TweenObject start(final long duration) {

			setDuration( duration );

			return start();
		}

		/**
		 * Always cancels the previous run first, so calling start again restarts from the
		 * beginning.
		 */
		public TweenObject start() {

			initTween();

			if (enableAnimator) {

				// The array is sized to listProperty and filled in propertys order, so the holders
				// keep a fixed order whatever order they were set in.
				PropertyValuesHolder[] propertyList = new PropertyValuesHolder[ listProperty.size() ];
				int count = 0;

				for (String property : propertys) {

					if (listProperty.get( property ) != null) {

						propertyList[count] = listProperty.get( property );
						count++;
					}
				}

				// Without a target no view animation runs, but the value animator below still
				// does.
				if (target != null) {

					animatorView = ObjectAnimator.ofPropertyValuesHolder(target, propertyList);
					animatorView.setDuration( duration ).setInterpolator( interpolator );
					animatorView.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

						@Override
						public void onAnimationUpdate(ValueAnimator animation) {

							for (PropertyValuesHolder holder : animation.getValues())
								listener.onUpdate(holder.getPropertyName(), (float) animation.getAnimatedValue(holder.getPropertyName()));
						}
					});
					animatorView.addListener( new Animator.AnimatorListener() {

						@Override
						public void onAnimationStart(Animator animation) {
							// Ignore.
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
							// Ignore.
						}

						@Override
						public void onAnimationEnd(Animator animation) {

							ValueAnimator valueAnimator = (ValueAnimator)animation;

							for (PropertyValuesHolder holder : valueAnimator.getValues())
								listener.onComplete(holder.getPropertyName(), (float) valueAnimator.getAnimatedValue(holder.getPropertyName()));
						}

						@Override
						public void onAnimationCancel(Animator animation) {
							// Ignore.
						}
					} );

					animatorView.start();
				}

				PropertyValuesHolder[] valueList = new PropertyValuesHolder[ listValue.size() ];
				count = 0;

				for (String category : listValueCategory) {

					valueList[count] = listValue.get( category );
					count++;
				}

				animatorValue = ValueAnimator.ofPropertyValuesHolder(valueList);
				animatorValue.setDuration( duration ).setInterpolator( interpolator );
				animatorValue.start();

				animatorValue.addUpdateListener( new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {

						for (PropertyValuesHolder holder : animation.getValues())
							listener.onUpdate(holder.getPropertyName(), (float)animation.getAnimatedValue( holder.getPropertyName() ));
					}
				});
				// When it ends, every value category reports its stored end value rather than the
				// animated one.
				animatorValue.addListener(new AnimatorListenerAdapter() {

					public void onAnimationEnd(Animator animation) {

						for (String category : listValueCategory)
							listener.onComplete(category, listValueObject.get( category ).getEndValue());
					}
				});
			} else {

				setDuration( duration );

				isRunning = true;

				mTimerTask = new TimerTask() {

					public void run() {

						handler.post(new Runnable() {

							public void run() {

								// A paused tween keeps its timer firing; its ticks are skipped.
								if (!isRunning)
									return;

								currentCount++;

								// Progress per mille minus one, in integer division: with
								// completeCount 30, tick 1 gives 1000 / 30 = 33, so index 32, and
								// tick 30 gives index 999.
								int index = (int)(Math.floor( currentCount * 1000 / completeCount ) - 1);

								double value = ease[index];

								for (String category : listValueCategory)
									listener.onUpdate(category, listValueObject.get(category).getCurrentValue(value));

								// The last tick stops the tween, which cancels the task and
								// reports the end values.
								if (currentCount >= completeCount)
									stop();
							}
						});
					}
				};

				timer.schedule(mTimerTask, 0, 1000 / frameRate);
			}

			return this;
		}

		/**
		 * Acts as a toggle, so a second call resumes. In timer mode only the tick flag flips, so
		 * the count holds its place.
		 */
		public TweenObject pause() {

			if (enableAnimator) {

				if (animatorView != null) {

					if (animatorView.isPaused())
						animatorView.resume();
					else
						animatorView.pause();
				}

				if (animatorValue != null) {

					if (animatorValue.isPaused())
						animatorValue.resume();
					else
						animatorValue.pause();
				}
			} else {

				isRunning = !isRunning;
			}

			return this;
		}

		/**
		 * Reports each value category's end value even when stopped early; view properties get no
		 * onComplete here.
		 */
		public TweenObject stop() {

			initTween();

			for (String category : listValueCategory)
				listener.onComplete(category, listValueObject.get( category ).getEndValue());

			return this;
		}

		/**
		 * Only animator mode can reverse; in timer mode the object is returned unchanged.
		 */
		public TweenObject reverse() {

			if (enableAnimator) {

				if (animatorView != null)
					animatorView.reverse();
				animatorValue.reverse();
			}

			return this;
		}

		public boolean clear() {

			return instance.delete( this );
		}
	}

	/**
	 * Both callbacks do nothing by default; a subclass overrides the ones it needs.
	 */
	public static class TweenListener {

		public boolean onUpdate(String category, float value) { return true; }
		public boolean onComplete(String category, float value) { return true; }
	}
}
