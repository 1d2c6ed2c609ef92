package com.quamemex.fq.catalogue;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Steps the catalogue tests share: finding a row by its text and tapping it as a person would. */
abstract class CatalogueSteps extends ShopTestBase {

    /** Lays a list out with room for its rows (the generated flat layouts may leave it none). */
    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
        idle(200); // data-bound rows show their data on the next frame
    }

    /** The visible text view under a root whose text contains the given one, or null. */
    static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Taps the text (or the nearest parent that takes taps, such as its list row). */
    static void tapText(View root, String text) {
        if (root instanceof RecyclerView) layOut(root);
        View v = textView(root, text);
        assertNotNull("'" + text + "' not shown", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** Whether a view tree shows a text. */
    static boolean showsIn(View root, String text) {
        return textView(root, text) != null;
    }
}
