// Stand-in for me.hgj.jetpackmvvm.util.Drawables (the shape-background binding adapter the app's
// JetpackMvvm fork carries), which no registry serves. The generated binding passes every
// attribute of every state positionally; this honours the plain-state shape that the app's
// layouts use: args[0] shape (GradientDrawable.RECTANGLE...), [1] solid colour, [2] stroke colour,
// [3] stroke width, [4] dash width, [5] dash gap, [6] corner radius (sizes in px).
package me.hgj.jetpackmvvm.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class Drawables {

    private Drawables() {
    }

    public static void setViewBackground(View view, Object... args) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(intArg(args, 0));
        drawable.setColor(intArg(args, 1));
        float strokeWidth = floatArg(args, 3);
        if (strokeWidth > 0) {
            drawable.setStroke((int) strokeWidth, intArg(args, 2), floatArg(args, 4), floatArg(args, 5));
        }
        drawable.setCornerRadius(floatArg(args, 6));
        view.setBackground(drawable);
    }

    private static int intArg(Object[] args, int i) {
        return args.length > i && args[i] instanceof Number ? ((Number) args[i]).intValue() : 0;
    }

    private static float floatArg(Object[] args, int i) {
        return args.length > i && args[i] instanceof Number ? ((Number) args[i]).floatValue() : 0f;
    }
}
