/*
 * ButterKnife binding for FragTemplate. The constructor finds the title TextView, the EditText and
 * the request button in the source view, assigns the first two to the fragment's fields, and wires
 * the button to onBtnRequestClicked. unbind undoes both and may be called only once per instance.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragTemplate_ViewBinding implements Unbinder
{
    private FragTemplate target;

    private View btnRequestView;

    public FragTemplate_ViewBinding(FragTemplate target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, so binding fails at once rather than leaving a null field.
        target.mTvScreenTitle = Utils.findRequiredViewAsType(source, R.id.tv_screen_title, "field 'mTvScreenTitle'", TextView.class);
        target.mEdtRequestContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtRequestContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_request, "method 'onBtnRequestClicked'");
        // The button is kept only so unbind can remove its listener; it is not assigned to the
        // fragment.
        btnRequestView = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier tap is still being
        // handled, so onBtnRequestClicked is not run twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBtnRequestClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        FragTemplate target = this.target;
        // A null target means unbind already ran, so a second call fails loudly.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the nulling below runs at most once per binding.
        this.target = null;

        target.mTvScreenTitle = null;
        target.mEdtRequestContent = null;

        btnRequestView.setOnClickListener(null);
        btnRequestView = null;

    }
}
