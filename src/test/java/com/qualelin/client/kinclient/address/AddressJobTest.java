/*
 * An end-to-end test of shipping addresses during a reservation. It opens the address list from
 * the confirmation page and checks the validation prompts as fields are filled one at a time. It
 * then adds, edits and deletes addresses and picks one. After each round it passes the results
 * back through the activities and checks the confirmation page's text.
 */
package com.qualelin.client.kinclient.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.qualelin.Run;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.Mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressJobTest {

    /** 预约下单时换收货地址: 新增(空姓名、手机、地址被拒), 设为使用中并带回订单; 修改另一个并选它; 删除一个; 点一个选它 */
    @Test
    public void shippingAddresses() throws Exception {
        // Starts from a fresh login on the reservation confirmation page.
        Activity confirm = Mall.reservation(Mall.home());

        Activity list = addresses(confirm);
        Mall.list(list);
        assertTrue(Run.texts(list).contains("珠江新城花城大道8号"));
        Mall.click(list.findViewById(R.id.btn_add));
        Activity add = Run.next();
        String[] refused = {"请输入收货人姓名", "请输入手机号码", "请输入详细地址"};
        int[] fields = {R.id.et_name, R.id.et_phone, R.id.et_addr};
        String[] values = {"周明", "13900000001", "望京街10号"};
        // Each round submits with one more field filled: all empty gives the name prompt, with a
        // name the phone prompt, then the address prompt; after three rounds all three fields are
        // filled.
        for (int i = 0; i < 3; i++) {
            Mall.click(add.findViewById(R.id.btn_submit));
            assertEquals(refused[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        // Ticks the default box so the new address becomes the one in use, which the 使用中 check
        // later relies on.
        Mall.click(add.findViewById(R.id.cb_default));
        Mall.click(add.findViewById(R.id.btn_submit));
        assertEquals("新建收货地址成功", ShadowToast.getTextOfLatestToast());
        // Results travel back one step at a time, from the form to the list and then from the list
        // to the confirmation page.
        Mall.back(add, list);
        Mall.back(list, confirm);
        String texts = Run.texts(confirm);
        assertTrue(texts, texts.contains("周明") && texts.contains("望京街10号"));

        list = addresses(confirm);
        // Matched by substring, so 珠江新城 finds the item whose address starts with it.
        Mall.click(Run.child(Mall.list(list), "珠江新城").findViewById(R.id.iv_edit));
        Activity edit = Run.next();
        ((EditText) edit.findViewById(R.id.et_addr)).setText("珠江新城花城大道9号");
        Mall.click(edit.findViewById(R.id.btn_submit));
        assertEquals("保存地址成功", ShadowToast.getTextOfLatestToast());
        Mall.back(edit, list);
        Mall.back(list, confirm);
        assertTrue(Run.texts(confirm).contains("珠江新城花城大道9号"));

        list = addresses(confirm);
        Mall.click(Run.child(Mall.list(list), "悦澜府").findViewById(R.id.iv_edit));
        edit = Run.next();
        // The action-bar menu on the edit page asks for confirmation before deleting.
        Mall.click(edit.findViewById(R.id.tv_action_bar_menu));
        Mall.tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        Mall.back(edit, list);
        Mall.list(list);
        String left = Run.texts(list);
        // Splitting on 使用中 gives exactly two parts only when the marker appears once with text
        // after it, so just one address is in use.
        assertTrue(left, left.contains("周明\n13900000001\n使用中") && !left.contains("悦澜府") && left.split("使用中").length == 2);
        Mall.click(Run.child(Mall.list(list), "周明")); // 选它收货
        Mall.back(list, confirm);
        assertTrue(Run.texts(confirm).contains("望京街10号"));
    }

    /** 在确认订单页点收货地址, 打开地址列表 */
    private static Activity addresses(Activity confirm) throws Exception {
        // Child 0 of the laid-out order list is the address row.
        Mall.click(Mall.list(confirm).getChildAt(0));
        return Run.next();
    }
}
