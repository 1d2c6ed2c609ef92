/*
 * Fills the three view fields of an AnswerItemAdapter from a source view, then sets them back to
 * null on unbind.
 */
package com.quamemex.fq.ui.question.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TypefaceTextView;

public class AnswerItemAdapter_ViewBinding implements Unbinder {
    private AnswerItemAdapter target;

    public AnswerItemAdapter_ViewBinding(AnswerItemAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an error that names the field if the id is missing under
        // source or if the view is not of the given type.
        target.optionTxt = Utils.findRequiredViewAsType(source, R.id.option_txt, "field 'optionTxt'", TypefaceTextView.class);
        target.optionContentTxt = Utils.findRequiredViewAsType(source, R.id.option_content_txt, "field 'optionContentTxt'", TypefaceTextView.class);
        target.answerImg = Utils.findRequiredViewAsType(source, R.id.answer_img, "field 'answerImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnswerItemAdapter target = this.target;
        // target is nulled on the first unbind, so a second call throws. Clearing the fields drops
        // the adapter's references to the row views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionTxt = null;
        target.optionContentTxt = null;
        target.answerImg = null;
    }
}
