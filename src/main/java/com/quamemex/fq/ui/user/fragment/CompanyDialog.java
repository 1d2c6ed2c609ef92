/*
 * Shows a company search as a dialog that spans the screen width and the height below the status
 * bar, anchored at the bottom. Every non-empty edit of the search text starts a search, and a
 * response is shown only when its keyword is still the latest one typed. The user can pick a
 * result row, or tap the row that echoes the typed text to take the raw text as a company name.
 * The choice goes to the registered listener and the dialog closes.
 */
package com.quamemex.fq.ui.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.calculator.utils.ScreenUtils;
import com.quamemex.fq.dialog.NewLoadingDialog;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.user.adapter.CompanyAdapter;
import com.quamemex.fq.ui.user.beans.CompanyBean;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.List;

public class CompanyDialog extends DialogFragment {

    private OnItemClickListener onItemClickListener;
    private CompanyAdapter mCompanyAdapter;
    /**
     * Optional starting keyword; initView puts it in the search box, and the text watcher then
     * runs the first search.
     */
    private String mKeyWord;
    /**
     * The keyword of the most recent request; responses for any other keyword are dropped.
     */
    private String mLatestKeyword;

    public CompanyDialog() {
    }

    public CompanyDialog(String keyWord) {
        mKeyWord = keyWord;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWindow = getDialog().getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取全屏宽高
        int realHeight = ScreenUtils.getRealHeight(getActivity());
        int statusBarHeight = ScreenUtils.getStatusHeight(getActivity());
        // The height is the real screen height minus the status bar, for example 2400 - 80 = 2320;
        // a result of 0 falls back to MATCH_PARENT.
        int fullScreenHeight = realHeight - statusBarHeight;

        //设置对话框大小
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = fullScreenHeight==0?WindowManager.LayoutParams.MATCH_PARENT:fullScreenHeight;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.BottomToTopAnim;
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        lp.dimAmount = 0.0f;
        mWindow.setAttributes(lp);
        mWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        View view = inflater.inflate(R.layout.search_company_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View view) {
        Log.i("tag", "initView");
        TextView inputKeywordTv = view.findViewById(R.id.input_company_name);
        View diliverLine = view.findViewById(R.id.diliver_line);
        EditText editTxt = view.findViewById(R.id.edit_txt);
        editTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The echo row always mirrors the current text, so tapping it submits exactly what
                // was typed.
                inputKeywordTv.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the echo row and its divider without a search, so the
                // last results stay in the list.
                if (TextUtils.isEmpty(s.toString())) {
                    inputKeywordTv.setVisibility(View.GONE);
                    diliverLine.setVisibility(View.GONE);
                } else {
                    inputKeywordTv.setVisibility(View.VISIBLE);
                    diliverLine.setVisibility(View.VISIBLE);
                    //搜索
                    startSearch(s.toString());
                }
            }
        });
        editTxt.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search action hides the keyboard and searches the current text again;
            // true marks the action as handled, so the default behaviour does not run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(editTxt);
                String keyword = editTxt.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    startSearch(keyword);
                } else {
                    ToastUtils.show("请输入搜索关键字");
                }
                return true;
            }
            return false;
        });
        if (!TextUtils.isEmpty(mKeyWord)) {
            // Setting the text fires the watcher, so a non-empty starting keyword searches
            // straight away.
            editTxt.setText(mKeyWord);
        }
        //关闭
        view.findViewById(R.id.cancle_btn).setOnClickListener(v -> dismiss());
        // The picked bean carries only the entered name; the dialog closes even when no listener
        // is set.
        view.findViewById(R.id.input_company_name).setOnClickListener(v -> {
            String companyName = inputKeywordTv.getText().toString();
            CompanyBean bean = new CompanyBean();
            bean.setEntName(companyName);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
            dismiss();
        });
        //选择公司搜索结果
        mCompanyAdapter = new CompanyAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mCompanyAdapter);
        //注册item Click监听
        mCompanyAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Here the dialog closes only when a listener is registered; without one, a tap on a
            // result does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(mCompanyAdapter.getItem(position));
                dismiss();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void startSearch(String keyword) {
        // Set before the request, so when typing "ab" and then "abc", a late reply for "ab" fails
        // the keyword check and is ignored.
        mLatestKeyword = keyword;
        SingleHttp.getInstance().searchCompanyByName(keyword, new SingleHttp.OnLoadingListener<List<CompanyBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(List<CompanyBean> result) {
                // The response for the latest keyword replaces the whole list.
                if (!keyword.equals(mLatestKeyword)) {
                    return;
                }
                mCompanyAdapter.setNewData(result);
            }

            @Override
            public void onComplete() {
            }

        });
    }


    /**
     * Created on first show and reused for later shows; hiding does nothing until one exists.
     */
    private NewLoadingDialog mNewDialogLoading;

    private void showLoadingDialog() {
        if (mNewDialogLoading == null) {
            mNewDialogLoading = new NewLoadingDialog(getContext());
        }
        mNewDialogLoading.show();
    }

    private void hideLoadingDialog() {
        if (mNewDialogLoading != null) {
            mNewDialogLoading.dismiss();
        }
    }

    /**
     * Receives the chosen company, either a search result or a bean holding only the typed name.
     */
    public interface OnItemClickListener {
        void onItemClick(CompanyBean bean);
    }
}
