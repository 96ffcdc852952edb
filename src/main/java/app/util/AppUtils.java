/*
 * Gathers static helpers for choosing an image downsampling factor, spotting large images,
 * deleting and walking file trees, reading a stream fully, summing ancestor view elevation and
 * turning on ad debug logging. Instances also implement several single-method interfaces: sizing a
 * PooledBuffer, serializing or logging JSON, a one-shot us0 call, component registration and a
 * lifecycle whose addListener starts the listener. The only mutable static state is the lazily
 * created instance returned by getInstance. Instances keep no state of their own.
 */
package app.util;

import adutil.AdDebugLogUpdater;
import adutil.AdLogger;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import buffer.PooledBuffer;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.google.android.gms.internal.ads.bg0;
import com.google.android.gms.internal.ads.cg0;
import com.google.android.gms.internal.ads.gk0;
import com.google.android.gms.internal.ads.i22;
import com.google.android.gms.internal.ads.kr0;
import com.google.android.gms.internal.ads.mp1;
import com.google.android.gms.internal.ads.p90;
import com.google.android.gms.internal.ads.q90;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.us0;
import com.google.android.gms.internal.ads.uz;
import com.google.android.gms.internal.ads.wr;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;
import com.ilovefigurinhas.bomdialindas.R;

import components.Container;
import components.InstanceFactory;

import elevation.ElevationOverlay;

import files.DirectoryVisitor;

import functions.Transformer;

import image.ImageInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import memory.ValueSizer;

import org.json.JSONException;
import org.json.JSONObject;

import shape.AlternativeTreatment;
import shape.ElevatedDrawable;
import shape.PathBuilder;
import shape.StandardTreatment;

import supply.ValueSupplier;

import viewcompat.ViewHelper;

public class AppUtils implements ValueSizer, Lifecycle, sz, kr0, mp1, ValueSupplier, InstanceFactory {

	/**
	 * The four static AppUtils instances are separate objects, but since the class has no instance
	 * fields they behave the same.
	 */
	public static final AppUtils parser = new AppUtils();
    public static final AppUtils encoder = new AppUtils();
    public static final gk0 factory = new gk0(2);
    public static final AppUtils serializer = new AppUtils();
    public static final bg0 decoder = new bg0(3);
    public static final AppUtils reader = new AppUtils();
    /**
     * DRAWEE_VIEW_ATTRS holds every entry of HIERARCHY_ATTRS plus actualImageResource and
     * actualImageUri, so the same attribute sits at different positions in the two arrays; for
     * example actualImageScaleType is at index 0 here and at index 1 there.
     */
    public static final int[] HIERARCHY_ATTRS = {R.attr.actualImageScaleType, R.attr.backgroundImage, R.attr.fadeDuration,
            R.attr.failureImage, R.attr.failureImageScaleType, R.attr.overlayImage, R.attr.placeholderImage,
            R.attr.placeholderImageScaleType, R.attr.pressedStateOverlayImage, R.attr.progressBarAutoRotateInterval,
            R.attr.progressBarImage, R.attr.progressBarImageScaleType, R.attr.retryImage, R.attr.retryImageScaleType,
            R.attr.roundAsCircle, R.attr.roundBottomEnd, R.attr.roundBottomLeft, R.attr.roundBottomRight,
            R.attr.roundBottomStart, R.attr.roundTopEnd, R.attr.roundTopLeft, R.attr.roundTopRight,
            R.attr.roundTopStart, R.attr.roundWithOverlayColor, R.attr.roundedCornerRadius, R.attr.roundingBorderColor,
            R.attr.roundingBorderPadding, R.attr.roundingBorderWidth, R.attr.viewAspectRatio};
    public static final int[] DRAWEE_VIEW_ATTRS = {R.attr.actualImageResource, R.attr.actualImageScaleType, R.attr.actualImageUri,
            R.attr.backgroundImage, R.attr.fadeDuration, R.attr.failureImage, R.attr.failureImageScaleType,
            R.attr.overlayImage, R.attr.placeholderImage, R.attr.placeholderImageScaleType,
            R.attr.pressedStateOverlayImage, R.attr.progressBarAutoRotateInterval, R.attr.progressBarImage,
            R.attr.progressBarImageScaleType, R.attr.retryImage, R.attr.retryImageScaleType, R.attr.roundAsCircle,
            R.attr.roundBottomEnd, R.attr.roundBottomLeft, R.attr.roundBottomRight, R.attr.roundBottomStart,
            R.attr.roundTopEnd, R.attr.roundTopLeft, R.attr.roundTopRight, R.attr.roundTopStart,
            R.attr.roundWithOverlayColor, R.attr.roundedCornerRadius, R.attr.roundingBorderColor,
            R.attr.roundingBorderPadding, R.attr.roundingBorderWidth, R.attr.viewAspectRatio};
    
