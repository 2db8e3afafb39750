/*
 * Shows a title and a content field from the fragment_request_product layout, bound by
 * ButterKnife, and sets the action bar title on every resume. The Unbinder returned by bind is
 * kept and released in onDestroyView, so the view fields are cleared once the view goes away.
 * mUserProfileModel is read from UserProfileDao once, when the instance is constructed, and does
 * not follow later profile changes.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.MyUtils;

public class FragTemplate extends FragBase {

    @BindView(R.id.tv_screen_title)
    TextView mTvScreenTitle;
    @BindView(R.id.edt_content)
    EditText mEdtRequestContent;

    /**
     * Evaluated at construction time, before any lifecycle callback runs.
     */
    private UserProfileModel mUserProfileModel = UserProfileDao.getUserProfile();

    private Unbinder mUnbinder;

    public static FragTemplate newInstance() {
        FragTemplate fragment = new FragTemplate();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_product, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus reset to null keeps a repeated onDestroyView from calling unbind
        // twice, which the binding rejects with IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored after another screen changes it.
        mActivity.setActionBarTitle(getString(R.string.request_product_actionbar_title));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        final int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Called by the binding's debouncing listener on the btn_request view. The body is empty, so a
     * tap currently does nothing.
     */
    @OnClick(R.id.btn_request)
    void onBtnRequestClicked() {

    }

}
