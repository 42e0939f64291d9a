/*
 * Releases references held by views and other objects on a best-effort basis. clear sorts each
 * argument by type: it recycles bitmaps, detaches image drawables and walks ViewGroup children
 * recursively, and for anything else it calls whichever of the no-argument methods clear, destroy
 * and cancle exist. clearAll goes further, clearing a view tree through reflection, emptying it
 * with removeAllViews, then passing each non-static, non-final field value to clear. Most
 * exceptions are swallowed, so one element that fails does not stop the rest.
 */
package com.pridalio.comico.th.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class MemoryUtil {
	/**
	 * A null element falls through to clearObject, where the reflective lookup fails and the
	 * failure is ignored.
	 */
	public static void clear(Object... objs) {
		for (Object obj : objs) {
			if (obj instanceof ImageView){
				clearImageView((ImageView)obj);
			}
			else if (obj instanceof Bitmap) {
				clearBitmap((Bitmap)obj);
			}
			else if (obj instanceof ViewGroup) {
				clearView((ViewGroup)obj);
			}
			else {
				clearObject(obj);
			}
		}
	}

	private static void clearImageView(ImageView imageView) {
		try {
			if (imageView == null) return;

			Drawable d = imageView.getDrawable();
			if (d != null) {
				if (d instanceof BitmapDrawable) {
					BitmapDrawable bd = (BitmapDrawable)d;
					bd.setCallback(null);
					d.setCallback(null);
				}
			}
			// The view's background and image are reset, but the bitmap behind the drawable is not
			// recycled here.
			imageView.setBackgroundResource(android.R.color.transparent);
			imageView.setImageBitmap(null);

		} catch (Exception e) {
		}
	}
	private static void clearBitmap(Bitmap bitmap) {
		try {
			if (bitmap != null) {
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		} catch (Exception e) {
		}
	}
	private static void clearView(ViewGroup viewGroup) {
		try {
			if (viewGroup == null) return;

			Class<? extends ViewGroup> clazz = viewGroup.getClass();
			if (clazz != null) {
				// Child access goes through public methods found by reflection. Each child is sent
				// back through clear, so nested groups are walked to any depth.
				Method getChildCountMethod = clazz.getMethod("getChildCount");
				Method getChildAtMethod = clazz.getMethod("getChildAt", Integer.TYPE);
				if (getChildCountMethod != null && getChildAtMethod != null) {
					int count = (Integer) getChildCountMethod.invoke(viewGroup);
					Object childObj = null;
					for (int i=0; i<count; i++) {
						childObj = getChildAtMethod.invoke(viewGroup, new Integer(i));
						clear(childObj);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private static void clearObject(Object obj) {
		// Each name is tried separately; an object with only destroy(), for example, gets
		// destroy() called and the other two names are ignored.
		method(obj, "clear", "destroy", "cancle");
	}
	/**
	 * Two independent passes. For an object without getChildAt and getChildCount, the first lookup
	 * throws and the field pass still runs. Children are cleared before removeAllViews detaches
	 * them.
	 */
	public static void clearAll(Object obj) {
		try {
			Class<?> clazz = obj.getClass();
			Method getChildAtMethod = clazz.getMethod("getChildAt", Integer.TYPE);
			Method getChildCountMethod = clazz.getMethod("getChildCount");
			if (getChildCountMethod != null && getChildAtMethod != null) {
				int count = (Integer) getChildCountMethod.invoke(obj);
				Object childObj = null;
				for (int i=0; i<count; i++) {
					childObj = getChildAtMethod.invoke(obj, new Integer(i));
					clearAll(childObj);
				}

				Method removeAllViewsMethod = clazz.getMethod("removeAllViews");
				if (removeAllViewsMethod != null) {
					removeAllViewsMethod.invoke(obj);
				}
			}
		} catch (Exception e) {
		}
		try {
			// getDeclaredFields covers only fields declared on the object's own class, not those
			// inherited from superclasses.
			Field fList[] = obj.getClass().getDeclaredFields();
			for (Field f : fList) {
				String modify = Modifier.toString(f.getModifiers());
				// Filters on the modifier text, so static or final fields are left untouched.
				if (!modify.contains("final") && !modify.contains("static")) {
					f.setAccessible(true);
					String name = f.getName();
					Class<?> type = f.getType();
					String typeName = f.getType().toString();

					// Field values go to clear, not clearAll, so the recursion stops one level
					// below each field.
					clear(f.get(obj));
				}
			}
		} catch(Exception e) {
		}
	}
	public static void method(String method, Object... objs) {
		for (Object obj : objs) {
			try {
				Class<?> clazz = obj.getClass();
				// getMethod finds only public methods and throws when the name is absent; the
				// catch then skips that object.
				if (clazz.getMethod(method) != null) {
					clazz.getMethod(method).invoke(obj);
				}
			} catch (Exception e) {
			}
		}
	}
	public static void method(Object obj, String... methodNames) {
		for (String methodName : methodNames) {
			try {
				method(methodName, obj);
			} catch (Exception e) {
			}
		}
	}
}