    /**
     * Created on the first getInstance call and unrelated to the instances in the static final
     * fields.
     */
    public static AppUtils instance;	

    public AppUtils() {}

    /**
     * The argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public AppUtils(int type) {}
	
    // Type 1 selects the alternative treatment; every other value falls back to the standard one.
    public static AppUtils forType(int type) {
        if (type != 0) {
            return type != 1 ? new StandardTreatment() : new AlternativeTreatment();
        } else {
            return new StandardTreatment();
        }
    }

    /**
     * Children are deleted first so that a directory is already empty when its own delete runs.
     * The result reports only whether the top-level file was deleted; failures on children are
     * ignored.
     */
    public static boolean deleteRecursively(final File file) {
        if (file.isDirectory()) {
            final File[] children = file.listFiles();
            if (children != null) {
                for (final File child : children) {
                    deleteRecursively(child);
                }
            }
        }

        return file.delete();
    }
	
	/**
	 * The factor is the largest power of two not above the smaller per-axis ratio, and at least 1.
	 * For example, a 4000x3000 source with a 1000x1000 target gives ratios 4 and 3, so min is 3
	 * and highestOneBit gives 2.
	 */
	public static int calculateInSampleSize(final int sourceWidth, final int sourceHeight, final int targetWidth, final int targetHeight) {
        int sampleSize;
        // Integer division truncates, so a source smaller than the target on either axis gives 0.
        final int ratio = Math.min(sourceHeight / targetHeight, sourceWidth / targetWidth);

        if (ratio == 0) {
            sampleSize = 0;
        } else {
            sampleSize = Integer.highestOneBit(ratio);
        }

        // A zero ratio would give sample size 0, which is raised to 1 here, meaning no
        // downsampling.
        sampleSize = Math.max(1, sampleSize);
        // Only real downsampling is logged.
        if (Log.isLoggable("Utils", Log.VERBOSE) && sampleSize > 1) {
            Log.v("Utils", "Downsampling WEBP, sampleSize: " + sampleSize + ", target dimens: [" + targetWidth + "x" + targetHeight + "], actual dimens: [" + sourceWidth + "x" + sourceHeight + "]");
        }

        return sampleSize;
    }
	
    /**
     * A null image counts as not large.
     */
    public static boolean isLargeImage(final ImageInfo image) {
        if (image == null) {
            return false;
        } else {
            final int width;
            final int height;

            // Must run before the dimensions and rotation are read, since those fields are filled
            // in by parsing.
            image.ensureParsed();

            int rotationAngle = image.rotationAngle;
            // A quarter-turn rotation swaps width and height so that the displayed orientation is
            // checked.
            if (rotationAngle != 90 && rotationAngle != 270) {
                width = image.width;
                height = image.height;
            } else {
                width = image.height;
                height = image.width;
            }

            return isLargeDimensions(width, height);
        }
    }

    // Both sides, scaled by 4/3, must reach 2048.
    public static boolean isLargeDimensions(final int width, final int height) {
        // Because the float constant is a little above 4/3, the smallest side length that passes
        // is 1536: 1536 gives about 2048.0001, while 1535 gives about 2046.7.
        return (float)width * 1.3333334F >= 2048.0F && (float)height * 1.3333334F >= 2048.0F;
    }

