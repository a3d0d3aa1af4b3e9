/*
 * Base for screens whose layout comes from the view binding named as the subclass's type argument.
 * onCreate sets the binding as content, makes an ivReturn view finish the screen when one exists,
 * and registers on the EventBus if asked. It then calls createObserver and then init, and
 * onDestroy unregisters and closes any progress dialog. Title helpers fill shared header ids when
 * present, and useRequest maps a view model's load state onto the progress dialog and failure
 * tips.
 */
package com.ly.tool.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.R;
import com.ly.tool.net.RequestFailTip;
import com.ly.tool.net.common.LoadState;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates the screen's view binding as its content, registers it on the EventBus when it asks,
 * then runs createObserver() and init().
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null parent leaves the root unattached, and setContentView attaches it.
        binding = ViewBindingCreator.inflate(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        // Looked up after setContentView because the header views live in the binding's layout;
        // screens without ivReturn skip this.
        View back = findViewById(R.id.ivReturn);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        // useEventBus must return the same value here and in onDestroy, or the unregister won't
        // match the register.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // createObserver runs before init, so anything that init starts already has its observers
        // in place.
        createObserver();
        init();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses a dialog that is still showing so that it doesn't outlive the screen.
        hideProgress();
        super.onDestroy();
    }

    protected abstract void init();

    protected abstract void createObserver();

    protected boolean useEventBus() {
        return false;
    }

    public Context getContext() {
        return this;
    }

    /** Shows progress while the view model loads and hands its failures to RequestFailTip. */
    protected void useRequest(BaseViewModel viewModel) {
        viewModel.getLoadState().observe(this, state -> {
            // Loading opens the dialog, and any other state closes it; only Fail also shows a tip.
            if (state instanceof LoadState.Loading) {
                showProgress();
                return;
            }
            hideProgress();
            if (state instanceof LoadState.Fail) {
                RequestFailTip.Companion.execute(this, (LoadState.Fail) state);
            }
        });
    }

    /**
     * Writes the tvTitle view, while setTitleCenter writes tvTitleCenter; any view missing from
     * the layout is skipped.
     */
    public void setTitle(String title, boolean showReturn, boolean showBottomLine) {
        setText(R.id.tvTitle, title);
        setVisible(R.id.ivReturn, showReturn);
        setVisible(R.id.bottom, showBottomLine);
    }

    public void setTitleCenter(String title) {
        // Shows the return button by default.
        setTitleCenter(title, true);
    }

    public void setTitleCenter(String title, boolean showReturn) {
        setText(R.id.tvTitleCenter, title);
        setVisible(R.id.ivReturn, showReturn);
    }

    public void setTitleRightImageView(int resId) {
        ImageView right = findViewById(R.id.ivRight);
        if (right != null) {
            right.setImageResource(resId);
            right.setVisibility(View.VISIBLE);
        }
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setText(text);
            // Setting the text also makes the view visible.
            view.setVisibility(View.VISIBLE);
        }
    }

    private void setVisible(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showProgress() {
        showProgress("", "加载中...", false);
    }

    public void showProgress(String title, String message, boolean cancelable) {
        // A second call while a dialog is showing keeps the first dialog and ignores the new title
        // and message.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, title, message, true, cancelable);
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the next showProgress creates a fresh
        // dialog.
        progressDialog = null;
    }
}
