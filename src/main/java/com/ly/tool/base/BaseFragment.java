/*
 * Base for fragments whose view binding is inflated from the subclass's type argument. After the
 * view exists, onViewCreated shows or hides the shared title header according to isHeaderVisible,
 * registers on the EventBus if useEventBus is true, and then runs initView before initData;
 * onDestroyView unregisters. setTitleBar fills header views that are present, and bindViewModel
 * shows a tip for each failed request while the view lives, without any progress dialog.
 */
package com.ly.tool.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.ly.tool.R;
import com.ly.tool.net.RequestFailTip;
import com.ly.tool.net.common.LoadState;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates the fragment's view binding, shows the title header when asked, registers it on the
 * EventBus when it asks, then runs initView() and initData().
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The container supplies the layout params, but the root is inflated unattached because
        // the fragment system attaches it.
        binding = ViewBindingCreator.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View header = view.findViewById(R.id.title);
        if (header != null) {
            header.setVisibility(isHeaderVisible() ? View.VISIBLE : View.GONE);
        }
        // Registration follows the view's life rather than the fragment's, so a fragment on the
        // back stack without a view receives no events.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Hidden by default; the header is only touched when the layout has a view with id title.
     */
    protected boolean isHeaderVisible() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }

    protected void setTitleBar(String title, boolean showReturn, boolean showBottomLine) {
        // Before onCreateView or after the view is destroyed there is no root, so the call does
        // nothing.
        View root = getView();
        if (root == null) {
            return;
        }
        TextView titleView = root.findViewById(R.id.tvTitleCenter);
        if (titleView != null) {
            titleView.setText(title);
        }
        View back = root.findViewById(R.id.ivReturn);
        if (back != null) {
            back.setVisibility(showReturn ? View.VISIBLE : View.GONE);
        }
        View bottom = root.findViewById(R.id.bottom);
        if (bottom != null) {
            bottom.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
        }
    }

    /** Hands the view model's failed requests to RequestFailTip. */
    protected void bindViewModel(BaseViewModel viewModel) {
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so recreating the view doesn't stack observers.
        viewModel.getLoadState().observe(getViewLifecycleOwner(), state -> {
            if (state instanceof LoadState.Fail) {
                RequestFailTip.Companion.execute(requireContext(), (LoadState.Fail) state);
            }
        });
    }
}