   /**
    * Stores the sum of elevations of all View ancestors on the drawable's state. It does this only
    * when the overlay exists and is enabled.
    */
   public static void syncParentOffset(final View view, final ElevatedDrawable drawable) {
        final ElevationOverlay overlay = drawable.state.overlay;
        if (overlay != null && overlay.enabled) {
            float elevation = 0.0F;
            ViewParent parent = view.getParent();

            // The walk stops at the first parent that is not a View, such as the view root.
            while (parent instanceof View) {
                final View parentView = (View) parent;
                elevation += ViewHelper.Impl.getElevation(parentView);
                parent = parent.getParent();
            }

            final ElevatedDrawable.State state = drawable.state;
            // Comparing first means updateElevation runs only when the summed value changes, not
            // on every call.
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.updateElevation();
            }
        }
    }
   
   /**
    * Runs only when the wr.a flag is on and the device's developer settings are enabled. It starts
    * an AdDebugLogUpdater enablement update when p90.c is not yet set.
    */
   public static void updateAdDebugLogging(Context context) {
       boolean flagEnabled = (Boolean) wr.a.d();
       if (flagEnabled) {
		   boolean developerMode = false;
		   try {
			   if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
				   developerMode = true;
			   }
		   } catch (Exception exc) {
			   // A failed settings read leaves developerMode false, so the method returns without
			   // doing anything.
			   q90.h("Fail to determine debug setting.", exc);
		   }
		   if (!developerMode) {
			   return;
		   }
			boolean currentState;
			// p90.c is read while holding p90.b so that the check sees a consistent value.
			synchronized (p90.b) {
				currentState = p90.c;
			}
			if (!currentState) {
				// The returned i22 is passed to cg0.o together with a label naming the call that
				// produced it.
				i22 update = new AdDebugLogUpdater(context).updateEnablement();
				q90.f("Updating ad debug logging enablement.");
				cg0.o(update, "AdDebugLogUpdater.updateEnablement");
			}
       }
   }
   
	
    /**
     * Appends element to builder. A given transform always decides the text, even for a null
     * element, and its result must be a CharSequence or the cast fails.
     */
    public static final void appendEscaped(final StringBuilder builder, final Object element, final Transformer transform) throws IOException {
        final CharSequence text;
        if (transform != null) {
            text = (CharSequence) transform.transform(element);
        } else if (element == null) {
            text = "null";
        } else if (!(element instanceof CharSequence)) {
            // A Character is appended as a single char rather than going through String.valueOf.
            if (element instanceof Character) {
                builder.append(((Character) element).charValue());
                return;
            }

            text = String.valueOf(element);
        } else {
            text = (CharSequence) element;
        }

        builder.append(text);
    }

    /**
     * Lazily creates the shared instance on the first call. Later calls return the same object.
     */
    public static synchronized AppUtils getInstance() {
        AppUtils appUtils;
        synchronized (AppUtils.class) {
            if (instance == null) {
                instance = new AppUtils();
            }
            appUtils = instance;
        }
        return appUtils;
    }
	
    /**
     * Reads the stream in 16 KB chunks into a growing buffer until read returns -1. The stream is
     * left open.
     */
    public static byte[] readAllBytes(InputStream stream) {
        ByteArrayOutputStream os = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int length = stream.read(buffer);
                if (length == -1) {
                    break;
                }
                os.write(buffer, 0, length);
            }
            os.flush();
            return os.toByteArray();
        } catch (IOException exception) {
            if (Log.isLoggable("Utils", Log.WARN)) {
                Log.w("Utils", "Error reading data from stream", exception);
            }
            return null;
        }
    }
		
    /**
     * Calls preVisitDirectory, then recurses into subdirectories and passes plain files to
     * visitFile, then calls postVisitDirectory. The post call comes after everything beneath the
     * directory.
     */
    public static void walkDirectory(final File directory, final DirectoryVisitor visitor) {
        visitor.preVisitDirectory(directory);
        final File[] children = directory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read; children are
        // skipped then, but postVisitDirectory still runs.
        if (children != null) {
            for (final File child : children) {
                if (child.isDirectory()) {
                    walkDirectory(child, visitor);
                } else {
                    visitor.visitFile(child);
                }
            }
        }

        visitor.postVisitDirectory(directory);
    }
	
	@Override
	public Object b(JSONObject json) {
        return new ByteArrayInputStream(json.toString().getBytes(uz.a));
	}
	
	@Override
	public int getSize(final Object value) {
        return ((PooledBuffer) value).size();
	}
    
	@Override
	public void d_4(final Object value) {
        final us0 pending = (us0) value;
        if (!pending.c) {
            pending.b.b(pending.a);
            pending.c = true;
        }
	}
	
	@Override
    public Object getComponents(final Container container) {
        container.get(FirebaseInstanceId.class);
        return new Registrar.a_2();
    }
	
	@Override
	public Object get() {
		return 2;
	}
    
	@Override
	public Object d_5(final Object value) throws JSONException {
		JSONObject signals = (JSONObject) value;
    	AdLogger.debug("Ad request signals:");
    	AdLogger.debug(signals.toString(2));
        return signals;
	}
    
	@Override
    public void removeListener(LifecycleListener listener) {}
    
	@Override
    public void addListener(LifecycleListener listener) {
        // Unlike removeListener, which ignores the listener, this starts it right away.
        listener.onStart();
    }
	
    // Not supported by this base class.
    public void applyTransform(float time, float amplitude, final PathBuilder path) {
        throw new NullPointerException();
    }

}
