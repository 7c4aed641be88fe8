/*
 * Caches typefaces loaded from assets by path, and paints a TextView's glyphs with a vertical
 * two-colour gradient.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 字体和文字效果
 */
public class TextUtil {
    /**
     * Keyed by asset path and shared by all callers; access goes only through the synchronized
     * setTypeface.
     */
    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    /**
     * assets 中的字体，每个路径只加载一次
     */
    public static synchronized Typeface setTypeface(Context context, String path) {
        Typeface typeface = TYPEFACES.get(path);
        if (typeface == null) {
            // A path that fails to load throws here, before anything is cached.
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            TYPEFACES.put(path, typeface);
        }
        return typeface;
    }

    /**
     * 设置渐变：文字从上到下由 startColor 过渡到 endColor
     */
    public static void setShape(TextView textView, String startColor, String endColor) {
        // The gradient runs from y = 0 to the text size. At a text size of 48 px it blends over
        // the top 48 px, and CLAMP holds the end colour below that. Colour strings must parse, for
        // example "#FF0000".
        LinearGradient gradient = new LinearGradient(0, 0, 0, textView.getTextSize(),
                Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(gradient);
        // Forces a redraw so the new shader shows at once.
        textView.invalidate();
    }
}
