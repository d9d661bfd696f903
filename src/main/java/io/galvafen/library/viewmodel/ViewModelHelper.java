package io.galvafen.library.viewmodel;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.galvafen.library.BR;
import io.galvafen.library.viewmodel.view.ViewModelView;

/**
 * Binds view models to bindings and detaches them again.
 * <p>
 * Attach order: the model gets its view, becomes the binding's data variable, onAttach(),
 * onViewAttached(root); bind(...) then executes the pending bindings. Binding a model into a
 * binding detaches the model bound there before. A model bound while another one is attaching
 * (for example from its onAttach) detaches together with that one.
 */
public class ViewModelHelper {

    /* binding -> the model bound to it */
    private static final Map<ViewDataBinding, BaseViewModel> BOUND = new WeakHashMap<>();
    /* every attached model, for detaching by activity */
    private static final List<BaseViewModel> ATTACHED = new ArrayList<>();
    /* models inside onAttach/onViewAttached, innermost first */
    private static final Deque<BaseViewModel> ATTACHING = new ArrayDeque<>();

    private ViewModelHelper() {
    }

    /**
     * Binds vm into an existing binding (an include, a page or row binding, a fresh inflate).
     */
    public static void bind(ViewDataBinding binding, BaseViewModel vm) {
        attach(binding, vm, new ViewModelView<>(binding, null, null));
        binding.executePendingBindings();
    }

    /**
     * Inflates vm's layout, appends it to container and binds vm into it.
     */
    public static void bind(ViewGroup container, BaseViewModel vm) {
        bind(inflate(container, vm), vm);
    }

    /**
     * As bind(container, child), with parent recorded so the child detaches with it.
     */
    public static void bind(ViewGroup container, BaseViewModel parent, BaseViewModel child) {
        ViewDataBinding binding = inflate(container, child);
        attach(binding, child, new ViewModelView<>(binding, null, null), parent);
        binding.executePendingBindings();
    }

    /**
     * The attach sequence without executePendingBindings, for hosts that run their own hook
     * before it (activities, fragments, adapters).
     */
    public static void attach(ViewDataBinding binding, BaseViewModel vm, ViewModelView view) {
        attach(binding, vm, view, ATTACHING.peek());
    }

    /**
     * Detaches the model bound to binding, if any.
     */
    public static void unbind(ViewDataBinding binding) {
        BaseViewModel vm = BOUND.get(binding);
        if (vm != null) {
            unbind(vm);
        }
    }

    /**
     * Detaches vm and the models bound under it: no view, not attached, off EventHub, its
     * RxVMLifecycle streams stopped.
     */
    public static void unbind(BaseViewModel vm) {
        if (vm == null) {
            return;
        }
        ATTACHED.remove(vm);
        Iterator<Map.Entry<ViewDataBinding, BaseViewModel>> it = BOUND.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == vm) {
                it.remove();
            }
        }
        List<BaseViewModel> children = new ArrayList<BaseViewModel>(vm.getChildren());
        for (BaseViewModel child : children) {
            unbind(child);
        }
        vm.setParent(null);
        vm.detach();
    }

    /**
     * Detaches every attached model whose context is activity.
     */
    public static void unbindAll(Activity activity) {
        List<BaseViewModel> attached = new ArrayList<>(ATTACHED);
        for (BaseViewModel vm : attached) {
            if (vm.getContext() == activity) {
                unbind(vm);
            }
        }
    }

    private static void attach(ViewDataBinding binding, BaseViewModel vm, ViewModelView view, BaseViewModel parent) {
        unbind(binding);
        if (vm.isAttach()) {
            unbind(vm);
        }
        vm.setParent(parent);
        vm.setView(view);
        BOUND.put(binding, vm);
        ATTACHED.add(vm);
        binding.setVariable(BR.data, vm);
        ATTACHING.push(vm);
        try {
            vm.onAttach();
            vm.onViewAttached(binding.getRoot());
        } finally {
            ATTACHING.pop();
        }
    }

    private static ViewDataBinding inflate(ViewGroup container, BaseViewModel vm) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                vm.getItemLayoutId(), container, false);
        container.addView(binding.getRoot());
        return binding;
    }
}
