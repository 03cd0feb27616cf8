/*
 * Loads ColorStateList resources in a way that also works before API 23, where the framework
 * cannot resolve theme-aware color lists. loadColorStateList delegates to the framework on API 23
 * and up. Below that it checks a per-Context cache, then inflates the XML itself, then falls back
 * to ContextCompat. The cache maps each Context to resource ids and keeps the Configuration each
 * list was built under, so a changed configuration invalidates the entry. All cache access goes
 * through cacheLock, and isColorResource reuses a per-thread TypedValue.
 */
package app.tint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ContextTintResources {

    /**
     * Each thread gets its own scratch TypedValue, so concurrent isColorResource calls never
     * overwrite each other's lookup results.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /**
     * Stores the list together with the Context's current Configuration, and creates the
     * per-Context id map the first time that Context is seen.
     */
    public static void cacheColorList(final Context context, final int resId, final ColorStateList colorList) {
        synchronized (cacheLock) {
            SparseArray<CachedColorList> entries = colorListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorListCache.put(context, entries);
            }
            // If the id is already present, SparseArray.append falls back to put, so the older
            // entry is overwritten.
            entries.append(resId, new CachedColorList(colorList, context.getResources().getConfiguration()));
        }
    }

    /**
     * Returns null on a miss, and also when the entry is stale; a stale entry is removed so the
     * caller inflates a fresh one.
     */
    public static ColorStateList getCachedColorList(@NonNull final Context context, final int resId) {
        synchronized (cacheLock) {
            final SparseArray<CachedColorList> entries = colorListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final CachedColorList cached = entries.get(resId);
                if (cached != null) {
                    final Configuration configuration = context.getResources().getConfiguration();
                    // For example, a list cached in portrait fails this check after a rotation to
                    // landscape, because the configuration differs, and the entry is dropped.
                    if (cached.configuration.equals(configuration)) {
                        return cached.colorList;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Attempts to load a ColorStateList associated with an {@code ColorRes} integer.
     * <p>
     * This method will resolve {@code ColorStateList}s for pre-API 23 devices.
     *
     * @param context the Context to use
     * @param resId   the resource identifier
     * @return the ColorStateList associated with the {@code ColorRes} or null
     */
    @Nullable
    public static ColorStateList loadColorStateList(@NonNull final Context context, @ColorRes final int resId) {
        // From API 23 the framework resolves theme attributes inside color lists itself, so the
        // cache is bypassed.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        }

        final ColorStateList tint = getCachedColorList(context, resId);
        if (tint != null) {
            return tint;
        }

        // A null result means the id is a plain color or inflation failed; neither case is cached,
        // and ContextCompat handles it below.
        final ColorStateList colorStateList = inflateColorStateList(context, resId);
        if (colorStateList != null) {
            cacheColorList(context, resId, colorStateList);
            return colorStateList;
        }

        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Returns the same instance on every call from a thread, so a caller must finish reading it
     * before the next call on that thread.
     */
    public static TypedValue obtainTypedValue() {
        TypedValue tv = typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }
        return tv;
    }

    public static ColorStateList inflateColorStateList(final Context context, final int resId) {
        // A plain color value has no XML to parse, so it is left to the framework path.
        if (isColorResource(context, resId)) {
            // The resource is a color reference rather than a ColorStateList
            return null;
        }

        final Resources r = context.getResources();
        final XmlResourceParser xml = r.getXml(resId);
        try {
            // The Context theme is passed so theme attribute references inside the list resolve
            // here.
            return ColorStateListInflaterCompat.createFromXml(r, xml, context.getTheme());
        } catch (final Exception e) {
            // Any parse failure is logged and swallowed; returning null lets loadColorStateList
            // fall back to ContextCompat.
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    public static boolean isColorResource(@NonNull final Context context, final int resId) {
        final Resources r = context.getResources();
        final TypedValue value = obtainTypedValue();

        // With resolveRefs set to true, a reference chain is followed, so an alias that points at
        // a color still counts as a color.
        r.getValue(resId, value, true);
        // The TypedValue color types occupy one contiguous range, so a single range check covers
        // every inline color format.
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * Weak keys let a Context be collected while it is still cached. WeakHashMap is not
     * synchronized, which is why every access holds cacheLock.
     */
    public static final WeakHashMap<Context, SparseArray<CachedColorList>> colorListCache = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    public static class CachedColorList {
        public final ColorStateList colorList;
        public final Configuration configuration;

        public CachedColorList(@NonNull final ColorStateList colorList, @NonNull final Configuration configuration) {
            this.colorList = colorList;
            this.configuration = configuration;
        }
    }

    /**
     * Delegates to AppCompat's internal drawable manager, which applies AppCompat's own drawable
     * handling.
     */
    public static Drawable loadDrawable(@NonNull final Context context, @DrawableRes final int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
