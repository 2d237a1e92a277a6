/*
 * Supplies BaseFragment with a ModuleMainFragmentOtherBinding and adds no other behaviour.
 */
package com.qualelin.module.main.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.qualelin.module.base.view.BaseFragment;
import com.qualelin.module.main.databinding.ModuleMainFragmentOtherBinding;

public class OtherFragment extends BaseFragment<ModuleMainFragmentOtherBinding> {

    @Override
    protected ModuleMainFragmentOtherBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return ModuleMainFragmentOtherBinding.inflate(inflater, container, false);
    }

}
