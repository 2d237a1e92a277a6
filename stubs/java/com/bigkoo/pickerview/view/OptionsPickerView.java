// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview + com.contrarywind), which no registry serves: one to three
// linked wheels (the second lists the children of the first's choice, the third those of the second's).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] mWheels = new WheelView[3];
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            if (options.layoutRes != 0) {
                int id = options.context.getResources().getIdentifier("options" + (i + 1), "id",
                        options.context.getPackageName());
                mWheels[i] = styleWheel(mWheelArea.findViewById(id));
            } else {
                mWheels[i] = addWheel();
            }
            mWheels[i].setWrapSelectorWheel(options.cyclic[i]);
        }
        mWheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fill(1, new int[3]));
        mWheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fill(2, new int[3]));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        fill(0, new int[]{mOptions.option1, mOptions.option2, mOptions.option3});
    }

    /** 从第 level 个滚轮起重填条目，没有数据的滚轮隐藏 */
    private void fill(int level, int[] select) {
        for (int i = level; i < 3; i++) {
            List<?> items = i == 0 ? mItems1 : i == 1 ? at(mItems2, mWheels[0].getValue())
                    : at(at(mItems3, mWheels[0].getValue()), mWheels[1].getValue());
            mWheels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items != null) {
                List<String> texts = new ArrayList<>();
                for (Object item : items) {
                    texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                            : String.valueOf(item));
                }
                mWheels[i].setItems(texts, select[i]);
            }
        }
    }

    private static List<?> at(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private int value(int i) {
        return mWheels[i].getVisibility() == View.VISIBLE ? mWheels[i].getValue() : 0;
    }

    @Override
    protected void onSubmit() {
        if (mOptions.optionsSelectListener != null) {
            // Passes null for the clicked view, where Android-PickerView passes the view that was
            // clicked.
            mOptions.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), null);
        }
    }
}
