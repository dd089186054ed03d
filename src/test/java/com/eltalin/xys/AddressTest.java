/*
 * Runs the app's address screens under Robolectric against the server that AddressRequest talks
 * to. The helpers add and list addresses through that request object, tap screen texts through
 * TestApp, and hand results back along the picker chain by hand, since activities are not linked
 * here. The tests cover adding, editing, deleting with a confirm dialog, choosing an address for
 * an order, backing out of the picker, Hainan cities without districts, and the signed-out answer.
 */
package com.eltalin.xys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltalin.xys.controller.mall.AddressReceiveChooseActivity;
import com.eltalin.xys.controller.mall.AddressReceiveEditActivity;
import com.eltalin.xys.controller.mall.AddressReceiveManageActivity;
import com.eltalin.xys.controller.mall.ChooseDistrictActivity;
import com.eltalin.xys.model.AddressRequest;
import com.eltalin.xys.model.entry.AddressQueryResult;
import com.eltalin.xys.model.entry.StatusResult;
import com.xys.xys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private StatusResult saved;
    private AddressQueryResult listed;
    /**
     * One request object serves the whole test. Its callbacks only store the latest result, which
     * the helpers clear before each call and then wait on.
     */
    private final AddressRequest request = new AddressRequest(new AddressRequest.AddressCallback() {
        @Override
        public void onAddressList(AddressQueryResult result) {
            listed = result;
        }

        @Override
        public void onAddressChanged(StatusResult result) {
            saved = result;
        }
    });

    /** Adds addresses in 北京市 (district 1001: 东城区) through the app's request. */
    private void add(String... consignees) {
        for (String consignee : consignees) {
            // Clearing before each save means the wait ends only on this save's answer, so the
            // addresses reach the server one at a time, in the given order.
            saved = null;
            request.saveAddress(0, consignee, "13800000001", 1, 101, 1001, "长安街1号");
            TestApp.waitFor(() -> saved != null);
        }
    }

    /** The server's addresses of the user, as consignee and full address. */
    private List<String> onServer() {
        // As with saved, clearing first keeps an earlier list from ending the wait.
        listed = null;
        request.requestAddressList();
        TestApp.waitFor(() -> listed != null);
        List<String> out = new ArrayList<>();
        for (AddressQueryResult.AddressQuery address : listed.getData()) {
            // Each entry is the consignee, a space, then the province, city and district names and
            // the street run together; a null district adds nothing.
            out.add(address.getConsignee() + " " + address.getProvince().getRegionName() + address.getCity().getRegionName()
                    + (address.getDistrict() == null ? "" : address.getDistrict().getRegionName()) + address.getAddress());
        }
        return out;
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static String region(Activity edit) {
        return ((TextView) edit.findViewById(R.id.address_edit_region)).getText().toString();
    }

    private static void fill(Activity edit, int id, String text) {
        ((TextView) edit.findViewById(id)).setText(text);
    }

    /**
     * Opens the region picker from the editor and taps the texts, one on each screen it opens; then
     * hands each finished screen's result to the one that started it.
     */
    private static List<Activity> pick(Activity edit, String... taps) {
        edit.findViewById(R.id.address_edit_region).performClick();
        // The chain starts with the editor and gains each screen that the previous one started.
        List<Activity> chain = new ArrayList<>(List.of(edit));
        for (String text : taps) {
            Activity step = TestApp.next(chain.get(chain.size() - 1));
            chain.add(step);
            TestApp.tap(content(step), text);
        }
        // This walks back from the deepest screen while screens are finishing, handing each result
        // to the screen that started it, and stops at the first one still open. With all three
        // picker screens finishing, three results are passed up, the last one to the editor.
        for (int i = chain.size() - 1; i > 0 && chain.get(i).isFinishing(); i--) {
            returnTo(chain.get(i - 1), chain.get(i));
        }
        return chain;
    }

    private static void save(Activity edit) {
        TestApp.tap(content(edit), "保存");
        // The save counts as done once the editor is finishing.
        TestApp.waitFor(edit::isFinishing);
    }

    private static void returnTo(Activity parent, Activity child) {
        // This passes the child's start intent, result code and result data to the parent, as if
        // the child had returned to it.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static ActivityController<AddressReceiveManageActivity> openManage(int rows) {
        ActivityController<AddressReceiveManageActivity> manage = Robolectric.buildActivity(AddressReceiveManageActivity.class).setup();
        // There is one delete button per address row, so the wait ends only once the list of the
        // given size has loaded.
        TestApp.waitFor(() -> TestApp.texts(content(manage.get())).stream().filter("删除"::equals).count() == rows);
        return manage;
    }

    @Test
    public void addAnAddressThroughThePicker() {
        TestApp.signIn("13800000001");
        ActivityController<AddressReceiveManageActivity> manage = openManage(0);
        TestApp.tap(content(manage.get()), "新增收货地址");
        AddressReceiveEditActivity edit = TestApp.next(manage.get());
        fill(edit, R.id.address_edit_consignee, "张三");
        fill(edit, R.id.address_edit_tel, "13800000002");
        fill(edit, R.id.address_edit_address, "科技园1号");
        // With no region picked yet, the save is refused with a toast and the editor stays open.
        TestApp.tap(content(edit), "保存");
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        pick(edit, "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", region(edit));
        save(edit);
        assertEquals(List.of("张三 广东省深圳市南山区科技园1号"), onServer());
        // Pausing and resuming the manager makes it load the list again, and the new address then
        // appears.
        manage.pause().resume();
        TestApp.waitFor(() -> TestApp.texts(content(manage.get())).contains("广东省深圳市南山区科技园1号"));
    }

    @Test
    public void editAnAddress() {
        TestApp.signIn("13800000001");
        add("张三");
        ActivityController<AddressReceiveManageActivity> manage = openManage(1);
        TestApp.tap(content(manage.get()), "编辑");
        AddressReceiveEditActivity edit = TestApp.next(manage.get());
        // The editor opens with the saved region: the province, city and district names run
        // together.
        assertEquals("北京市北京市东城区", region(edit));
        fill(edit, R.id.address_edit_consignee, "李四");
        pick(edit, "浙江省", "杭州市", "西湖区");
        save(edit);
        // The street typed when the address was added is kept; only the consignee and the region
        // change.
        assertEquals(List.of("李四 浙江省杭州市西湖区长安街1号"), onServer());
        manage.pause().resume();
        TestApp.waitFor(() -> TestApp.texts(content(manage.get())).contains("李四"));
    }

    @Test
    public void deleteAnAddressWithConfirm() {
        TestApp.signIn("13800000001");
        add("张三", "李四");
        AddressReceiveManageActivity manage = openManage(2).get();
        // This taps the first row's delete button, the one for 张三, who was saved first.
        TestApp.tap(content(manage), "删除");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(TestApp.texts(dialog).contains("你确定删除该地址吗"));
        TestApp.tap(dialog, "取消");
        // Cancelling leaves both addresses on the server.
        assertEquals(2, onServer().size());
        TestApp.tap(content(manage), "删除");
        TestApp.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The row is gone at once, without waiting for the server.
        assertFalse(TestApp.texts(content(manage)).contains("张三"));
        TestApp.waitFor(() -> onServer().equals(List.of("李四 北京市北京市东城区长安街1号")));
        // In the end the screen holds one row (name, phone, full address, and its two buttons),
        // then the add button.
        TestApp.waitFor(() -> TestApp.texts(content(manage)).equals(
                List.of("李四", "13800000001", "北京市北京市东城区长安街1号", "编辑", "删除", "新增收货地址")));
    }

    @Test
    public void chooseAnAddressForAnOrder() {
        TestApp.signIn("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The chooser is built from the intent that the host started for result with request code
        // 7.
        AddressReceiveChooseActivity.startForResult(host, 7);
        ActivityController<AddressReceiveChooseActivity> choose = Robolectric.buildActivity(
                AddressReceiveChooseActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup();
        TestApp.tap(content(choose.get()), "新增收货地址");
        // The add button starts the editor; the test checks only that intent and adds the
        // addresses through the request instead.
        assertEquals(AddressReceiveEditActivity.class.getName(),
                shadowOf(choose.get()).getNextStartedActivity().getComponent().getClassName());
        add("张三", "李四");
        choose.pause().resume();
        TestApp.waitFor(() -> TestApp.texts(content(choose.get())).contains("李四"));
        // Once addresses exist, the add view is hidden.
        assertEquals(View.GONE, choose.get().findViewById(R.id.address_add).getVisibility());
        TestApp.tap(content(choose.get()), "李四");
        assertEquals(Activity.RESULT_OK, shadowOf(choose.get()).getResultCode());
        AddressQueryResult.AddressQuery chosen = (AddressQueryResult.AddressQuery)
                shadowOf(choose.get()).getResultIntent().getSerializableExtra("address");
        onServer();
        // The address returned is the server's second one, the row that was tapped by name.
        assertEquals(listed.getData().get(1).getAddressId(), chosen.getAddressId());
    }

    @Test
    public void backingOutOfThePickerChangesNothing() {
        TestApp.signIn("13800000001");
        add("张三");
        onServer();
        AddressReceiveEditActivity edit = TestApp.launch(AddressReceiveEditActivity.class,
                new Intent().putExtra("address", listed.getData().get(0)));
        // Backing out of the city screen leaves the province screen open; it is backed out by hand
        // below, and its result goes to the editor.
        List<Activity> chain = pick(edit, "广东省", "返回");
        assertFalse(chain.get(1).isFinishing());
        chain.get(1).onBackPressed();
        returnTo(edit, chain.get(1));
        chain = pick(edit, "广东省", "广州市", "返回");
        // Back on the district screen leaves the city screen open.
        assertFalse(chain.get(2).isFinishing());
        // The district screen's confirm returns no region; the chain closes and keeps the one shown.
        chain = pick(edit, "广东省", "广州市", "确定");
        assertTrue(chain.get(1).isFinishing());
        assertEquals("北京市北京市东城区", region(edit));
        save(edit);
        // The server still holds the address as it was added.
        assertEquals(List.of("张三 北京市北京市东城区长安街1号"), onServer());
    }

    @Test
    public void hainanCitiesWithoutDistrictsReturnAtOnce() {
        TestApp.signIn("13800000001");
        AddressReceiveEditActivity edit = TestApp.launch(AddressReceiveEditActivity.class, null);
        List<Activity> chain = pick(edit, "海南省", "海口市");
        // A Hainan city that has districts goes on to the district screen, which the test checks
        // only as started.
        assertEquals(ChooseDistrictActivity.class.getName(),
                shadowOf(chain.get(2)).getNextStartedActivity().getComponent().getClassName());
        chain = pick(edit, "海南省", "琼海市");
        // 琼海市 closes the picker from the city screen. The region text ends in a space where a
        // district name would go.
        assertTrue(chain.get(1).isFinishing());
        assertEquals("海南省琼海市 ", region(edit));
        fill(edit, R.id.address_edit_consignee, "王五");
        fill(edit, R.id.address_edit_tel, "13800000003");
        fill(edit, R.id.address_edit_address, "嘉积镇1号");
        save(edit);
        assertEquals(List.of("王五 海南省琼海市嘉积镇1号"), onServer());
    }

    @Test
    public void signedOutListShowsTheServersAnswer() {
        // Without signing in, the list request gets an answer that the app shows as this toast.
        TestApp.launch(AddressReceiveManageActivity.class, null);
        TestApp.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
