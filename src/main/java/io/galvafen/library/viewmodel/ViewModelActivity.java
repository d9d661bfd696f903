package io.galvafen.library.viewmodel;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.viewmodel.view.ViewModelView;

/**
 * Activity shown by one view model: the model's layout is the content view and the model is
 * bound to it in initView. The model detaches in onDestroy, together with every model bound
 * with this activity as context.
 */
public abstract class ViewModelActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    private B binding;
    private VM viewModel;

    public abstract VM createViewModel();

    /**
     * Called once the model is attached, before the bindings execute.
     */
    public abstract void onViewAttached(VM viewModel);

    /**
     * Sets up the status bar. Overrides call super.
     */
    @Override
    public void beforeInitView() {
        initStatusBar();
    }

    /**
     * Creates the model, sets its layout as content and binds it. Overrides call super.
     */
    @Override
    public void initView() {
        viewModel = createViewModel();
        binding = DataBindingUtil.setContentView(this, viewModel.getItemLayoutId());
        ViewModelHelper.attach(binding, viewModel, new ViewModelView<>(binding, null, null));
        onViewAttached(viewModel);
        binding.executePendingBindings();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
            ViewModelHelper.unbind(viewModel);
        }
        ViewModelHelper.unbindAll(this);
        super.onDestroy();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
